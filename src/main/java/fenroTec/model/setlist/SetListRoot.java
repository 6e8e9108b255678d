package fenroTec.model.setlist;

/** The root of the set lists (no Kronos document holds it) */
public final class SetListRoot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(SetListRoot.class, "Set List Root");

	public SetListRoot()
	{
		super(FLAVOR, 0);
	}
}
