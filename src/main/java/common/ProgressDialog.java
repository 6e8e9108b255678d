package common;

import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

/** A window telling that a long task runs; it does not block */
public class ProgressDialog extends JDialog
{
	/** A window with the message, placed over the document window */
	public ProgressDialog(DocumentFrame parent, String message)
	{
		super((Frame)null, WindowUtils.getAppTitle(), false);
		JLabel label = new JLabel(message);
		label.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		add(label);
		pack();
		setLocationRelativeTo(parent);
	}
}
