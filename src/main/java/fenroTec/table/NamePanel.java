/*
 * Builds the name-editing panel of the rename dialog: a text field holding the source's current
 * name and length limit, plus a bank and a section drop-down when the source is a program, combi
 * or drum kit patch. Choosing a bank triggers a listener that refills the section list through the
 * dialog. The getters read back the edited name and the selected indices, and return 0 for a
 * source type that gets no drop-downs.
 */
package fenroTec.table;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

final class NamePanel extends JPanel
{
	private common.NameField nameField;
	JComboBox bankCombo;
	JComboBox sectionCombo;

	NamePanel(RenameDialog owner, common.model.PatchSource source, String typeName)
	{
		final fenroTec.DataBank dataBank = (fenroTec.DataBank) source.getDataBank();

		this.nameField = new common.NameField(source.getName(), source.getMaxNameLength());
		this.nameField.setBorder(BorderFactory.createLoweredBevelBorder());
		FlowLayout layout = new FlowLayout();
		layout.setAlignment(FlowLayout.LEFT);
		setLayout(layout);
		TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
				typeName + " Name");
		setBorder(border);
		this.add(this.nameField);

		if (source instanceof fenroTec.model.program.ProgramPatch)
		{
			bankCombo = new JComboBox(dataBank.getProgramBanks().getBanks());
			sectionCombo = new JComboBox(dataBank.getProgramSections(source.getBankIndex()));
		}
		else if (source instanceof fenroTec.model.combi.CombiPatch)
		{
			bankCombo = new JComboBox(dataBank.getCombiBanks().getBanks());
			sectionCombo = new JComboBox(dataBank.getCombiSections(source.getBankIndex()));
		}
		else if (source instanceof fenroTec.model.drumkit.DrumKit)
		{
			bankCombo = new JComboBox(dataBank.getDrumKitBanks().getBanks());
			sectionCombo = new JComboBox(dataBank.getDrumKitSections(source.getBankIndex()));
		}

		if (bankCombo != null)
		{
			// The stored bank is selected before the listener is attached, so this first selection
			// does not trigger a refill; the listener reads the dialog's panel field, which is
			// only assigned after this constructor returns.
			bankCombo.setSelectedIndex(source.getBankIndex());
			bankCombo.addActionListener(new OwnerSelectionListener(owner));
			this.add(bankCombo);
		}

		if (sectionCombo != null)
		{
			sectionCombo.setSelectedIndex(source.getSectionIndex());
			this.add(sectionCombo);
		}

	}

	@Override
	public final String getName()
	{
		return this.nameField.getText();
	}

	public final int getBankIndex()
	{
		if (bankCombo != null)
			return bankCombo.getSelectedIndex();
		else
			return 0;
	}

	public final int getSectionIndex()
	{
		if (sectionCombo != null)
			return sectionCombo.getSelectedIndex();
		else
			return 0;
	}

}
