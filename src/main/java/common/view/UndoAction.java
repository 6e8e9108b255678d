package common.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.tree.TreePath;

import common.edit.Edit;
import common.edit.EditGroup;

/**
 * An action of a view done as one undoable group: doAction adds its edits to compoundEdit, and
 * the group, when it holds an edit, is posted to the view's support. Undo and redo select
 * selectionPaths again.
 */
public abstract class UndoAction extends AbstractAction
{
	private final Editor editor;
	protected EditGroup compoundEdit;
	protected TreePath[] selectionPaths;

	protected UndoAction(Editor editor)
	{
		this.editor = editor;
	}

	/** Do the action, adding its edits to compoundEdit */
	protected abstract void doAction(Editor editor);

	@Override
	public void actionPerformed(ActionEvent event)
	{
		SelectionGroup group = new SelectionGroup();
		compoundEdit = group;
		selectionPaths = editor.getSelectionPaths();
		doAction(editor);
		group.paths = selectionPaths;
		group.end();
		if (group.hasEdits())
			editor.getUndoSupport().postEdit(group);
	}

	/** Apply an edit and add it to the group */
	protected void addEdit(Edit edit)
	{
		edit.redo();
		compoundEdit.addEdit(edit);
	}

	/** The group of an action: selects the action's paths after undo and redo */
	private final class SelectionGroup extends EditGroup
	{
		private TreePath[] paths;

		SelectionGroup()
		{
			super(null);
		}

		@Override
		public void undo()
		{
			super.undo();
			editor.setSelectionPaths(paths);
		}

		@Override
		public void redo()
		{
			super.redo();
			editor.setSelectionPaths(paths);
		}
	}
}
