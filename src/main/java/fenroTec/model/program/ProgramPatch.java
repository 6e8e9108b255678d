/*
 * Builds a program as a collection that starts with three slots, added in this order: two
 * oscillator slots that take wave sequences, then a drum track slot that takes drum patterns.
 */
package fenroTec.model.program;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchCollection;
import common.model.PatchSource;
import fenroTec.model.Slot;

/** A program: its parameters, two oscillators and a drum track */
public final class ProgramPatch extends PatchCollection<ProgramSlot>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(ProgramPatch.class, "Program");

	public ProgramPatch()
	{
		super(FLAVOR, 64);
		add(new ProgramSlot("Oscillator 1", Slot.WAVE_SEQUENCE));
		add(new ProgramSlot("Oscillator 2", Slot.WAVE_SEQUENCE));
		add(new ProgramSlot("Drum Track", Slot.DRUM_PATTERN));
	}
}
