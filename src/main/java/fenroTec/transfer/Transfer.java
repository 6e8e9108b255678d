package fenroTec.transfer;

import java.awt.datatransfer.Transferable;
import java.util.List;
import java.util.Vector;

import javax.swing.TransferHandler;

import common.DocumentFrame;
import common.ProgressDialog;
import common.edit.EditGroup;
import common.edit.InsertEdit;
import common.edit.PatchEdit;
import common.model.PatchSource;
import common.view.AbstractDataBank;
import fenroTec.DataBank;
import fenroTec.model.Bank;
import fenroTec.model.BankList;
import fenroTec.model.Slot;
import fenroTec.model.drumpattern.DrumPattern;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.model.setlist.SetListSlot;
import fenroTec.references.References;

/**
 * Pastes transferred items (a node, or a Selection of several) onto a target as one undoable edit
 * posted to the document. A kind is pasted as its banks or items. Onto a list each bank or item
 * goes to the place of the same bank number; onto an item or bank of the same type the items go
 * from the target's place on; onto a collection from its first item on (drum patterns beyond its
 * end are added); onto a slot the slot points at the item. What does not fit is left out.
 */
public class Transfer
{
	/**
	 * Paste; with a MOVE inside one document the slots that pointed at the sources point at the
	 * targets. Returns the items pasted onto.
	 */
	public static List<PatchSource> paste(DataBank store, int mode, Transferable transferable, PatchSource target, DocumentFrame parent, ProgressDialog progress)
	{
		List<PatchSource> units = new Vector<>();
		List<PatchSource> to = new Vector<>();
		try
		{
			for (PatchSource item : References.items(transferable.getTransferData(transferable.getTransferDataFlavors()[0])))
			{
				boolean kind = item.getBank() instanceof AbstractDataBank && item.getCount() > 0;
				for (int i = 0; i < (kind ? item.getCount() : 1); i++)
					units.add(kind ? item.getItem(i) : item);
			}
		}
		catch (Exception e)
		{
			return to;
		}
		if (units.isEmpty() || target == null)
			return to;
		EditGroup group = new EditGroup("Paste");
		if (target instanceof Slot)
			point((Slot)target, units.get(0), group);
		else
		{
			boolean into = !(target instanceof BankList) && !sameType(target, units.get(0));
			PatchSource collection = into ? target : target.getBank();
			int at = into ? 0 : target.getPosition();
			List<PatchSource> from = new Vector<>();
			for (PatchSource unit : units)
			{
				PatchSource place = target instanceof BankList ? samePlace((BankList<?, ?>)target, unit) : at < collection.getCount() ? collection.getItem(at++) : append(collection, at++, unit, group);
				if (place != null && sameType(place, unit))
				{
					from.add(unit);
					to.add(place);
				}
			}
			References.copy(group, from, to, mode == TransferHandler.MOVE && units.get(0).getDataBank() == store);
		}
		References.post(store, group);
		return to;
	}

	private static boolean sameType(PatchSource a, PatchSource b)
	{
		return a.getTransferDataFlavors()[0].equals(b.getTransferDataFlavors()[0]);
	}

	/** The bank of the unit's number in a list, or the item at the unit's place in it */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static PatchSource samePlace(BankList list, PatchSource unit)
	{
		PatchSource bank = unit instanceof Bank ? unit : unit.getBank();
		PatchSource place = bank instanceof Bank ? list.getBank(((Bank)bank).getBankNumber()) : null;
		return place == null || bank == unit ? place : unit.getPosition() < place.getCount() ? place.getItem(unit.getPosition()) : null;
	}

	/** A new drum pattern at the end of the drum patterns for a pattern pasted beyond it, else null */
	private static PatchSource append(PatchSource collection, int at, PatchSource unit, EditGroup group)
	{
		return collection instanceof DrumPatternBank && unit instanceof DrumPattern && !((DrumPatternBank)collection).isFull() ? addPattern((DrumPatternBank)collection, at, group) : null;
	}

	/** Point a slot at an item of its document that it can point at */
	private static void point(Slot slot, PatchSource item, EditGroup group)
	{
		int[] address = item.getDataBank() == slot.getDataBank() ? References.address(item) : null;
		if (address != null && (address[0] == slot.getKind() || slot instanceof SetListSlot && address[0] <= Slot.COMBI))
			References.apply(group, new PatchEdit(slot, address));
	}

	/** Insert at an index a new drum pattern numbered with the lowest number no pattern has */
	public static DrumPattern addPattern(DrumPatternBank bank, int index, EditGroup group)
	{
		DrumPattern pattern = new DrumPattern();
		int number = 0;
		for (int i = 0; i < bank.getCount(); i++)
			if (bank.getItem(i).getNumber() == number)
			{
				number++;
				i = -1;
			}
		pattern.setNumber(number);
		References.apply(group, new InsertEdit(bank, pattern, index));
		return pattern;
	}
}
