package fenroTec.transfer;

import common.model.PatchSource;

/** Several set lists dragged or copied together */
public final class SetListFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(SetListFlavor.class, "Set Lists");

	public SetListFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}
}
