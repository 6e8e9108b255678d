package common.edit;

import javax.swing.undo.AbstractUndoableEdit;

/** An undoable change: redo applies it, undo puts it back */
public abstract class Edit extends AbstractUndoableEdit
{
	/** Apply the change */
	@Override
	public abstract void redo();

	/** Put the change back */
	@Override
	public abstract void undo();

	@Override
	public boolean canUndo()
	{
		return true;
	}

	@Override
	public boolean canRedo()
	{
		return true;
	}
}
