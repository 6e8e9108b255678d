package fenroTec.selection;

/** Several voice elements selected in the tree */
public final class VoiceElementSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoiceElementSelection.class, "Voice Elements");

	public VoiceElementSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
