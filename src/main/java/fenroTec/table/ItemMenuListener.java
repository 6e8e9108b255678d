package fenroTec.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import common.DocumentFrame;
import common.model.PatchSource;
import fenroTec.ops.Ops;
import fenroTec.references.References;

/** Handles the "Rename..." items of the table's popup: renames the selected item */
final class ItemMenuListener implements ActionListener
{
	private final FactoryTable table;

	ItemMenuListener(FactoryTable table)
	{
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		rename(table.model.getRowData(table.getSelectedRow()), table.parent);
	}

	/** Show the rename dialog for an item and apply its result, posted to the item's document */
	static void rename(PatchSource item, DocumentFrame frame)
	{
		RenameDialog dialog = new RenameDialog();
		JFrame main = frame.getMainFrame();
		if (dialog.show(main, main.getBounds(), item))
			References.post(item, Ops.rename(item, dialog.getName(), dialog.getIndex(), dialog.getSubIndex()));
	}
}
