package fenroTec.model.voice;

/** The bank numbers of the voices */
public enum VoiceBankNumber implements fenroTec.model.BankNumber
{
	I
}
