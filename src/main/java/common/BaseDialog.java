package common;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import common.gui.ContentPane;

/** A modal dialog: the content given to it, with OK (Enter) and Cancel (Escape) below */
public class BaseDialog extends JDialog
{
	private boolean cancelled = true;

	/** A modal dialog over a window */
	public BaseDialog(Frame owner, String title)
	{
		super(owner, title, true);
	}

	/** Show the content with OK and Cancel below it, on the dialogs' background */
	@Override
	public void setContentPane(Container content)
	{
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		ActionListener cancelAction = e -> close(true);
		ok.addActionListener(e -> close(false));
		cancel.addActionListener(cancelAction);
		JPanel buttons = new JPanel();
		buttons.setOpaque(false);
		buttons.add(ok);
		buttons.add(cancel);
		ContentPane pane = new ContentPane();
		pane.setLayout(new BorderLayout());
		pane.add(content, BorderLayout.CENTER);
		pane.add(buttons, BorderLayout.SOUTH);
		super.setContentPane(pane);
		getRootPane().setDefaultButton(ok);
		getRootPane().registerKeyboardAction(cancelAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	private void close(boolean cancel)
	{
		// OK takes a value still being typed, such as a spinner's text
		if (!cancel && getFocusOwner() instanceof JFormattedTextField)
		{
			try
			{
				((JFormattedTextField)getFocusOwner()).commitEdit();
			}
			catch (ParseException e)
			{
				// the last valid value stands
			}
		}
		cancelled = cancel;
		dispose();
	}

	/** True unless the dialog was closed with OK */
	public boolean isCancelled()
	{
		return cancelled;
	}
}
