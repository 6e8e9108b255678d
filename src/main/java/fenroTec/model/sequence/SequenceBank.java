package fenroTec.model.sequence;

/** A bank of sequences (no Kronos document holds it) */
public final class SequenceBank extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(SequenceBank.class, "Sequence Bank");

	public SequenceBank()
	{
		super(FLAVOR, 0);
	}
}
