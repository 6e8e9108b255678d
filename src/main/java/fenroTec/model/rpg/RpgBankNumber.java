package fenroTec.model.rpg;

/** The bank numbers of the RPG macros */
public enum RpgBankNumber implements fenroTec.model.BankNumber
{
	I
}
