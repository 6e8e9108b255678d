package fenroTec.selection;

/** Several RPG banks selected in the tree */
public final class RpgBankSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(RpgBankSelection.class, "RPG Banks");

	public RpgBankSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
