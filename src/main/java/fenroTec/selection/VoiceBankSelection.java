package fenroTec.selection;

/** Several voice banks selected in the tree */
public final class VoiceBankSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoiceBankSelection.class, "Voice Banks");

	public VoiceBankSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
