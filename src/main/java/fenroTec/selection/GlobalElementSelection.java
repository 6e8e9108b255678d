package fenroTec.selection;

/** Several global elements selected in the tree */
public final class GlobalElementSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalElementSelection.class, "Global Elements");

	public GlobalElementSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
