/*
 * Carries drum kit banks in a drag or copy as a Selection under one DataFlavor shared by all
 * instances, built from the items or from tree paths.
 */
package fenroTec.transfer;

import javax.swing.tree.TreePath;

import common.model.PatchSource;

/** Several drum kit banks dragged or copied together */
public class DrumKitBankFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(DrumKitBankFlavor.class, "Drum Kit Banks");

	public DrumKitBankFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}

	public DrumKitBankFlavor(TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
