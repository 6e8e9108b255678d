package fenroTec.model.rpg;

/** An RPG macro (no Kronos document holds it) */
public final class RpgPatch extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(RpgPatch.class, "RPG Macro");

	public RpgPatch()
	{
		super(FLAVOR, 0);
	}
}
