package fenroTec.model.program;

import common.model.TableType;

/** The bank numbers of the programs */
public enum ProgramBankType implements fenroTec.model.BankNumber
{
	I_A, I_B, I_C, I_D, I_E, I_F, U_A, U_B, U_C, U_D, U_E, U_F, U_G, U_AA, U_BB, U_CC, U_DD, U_EE, U_FF, U_GG;

	/** The label, such as "U-A" */
	@Override
	public String toString()
	{
		return name().replace('_', '-');
	}

	/** The bank number a bank table shows */
	public static ProgramBankType fromTableType(TableType type)
	{
		return valueOf(type.name().replace("PROGRAM_BANK_", "").replace("_TABLE", ""));
	}

	/** The table that shows the bank of a number */
	public static TableType toTableType(ProgramBankType number)
	{
		return TableType.valueOf("PROGRAM_BANK_" + number.name() + "_TABLE");
	}
}
