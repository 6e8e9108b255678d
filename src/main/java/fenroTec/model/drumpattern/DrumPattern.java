package fenroTec.model.drumpattern;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A drum pattern; its number is kept with it */
public final class DrumPattern extends PatchSource
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(DrumPattern.class, "Drum Pattern");

	public DrumPattern()
	{
		super(FLAVOR, 16);
	}
}
