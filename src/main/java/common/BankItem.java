package common;

/** An entry of the bank list above a table: the bank's name and the numbers of its items */
public final class BankItem
{
	private final String name;
	private final int first;
	private final int last;

	/** A bank (offset: its code, not shown) with items numbered first to last */
	public BankItem(String name, int offset, int first, int last)
	{
		this.name = name;
		this.first = first;
		this.last = last;
	}

	/** The name and the range, e.g. "Program Bank U-A (000-127)" */
	@Override
	public String toString()
	{
		return String.format("%s (%03d-%03d)", name, first, last);
	}
}
