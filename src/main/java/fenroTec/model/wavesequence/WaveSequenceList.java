/*
 * Holds a document's wave sequence banks. BankList does the work, given this class's flavor and
 * the name "Wave Sequences".
 */
package fenroTec.model.wavesequence;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** The wave sequence banks of a document */
public final class WaveSequenceList extends fenroTec.model.BankList<WaveSequenceBank, WaveSequenceBankType>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(WaveSequenceList.class, "Wave Sequence List");

	public WaveSequenceList()
	{
		super(FLAVOR, "Wave Sequences");
	}
}
