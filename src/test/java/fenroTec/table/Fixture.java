package fenroTec.table;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEditSupport;

import common.FileFormat;
import common.MainFrame;
import common.WindowUtils;
import common.model.TableType;
import fenroTec.DataBank;

/** A main window with one document window, as File > New makes it, and an UndoManager on its edits */
final class Fixture
{
	final MainFrame main = new MainFrame(WindowUtils.getAppTitle());
	final UndoManager undo = new UndoManager();
	final KronosDocumentFrame frame;
	final DataBank bank;
	final FactoryTable table;
	final KronosTree tree;

	/** A new untitled document of every kind */
	Fixture()
	{
		this(new DataBank(null, FileFormat.KRONOS_PCG, new Vector<>(Arrays.asList(DataBank.KINDS))));
	}

	Fixture(DataBank document)
	{
		UndoableEditSupport support = new UndoableEditSupport();
		support.addUndoableEditListener(undo);
		frame = new KronosDocumentFrame(document, main.windows, support, main.desktop, null, null, false, false, false, false);
		bank = document;
		table = (FactoryTable)frame.listView;
		tree = (KronosTree)frame.treeView;
	}

	/** Show a view in the table, as a double-click or a Show entry does */
	DataTableModel show(TableType type)
	{
		DataTableModel model = (DataTableModel)table.model;
		model.setTableType(type);
		return model;
	}
}
