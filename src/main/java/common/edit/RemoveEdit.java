package common.edit;

import common.model.PatchCollection;

/** Takes the item at an index out of a collection; undo puts it back */
public final class RemoveEdit extends Edit
{
	private final InsertEdit insert;

	public RemoveEdit(PatchCollection<?> collection, int index)
	{
		insert = new InsertEdit(collection, collection.getItem(index), index);
	}

	@Override
	public void redo()
	{
		insert.undo();
	}

	@Override
	public void undo()
	{
		insert.redo();
	}
}
