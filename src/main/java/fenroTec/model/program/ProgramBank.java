package fenroTec.model.program;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A bank of 128 programs of the HD-1 type (an ExiBank is of the EXi type) */
public class ProgramBank extends fenroTec.model.Bank<ProgramPatch, ProgramBankType>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(ProgramBank.class, "Program Bank");

	public ProgramBank(ProgramBankType number)
	{
		super(FLAVOR, number, ProgramPatch::new);
	}
}
