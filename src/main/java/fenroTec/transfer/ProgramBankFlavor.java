/*
 * Carries program banks in a drag or copy as a Selection under one DataFlavor shared by all
 * instances, built from the items or from tree paths.
 */
package fenroTec.transfer;

import javax.swing.tree.TreePath;

import common.model.PatchSource;

/** Several program banks dragged or copied together */
public class ProgramBankFlavor extends common.table.Selection
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramBankFlavor.class, "Program Banks");

	public ProgramBankFlavor(PatchSource... items)
	{
		super(FLAVOR, items);
	}

	public ProgramBankFlavor(TreePath[] paths)
	{
		super(FLAVOR, paths);
	}
}
