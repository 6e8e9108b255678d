package fenroTec.model.global;

/** An entry of the global part (no Kronos document holds it) */
public final class GlobalEntry extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalEntry.class, "Global Entry");

	public GlobalEntry()
	{
		super(FLAVOR, 0);
	}
}
