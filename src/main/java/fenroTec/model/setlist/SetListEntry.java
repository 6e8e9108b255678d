package fenroTec.model.setlist;

/** A set list entry (no Kronos document holds it) */
public final class SetListEntry extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(SetListEntry.class, "Set List Entry");

	public SetListEntry()
	{
		super(FLAVOR, 0);
	}
}
