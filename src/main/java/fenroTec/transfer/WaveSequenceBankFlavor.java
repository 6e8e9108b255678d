package fenroTec.transfer;

import common.model.PatchSource;

/** Several wave sequence banks dragged or copied together */
public final class WaveSequenceBankFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(WaveSequenceBankFlavor.class, "Wave Sequence Banks");

	public WaveSequenceBankFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}
}
