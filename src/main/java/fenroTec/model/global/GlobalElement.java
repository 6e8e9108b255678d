package fenroTec.model.global;

/** An element of the global part (no Kronos document holds it) */
public final class GlobalElement extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalElement.class, "Global Element");

	public GlobalElement()
	{
		super(FLAVOR, 0);
	}
}
