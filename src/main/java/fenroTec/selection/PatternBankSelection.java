package fenroTec.selection;

/** Several pattern banks selected in the tree */
public final class PatternBankSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(PatternBankSelection.class, "Pattern Banks");

	public PatternBankSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
