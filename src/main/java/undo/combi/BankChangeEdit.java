package undo.combi;

import fenroTec.model.combi.CombiBank;
import fenroTec.model.combi.CombiBankType;

/** Gives a combi bank another number; undo gives back the old one */
public final class BankChangeEdit extends common.edit.BankNumberEdit<CombiBankType>
{
	public BankChangeEdit(CombiBank bank, CombiBankType number)
	{
		super(bank.getBankNumber(), number, bank::setBankNumber);
	}
}
