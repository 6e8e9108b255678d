package fenroTec.model.global;

/** Global settings (no Kronos document holds them) */
public final class GlobalSettings extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalSettings.class, "Global Settings");

	public GlobalSettings()
	{
		super(FLAVOR, 0);
	}
}
