package fenroTec.table;

import static fenroTec.model.program.ProgramBankType.*;
import static fenroTec.table.ActionTest.find;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import common.edit.EditGroup;
import common.model.TableType;
import fenroTec.DataBank;
import fenroTec.model.Slot;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramList;
import fenroTec.references.References;
import undo.program.BankChangeEdit;

/** Job 13 (List References) and the rules slots rest on: they follow a sort and trade with banks */
public class ReferenceTest
{
	/** Timbre i of the first combi */
	static Slot timbre(Fixture f, int i)
	{
		return (Slot)f.bank.getCombiBanks().getItem(0).getItem(0).getItem(i);
	}

	@Test
	public void listReferencesFindsTheSlotsPointingAtAnItem()
	{
		Fixture f = new Fixture();
		DataBank d = f.bank;
		Slot timbre = timbre(f, 0), entry = (Slot)d.getSetLists().getItem(2).getItem(7);
		Slot osc1 = (Slot)d.getProgramBanks().getItem(0).getItem(0).getItem(0), osc2 = (Slot)osc1.getBank().getItem(1), track = (Slot)osc1.getBank().getItem(2);
		timbre.point(Slot.PROGRAM, 1, 3);
		entry.point(Slot.COMBI, 0, 0);
		osc1.point(Slot.WAVE_SEQUENCE, 1, 3);
		osc2.point(Slot.DRUM_KIT, 2, 1);
		d.getDrumPatterns().getItem(2).setNumber(40);
		track.point(Slot.DRUM_PATTERN, 0, 40);
		assertEquals(List.of(timbre), d.findReferences(d.getProgramBanks().getItem(1).getItem(3)));
		assertEquals(List.of(entry), d.findReferences(d.getCombiBanks().getItem(0).getItem(0)));
		assertEquals(List.of(osc1), d.findReferences(d.getWaveSequenceBanks().getItem(1).getItem(3)));
		assertEquals(List.of(osc2), d.findReferences(d.getDrumKitBanks().getItem(2).getItem(1)));
		assertEquals(List.of(track), d.findReferences(d.getDrumPatterns().getItem(2)));
		assertFalse(d.hasReferences(d.getDrumPatterns().getItem(3)));
		f.show(TableType.PROGRAM_BANK_I_B_TABLE);
		assertNull(find(f, 2, "List References"));
		assertNotNull(find(f, 3, "List References"));
	}

	@Test
	public void sortRepointsSlotsIntoTheSortedBank()
	{
		Fixture f = new Fixture();
		ProgramBank bank = TransferTest.bankIA(f);
		bank.getItem(0).setName("Zen");
		Slot slot = timbre(f, 0), other = timbre(f, 1);
		slot.point(Slot.PROGRAM, 0, 0);
		other.point(Slot.PROGRAM, 0, 5);
		f.table.setRowSelectionInterval(0, 0);
		new SortByNameAction(f.table).actionPerformed(null);
		assertEquals("Pad", bank.getItem(126).getName());
		assertEquals(127, slot.getIndex());
		assertEquals(3, other.getIndex());
		f.undo.undo();
		assertEquals("Zen", bank.getItem(0).getName());
		assertEquals(0, slot.getIndex());
		assertEquals(5, other.getIndex());
	}

	@Test
	public void aBankTakingOrLeavingIAndANumberHeldTradeNumbersAndSlots()
	{
		Fixture f = new Fixture();
		ProgramList list = f.bank.getProgramBanks();
		ProgramBank ia = list.getBank(I_A), ua = list.getBank(U_A), ub = list.getBank(U_B);
		Slot toIA = timbre(f, 0), toUA = timbre(f, 1), toUB = timbre(f, 2);
		toIA.point(Slot.PROGRAM, I_A.ordinal(), 3);
		toUA.point(Slot.PROGRAM, U_A.ordinal(), 5);
		toUB.point(Slot.PROGRAM, U_B.ordinal(), 6);
		EditGroup group = new EditGroup("to I");
		References.moveToBankI(ua, group, f.frame);
		References.apply(group, new BankChangeEdit(ua, I_A));
		References.changeBank(ua, group, U_A, I_A);
		References.post(ua, group);
		assertSame(ua, list.getItem(0));
		assertEquals(U_A, ia.getBankNumber());
		assertEquals(U_A.ordinal(), toIA.getBankCode());
		assertEquals(I_A.ordinal(), toUA.getBankCode());
		group = new EditGroup("from I");
		References.moveFromBankI(ua, group, f.frame);
		References.apply(group, new BankChangeEdit(ua, U_B));
		References.changeBank(ua, group, I_A, U_B);
		References.post(ua, group);
		assertEquals(I_A, ub.getBankNumber());
		assertEquals(U_B.ordinal(), toUA.getBankCode());
		assertEquals(I_A.ordinal(), toUB.getBankCode());
		assertEquals(U_A.ordinal(), toIA.getBankCode());
		TransferTest.undoAll(f);
		assertEquals(List.of(I_A, U_A, U_B), List.of(ia.getBankNumber(), ua.getBankNumber(), ub.getBankNumber()));
		assertTrue(toIA.pointsAt(Slot.PROGRAM, I_A.ordinal(), 3) && toUA.pointsAt(Slot.PROGRAM, U_A.ordinal(), 5) && toUB.pointsAt(Slot.PROGRAM, U_B.ordinal(), 6));
	}
}
