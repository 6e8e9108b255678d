package fenroTec.selection;

/** Several program patches selected in the tree; its flavor is the table's */
public final class ProgramPatchSelection extends fenroTec.transfer.ProgramPatchFlavor
{
	public ProgramPatchSelection(javax.swing.tree.TreePath[] paths)
	{
		super(paths);
	}
}
