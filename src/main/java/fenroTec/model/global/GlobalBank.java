package fenroTec.model.global;

/** A bank of the global part (no Kronos document holds it) */
public final class GlobalBank extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalBank.class, "Global Bank");

	public GlobalBank()
	{
		super(FLAVOR, 0);
	}
}
