/*
 * Drives the table's actions as a user would: find builds the popup a right-click on a row opens
 * and picks an entry by the start of its text, doClick runs it, and the fixture's undo manager
 * then steps the edits back and forward. Each test makes its own Fixture and checks the model
 * directly; assertSame checks that undo and redo bring back the very same objects.
 */
package fenroTec.table;

import static fenroTec.model.program.ProgramBankType.*;
import static fenroTec.table.ReferenceTest.timbre;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.swing.JDialog;
import javax.swing.JMenuItem;

import org.junit.Test;

import common.FileFormat;
import common.FileSelection;
import common.model.TableType;
import fenroTec.DataBank;
import fenroTec.model.Slot;
import fenroTec.model.combi.CombiList;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.model.program.ExiBank;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramList;
import fenroTec.model.program.ProgramPatch;
import fenroTec.ops.Ops;
import fenroTec.references.References;

/** Bank type, add kind or bank, drum patterns, rename, help ids; each undone */
public class ActionTest
{
	/** The entry, starting with text, of the popup a right-click on a row opens; null when none */
	static JMenuItem find(Fixture f, int row, String text)
	{
		// The row is selected first because the actions read their target and selection from the
		// table's selected rows.
		f.table.setRowSelectionInterval(row, row);
		Rectangle cell = f.table.getCellRect(row, 0, true);
		// A press with the popup-trigger flag set, one pixel inside the row's first cell, so the
		// menu is built for that row.
		for (Component entry : f.table.createPopupMenu(new MouseEvent(f.table, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 1, cell.y + 1, 1, true)).getComponents())
			if (entry instanceof JMenuItem && ((JMenuItem)entry).getText().startsWith(text))
				return (JMenuItem)entry;
		return null;
	}

	@Test
	public void changeBankTypeSwapsHd1AndExiKeepingTheItems()
	{
		Fixture f = new Fixture();
		f.show(TableType.PROGRAM_ALL_BANKS_TABLE);
		ProgramList list = f.bank.getProgramBanks();
		ProgramBank hd1 = list.getItem(1);
		hd1.getItem(3).setName("Lead");
		find(f, 1, "Change to EXi Bank").doClick(0);
		ProgramBank exi = list.getItem(1);
		assertTrue(exi instanceof ExiBank);
		// The swapped bank keeps the bank number and the item names of the bank it replaces.
		assertEquals(I_B, exi.getBankNumber());
		assertEquals("Lead", exi.getItem(3).getName());
		find(f, 1, "Change to HD-1 Bank").doClick(0);
		assertFalse(list.getItem(1) instanceof ExiBank);
		// The first undo reverses the change back to HD-1, the second the change to EXi; redo then
		// returns the same EXi instance.
		f.undo.undo();
		assertSame(exi, list.getItem(1));
		f.undo.undo();
		assertSame(hd1, list.getItem(1));
		f.undo.redo();
		assertSame(exi, list.getItem(1));
	}

	@Test
	public void addAMissingKindOrBank()
	{
		Vector<Object> kinds = new Vector<>(Arrays.asList(DataBank.KINDS));
		kinds.remove("Combis");
		// A document made without the combis kind, so the popup offers to add it.
		Fixture f = new Fixture(new DataBank(null, FileFormat.KRONOS_PCG, kinds));
		find(f, 0, "Add Combis").doClick(0);
		assertTrue(f.bank.getItem(1) instanceof CombiList);
		ProgramList list = f.bank.getProgramBanks();
		// U-B is removed directly, outside any edit, so undo cannot bring it back; U-A is still
		// there, so no entry offers it.
		list.remove(list.getBank(U_B).getPosition());
		assertNull(find(f, 0, "Add Bank U-A"));
		find(f, 0, "Add Bank U-B").doClick(0);
		assertEquals(U_B, list.getItem(7).getBankNumber());
		// The first undo takes out the added U-B bank, the second the added combis.
		f.undo.undo();
		assertNull(list.getBank(U_B));
		f.undo.undo();
		assertFalse(f.bank.hasCombis());
	}

	@Test
	public void drumPatternsRenumberAndAdd()
	{
		Fixture f = new Fixture();
		f.show(TableType.DRUM_PATTERNS_TABLE);
		DrumPatternBank patterns = f.bank.getDrumPatterns();
		patterns.getItem(0).setNumber(40);
		Slot track = f.bank.getProgramBanks().getItem(0).getItem(0).getItem(2);
		// A track slot points at pattern number 40, the number just given to the first pattern.
		track.point(Slot.DRUM_PATTERN, 0, 40);
		// After Renumber the first pattern gets number 0 from its position, and the slot follows
		// to index 0.
		find(f, 3, "Renumber").doClick(0);
		assertEquals(0, patterns.getItem(0).getNumber());
		assertEquals(0, track.getIndex());
		// Adding from row 3 inserts at position 4; with numbers 0 to 15 taken, addPattern's search
		// restarts on each match and settles on 16.
		find(f, 3, "Add Drum Pattern").doClick(0);
		assertEquals(17, patterns.getCount());
		assertEquals(16, patterns.getItem(4).getNumber());
		f.undo.undo();
		assertEquals(16, patterns.getCount());
		// The second undo restores number 40 on both the pattern and the slot.
		f.undo.undo();
		assertEquals(40, patterns.getItem(0).getNumber());
		assertEquals(40, track.getIndex());
	}

	@Test
	public void renameNamesAnItemAndTradesPlacesWithTheOneInTheBankAndSectionChosen()
	{
		Fixture f = new Fixture();
		ProgramList list = f.bank.getProgramBanks();
		ProgramPatch item = list.getItem(0).getItem(3), other = list.getItem(1).getItem(35);
		other.setName("Bass");
		Slot slot = timbre(f, 0);
		slot.point(Slot.PROGRAM, 0, 3);
		// Renaming to bank 0, section 0 keeps the item in its place and changes only the name.
		References.post(item, Ops.rename(item, "Lead", 0, 0));
		assertEquals("Lead", item.getName());
		// Choosing bank 1, section 2 makes the item trade places with bank 1's item 35: each
		// object takes the other's name, and the slot pointing at the old place now points at bank
		// 1, index 35.
		References.post(item, Ops.rename(item, "Pad", 1, 2));
		assertEquals("Pad", other.getName());
		assertEquals("Bass", item.getName());
		assertTrue(slot.pointsAt(Slot.PROGRAM, 1, 35));
		f.undo.undo();
		assertEquals("Lead", item.getName());
		assertEquals("Bass", other.getName());
		assertTrue(slot.pointsAt(Slot.PROGRAM, 0, 3));
		f.undo.undo();
		// The second undo returns the first name, the one a new program starts with.
		assertEquals("Init Program", item.getName());
	}

	@Test
	public void dialogsCarryTheirHelpIds() throws Exception
	{
		Fixture f = new Fixture();
		f.main.setVisible(true);
		AddDrumPatternDialog dialog = new AddDrumPatternDialog(f.frame, DrumPatternBank.MAX);
		assertEquals("AddDrumPatternEvents", CSH.getHelpIDString(dialog.getRootPane()));
		JDialog[] save = new JDialog[1];
		// The overridden showSaveDialog keeps the chooser's dialog without showing it and returns
		// CANCEL_OPTION, so the test never blocks on a modal window.
		new FileSelection()
		{
			@Override
			public int showSaveDialog(Component parent)
			{
				save[0] = createDialog(parent);
				return CANCEL_OPTION;
			}
		}.showSaveDialog(f.frame, "Save", null, null, FileFormat.KRONOS_PCG, "FileSave");
		assertEquals("FileSave", CSH.getHelpIDString(save[0].getRootPane()));
		// The help set is loaded from the class path, and each id the dialogs carry must be a
		// valid id in its combined map.
		HelpSet help = new HelpSet(null, HelpSet.findHelpSet(getClass().getClassLoader(), "help/Kronos.hs"));
		for (String id : new String[] { "AddDrumPatternEvents", "EditRename", "FileSave" })
			assertTrue(id, help.getCombinedMap().isValidID(id, help));
		save[0].dispose();
		dialog.dispose();
		f.main.dispose();
	}
}
