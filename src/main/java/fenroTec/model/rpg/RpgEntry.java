package fenroTec.model.rpg;

/** An entry of an RPG macro (no Kronos document holds it) */
public final class RpgEntry extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(RpgEntry.class, "RPG Entry");

	public RpgEntry()
	{
		super(FLAVOR, 0);
	}
}
