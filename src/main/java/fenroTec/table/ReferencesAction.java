/*
 * Shows the target that TableAction.actionPerformed set from the selected row, then lists every
 * slot the store's findReferences returns for it, one line each, inside a scrolling list in an
 * information dialog.
 */
package fenroTec.table;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import common.model.ActionContext;
import common.model.PatchSource;
import fenroTec.model.Bank;
import fenroTec.model.Slot;

/** Lists in a dialog the slots that point at the selected item */
final class ReferencesAction extends TableAction
{
	ReferencesAction(FactoryTable table)
	{
		super(table, "List References");
	}

	@Override
	protected void perform(ActionContext context)
	{
		// With no row selected target is null and no dialog opens.
		if (target == null)
			return;
		Vector<String> lines = new Vector<>();
		for (Slot slot : table.store.findReferences(target))
		{
			PatchSource item = slot.getBank();
			// The line names the item that holds the slot: its type, its bank only when that is a
			// Bank, its number padded to three digits (7 gives 007), its name, then the slot's
			// name.
			lines.add(item.getTypeName() + " " + (item.getBank() instanceof Bank ? item.getBank() + " " : "") + String.format("%03d", item.getNumber()) + " " + item.getName() + ", " + slot.getName());
		}
		// The JList sits in a scroll pane, so a long list of references stays in a dialog of
		// bounded size.
		JOptionPane.showMessageDialog(table.parent, new JScrollPane(new JList<>(lines)), "References to " + target.getTypeName() + " " + target.getName(), JOptionPane.INFORMATION_MESSAGE);
	}
}
