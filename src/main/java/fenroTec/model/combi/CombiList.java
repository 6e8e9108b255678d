/*
 * Holds a document's combi banks, which BankList keeps in bank-number order.
 */
package fenroTec.model.combi;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** The combi banks of a document */
public final class CombiList extends fenroTec.model.BankList<CombiBank, CombiBankType>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(CombiList.class, "Combi List");

	public CombiList()
	{
		// This label is what toString returns for the list.
		super(FLAVOR, "Combis");
	}
}
