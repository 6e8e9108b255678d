/*
 * Drives the table of a Fixture window the way a user would. It uses double-clicks placed at a
 * row's y position, header clicks, popup entries found by their text, actions bound to keys, and
 * direct setValueAt calls. After each step it checks which table type is shown, the model's items
 * and the slots pointing at them. Most tests then undo through the fixture's UndoManager to show
 * that each gesture posted its edits and that sorts, moves and deletions carry the slots back. The
 * last test builds a DataTableModel with no window to check how the table groups follow the kinds
 * and banks present.
 */
package fenroTec.table;

import static fenroTec.model.program.ProgramBankType.U_A;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.*;
import javax.swing.undo.UndoableEditSupport;

import org.junit.Test;

import common.FileFormat;
import common.FindCriteria;
import common.model.PatchSource;
import common.model.TableType;
import fenroTec.DataBank;
import fenroTec.model.Slot;
import fenroTec.model.combi.CombiBankType;
import fenroTec.model.program.ProgramBank;

/** Browse, edit, sort, find, initialise/insert/delete; and the table groups */
public class TableTest
{
	/**
	 * JUnit creates a new instance for each test method, so every test starts with a fresh
	 * untitled document of every kind.
	 */
	final Fixture f = new Fixture();
	final ProgramBank ua = f.bank.getProgramBank(U_A);

	TableType type()
	{
		return f.table.model.getTableType();
	}

	/**
	 * The y coordinate row * rowHeight + 2 lands two pixels inside the row; with a row height of
	 * 16, row 6 gives y 98. Click count 2 makes it a double-click, and alt adds ALT_DOWN_MASK,
	 * which the browse test shows goes back up one level.
	 */
	void click(int row, boolean alt)
	{
		f.table.mouseClicked(new MouseEvent(f.table, MouseEvent.MOUSE_CLICKED, 0, alt ? InputEvent.ALT_DOWN_MASK : 0, 5, row * f.table.getRowHeight() + 2, 2, false));
	}

	static Component item(JComponent menu, String text)
	{
		// For a JMenu the entries are its menu components, not its children. Only direct entries
		// are searched, and null means no entry carries that text.
		for (Component c : menu instanceof JMenu ? ((JMenu)menu).getMenuComponents() : menu.getComponents())
			if (c instanceof JMenuItem && ((JMenuItem)c).getText().equals(text))
				return c;
		return null;
	}

	/** A click on the header of a column */
	void header(int column)
	{
		// The click lands one pixel inside the column's left edge, taken from the cell rectangle
		// of row 0, at y 2 within the header.
		f.table.sortOnHeaderClick(new MouseEvent(f.table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, f.table.getCellRect(0, column, true).x + 1, 2, 1, false));
	}

	void name(PatchSource bank, String... names)
	{
		// Names the first items of the bank in order, leaving the rest as they were.
		for (int i = 0; i < names.length; i++)
			bank.getItem(i).setName(names[i]);
	}

	Slot timbre()
	{
		// This is timbre 0 of the first combi in bank I-A.
		return f.bank.getCombiBank(CombiBankType.I_A).getItem(0).getItem(0);
	}

	@Test
	public void browseByDoubleClickShowEntriesAndBankCombo()
	{
		// The bank combo is the first component of the panel that holds the table's scroll pane.
		JPanel panel = (JPanel)SwingUtilities.getAncestorOfClass(JScrollPane.class, f.table).getParent();
		JComboBox<?> combo = (JComboBox<?>)panel.getComponent(0);
		// Row 0 of the whole-document table opens the list of program banks, and row 6 there opens
		// bank U-A, whose range the combo then shows.
		click(0, false);
		assertEquals(TableType.PROGRAM_ALL_BANKS_TABLE, type());
		click(6, false);
		assertEquals(TableType.PROGRAM_BANK_U_A_TABLE, type());
		assertEquals("Program Bank U-A (000-127)", combo.getItemAt(0).toString());
		// A plain double-click on a program row keeps the table. An alt double-click goes up one
		// level each time: first to the bank list, then to the whole-document table, where the
		// combo is empty.
		click(3, false);
		assertEquals(TableType.PROGRAM_BANK_U_A_TABLE, type());
		click(3, true);
		assertEquals(TableType.PROGRAM_ALL_BANKS_TABLE, type());
		click(0, true);
		assertEquals(TableType.ALL_DATA_TABLE, type());
		assertEquals(0, combo.getItemCount());
		// Row 4 of the whole-document table opens the drum patterns, numbered 000-015.
		click(4, false);
		assertEquals("Drum Patterns (000-015)", combo.getItemAt(0).toString());

		f.table.clearSelection();
		// The last argument marks the press as a popup trigger. The Show submenus are then taken
		// from the popup made with no row selected.
		JPopupMenu popup = f.table.createPopupMenu(new MouseEvent(f.table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 2, 1, true));
		((JMenuItem)item((JMenu)item(popup, "Show Combis"), "Combi Bank U-B")).doClick();
		assertEquals(TableType.COMBI_BANK_U_B_TABLE, type());
		assertEquals("Combi Bank U-B (000-127)", combo.getItemAt(0).toString());
		((JMenuItem)item(popup, "Show Set Lists")).doClick();
		assertEquals(TableType.SET_LISTS_TABLE, type());
		// a table with no rows still names the class of a column
		assertEquals(Object.class, new Fixture(new DataBank(null, FileFormat.KRONOS_PCG, new Vector<>())).table.getColumnClass(0));
	}

	@Test
	public void editCellsUndoably()
	{
		DataTableModel m = f.show(TableType.PROGRAM_BANK_U_A_TABLE);
		// Column 3 holds the name, 1 the category and 2 the sub-category, and the last two are set
		// through their display strings.
		m.setValueAt("Grand", 1, 3);
		m.setValueAt("Category 03", 1, 1);
		m.setValueAt("Sub 03.2", 1, 2);
		assertEquals(Arrays.asList("Grand", "Category 03", "Sub 03.2"), Arrays.asList(m.getValueAt(1, 3), m.getValueAt(1, 1), m.getValueAt(1, 2)));
		f.table.changeSelection(1, 2, false, false);
		// After row 1 is selected, the sub-category editor offers the entries of that row's
		// category 03, starting with Sub 03.0.
		JComboBox<?> sub = (JComboBox<?>)((DefaultCellEditor)f.table.getColumnModel().getColumn(2).getCellEditor()).getComponent();
		assertEquals("Sub 03.0", sub.getItemAt(0));
		f.show(TableType.COMBI_BANK_U_G_TABLE).setValueAt("Category 13", 0, 1);
		assertEquals(13, f.bank.getCombiBank(CombiBankType.U_G).getItem(0).getCategory());
		f.show(TableType.DRUM_KIT_INT_TABLE).setValueAt("Kit", 0, 1);
		assertEquals("Kit", f.bank.getDrumKitBanks().getItem(0).getItem(0).getName());
		// Five undos leave nothing to undo. So the three U-A edits, the combi category and the kit
		// name posted no more than five edits, and undoing them restored the program.
		for (int i = 0; i < 5; i++)
			f.undo.undo();
		assertEquals("Init Program", ua.getItem(1).getName());
		assertEquals(0, ua.getItem(1).getCategory() + ua.getItem(1).getSubCategory());
		assertFalse(f.undo.canUndo());
	}

	@Test
	public void sortByHeaderAndPopupUndoneAtOnceSlotsFollowing()
	{
		f.show(TableType.PROGRAM_BANK_U_A_TABLE);
		// Timbre points at position 1 (alpha) and the set list entry at position 0 (Charlie).
		name(ua, "Charlie", "alpha", "Bravo");
		timbre().point(Slot.PROGRAM, U_A.ordinal(), 1);
		Slot entry = f.bank.getSetLists().getItem(0).getItem(0);
		entry.point(Slot.PROGRAM, U_A.ordinal(), 0);
		// A click on the name header sorts without regard to case, so alpha, Bravo, Charlie lead
		// the bank ahead of the Init Program items. Moving alpha from 1 to 0 takes the timbre to
		// 0, and moving Charlie from 0 to 2 takes the entry to 2.
		header(3);
		assertEquals("alpha Bravo Charlie", ua.getItem(0) + " " + ua.getItem(1) + " " + ua.getItem(2));
		assertEquals(0, timbre().getIndex());
		assertEquals(2, entry.getIndex());
		// One undo reverses the whole sort, the slots included.
		f.undo.undo();
		assertEquals("Charlie", ua.getItem(0).getName());
		assertEquals(1, timbre().getIndex());
		assertEquals(0, entry.getIndex());

		// Only Charlie has category 5 while the rest stay at 0, so the category sort puts Charlie
		// last at 127 and the entry follows it there.
		ua.getItem(0).setCategory(5);
		new SortByCategoryAction(f.table).actionPerformed(null);
		assertEquals("Charlie", ua.getItem(127).getName());
		assertEquals(127, entry.getIndex());

		f.show(TableType.SET_LISTS_TABLE);
		name(f.bank.getSetLists(), "Zed Set", "Alpha Set", "Mid Set");
		// Column 1 is the set list name. Zed Set sorts after every other set list and lands at
		// 127.
		header(1);
		assertEquals("Alpha Set", f.bank.getSetLists().getItem(0).getName());
		assertEquals("Zed Set", f.bank.getSetLists().getItem(127).getName());
		// After the undo, the Sort by Name action gives the same order as the header. Its own undo
		// returns Zed Set to position 0.
		f.undo.undo();
		new SortByNameAction(f.table).actionPerformed(null);
		assertEquals("Zed Set", f.bank.getSetLists().getItem(127).getName());
		f.undo.undo();
		assertEquals("Zed Set", f.bank.getSetLists().getItem(0).getName());
		f.show(TableType.PROGRAM_ALL_BANKS_TABLE);
		// A header click on the bank list must not throw; nothing else is checked.
		header(0);
	}

	@Test
	public void sortDrumPatternsRenumbersThemFirstSlotsFollowing()
	{
		f.show(TableType.DRUM_PATTERNS_TABLE);
		PatchSource zed = f.bank.getDrumPatterns().getItem(0);
		zed.setName("Zed");
		// Zed keeps number 40, and the track points at that number.
		zed.setNumber(40);
		Slot track = ua.getItem(0).getItem(2);
		track.point(Slot.DRUM_PATTERN, 0, 40);
		// Sorting by name puts Zed last of the 16 patterns. Whatever index the track holds
		// afterwards, find must still resolve it to Zed.
		header(1);
		assertSame(zed, f.bank.getDrumPatterns().getItem(15));
		assertSame(zed, f.bank.find(Slot.DRUM_PATTERN, 0, track.getIndex()));
		// Undo returns Zed to position 0 with number 40, and the track back to 40.
		f.undo.undo();
		assertSame(zed, f.bank.getDrumPatterns().getItem(0));
		assertEquals(40, track.getIndex());
		assertEquals(40, zed.getNumber());
	}

	@Test
	public void findNextNameOrCategory()
	{
		DataTableModel m = f.show(TableType.PROGRAM_BANK_U_A_TABLE);
		ua.getItem(2).setName("Bright Piano");
		ua.getItem(5).setName("piano pad");
		ua.getItem(4).setCategory(3);
		// FindCriteria holds one shared search text. findNextName searches the rows after the
		// given one without regard to case, so "piano pad" matches, and it returns -1 when no
		// later row matches.
		FindCriteria.setText("Piano");
		assertEquals(2, m.findNextName(-1));
		assertEquals(5, m.findNextName(2));
		assertEquals(-1, m.findNextName(5));
		FindCriteria.setText("3");
		assertEquals(4, m.findNextCategory(-1));
		assertEquals(-1, m.findNextCategory(4));
		// The whole-document table finds no name.
		assertEquals(-1, f.show(TableType.ALL_DATA_TABLE).findNextName(-1));
	}

	@Test
	public void initialiseInsertDeleteItemsBanksAndKinds()
	{
		f.show(TableType.PROGRAM_BANK_U_A_TABLE);
		name(ua, "A", "B", "C", "D");
		// The timbre points at C, at position 2.
		timbre().point(Slot.PROGRAM, U_A.ordinal(), 2);
		// Delete and Insert are found through the table's key bindings, the same actions the keys
		// run.
		Action delete = f.table.getActionMap().get(f.table.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)));
		Action insert = f.table.getActionMap().get(f.table.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0)));
		f.table.changeSelection(1, 0, false, false);
		// Deleting B shifts C to 1 and leaves Init Program at 127, and the timbre follows C to 1.
		delete.actionPerformed(null);
		assertEquals("C Init Program", ua.getItem(1) + " " + ua.getItem(127));
		assertEquals(1, timbre().getIndex());
		f.table.changeSelection(1, 0, false, false);
		// Inserting at row 1 puts Init Program there and pushes C to 2, and the timbre follows.
		insert.actionPerformed(null);
		assertEquals("Init Program C", ua.getItem(1) + " " + ua.getItem(2));
		assertEquals(2, timbre().getIndex());
		f.table.changeSelection(0, 0, false, false);
		JPopupMenu popup = f.table.createPopupMenu(new MouseEvent(f.table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 2, 1, true));
		((JMenuItem)item(popup, "Initialise")).doClick();
		assertEquals("Init Program", ua.getItem(0).getName());
		// Three undos reverse Initialise, Insert and Delete, newest first.
		f.undo.undo();
		f.undo.undo();
		f.undo.undo();
		assertEquals("A B C", ua.getItem(0) + " " + ua.getItem(1) + " " + ua.getItem(2));

		f.show(TableType.PROGRAM_ALL_BANKS_TABLE);
		// Row 6 of the bank list is U-A, so deleting it leaves no bank of that number.
		f.table.changeSelection(6, 0, false, false);
		delete.actionPerformed(null);
		assertNull(f.bank.getProgramBank(U_A));
		f.table.changeSelection(6, 0, false, false);
		insert.actionPerformed(null);
		assertEquals(20, f.bank.getProgramBanks().getCount());
		f.show(TableType.ALL_DATA_TABLE);
		// Row 5 of the whole-document table is the set lists kind. Deleting the row removes the
		// kind, and undo restores it.
		f.table.changeSelection(5, 0, false, false);
		delete.actionPerformed(null);
		assertFalse(f.bank.hasSetLists());
		f.undo.undo();
		assertTrue(f.bank.hasSetLists());
	}

	@Test
	public void tableGroupsFollowTheKindsAndBanksPresent()
	{
		// Four kinds are given, but Global Data gets no group, so the groups are the
		// whole-document table, combis, drum patterns and set lists.
		DataBank doc = new DataBank(null, FileFormat.KRONOS_PCG, new Vector<>(Arrays.asList("Combis", "Drum Patterns", "Set Lists", "Global Data")));
		DataTableModel m = new DataTableModel(doc, new UndoableEditSupport());
		TableType[][] groups = m.getTableGroups();
		assertEquals(4, groups.length);
		assertArrayEquals(new TableType[] { TableType.ALL_DATA_TABLE }, groups[0]);
		// The combi group is the bank list followed by its banks, 15 tables in all, with U-A at
		// index 8.
		assertEquals(15, groups[1].length);
		assertEquals(TableType.COMBI_ALL_BANKS_TABLE, groups[1][0]);
		assertEquals(TableType.COMBI_BANK_U_A_TABLE, groups[1][8]);
		assertArrayEquals(new TableType[] { TableType.DRUM_PATTERNS_TABLE }, groups[2]);
		assertArrayEquals(new TableType[] { TableType.SET_LISTS_TABLE }, groups[3]);
		m.setTableType(TableType.COMBI_BANK_I_A_TABLE);
		// Removing combi bank 0 while its table is shown drops that table from the group. The
		// model then falls back to the whole-document table, with one row per kind.
		doc.getCombiBanks().remove(0);
		assertEquals(TableType.COMBI_BANK_I_B_TABLE, m.getTableGroups()[1][1]);
		assertEquals(4, m.getRowCount());
		assertEquals(TableType.ALL_DATA_TABLE, m.getTableType());
	}
}
