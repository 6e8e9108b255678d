/*
 * Exercises the document tree: a node's path, drops of nodes onto nodes within one document or
 * across two Fixture windows, drops onto slots, and the bank-number menu. The drop helper replays
 * a drag in three steps. DragState.start records the source, the target tree's paste copies or
 * moves, and after a successful MOVE the source tree's handler receives exportDone, which resets
 * what the move left behind. The tests end by undoing and check that names, slot indexes and moved
 * kinds return.
 */
package fenroTec.table;

import static fenroTec.table.ReferenceTest.timbre;
import static javax.swing.TransferHandler.COPY;
import static javax.swing.TransferHandler.MOVE;
import static org.junit.Assert.*;


import javax.swing.JMenuItem;
import javax.swing.tree.TreePath;

import org.junit.Test;

import common.DragState;
import common.model.PatchSource;
import common.table.Selection;
import fenroTec.model.Slot;
import fenroTec.model.combi.CombiPatch;
import fenroTec.model.misc.MiscItem;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramBankType;
import fenroTec.model.program.ProgramList;
import fenroTec.model.program.ProgramPatch;
import fenroTec.transfer.ProgramPatchFlavor;

/** The tree shows the document, copies and moves dropped nodes, points slots, renumbers banks */
public class TreeTest
{
	/** A drag of a node from its tree dropped on a node of a tree, and the drag's end as the handler runs it */
	private static boolean drop(Fixture from, PatchSource node, Fixture to, PatchSource target, int action)
	{
		DragState.start(node, from.bank);
		// exportDone runs only when paste reports success for a MOVE. A multi-item Selection hands
		// over its source, and any other node is passed itself.
		boolean moved = to.tree.paste(node, target, action);
		if (moved && action == MOVE)
			((SelectionTransferHandler)from.tree.getTransferHandler()).exportDone(node instanceof Selection ? ((Selection)node).getSource() : node, "");
		return moved;
	}

	@Test
	public void treeShowsNodesCopiesAndMovesWithCleanUp()
	{
		Fixture f = new Fixture();
		ProgramBank bank = f.bank.getProgramBanks().getItem(0);
		ProgramPatch lead = bank.getItem(0);
		lead.setName("Lead");
		// The path runs from the document through the bank's container and the bank to the
		// program. Once its parent is expanded, the program has a row of its own.
		TreePath path = new TreePath(new Object[] { f.bank, bank.getBank(), bank, lead });
		f.tree.expandPath(path.getParentPath());
		assertTrue(f.tree.getRowForPath(path) > 0);
		Slot slot = timbre(f, 0);
		slot.point(Slot.PROGRAM, 0, 0);
		// A copy to 1 keeps Lead at 0. A move to 5 resets position 0 to Init Program and carries
		// the slot to 5.
		assertTrue(drop(f, lead, f, bank.getItem(1), COPY));
		assertEquals("Lead", bank.getItem(1).getName());
		assertTrue(drop(f, lead, f, bank.getItem(5), MOVE));
		assertEquals("Lead", bank.getItem(5).getName());
		assertEquals("Init Program", lead.getName());
		assertEquals(5, slot.getIndex());
		// a move onto the items it drags keeps what was pasted onto them
		bank.getItem(10).setName("A");
		bank.getItem(11).setName("B");
		// A and B dropped onto 11 land at 11 and 12. The cleanup then resets only 10, because 11
		// now holds the pasted A.
		assertTrue(drop(f, new ProgramPatchFlavor(bank.getItem(10), bank.getItem(11)), f, bank.getItem(11), MOVE));
		assertEquals("Init Program A B", bank.getItem(10).getName() + " " + bank.getItem(11).getName() + " " + bank.getItem(12).getName());
		// a moved kind (global data) leaves its document
		Fixture other = new Fixture();
		MiscItem data = f.bank.getOtherData();
		data.setName("Global");
		// Moving the global data to the other document leaves the source with none.
		assertTrue(drop(f, data, other, other.bank.getOtherData(), MOVE));
		assertEquals("Global", other.bank.getOtherData().getName());
		assertNull(f.bank.getOtherData());
		// Undoing everything brings back the same global data object, Lead at 0, position 1 as
		// Init Program and the slot at 0.
		TransferTest.undoAll(f);
		assertSame(data, f.bank.getOtherData());
		assertEquals("Lead", lead.getName());
		assertEquals("Init Program", bank.getItem(1).getName());
		assertEquals(0, slot.getIndex());
	}

	@Test
	public void droppingOnASlotPointsItAtWhatFits()
	{
		Fixture f = new Fixture(), other = new Fixture();
		ProgramPatch program = f.bank.getProgramBank(ProgramBankType.U_B).getItem(7);
		CombiPatch combi = f.bank.getCombiBanks().getItem(2).getItem(4);
		Slot timbre = timbre(f, 0), entry = f.bank.getSetLists().getItem(0).getItem(0);
		// A program dropped on a timbre makes paste return false, but the drop points the timbre
		// at U-B 7. Since paste reported no move, no cleanup runs, and the program keeps its name.
		assertFalse(drop(f, program, f, timbre, MOVE));
		assertTrue(timbre.pointsAt(Slot.PROGRAM, ProgramBankType.U_B.ordinal(), 7));
		// A combi dropped on a set list entry points the entry at combi bank 2, item 4.
		drop(f, combi, f, entry, COPY);
		assertTrue(entry.pointsAt(Slot.COMBI, 2, 4));
		// A combi on a timbre and a program from another document both leave their timbres at -1.
		drop(f, combi, f, timbre(f, 1), COPY);
		drop(other, other.bank.getProgramBanks().getItem(0).getItem(0), f, timbre(f, 2), COPY);
		assertEquals(-1, timbre(f, 1).getIndex());
		assertEquals(-1, timbre(f, 2).getIndex());
		assertEquals("Init Program", program.getName());
		// Two undos clear the entry, then the timbre.
		f.undo.undo();
		assertEquals(-1, entry.getIndex());
		f.undo.undo();
		assertEquals(-1, timbre.getIndex());
	}

	@Test
	public void bankNumberMenuRenumbersTheBankAndItsSlotsFollow()
	{
		Fixture f = new Fixture();
		ProgramList list = f.bank.getProgramBanks();
		// The last bank is removed from the list before U-A is renumbered.
		list.remove(list.getCount() - 1);
		ProgramBank bank = list.getBank(ProgramBankType.U_A);
		Slot slot = timbre(f, 0);
		slot.point(Slot.PROGRAM, ProgramBankType.U_A.ordinal(), 3);
		((JMenuItem)TableTest.item(f.tree.bankMenu(bank), "U-GG")).doClick();
		// Renumbered to U-GG, the bank moves to the end of the list, and the slot follows it with
		// the same index 3.
		assertSame(bank, list.getItem(list.getCount() - 1));
		assertTrue(slot.pointsAt(Slot.PROGRAM, ProgramBankType.U_GG.ordinal(), 3));
		// Undo and redo switch both the bank number and the slot's bank code.
		f.undo.undo();
		assertEquals(ProgramBankType.U_A, bank.getBankNumber());
		assertTrue(slot.pointsAt(Slot.PROGRAM, ProgramBankType.U_A.ordinal(), 3));
		f.undo.redo();
		assertEquals(ProgramBankType.U_GG, bank.getBankNumber());
	}
}
