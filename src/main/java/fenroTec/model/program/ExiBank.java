package fenroTec.model.program;

/** A bank of 128 programs of the EXi type; it drags as a ProgramBank */
public final class ExiBank extends ProgramBank
{
	public ExiBank(ProgramBankType number)
	{
		super(number);
	}
}
