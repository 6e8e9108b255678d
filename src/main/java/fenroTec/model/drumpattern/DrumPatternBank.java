package fenroTec.model.drumpattern;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchCollection;
import common.model.PatchSource;

/** The drum patterns of a document, up to 1000, each with its number */
public final class DrumPatternBank extends PatchCollection<DrumPattern>
{
	public static final DataFlavor FLAVOR = PatchSource.flavor(DrumPatternBank.class, "Drum Pattern Bank");

	/** The most patterns a document holds */
	public static final int MAX = 1000;

	private boolean locked;

	public DrumPatternBank()
	{
		super(FLAVOR);
	}

	@Override
	public String toString()
	{
		return "Drum Patterns";
	}

	public boolean isFull()
	{
		return getCount() >= MAX;
	}

	/** A locked bank keeps its pattern numbers */
	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}
}
