package fenroTec.ops;

import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import common.model.PatchSource;
import fenroTec.model.combi.CombiBank;
import fenroTec.model.combi.CombiBankType;
import fenroTec.model.combi.CombiList;
import fenroTec.model.combi.CombiPatch;

/** The combi moves and menus: those of Ops */
public final class CombiOps extends Ops
{
	/** "Rename..." for a combi */
	public static void addMenuItems(PatchSource obj, JPopupMenu popup, ActionListener listener)
	{
		addRename(obj instanceof CombiPatch, popup, listener);
	}

	/** "Add Bank <label>" for the numbers the combi list lacks */
	public static void addInsertItems(PatchSource obj, JPopupMenu popup, ActionListener listener)
	{
		addBanks(obj, CombiList.class, CombiBankType.values(), CombiBank::new, popup, listener);
	}
}
