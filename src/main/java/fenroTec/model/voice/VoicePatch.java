package fenroTec.model.voice;

/** A voice (no Kronos document holds it) */
public final class VoicePatch extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoicePatch.class, "Voice");

	public VoicePatch()
	{
		super(FLAVOR, 0);
	}
}
