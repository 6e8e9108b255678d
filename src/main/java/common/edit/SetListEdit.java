package common.edit;

import common.model.PatchSource;

/** Sets a set list to a state */
public final class SetListEdit extends PatchEdit
{
	public SetListEdit(PatchSource setList, Object state)
	{
		super(setList, state);
	}
}
