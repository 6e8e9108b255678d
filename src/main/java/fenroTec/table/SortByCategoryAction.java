package fenroTec.table;

/** Sorts the table's bank by category */
final class SortByCategoryAction extends SortAction
{
	SortByCategoryAction(FactoryTable table)
	{
		super(table, "Sort by Category", true);
	}
}
