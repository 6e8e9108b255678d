package fenroTec.ops;

import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Function;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import common.DragState;
import common.ProgressDialog;
import common.edit.EditGroup;
import common.edit.OrderEdit;
import common.edit.PatchEdit;
import common.model.PatchSource;
import fenroTec.DataBank;
import fenroTec.model.Bank;
import fenroTec.model.BankList;
import fenroTec.model.BankNumber;
import fenroTec.model.combi.CombiPatch;
import fenroTec.model.drumkit.DrumKit;
import fenroTec.model.program.ProgramPatch;
import fenroTec.references.References;

/**
 * The table's moves, sorts, menus and renames, shared by the thin classes of each kind. A move
 * takes the dragged item or items (DragState) to a place of their own collection as one undoable
 * group posted to the document, and the slots that point at them follow.
 */
public class Ops
{
	/** Move the single dragged item onto the target's place; true when anything moved */
	public static boolean canDrop(PatchSource target)
	{
		return move(target, target.getPosition());
	}

	/** Move the dragged bank onto the target bank's place */
	public static boolean canDropBank(PatchSource target)
	{
		return canDrop(target);
	}

	/** Move the dragged kind onto the target kind's place */
	public static boolean canDropList(PatchSource target)
	{
		return canDrop(target);
	}

	/** Move the dragged item or items to insertIndex in the target's collection; true when anything moved */
	public static boolean dropBank(DataBank store, PatchSource target, int insertIndex)
	{
		return move(target, insertIndex);
	}

	/** Move the dragged program or combi to insertIndex in the target's bank */
	public static boolean dropPatch(DataBank store, PatchSource target, int insertIndex)
	{
		return move(target, insertIndex);
	}

	/** Move the dragged programs or combis */
	public static boolean dropPatchFromFlavor(DataBank store, PatchSource target, int insertIndex)
	{
		return move(target, insertIndex);
	}

	/** Move the dragged wave sequence */
	public static boolean dropSequence(DataBank store, PatchSource target, int insertIndex)
	{
		return move(target, insertIndex);
	}

	/** Move the dragged wave sequences */
	public static boolean dropSequenceFromFlavor(DataBank store, PatchSource target, int insertIndex)
	{
		return move(target, insertIndex);
	}

	/** Move the dragged drum kit */
	public static boolean dropKit(DataBank store, PatchSource target, int insertIndex)
	{
		return move(target, insertIndex);
	}

	/** Move the dragged drum kits */
	public static boolean dropKitFromFlavor(DataBank store, PatchSource target, int insertIndex)
	{
		return move(target, insertIndex);
	}

	/** Move the dragged drum patterns */
	public static boolean dropPatterns(DataBank store, PatchSource target, int insertIndex)
	{
		return move(target, insertIndex);
	}

	/** After a bank was sorted by order: the slots that point into it follow their items */
	public static void addSortEdits(PatchSource bank, EditGroup group, int[] order, int bankPosition, int total, int start, int end, ProgressDialog progress)
	{
		References.reorder(bank, order, group);
	}

	/** Move the dragged items of the target's collection so that they stand from index at on */
	private static boolean move(PatchSource target, int at)
	{
		Object dragged = DragState.getDragged();
		PatchSource collection = target.getBank();
		Vector<Integer> old = new Vector<>();
		for (int i = 0; collection != null && i < collection.getCount(); i++)
			old.add(i);
		Vector<Integer> moved = new Vector<>();
		for (PatchSource item : References.items(dragged))
		{
			if (item.getBank() != collection)
				return false;
			moved.add(item.getPosition());
		}
		moved.sort(null);
		Vector<Integer> order = new Vector<>(old);
		order.removeAll(moved);
		order.addAll(Math.min(at, order.size()), moved);
		if (moved.isEmpty() || order.equals(old))
			return false;
		int[] permutation = order.stream().mapToInt(Integer::intValue).toArray();
		EditGroup group = new EditGroup("Move");
		if (collection instanceof BankList)
			renumber(collection, group, permutation);
		else
		{
			References.apply(group, new OrderEdit(collection, permutation));
			References.reorder(collection, permutation, group);
		}
		return References.post(collection, group);
	}

	/** Banks keep their numbers in order: each bank takes the number of its new place, unless a bank would not fit it */
	@SuppressWarnings("rawtypes")
	private static void renumber(PatchSource list, EditGroup group, int[] order)
	{
		Vector numbers = ((BankList)list).getBanks();
		Bank[] banks = new Bank[order.length];
		Map<List<Integer>, int[]> moves = new HashMap<>();
		for (int i = 0; i < order.length; i++)
		{
			banks[i] = (Bank)list.getItem(order[i]);
			if (banks[i].getCount() != ((BankNumber)numbers.get(i)).getSize())
				return;
			References.moveBank(moves, banks[i], banks[i].getOffset(), ((BankNumber)numbers.get(i)).ordinal());
		}
		for (int i = 0; i < order.length; i++)
			if (banks[i].getBankNumber() != numbers.get(i))
				References.apply(group, References.numberEdit(banks[i], (BankNumber)numbers.get(i)));
		References.repoint(list, group, moves);
	}

	/** Add "Rename..." (command "Rename") when the item is of the caller's kind */
	protected static void addRename(boolean ofKind, JPopupMenu popup, ActionListener listener)
	{
		if (ofKind)
			addItem(popup, "Rename...", listener).setActionCommand("Rename");
	}

	/** When obj is a list of the type, add "Add Bank <label>" for each number it lacks: "Add" the new bank, "To" the list, "At" its index */
	protected static <N extends Enum<N> & BankNumber> void addBanks(PatchSource obj, Class<? extends BankList<?, N>> type, N[] numbers, Function<N, PatchSource> newBank, JPopupMenu popup, ActionListener listener)
	{
		if (!type.isInstance(obj))
			return;
		BankList<?, N> list = type.cast(obj);
		int at = 0;
		for (N number : numbers)
		{
			if (list.getBank(number) != null)
				at++;
			else
			{
				JMenuItem item = addItem(popup, "Add Bank " + number, listener);
				item.putClientProperty("Add", newBank.apply(number));
				item.putClientProperty("To", list);
				item.putClientProperty("At", at);
			}
		}
	}

	private static JMenuItem addItem(JPopupMenu popup, String label, ActionListener listener)
	{
		JMenuItem item = new JMenuItem(label);
		item.addActionListener(listener);
		popup.add(item);
		return item;
	}

	/**
	 * Rename an item and, for a program, combi or drum kit moved to another bank or section, trade
	 * places (states, and the slots that point at them) with the item at the same offset there.
	 * Returns the applied edit for the caller to post.
	 */
	public static EditGroup rename(PatchSource item, String name, int bankIndex, int sectionIndex)
	{
		EditGroup group = new EditGroup("Rename");
		PatchEdit naming = new PatchEdit(item);
		item.setName(name);
		group.addEdit(naming);
		if (item instanceof ProgramPatch || item instanceof CombiPatch || item instanceof DrumKit)
		{
			PatchSource bank = item.getBank().getBank().getItem(bankIndex);
			int size = sectionSize(bank);
			int offset = Math.min(item.getPosition() % sectionSize(item.getBank()), size - 1);
			PatchSource place = bank.getItem(Math.min(sectionIndex * size + offset, bank.getCount() - 1));
			if (place != item)
				References.copy(group, List.of(item, place), List.of(place, item), true);
		}
		group.end();
		return group;
	}

	/** The items a section of a bank holds, eight sections a bank */
	private static int sectionSize(PatchSource bank)
	{
		return (bank.getCount() + 7) / 8;
	}
}
