package common.view;

import javax.swing.tree.TreePath;
import javax.swing.undo.UndoableEditSupport;

/** What an UndoAction needs of a view: where its edits go and its selection */
public interface Editor
{
	/** The support the view's edits are posted to */
	UndoableEditSupport getUndoSupport();

	/** The selected paths */
	TreePath[] getSelectionPaths();

	/** Select the paths */
	void setSelectionPaths(TreePath[] paths);
}
