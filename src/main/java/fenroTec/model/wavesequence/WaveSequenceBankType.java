package fenroTec.model.wavesequence;

import common.model.TableType;

/** The bank numbers of the wave sequences */
public enum WaveSequenceBankType implements fenroTec.model.BankNumber
{
	INT, U_A, U_B, U_C, U_D, U_E, U_F, U_G, U_AA, U_BB, U_CC, U_DD, U_EE, U_FF, U_GG;

	/** The internal bank holds 150, a user bank 32 */
	@Override
	public int getSize()
	{
		return this == INT ? 150 : 32;
	}

	/** The label, such as "U-A" */
	@Override
	public String toString()
	{
		return name().replace('_', '-');
	}

	/** The bank number a bank table shows */
	public static WaveSequenceBankType fromTableType(TableType type)
	{
		return valueOf(type.name().replace("WAVE_SEQUENCE_", "").replace("_TABLE", ""));
	}

	/** The table that shows the bank of a number */
	public static TableType toTableType(WaveSequenceBankType number)
	{
		return TableType.valueOf("WAVE_SEQUENCE_" + number.name() + "_TABLE");
	}
}
