package common.edit;

import java.util.Comparator;

import common.model.PatchSource;

/** Sorts a collection by name (key 0) or category (key 1) */
public final class SortEdit extends OrderEdit
{
	private final int key;

	public SortEdit(PatchSource collection, int key)
	{
		super(collection, null);
		this.key = key;
	}

	/** The first redo sorts and keeps the order; a later one puts that order back */
	@Override
	public void redo()
	{
		if (order == null)
			order = collection.sortOrder(key == 0
				? Comparator.comparing(PatchSource::getName, String.CASE_INSENSITIVE_ORDER)
				: Comparator.comparingInt(PatchSource::getCategory));
		super.redo();
	}
}
