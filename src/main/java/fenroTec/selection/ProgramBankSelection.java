package fenroTec.selection;

/** Several program banks selected in the tree; its flavor is the table's */
public final class ProgramBankSelection extends fenroTec.transfer.ProgramBankFlavor
{
	public ProgramBankSelection(javax.swing.tree.TreePath[] paths)
	{
		super(paths);
	}
}
