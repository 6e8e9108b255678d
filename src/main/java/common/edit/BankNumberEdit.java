package common.edit;

import java.util.function.Consumer;

/** Gives a bank another number; undo gives it back the old one */
public class BankNumberEdit<N> extends Edit
{
	private final N oldNumber;
	private final N newNumber;
	private final Consumer<N> setter;

	/** The setter gives the bank a number */
	protected BankNumberEdit(N oldNumber, N newNumber, Consumer<N> setter)
	{
		this.oldNumber = oldNumber;
		this.newNumber = newNumber;
		this.setter = setter;
	}

	@Override
	public void redo()
	{
		setter.accept(newNumber);
	}

	@Override
	public void undo()
	{
		setter.accept(oldNumber);
	}
}
