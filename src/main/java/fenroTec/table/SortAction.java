package fenroTec.table;

import java.awt.event.MouseEvent;

import common.edit.EditGroup;
import common.edit.SortEdit;
import common.model.ActionContext;
import common.model.PatchSource;
import fenroTec.model.combi.CombiBank;
import fenroTec.model.program.ProgramBank;
import fenroTec.references.References;

/** Sorts the table's bank as a click on the header of the name or category column does */
class SortAction extends TableAction
{
	private final boolean byCategory;

	SortAction(FactoryTable table, String name, boolean byCategory)
	{
		super(table, name);
		this.byCategory = byCategory;
	}

	@Override
	protected final void perform(ActionContext context)
	{
		PatchSource source = ((DataTableModel)table.model).getSourceData();
		// The set list table has no source the header click could sort, so its sort is made here.
		if (source == null)
		{
			EditGroup group = new EditGroup("sort " + table.store.getSetLists().getTypeName() + " by Name");
			References.apply(group, new SortEdit(table.store.getSetLists(), 0));
			References.post(table.store, group);
			return;
		}
		int column = table.convertColumnIndexToView(byCategory || !(source instanceof ProgramBank || source instanceof CombiBank) ? 1 : 3);
		table.sortOnHeaderClick(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, table.getCellRect(0, column, true).x, 0, 1, false));
	}
}
