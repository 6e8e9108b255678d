package app.edit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.edit.Edit;
import common.edit.EditGroup;
import fenroTec.model.Slot;
import fenroTec.model.drumpattern.DrumPattern;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.references.References;

/** Numbers the drum patterns by their position (as Renumber does), the slots following; undo puts the old numbers back */
public final class DrumPatternEdit extends Edit
{
	private final DrumPatternBank bank;
	private final DrumPattern[] patterns;
	private final int[] numbers;
	private EditGroup slots;

	/** The patterns of the bank in their present order, numbered 0, 1, ... by redo */
	public DrumPatternEdit(DrumPatternBank bank)
	{
		this.bank = bank;
		patterns = new DrumPattern[bank.getCount()];
		numbers = new int[patterns.length];
		for (int i = 0; i < patterns.length; i++)
			numbers[i] = (patterns[i] = bank.getItem(i)).getNumber();
	}

	@Override
	public void redo()
	{
		if (slots == null)
		{
			slots = new EditGroup(null);
			Map<List<Integer>, int[]> moves = new HashMap<>();
			for (int i = 0; i < patterns.length; i++)
				References.put(moves, new int[] { Slot.DRUM_PATTERN, 0, numbers[i] }, new int[] { Slot.DRUM_PATTERN, 0, i });
			References.repoint(bank, slots, moves);
			slots.end();
		}
		else
			slots.redo();
		for (int i = 0; i < patterns.length; i++)
			patterns[i].setNumber(i);
	}

	@Override
	public void undo()
	{
		slots.undo();
		for (int i = 0; i < patterns.length; i++)
			patterns[i].setNumber(numbers[i]);
	}
}
