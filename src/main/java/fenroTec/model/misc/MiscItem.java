package fenroTec.model.misc;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** The other (global) data of a document: one block of bytes */
public final class MiscItem extends PatchSource
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(MiscItem.class, "Global Data");

	public MiscItem()
	{
		super(FLAVOR, 256);
	}

	@Override
	public String toString()
	{
		return getTypeName();
	}
}
