package fenroTec.selection;

/** Several combi banks selected in the tree; its flavor is the table's */
public final class CombiBankSelection extends fenroTec.transfer.CombiBankFlavor
{
	public CombiBankSelection(javax.swing.tree.TreePath[] paths)
	{
		super(paths);
	}
}
