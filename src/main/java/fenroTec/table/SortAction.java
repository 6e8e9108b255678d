package fenroTec.table;

import java.awt.event.MouseEvent;

import common.model.ActionContext;
import common.model.PatchSource;
import fenroTec.model.combi.CombiBank;
import fenroTec.model.program.ProgramBank;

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
		int column = table.convertColumnIndexToView(byCategory || !(source instanceof ProgramBank || source instanceof CombiBank) ? 1 : 3);
		table.sortOnHeaderClick(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, table.getCellRect(0, column, true).x, 0, 1, false));
	}
}
