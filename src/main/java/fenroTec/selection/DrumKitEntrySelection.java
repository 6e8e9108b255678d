package fenroTec.selection;

/** Several drum kit banks selected in the tree; its flavor is the table's */
public final class DrumKitEntrySelection extends fenroTec.transfer.DrumKitBankFlavor
{
	public DrumKitEntrySelection(javax.swing.tree.TreePath[] paths)
	{
		super(paths);
	}
}
