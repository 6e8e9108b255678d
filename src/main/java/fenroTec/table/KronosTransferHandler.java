package fenroTec.table;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import common.DocumentFrame;
import common.edit.EditGroup;
import common.model.PatchSource;
import fenroTec.model.combi.CombiBank;
import fenroTec.model.combi.CombiPatch;
import fenroTec.model.drumkit.DrumKit;
import fenroTec.model.drumkit.DrumKitBank;
import fenroTec.model.drumpattern.DrumPattern;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramPatch;
import fenroTec.model.setlist.SetList;
import fenroTec.model.wavesequence.WaveSequence;
import fenroTec.model.wavesequence.WaveSequenceBank;
import fenroTec.references.References;
import fenroTec.transfer.CombiBankFlavor;
import fenroTec.transfer.CombiPatchFlavor;
import fenroTec.transfer.DrumKitBankFlavor;
import fenroTec.transfer.DrumKitPatchFlavor;
import fenroTec.transfer.DrumPatternFlavor;
import fenroTec.transfer.ProgramBankFlavor;
import fenroTec.transfer.ProgramPatchFlavor;
import fenroTec.transfer.SetListFlavor;
import fenroTec.transfer.WaveSequenceBankFlavor;
import fenroTec.transfer.WaveSequencePatchFlavor;

/**
 * The table's transfer handler: copy, cut and paste of the selected rows, and drags out of the
 * table. A cut leaves the rows as they are; the next paste of what was cut is a move, after which
 * the cut items are initialised.
 */
final class KronosTransferHandler extends common.table.TransferSupport
{
	/** What was cut last, in any document */
	private static Transferable cut;
	private final FactoryTable factory;

	KronosTransferHandler(FactoryTable table, DocumentFrame parent, FactoryTable view)
	{
		super(table);
		factory = table;
	}

	/** One item is itself; several are the Selection of their kind, or nothing when the kind has none */
	@Override
	protected Transferable createTransferable(PatchSource[] items)
	{
		PatchSource item = items[0];
		if (items.length == 1)
			return item;
		if (item instanceof ProgramPatch)
			return new ProgramPatchFlavor(items);
		if (item instanceof ProgramBank)
			return new ProgramBankFlavor(items);
		if (item instanceof CombiPatch)
			return new CombiPatchFlavor(items);
		if (item instanceof CombiBank)
			return new CombiBankFlavor(items);
		if (item instanceof WaveSequence)
			return new WaveSequencePatchFlavor(items);
		if (item instanceof WaveSequenceBank)
			return new WaveSequenceBankFlavor(items);
		if (item instanceof DrumKit)
			return new DrumKitPatchFlavor(items);
		if (item instanceof DrumKitBank)
			return new DrumKitBankFlavor(items);
		if (item instanceof DrumPattern)
			return new DrumPatternFlavor(items);
		if (item instanceof SetList)
			return new SetListFlavor(items);
		return null;
	}

	/** Copy, or cut (action MOVE): put the rows on the clipboard and remember a cut */
	@Override
	public void exportToClipboard(JComponent component, Clipboard clipboard, int action)
	{
		Transferable transferable = createTransferable(component);
		if (transferable != null)
			clipboard.setContents(transferable, null);
		cut = action == MOVE ? transferable : null;
	}

	/** Paste onto the selected row; a paste of what was cut (the clipboard hands back its data, not it) moves it */
	@Override
	public boolean importData(TransferHandler.TransferSupport support)
	{
		Transferable transferable = support.getTransferable();
		int row = factory.getSelectedRow();
		Object data;
		try
		{
			data = transferable.getTransferData(transferable.getTransferDataFlavors()[0]);
		}
		catch (Exception e)
		{
			data = null;
		}
		if (data != cut || row == -1)
			return super.importData(support);
		cut = null;
		PatchSource target = factory.model.getRowData(row);
		List<PatchSource> sources = References.items(data);
		if (!TableAction.posts(factory.store, () -> factory.dropTransferable(transferable, MOVE)))
			return false;
		// The items pasted onto keep what they got.
		int end = Math.min(target.getBank().getCount(), target.getPosition() + sources.size());
		for (int i = target.getPosition(); i < end; i++)
			sources.remove(target.getBank().getItem(i));
		if (!sources.isEmpty())
		{
			EditGroup group = new EditGroup("Cut");
			group.addEdit(TableAction.initialise(sources.toArray(new PatchSource[0])));
			References.post(sources.get(0), group);
		}
		return true;
	}
}
