/*
 * Carries wave sequences in a drag or copy as a Selection under one DataFlavor shared by all
 * instances, built only from the items.
 */
package fenroTec.transfer;

import common.model.PatchSource;

/** Several wave sequences dragged or copied together */
public final class WaveSequencePatchFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(WaveSequencePatchFlavor.class, "Wave Sequences");

	public WaveSequencePatchFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}
}
