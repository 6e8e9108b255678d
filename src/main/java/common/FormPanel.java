package common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** A panel of rows, each a label and its component */
public class FormPanel extends JPanel
{
	private int rows;

	/** An empty form */
	public FormPanel()
	{
		super(new GridBagLayout());
	}

	/** Add a row: a label and its component */
	public void addRow(String label, Component component)
	{
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridy = rows++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(new JLabel(label), constraints);
		add(component, constraints);
	}
}
