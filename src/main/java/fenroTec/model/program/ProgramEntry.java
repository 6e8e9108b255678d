package fenroTec.model.program;

/** A program entry (no Kronos document holds it) */
public final class ProgramEntry extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramEntry.class, "Program Entry");

	public ProgramEntry()
	{
		super(FLAVOR, 0);
	}
}
