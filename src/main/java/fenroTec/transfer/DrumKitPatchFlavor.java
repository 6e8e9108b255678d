package fenroTec.transfer;

import common.model.PatchSource;

/** Several drum kits dragged or copied together */
public final class DrumKitPatchFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(DrumKitPatchFlavor.class, "Drum Kits");

	public DrumKitPatchFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}
}
