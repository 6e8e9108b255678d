package fenroTec.model.sequence;

/** A sequence (no Kronos document holds it) */
public final class SequenceEntry extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(SequenceEntry.class, "Sequence");

	public SequenceEntry()
	{
		super(FLAVOR, 0);
	}
}
