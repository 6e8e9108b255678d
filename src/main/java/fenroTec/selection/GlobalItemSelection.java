package fenroTec.selection;

/** Several global items selected in the tree */
public final class GlobalItemSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalItemSelection.class, "Global Items");

	public GlobalItemSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
