package fenroTec.model.global;

/** A slot of the global part (no Kronos document holds it) */
public final class GlobalSlot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalSlot.class, "Global Slot");

	public GlobalSlot()
	{
		super(FLAVOR, 0);
	}
}
