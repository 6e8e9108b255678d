package fenroTec.model.drumpattern;

/** A folder of drum patterns (no Kronos document holds it) */
public final class DrumPatternFolder extends common.model.PatchSource
{
	public static final java.awt.datatransfer.DataFlavor FLAVOR = flavor(DrumPatternFolder.class, "Drum Pattern Folder");

	public DrumPatternFolder()
	{
		super(FLAVOR, 0);
	}
}
