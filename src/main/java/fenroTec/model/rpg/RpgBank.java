package fenroTec.model.rpg;

/** A bank of RPG macros (no Kronos document holds it) */
public final class RpgBank extends fenroTec.model.Bank<RpgPatch, RpgBankNumber>
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(RpgBank.class, "RPG Bank");

	public RpgBank(RpgBankNumber number)
	{
		super(FLAVOR, number, RpgPatch::new);
	}
}
