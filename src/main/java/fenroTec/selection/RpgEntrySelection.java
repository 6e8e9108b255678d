package fenroTec.selection;

/** Several RPG entrys selected in the tree */
public final class RpgEntrySelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(RpgEntrySelection.class, "RPG Entrys");

	public RpgEntrySelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
