package fenroTec.model.global;

/** An item of the global part (no Kronos document holds it) */
public final class GlobalItem extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalItem.class, "Global Item");

	public GlobalItem()
	{
		super(FLAVOR, 0);
	}
}
