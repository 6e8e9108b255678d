package fenroTec.model;

import java.awt.datatransfer.DataFlavor;
import java.util.function.Supplier;

import common.model.PatchCollection;
import common.model.PatchSource;

/** A numbered bank of items of one kind */
public abstract class Bank<T extends PatchSource, N extends Enum<N> & BankNumber> extends PatchCollection<T>
{
	private N bankNumber;

	/** A bank of a number, filled with as many new items as the number's banks hold */
	protected Bank(DataFlavor flavor, N bankNumber, Supplier<T> newItem)
	{
		super(flavor);
		this.bankNumber = bankNumber;
		for (int i = 0; i < bankNumber.getSize(); i++)
			add(newItem.get());
	}

	public N getBankNumber()
	{
		return bankNumber;
	}

	/** Give the bank another number; its list keeps its banks in the order of their numbers */
	public void setBankNumber(N bankNumber)
	{
		this.bankNumber = bankNumber;
		if (parent instanceof BankList)
			((BankList<?, ?>)parent).sortBanks();
		changed();
	}

	/** The code of the bank's number */
	public int getOffset()
	{
		return bankNumber.ordinal();
	}

	/** The index, among all items of the kind, of the bank's first item */
	public int getStartIndex()
	{
		int start = 0;
		for (N number : bankNumber.getDeclaringClass().getEnumConstants())
		{
			if (number == bankNumber)
				break;
			start += number.getSize();
		}
		return start;
	}

	/** The label of the bank's number */
	@Override
	public String toString()
	{
		return bankNumber.toString();
	}
}
