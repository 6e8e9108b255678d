package common;

/** What Find looks for */
public final class FindCriteria
{
	private static String text = "";

	private FindCriteria()
	{
	}

	/** The text last searched for */
	public static String getText()
	{
		return text;
	}

	/** Set the text to search for */
	public static void setText(String text)
	{
		FindCriteria.text = text;
	}

	/** True when a value matches: a number when it is the number searched, a name when it holds the text (any case) */
	public static boolean matches(Object value)
	{
		if (value instanceof Number)
			return value.toString().equals(text.trim());
		return value.toString().toLowerCase().contains(text.toLowerCase());
	}
}
