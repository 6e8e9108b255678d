package common.edit;

import common.model.PatchSource;

/** Keeps the state of nodes before and after a change */
public class PatchEdit extends Edit
{
	private final PatchSource[] nodes;
	private final Object[] before;
	private Object[] after;

	/** Takes the state before the change now; the state after is taken at the first undo */
	public PatchEdit(PatchSource... nodes)
	{
		this.nodes = nodes;
		before = states();
	}

	/** Takes the state now; redo sets the node to the state given */
	public PatchEdit(PatchSource node, Object after)
	{
		this(node);
		this.after = new Object[] { after };
	}

	private Object[] states()
	{
		Object[] states = new Object[nodes.length];
		for (int i = 0; i < nodes.length; i++)
			states[i] = nodes[i].getState();
		return states;
	}

	private void set(Object[] states)
	{
		for (int i = 0; i < nodes.length; i++)
			nodes[i].setState(states[i]);
	}

	@Override
	public void undo()
	{
		if (after == null)
			after = states();
		set(before);
	}

	@Override
	public void redo()
	{
		if (after != null)
			set(after);
	}
}
