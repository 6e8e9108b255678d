package fenroTec.ops;

import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import common.ProgressDialog;
import common.edit.EditGroup;
import common.model.PatchSource;
import fenroTec.DataBank;
import fenroTec.model.wavesequence.WaveSequence;
import fenroTec.model.wavesequence.WaveSequenceBank;
import fenroTec.model.wavesequence.WaveSequenceBankType;
import fenroTec.model.wavesequence.WaveSequenceList;
import fenroTec.references.References;

/** The wave sequence moves and menus: those of Ops */
public final class WaveSequenceOps extends Ops
{
	/** "Rename..." for a wave sequence */
	public static void addMenuItems(PatchSource obj, JPopupMenu popup, ActionListener listener)
	{
		addRename(obj instanceof WaveSequence, popup, listener);
	}

	/** "Add Bank <label>" for the numbers the wave sequence list lacks */
	public static void addInsertItems(PatchSource obj, JPopupMenu popup, ActionListener listener)
	{
		addBanks(obj, WaveSequenceList.class, WaveSequenceBankType.values(), WaveSequenceBank::new, popup, listener);
	}


	/** After the bank at bankPosition of the store's wave sequence banks was sorted: the slots follow */
	public static void addSortEdits(DataBank store, EditGroup group, int[] order, int bankPosition, int total, int start, int end, ProgressDialog progress)
	{
		References.reorder(store.getWaveSequenceBanks().getItem(bankPosition), order, group);
	}
}
