package fenroTec.selection;

/** Several RPG macros selected in the tree */
public final class RpgPatchSelection extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(RpgPatchSelection.class, "RPG Macros");

	public RpgPatchSelection(javax.swing.tree.TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
