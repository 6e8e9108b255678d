package fenroTec.model.voice;

/** The voices of a document (no Kronos document holds them) */
public final class VoiceRoot extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoiceRoot.class, "Voices");

	public VoiceRoot()
	{
		super(FLAVOR, 0);
	}
}
