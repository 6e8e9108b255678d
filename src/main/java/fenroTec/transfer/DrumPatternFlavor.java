package fenroTec.transfer;

import common.model.PatchSource;

/** Several drum patterns dragged or copied together */
public final class DrumPatternFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(DrumPatternFlavor.class, "Drum Patterns");

	public DrumPatternFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}
}
