package common.model;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/** A node of a document: its own data, its children, and itself as the one thing dragged or copied */
public abstract class PatchSource implements Transferable, TreeNode
{
	protected PatchSource parent;
	protected final Vector<PatchSource> children = new Vector<>();
	protected String name;
	protected int category;
	protected int subCategory;
	/** The number kept with the node, or -1 when its position is its number */
	protected int number = -1;
	/** The parameter bytes, zeros when initialised */
	protected byte[] data;
	private boolean modified;
	private final DataFlavor flavor;

	/** A node of the type the flavor names, with dataSize parameter bytes */
	protected PatchSource(DataFlavor flavor, int dataSize)
	{
		this.flavor = flavor;
		this.data = new byte[dataSize];
		this.name = "Init " + flavor.getHumanPresentableName();
	}

	/** The flavor a node class declares: its class, and its type name shown to the user */
	public static DataFlavor flavor(Class<?> type, String typeName)
	{
		return new DataFlavor(type, typeName);
	}

	/** Get the name */
	public String getName()
	{
		return name;
	}

	/** Set the name, cut to the longest a name may be */
	public void setName(String name)
	{
		this.name = name.length() > getMaxNameLength() ? name.substring(0, getMaxNameLength()) : name;
		changed();
	}

	/** The longest a name may be */
	public int getMaxNameLength()
	{
		return 24;
	}

	/** The name of this kind of node */
	public String getTypeName()
	{
		return flavor.getHumanPresentableName();
	}

	public int getCategory()
	{
		return category;
	}

	public int getSubCategory()
	{
		return subCategory;
	}

	public void setCategory(int category)
	{
		this.category = category;
		changed();
	}

	public void setSubCategory(int subCategory)
	{
		this.subCategory = subCategory;
		changed();
	}

	/** The bank (or other collection) that holds this node */
	public PatchSource getBank()
	{
		return parent;
	}

	/** The child at an index */
	public PatchSource getItem(int index)
	{
		return children.get(index);
	}

	/** The parameter bytes */
	public byte[] getData()
	{
		return data;
	}

	/** The number of children */
	public int getCount()
	{
		return children.size();
	}

	/** The number shown for the node: the one kept with it, else its position */
	public int getNumber()
	{
		return number >= 0 ? number : getPosition();
	}

	/** Keep a number with the node */
	public void setNumber(int number)
	{
		this.number = number;
		changed();
	}

	/** The position in the parent */
	public int getPosition()
	{
		return parent == null ? 0 : parent.children.indexOf(this);
	}

	/** The document the node belongs to */
	public PatchSource getDataBank()
	{
		return parent == null ? this : parent.getDataBank();
	}

	/** For an item in a bank: the bank's index in its kind's bank list */
	public int getBankIndex()
	{
		return parent == null ? 0 : parent.getPosition();
	}

	/** For an item in a bank: its section, eight sections a bank */
	public int getSectionIndex()
	{
		return parent == null ? 0 : getPosition() / Math.max(1, (parent.getCount() + 7) / 8);
	}

	public boolean isModified()
	{
		return modified;
	}

	/** Mark this node and every node above it as modified, and tell the document */
	protected void changed()
	{
		for (PatchSource node = this; node != null; node = node.parent)
		{
			node.modified = true;
			if (node.parent == null)
				node.nodeChanged(this);
		}
	}

	/** Called on the root when a node below it changed */
	protected void nodeChanged(PatchSource node)
	{
	}

	/** Called on the root when an item was inserted below it */
	protected void nodeInserted(PatchSource item)
	{
	}

	/** Called on the root when the item at an index of a collection below it was removed */
	protected void nodeRemoved(int index)
	{
	}

	/** Clear the modified mark of this node and all below it */
	public void clearModified()
	{
		modified = false;
		for (PatchSource child : children)
			child.clearModified();
	}

	/** Put the node back to its initial data */
	public void initialise()
	{
		name = "Init " + getTypeName();
		category = 0;
		subCategory = 0;
		Arrays.fill(data, (byte)0);
		for (PatchSource child : children)
			child.initialise();
		changed();
	}

	/** A copy of the node's own data and that of its children */
	public Object getState()
	{
		Object[] childStates = new Object[children.size()];
		for (int i = 0; i < childStates.length; i++)
			childStates[i] = children.get(i).getState();
		return new Object[] { name, category, subCategory, data.clone(), childStates };
	}

	/** Set the node's data (and its children's) from a state taken by getState */
	public void setState(Object state)
	{
		Object[] values = (Object[])state;
		name = (String)values[0];
		category = (Integer)values[1];
		subCategory = (Integer)values[2];
		data = ((byte[])values[3]).clone();
		Object[] childStates = (Object[])values[4];
		for (int i = 0; i < childStates.length && i < children.size(); i++)
			children.get(i).setState(childStates[i]);
		changed();
	}

	/** The label shown in tree and overview rows */
	@Override
	public String toString()
	{
		return name;
	}

	@Override
	public DataFlavor[] getTransferDataFlavors()
	{
		return new DataFlavor[] { flavor };
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		return this.flavor.equals(flavor);
	}

	@Override
	public Object getTransferData(DataFlavor flavor)
	{
		return this;
	}

	@Override
	public TreeNode getChildAt(int childIndex)
	{
		return children.get(childIndex);
	}

	@Override
	public int getChildCount()
	{
		return children.size();
	}

	@Override
	public TreeNode getParent()
	{
		return parent;
	}

	@Override
	public int getIndex(TreeNode node)
	{
		return children.indexOf(node);
	}

	@Override
	public boolean getAllowsChildren()
	{
		return true;
	}

	@Override
	public boolean isLeaf()
	{
		return children.isEmpty();
	}

	@Override
	public Enumeration<? extends TreeNode> children()
	{
		return Collections.enumeration(children);
	}
}
