package fenroTec.model;

import java.awt.datatransfer.DataFlavor;
import java.util.Comparator;
import java.util.Vector;

import common.model.PatchCollection;

/** The banks of one kind present in a document, in the order of their numbers */
public abstract class BankList<B extends Bank<?, N>, N extends Enum<N> & BankNumber> extends PatchCollection<B>
{
	private final String label;

	/** A list shown as label */
	protected BankList(DataFlavor flavor, String label)
	{
		super(flavor);
		this.label = label;
	}

	/** The label, such as "Programs" */
	@Override
	public String toString()
	{
		return label;
	}

	/** The bank of a number, or null when the document lacks it */
	public B getBank(N number)
	{
		for (int i = 0; i < getCount(); i++)
			if (getItem(i).getBankNumber() == number)
				return getItem(i);
		return null;
	}

	/** The numbers of the banks present, in order */
	public Vector<N> getBanks()
	{
		Vector<N> numbers = new Vector<>();
		for (int i = 0; i < getCount(); i++)
			numbers.add(getItem(i).getBankNumber());
		return numbers;
	}

	/** Put the banks back in the order of their numbers */
	void sortBanks()
	{
		reorder(sortOrder(Comparator.comparing(bank -> bank.getBankNumber())));
	}
}
