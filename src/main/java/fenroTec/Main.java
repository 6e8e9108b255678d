package fenroTec;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;
import java.util.function.Consumer;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.help.HelpBroker;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEditSupport;

import common.DocumentFrame;
import common.ErrorLog;
import common.FileFormat;
import common.MainFrame;
import common.WindowUtils;
import common.table.BaseTable;
import fenroTec.table.KronosDocumentFrame;
import fenroTec.table.KronosFileChooser;
import fenroTec.table.KronosFileOpenChooser;

/** Starts the editor: the main window with its menus, and a document window for each file named */
public final class Main
{
	private final MainFrame frame = new MainFrame(WindowUtils.getAppTitle());
	private HelpSet helpSet;
	private HelpBroker helpBroker;

	private Main()
	{
		try
		{
			ClassLoader loader = Main.class.getClassLoader();
			helpSet = new HelpSet(loader, HelpSet.findHelpSet(loader, "help/Kronos.hs"));
			helpBroker = helpSet.createHelpBroker();
			WindowUtils.setHelpBroker(helpBroker);
		}
		catch (HelpSetException e)
		{
			ErrorLog.log("No help", e);
		}
		JMenu file = new JMenu("File");
		file.add(item("New", KeyEvent.VK_N, e -> newDocument(null, FileFormat.KRONOS_PCG)));
		file.add(item("Open...", KeyEvent.VK_O, e -> open()));
		file.add(item("New As...", KeyEvent.VK_UNDEFINED, e -> newAs()));
		file.add(item("Save", KeyEvent.VK_S, onSelected(document -> document.saveFile(false))));
		file.add(item("Save As...", KeyEvent.VK_UNDEFINED, onSelected(document -> document.saveFile(true))));
		file.addSeparator();
		file.add(item("Exit", KeyEvent.VK_UNDEFINED, e -> System.exit(0)));
		JMenu edit = new JMenu("Edit");
		edit.add(item("Undo", KeyEvent.VK_Z, onSelected(document -> undo(document, true))));
		edit.add(item("Redo", KeyEvent.VK_Y, onSelected(document -> undo(document, false))));
		edit.add(item("Find", KeyEvent.VK_F, onSelected(document -> ((BaseTable)document.listView).find())));
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(file);
		menuBar.add(edit);
		frame.setJMenuBar(menuBar);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	/** A menu item with Ctrl+key as its accelerator (none for VK_UNDEFINED) */
	private static JMenuItem item(String label, int key, ActionListener listener)
	{
		JMenuItem item = new JMenuItem(label);
		if (key != KeyEvent.VK_UNDEFINED)
			item.setAccelerator(KeyStroke.getKeyStroke(key, InputEvent.CTRL_DOWN_MASK));
		item.addActionListener(listener);
		return item;
	}

	/** An action on the selected document window; nothing when none is selected */
	private ActionListener onSelected(Consumer<DocumentFrame> action)
	{
		return e ->
		{
			DocumentFrame document = (DocumentFrame)frame.desktop.getSelectedFrame();
			if (document != null)
				action.accept(document);
		};
	}

	/** Give a new document window its own undo history */
	private DocumentFrame manage(DocumentFrame document)
	{
		UndoManager manager = new UndoManager();
		document.editSupport.addUndoableEditListener(manager);
		document.putClientProperty(UndoManager.class, manager);
		return document;
	}

	/** Undo (or redo) the document's last edit and show the document anew */
	private void undo(DocumentFrame document, boolean undo)
	{
		UndoManager manager = (UndoManager)document.getClientProperty(UndoManager.class);
		if (undo ? !manager.canUndo() : !manager.canRedo())
			return;
		if (undo)
			manager.undo();
		else
			manager.redo();
		document.refreshViews();
	}

	/** A window on a new document holding every kind; untitled when file is null */
	private void newDocument(File file, FileFormat format)
	{
		DataBank dataBank = new DataBank(file, format, new Vector<>(Arrays.asList(DataBank.KINDS)));
		manage(new KronosDocumentFrame(dataBank, frame.windows, new UndoableEditSupport(), frame.desktop, helpSet, helpBroker, helpBroker != null, false, false, false));
	}

	/** Name a new document's file, then open a window on it */
	private void newAs()
	{
		KronosFileChooser chooser = new KronosFileChooser(frame, WindowUtils.getAppTitle() + " - Name the new file", "Folder");
		File file = chooser.choose(null, FileFormat.KRONOS_PCG);
		if (file != null)
			newDocument(file, chooser.getSelectedFormat());
	}

	/** Choose a file and open it */
	private void open()
	{
		KronosFileOpenChooser chooser = new KronosFileOpenChooser(frame, WindowUtils.getAppTitle() + " - Open", "Folder", FileFormat.KRONOS_PCG);
		File file = chooser.choose();
		if (file != null)
			open(file, chooser.getSelectedFormat());
	}

	/** Open a window on a file; when nothing was read (the file did not load), Save asks where to save, so nothing is saved over the file */
	private void open(File file, FileFormat format)
	{
		DocumentFrame document = manage(new KronosDocumentFrame(frame.windows, file, format, new Vector<>(), new UndoableEditSupport(), frame.desktop, helpSet, helpBroker, helpBroker != null, false, false, false));
		document.loadFile(frame, file);
		document.untitled = document.dataBank.getCount() == 0;
	}

	/** Start: each argument is opened as a file; no argument gives one untitled document */
	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() ->
		{
			Main main = new Main();
			for (String arg : args)
				main.open(new File(arg), FileFormat.fromFile(new File(arg)));
			if (args.length == 0)
				main.newDocument(null, FileFormat.KRONOS_PCG);
		});
	}
}
