package fenroTec.selection;

/** Several program slots selected in the tree */
public final class ProgramSlotSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramSlotSelection.class, "Program Slots");

	public ProgramSlotSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
