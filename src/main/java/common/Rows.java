package common;

/** The row at which the last add put an item, for the table to select */
public final class Rows
{
	private static int row;

	private Rows()
	{
	}

	/** Remember the row of an item just added */
	public static void set(int row)
	{
		Rows.row = row;
	}

	/** The row of the item last added */
	public static int chooseRow()
	{
		return row;
	}
}
