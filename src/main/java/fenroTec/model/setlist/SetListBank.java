/*
 * Builds a document's set list bank and fills it at construction with 128 new set lists, each
 * already holding its own 128 slots.
 */
package fenroTec.model.setlist;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchCollection;
import common.model.PatchSource;

/** The 128 set lists of a document */
public final class SetListBank extends PatchCollection<SetList>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(SetListBank.class, "Set List Bank");

	public SetListBank()
	{
		super(FLAVOR);
		for (int i = 0; i < 128; i++)
			add(new SetList());
	}

	@Override
	public String toString()
	{
		// A fixed label, whatever the bank holds.
		return "Set Lists";
	}
}
