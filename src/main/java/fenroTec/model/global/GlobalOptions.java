package fenroTec.model.global;

/** Global options (no Kronos document holds them) */
public final class GlobalOptions extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalOptions.class, "Global Options");

	public GlobalOptions()
	{
		super(FLAVOR, 0);
	}
}
