package fenroTec.selection;

/** Several program entrys selected in the tree */
public final class ProgramEntrySelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramEntrySelection.class, "Program Entrys");

	public ProgramEntrySelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
