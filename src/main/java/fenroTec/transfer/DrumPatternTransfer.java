package fenroTec.transfer;

import common.edit.EditGroup;
import common.model.PatchSource;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.references.References;

/** Pastes drum patterns (paste of Transfer) and adds new ones */
public final class DrumPatternTransfer extends Transfer
{
	/** Insert count new patterns after the target pattern (or at the end), each with the next free number, undoably */
	public static void addPatterns(DrumPatternBank bank, int count, PatchSource target)
	{
		EditGroup group = new EditGroup("Add Drum Pattern");
		int at = target != null && target.getBank() == bank ? target.getPosition() + 1 : bank.getCount();
		for (int i = 0; i < count && !bank.isFull(); i++)
			addPattern(bank, at + i, group);
		References.post(bank, group);
	}
}
