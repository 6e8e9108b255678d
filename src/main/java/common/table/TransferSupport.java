package common.table;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import common.DragState;
import common.model.PatchSource;

/**
 * The table's transfer handler: copies (or drags) the items of the selected rows and pastes onto
 * the selected row through the table's dropTransferable.
 */
public abstract class TransferSupport extends TransferHandler
{
	protected final BaseTable table;

	protected TransferSupport(BaseTable table)
	{
		this.table = table;
	}

	/** What is transferred for the items of the selected rows: one item is itself, several a Selection */
	protected abstract Transferable createTransferable(PatchSource[] items);

	@Override
	public int getSourceActions(JComponent component)
	{
		return COPY_OR_MOVE;
	}

	@Override
	protected Transferable createTransferable(JComponent component)
	{
		int[] rows = table.getSelectedRows();
		if (rows.length == 0)
			return null;
		PatchSource[] items = new PatchSource[rows.length];
		for (int i = 0; i < rows.length; i++)
			items[i] = table.getItemAt(rows[i]);
		Transferable transferable = createTransferable(items);
		DragState.start(transferable, items[0].getDataBank());
		return transferable;
	}

	/** A paste copies onto the selected row */
	@Override
	public boolean importData(TransferHandler.TransferSupport support)
	{
		return table.dropTransferable(support.getTransferable(), COPY);
	}
}
