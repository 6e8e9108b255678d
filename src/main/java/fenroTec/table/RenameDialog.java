/*
 * Shows a modal rename dialog for a patch source and reports whether it was confirmed. show builds
 * the name panel next to an OK/Cancel column, binds Escape to the cancel action, centres the
 * dialog over the given rectangle and blocks until the dialog closes. It then returns the
 * confirmed flag, and the getters read back the name and indices, with getName cutting the name to
 * the source's maximum length.
 */
package fenroTec.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class RenameDialog
{
	String name = null;
	int index = 0;
	int subIndex = 0;
	JDialog dialog;
	NamePanel panel;
	boolean confirmed = false;

	private int					maxNameLength;

	common.model.PatchSource source;

	public final boolean show(final JFrame owner, Rectangle location, common.model.PatchSource source)
	{
		this.source = source;
		this.maxNameLength = this.source.getMaxNameLength();

		final String sourceName = this.source.getTypeName();
		this.panel = new NamePanel(this, this.source, sourceName);

		final JPanel main = new JPanel();
		main.setLayout(new GridLayout(1, 2));
		main.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		main.add(this.panel);

		final JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new CancelButtonListener(this));
		final JButton okButton = new JButton("OK");
		// Capping OK at Cancel's preferred size stops the vertical box layout from stretching it
		// wider than Cancel.
		okButton.setMaximumSize(cancelButton.getPreferredSize());
		okButton.addActionListener(new OkButtonListener(this));

		final JPanel ok = new JPanel();
		ok.setLayout(new BoxLayout(ok, BoxLayout.Y_AXIS));
		ok.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		ok.add(Box.createVerticalStrut(10));
		ok.add(okButton);
		ok.add(Box.createVerticalStrut(10));
		ok.add(cancelButton);
		ok.add(Box.createVerticalStrut(10));
		ok.add(Box.createVerticalGlue());

		main.setOpaque(false);
		this.panel.setOpaque(false);
		ok.setOpaque(false);

		this.dialog = new JDialog(owner, "Rename " + sourceName, true);
		this.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		common.gui.ContentPane contentPane = new common.gui.ContentPane();
		contentPane.setLayout(new BorderLayout(10, 10));
		this.dialog.setContentPane(contentPane);
		this.dialog.getContentPane().add(main, BorderLayout.CENTER);
		final CancelAction escapeAction = new CancelAction(this, "Cancel");
		final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		this.dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		this.dialog.getRootPane().getActionMap().put("ESCAPE", escapeAction);
		this.dialog.getContentPane().add(ok, BorderLayout.EAST);
		this.dialog.pack();
		this.dialog.setResizable(false);
		Dimension size = this.dialog.getSize();
		// Centres the dialog on the rectangle: with x=100, width=400 and a dialog 200 wide, x =
		// 100 + 200 - 100 = 200; y is worked out the same way.
		this.dialog.setLocation((int) (location.getX() + location.width / 2 - size.width / 2), (int) (location
				.getY()
				+ location.height / 2 - size.height / 2));
		// Only the left edge is clamped; a negative y is left unchanged.
		if (this.dialog.getX() < 0)
		{
			this.dialog.setLocation(0, this.dialog.getY());
		}

		common.WindowUtils.setHelpId(this.dialog.getRootPane(), "EditRename");

		// Because the dialog is modal, this call returns only after the dialog is hidden or
		// disposed, and confirmed then holds the outcome.
		this.dialog.setVisible(true);

		return this.confirmed;
	}

	public final String getName()
	{
		// Example: with a limit of 8, "GrandPiano1" becomes "GrandPia", and the shortened text is
		// stored back into name.
		if (this.name.length() > this.maxNameLength)
		{
			this.name = this.name.substring(0, this.maxNameLength);
		}
		return this.name;
	}

	public final int getIndex()
	{
		return this.index;
	}

	public final int getSubIndex()
	{
		return this.subIndex;
	}
}
