/*
 * Builds a set list whose 128 slots are all created up front, and each slot takes a program.
 */
package fenroTec.model.setlist;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchCollection;
import common.model.PatchSource;
import fenroTec.model.Slot;

/** A set list of 128 slots */
public final class SetList extends PatchCollection<SetListSlot>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(SetList.class, "Set List");

	public SetList()
	{
		super(FLAVOR, 16);
		// The format pads the index to three digits, so the labels run from "Slot 000" to "Slot
		// 127".
		for (int i = 0; i < 128; i++)
			add(new SetListSlot(String.format("Slot %03d", i), Slot.PROGRAM));
	}
}
