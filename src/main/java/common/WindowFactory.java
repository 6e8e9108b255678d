package common;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.undo.UndoableEditSupport;

import common.view.AbstractDataBank;
import common.view.ListView;
import common.view.TreeView;

/** Builds the views of a document window */
public abstract class WindowFactory
{
	protected final DocumentFrame view;
	protected final AbstractDataBank dataBank;
	protected final HelpSet helpSet;
	protected final HelpBroker helpBroker;
	protected final UndoableEditSupport editSupport;
	protected TreeView treeView;
	protected ListView listView;

	/** A factory for a window on a document */
	protected WindowFactory(DocumentFrame view, AbstractDataBank dataBank, HelpSet helpSet, HelpBroker helpBroker, UndoableEditSupport editSupport)
	{
		this.view = view;
		this.dataBank = dataBank;
		this.helpSet = helpSet;
		this.helpBroker = helpBroker;
		this.editSupport = editSupport;
	}

	/** Build the tree */
	public abstract TreeView createTreeView();

	/** Build the table */
	public abstract ListView createListView();
}
