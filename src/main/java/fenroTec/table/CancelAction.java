package fenroTec.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Closes the rename dialog without a result (Escape) */
class CancelAction extends AbstractAction
{
	private final RenameDialog owner;

	CancelAction(RenameDialog owner, String name)
	{
		super(name);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		owner.dialog.dispose();
	}
}
