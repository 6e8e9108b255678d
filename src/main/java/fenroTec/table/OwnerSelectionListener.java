package fenroTec.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refills the section list when another bank is chosen in the name panel.
 */
final class OwnerSelectionListener implements ActionListener
{
	private RenameDialog owner;

	OwnerSelectionListener(RenameDialog owner)
	{
		this.owner = owner;
	}

	// Refills the section list for the newly selected bank
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// This is already the newly selected bank, read when the event fires.
		int OldBankIndex = owner.panel.bankCombo.getSelectedIndex();
		int OldSectionIndex = owner.panel.sectionCombo.getSelectedIndex();

		final fenroTec.DataBank Kompi = (fenroTec.DataBank) owner.source.getDataBank();

		// Always holds eight entries. Slots that are not copied, or every slot for any other
		// source type, show "** ERROR".
		final String[] Eins2AchtSparer =
		{"** ERROR", "** ERROR", "** ERROR", "** ERROR", "** ERROR", "** ERROR", "** ERROR", "** ERROR"};

		if (owner.source instanceof fenroTec.model.program.ProgramPatch)
		{
			System.arraycopy(Kompi.getProgramSections(OldBankIndex).toArray(), 0, Eins2AchtSparer, 0, 8);
		}
		else if (owner.source instanceof fenroTec.model.combi.CombiPatch)
		{
			System.arraycopy(Kompi.getCombiSections(OldBankIndex).toArray(), 0, Eins2AchtSparer, 0, 8);
		}
		else if (owner.source instanceof fenroTec.model.drumkit.DrumKit)
		{
			System.arraycopy(Kompi.getDrumKitSections(OldBankIndex).toArray(), 0, Eins2AchtSparer, 0, 8);
		}
		owner.panel.sectionCombo.removeAllItems();
		for (String Schlotz : Eins2AchtSparer)
		{
			owner.panel.sectionCombo.addItem(Schlotz);
		}

		// The list always holds eight items, so the previous section index still fits.
		if (OldSectionIndex < 8)
		{
			owner.panel.sectionCombo.setSelectedIndex(OldSectionIndex);
		}
		// Repacks because the new section names may change the combo widths.
		owner.dialog.pack();
	}
}
