package fenroTec.model.combi;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A timbre of a combi: points at a program */
public final class CombiSlot extends fenroTec.model.Slot
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(CombiSlot.class, "Timbre");

	/** An empty slot named label, pointing at items of kind when set */
	public CombiSlot(String label, int kind)
	{
		super(FLAVOR, label, kind);
	}
}
