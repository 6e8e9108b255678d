package fenroTec.model.combi;

/** The root of the combis (no Kronos document holds it) */
public final class CombiRoot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(CombiRoot.class, "Combi Root");

	public CombiRoot()
	{
		super(FLAVOR, 0);
	}
}
