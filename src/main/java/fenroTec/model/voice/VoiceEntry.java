package fenroTec.model.voice;

/** An entry of a voice (no Kronos document holds it) */
public final class VoiceEntry extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoiceEntry.class, "Voice Entry");

	public VoiceEntry()
	{
		super(FLAVOR, 0);
	}
}
