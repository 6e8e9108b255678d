package fenroTec.table;

/** Inserts initialised items at the selected rows */
final class InsertAction extends ShiftAction
{
	InsertAction(FactoryTable table)
	{
		super(table, "Insert", true);
	}
}
