package fenroTec.model.voice;

/** An element of a voice (no Kronos document holds it) */
public final class VoiceElement extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoiceElement.class, "Voice Element");

	public VoiceElement()
	{
		super(FLAVOR, 0);
	}
}
