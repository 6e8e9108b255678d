package fenroTec.selection;

/** Several pattern entrys selected in the tree */
public final class PatternEntrySelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(PatternEntrySelection.class, "Pattern Entrys");

	public PatternEntrySelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
