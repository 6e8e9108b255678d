package fenroTec.table;

import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import common.edit.EditGroup;
import common.edit.OrderEdit;
import common.model.ActionContext;
import common.model.PatchSource;
import fenroTec.DataBank;
import fenroTec.model.BankList;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.ops.CombiOps;
import fenroTec.ops.DrumKitOps;
import fenroTec.ops.ProgramOps;
import fenroTec.ops.WaveSequenceOps;
import fenroTec.references.References;
import fenroTec.transfer.Transfer;

/**
 * Inserts or deletes the items of the selected rows. Kinds, banks and drum patterns are put in or
 * taken out; in a bank or the set lists, whose size is fixed, the items are moved instead: a
 * delete moves the selected ones to the end and an insert moves the last ones to the selected
 * places, and those are initialised. The slots follow the items that moved.
 */
abstract class ShiftAction extends TableAction
{
	private final boolean insert;

	ShiftAction(FactoryTable table, String name, boolean insert)
	{
		super(table, name);
		this.insert = insert;
	}

	@Override
	protected final void perform(ActionContext context)
	{
		PatchSource[] items = selectedItems();
		if (items.length == 0)
			return;
		EditGroup group = new EditGroup((String)getValue(NAME));
		PatchSource parent = items[0].getBank();
		if (!insert && (parent instanceof DrumPatternBank || parent instanceof BankList || parent instanceof DataBank))
			remove(items, group);
		else if (parent instanceof DrumPatternBank)
		{
			for (int position : Arrays.stream(items).mapToInt(PatchSource::getPosition).toArray())
				if (!((DrumPatternBank)parent).isFull())
					Transfer.addPattern((DrumPatternBank)parent, position, group);
		}
		else if (parent instanceof BankList || parent instanceof DataBank)
			for (int i = 0; i < items.length; i++)
			{
				JPopupMenu menu = addItems(parent);
				if (menu.getComponentCount() > 0)
					AddItemAction.add((JMenuItem)menu.getComponent(0), group);
			}
		else
			shift(parent, items, group);
		References.post(table.store, group);
	}

	/** The menu items that add the kinds or banks the parent lacks */
	private JPopupMenu addItems(PatchSource parent)
	{
		JPopupMenu menu = new JPopupMenu();
		if (parent instanceof DataBank)
			table.store.addMenuItems(menu, null);
		ProgramOps.addInsertItems(parent, menu, null);
		CombiOps.addInsertItems(parent, menu, null);
		DrumKitOps.addInsertItems(parent, menu, null);
		WaveSequenceOps.addInsertItems(parent, menu, null);
		return menu;
	}

	/** Move the items in a collection of fixed size and initialise the ones that were freed */
	private void shift(PatchSource parent, PatchSource[] items, EditGroup group)
	{
		int count = parent.getCount();
		int k = items.length;
		int[] positions = new int[k];
		boolean[] selected = new boolean[count];
		for (int i = 0; i < k; i++)
			selected[positions[i] = items[i].getPosition()] = true;
		int[] order = new int[count];
		int next = 0;
		int last = count - k;
		for (int i = 0; i < count; i++)
			if (insert)
				order[i] = selected[i] ? last++ : next++;
			else if (!selected[i])
				order[next++] = i;
		if (!insert)
			System.arraycopy(positions, 0, order, next, k);
		References.apply(group, new OrderEdit(parent, order));
		References.reorder(parent, order, group);
		PatchSource[] freed = new PatchSource[k];
		for (int i = 0; i < k; i++)
			freed[i] = parent.getItem(insert ? positions[i] : count - k + i);
		group.addEdit(initialise(freed));
	}
}
