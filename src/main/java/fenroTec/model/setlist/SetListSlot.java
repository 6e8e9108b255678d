package fenroTec.model.setlist;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A slot of a set list: points at a program or a combi */
public final class SetListSlot extends fenroTec.model.Slot
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(SetListSlot.class, "Set List Slot");

	/** An empty slot named label, pointing at items of kind when set */
	public SetListSlot(String label, int kind)
	{
		super(FLAVOR, label, kind);
	}
}
