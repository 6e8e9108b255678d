package common;

import java.awt.Component;

/** A task for a component run in two steps: the transfer, then the clean-up */
public abstract class BackgroundTask
{
	protected final Component component;

	protected BackgroundTask(Component component)
	{
		this.component = component;
	}

	/** Do the work */
	public abstract void transfer();

	/** Put things back after the work, whatever happened */
	public abstract void cleanup();

	/** Run the transfer, then the clean-up */
	public void run()
	{
		try
		{
			transfer();
		}
		finally
		{
			cleanup();
		}
	}
}
