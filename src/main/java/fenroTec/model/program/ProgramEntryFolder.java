package fenroTec.model.program;

/** A folder of program entries (no Kronos document holds it) */
public final class ProgramEntryFolder extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramEntryFolder.class, "Program Entries");

	public ProgramEntryFolder()
	{
		super(FLAVOR, 0);
	}
}
