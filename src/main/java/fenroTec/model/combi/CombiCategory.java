package fenroTec.model.combi;

/** A combi category (no Kronos document holds it) */
public final class CombiCategory extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(CombiCategory.class, "Combi Category");

	public CombiCategory()
	{
		super(FLAVOR, 0);
	}
}
