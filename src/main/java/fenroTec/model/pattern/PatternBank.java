package fenroTec.model.pattern;

/** A bank of patterns (no Kronos document holds it) */
public final class PatternBank extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(PatternBank.class, "Pattern Bank");

	public PatternBank()
	{
		super(FLAVOR, 0);
	}
}
