package common.model;

import java.util.function.Consumer;

import javax.swing.table.AbstractTableModel;
import javax.swing.undo.UndoableEditSupport;

import common.edit.PatchEdit;
import common.view.AbstractDataBank;

/** A table model over a document whose cell changes are undoable */
public abstract class UndoableTableModel extends AbstractTableModel
{
	/** The document the model shows */
	public final AbstractDataBank dataBank;
	protected final UndoableEditSupport undoSupport;

	/** A model over a document, posting its edits to the support given */
	protected UndoableTableModel(AbstractDataBank dataBank, UndoableEditSupport undoSupport)
	{
		this.dataBank = dataBank;
		this.undoSupport = undoSupport;
	}

	public abstract TableType getTableType();

	public abstract void setTableType(TableType type);

	/** The next row after start whose name matches the find criteria, or -1 */
	public abstract int findNextName(int start);

	/** The next row after start whose category matches the find criteria, or -1 */
	public abstract int findNextCategory(int start);

	/** The item a row shows */
	public abstract PatchSource getRowData(int row);

	/** Set the name of a row's item, undoably */
	public void setRowName(int row, String name)
	{
		change(row, item -> item.setName(name));
	}

	/** Set the category of a row's item, undoably */
	public void setRowCategory(int row, int category)
	{
		change(row, item -> item.setCategory(category));
	}

	/** Set the sub-category of a row's item, undoably */
	public void setRowSubCategory(int row, int subCategory)
	{
		change(row, item -> item.setSubCategory(subCategory));
	}

	private void change(int row, Consumer<PatchSource> change)
	{
		PatchSource item = getRowData(row);
		PatchEdit edit = new PatchEdit(item);
		change.accept(item);
		undoSupport.postEdit(edit);
		fireTableRowsUpdated(row, row);
	}
}
