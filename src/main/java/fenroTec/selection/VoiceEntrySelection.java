package fenroTec.selection;

/** Several voice entrys selected in the tree */
public final class VoiceEntrySelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoiceEntrySelection.class, "Voice Entrys");

	public VoiceEntrySelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
