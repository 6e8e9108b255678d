package fenroTec.model.global;

/** The global part of a document (no Kronos document holds it) */
public final class GlobalRoot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(GlobalRoot.class, "Global");

	public GlobalRoot()
	{
		super(FLAVOR, 0);
	}
}
