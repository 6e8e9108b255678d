package common;

import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.swing.JRootPane;

/** The application's title and F1 help; an instance is the list of open document windows */
public final class WindowUtils
{
	private static HelpBroker helpBroker;
	final Vector<DocumentFrame> frames = new Vector<>();

	/** The application's title */
	public static String getAppTitle()
	{
		return "Kronos Editor";
	}

	/** The help shown on F1 */
	public static void setHelpBroker(HelpBroker broker)
	{
		helpBroker = broker;
	}

	/** Give a window's root pane its help page, shown on F1 when there is help */
	public static void setHelpId(JRootPane rootPane, String id)
	{
		CSH.setHelpIDString(rootPane, id);
		if (helpBroker != null)
			helpBroker.enableHelpKey(rootPane, id, null);
	}
}
