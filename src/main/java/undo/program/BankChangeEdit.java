package undo.program;

import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramBankType;

/** Gives a program bank another number; undo gives back the old one */
public final class BankChangeEdit extends common.edit.BankNumberEdit<ProgramBankType>
{
	public BankChangeEdit(ProgramBank bank, ProgramBankType number)
	{
		super(bank.getBankNumber(), number, bank::setBankNumber);
	}
}
