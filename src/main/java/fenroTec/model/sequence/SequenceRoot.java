package fenroTec.model.sequence;

/** The sequences of a document (no Kronos document holds them) */
public final class SequenceRoot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(SequenceRoot.class, "Sequences");

	public SequenceRoot()
	{
		super(FLAVOR, 0);
	}
}
