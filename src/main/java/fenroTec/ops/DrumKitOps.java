package fenroTec.ops;

import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import common.model.PatchSource;
import fenroTec.model.drumkit.DrumKit;
import fenroTec.model.drumkit.DrumKitBank;
import fenroTec.model.drumkit.DrumKitBankType;
import fenroTec.model.drumkit.DrumKitList;

/** The drum kit moves and menus: those of Ops */
public final class DrumKitOps extends Ops
{
	/** "Rename..." for a drum kit */
	public static void addMenuItems(PatchSource obj, JPopupMenu popup, ActionListener listener)
	{
		addRename(obj instanceof DrumKit, popup, listener);
	}

	/** "Add Bank <label>" for the numbers the drum kit list lacks */
	public static void addInsertItems(PatchSource obj, JPopupMenu popup, ActionListener listener)
	{
		addBanks(obj, DrumKitList.class, DrumKitBankType.values(), DrumKitBank::new, popup, listener);
	}
}
