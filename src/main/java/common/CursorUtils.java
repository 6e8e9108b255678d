package common;

import java.awt.Component;
import java.awt.Cursor;

/** The wait cursor over a window while work runs */
public final class CursorUtils
{
	private CursorUtils()
	{
	}

	/** Show the wait cursor over a component */
	public static void showWaitCursor(Component component)
	{
		component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/** Show the default cursor over a component */
	public static void showDefaultCursor(Component component)
	{
		component.setCursor(Cursor.getDefaultCursor());
	}
}
