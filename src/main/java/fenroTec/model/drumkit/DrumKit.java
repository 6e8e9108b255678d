/*
 * Defines the drum kit item: a PatchSource built from its own data flavor and the size value 32.
 */
package fenroTec.model.drumkit;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A drum kit */
public final class DrumKit extends PatchSource
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(DrumKit.class, "Drum Kit");

	public DrumKit()
	{
		super(FLAVOR, 32);
	}
}
