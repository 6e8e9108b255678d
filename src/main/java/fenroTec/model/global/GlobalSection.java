package fenroTec.model.global;

/** A section of the global part (no Kronos document holds it) */
public final class GlobalSection extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalSection.class, "Global Section");

	public GlobalSection()
	{
		super(FLAVOR, 0);
	}
}
