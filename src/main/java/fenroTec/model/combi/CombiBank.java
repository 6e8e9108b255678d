/*
 * A bank of combis under one CombiBankType number, created already full of empty combis.
 */
package fenroTec.model.combi;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A bank of 128 combis */
public final class CombiBank extends fenroTec.model.Bank<CombiPatch, CombiBankType>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(CombiBank.class, "Combi Bank");

	public CombiBank(CombiBankType number)
	{
		// Bank adds getSize() new combis, 128 since CombiBankType keeps the default.
		super(FLAVOR, number, CombiPatch::new);
	}
}
