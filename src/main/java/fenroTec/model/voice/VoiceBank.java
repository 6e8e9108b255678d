package fenroTec.model.voice;

/** A bank of voices (no Kronos document holds it) */
public final class VoiceBank extends fenroTec.model.Bank<VoicePatch, VoiceBankNumber>
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(VoiceBank.class, "Voice Bank");

	public VoiceBank(VoiceBankNumber number)
	{
		super(FLAVOR, number, VoicePatch::new);
	}
}
