package common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyVetoException;
import java.io.File;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.undo.UndoableEditSupport;

import common.view.AbstractDataBank;
import common.view.ListView;
import common.view.TreeView;

/** A document window: the document as a tree (left) and as a table (right) with its bank list above */
public abstract class DocumentFrame extends JInternalFrame implements FocusListener
{
	public AbstractDataBank dataBank;
	public final HelpSet helpSet;
	public final HelpBroker helpBroker;
	public final UndoableEditSupport editSupport;
	public TreeView treeView;
	public ListView listView;
	/** True while the document has no file chosen by the user */
	public boolean untitled;
	private final JDesktopPane desktop;
	private final JComboBox<BankItem> bankCombo = new JComboBox<>();
	private final JScrollPane tableScroll = new JScrollPane();

	/**
	 * A window on a document, shown in the desktop and listed in the windows. Every edit posted to
	 * the edit support refreshes the tree and the title.
	 */
	protected DocumentFrame(AbstractDataBank dataBank, WindowUtils windows, UndoableEditSupport editSupport, JDesktopPane desktop, HelpSet helpSet, HelpBroker helpBroker, boolean helpEnabled, boolean macro, boolean renderer, boolean windowUnder)
	{
		super("", true, true, true, true);
		this.dataBank = dataBank;
		this.editSupport = editSupport;
		this.desktop = desktop;
		this.helpSet = helpSet;
		this.helpBroker = helpBroker;
		dataBank.setEditSupport(editSupport);
		if (dataBank.getFile() == null)
		{
			dataBank.setFile(new File(createFileName()));
			untitled = true;
		}
		treeView = createController().createTreeView();
		showListView();
		editSupport.addUndoableEditListener(e ->
		{
			treeView.refresh();
			setTitle(getDisplayName());
		});
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(bankCombo, BorderLayout.NORTH);
		tablePanel.add(tableScroll, BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(treeView), tablePanel);
		split.setDividerLocation(250);
		getContentPane().add(split);
		setTitle(getDisplayName());
		if (helpEnabled)
			helpBroker.enableHelpKey(getRootPane(), "Overview", helpSet);
		windows.frames.add(this);
		addInternalFrameListener(new InternalFrameAdapter()
		{
			@Override
			public void internalFrameClosed(InternalFrameEvent event)
			{
				windows.frames.remove(DocumentFrame.this);
			}
		});
		int offset = 20 * desktop.getAllFrames().length;
		setBounds(offset, offset, 900, 500);
		desktop.add(this);
		setVisible(true);
		focusGained(null);
	}

	/** Make the table over the document, with the bank list following it */
	private void showListView()
	{
		listView = createController().createListView();
		listView.getDataModel().addTableModelListener(e -> fillBankCombo());
		tableScroll.setViewportView((Component)listView);
		fillBankCombo();
	}

	private void fillBankCombo()
	{
		// The row count drops the table back to the whole document when the bank it shows is gone.
		listView.getDataModel().getRowCount();
		bankCombo.removeAllItems();
		listView.fillBankList(bankCombo);
	}

	/** The main window this window lives in */
	public MainFrame getMainFrame()
	{
		return (MainFrame)SwingUtilities.getAncestorOfClass(MainFrame.class, desktop);
	}

	/** The desktop that holds this window */
	public JDesktopPane getGroup()
	{
		return desktop;
	}

	/** Show the document anew: tree, table (and so the bank list) and title */
	public void refreshViews()
	{
		// A conversion gives the window a new document; the table is made anew over it.
		if (listView.getDataModel().dataBank != dataBank)
			showListView();
		treeView.refresh();
		listView.getDataModel().fireTableDataChanged();
		setTitle(getDisplayName());
	}

	/** A view that gets the focus makes this the selected window */
	@Override
	public void focusGained(FocusEvent event)
	{
		try
		{
			setSelected(true);
		}
		catch (PropertyVetoException e)
		{
			ErrorLog.log("Window not selected", e);
		}
	}

	@Override
	public void focusLost(FocusEvent event)
	{
	}

	/** Make the factory of the views */
	public abstract WindowFactory createController();

	/** The name shown as the title */
	public abstract String getDisplayName();

	/** The document's name, with the full path if asked for */
	public abstract String getPathText(boolean full);

	/** A new numbered file name for a document without a file */
	public abstract String createFileName();

	public abstract boolean isSynthesizer();

	public abstract boolean isSynthesizerAlias();

	public abstract boolean isLibrary();

	/** Read a file into the document */
	public abstract void loadFile(Component parentComponent, File file);

	/** Write the document, asking for a file first when saveAs or untitled; true when written */
	public abstract boolean saveFile(boolean saveAs);
}
