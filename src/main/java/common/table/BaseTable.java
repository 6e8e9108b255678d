package common.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.TableModelEvent;
import javax.swing.undo.UndoableEditSupport;

import common.DocumentFrame;
import common.DragState;
import common.FindCriteria;
import common.WindowUtils;
import common.model.PatchSource;
import common.model.UndoableTableModel;
import common.view.AbstractDataBank;
import common.view.ListView;

/**
 * A table over a document. A drop that is a valid move inside this table (as the last drag-over
 * recorded in DragState) goes to importFlavor; any other drop, and a paste, goes to
 * dropTransferable. Also the popup, sorting by a header click, the Delete and Insert keys and Find.
 */
public abstract class BaseTable extends JTable implements ListView, MouseListener, DropTargetListener
{
	public final UndoableTableModel model;
	/** The document window the table is in */
	public final DocumentFrame parent;
	protected final UndoableEditSupport undoSupport;
	/** Turns the "cut", "copy" and "paste" commands of menu items into the transfer handler's actions */
	protected final ActionListener actionListener = e -> getActionMap().get(e.getActionCommand()).actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, e.getActionCommand()));

	/** A table over the model, posting its edits to the support given */
	protected BaseTable(UndoableTableModel model, UndoableEditSupport undoSupport, FocusListener focusListener, DocumentFrame parent)
	{
		this.model = model;
		this.parent = parent;
		this.undoSupport = undoSupport;
		setModel(model);
		addFocusListener(focusListener);
		addMouseListener(this);
		getTableHeader().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent event)
			{
				sortOnHeaderClick(event);
			}
		});
		setTransferHandler(createTransferHandler());
		setDragEnabled(true);
		setDropTarget(new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, this));
		bindKey(KeyEvent.VK_DELETE, "delete", getDeleteAction());
		bindKey(KeyEvent.VK_INSERT, "insert", getInsertAction());
	}

	private void bindKey(int key, String name, Action action)
	{
		if (action == null)
			return;
		getInputMap().put(KeyStroke.getKeyStroke(key, 0), name);
		getActionMap().put(name, action);
	}

	/** Move the dragged item (flavor) onto row, to insertIndex in its collection; true when moved */
	protected abstract boolean importFlavor(DataFlavor flavor, int row, int insertIndex);

	/** Paste or drop a transferable onto the selected row; mode is a TransferHandler action */
	protected abstract boolean dropTransferable(Transferable transferable, int mode);

	/** Record in DragState whether a drop on the row would be a valid move */
	protected abstract void updateDragOver(DropTargetDragEvent event, int row, boolean inside);

	/** Sort by the column whose header was clicked */
	protected abstract void sortOnHeaderClick(MouseEvent event);

	/** The popup for a click */
	public abstract JPopupMenu createPopupMenu(MouseEvent event);

	protected abstract TransferSupport createTransferHandler();

	/** The item a row shows */
	protected abstract PatchSource getItemAt(int row);

	/** Select the row the last add put an item at */
	public abstract boolean appendRow();

	/** Bound to the Delete key unless null */
	protected abstract Action getDeleteAction();

	/** Bound to the Insert key unless null */
	protected abstract Action getInsertAction();

	protected abstract Action getEditAction();

	protected abstract Action getRenameAction();

	protected abstract Action getMoveAction();

	protected abstract Action getDuplicateAction();

	protected abstract Action getInitialiseAction();

	protected abstract Action getReferencesAction();

	/** The model shows the document anew */
	@Override
	public void setDataBank(AbstractDataBank dataBank)
	{
		model.fireTableStructureChanged();
	}

	@Override
	public void tableChanged(TableModelEvent event)
	{
		super.tableChanged(event);
		if (event.getType() == TableModelEvent.INSERT)
			appendRow();
	}

	/** True when the click is on a selected row */
	protected boolean isSelectionClick(MouseEvent event)
	{
		int row = rowAtPoint(event.getPoint());
		return row != -1 && isRowSelected(row);
	}

	/** Scroll so that the row shows */
	public void scrollToRow(int row)
	{
		scrollRectToVisible(getCellRect(row, 0, true));
	}

	/** True when rows are selected */
	public boolean canCopy()
	{
		return getSelectedRowCount() > 0;
	}

	/** True when rows are selected */
	public boolean canCut()
	{
		return canCopy();
	}

	/** True when a row is selected and the clipboard holds something */
	public boolean canPaste()
	{
		return canCopy() && getToolkit().getSystemClipboard().getContents(null) != null;
	}

	/** Ask for a text and select the next row whose name holds it, or whose category is that number */
	public void find()
	{
		String text = JOptionPane.showInputDialog(parent, "Find:", FindCriteria.getText());
		if (text == null || text.isEmpty())
			return;
		FindCriteria.setText(text);
		int row = text.trim().matches("\\d+") ? model.findNextCategory(getSelectedRow()) : model.findNextName(getSelectedRow());
		if (row == -1)
			JOptionPane.showMessageDialog(parent, "\"" + text + "\" not found", WindowUtils.getAppTitle(), JOptionPane.INFORMATION_MESSAGE);
		else
			changeSelection(row, 0, false, false);
	}

	private void showPopup(MouseEvent event)
	{
		if (!event.isPopupTrigger())
			return;
		int row = rowAtPoint(event.getPoint());
		if (row != -1 && !isRowSelected(row))
			changeSelection(row, 0, false, false);
		createPopupMenu(event).show(this, event.getX(), event.getY());
	}

	@Override
	public void mousePressed(MouseEvent event)
	{
		showPopup(event);
	}

	@Override
	public void mouseReleased(MouseEvent event)
	{
		showPopup(event);
	}

	@Override
	public void mouseClicked(MouseEvent event)
	{
	}

	@Override
	public void mouseEntered(MouseEvent event)
	{
	}

	@Override
	public void mouseExited(MouseEvent event)
	{
	}

	@Override
	public void dragEnter(DropTargetDragEvent event)
	{
		DragState.begin(this);
	}

	@Override
	public void dragOver(DropTargetDragEvent event)
	{
		int row = rowAtPoint(event.getLocation());
		if (row == -1)
			DragState.update(event.getLocation(), this, -1, false, false, false);
		else
			updateDragOver(event, row, true);
	}

	/** Another action (move or copy) is looked at anew */
	@Override
	public void dropActionChanged(DropTargetDragEvent event)
	{
		DragState.begin(this);
	}

	@Override
	public void dragExit(DropTargetEvent event)
	{
	}

	@Override
	public void drop(DropTargetDropEvent event)
	{
		int row = rowAtPoint(event.getLocation());
		int action = event.getDropAction();
		boolean done = false;
		event.acceptDrop(action);
		if (action == DnDConstants.ACTION_MOVE && DragState.isValidOver(this))
		{
			DataFlavor[] flavors = event.getCurrentDataFlavors();
			for (int i = 0; !done && i < flavors.length; i++)
				done = importFlavor(flavors[i], row, row);
		}
		else
		{
			if (row != -1)
				changeSelection(row, 0, false, false);
			done = dropTransferable(event.getTransferable(), action);
		}
		event.dropComplete(done);
	}
}
