package fenroTec.table;

import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;
import javax.swing.undo.UndoableEditSupport;

import common.DocumentFrame;
import common.DragState;
import common.edit.PatchEdit;
import common.model.PatchSource;
import common.view.Editor;
import fenroTec.DataBank;
import fenroTec.model.Bank;
import fenroTec.model.Slot;
import fenroTec.model.combi.CombiBank;
import fenroTec.model.drumpattern.DrumPattern;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.setlist.SetList;
import fenroTec.transfer.Transfer;

/**
 * The document shown as a tree of its nodes. A drop pastes onto the node under the pointer; a
 * program dropped on a combi or set list slot, or a combi on a set list slot, points the slot at
 * it. The popup offers the numbers a program or combi bank may take, and Rename for a named item.
 */
public final class KronosTree extends common.view.TreeView
{
	/** The event that fired the bank number menu */
	ActionEvent event;
	/** The document window the tree is in */
	final DocumentFrame owner;
	/** The items the last paste wrote to */
	List<PatchSource> pasted = List.of();

	/** A tree over the document, posting its edits to the support given */
	public KronosTree(DataBank dataBank, UndoableEditSupport editSupport, FocusListener focusListener, DocumentFrame owner)
	{
		super(dataBank, editSupport, focusListener, owner);
		this.owner = owner;
		setTransferHandler(new SelectionTransferHandler(this, owner, this));
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent mouseEvent)
			{
				showPopup(mouseEvent);
			}

			@Override
			public void mouseReleased(MouseEvent mouseEvent)
			{
				showPopup(mouseEvent);
			}
		});
	}

	/**
	 * Paste onto a node; true when something was pasted. A drop on a slot only points the slot, so
	 * it is not reported: nothing moved is cleaned up after it.
	 */
	@Override
	public boolean paste(Transferable transferable, PatchSource target, int action)
	{
		pasted = target == DragState.getDragged() ? List.of() : Transfer.paste((DataBank)dataBank, action, transferable, target, owner, null);
		return !pasted.isEmpty() && !(target instanceof Slot);
	}

	/** The popup for the node under the pointer */
	private void showPopup(MouseEvent mouseEvent)
	{
		TreePath path = getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
		if (!mouseEvent.isPopupTrigger() || path == null)
			return;
		if (!isPathSelected(path))
			setSelectionPath(path);
		PatchSource node = (PatchSource)path.getLastPathComponent();
		JPopupMenu popup = new JPopupMenu();
		if (node instanceof ProgramBank || node instanceof CombiBank)
			popup.add(bankMenu((Bank<?, ?>)node));
		if (node.getBank() instanceof Bank || node instanceof DrumPattern || node instanceof SetList)
		{
			JMenuItem item = new JMenuItem("Rename...");
			item.addActionListener(e ->
			{
				new SelectionUndoAction(this).actionPerformed(e);
				ItemMenuListener.rename(node, owner);
			});
			popup.add(item);
		}
		if (popup.getComponentCount() > 0)
			popup.show(this, mouseEvent.getX(), mouseEvent.getY());
	}

	/** The "Bank Number" menu: the numbers of the bank's kind that its list lacks */
	JMenu bankMenu(Bank<?, ?> bank)
	{
		JMenu menu = new JMenu("Bank Number");
		Vector<?> present = ((fenroTec.model.BankList<?, ?>)bank.getBank()).getBanks();
		for (Object number : bank.getBankNumber().getDeclaringClass().getEnumConstants())
			if (!present.contains(number))
			{
				JMenuItem item = new JMenuItem(number.toString());
				item.putClientProperty("Bank", bank);
				item.putClientProperty("Bank Number", number);
				item.addActionListener(e ->
				{
					event = e;
					new BankMenuAction(this).actionPerformed(e);
				});
				menu.add(item);
			}
		return menu;
	}

	/** An edit keeping the state of the editor's selected nodes */
	static PatchEdit createEdit(Editor editor)
	{
		TreePath[] paths = editor.getSelectionPaths();
		PatchSource[] nodes = new PatchSource[paths == null ? 0 : paths.length];
		for (int i = 0; i < nodes.length; i++)
			nodes[i] = (PatchSource)paths[i].getLastPathComponent();
		return new PatchEdit(nodes);
	}
}
