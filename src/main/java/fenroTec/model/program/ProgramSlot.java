package fenroTec.model.program;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A slot of a program: an oscillator points at a wave sequence or drum kit, the drum track at a drum pattern */
public final class ProgramSlot extends fenroTec.model.Slot
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(ProgramSlot.class, "Program Slot");

	/** An empty slot named label, pointing at items of kind when set */
	public ProgramSlot(String label, int kind)
	{
		super(FLAVOR, label, kind);
	}
}
