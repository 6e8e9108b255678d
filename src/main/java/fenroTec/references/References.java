package fenroTec.references;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import common.DocumentFrame;
import common.edit.BankNumberEdit;
import common.edit.Edit;
import common.edit.EditGroup;
import common.edit.PatchEdit;
import common.model.PatchSource;
import common.table.Selection;
import common.view.AbstractDataBank;
import fenroTec.DataBank;
import fenroTec.model.Bank;
import fenroTec.model.BankNumber;
import fenroTec.model.Slot;

/**
 * Keeps slots pointing at their items: when items or banks move, the slots of the document that
 * point at a moved item are re-pointed at its new place, each re-pointing an undoable edit.
 * Moves are kept as a map from the address {kind, bank code, index} a slot held to the new one.
 */
public class References
{
	/** The address a slot keeps for an item of a document, or null when no slot can point at it */
	public static int[] address(PatchSource item)
	{
		PatchSource root = item.getDataBank();
		return root instanceof DataBank ? ((DataBank)root).kindAndBank(item) : null;
	}

	/** Record that the slots pointing at address from shall point at address to */
	public static void put(Map<List<Integer>, int[]> moves, int[] from, int[] to)
	{
		if (from != null && to != null && !Arrays.equals(from, to))
			moves.put(List.of(from[0], from[1], from[2]), to);
	}

	/** Record that the slots pointing at a node (or, when none can, at its items) shall point at another's */
	private static void pair(Map<List<Integer>, int[]> moves, PatchSource from, PatchSource to)
	{
		int[] address = address(from);
		if (address != null)
			put(moves, address, address(to));
		else
			for (int i = 0; i < Math.min(from.getCount(), to.getCount()); i++)
				pair(moves, from.getItem(i), to.getItem(i));
	}

	/** Record that the slots pointing at the bank's items under one bank code shall use another */
	public static void moveBank(Map<List<Integer>, int[]> moves, PatchSource bank, int fromCode, int toCode)
	{
		for (int i = 0; i < bank.getCount(); i++)
		{
			int[] address = address(bank.getItem(i));
			if (address != null)
				put(moves, new int[] { address[0], fromCode, i }, new int[] { address[0], toCode, i });
		}
	}

	/** Re-point every slot of the node's document that moves name, each a PatchEdit applied and added to the group */
	public static void repoint(PatchSource node, EditGroup group, Map<List<Integer>, int[]> moves)
	{
		if (moves.isEmpty() || !(node.getDataBank() instanceof DataBank))
			return;
		for (Slot slot : ((DataBank)node.getDataBank()).getSlots())
		{
			int[] to = moves.get(List.of(slot.getKind(), slot.getBankCode(), slot.getIndex()));
			if (to != null)
				apply(group, new PatchEdit(slot, to));
		}
	}

	/** After the items of a collection took a new order (the item at i was at order[i]): slots that point at them by position follow */
	public static void reorder(PatchSource collection, int[] order, EditGroup group)
	{
		Map<List<Integer>, int[]> moves = new HashMap<>();
		for (int i = 0; collection instanceof Bank && i < order.length; i++)
		{
			int[] to = address(collection.getItem(i));
			if (to != null)
				put(moves, new int[] { to[0], to[1], order[i] }, to);
		}
		repoint(collection, group, moves);
	}

	/** Copy each from node's state onto the to node at the same index (all states taken first); with follow the slots go along */
	public static void copy(EditGroup group, List<PatchSource> from, List<PatchSource> to, boolean follow)
	{
		Map<List<Integer>, int[]> moves = new HashMap<>();
		Object[] states = new Object[from.size()];
		for (int i = 0; i < states.length; i++)
		{
			states[i] = from.get(i).getState();
			if (follow)
				pair(moves, from.get(i), to.get(i));
		}
		for (int i = 0; i < states.length; i++)
			apply(group, new PatchEdit(to.get(i), states[i]));
		if (!to.isEmpty())
			repoint(to.get(0), group, moves);
	}

	/**
	 * After a bank took a new number: the other bank of its list that held that number takes the
	 * old one, and the slots that point at either number's items trade too.
	 */
	public static <N extends Enum<N> & BankNumber> void changeBank(Bank<?, N> bank, EditGroup group, N oldNumber, N newNumber)
	{
		trade(bank, group, newNumber, oldNumber);
		Map<List<Integer>, int[]> moves = new HashMap<>();
		moveBank(moves, bank, oldNumber.ordinal(), newNumber.ordinal());
		moveBank(moves, bank, newNumber.ordinal(), oldNumber.ordinal());
		repoint(bank, group, moves);
	}

	/** Before a bank takes number I (the first number): the bank that holds I takes the bank's number */
	public static <N extends Enum<N> & BankNumber> void moveToBankI(Bank<?, N> bank, EditGroup group, DocumentFrame owner)
	{
		trade(bank, group, bank.getBankNumber().getDeclaringClass().getEnumConstants()[0], bank.getBankNumber());
	}

	/** Before a bank leaves number I: nothing yet; changeBank, which knows the new number, gives I to the bank holding it */
	public static <N extends Enum<N> & BankNumber> void moveFromBankI(Bank<?, N> bank, EditGroup group, DocumentFrame owner)
	{
	}

	/** The other bank of the bank's list that holds a number, if any, takes the number given */
	private static <N extends Enum<N> & BankNumber> void trade(Bank<?, N> bank, EditGroup group, N held, N given)
	{
		for (int i = 0; bank.getBank() != null && i < bank.getBank().getCount(); i++)
		{
			PatchSource other = bank.getBank().getItem(i);
			if (other != bank && other instanceof Bank && ((Bank<?, ?>)other).getBankNumber() == held)
			{
				apply(group, numberEdit((Bank<?, ?>)other, given));
				return;
			}
		}
	}

	/** An edit giving a bank another number (its list keeps the order of the numbers) */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Edit numberEdit(Bank bank, BankNumber number)
	{
		return new BankNumberEdit<Object>(bank.getBankNumber(), number, value -> bank.setBankNumber((Enum)value))
		{
		};
	}

	/** The items of a Selection, or the node itself */
	public static List<PatchSource> items(Object data)
	{
		List<PatchSource> items = new Vector<>();
		if (data instanceof Selection)
			for (int i = 0; i < ((Selection)data).getCount(); i++)
				items.add(((Selection)data).getItem(i));
		else if (data instanceof PatchSource)
			items.add((PatchSource)data);
		return items;
	}

	/** Apply an edit and add it to the group */
	public static void apply(EditGroup group, Edit edit)
	{
		edit.redo();
		group.addEdit(edit);
	}

	/** Close the group and post it to the node's document when it holds an edit; true when it does */
	public static boolean post(PatchSource node, EditGroup group)
	{
		group.end();
		if (group.hasEdits())
			((AbstractDataBank)node.getDataBank()).getEditSupport().postEdit(group);
		return group.hasEdits();
	}
}
