package fenroTec.table;

/** Deletes the items of the selected rows */
final class DeleteAction extends ShiftAction
{
	DeleteAction(FactoryTable table)
	{
		super(table, "Delete", false);
	}
}
