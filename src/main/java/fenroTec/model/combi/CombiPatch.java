/*
 * A combi that holds 16 timbre slots, each able to point at a program.
 */
package fenroTec.model.combi;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchCollection;
import common.model.PatchSource;
import fenroTec.model.Slot;

/** A combi: its parameters and 16 timbres */
public final class CombiPatch extends PatchCollection<CombiSlot>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(CombiPatch.class, "Combi");

	public CombiPatch()
	{
		super(FLAVOR, 64);
		// Labels count from 1, giving Timbre 1 to Timbre 16, and each slot starts empty with index
		// -1.
		for (int i = 1; i <= 16; i++)
			add(new CombiSlot("Timbre " + i, Slot.PROGRAM));
	}
}
