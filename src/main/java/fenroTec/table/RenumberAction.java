/*
 * Applies one DrumPatternEdit over the store's drum patterns through References into an edit
 * group, then posts the group to the store, so one undo restores the old numbers.
 */
package fenroTec.table;

import app.edit.DrumPatternEdit;
import common.edit.EditGroup;
import common.model.ActionContext;
import fenroTec.references.References;

/** Numbers the drum patterns by their position */
final class RenumberAction extends TableAction
{
	RenumberAction(FactoryTable table)
	{
		super(table, "Renumber");
	}

	@Override
	protected void perform(ActionContext context)
	{
		EditGroup group = new EditGroup("Renumber");
		References.apply(group, new DrumPatternEdit(table.store.getDrumPatterns()));
		References.post(table.store, group);
	}
}
