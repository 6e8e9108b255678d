package fenroTec.model;

/** The number of a bank: a constant of an enum of one kind's bank numbers */
public interface BankNumber
{
	String name();

	int ordinal();

	/** The number of items a bank of this number holds */
	default int getSize()
	{
		return 128;
	}
}
