package common;

/** Where errors the user is told of are written down: the error stream */
public final class ErrorLog
{
	private ErrorLog()
	{
	}

	/** Write an error with its title and stack trace */
	public static void log(String title, Throwable error)
	{
		System.err.println(title + ": " + error);
		error.printStackTrace();
	}
}
