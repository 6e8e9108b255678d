package fenroTec.model.program;

/** A program category (no Kronos document holds it) */
public final class ProgramCategory extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramCategory.class, "Program Category");

	public ProgramCategory()
	{
		super(FLAVOR, 0);
	}
}
