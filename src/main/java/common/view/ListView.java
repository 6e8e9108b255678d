package common.view;

import javax.swing.JComboBox;

import common.model.UndoableTableModel;

/** The document shown as a table */
public interface ListView
{
	/** Show another document (the same data after a conversion) */
	void setDataBank(AbstractDataBank dataBank);

	/** Add the table's current bank (its name and number range) to the combo */
	@SuppressWarnings("rawtypes")
	void fillBankList(JComboBox combobox);

	/** The table's model */
	UndoableTableModel getDataModel();
}
