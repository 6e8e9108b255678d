package common.view;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

import common.DragState;
import common.model.PatchSource;

/**
 * The tree's transfer handler: drags (or copies) the tree's selection, hands what is dropped onto a
 * node (or pasted onto the selected one) to the tree, and after a move lets the subclass clean up.
 */
public abstract class PatchTransferHandler extends TransferHandler
{
	private final TreeView view;
	private PatchSource dragged;

	protected PatchTransferHandler(Component owner, TreeView view)
	{
		this.view = view;
	}

	/** True when a node of this flavor may be dropped on the tree */
	protected abstract boolean canImport2(DataFlavor flavor);

	/** What is dragged when this node is (the selection is read from the tree) */
	protected abstract Transferable createTransferable(PatchSource patch);

	/** Clean up after a move of the node; branch is the label of its kind's node */
	protected abstract void exportDone(PatchSource patch, String branch);

	@Override
	public int getSourceActions(JComponent component)
	{
		return COPY_OR_MOVE;
	}

	@Override
	protected Transferable createTransferable(JComponent component)
	{
		TreePath path = view.getSelectionPath();
		if (path == null)
			return null;
		dragged = (PatchSource)path.getLastPathComponent();
		Transferable transferable = createTransferable(dragged);
		DragState.start(transferable, dragged.getDataBank());
		return transferable;
	}

	/** Cut copies as copy does: only a drag moves */
	@Override
	public void exportToClipboard(JComponent component, Clipboard clipboard, int action)
	{
		super.exportToClipboard(component, clipboard, COPY);
	}

	@Override
	public boolean canImport(TransferHandler.TransferSupport support)
	{
		for (DataFlavor flavor : support.getDataFlavors())
			if (canImport2(flavor))
				return true;
		return false;
	}

	@Override
	public boolean importData(TransferHandler.TransferSupport support)
	{
		TreePath path = support.isDrop() ? ((JTree.DropLocation)support.getDropLocation()).getPath() : view.getSelectionPath();
		if (path == null || !canImport(support))
			return false;
		return view.paste(support.getTransferable(), (PatchSource)path.getLastPathComponent(), support.isDrop() ? support.getDropAction() : COPY);
	}

	@Override
	protected void exportDone(JComponent source, Transferable data, int action)
	{
		if (action != MOVE || dragged == null)
			return;
		PatchSource kind = dragged;
		while (kind.getBank() != null && kind.getBank().getBank() != null)
			kind = kind.getBank();
		exportDone(dragged, kind.toString());
	}
}
