/*
 * Keeps the section list in step with the bank list: when the bank drop-down fires, it fetches the
 * new bank's sections for the source's patch type, replaces the section drop-down's items and
 * re-packs the dialog so it resizes to fit.
 */
package fenroTec.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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
		int bankIndex = owner.panel.bankCombo.getSelectedIndex();
		// Read before the items are removed, because clearing the list drops the current
		// selection.
		int sectionIndex = owner.panel.sectionCombo.getSelectedIndex();

		final fenroTec.DataBank dataBank = (fenroTec.DataBank) owner.source.getDataBank();

		// These eight placeholders stay in the list when the source is none of the three patch
		// types. Each branch copies exactly 8 entries, so a section list shorter than 8 makes
		// arraycopy throw.
		final String[] sections =
		{"** ERROR", "** ERROR", "** ERROR", "** ERROR", "** ERROR", "** ERROR", "** ERROR", "** ERROR"};

		if (owner.source instanceof fenroTec.model.program.ProgramPatch)
		{
			System.arraycopy(dataBank.getProgramSections(bankIndex).toArray(), 0, sections, 0, 8);
		}
		else if (owner.source instanceof fenroTec.model.combi.CombiPatch)
		{
			System.arraycopy(dataBank.getCombiSections(bankIndex).toArray(), 0, sections, 0, 8);
		}
		else if (owner.source instanceof fenroTec.model.drumkit.DrumKit)
		{
			System.arraycopy(dataBank.getDrumKitSections(bankIndex).toArray(), 0, sections, 0, 8);
		}
		owner.panel.sectionCombo.removeAllItems();
		for (String section : sections)
		{
			owner.panel.sectionCombo.addItem(section);
		}

		if (sectionIndex < 8)
		{
			owner.panel.sectionCombo.setSelectedIndex(sectionIndex);
		}
		owner.dialog.pack();
	}
}
