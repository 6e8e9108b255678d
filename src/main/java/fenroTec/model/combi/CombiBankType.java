package fenroTec.model.combi;

import common.model.TableType;

/** The bank numbers of the combis */
public enum CombiBankType implements fenroTec.model.BankNumber
{
	I_A, I_B, I_C, I_D, I_E, I_F, I_G, U_A, U_B, U_C, U_D, U_E, U_F, U_G;

	/** The label, such as "U-A" */
	@Override
	public String toString()
	{
		return name().replace('_', '-');
	}

	/** The bank number a bank table shows */
	public static CombiBankType fromTableType(TableType type)
	{
		return valueOf(type.name().replace("COMBI_BANK_", "").replace("_TABLE", ""));
	}

	/** The table that shows the bank of a number */
	public static TableType toTableType(CombiBankType number)
	{
		return TableType.valueOf("COMBI_BANK_" + number.name() + "_TABLE");
	}
}
