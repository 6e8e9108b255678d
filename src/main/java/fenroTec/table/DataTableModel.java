/*
 * Adapts a DataBank to a Swing table that shows one view at a time: the whole document, a per-type
 * list of banks, the patches of one bank, the drum patterns or the set lists. The current view
 * lives in tableType, and every accessor switches on it to choose the column layout, the row
 * count, the cell values and the collection behind the rows. tableGroups lists the views the
 * document can offer, with one row per data type present. It is rebuilt after row inserts, row
 * deletes and structure changes, and on every getTableGroups call. Edits that isCellEditable
 * allows are applied in setValueAt through the inherited setRowName, setRowCategory and
 * setRowSubCategory helpers, while setTableType switches the view and announces a structure
 * change.
 */
package fenroTec.table;

import common.FindCriteria;
import common.model.PatchCollection;
import common.model.PatchSource;
import common.model.TableType;
import common.model.UndoableTableModel;

import java.util.Vector;

import javax.swing.undo.UndoableEditSupport;

import fenroTec.DataBank;
import fenroTec.model.combi.CombiBankType;
import fenroTec.model.combi.CombiPatch;
import fenroTec.model.drumkit.DrumKit;
import fenroTec.model.drumkit.DrumKitBankType;
import fenroTec.model.drumpattern.DrumPattern;
import fenroTec.model.program.ProgramBankType;
import fenroTec.model.program.ProgramPatch;
import fenroTec.model.setlist.SetList;
import fenroTec.model.wavesequence.WaveSequence;
import fenroTec.model.wavesequence.WaveSequenceBankType;

/**
 * Every view-dependent method repeats the same enum case lists, so a new bank table type must be
 * added to each switch; otherwise that view falls to the default branches, which give 0 columns,
 * the error header, 0 rows, the value 0 and a null source.
 */
public final class DataTableModel extends UndoableTableModel
{
	/**
	 * The bank and undo support go to the base class; the model then registers itself with the
	 * bank and keeps it in document for every lookup below.
	 */
	public DataTableModel(DataBank data, UndoableEditSupport support)
	{
		super(data, support);
		
		document = data;
		document.addTableModel(this);

		// Must run before the next statement, which reads tableGroups[0][0]; buildTableGroups
		// always fills row 0 with the single ALL_DATA_TABLE entry, so every new model starts on
		// the whole-document view.
		buildTableGroups();

		tableType = tableGroups[0][0];	
	}

	/**
	 * The view currently shown; it is assigned only in the constructor and in setTableType, which
	 * the getRowCount fallback also uses.
	 */
	private TableType tableType;
	/**
	 * The bank every view reads from, set once in the constructor.
	 */
	private DataBank document;


	// table field info
	private final String[] allDataColumns = { "Data" };
	/**
	 * Serves the four all-banks overviews. Like every array here, its length is the view's column
	 * count and its entries are the header names, so the column numbers used in getValueAt,
	 * isCellEditable and setValueAt must follow these orders.
	 */
	private final String[] bankColumns = { "Bank Number" };
	/**
	 * Shared by the drum pattern and set list views: 0 is the number and 1 the name, which is the
	 * only editable column.
	 */
	private final String[] patternColumns = { "Number", "Name" };
	/**
	 * Program bank order is 0 Number, 1 Category, 2 Sub Category and 3 Name; columns 1 to 3 are
	 * editable, and setValueAt turns the category and sub-category texts back into indexes.
	 */
	private final String[] programColumns = { "Number", "Category", "Sub Category", "Name" };
	/**
	 * Same layout and editing rules as programColumns, handled by the parallel combi branches.
	 */
	private final String[] combiColumns = { "Number", "Category", "Sub Category", "Name" };
	/**
	 * Wave sequence and drum kit banks show only number and name, and only the name can be edited.
	 */
	private final String[] waveSequenceColumns = { "Number", "Name" };
	private final String[] drumKitColumns = { "Number", "Name" };

	/**
	 * Jagged array: row 0 is always the single ALL_DATA_TABLE entry. Each later row either starts
	 * with a type's all-banks overview followed by its bank tables, or holds the single drum
	 * pattern or set list view.
	 */
	private TableType[][] tableGroups;
		

	/**
	 * Listeners are notified first and the groups are rebuilt afterwards, so a listener that reads
	 * getGroupCount or getGroupSize during the event still sees the previous groups;
	 * getTableGroups rebuilds on its own.
	 */
	@Override
	public final void fireTableRowsInserted(int first, int last)
	{
		super.fireTableRowsInserted(first, last);
		buildTableGroups();
	}


	/**
	 * Same order as for inserts, notify and then rebuild, so the groups follow whatever banks and
	 * data types the document reports after the deletion.
	 */
	@Override
	public final void fireTableRowsDeleted(int first, int last)
	{
		super.fireTableRowsDeleted(first, last);
		buildTableGroups();
	}


	/**
	 * Also reached from setTableType and from the getRowCount fallback, so every view switch
	 * rebuilds the groups too.
	 */
	@Override
	public final void fireTableStructureChanged()
	{
		super.fireTableStructureChanged();
		buildTableGroups();
	}
	

	// one group per data type present: the "all banks" table followed by one table per bank
	private void buildTableGroups()
	{
		// index is the next row of tableGroups to fill; it advances only for data types that are
		// present, so absent types leave no empty row between the filled ones.
		int index = 0;
	
		// Allocates one row for the whole-document view plus getDataTypeCount() rows, and the has…
		// checks below that succeed must not outnumber that count. For example, a document with
		// programs and combis needs a count of 2, which gives [ALL_DATA], then [PROGRAM_ALL_BANKS,
		// banks…], then [COMBI_ALL_BANKS, banks…].
		tableGroups = new TableType[document.getDataTypeCount() + 1][];

		tableGroups[index] = new TableType[1];
		// The post-increment writes row 0 and leaves index at 1.
		tableGroups[index++][0] = TableType.ALL_DATA_TABLE;

		
		if (document.hasPrograms())
		{
			// A raw Vector of bank types, kept in the order getBanks() returns them; each element
			// is cast to ProgramBankType when converted.
			Vector vec = document.getProgramBanks().getBanks();
			
			// One slot more than the bank count, because slot 0 holds the overview: three banks
			// give a row of length 4, with bank i at slot i + 1.
			tableGroups[index] = new TableType[vec.size() + 1];
			tableGroups[index][0] = TableType.PROGRAM_ALL_BANKS_TABLE;
			
			for (int i = 0; i < vec.size(); i++)
				tableGroups[index][i + 1] = ProgramBankType.toTableType((ProgramBankType)vec.get(i));
			// Advanced only inside the branch, so the next type that is present takes the
			// following row.
			index++;
		}
		

		if (document.hasCombis())
		{
			// Same pattern as for programs: the overview goes in slot 0, then each combi bank is
			// converted to its table type.
			Vector vec = document.getCombiBanks().getBanks();
			
			tableGroups[index] = new TableType[vec.size() + 1];
			tableGroups[index][0] = TableType.COMBI_ALL_BANKS_TABLE;
			
			for (int i = 0; i < vec.size(); i++)
				tableGroups[index][i + 1] = CombiBankType.toTableType((CombiBankType)vec.get(i));
			index++;
		}


		if (document.hasWaveSequences())
		{
			// Wave sequence banks follow the same overview-then-banks layout.
			Vector vec = document.getWaveSequenceBanks().getBanks();
			
			tableGroups[index] = new TableType[vec.size() + 1];
			tableGroups[index][0] = TableType.WAVE_SEQUENCE_ALL_BANKS_TABLE;
			
			for (int i = 0; i < vec.size(); i++)
				tableGroups[index][i + 1] = WaveSequenceBankType.toTableType((WaveSequenceBankType)vec.get(i));
			index++;
		}
		

		if (document.hasDrumKits())
		{
			// Drum kit banks follow the same overview-then-banks layout.
			Vector vec = document.getDrumKitBanks().getBanks();
			
			tableGroups[index] = new TableType[vec.size() + 1];
			tableGroups[index][0] = TableType.DRUM_KIT_ALL_BANKS_TABLE;
			
			for (int i = 0; i < vec.size(); i++)
				tableGroups[index][i + 1] = DrumKitBankType.toTableType((DrumKitBankType)vec.get(i));
			index++;
		}


		if (document.hasDrumPatterns())
		{
			// Drum patterns are not split into banks, so their row holds a single view.
			tableGroups[index] = new TableType[1];
			tableGroups[index++][0] = TableType.DRUM_PATTERNS_TABLE;
		}

		
		if (document.hasSetLists())
		{
			// Set lists fill the last possible row, so index is not advanced afterwards.
			tableGroups[index] = new TableType[1];
			tableGroups[index][0] = TableType.SET_LISTS_TABLE;
		}
	}
	
	/**
	 * Gives the length of the view's column array; view types in none of the lists report zero
	 * columns.
	 */
	@Override
	public final int getColumnCount()
	{
		switch (tableType)
		{
		case ALL_DATA_TABLE:
			return allDataColumns.length;

		case PROGRAM_ALL_BANKS_TABLE:
		case COMBI_ALL_BANKS_TABLE:
		case WAVE_SEQUENCE_ALL_BANKS_TABLE:
		case DRUM_KIT_ALL_BANKS_TABLE:
			return bankColumns.length;

		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
			return programColumns.length;
		
		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			return combiColumns.length;
		
		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
			return waveSequenceColumns.length;
		
		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:
			return drumKitColumns.length;
		
		// Drum patterns and set lists share patternColumns, giving two columns.
		case DRUM_PATTERNS_TABLE:
		case SET_LISTS_TABLE:
			return patternColumns.length;

		default:
			return 0;
		}
	}
	/**
	 * Uses the class of the value in row 0 of the column, so whole-document and overview views,
	 * whose cells are toString() results, report String. An empty view defers to the base class.
	 */
	@Override
	public final Class getColumnClass(int column) { return getRowCount() == 0 ? super.getColumnClass(column) : getValueAt(0, column).getClass(); }
	/**
	 * column must lie within the view's array, for example 0 to 3 for a program bank; a larger
	 * index throws ArrayIndexOutOfBoundsException rather than reaching the default.
	 */
	@Override
	public final String getColumnName(int column)
	{
		switch (tableType)
		{
		case ALL_DATA_TABLE:
			return allDataColumns[column];

		case PROGRAM_ALL_BANKS_TABLE:
		case COMBI_ALL_BANKS_TABLE:
		case WAVE_SEQUENCE_ALL_BANKS_TABLE:
		case DRUM_KIT_ALL_BANKS_TABLE:
			return bankColumns[column];

		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
			return programColumns[column];
		
		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			return combiColumns[column];
		
		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
			return waveSequenceColumns[column];
		
		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:
			return this.drumKitColumns[column];

		case DRUM_PATTERNS_TABLE:
		case SET_LISTS_TABLE:
			return patternColumns[column];

		// Only view types missing from every case list reach this marker text.
		default:
			return "** ERROR";
		}
	}


	/**
	 * Both read tableGroups as last built, without rebuilding it; group must be below
	 * getGroupCount().
	 */
	public final int getGroupCount() { return tableGroups.length; }
	public final int getGroupSize(int group) { return tableGroups[group].length; }


	/**
	 * Resolves the collection behind the view and returns its size. Bank views first map their
	 * view type to a bank type and then fetch that bank from the document.
	 */
	@Override
	public final int getRowCount()
	{
		try
		{
			switch (tableType)
			{
			case ALL_DATA_TABLE:
				return document.getCount();
			
			case PROGRAM_ALL_BANKS_TABLE:
				return document.getProgramBanks().getCount();
				
			case COMBI_ALL_BANKS_TABLE:
				return document.getCombiBanks().getCount();
				
			case WAVE_SEQUENCE_ALL_BANKS_TABLE:
				return document.getWaveSequenceBanks().getCount();
			
			case DRUM_KIT_ALL_BANKS_TABLE:
				return document.getDrumKitBanks().getCount();

			case PROGRAM_BANK_I_A_TABLE:
			case PROGRAM_BANK_I_B_TABLE:
			case PROGRAM_BANK_I_C_TABLE:
			case PROGRAM_BANK_I_D_TABLE:
			case PROGRAM_BANK_I_E_TABLE:
			case PROGRAM_BANK_I_F_TABLE:
			case PROGRAM_BANK_U_A_TABLE:
			case PROGRAM_BANK_U_B_TABLE:
			case PROGRAM_BANK_U_C_TABLE:
			case PROGRAM_BANK_U_D_TABLE:
			case PROGRAM_BANK_U_E_TABLE:
			case PROGRAM_BANK_U_F_TABLE:
			case PROGRAM_BANK_U_G_TABLE:
			case PROGRAM_BANK_U_AA_TABLE:
			case PROGRAM_BANK_U_BB_TABLE:
			case PROGRAM_BANK_U_CC_TABLE:
			case PROGRAM_BANK_U_DD_TABLE:
			case PROGRAM_BANK_U_EE_TABLE:
			case PROGRAM_BANK_U_FF_TABLE:
			case PROGRAM_BANK_U_GG_TABLE:
				// fromTableType turns the view enum into the matching bank enum, the reverse of
				// the toTableType calls in buildTableGroups.
				return document.getProgramBanks().getBank(ProgramBankType.fromTableType(tableType)).getCount(); 
			
			case COMBI_BANK_I_A_TABLE:
			case COMBI_BANK_I_B_TABLE:
			case COMBI_BANK_I_C_TABLE:
			case COMBI_BANK_I_D_TABLE:
			case COMBI_BANK_I_E_TABLE:
			case COMBI_BANK_I_F_TABLE:
			case COMBI_BANK_I_G_TABLE:
			case COMBI_BANK_U_A_TABLE:
			case COMBI_BANK_U_B_TABLE:
			case COMBI_BANK_U_C_TABLE:
			case COMBI_BANK_U_D_TABLE:
			case COMBI_BANK_U_E_TABLE:
			case COMBI_BANK_U_F_TABLE:
			case COMBI_BANK_U_G_TABLE:
				return document.getCombiBanks().getBank(CombiBankType.fromTableType(tableType)).getCount(); 
			
			case WAVE_SEQUENCE_INT_TABLE:
			case WAVE_SEQUENCE_U_A_TABLE:
			case WAVE_SEQUENCE_U_B_TABLE:
			case WAVE_SEQUENCE_U_C_TABLE:
			case WAVE_SEQUENCE_U_D_TABLE:
			case WAVE_SEQUENCE_U_E_TABLE:
			case WAVE_SEQUENCE_U_F_TABLE:
			case WAVE_SEQUENCE_U_G_TABLE:
			case WAVE_SEQUENCE_U_AA_TABLE:
			case WAVE_SEQUENCE_U_BB_TABLE:
			case WAVE_SEQUENCE_U_CC_TABLE:
			case WAVE_SEQUENCE_U_DD_TABLE:
			case WAVE_SEQUENCE_U_EE_TABLE:
			case WAVE_SEQUENCE_U_FF_TABLE:
			case WAVE_SEQUENCE_U_GG_TABLE:
				return document.getWaveSequenceBanks().getBank(WaveSequenceBankType.fromTableType(tableType)).getCount(); 
			
			case DRUM_KIT_INT_TABLE:
			case DRUM_KIT_U_A_TABLE:
			case DRUM_KIT_U_B_TABLE:
			case DRUM_KIT_U_C_TABLE:
			case DRUM_KIT_U_D_TABLE:
			case DRUM_KIT_U_E_TABLE:
			case DRUM_KIT_U_F_TABLE:
			case DRUM_KIT_U_G_TABLE:
			case DRUM_KIT_U_AA_TABLE:
			case DRUM_KIT_U_BB_TABLE:
			case DRUM_KIT_U_CC_TABLE:
			case DRUM_KIT_U_DD_TABLE:
			case DRUM_KIT_U_EE_TABLE:
			case DRUM_KIT_U_FF_TABLE:
			case DRUM_KIT_U_GG_TABLE:
				return document.getDrumKitBanks().getBank(DrumKitBankType.fromTableType(tableType)).getCount(); 
				
			case DRUM_PATTERNS_TABLE:
				return document.getDrumPatterns().getCount();

			case SET_LISTS_TABLE:
				return document.getSetLists().getCount();

			default:
				return 0;
			}
		}
		
		catch (Exception e)
		{
			// Any exception while sizing the current view switches the model to the whole-document
			// view. setTableType announces that as a structure change, which also rebuilds the
			// groups, and the row count then comes from the document.
			setTableType(TableType.ALL_DATA_TABLE);
			fireTableStructureChanged();
			
			return document.getCount();
		}
	}


	
	@Override
	public final TableType getTableType() { return tableType; }
	
	/**
	 * Rebuilds before returning, unlike getGroupCount and getGroupSize. The caller receives the
	 * model's own array rather than a copy, so changes made to it last until the next rebuild.
	 */
	public final TableType[][] getTableGroups()
	{
		buildTableGroups();
		return tableGroups;
	}


	/**
	 * row must be valid for the view's collection. Overview views return the item's toString()
	 * text in every column; bank, drum pattern and set list views pick one field by column.
	 */
	@Override
	public final Object getValueAt(int row, int column)
	{
		switch (tableType)
		{
		case ALL_DATA_TABLE:
			// The whole-document view has a single column, so the column argument is not
			// consulted.
			return document.getItem(row).toString();
		
		case PROGRAM_ALL_BANKS_TABLE:
			return document.getProgramBanks().getItem(row).toString();
		
		case COMBI_ALL_BANKS_TABLE:
			return document.getCombiBanks().getItem(row).toString();

		case WAVE_SEQUENCE_ALL_BANKS_TABLE:
			return document.getWaveSequenceBanks().getItem(row).toString();
			
		case DRUM_KIT_ALL_BANKS_TABLE:
			return document.getDrumKitBanks().getItem(row).toString();

		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
			{
				final ProgramBankType pb = ProgramBankType.fromTableType(tableType);
				// The patch is fetched once and then serves whichever column is asked for.
				final ProgramPatch pp = document.getProgramBanks().getBank(pb).getItem(row);
				
				switch (column)
				{
				case 0:
					return pp.getNumber();
				case 1:
					// The stored category index is shown as its name, looked up through the
					// document; setValueAt maps an edited name back with findProgramCategory.
					return document.getProgramCategoryName(pp.getCategory());
				case 2:						
					// Sub-category names are looked up within the row's category, so the same
					// sub-category index can show a different name after the category changes.
					return document.getProgramSubCategoryName(pp.getCategory(), pp.getSubCategory());
				case 3:
					return pp.getName();
				default:
					// Columns outside 0 to 3 yield this marker string instead of throwing.
					return "*** Invalid Column Number";				
				}
			}
		
		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			{
				final CombiBankType cb = CombiBankType.fromTableType(tableType);
				final CombiPatch cp = document.getCombiBanks().getBank(cb).getItem(row);
				
				switch (column)
				{
				case 0:
					return cp.getNumber();
				case 1:
					// Combi categories use the document's combi name lookups, not the program
					// ones.
					return document.getCombiCategoryName(cp.getCategory());
				case 2:
					return document.getCombiSubCategoryName(cp.getCategory(), cp.getSubCategory());
				case 3:
					return cp.getName();
				default:
					return "*** Invalid Column Number";				
				}
			}

		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
			{
				final WaveSequenceBankType b = WaveSequenceBankType.fromTableType(tableType);
				final WaveSequence o = document.getWaveSequenceBanks().getBank(b).getItem(row);
				
				switch (column)
				{
				case 0:
					return o.getNumber();
				case 1:
					return o.getName();
				default:
					return "*** Invalid Column Number";				
				}
			}

		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:
			{
				final DrumKitBankType b = DrumKitBankType.fromTableType(tableType);
				final DrumKit o = document.getDrumKitBanks().getBank(b).getItem(row);
				
				switch (column)
				{
				case 0:
					return o.getNumber();
				case 1:
					return o.getName();
				default:
					return "*** Invalid Column Number";				
				}
			}

		case DRUM_PATTERNS_TABLE:
			{
				// Drum patterns and set lists each come from a single collection, so the row
				// indexes it directly.
				final DrumPattern o = document.getDrumPatterns().getItem(row);
				
				switch (column)
				{
				case 0:
					return o.getNumber();
				case 1:
					return o.getName();
				default:
					return "*** Invalid Column Number";				
				}
			}

		case SET_LISTS_TABLE:
			{
				final SetList o = document.getSetLists().getItem(row);
				
				switch (column)
				{
				case 0:
					return o.getNumber();
				case 1:
					return o.getName();
				default:
					return "*** Invalid Column Number";				
				}
			}

		default:
			// Unlisted view types yield the Integer 0, which getColumnClass would then report as
			// the column class.
			return 0;
		}
	}

	/**
	 * The overview tables fall to the default branch and return null, so
	 * callers must handle null.
	 */
	public final PatchSource getSourceData()
	{
		// Returns the whole collection behind the view rather than one row as getRowData does;
		// bank views map their table type to a bank type before fetching the bank from the
		// document.
		switch (tableType)
		{
		case ALL_DATA_TABLE:
			// The document itself is the source of the whole-document view.
			return document;
		
		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
			return document.getProgramBank(ProgramBankType.fromTableType(tableType));

		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			return document.getCombiBank(CombiBankType.fromTableType(tableType));

		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
			return document.getWaveSequenceBank(WaveSequenceBankType.fromTableType(tableType));

		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:
			return document.getDrumKitBank(DrumKitBankType.fromTableType(tableType));

		case DRUM_PATTERNS_TABLE:
			return document.getDrumPatterns();

		case SET_LISTS_TABLE:
			return document.getSetLists();

		default:
			return null;				
		}
	}


	/**
	 * Must agree with setValueAt, which acts on exactly the columns marked editable here.
	 */
	@Override
	public final boolean isCellEditable(int row, int column)
	{
		switch (tableType)
		{
		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			// Program and combi banks allow editing of the category, sub-category and name
			// columns; the number in column 0 stays fixed.
			if (column == 3) return true;
			if (column == 1) return true;
			if (column == 2) return true;
			return false;
		
		// The wave sequence and drum kit cases have no statements, so they fall through to the
		// drum pattern and set list branch; all of these views therefore allow editing of column
		// 1, the name, only.
		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
		
		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:

		case DRUM_PATTERNS_TABLE:
		case SET_LISTS_TABLE:
			if (column == 1) return true;
			return false;
		
		
		// The whole-document view and the all-banks overviews are read-only.
		default:
			return false;
		}
	}


	// returns the next row after start whose category matches, or -1
	@Override
	public final int findNextCategory(int start)
	{
		// Set by the switch to the collection behind the view, the same one getSourceData returns
		// for these views; overview views leave it unset and return -1 at once.
		PatchCollection data;
		
		switch (tableType)
		{
		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
			data = document.getProgramBank(ProgramBankType.fromTableType(tableType));
			break;

		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			data = document.getCombiBank(CombiBankType.fromTableType(tableType));
			break;

		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
			data = document.getWaveSequenceBank(WaveSequenceBankType.fromTableType(tableType));
			break;

		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:
			data = document.getDrumKitBank(DrumKitBankType.fromTableType(tableType));
			break;

		case DRUM_PATTERNS_TABLE:
			data = document.getDrumPatterns();
			break;

		case SET_LISTS_TABLE:
			data = document.getSetLists();
			break;

		default:
			return -1;				
		}
		
		// Starts one past start, so -1 searches from row 0 and passing the previous hit continues
		// after it, with no wrap-around. Example: with matches at rows 2 and 7, start 4 returns 7,
		// then start 7 returns -1.
		for (int i = start + 1; i < data.getCount(); i++)
		{
			final PatchSource ps = data.getItem(i);
			
			// Called statically with only the category, so whatever criteria it compares against
			// are held by FindCriteria, not passed in from this model.
			if (FindCriteria.matches(ps.getCategory())) return i;
		}
		
		return -1;
	}


	// returns the next row after start whose name matches, or -1
	@Override
	public final int findNextName(int start)
	{
		// Chooses the same collection as findNextCategory; only the compared field differs.
		PatchCollection data;
		
		switch (tableType)
		{
		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
			data = document.getProgramBank(ProgramBankType.fromTableType(tableType));
			break;

		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			data = document.getCombiBank(CombiBankType.fromTableType(tableType));
			break;

		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
			data = document.getWaveSequenceBank(WaveSequenceBankType.fromTableType(tableType));
			break;

		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:
			data = document.getDrumKitBank(DrumKitBankType.fromTableType(tableType));
			break;

		case DRUM_PATTERNS_TABLE:
			data = document.getDrumPatterns();
			break;

		case SET_LISTS_TABLE:
			data = document.getSetLists();
			break;

		default:
			return -1;				
		}
		
		// Forward scan with no wrap-around: with 10 rows and start 9, the loop body never runs and
		// -1 is returned.
		for (int i = start + 1; i < data.getCount(); i++)
		{
			final PatchSource ps = data.getItem(i);
			
			if (FindCriteria.matches(ps.getName())) return i;
		}
		
		return -1;
	}

	
	/**
	 * Does not check that the type appears in tableGroups. The structure change makes listeners
	 * re-read the columns and, through the override above, rebuilds the groups.
	 */
	@Override
	public final void setTableType(TableType type)
	{
		tableType = type;
		fireTableStructureChanged();
	}

	/**
	 * Acts only on the columns that isCellEditable allows and ignores every other column and the
	 * overview views. Values are cast to String, so editors must supply text.
	 */
	@Override
	public final void setValueAt(Object value, int row, int column)
	{
		switch (tableType)
		{
		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
			// Column 3 renames the patch.
			if (column == 3) setRowName(row, (String)value);
			else if (column == 1)
			{
				// Turns the chosen category name back into an index. The full data-changed event
				// makes every cell re-read, including the sub-category name in column 2, which
				// depends on the new category.
				setRowCategory(row, document.findProgramCategory((String)value));
				fireTableDataChanged();
			}
			else if (column == 2)
			{
				// The row's current category is read first, because the sub-category name is
				// resolved within that category.
				final PatchSource ps = getRowData(row);				
				setRowSubCategory(row, document.findProgramSubCategory(ps.getCategory(), (String)value));
			}
			break;			
		
		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			if (column == 3) setRowName(row, (String)value);
			else if (column == 1)
			{
				// Combi categories are resolved through the combi lookup, and the refresh covers
				// the sub-category column just as for programs.
				setRowCategory(row, document.findCombiCategory((String)value));
				fireTableDataChanged();
			}
			else if (column == 2)
			{
				final PatchSource ps = getRowData(row);				
				setRowSubCategory(row, document.findCombiSubCategory(ps.getCategory(), (String)value));
			}
			break;

		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:
		case DRUM_PATTERNS_TABLE:
		case SET_LISTS_TABLE:
			// In these views column 1 is the name, the only editable column.
			if (column == 1) setRowName(row, (String)value);
			break;

		default:
			break;
		}
	}


	/**
	 * Returns the single item behind a row, or null for unlisted view types; setValueAt uses it to
	 * read a patch's current category.
	 */
	@Override
	public final PatchSource getRowData(int row)
	{
		switch (tableType)
		{
		case ALL_DATA_TABLE:
			return document.getItem(row);
		
		case PROGRAM_ALL_BANKS_TABLE:
			// Overview rows are the bank entries themselves, the same objects whose toString()
			// text getValueAt shows.
			return document.getProgramBanks().getItem(row);
		
		case COMBI_ALL_BANKS_TABLE:
			return document.getCombiBanks().getItem(row);

		case WAVE_SEQUENCE_ALL_BANKS_TABLE:
			return document.getWaveSequenceBanks().getItem(row);
			
		case DRUM_KIT_ALL_BANKS_TABLE:
			return document.getDrumKitBanks().getItem(row);

		case PROGRAM_BANK_I_A_TABLE:
		case PROGRAM_BANK_I_B_TABLE:
		case PROGRAM_BANK_I_C_TABLE:
		case PROGRAM_BANK_I_D_TABLE:
		case PROGRAM_BANK_I_E_TABLE:
		case PROGRAM_BANK_I_F_TABLE:
		case PROGRAM_BANK_U_A_TABLE:
		case PROGRAM_BANK_U_B_TABLE:
		case PROGRAM_BANK_U_C_TABLE:
		case PROGRAM_BANK_U_D_TABLE:
		case PROGRAM_BANK_U_E_TABLE:
		case PROGRAM_BANK_U_F_TABLE:
		case PROGRAM_BANK_U_G_TABLE:
		case PROGRAM_BANK_U_AA_TABLE:
		case PROGRAM_BANK_U_BB_TABLE:
		case PROGRAM_BANK_U_CC_TABLE:
		case PROGRAM_BANK_U_DD_TABLE:
		case PROGRAM_BANK_U_EE_TABLE:
		case PROGRAM_BANK_U_FF_TABLE:
		case PROGRAM_BANK_U_GG_TABLE:
			{
				final ProgramBankType pb = ProgramBankType.fromTableType(tableType);
				return document.getProgramBank(pb).getItem(row);
			}
		
		case COMBI_BANK_I_A_TABLE:
		case COMBI_BANK_I_B_TABLE:
		case COMBI_BANK_I_C_TABLE:
		case COMBI_BANK_I_D_TABLE:
		case COMBI_BANK_I_E_TABLE:
		case COMBI_BANK_I_F_TABLE:
		case COMBI_BANK_I_G_TABLE:
		case COMBI_BANK_U_A_TABLE:
		case COMBI_BANK_U_B_TABLE:
		case COMBI_BANK_U_C_TABLE:
		case COMBI_BANK_U_D_TABLE:
		case COMBI_BANK_U_E_TABLE:
		case COMBI_BANK_U_F_TABLE:
		case COMBI_BANK_U_G_TABLE:
			{
				final CombiBankType cb = CombiBankType.fromTableType(tableType);
				return document.getCombiBank(cb).getItem(row);
			}

		case WAVE_SEQUENCE_INT_TABLE:
		case WAVE_SEQUENCE_U_A_TABLE:
		case WAVE_SEQUENCE_U_B_TABLE:
		case WAVE_SEQUENCE_U_C_TABLE:
		case WAVE_SEQUENCE_U_D_TABLE:
		case WAVE_SEQUENCE_U_E_TABLE:
		case WAVE_SEQUENCE_U_F_TABLE:
		case WAVE_SEQUENCE_U_G_TABLE:
		case WAVE_SEQUENCE_U_AA_TABLE:
		case WAVE_SEQUENCE_U_BB_TABLE:
		case WAVE_SEQUENCE_U_CC_TABLE:
		case WAVE_SEQUENCE_U_DD_TABLE:
		case WAVE_SEQUENCE_U_EE_TABLE:
		case WAVE_SEQUENCE_U_FF_TABLE:
		case WAVE_SEQUENCE_U_GG_TABLE:
			{
				final WaveSequenceBankType b = WaveSequenceBankType.fromTableType(tableType);
				return document.getWaveSequenceBank(b).getItem(row);
			}

		case DRUM_KIT_INT_TABLE:
		case DRUM_KIT_U_A_TABLE:
		case DRUM_KIT_U_B_TABLE:
		case DRUM_KIT_U_C_TABLE:
		case DRUM_KIT_U_D_TABLE:
		case DRUM_KIT_U_E_TABLE:
		case DRUM_KIT_U_F_TABLE:
		case DRUM_KIT_U_G_TABLE:
		case DRUM_KIT_U_AA_TABLE:
		case DRUM_KIT_U_BB_TABLE:
		case DRUM_KIT_U_CC_TABLE:
		case DRUM_KIT_U_DD_TABLE:
		case DRUM_KIT_U_EE_TABLE:
		case DRUM_KIT_U_FF_TABLE:
		case DRUM_KIT_U_GG_TABLE:
			{
				final DrumKitBankType b = DrumKitBankType.fromTableType(tableType);
				return document.getDrumKitBank(b).getItem(row);
			}

		case DRUM_PATTERNS_TABLE:
			return document.getDrumPatterns().getItem(row);

		case SET_LISTS_TABLE:
			return document.getSetLists().getItem(row);

		default:
			return null;				
		}
	}
}
