/*
 * An undoable action that stores the tree's current selection paths and adds an edit, built by
 * KronosTree.createEdit for the given editor, to the base class's compound edit.
 */
package fenroTec.table;

/** Undo/Action for selecting patches */

final class SelectionUndoAction extends common.view.UndoAction
{
	private KronosTree tree;

	/** The constructor */
	SelectionUndoAction(KronosTree tree)
	{
	    super(tree);
		this.tree = tree;
	}

	/** Do the action */
	@Override
	protected final void doAction(common.view.Editor editor)
	{
		selectionPaths = tree.getSelectionPaths();
		common.edit.PatchEdit edit = KronosTree.createEdit(editor);
		compoundEdit.addEdit(edit);
	}
}
