package fenroTec.model.program;

/** The root of the programs (no Kronos document holds it) */
public final class ProgramRoot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramRoot.class, "Program Root");

	public ProgramRoot()
	{
		super(FLAVOR, 0);
	}
}
