package common.model;

import java.awt.event.ActionEvent;

/** The event that started a table action */
public final class ActionContext
{
	private final ActionEvent event;

	public ActionContext(ActionEvent event)
	{
		this.event = event;
	}

	/** The event, null when the action was run by code */
	public ActionEvent getEvent()
	{
		return event;
	}
}
