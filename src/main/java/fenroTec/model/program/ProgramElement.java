package fenroTec.model.program;

/** An element of a program (no Kronos document holds it) */
public final class ProgramElement extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramElement.class, "Program Element");

	public ProgramElement()
	{
		super(FLAVOR, 0);
	}
}
