package common;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

/** The application window: the desktop holding the document windows */
public class MainFrame extends JFrame
{
	public final JDesktopPane desktop = new JDesktopPane();
	/** The open document windows */
	public final WindowUtils windows = new WindowUtils();

	/** An empty main window */
	public MainFrame(String title)
	{
		super(title);
		setContentPane(desktop);
		setSize(1100, 700);
	}

	/** Refresh the views of every document window */
	public void updateDisplay()
	{
		for (DocumentFrame frame : windows.frames)
			frame.refreshViews();
	}
}
