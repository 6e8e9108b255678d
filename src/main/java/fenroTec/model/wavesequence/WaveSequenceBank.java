package fenroTec.model.wavesequence;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A bank of wave sequences: 150 in INT, 32 in a user bank */
public final class WaveSequenceBank extends fenroTec.model.Bank<WaveSequence, WaveSequenceBankType>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(WaveSequenceBank.class, "Wave Sequence Bank");

	public WaveSequenceBank(WaveSequenceBankType number)
	{
		super(FLAVOR, number, WaveSequence::new);
	}
}
