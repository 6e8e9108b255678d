package fenroTec.table;

import common.view.AbstractDataBank;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.undo.UndoableEditSupport;

/** The Action Factory for Kronos Views */
public final class KronosWindowFactory extends common.WindowFactory
{
	/** A constructor for a View, remembers the source and actions */
	public KronosWindowFactory(common.DocumentFrame view, AbstractDataBank dataBank, HelpSet helpSet, HelpBroker helpBroker, UndoableEditSupport editSupport)
	{
		super(view, dataBank, helpSet, helpBroker, editSupport);
	}
	
	/** Initialize the tree widget */ 
	@Override
	public final common.view.TreeView createTreeView()
	{
		// The view is both the focus listener and the owner. dataBank must be a
		// fenroTec.DataBank, or the cast throws ClassCastException.
		treeView = new KronosTree((fenroTec.DataBank)dataBank, editSupport, view, view);
		return(treeView);
	}	
		
	/** Initialize the table widget */ 
	@Override
	public final common.view.ListView createListView()
	{
		// The table uses the same cast and arguments as the tree does.
		listView = new FactoryTable((fenroTec.DataBank)dataBank, editSupport, view, view);	
	    return(listView);
	}
}
