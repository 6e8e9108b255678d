/*
 * Holds a document's program banks. BankList does the work, given this class's flavor and the name
 * "Programs".
 */
package fenroTec.model.program;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** The program banks of a document */
public final class ProgramList extends fenroTec.model.BankList<ProgramBank, ProgramBankType>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(ProgramList.class, "Program List");

	public ProgramList()
	{
		super(FLAVOR, "Programs");
	}
}
