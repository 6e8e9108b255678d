package common.table;

import java.awt.datatransfer.DataFlavor;

import javax.swing.tree.TreePath;

import common.model.PatchCollection;
import common.model.PatchSource;

/** Several items dragged or copied together; they stay where they are */
public abstract class Selection extends PatchCollection<PatchSource>
{
	/** A selection of the items given */
	protected Selection(DataFlavor flavor, PatchSource... items)
	{
		super(flavor);
		for (PatchSource item : items)
			children.add(item);
	}

	/** A selection of the nodes at the ends of the paths */
	protected Selection(DataFlavor flavor, TreePath[] paths)
	{
		super(flavor);
		for (TreePath path : paths)
			children.add((PatchSource)path.getLastPathComponent());
	}

	/** The first item */
	public PatchSource getSource()
	{
		return children.isEmpty() ? null : children.get(0);
	}

	/** The bank of the first item */
	@Override
	public PatchSource getBank()
	{
		return children.isEmpty() ? null : children.get(0).getBank();
	}
}
