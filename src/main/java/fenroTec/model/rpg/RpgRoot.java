package fenroTec.model.rpg;

/** The RPG macros of a document (no Kronos document holds them) */
public final class RpgRoot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(RpgRoot.class, "RPG Macros");

	public RpgRoot()
	{
		super(FLAVOR, 0);
	}
}
