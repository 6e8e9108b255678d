/*
 * Redo inserts the item at a fixed index and undo removes whatever is at that index; RemoveEdit
 * swaps the two calls to undo a removal.
 */
package common.edit;

import common.model.PatchCollection;
import common.model.PatchSource;

/** Inserts an item into a collection; undo takes it out again */
public class InsertEdit extends Edit
{
	private final PatchCollection<PatchSource> collection;
	private final PatchSource item;
	private final int index;

	@SuppressWarnings("unchecked")
	public InsertEdit(PatchCollection<?> collection, PatchSource item, int index)
	{
		this.collection = (PatchCollection<PatchSource>)collection;
		this.item = item;
		this.index = index;
	}

	@Override
	public void redo()
	{
		collection.insert(item, index);
	}

	@Override
	public void undo()
	{
		// This relies on undos running in reverse order, so the inserted item still sits at this
		// index.
		collection.remove(index);
	}
}
