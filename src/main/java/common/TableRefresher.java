package common;

import javax.swing.JTable;

/** Brings a table up to date after a transfer */
public final class TableRefresher
{
	private TableRefresher()
	{
	}

	/** Forget the last drag-over: the rows under it may have changed */
	public static void reset()
	{
		DragState.begin(null);
	}

	/** Lay out and paint a table again */
	public static void refresh(JTable table)
	{
		table.revalidate();
		table.repaint();
	}
}
