package common.view;

/** What new documents start with */
public final class Defaults
{
	/** The folder new documents are named in: the user's home */
	public static final String DIRECTORY = System.getProperty("user.home");

	private Defaults()
	{
	}
}
