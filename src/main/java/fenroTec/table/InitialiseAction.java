/*
 * Initialises the selected rows' items as one undoable "Initialise" group, posted to the table's
 * document.
 */
package fenroTec.table;

import common.edit.EditGroup;
import common.model.ActionContext;
import common.model.PatchSource;
import fenroTec.references.References;

/** Initialises the items of the selected rows */
final class InitialiseAction extends TableAction
{
	InitialiseAction(FactoryTable table)
	{
		super(table, "Initialise");
	}

	@Override
	protected void perform(ActionContext context)
	{
		PatchSource[] items = selectedItems();
		// An empty selection returns early, so no group is built or posted.
		if (items.length == 0)
			return;
		EditGroup group = new EditGroup("Initialise");
		group.addEdit(initialise(items));
		References.post(table.store, group);
	}
}
