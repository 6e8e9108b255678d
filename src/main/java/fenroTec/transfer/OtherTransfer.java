package fenroTec.transfer;

import java.awt.datatransfer.Transferable;

import common.DocumentFrame;
import common.model.PatchSource;
import fenroTec.DataBank;

/** Pastes the other (global) data */
public final class OtherTransfer extends Transfer
{
	/** Copy the transferred other data onto the target */
	public static void paste(DataBank store, int mode, Transferable transferable, PatchSource target, DocumentFrame parent)
	{
		paste(store, mode, transferable, target, parent, null);
	}
}
