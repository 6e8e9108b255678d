/*
 * Holds the voices chosen as tree paths in a Selection marked with its own "Voices" data flavor.
 */
package fenroTec.selection;

/** Several voices selected in the tree */
public final class VoicePatchSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoicePatchSelection.class, "Voices");

	public VoicePatchSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
