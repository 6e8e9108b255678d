package fenroTec.table;

import javax.swing.JComponent;

import common.model.ActionContext;
import common.model.TableType;

/** Shows the table type its menu item carries under "ViewNumber" */
final class ShowViewAction extends TableAction
{
	ShowViewAction(FactoryTable table)
	{
		super(table, "Show");
	}

	@Override
	protected void perform(ActionContext context)
	{
		table.model.setTableType((TableType)((JComponent)context.getEvent().getSource()).getClientProperty("ViewNumber"));
		table.model.fireTableStructureChanged();
	}
}
