package undo.rpg;

import fenroTec.model.rpg.RpgBank;
import fenroTec.model.rpg.RpgBankNumber;

/** Gives an RPG bank another number; undo gives back the old one */
public final class BankChangeEdit extends common.edit.BankNumberEdit<RpgBankNumber>
{
	public BankChangeEdit(RpgBank bank, RpgBankNumber number)
	{
		super(bank.getBankNumber(), number, bank::setBankNumber);
	}
}
