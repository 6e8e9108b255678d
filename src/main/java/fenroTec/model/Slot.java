package fenroTec.model;

import java.awt.datatransfer.DataFlavor;

import common.model.PatchSource;

/** A reference from one item to another: the kind, the bank number's code and the index of the item */
public abstract class Slot extends PatchSource
{
	public static final int PROGRAM = 0;
	public static final int COMBI = 1;
	public static final int WAVE_SEQUENCE = 2;
	public static final int DRUM_KIT = 3;
	/** A drum pattern is pointed at by its number, with bank 0 */
	public static final int DRUM_PATTERN = 4;

	private int kind;
	private int bank;
	private int index = -1;

	/** An empty slot named label, of the kind it points at when set */
	protected Slot(DataFlavor flavor, String label, int kind)
	{
		super(flavor, 0);
		this.name = label;
		this.kind = kind;
	}

	public int getKind()
	{
		return kind;
	}

	public int getBankCode()
	{
		return bank;
	}

	/** The index of the item pointed at, -1 when the slot is empty */
	public int getIndex()
	{
		return index;
	}

	/** True when the slot points at this item */
	public boolean pointsAt(int kind, int bank, int index)
	{
		return this.index >= 0 && this.kind == kind && this.bank == bank && this.index == index;
	}

	/** Point the slot at an item */
	public void point(int kind, int bank, int index)
	{
		this.kind = kind;
		this.bank = bank;
		this.index = index;
		changed();
	}

	/** The slot's name is its label and stays */
	@Override
	public void initialise()
	{
		index = -1;
		changed();
	}

	@Override
	public Object getState()
	{
		return new int[] { kind, bank, index };
	}

	@Override
	public void setState(Object state)
	{
		int[] values = (int[])state;
		point(values[0], values[1], values[2]);
	}

	/** The label and the item pointed at */
	@Override
	public String toString()
	{
		PatchSource root = getDataBank();
		PatchSource target = root instanceof fenroTec.DataBank ? ((fenroTec.DataBank)root).find(kind, bank, index) : null;
		if (target == null)
			return name + ": ---";
		String bankLabel = target.getBank() instanceof Bank ? target.getBank() + " " : "";
		return name + ": " + target.getTypeName() + " " + bankLabel + String.format("%03d", target.getNumber()) + " " + target.getName();
	}
}
