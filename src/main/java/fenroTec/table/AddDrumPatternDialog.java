/*
 * Builds a fixed-size dialog with one spinner for choosing how many drum pattern events to add,
 * from 1 up to the given maximum, centred over the parent frame; the caller reads the choice back
 * through getCount.
 */
package fenroTec.table;

import common.BaseDialog;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/** The Dialog for selecting the number of drum pattern events to add */

public final class AddDrumPatternDialog extends BaseDialog
{
	private common.FormPanel patternPanel = new common.FormPanel();
	private JSpinner spinner;
	private SpinnerNumberModel spinnerModel;

	/** The Constructor */
	public AddDrumPatternDialog(common.DocumentFrame parent, int max)
	{
		super(parent.getMainFrame(), "Add Drum Pattern Events");
		// The spinner starts at 1, steps by 1 and has the range 1 to max, so max must be at least
		// 1, because SpinnerNumberModel throws IllegalArgumentException when its initial value
		// lies outside its bounds.
		spinnerModel = new SpinnerNumberModel(1, 1, max, 1);
	    spinner = new JSpinner(spinnerModel);
	    patternPanel.addRow("Number of Drum Pattern Events", spinner);
		patternPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		patternPanel.setOpaque(false);
		JPanel controlPanel = new JPanel();
		controlPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		controlPanel.add(patternPanel);
		controlPanel.setOpaque(false);
		setContentPane(controlPanel);
		setResizable(false);
		pack();		
		Dimension size = this.getSize();
		// This centres the packed dialog over the parent: with the parent at x 100 and 800 wide
		// and the dialog 300 wide, x is 100 + 400 - 150 = 350.
		this.setLocation
		(
			(int)
			(
				parent.getLocationOnScreen().getX()  + parent.getWidth() /2- size.width/2
			),
			(int)
			(
			 parent.getLocationOnScreen().getY() + parent.getHeight()/2 - size.height/2
			)
		);

		// Only the left edge is pulled back on screen; a negative y is left as it is.
		if( this.getX()< 0 ) this.setLocation(0, this.getY());
		common.WindowUtils.setHelpId(this.getRootPane(), "AddDrumPatternEvents");
	}

	/** Get the number to add */
	public final int getCount()
	{
		// Returns the spinner model's current value as an int.
		return spinnerModel.getNumber().intValue();
	}
}
