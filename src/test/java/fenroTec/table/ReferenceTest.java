/*
 * Checks that findReferences returns exactly the slots pointed at one item, for programs, combis,
 * wave sequences, drum kits and drum patterns. It also checks that the table popup offers List
 * References only on a row something points at. The timbre helper is shared with TransferTest and
 * TreeTest through a static import.
 */
package fenroTec.table;

import static fenroTec.table.ActionTest.find;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import common.model.TableType;
import fenroTec.DataBank;
import fenroTec.model.Slot;

/** List References: the slots that point at an item */
public class ReferenceTest
{
	/** Timbre i of the first combi */
	static Slot timbre(Fixture f, int i)
	{
		// This is combi bank 0, combi 0, slot i.
		return f.bank.getCombiBanks().getItem(0).getItem(0).getItem(i);
	}

	@Test
	public void listReferencesFindsTheSlotsPointingAtAnItem()
	{
		Fixture f = new Fixture();
		DataBank d = f.bank;
		Slot timbre = timbre(f, 0), entry = d.getSetLists().getItem(2).getItem(7);
		// osc2 and track are slots 1 and 2 of the same program as osc1, reached through osc1's
		// container and cast back to Slot.
		Slot osc1 = d.getProgramBanks().getItem(0).getItem(0).getItem(0), osc2 = (Slot)osc1.getBank().getItem(1), track = (Slot)osc1.getBank().getItem(2);
		timbre.point(Slot.PROGRAM, 1, 3);
		entry.point(Slot.COMBI, 0, 0);
		osc1.point(Slot.WAVE_SEQUENCE, 1, 3);
		osc2.point(Slot.DRUM_KIT, 2, 1);
		// The pattern at position 2 is numbered 40, and the track points at that number rather
		// than at the position.
		d.getDrumPatterns().getItem(2).setNumber(40);
		track.point(Slot.DRUM_PATTERN, 0, 40);
		// Comparing with List.of requires exactly one slot, so a stray reference from another slot
		// would fail the test.
		assertEquals(List.of(timbre), d.findReferences(d.getProgramBanks().getItem(1).getItem(3)));
		assertEquals(List.of(entry), d.findReferences(d.getCombiBanks().getItem(0).getItem(0)));
		assertEquals(List.of(osc1), d.findReferences(d.getWaveSequenceBanks().getItem(1).getItem(3)));
		assertEquals(List.of(osc2), d.findReferences(d.getDrumKitBanks().getItem(2).getItem(1)));
		assertEquals(List.of(track), d.findReferences(d.getDrumPatterns().getItem(2)));
		assertFalse(d.hasReferences(d.getDrumPatterns().getItem(3)));
		// Row 3 of this table is the program the timbre points at, so only that row gets a List
		// References entry.
		f.show(TableType.PROGRAM_BANK_I_B_TABLE);
		assertNull(find(f, 2, "List References"));
		assertNotNull(find(f, 3, "List References"));
	}
}
