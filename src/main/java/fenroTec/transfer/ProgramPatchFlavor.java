/*
 * Carries programs in a drag or copy as a Selection under one DataFlavor shared by all instances,
 * built from the items or from tree paths.
 */
package fenroTec.transfer;

import javax.swing.tree.TreePath;

import common.model.PatchSource;

/** Several programs dragged or copied together */
public class ProgramPatchFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramPatchFlavor.class, "Programs");

	public ProgramPatchFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}

	public ProgramPatchFlavor(TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
