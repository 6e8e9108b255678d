/*
 * Carries combis in a drag or copy as a Selection under one DataFlavor shared by all instances,
 * built from the items or from tree paths.
 */
package fenroTec.transfer;

import javax.swing.tree.TreePath;

import common.model.PatchSource;

/** Several combis dragged or copied together */
public class CombiPatchFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(CombiPatchFlavor.class, "Combis");

	public CombiPatchFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}

	public CombiPatchFlavor(TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
