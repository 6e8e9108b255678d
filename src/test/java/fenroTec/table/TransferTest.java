/*
 * Moves rows between tables the ways a user does. It uses the cut, copy and paste actions of the
 * table's ActionMap, which go through the system clipboard; drops of a Transferable; drags
 * recorded by DragState and passed to importFlavor; and undo through each Fixture's UndoManager.
 * The tests check where names land, what stays behind, that slots pointing at moved items follow
 * them, and that undo restores positions and slot indexes. undoAll and bankIA are static so that
 * TreeTest can reuse undoAll.
 */
package fenroTec.table;

import static fenroTec.table.ReferenceTest.timbre;
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;

import javax.swing.TransferHandler;

import org.junit.Test;

import common.DragState;
import common.model.TableType;
import fenroTec.model.Slot;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramBankType;
import fenroTec.model.program.ProgramPatch;
import fenroTec.transfer.ProgramPatchFlavor;

/** Cut, copy and paste of rows; drags inside a table and to another document */
public class TransferTest
{
	/** Ctrl+C (COPY) or Ctrl+X (MOVE) on the rows, through the system clipboard */
	private void export(Fixture f, int action, int first, int last)
	{
		// Rows first to last are selected, and MOVE runs cut while any other action runs copy.
		f.table.setRowSelectionInterval(first, last);
		run(f, action == TransferHandler.MOVE ? "cut" : "copy");
	}

	/** Ctrl+V on a row */
	private void paste(Fixture f, int row)
	{
		f.table.setRowSelectionInterval(row, row);
		run(f, "paste");
	}

	private static void run(Fixture f, String command)
	{
		// The action is found by its ActionMap key, cut, copy or paste, and runs with an event
		// whose source is the table.
		f.table.getActionMap().get(command).actionPerformed(new ActionEvent(f.table, ActionEvent.ACTION_PERFORMED, command));
	}

	/** Bank I-A shown, its first two programs named */
	static ProgramBank bankIA(Fixture f)
	{
		f.show(TableType.PROGRAM_BANK_I_A_TABLE);
		// Program bank 0 is the bank the I-A table shows.
		ProgramBank bank = f.bank.getProgramBanks().getItem(0);
		bank.getItem(0).setName("Lead");
		bank.getItem(1).setName("Pad");
		return bank;
	}

	/** Undo every edit posted */
	static void undoAll(Fixture f)
	{
		// Undo runs until the manager has nothing left, whatever number of edits the test posted.
		while (f.undo.canUndo())
			f.undo.undo();
	}

	@Test
	public void copyPastesRowsHereAndADropCopiesIntoAnotherDocument()
	{
		Fixture f = new Fixture(), other = new Fixture();
		ProgramBank bank = bankIA(f);
		export(f, TransferHandler.COPY, 0, 1);
		// Two copied rows pasted at row 5 fill rows 5 and 6.
		paste(f, 5);
		assertEquals("Lead", bank.getItem(5).getName());
		assertEquals("Pad", bank.getItem(6).getName());
		other.show(TableType.PROGRAM_BANK_I_A_TABLE);
		other.table.setRowSelectionInterval(9, 9);
		// The clipboard's rows dropped at row 9 of another document land at 9 and 10. Even with
		// MOVE, the source document keeps Lead at 0.
		other.table.dropTransferable(java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null), TransferHandler.MOVE);
		assertEquals("Pad", other.bank.getProgramBanks().getItem(0).getItem(10).getName());
		assertEquals("Lead", bank.getItem(0).getName());
		// The paste is one edit: undo clears both rows, and redo brings them back.
		f.undo.undo();
		assertEquals("Init Program", bank.getItem(5).getName());
		f.undo.redo();
		assertEquals("Pad", bank.getItem(6).getName());
		// the global data pasted onto its row of the whole-document table
		f.bank.getOtherData().setName("Global");
		f.show(TableType.ALL_DATA_TABLE);
		// The last row of the whole-document table is the global data, and pasting it onto the
		// other document's last row replaces that document's global data.
		export(f, TransferHandler.COPY, f.bank.getCount() - 1, f.bank.getCount() - 1);
		other.show(TableType.ALL_DATA_TABLE);
		paste(other, other.bank.getCount() - 1);
		assertEquals("Global", other.bank.getOtherData().getName());
	}

	@Test
	public void cutAndPasteMovesRowsAndTheirSlotsFollow()
	{
		Fixture f = new Fixture();
		ProgramBank bank = bankIA(f);
		Slot slot = timbre(f, 0);
		slot.point(Slot.PROGRAM, 0, 0);
		export(f, TransferHandler.MOVE, 0, 0);
		// Cut alone leaves the row in place; only the paste moves Lead, leaving Init Program at 0
		// and taking the slot to 5.
		assertEquals("Lead", bank.getItem(0).getName());
		paste(f, 5);
		assertEquals("Lead", bank.getItem(5).getName());
		assertEquals("Init Program", bank.getItem(0).getName());
		assertEquals(5, slot.getIndex());
		undoAll(f);
		assertEquals("Lead", bank.getItem(0).getName());
		assertEquals("Init Program", bank.getItem(5).getName());
		assertEquals(0, slot.getIndex());
	}

	@Test
	public void pasteLeavesOutWhatDoesNotFit()
	{
		Fixture f = new Fixture();
		ProgramBank bank = bankIA(f);
		export(f, TransferHandler.COPY, 0, 1);
		// Of two rows pasted at 127 only Lead fits. The first item of the next bank stays Init
		// Program, so nothing spills over into it.
		paste(f, 127);
		assertEquals("Lead", bank.getItem(127).getName());
		assertEquals("Init Program", f.bank.getProgramBanks().getItem(1).getItem(0).getName());
		f.show(TableType.COMBI_BANK_I_A_TABLE);
		f.table.setRowSelectionInterval(0, 0);
		// Dropping a program onto the combi table posts no edit.
		assertFalse(TableAction.posts(f.bank, () -> f.table.dropTransferable(bank.getItem(0), TransferHandler.COPY)));
		// drum patterns pasted beyond the last are added, numbered with a free number
		f.show(TableType.DRUM_PATTERNS_TABLE);
		DrumPatternBank patterns = f.bank.getDrumPatterns();
		patterns.getItem(0).setName("Beat");
		export(f, TransferHandler.COPY, 0, 1);
		// Two patterns pasted at 15 overwrite 15 and add a 16th, bringing the count to 17, and the
		// added pattern is numbered 16.
		paste(f, 15);
		assertEquals(17, patterns.getCount());
		assertEquals("Beat", patterns.getItem(15).getName());
		assertEquals(16, patterns.getItem(16).getNumber());
	}

	@Test
	public void dragMovesOneOrSeveralRowsAndTheirSlotsFollow()
	{
		Fixture f = new Fixture();
		ProgramBank bank = bankIA(f);
		ProgramPatch first = bank.getItem(0), second = bank.getItem(1);
		Slot toFirst = timbre(f, 0), toThird = timbre(f, 1);
		toFirst.point(Slot.PROGRAM, 0, 0);
		toThird.point(Slot.PROGRAM, 0, 3);
		// The drag of first is recorded before importFlavor, which moves it to row 5. Items 1 to 5
		// shift up one, so the timbre on position 3 goes to 2.
		DragState.start(first, f.bank);
		assertTrue(f.table.importFlavor(ProgramPatch.FLAVOR, 5, 5));
		assertEquals(5, first.getPosition());
		assertEquals(5, toFirst.getIndex());
		assertEquals(2, toThird.getIndex());
		f.undo.undo();
		assertEquals(0, first.getPosition());
		assertEquals(3, toThird.getIndex());
		// Two programs dropped at 10 land at 10 and 11. The item the second timbre points at, back
		// at 3 after the undo, has two items fewer before it and ends at 1.
		DragState.start(new ProgramPatchFlavor(first, second), f.bank);
		assertTrue(f.table.importFlavor(ProgramPatchFlavor.FLAVOR, 10, 10));
		assertEquals(11, second.getPosition());
		assertEquals(10, toFirst.getIndex());
		assertEquals(1, toThird.getIndex());
		// a bank dragged in the bank list takes the number of its new place
		f.show(TableType.PROGRAM_ALL_BANKS_TABLE);
		// Dropping bank 0 at row 2 makes it I-C, so the timbre now reads bank code 2, index 10.
		// Undo returns the code to 0.
		DragState.start(bank, f.bank);
		assertTrue(f.table.importFlavor(ProgramBank.FLAVOR, 2, 2));
		assertEquals(ProgramBankType.I_C, bank.getBankNumber());
		assertTrue(toFirst.pointsAt(Slot.PROGRAM, 2, 10));
		f.undo.undo();
		assertEquals(0, toFirst.getBankCode());
	}
}
