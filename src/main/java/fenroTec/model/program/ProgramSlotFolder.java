package fenroTec.model.program;

/** A folder of program slots (no Kronos document holds it) */
public final class ProgramSlotFolder extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(ProgramSlotFolder.class, "Program Slots");

	public ProgramSlotFolder()
	{
		super(FLAVOR, 0);
	}
}
