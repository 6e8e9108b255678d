package fenroTec.model.other;

/** A reference to an item (no Kronos document holds it) */
public final class ReferenceItem extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ReferenceItem.class, "Reference");

	public ReferenceItem()
	{
		super(FLAVOR, 0);
	}
}
