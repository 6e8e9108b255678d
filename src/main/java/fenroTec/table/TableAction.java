package fenroTec.table;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.AbstractAction;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEditSupport;

import common.edit.EditGroup;
import common.edit.PatchEdit;
import common.edit.RemoveEdit;
import common.model.ActionContext;
import common.model.PatchCollection;
import common.model.PatchSource;
import common.view.AbstractDataBank;
import fenroTec.references.References;

/** An action of a table: flags holds the event's modifiers, target the item of the selected row */
abstract class TableAction extends AbstractAction
{
	protected final FactoryTable table;
	protected int flags;
	protected PatchSource target;

	TableAction(FactoryTable table, String name)
	{
		super(name);
		this.table = table;
	}

	/** Take the event's modifiers and the selected item, then perform the action */
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		flags = event == null ? 0 : event.getModifiers();
		int row = table.getSelectedRow();
		target = row == -1 ? null : table.model.getRowData(row);
		perform(new ActionContext(event));
	}

	/** Do the action */
	protected abstract void perform(ActionContext context);

	/** The items of the selected rows, in row order */
	final PatchSource[] selectedItems()
	{
		return Arrays.stream(table.getSelectedRows()).mapToObj(table.model::getRowData).toArray(PatchSource[]::new);
	}

	/** Initialise items; the edit returned puts them back on undo */
	static PatchEdit initialise(PatchSource... items)
	{
		PatchEdit edit = new PatchEdit(items);
		for (PatchSource item : items)
			item.initialise();
		return edit;
	}

	/** Run a paste into a document; true when it posted an edit there */
	static boolean posts(PatchSource document, Runnable paste)
	{
		boolean[] posted = { false };
		UndoableEditListener listener = e -> posted[0] = true;
		UndoableEditSupport support = ((AbstractDataBank)document).getEditSupport();
		support.addUndoableEditListener(listener);
		paste.run();
		support.removeUndoableEditListener(listener);
		return posted[0];
	}

	/** Take items out of their collections, the last first, each a RemoveEdit added to the group */
	static void remove(PatchSource[] items, EditGroup group)
	{
		PatchSource[] last = items.clone();
		Arrays.sort(last, Comparator.<PatchSource>comparingInt(PatchSource::getPosition).reversed());
		for (PatchSource item : last)
			References.apply(group, new RemoveEdit((PatchCollection<?>)item.getBank(), item.getPosition()));
	}
}
