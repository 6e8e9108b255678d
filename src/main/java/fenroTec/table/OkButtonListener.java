package fenroTec.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The rename dialog's OK button: takes the name, bank and section chosen and closes the dialog */
final class OkButtonListener implements ActionListener
{
	private final RenameDialog owner;

	OkButtonListener(RenameDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		owner.name = owner.panel.getName();
		owner.index = owner.panel.getBankIndex();
		owner.subIndex = owner.panel.getSectionIndex();
		owner.confirmed = true;
		owner.dialog.dispose();
	}
}
