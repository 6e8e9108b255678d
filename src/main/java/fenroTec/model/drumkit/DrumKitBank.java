package fenroTec.model.drumkit;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A bank of drum kits: 49 in INT, 16 in a user bank */
public final class DrumKitBank extends fenroTec.model.Bank<DrumKit, DrumKitBankType>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(DrumKitBank.class, "Drum Kit Bank");

	public DrumKitBank(DrumKitBankType number)
	{
		super(FLAVOR, number, DrumKit::new);
	}
}
