package common;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** A text field for a name that takes no more than its longest length */
public class NameField extends JTextField
{
	/** A field showing the text, holding at most max characters */
	public NameField(String text, int max)
	{
		super(new PlainDocument()
		{
			@Override
			public void insertString(int offset, String s, AttributeSet attributes) throws BadLocationException
			{
				super.insertString(offset, s.substring(0, Math.min(s.length(), Math.max(0, max - getLength()))), attributes);
			}
		}, text, max);
	}
}
