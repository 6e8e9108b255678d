package fenroTec.selection;

/** Several combi slots selected in the tree */
public final class CombiSlotSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(CombiSlotSelection.class, "Combi Slots");

	public CombiSlotSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
