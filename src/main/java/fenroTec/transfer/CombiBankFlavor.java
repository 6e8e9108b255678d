/*
 * Carries combi banks in a drag or copy as a Selection under one DataFlavor shared by all
 * instances, built from the items or from tree paths.
 */
package fenroTec.transfer;

import javax.swing.tree.TreePath;

import common.model.PatchSource;

/** Several combi banks dragged or copied together */
public class CombiBankFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(CombiBankFlavor.class, "Combi Banks");

	public CombiBankFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}

	public CombiBankFlavor(TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
