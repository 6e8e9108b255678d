package fenroTec.model.drumkit;

import common.model.TableType;

/** The bank numbers of the drum kits */
public enum DrumKitBankType implements fenroTec.model.BankNumber
{
	INT, U_A, U_B, U_C, U_D, U_E, U_F, U_G, U_AA, U_BB, U_CC, U_DD, U_EE, U_FF, U_GG;

	/** The internal bank holds 49, a user bank 16 */
	@Override
	public int getSize()
	{
		return this == INT ? 49 : 16;
	}

	/** The label, such as "U-A" */
	@Override
	public String toString()
	{
		return name().replace('_', '-');
	}

	/** The bank number a bank table shows */
	public static DrumKitBankType fromTableType(TableType type)
	{
		return valueOf(type.name().replace("DRUM_KIT_", "").replace("_TABLE", ""));
	}

	/** The table that shows the bank of a number */
	public static TableType toTableType(DrumKitBankType number)
	{
		return TableType.valueOf("DRUM_KIT_" + number.name() + "_TABLE");
	}
}
