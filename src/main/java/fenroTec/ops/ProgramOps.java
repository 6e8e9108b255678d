package fenroTec.ops;

import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import common.model.PatchSource;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramBankType;
import fenroTec.model.program.ProgramList;
import fenroTec.model.program.ProgramPatch;

/** The program moves and menus: those of Ops */
public final class ProgramOps extends Ops
{
	/** "Rename..." for a program */
	public static void addMenuItems(PatchSource obj, JPopupMenu popup, ActionListener listener)
	{
		addRename(obj instanceof ProgramPatch, popup, listener);
	}

	/** "Add Bank <label>" for the numbers the program list lacks */
	public static void addInsertItems(PatchSource obj, JPopupMenu popup, ActionListener listener)
	{
		addBanks(obj, ProgramList.class, ProgramBankType.values(), ProgramBank::new, popup, listener);
	}
}
