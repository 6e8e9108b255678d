/*
 * Runs the application end to end: start calls Main's entry point, waits for the event queue, and
 * takes the visible MainFrame; documents reads every internal frame of its desktop as a document
 * frame. The tests check the first window's layout and the numbering of New, save then reopen
 * through Main with a path, and that a file chooser's filter sets both extension and format.
 */
package fenroTec.table;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.*;

import org.junit.Test;

import common.FileFormat;
import common.MainFrame;
import common.model.TableType;
import fenroTec.DataBank;
import fenroTec.Main;

/** Start, New, Open, Save, New As */
public class DocumentTest
{
	/** Runs Main as the README does and gives its main window */
	static MainFrame start(String... args) throws Exception
	{
		Main.main(args);
		// An empty invokeAndWait returns only after events queued before it have run, so windows
		// Main put on the event thread exist by the time frames are searched.
		SwingUtilities.invokeAndWait(() -> {});
		MainFrame main = null;
		// The last visible MainFrame found is returned; null when none is showing.
		for (Frame f : Frame.getFrames())
			if (f instanceof MainFrame && f.isVisible())
				main = (MainFrame)f;
		return main;
	}

	static KronosDocumentFrame[] documents(MainFrame main)
	{
		// The cast fails if the desktop holds any frame that is not a KronosDocumentFrame.
		return Arrays.stream(main.desktop.getAllFrames()).map(f -> (KronosDocumentFrame)f).toArray(KronosDocumentFrame[]::new);
	}

	@Test
	public void startShowsOneUntitledDocumentAndNewAddsOneOfEveryKind() throws Exception
	{
		MainFrame main = start();
		KronosDocumentFrame doc = documents(main)[0];
		assertEquals(1, documents(main).length);
		assertTrue(doc.untitled && doc.getTitle().matches("fenroTec_\\d+\\.pcg.*"));
		JSplitPane split = (JSplitPane)SwingUtilities.getAncestorOfClass(JSplitPane.class, (JTable)doc.listView);
		assertTrue(((JComponent)split.getLeftComponent()).isAncestorOf(doc.treeView));
		JPanel right = (JPanel)split.getRightComponent();
		assertTrue(right.isAncestorOf((JTable)doc.listView));
		assertTrue(((BorderLayout)right.getLayout()).getLayoutComponent(BorderLayout.NORTH) instanceof JComboBox);
		JMenu file = main.getJMenuBar().getMenu(0);
		file.getItem(0).doClick();
		// The new document may come first or second in the desktop's order, so the test takes
		// whichever one is not doc.
		KronosDocumentFrame made = documents(main)[0] == doc ? documents(main)[1] : documents(main)[0];
		// Every digit in the title is kept, so "fenroTec_3.pcg" gives 3 and the new title must
		// start with "fenroTec_4.pcg".
		int n = Integer.parseInt(doc.getTitle().replaceAll("\\D", ""));
		assertTrue(made.getTitle().startsWith("fenroTec_" + (n + 1) + ".pcg"));
		DataBank bank = (DataBank)made.dataBank;
		// A new document holds every kind, 20 program banks whose last U-GG item is an initial
		// program, and 128 set lists.
		assertEquals(DataBank.KINDS.length, bank.getCount());
		assertEquals(20, bank.getProgramBanks().getCount());
		assertEquals("Init Program", bank.getProgramBank(fenroTec.model.program.ProgramBankType.U_GG).getItem(127).getName());
		assertEquals(128, bank.getSetLists().getCount());
		main.dispose();
	}

	@Test
	public void openShowsTheFileAndSaveClearsTheModifiedMark() throws Exception
	{
		Fixture f = new Fixture();
		File file = File.createTempFile("doc", ".pcg");
		file.deleteOnExit();
		// Marked titled with a file set, so saveFile writes there without asking for a name.
		f.frame.untitled = false;
		f.bank.setFile(file);
		// Editing column 3 of the U-A table marks the document modified, shown as " *" after the
		// file name.
		f.show(TableType.PROGRAM_BANK_U_A_TABLE).setValueAt("Grand", 0, 3);
		assertEquals(file.getName() + " *", f.frame.getTitle());
		assertTrue(f.frame.saveFile(false));
		assertEquals(file.getName(), f.frame.getTitle());
		assertFalse(f.bank.isModified());

		// Reopening through Main with the path as argument loads what was saved.
		MainFrame main = start(file.getPath());
		KronosDocumentFrame doc = documents(main)[0];
		assertEquals(file.getName(), doc.getTitle());
		assertFalse(doc.untitled);
		FactoryTable table = (FactoryTable)doc.listView;
		// The first table shows one row per kind.
		assertEquals(DataBank.KINDS.length, table.getRowCount());
		table.model.setTableType(TableType.PROGRAM_BANK_U_A_TABLE);
		assertEquals("Grand", table.getValueAt(0, 3));
		main.dispose();
	}

	@Test
	public void newAsNamesTheFileFirst() throws Exception
	{
		KronosFileSelection chooser = new KronosFileSelection();
		// Filter 2 selects the workspace format; approving appends its ".exw" extension to the
		// bare name "song".
		chooser.setFileFilter(chooser.getChoosableFileFilters()[2]);
		chooser.setSelectedFile(new File(System.getProperty("java.io.tmpdir"), "song"));
		chooser.approveSelection();
		File file = chooser.getSelectedFile();
		assertEquals("song.exw", file.getName());
		assertEquals(FileFormat.KRONOS_WORKSPACE, chooser.getSelectedFormat());
		Fixture f = new Fixture(new DataBank(file, chooser.getSelectedFormat(), new Vector<>(Arrays.asList(DataBank.KINDS))));
		// A document made with a file is not untitled, and its title starts with that file's name.
		assertFalse(f.frame.untitled);
		assertTrue(f.frame.getTitle().startsWith("song.exw"));
		assertEquals(file, f.bank.getFile());
	}
}
