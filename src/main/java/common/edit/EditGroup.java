package common.edit;

import javax.swing.undo.CompoundEdit;

/** Several edits undone and redone as one */
public class EditGroup extends CompoundEdit
{
	private final String name;
	private boolean significant = true;

	/** A group with a presentation name, or null for none */
	public EditGroup(String name)
	{
		this.name = name;
	}

	public void setSignificant(boolean significant)
	{
		this.significant = significant;
	}

	@Override
	public boolean isSignificant()
	{
		return significant;
	}

	/** True when the group holds at least one edit */
	public boolean hasEdits()
	{
		return !edits.isEmpty();
	}

	@Override
	public String getPresentationName()
	{
		return name == null ? super.getPresentationName() : name;
	}
}
