package common.view;

import java.awt.datatransfer.Transferable;
import java.awt.event.FocusListener;
import java.util.Enumeration;

import javax.swing.DropMode;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.undo.UndoableEditSupport;

import common.DocumentFrame;
import common.model.PatchSource;

/** The document shown as a tree of its nodes; drags its selection, takes drops onto a node */
public abstract class TreeView extends JTree implements Editor
{
	protected AbstractDataBank dataBank;
	protected final UndoableEditSupport undoSupport;

	/** A tree over the document's nodes, posting its edits to the support given */
	protected TreeView(AbstractDataBank dataBank, UndoableEditSupport undoSupport, FocusListener focusListener, DocumentFrame owner)
	{
		super(new DefaultTreeModel(dataBank));
		this.dataBank = dataBank;
		this.undoSupport = undoSupport;
		addFocusListener(focusListener);
		setDragEnabled(true);
		setDropMode(DropMode.ON);
	}

	/** Paste what was dropped or pasted onto a node; true when something was pasted */
	public abstract boolean paste(Transferable transferable, PatchSource target, int action);

	@Override
	public UndoableEditSupport getUndoSupport()
	{
		return undoSupport;
	}

	/** Show another document (the same data after a conversion) */
	public void setDataBank(AbstractDataBank dataBank)
	{
		this.dataBank = dataBank;
		setModel(new DefaultTreeModel(dataBank));
	}

	/** Show the nodes anew, keeping the expanded and selected ones */
	public void refresh()
	{
		Enumeration<TreePath> expanded = getExpandedDescendants(new TreePath(getModel().getRoot()));
		TreePath[] selected = getSelectionPaths();
		((DefaultTreeModel)getModel()).reload();
		while (expanded != null && expanded.hasMoreElements())
			expandPath(expanded.nextElement());
		setSelectionPaths(selected);
	}
}
