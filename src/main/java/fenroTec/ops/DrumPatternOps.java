package fenroTec.ops;

import common.ProgressDialog;
import common.edit.EditGroup;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.references.References;

/** The drum pattern moves: those of Ops (dropBank, dropPatterns, canDropBank) */
public final class DrumPatternOps extends Ops
{
	/** After the patterns were sorted: slots follow the items they point at by position; a pattern keeps its number */
	public static void addSortEdits(DrumPatternBank bank, EditGroup group, int[] order, int bankPosition, ProgressDialog progress)
	{
		References.reorder(bank, order, group);
	}
}
