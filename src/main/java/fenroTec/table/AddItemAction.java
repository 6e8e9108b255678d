package fenroTec.table;

import javax.swing.JMenuItem;

import common.edit.EditGroup;
import common.edit.InsertEdit;
import common.model.ActionContext;
import common.model.PatchCollection;
import common.model.PatchSource;
import fenroTec.references.References;

/** Adds the kind or bank its menu item names: the item's "Add" node goes into "To" at "At" */
final class AddItemAction extends TableAction
{
	AddItemAction(FactoryTable table)
	{
		super(table, "Add");
	}

	@Override
	protected void perform(ActionContext context)
	{
		EditGroup group = new EditGroup(((JMenuItem)context.getEvent().getSource()).getText());
		add((JMenuItem)context.getEvent().getSource(), group);
		References.post(table.store, group);
	}

	/** Insert what a menu item names where it names, the edit applied and added to the group */
	static void add(JMenuItem item, EditGroup group)
	{
		References.apply(group, new InsertEdit((PatchCollection<?>)item.getClientProperty("To"), (PatchSource)item.getClientProperty("Add"), (Integer)item.getClientProperty("At")));
	}
}
