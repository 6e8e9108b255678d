package fenroTec.table;

import javax.swing.table.DefaultTableCellRenderer;

/** The renderer of the table's text cells */
final class CategoryCellRenderer extends DefaultTableCellRenderer
{
	CategoryCellRenderer(FactoryTable table)
	{
	}
}
