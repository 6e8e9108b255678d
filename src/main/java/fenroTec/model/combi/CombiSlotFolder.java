package fenroTec.model.combi;

/** A folder of combi timbres (no Kronos document holds it) */
public final class CombiSlotFolder extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(CombiSlotFolder.class, "Combi Timbres");

	public CombiSlotFolder()
	{
		super(FLAVOR, 0);
	}
}
