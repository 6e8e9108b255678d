/*
 * Defines the wave sequence item: a PatchSource built from its own data flavor and the size value
 * 32.
 */
package fenroTec.model.wavesequence;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A wave sequence */
public final class WaveSequence extends PatchSource
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(WaveSequence.class, "Wave Sequence");

	public WaveSequence()
	{
		super(FLAVOR, 32);
	}
}
