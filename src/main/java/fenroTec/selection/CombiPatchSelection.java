package fenroTec.selection;

/** Several combi patches selected in the tree; its flavor is the table's */
public final class CombiPatchSelection extends fenroTec.transfer.CombiPatchFlavor
{
	public CombiPatchSelection(javax.swing.tree.TreePath[] paths)
	{
		super(paths);
	}
}
