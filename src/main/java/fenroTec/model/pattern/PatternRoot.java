package fenroTec.model.pattern;

/** The patterns of a document (no Kronos document holds them) */
public final class PatternRoot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(PatternRoot.class, "Patterns");

	public PatternRoot()
	{
		super(FLAVOR, 0);
	}
}
