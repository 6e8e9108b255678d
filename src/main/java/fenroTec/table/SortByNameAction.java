package fenroTec.table;

/** Sorts the table's bank by name */
final class SortByNameAction extends SortAction
{
	SortByNameAction(FactoryTable table)
	{
		super(table, "Sort by Name", false);
	}
}
