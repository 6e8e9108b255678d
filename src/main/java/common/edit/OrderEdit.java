package common.edit;

import common.model.PatchCollection;
import common.model.PatchSource;

/** Puts the items of a collection in a new order; undo puts the old order back */
public class OrderEdit extends Edit
{
	protected final PatchCollection<?> collection;
	protected int[] order;

	/** The item at new position i is the one that was at order[i] */
	public OrderEdit(PatchSource collection, int[] order)
	{
		this.collection = (PatchCollection<?>)collection;
		this.order = order;
	}

	/** The permutation: the item at new position i was at getSortOrder()[i] */
	public int[] getSortOrder()
	{
		return order;
	}

	@Override
	public void redo()
	{
		collection.reorder(order);
	}

	@Override
	public void undo()
	{
		int[] inverse = new int[order.length];
		for (int i = 0; i < order.length; i++)
			inverse[order[i]] = i;
		collection.reorder(inverse);
	}
}
