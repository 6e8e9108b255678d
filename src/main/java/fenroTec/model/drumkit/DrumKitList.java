/*
 * Holds a document's drum kit banks. BankList does the work, given this class's flavor and the
 * name "Drum Kits".
 */
package fenroTec.model.drumkit;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** The drum kit banks of a document */
public final class DrumKitList extends fenroTec.model.BankList<DrumKitBank, DrumKitBankType>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(DrumKitList.class, "Drum Kit List");

	public DrumKitList()
	{
		super(FLAVOR, "Drum Kits");
	}
}
