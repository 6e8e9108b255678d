package fenroTec.table;

import java.awt.Component;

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
		if (!DragState.isValidOver((Component)((KronosTree)editor).owner.listView))
			cleanUp(References.items(DragState.getDragged()).toArray(new PatchSource[0]));
	}

	/** Initialise the moved items */
	void cleanUp(PatchSource[] items)
	{
		compoundEdit.addEdit(TableAction.initialise(items));
	}
}
