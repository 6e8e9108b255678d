package common.model;

import java.awt.datatransfer.DataFlavor;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/** A node whose children are all of one type */
public abstract class PatchCollection<T extends PatchSource> extends PatchSource
{
	protected PatchCollection(DataFlavor flavor)
	{
		super(flavor, 0);
	}

	/** A collection that is an item too, with dataSize parameter bytes */
	protected PatchCollection(DataFlavor flavor, int dataSize)
	{
		super(flavor, dataSize);
	}

	/** The child at an index */
	@Override
	@SuppressWarnings("unchecked")
	public T getItem(int index)
	{
		return (T)children.get(index);
	}

	/** Add an item at the end */
	public void add(T item)
	{
		insert(item, children.size());
	}

	/** Insert an item at an index */
	public void insert(T item, int index)
	{
		item.parent = this;
		children.add(index, item);
		changed();
		getDataBank().nodeInserted(item);
	}

	/** Remove and return the item at an index */
	public T remove(int index)
	{
		T item = getItem(index);
		children.remove(index);
		changed();
		getDataBank().nodeRemoved(index);
		return item;
	}

	/** Put the items in a new order: the item at new position i is the one that was at order[i] */
	public void reorder(int[] order)
	{
		Vector<PatchSource> old = new Vector<>(children);
		for (int i = 0; i < order.length; i++)
			children.set(i, old.get(order[i]));
		changed();
	}

	/** The order that sorts the items: the item to put at position i is the one at order[i] */
	public int[] sortOrder(Comparator<? super T> comparator)
	{
		Integer[] sorted = new Integer[getCount()];
		Arrays.setAll(sorted, i -> i);
		Arrays.sort(sorted, (a, b) -> comparator.compare(getItem(a), getItem(b)));
		return Arrays.stream(sorted).mapToInt(Integer::intValue).toArray();
	}
}
