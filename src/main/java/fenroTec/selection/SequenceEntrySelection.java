package fenroTec.selection;

/** Several sequence entrys selected in the tree */
public final class SequenceEntrySelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(SequenceEntrySelection.class, "Sequence Entrys");

	public SequenceEntrySelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
