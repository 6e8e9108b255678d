package fenroTec.table;

import java.awt.Component;
import java.util.List;

import common.DragState;
import common.model.PatchSource;
import common.view.Editor;
import common.view.UndoAction;
import fenroTec.references.References;

/** After a move out of the tree: the moved items are initialised, undoably */
class PatchExportDoneAction extends UndoAction
{
	PatchExportDoneAction(KronosTree tree, String branch)
	{
		super(tree);
	}

	/** Clean up what was dragged, unless a drop on the document's own table moved it there */
	@Override
	protected final void doAction(Editor editor)
	{
		KronosTree tree = (KronosTree)editor;
		if (!DragState.isValidOver((Component)tree.owner.listView))
		{
			// The items pasted onto keep what they got.
			List<PatchSource> moved = References.items(DragState.getDragged());
			moved.removeAll(tree.pasted);
			cleanUp(moved.toArray(new PatchSource[0]));
		}
	}

	/** Initialise the moved items */
	void cleanUp(PatchSource[] items)
	{
		compoundEdit.addEdit(TableAction.initialise(items));
	}
}
