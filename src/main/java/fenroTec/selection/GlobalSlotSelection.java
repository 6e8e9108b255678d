package fenroTec.selection;

/** Several global slots selected in the tree */
public final class GlobalSlotSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalSlotSelection.class, "Global Slots");

	public GlobalSlotSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
