package fenroTec.model.pattern;

/** A pattern (no Kronos document holds it) */
public final class PatternEntry extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(PatternEntry.class, "Pattern");

	public PatternEntry()
	{
		super(FLAVOR, 0);
	}
}
