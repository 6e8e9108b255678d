package fenroTec.selection;

/** Several sequence banks selected in the tree */
public final class SequenceBankSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(SequenceBankSelection.class, "Sequence Banks");

	public SequenceBankSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
