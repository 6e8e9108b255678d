package fenroTec.selection;

/** Several global entrys selected in the tree */
public final class GlobalEntrySelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalEntrySelection.class, "Global Entrys");

	public GlobalEntrySelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
