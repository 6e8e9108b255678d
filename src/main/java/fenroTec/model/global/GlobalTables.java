package fenroTec.model.global;

/** Global tables (no Kronos document holds them) */
public final class GlobalTables extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalTables.class, "Global Tables");

	public GlobalTables()
	{
		super(FLAVOR, 0);
	}
}
