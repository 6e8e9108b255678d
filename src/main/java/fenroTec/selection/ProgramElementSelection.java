package fenroTec.selection;

/** Several program elements selected in the tree */
public final class ProgramElementSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramElementSelection.class, "Program Elements");

	public ProgramElementSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
