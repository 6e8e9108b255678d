/*
 * Presents one view of a DataBank at a time in a Swing table: the all-data list, a bank list, the
 * items of a single program, combi, wave sequence or drum kit bank, the drum patterns or the set
 * lists. The model's current TableType steers most methods. It decides which store collection a
 * row index refers to when a drop is checked or imported, which popup entries appear, which bank
 * range fillBankList reports and which renderers and editors are installed. A double-click changes
 * the TableType and fires a structure change. After that, tableChanged reinstalls the column
 * renderers and category editors, and valueChanged keeps the sub-category editor matched to the
 * selected row. updateDragOver publishes drag feedback to DragState, drops go through
 * dropTransferable and importFlavor to the ops classes, and a header click sorts the shown
 * container at once and posts the sort with each bank's follow-up edits as one undoable group.
 */
package fenroTec.table;

import app.edit.DrumPatternEdit;
import common.BankItem;
import common.DragState;
import common.DocumentFrame;
import common.ProgressDialog;
import common.Rows;
import common.edit.Edit;
import common.edit.EditGroup;
import common.edit.SetListEdit;
import common.edit.SortEdit;
import common.table.BaseTable;
import common.model.UndoableTableModel;
import common.model.PatchSource;
import common.table.Selection;
import common.model.TableType;
import common.table.TransferSupport;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.undo.UndoableEditSupport;

import fenroTec.DataBank;
import fenroTec.model.combi.CombiBank;
import fenroTec.model.combi.CombiBankType;
import fenroTec.model.combi.CombiList;
import fenroTec.model.combi.CombiPatch;
import fenroTec.model.drumkit.DrumKit;
import fenroTec.model.drumkit.DrumKitBank;
import fenroTec.model.drumkit.DrumKitBankType;
import fenroTec.model.drumkit.DrumKitList;
import fenroTec.model.drumpattern.DrumPattern;
import fenroTec.model.drumpattern.DrumPatternBank;
import fenroTec.model.drumpattern.DrumPatternFolder;
import fenroTec.model.misc.MiscItem;
import fenroTec.model.other.ReferenceItem;
import fenroTec.model.program.ExiBank;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramBankType;
import fenroTec.model.program.ProgramList;
import fenroTec.model.program.ProgramPatch;
import fenroTec.model.setlist.SetList;
import fenroTec.model.setlist.SetListBank;
import fenroTec.model.setlist.SetListSlot;
import fenroTec.model.wavesequence.WaveSequence;
import fenroTec.model.wavesequence.WaveSequenceBank;
import fenroTec.model.wavesequence.WaveSequenceBankType;
import fenroTec.model.wavesequence.WaveSequenceList;
import fenroTec.ops.CombiOps;
import fenroTec.ops.DrumKitOps;
import fenroTec.ops.DrumPatternOps;
import fenroTec.ops.MiscOps;
import fenroTec.ops.ProgramOps;
import fenroTec.ops.SetListOps;
import fenroTec.ops.WaveSequenceOps;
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
 * Extends BaseTable by supplying its hooks for this data: the transfer handler, the action
 * objects, the popup menu, drag-over feedback, drop import and header-click sorting. The class and
 * these overrides are final, so a subclass cannot change how these views behave.
 */
public final class FactoryTable extends BaseTable implements DropTargetListener {
	/**
	 * The same DataBank is passed to the DataTableModel in the constructor, so a row index from
	 * the model and a lookup through store resolve against one set of collections.
	 */
	DataBank store;
	/**
	 * Built once in the constructor with its fixed message. Every header sort reuses it through
	 * addSortEdits, which hands it on to the ops classes.
	 */
	ProgressDialog progress;

	/**
	 * The model must be created inside the super call, because Java runs the super constructor
	 * before any field here can be set; store and progress are only assigned afterwards.
	 */
	public FactoryTable(DataBank store, UndoableEditSupport undoSupport, FocusListener focusListener, DocumentFrame parent) {
		super(new DataTableModel(store, undoSupport), undoSupport, focusListener, parent);
		this.store = store;
		this.progress = new ProgressDialog(parent, "Copying/moving data. Please wait...");
	}

	/**
	 * Gate for single-item commands. No selection returns false with no message, one selected row
	 * returns true, and two or more rows show an error dialog and return false.
	 */
	private boolean checkSingleSelection(String s) {
		if (this.getSelectedRowCount() == 0)
			return false;
		if (this.getSelectedRowCount() == 1)
			return true;
		// The argument finishes the sentence, so passing "renaming" shows "Only one object can be
		// selected when renaming".
		JOptionPane.showMessageDialog(this.parent, "Only one object can be selected when " + s, "kronos.Factory", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	/**
	 * Applies or checks a drop of the given flavor onto row i of the current view. The table type
	 * chooses which store collection row i indexes, then the flavor picks the ops call. A flavor
	 * that matches neither branch of its case, or a table type with no case, leaves the result
	 * false.
	 */
	@Override
	protected final boolean importFlavor(DataFlavor dataflavor, int i, final int insertIndex) {
		// Row -1 means the drop point is not on any row, so nothing is looked up and the drop is
		// refused.
		if (i == -1)
			return false;
		// All targets are declared up front; each case assigns only the one that matches its table
		// type, and the others stay unassigned.
		PatchSource patchsource;
		SetList setlist;
		CombiBank combibank;
		ProgramBank programbank;
		ProgramPatch programpatch;
		CombiPatch combipatch;
		WaveSequenceBank wavesequencebank;
		WaveSequence wavesequence;
		DrumKitBank drumkitbank;
		DrumKit drumkit;
		DrumPattern drumpattern;
		ProgramBankType programbanktype;
		CombiBankType combibanktype;
		WaveSequenceBankType wavesequencebankType;
		DrumKitBankType drumkitbanktype;
		// Holds the result of whichever ops call runs; it stays false when no flavor branch
		// matches.
		boolean moved = false;
		switch (this.model.getTableType()) {
			// In the set-list view, row i is a set list. The single-object flavor only asks
			// SetListOps.canDrop, while the transfer flavor calls dropBank with the store and
			// insertIndex so the dropped data is placed.
			case SET_LISTS_TABLE: {
				setlist = this.store.getSetLists().getItem(i);
				if (dataflavor.equals(SetList.FLAVOR)) {
					moved = SetListOps.canDrop(setlist);
				} else if (dataflavor.equals(SetListFlavor.FLAVOR)) {
					moved = SetListOps.dropBank(store, setlist, insertIndex);
				}
				break;
			}
			// Bank-level views follow the same split. The single-bank flavor returns only
			// canDropBank's answer and does not use insertIndex, while the multi-item flavor
			// performs dropBank at insertIndex.
			case PROGRAM_ALL_BANKS_TABLE: {
				programbank = store.getProgramBanks().getItem(i);
				if (dataflavor.equals(ProgramBank.FLAVOR)) {
					moved = ProgramOps.canDropBank(programbank);
				} else if (dataflavor.equals(ProgramBankFlavor.FLAVOR)) {
					moved = ProgramOps.dropBank(store, programbank, insertIndex);
				}
				break;
			}
			case COMBI_ALL_BANKS_TABLE: {
				combibank = store.getCombiBanks().getItem(i);
				if (dataflavor.equals(CombiBank.FLAVOR)) {
					moved = CombiOps.canDropBank(combibank);
				} else if (dataflavor.equals(CombiBankFlavor.FLAVOR)) {
					moved = CombiOps.dropBank(store, combibank, insertIndex);
				}
				break;
			}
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
			case PROGRAM_BANK_I_A_TABLE:
			case PROGRAM_BANK_I_B_TABLE:
			case PROGRAM_BANK_I_C_TABLE:
			case PROGRAM_BANK_I_D_TABLE:
			case PROGRAM_BANK_I_E_TABLE:
			case PROGRAM_BANK_I_F_TABLE: {
				// Each of these table types maps to one ProgramBankType, so row i is a patch in
				// that specific bank. updateDragOver, fillBankList and tableChanged rely on the
				// same mapping.
				programbanktype = ProgramBankType.fromTableType(model.getTableType());
				programpatch = this.store.getProgramBank(programbanktype).getItem(i);
				// Both flavors here perform a drop at insertIndex: a single ProgramPatch goes
				// through dropPatch, and the multi-patch flavor goes through dropPatchFromFlavor.
				if (dataflavor.equals(ProgramPatch.FLAVOR)) {
					moved = ProgramOps.dropPatch(store, programpatch, insertIndex);
				} else if (dataflavor.equals(ProgramPatchFlavor.FLAVOR)) {
					moved = ProgramOps.dropPatchFromFlavor(store, programpatch, insertIndex);
				}
				break;
			}
			case COMBI_BANK_U_A_TABLE:
			case COMBI_BANK_U_B_TABLE:
			case COMBI_BANK_U_C_TABLE:
			case COMBI_BANK_U_D_TABLE:
			case COMBI_BANK_U_E_TABLE:
			case COMBI_BANK_U_F_TABLE:
			case COMBI_BANK_U_G_TABLE:
			case COMBI_BANK_I_A_TABLE:
			case COMBI_BANK_I_B_TABLE:
			case COMBI_BANK_I_C_TABLE:
			case COMBI_BANK_I_D_TABLE:
			case COMBI_BANK_I_E_TABLE:
			case COMBI_BANK_I_F_TABLE:
			case COMBI_BANK_I_G_TABLE: {
				// Same pattern as the program banks, with the combi table types mapped through
				// CombiBankType.
				combibanktype = CombiBankType.fromTableType(model.getTableType());
				combipatch = this.store.getCombiBank(combibanktype).getItem(i);
				if (dataflavor.equals(CombiPatch.FLAVOR)) {
					moved = CombiOps.dropPatch(store, combipatch, insertIndex);
				} else if (dataflavor.equals(CombiPatchFlavor.FLAVOR)) {
					moved = CombiOps.dropPatchFromFlavor(store, combipatch, insertIndex);
				}
				break;
			}
			case WAVE_SEQUENCE_ALL_BANKS_TABLE: {
				wavesequencebank = this.store.getWaveSequenceBanks().getItem(i);
				if (dataflavor.equals(WaveSequenceBank.FLAVOR)) {
					moved = WaveSequenceOps.canDropBank(wavesequencebank);
				} else if (dataflavor.equals(WaveSequenceBankFlavor.FLAVOR)) {
					moved = WaveSequenceOps.dropBank(store, wavesequencebank, insertIndex);
				}
				break;
			}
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
			case WAVE_SEQUENCE_INT_TABLE: {
				// The internal table shares this branch with the user banks;
				// WaveSequenceBankType.fromTableType resolves each one to its bank.
				wavesequencebankType = WaveSequenceBankType.fromTableType(model.getTableType());
				wavesequence = this.store.getWaveSequenceBank(wavesequencebankType).getItem(i);
				if (dataflavor.equals(WaveSequence.FLAVOR)) {
					moved = WaveSequenceOps.dropSequence(store, wavesequence, insertIndex);
				} else if (dataflavor.equals(WaveSequencePatchFlavor.FLAVOR)) {
					moved = WaveSequenceOps.dropSequenceFromFlavor(store, wavesequence, insertIndex);
				}
				break;
			}
			case DRUM_KIT_ALL_BANKS_TABLE: {
				drumkitbank = this.store.getDrumKitBanks().getItem(i);
				if (dataflavor.equals(DrumKitBank.FLAVOR)) {
					moved = DrumKitOps.canDropBank(drumkitbank);
				} else if (dataflavor.equals(DrumKitBankFlavor.FLAVOR)) {
					moved = DrumKitOps.dropBank(store, drumkitbank, insertIndex);
				}
				break;
			}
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
			case DRUM_KIT_INT_TABLE: {
				// Drum kit banks, including the internal one, are handled like wave sequence
				// banks: the kit flavor goes to dropKit and the multi-kit flavor to
				// dropKitFromFlavor.
				drumkitbanktype = DrumKitBankType.fromTableType(model.getTableType());
				drumkit = this.store.getDrumKitBank(drumkitbanktype).getItem(i);
				if (dataflavor.equals(DrumKit.FLAVOR)) {
					moved = DrumKitOps.dropKit(store, drumkit, insertIndex);
				} else if (dataflavor.equals(DrumKitPatchFlavor.FLAVOR)) {
					moved = DrumKitOps.dropKitFromFlavor(store, drumkit, insertIndex);
				}
				break;
			}
			// Row i is a drum pattern. The single DrumPattern flavor is routed to dropBank and
			// DrumPatternFlavor to dropPatterns, and both receive the store and insertIndex.
			case DRUM_PATTERNS_TABLE: {
				drumpattern = this.store.getDrumPatterns().getItem(i);
				if (dataflavor.equals(DrumPattern.FLAVOR)) {
					moved = DrumPatternOps.dropBank(this.store, drumpattern, insertIndex);
				} else if (dataflavor.equals(DrumPatternFlavor.FLAVOR)) {
					moved = DrumPatternOps.dropPatterns(this.store, drumpattern, insertIndex);
				}
				break;
			}
			// In the all-data view, rows are top-level containers of mixed types. The row's class
			// is tested first, and a drop is considered only when the flavor is that same class's
			// FLAVOR. Each accepted pair only asks the matching ops can-drop method, with no
			// insertIndex.
			case ALL_DATA_TABLE: {
				patchsource = this.store.getItem(i);
				if (patchsource instanceof SetListBank) {
					if (dataflavor.equals(SetListBank.FLAVOR)) {
						moved = SetListOps.canDropList(patchsource);
					}
				} else if (patchsource instanceof CombiList) {
					if (dataflavor.equals(CombiList.FLAVOR)) {
						moved = CombiOps.canDropList(patchsource);
					}
				} else if (patchsource instanceof ProgramList) {
					if (dataflavor.equals(ProgramList.FLAVOR)) {
						moved = ProgramOps.canDropList(patchsource);
					}
				} else if (patchsource instanceof WaveSequenceList) {
					if (dataflavor.equals(WaveSequenceList.FLAVOR)) {
						moved = WaveSequenceOps.canDropList(patchsource);
					}
				} else if (patchsource instanceof DrumKitList) {
					if (dataflavor.equals(DrumKitList.FLAVOR)) {
						moved = DrumKitOps.canDropList(patchsource);
					}
				} else if (patchsource instanceof DrumPatternBank) {
					if (dataflavor.equals(DrumPatternBank.FLAVOR)) {
						moved = DrumPatternOps.canDropBank(patchsource);
					}
				} else if (patchsource instanceof MiscItem) {
					if (dataflavor.equals(MiscItem.FLAVOR)) {
						moved = MiscOps.canDrop(patchsource);
					}
				}
				break;
			}
			// Table types without a case accept no drop.
			default:
				break;
		}
		return moved;
	}

	/**
	 * Sorts the shown container when its header is clicked once. The clicked x position becomes a
	 * model column, which is mapped to a sort key. The sort is applied immediately and posted as
	 * one undoable group with any follow-up edits.
	 */
	@Override
	protected final void sortOnHeaderClick(MouseEvent mouseevent) {
		EditGroup editgroup;
		SortEdit sortedit;
		Edit edit;
		PatchSource patchsource;
		int i;
		TableColumnModel tablecolumnmodel = this.getColumnModel();
		// convertColumnIndexToModel keeps the key mapping right after the user drags columns into
		// a new order. A click outside any column gives -1, which the next check rejects.
		int j = this.convertColumnIndexToModel(tablecolumnmodel.getColumnIndexAtX(mouseevent.getX()));
		editgroup = new EditGroup(null);
		editgroup.setSignificant(true);
		edit = null;
		// Only a single click sorts; a click count of two or more, or no column under the pointer,
		// posts nothing.
		if (mouseevent.getClickCount() == 1 && j != -1) {
			patchsource = ((DataTableModel) this.model).getSourceData();
			// With no source data there is nothing to sort, so the method returns before any edit
			// is posted.
			if (patchsource == null)
				return;
			// Program and combi banks show extra columns, so their mapping differs. In a program
			// bank, model column 1 gives key 1 and column 3 gives key 0. In any other container,
			// column 1 gives key 0 and every other column returns without sorting.
			if (!(patchsource instanceof ProgramBank) && !(patchsource instanceof CombiBank)) {
				switch (j) {
					case 1:
						i = 0;
						break;
					default:
						return;
				}
			} else {
				switch (j) {
					case 1:
						i = 1;
						break;
					case 3:
						i = 0;
						break;
					default:
						return;
				}
			}
			// For a drum pattern bank, a DrumPatternEdit is built and applied here, before the
			// sort runs. It joins the group only after the sort and its follow-up edits, and a
			// locked bank yields null and no such edit.
			if (patchsource instanceof DrumPatternBank)
				edit = this.createDrumPatternEdit(new DrumPatternFlavor(patchsource));
			// redo() applies the sort at once. The edit object is kept so undo can reverse it, and
			// its sort order feeds addSortEdits.
			sortedit = new SortEdit(patchsource, i);
			sortedit.redo();
			editgroup.addEdit(sortedit);
			// Only these bank types get follow-up edits from their ops classes; any other sorted
			// container posts a group holding just the sort.
			if (patchsource instanceof ProgramBank || patchsource instanceof CombiBank || patchsource instanceof WaveSequenceBank || patchsource instanceof DrumKitBank || patchsource instanceof DrumPatternBank) {
				this.addSortEdits(sortedit, patchsource, editgroup);
				if (edit != null)
					editgroup.addEdit(edit);
			}
			// The group is ended before it is posted, so the undo listeners receive the sort and
			// its follow-up edits as one finished step.
			editgroup.end();
			this.undoSupport.postEdit(editgroup);
		}
	}

	/**
	 * Builds a fresh popup for each right-click. Entries tied to the selected object come first,
	 * and only when the click is on a selection. View-specific entries, the clipboard items and
	 * the Show entries for other views follow.
	 */
	@Override
	public final JPopupMenu createPopupMenu(MouseEvent mouseevent) {
		JPopupMenu jpopupmenu = new JPopupMenu();
		boolean referenceable = false;
		boolean addable = false;
		TableType tableType = model.getTableType();
		PatchSource obj;
		boolean sortable;
		ItemMenuListener itemlistener;
		DataTableModel datatablemodel;
		// Item entries are built only when BaseTable.isSelectionClick accepts the click. Otherwise
		// the menu starts with the view-specific entries.
		if (this.isSelectionClick(mouseevent)) {
			// getSelectedRows returns indices in ascending order, so the topmost selected row
			// alone decides the item entries even when several rows are selected.
			obj = getItemAt(getSelectedRows()[0]);
			JMenuItem item = new JMenuItem("Initialise");
			// Initialise is offered for every selected type; only the later entries depend on the
			// object's class.
			item.addActionListener(new InitialiseAction(this));
			jpopupmenu.add(item);
			itemlistener = new ItemMenuListener(this);
			// Each ops class gets the same object and listener and contributes its own entries, so
			// the order of these calls sets their order in the menu.
			ProgramOps.addMenuItems(obj, jpopupmenu, itemlistener);
			CombiOps.addMenuItems(obj, jpopupmenu, itemlistener);
			DrumKitOps.addMenuItems(obj, jpopupmenu, itemlistener);
			WaveSequenceOps.addMenuItems(obj, jpopupmenu, itemlistener);
			// Insert and Delete share the same type test. With showDialog false, a type that fails it
			// shows no dialog.
			if (this.isDeletable(obj, false)) {
				item = new JMenuItem("Insert");
				item.addActionListener(new InsertAction(this));
				jpopupmenu.add(item);
			}
			if (this.isDeletable(obj, false)) {
				item = new JMenuItem("Delete");
				item.addActionListener(new DeleteAction(this));
				jpopupmenu.add(item);
			}
			jpopupmenu.addSeparator();
			// Name sorting is offered in the single-bank views and in the drum pattern and set
			// list views, but not in the all-data or all-banks views.
			sortable = false;
			switch (tableType) {
				case DRUM_PATTERNS_TABLE:
				case SET_LISTS_TABLE:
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
					sortable = true;
					break;
				default:
					break;
			}
			if (sortable) {
				item = new JMenuItem("Sort by Name");
				item.addActionListener(new SortByNameAction(this));
				jpopupmenu.add(item);
				boolean hasCategory;
				hasCategory = false;
				// Category sorting is added only for program and combi banks, whose columns
				// include a category; the drum pattern and set list views get name sorting alone.
				switch (tableType) {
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
						hasCategory = true;
						break;
					default:
						break;
				}
				if (hasCategory) {
					item = new JMenuItem("Sort by Category");
					item.addActionListener(new SortByCategoryAction(this));
					jpopupmenu.add(item);
				}
			}
			// References are listed for a single selection only. Both the type check and
			// store.hasReferences must pass; with several rows selected, the entry is left out
			// without any message.
			if (getSelectedRowCount() == 1) {
				if (obj instanceof ProgramPatch || obj instanceof CombiPatch || obj instanceof WaveSequence || obj instanceof ReferenceItem || obj instanceof DrumKit || obj instanceof DrumPattern)
					referenceable = true;
				else
					showSelectError(obj, false, "listing references");
				if (referenceable && store.hasReferences(obj)) {
					jpopupmenu.addSeparator();
					item = new JMenuItem("List References ...");
					item.addActionListener(new ReferencesAction(this));
					jpopupmenu.add(item);
				}
			}
			// Program banks get an entry that switches the bank type. Its label names the type
			// opposite to the current one, chosen by whether the object is an ExiBank.
			if (obj instanceof ProgramBank) {
				jpopupmenu.addSeparator();
				String s = "Change to ";
				if (obj instanceof ExiBank)
					s += "HD-1 Bank";
				else
					s += "EXi Bank";
				JMenuItem menuItem = new JMenuItem(s);
				menuItem.addActionListener(new ChangeBankTypeAction(this));
				jpopupmenu.add(menuItem);
			}
			// Add entries appear only for the four list containers. Each ops class then adds
			// insert items for its own list type, all sharing one AddItemAction.
			if (obj instanceof ProgramList || obj instanceof CombiList || obj instanceof DrumKitList || obj instanceof WaveSequenceList)
				addable = true;
			else
				showSelectError(obj, false, "adding");
			if (addable) {
				AddItemAction additemaction = new AddItemAction(this);
				ProgramOps.addInsertItems(obj, jpopupmenu, additemaction);
				CombiOps.addInsertItems(obj, jpopupmenu, additemaction);
				DrumKitOps.addInsertItems(obj, jpopupmenu, additemaction);
				WaveSequenceOps.addInsertItems(obj, jpopupmenu, additemaction);
			}
		}
		// The all-data view always gets the store's own add entries, whether or not the click hit
		// a selection.
		if (tableType.equals(TableType.ALL_DATA_TABLE)) {
			store.addMenuItems(jpopupmenu, new AddItemAction(this));
		}
		if (tableType.equals(TableType.DRUM_PATTERNS_TABLE)) {
			// Renumber appears only when the drum pattern collection is neither full nor locked.
			// Add Drum Pattern is offered in this view either way.
			if (!store.getDrumPatterns().isFull() && !store.getDrumPatterns().isLocked()) {
				JMenuItem menuItem = new JMenuItem("Renumber");
				menuItem.addActionListener(new RenumberAction(this));
				jpopupmenu.add(menuItem);
			}
			JMenuItem menuItem = new JMenuItem("Add Drum Pattern");
			menuItem.addActionListener(new AddDrumPatternAction(this));
			jpopupmenu.add(menuItem);
		}
		jpopupmenu.addSeparator();
		// The clipboard entries are always present, and canCut, canCopy and canPaste only enable
		// or disable them. Each action command is the "Name" value of the transfer handler's
		// matching action, so the command carries the same name as that Cut, Copy or Paste action.
		JMenuItem menuItem = new JMenuItem("Cut");
		menuItem.setActionCommand((String) KronosTransferHandler.getCutAction().getValue("Name"));
		menuItem.addActionListener(actionListener);
		menuItem.setEnabled(canCut());
		jpopupmenu.add(menuItem);
		menuItem = new JMenuItem("Copy");
		menuItem.setActionCommand((String) KronosTransferHandler.getCopyAction().getValue("Name"));
		menuItem.addActionListener(actionListener);
		menuItem.setEnabled(canCopy());
		jpopupmenu.add(menuItem);
		menuItem = new JMenuItem("Paste");
		menuItem.setActionCommand((String) KronosTransferHandler.getPasteAction().getValue("Name"));
		menuItem.addActionListener(actionListener);
		menuItem.setEnabled(canPaste());
		jpopupmenu.add(menuItem);
		datatablemodel = (DataTableModel) model;
		JMenuItem showItem;
		// Show entries come from the model's table groups. A group with one table type becomes a
		// single item, and a larger group becomes a submenu. Each item stores its TableType under
		// the "ViewNumber" client property and is paired with a ShowViewAction.
		if (datatablemodel.getGroupCount() > 0) {
			TableType atabletype[][] = datatablemodel.getTableGroups();
			for (int i = 0; i < datatablemodel.getGroupCount(); i++)
				if (atabletype[i].length == 1) {
					showItem = new JMenuItem("Show " + atabletype[i][0].toString());
					showItem.putClientProperty("ViewNumber", atabletype[i][0]);
					showItem.addActionListener(new ShowViewAction(this));
					jpopupmenu.add(showItem);
				} else {
					String s1;
					// The submenu title comes from the group's first table type; any first type
					// outside these six gets "** ERROR". For example, a group starting with
					// PROGRAM_ALL_BANKS_TABLE becomes "Show Programs".
					switch (atabletype[i][0]) {
						case PROGRAM_ALL_BANKS_TABLE:
							s1 = "Programs";
							break;
						case COMBI_ALL_BANKS_TABLE:
							s1 = "Combis";
							break;
						case WAVE_SEQUENCE_ALL_BANKS_TABLE:
							s1 = "Wave Sequences";
							break;
						case DRUM_KIT_ALL_BANKS_TABLE:
							s1 = "Drum Kits";
							break;
						case DRUM_PATTERNS_TABLE:
							s1 = "Drum Patterns";
							break;
						case SET_LISTS_TABLE:
							s1 = "Set Lists";
							break;
						default:
							s1 = "** ERROR";
							break;
					}
					JMenu showMenu = new JMenu("Show " + s1);
					jpopupmenu.add(showMenu);
					// Every table type in the group, including the first, gets its own item inside
					// the submenu.
					for (int j = 0; j < datatablemodel.getGroupSize(i); j++) {
						showItem = new JMenuItem(atabletype[i][j].toString());
						showItem.putClientProperty("ViewNumber", atabletype[i][j]);
						showItem.addActionListener(new ShowViewAction(this));
						showMenu.add(showItem);
					}
				}

		}
		return jpopupmenu;
	}

	@Override
	protected final TransferSupport createTransferHandler() {
		return new KronosTransferHandler(this, this.parent, this);
	}

	@Override
	protected final Action getDeleteAction() {
		// A new DeleteAction is made on each call; it is the same action class the popup's Delete
		// entry uses.
		return new DeleteAction(this);
	}

	@Override
	protected final Action getEditAction() {
		// Returns null here, and likewise for rename, move and duplicate below, so BaseTable gets
		// no action object for those commands from this table.
		return null;
	}

	@Override
	protected final Action getRenameAction() {
		return null;
	}

	@Override
	protected final Action getMoveAction() {
		return null;
	}

	@Override
	protected final Action getDuplicateAction() {
		return null;
	}

	@Override
	protected final Action getInitialiseAction() {
		// Initialise, insert and references each return a fresh action bound to this table,
		// matching the popup entries of the same names.
		return new InitialiseAction(this);
	}

	@Override
	protected final Action getInsertAction() {
		return new InsertAction(this);
	}

	@Override
	protected final Action getReferencesAction() {
		return new ReferencesAction(this);
	}

	@Override
	protected final PatchSource getItemAt(int i) {
		// The row index is passed to the model unchanged, so callers must supply the index the
		// model uses for that row.
		return this.model.getRowData(i);
	}

	@Override
	public final boolean appendRow() {
		// Rows.chooseRow supplies the row. changeSelection with both flags false clears any other
		// selection and selects that row alone at column 0, then the view scrolls to the row above
		// it. For example, a chosen row of 10 selects row 10 and scrolls to row 9. The method
		// always returns true.
		int i = Rows.chooseRow();
		changeSelection(i, 0, false, false);
		this.scrollToRow(i - 1);
		return true;
	}

	@Override
	protected final boolean dropTransferable(Transferable transferable, int pos) {
		// DragState.begin(this) runs before the transfer, so the drag state names this table.
		// run() is invoked directly, so the copy or move finishes on the calling thread before
		// true is returned, whatever its outcome.
		DragState.begin(this);
		(new TableTransferAction(this, parent.getGroup(), pos, transferable)).run();
		return true;
	}

	// A drop is only marked valid for a move within the same bank onto a different item.
	@Override
	protected final void updateDragOver(DropTargetDragEvent dropTargetDragEvent, int i, boolean inside) {
		// Nothing is recomputed while the pointer stays where the last update left it, so repeated
		// events at one point skip the lookup and the DragState update.
		if (dropTargetDragEvent.getLocation().equals(DragState.getLastLocation()))
			return;
		boolean valid = false;
		boolean moveFromStore = false;
		switch (this.model.getTableType()) {
			case PROGRAM_ALL_BANKS_TABLE: {
				// Row i is read before the action test, so it must be a valid row of the bank list
				// even for drags that turn out invalid.
				PatchSource patchsource = this.store.getProgramBanks().getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					// This flag is set before any flavor test, so it only says the drag is a move
					// from this store. The flavor branches below decide valid.
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(ProgramBank.FLAVOR)) {
						// Single-object flavor: the target and the dragged object must report the
						// identical bank object, compared with == on references, and the target
						// must not be the dragged object itself. For example, patch A dropped on
						// patch B of the same bank is valid, while A dropped on A, or on a patch
						// of another bank, is not.
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getBank() && patchsource != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(ProgramBankFlavor.FLAVOR)) {
						// Multi-item flavor: the dragged object is a group, so its first element,
						// getItem(0), supplies the bank that the target's bank must match.
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && patchsource != DragState.getDragged())
							valid = true;
					}
				}
				break;
			}
			case COMBI_ALL_BANKS_TABLE: {
				PatchSource patchsource = this.store.getCombiBanks().getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(CombiBank.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getBank() && patchsource != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(CombiBankFlavor.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && patchsource != DragState.getDragged())
							valid = true;
					}
				}
				break;
			}
			// Each per-bank view below repeats the same two-flavor test with its own item and
			// group flavors; only the collection that row i is read from changes.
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
			case WAVE_SEQUENCE_U_GG_TABLE: {
				PatchSource patchsource = this.store.getWaveSequenceBank(WaveSequenceBankType.fromTableType(this.model.getTableType())).getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(WaveSequence.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getBank() && patchsource != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(WaveSequencePatchFlavor.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && patchsource != DragState.getDragged())
							valid = true;
					}
				}
				break;
			}
			case WAVE_SEQUENCE_ALL_BANKS_TABLE: {
				PatchSource patchsource = this.store.getWaveSequenceBanks().getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(WaveSequenceBank.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getBank() && patchsource != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(WaveSequenceBankFlavor.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && patchsource != DragState.getDragged())
							valid = true;
					}
				}
				break;
			}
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
			case PROGRAM_BANK_U_GG_TABLE: {
				PatchSource patchsource = this.store.getProgramBank(ProgramBankType.fromTableType(this.model.getTableType())).getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(ProgramPatch.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getBank() && patchsource != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(ProgramPatchFlavor.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && patchsource != DragState.getDragged())
							valid = true;
					}
				}
				break;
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
			case COMBI_BANK_U_G_TABLE: {
				PatchSource patchsource = this.store.getCombiBank(CombiBankType.fromTableType(this.model.getTableType())).getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(CombiPatch.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getBank() && patchsource != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(CombiPatchFlavor.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && patchsource != DragState.getDragged())
							valid = true;
					}
				}
				break;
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
			case DRUM_KIT_U_GG_TABLE: {
				PatchSource patchsource = this.store.getDrumKitBank(DrumKitBankType.fromTableType(this.model.getTableType())).getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(DrumKit.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getBank() && patchsource != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(DrumKitPatchFlavor.FLAVOR)) {
						if (patchsource.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && patchsource != DragState.getDragged())
							valid = true;
					}
				}
				break;
			}
			case DRUM_KIT_ALL_BANKS_TABLE: {
				PatchSource drumkitbank = this.store.getDrumKitBanks().getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(DrumKitBank.FLAVOR)) {
						if (drumkitbank.getBank() == ((PatchSource) DragState.getDragged()).getBank() && drumkitbank != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(DrumKitBankFlavor.FLAVOR)) {
						if (drumkitbank.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && drumkitbank != DragState.getDragged())
							valid = true;
					}
				}
				break;
			}
			case DRUM_PATTERNS_TABLE: {
				PatchSource drumpattern = this.store.getDrumPatterns().getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(DrumPattern.FLAVOR)) {
						if (drumpattern.getBank() == ((PatchSource) DragState.getDragged()).getBank() && drumpattern != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(DrumPatternFlavor.FLAVOR)) {
						if (drumpattern.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && drumpattern != DragState.getDragged())
							valid = true;
					}
				}
				break;
			}
			// Set lists use SetList.FLAVOR and SetListFlavor in the same way as the banks above.
			case SET_LISTS_TABLE: {
				PatchSource setList = this.store.getSetLists().getItem(i);
				if (dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && DragState.isFrom(this.store)) {
					moveFromStore = true;
					if (dropTargetDragEvent.isDataFlavorSupported(SetList.FLAVOR)) {
						if (setList.getBank() == ((PatchSource) DragState.getDragged()).getBank() && setList != DragState.getDragged())
							valid = true;
					} else if (dropTargetDragEvent.isDataFlavorSupported(SetListFlavor.FLAVOR)) {
						if (setList.getBank() == ((PatchSource) DragState.getDragged()).getItem(0).getBank() && setList != DragState.getDragged())
							valid = true;
					}
				}
				break;
			}
			// Table types without a case, including the all-data view, leave both flags false.
			default:
				break;
		}
		// Always records the point, this table, the row, whether the pointer is inside, and both
		// flags. The stored point is what the early return above compares against on the next
		// event.
		DragState.update(dropTargetDragEvent.getLocation(), this, i, inside, valid, moveFromStore);
	}

	/**
	 * Called from tableChanged only for program and combi bank views, where column 1 holds the
	 * category. The combo box lists the store's program or combi categories, chosen by the
	 * source's class.
	 */
	private void setCategoryEditor(TableColumn tablecolumn) {
		JComboBox combobox = null;
		PatchSource patchsource = ((DataTableModel) this.model).getSourceData();
		if (patchsource instanceof ProgramBank) {
			combobox = new JComboBox<>(this.store.getProgramCategories());
		} else if (patchsource instanceof CombiBank) {
			combobox = new JComboBox<>(this.store.getCombiCategories());
		}
		// The editor and renderer replace whatever the column held, so calling this again after a
		// structure change restores them.
		tablecolumn.setCellEditor(new DefaultCellEditor(combobox));
		CategoryCellRenderer categorycellrenderer = new CategoryCellRenderer(this);
		categorycellrenderer.setToolTipText("Click to change the Category");
		tablecolumn.setCellRenderer(categorycellrenderer);
	}

	/**
	 * Sub-category choices depend on category i, so tableChanged and valueChanged both rebuild
	 * this editor. For example, selecting a patch whose getCategory() is 3 rebuilds column 2's
	 * combo box from the sub-categories for 3.
	 */
	private void setSubCategoryEditor(TableColumn tablecolumn, int i) {
		JComboBox combobox = null;
		PatchSource patchsource = ((DataTableModel) this.model).getSourceData();
		if (patchsource instanceof ProgramBank) {
			combobox = new JComboBox<>(this.store.getProgramSubCategories(i));
		} else if (patchsource instanceof CombiBank) {
			combobox = new JComboBox<>(this.store.getCombiSubCategories(i));
		}
		tablecolumn.setCellEditor(new DefaultCellEditor(combobox));
		CategoryCellRenderer categorycellrenderer = new CategoryCellRenderer(this);
		categorycellrenderer.setToolTipText("Click to change the Sub Category");
		tablecolumn.setCellRenderer(categorycellrenderer);
	}

	private void setNameRenderer(TableColumn tablecolumn) {
		// Only the renderer is set; the column keeps whatever editor it already had.
		tablecolumn.setCellRenderer(new CategoryCellRenderer(this));
	}

	/**
	 * Adds one BankItem describing the current single-bank, drum pattern or set list view to the
	 * combo box, without clearing it first. The range starts at 0 and ends at count - 1.
	 */
	@Override
	public final void fillBankList(JComboBox combobox) {
		BankItem bankitem = null;
		switch (this.model.getTableType()) {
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
			case PROGRAM_BANK_U_GG_TABLE: {
				ProgramBank programbank = this.store.getProgramBank(ProgramBankType.fromTableType(this.model.getTableType()));
				// For example, a bank holding 128 patches yields the range 0 to 127, and the label
				// joins a prefix with the bank's toString().
				bankitem = new BankItem("Program Bank " + programbank.toString(), programbank.getOffset(), 0, programbank.getCount() - 1);
				break;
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
			case COMBI_BANK_U_G_TABLE: {
				CombiBank combibank = this.store.getCombiBank(CombiBankType.fromTableType(this.model.getTableType()));
				bankitem = new BankItem("Combi Bank " + combibank.toString(), combibank.getOffset(), 0, combibank.getCount() - 1);
				break;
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
			case WAVE_SEQUENCE_U_GG_TABLE: {
				WaveSequenceBank wavesequencebank = this.store.getWaveSequenceBank(WaveSequenceBankType.fromTableType(this.model.getTableType()));
				bankitem = new BankItem("Wave Sequence Bank " + wavesequencebank.toString(), wavesequencebank.getOffset(), 0, wavesequencebank.getCount() - 1);
				break;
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
			case DRUM_KIT_U_GG_TABLE: {
				DrumKitBank drumkitbank = this.store.getDrumKitBank(DrumKitBankType.fromTableType(this.model.getTableType()));
				bankitem = new BankItem("Drum Kit Bank " + drumkitbank.toString(), drumkitbank.getOffset(), 0, drumkitbank.getCount() - 1);
				break;
			}
			case DRUM_PATTERNS_TABLE:
				// These two views read no bank object. The fixed values 83 and 82 fill the slot
				// that the other cases fill with getOffset(), and the count comes from the store's
				// collection.
				bankitem = new BankItem("Drum Patterns", 83, 0, this.store.getDrumPatterns().getCount() - 1);
				break;
			case SET_LISTS_TABLE:
				bankitem = new BankItem("Set Lists", 82, 0, this.store.getSetLists().getCount() - 1);
				break;
			// Any other view adds nothing and leaves the combo box unchanged.
			default:
				return;
		}
		combobox.addItem(bankitem);
	}

	/**
	 * Reinstalls the column renderers and editors after the model's structure changes.
	 * super.tableChanged runs first so the base table updates, including any rebuilt columns,
	 * before renderers are set on them.
	 */
	@Override
	public final void tableChanged(TableModelEvent tablemodelevent) {
		super.tableChanged(tablemodelevent);
		// An UPDATE event with column -1 and first row -1 is what Swing's
		// fireTableStructureChanged sends, as mouseClicked does after switching views. A structure
		// change can replace the TableColumn objects and with them any renderers and editors set
		// earlier. The column-count test keeps getColumn from being called on an empty model.
		if (tablemodelevent.getType() == TableModelEvent.UPDATE && tablemodelevent.getColumn() == -1 && tablemodelevent.getFirstRow() == -1 && getModel().getColumnCount() != 0) {
			int category = 0;
			int row = this.getSelectedRow();
			// category stays 0 when nothing is selected or the row holds no item, so the sub-category
			// editor is then built for 0.
			if (row != -1) {
				PatchSource patchsource = this.getItemAt(row);
				if (patchsource != null)
					category = patchsource.getCategory();
			}
			// Program and combi bank views expect four columns and the other listed views expect
			// two. Everything else gets the name renderer on column 0 only.
			switch (this.model.getTableType()) {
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
				case PROGRAM_BANK_U_GG_TABLE: {
					// Columns 0 and 3 take the name renderer, column 1 the category editor, and
					// column 2 the sub-category editor for the selected row's category.
					this.setNameRenderer(this.getColumnModel().getColumn(0));
					this.setCategoryEditor(this.getColumnModel().getColumn(1));
					this.setSubCategoryEditor(this.getColumnModel().getColumn(2), category);
					this.setNameRenderer(this.getColumnModel().getColumn(3));
					break;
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
				case COMBI_BANK_U_G_TABLE: {
					this.setNameRenderer(this.getColumnModel().getColumn(0));
					this.setCategoryEditor(this.getColumnModel().getColumn(1));
					this.setSubCategoryEditor(this.getColumnModel().getColumn(2), category);
					this.setNameRenderer(this.getColumnModel().getColumn(3));
					break;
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
				case DRUM_PATTERNS_TABLE:
				case SET_LISTS_TABLE:
					this.setNameRenderer(this.getColumnModel().getColumn(0));
					this.setNameRenderer(this.getColumnModel().getColumn(1));
					break;
				default:
					this.setNameRenderer(this.getColumnModel().getColumn(0));
					break;
			}
		}
	}

	/**
	 * Builds a DrumPatternEdit for the bank behind the selection and applies it at once with
	 * redo(). The bank is the source itself when that is a bank, the selection's bank when the
	 * source is a single pattern, and otherwise the store's drum patterns.
	 */
	private Edit createDrumPatternEdit(Selection selection) {
		DrumPatternBank bank;
		if (selection.getSource() instanceof DrumPatternBank) {
			bank = (DrumPatternBank) selection.getSource();
		} else if (selection.getSource() instanceof DrumPattern) {
			bank = (DrumPatternBank) selection.getBank();
		} else {
			// With no drum patterns in the store there is nothing to edit, so null is returned.
			if (!store.hasDrumPatterns())
				return null;
			bank = store.getDrumPatterns();
		}
		// A locked bank gets no edit, so callers must accept null, as sortOnHeaderClick does
		// before adding the edit to its group.
		if (!bank.isLocked()) {
			Edit edit = new DrumPatternEdit(bank);
			edit.redo();
			return edit;
		}
		return null;
	}

	/**
	 * Adds each bank type's follow-up edits to the group after a sort. Each call gets the group,
	 * the new sort order, the bank's position and the shared progress dialog. Program, combi, wave
	 * sequence and drum kit banks also pass a fixed per-type number and the index range s to e.
	 */
	private void addSortEdits(SortEdit sortedit, PatchSource sortedBank, EditGroup editgroup) {
		if (sortedBank instanceof ProgramBank) {
			int s = ((ProgramBank) sortedBank).getStartIndex();
			// e is s plus the item count, one past the last item. For example, a start index of
			// 256 with 128 items gives s = 256 and e = 384.
			int e = s + sortedBank.getCount();
			ProgramOps.addSortEdits((ProgramBank) sortedBank, editgroup, sortedit.getSortOrder(), sortedBank.getPosition(), 3968, s, e, progress);
		}

		if (sortedBank instanceof CombiBank) {
			int s = ((CombiBank) sortedBank).getStartIndex();
			int e = s + sortedBank.getCount();
			CombiOps.addSortEdits((CombiBank) sortedBank, editgroup, sortedit.getSortOrder(), sortedBank.getPosition(), 1792, s, e, progress);
		}

		if (sortedBank instanceof WaveSequenceBank) {
			int s = ((WaveSequenceBank) sortedBank).getStartIndex();
			int e = s + sortedBank.getCount();
			// Wave sequences pass the whole store instead of the bank object.
			WaveSequenceOps.addSortEdits(store, editgroup, sortedit.getSortOrder(), sortedBank.getPosition(), 598, s, e, progress);
		}

		if (sortedBank instanceof DrumKitBank) {
			int s = ((DrumKitBank) sortedBank).getStartIndex();
			int e = s + sortedBank.getCount();
			DrumKitOps.addSortEdits((DrumKitBank) sortedBank, editgroup, sortedit.getSortOrder(), sortedBank.getPosition(), 273, s, e, progress);
		}

		if (sortedBank instanceof DrumPatternBank) {
			// Drum pattern banks pass no index range.
			DrumPatternOps.addSortEdits((DrumPatternBank) sortedBank, editgroup, sortedit.getSortOrder(), sortedBank.getPosition(), progress);
		}

	}

	/**
	 * The dialog (an ERROR_MESSAGE) appears only when showDialog is true. Otherwise the call
	 * does nothing.
	 */
	private void showSelectError(Object patchsource, boolean showDialog, String action) {
		// When the dialog is shown, the argument is cast to PatchSource for its type name, so it
		// must be a PatchSource. With action "deleting", the message is the type name followed by
		// "(s) cannot be selected for deleting".
		if (showDialog)
			JOptionPane.showMessageDialog(this.parent, ((PatchSource) patchsource).getTypeName() + "(s) cannot be selected for " + action, "kronos.Factory", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Returns true for the listed model types. For any other type it returns false, with the error
	 * dialog shown only when showDialog is true.
	 */
	private boolean isDeletable(Object obj, boolean showDialog) {
		// The list covers containers and items alike, including DrumPatternFolder and MiscItem but
		// not SetListBank, so a set list bank selection gets no Insert or Delete entry.
		if (obj instanceof SetList || obj instanceof SetListSlot || obj instanceof CombiList || obj instanceof CombiBank || obj instanceof CombiPatch || obj instanceof ProgramList || obj instanceof ProgramBank || obj instanceof ProgramPatch || obj instanceof WaveSequenceList || obj instanceof WaveSequenceBank || obj instanceof WaveSequence || obj instanceof DrumKitList || obj instanceof DrumKitBank || obj instanceof DrumKit || obj instanceof DrumPatternBank || obj instanceof DrumPattern || obj instanceof DrumPatternFolder || obj instanceof MiscItem)
			return true;
		showSelectError(obj, showDialog, "deleting");
		return false;
	}

	@Override
	public final UndoableTableModel getDataModel() {
		return this.model;
	}

	/**
	 * Adds one applied SetListEdit to the group for each modified set list in the selection's
	 * bank. The bank must be a SetListBank for the cast to succeed. Each edit is built from the
	 * list's current state and redone before it joins the group; unmodified lists and an empty
	 * bank add nothing.
	 */
	private static void addSetListEdits(EditGroup edit, Selection selection) {
		SetListBank selectedBank = (SetListBank) selection.getBank();
		for (int item = 0; item < selectedBank.getCount(); item++) {
			SetList list = (SetList) selectedBank.getItem(item);
			if (list.isModified()) {
				Edit setListEdit = new SetListEdit(list, list.getState());
				setListEdit.redo();
				edit.addEdit(setListEdit);
			}
		}
	}

	/**
	 * Returns true unless the selection's source is one of the listed container classes or a
	 * single DrumPattern; a DrumPatternBank source counts as plain here.
	 */
	private static boolean isPlainItem(Selection selection) {
		PatchSource patchsource = selection.getSource();
		return !(patchsource instanceof SetListBank) && !(patchsource instanceof CombiList) && !(patchsource instanceof CombiBank) && !(patchsource instanceof ProgramList) && !(patchsource instanceof ProgramBank) && !(patchsource instanceof WaveSequenceList) && !(patchsource instanceof WaveSequenceBank) && !(patchsource instanceof DrumKitList) && !(patchsource instanceof DrumKitBank) && !(patchsource instanceof DrumPattern);
	}

	/**
	 * Keeps the sub-category editor in step with the selection. super.valueChanged runs first, and
	 * then the newly selected row is read.
	 */
	@Override
	public final void valueChanged(ListSelectionEvent listselectionevent) {
		super.valueChanged(listselectionevent);
		int i = this.getSelectedRow();
		// When nothing is selected (-1) or the model has no columns, the update is skipped, so
		// getRowData and getColumn(2) only run when there is something to act on.
		if (getModel().getColumnCount() != 0 && i != -1)
			switch (this.model.getTableType()) {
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
					// The sub-category choices depend on the category passed in. The column 2
					// editor is therefore rebuilt with the selected row's item category each time
					// the selection moves.
					this.setSubCategoryEditor(this.getColumnModel().getColumn(2), this.model.getRowData(i).getCategory());
					break;
				default:
					break;
			}
	}

	// Double-click opens the clicked container; with Alt held it goes back up one level.
	@Override
	public final void mouseClicked(MouseEvent mouseevent) {
		// BaseTable's click handling runs first for every click; the view switch below then acts
		// only on double-clicks over a row.
		super.mouseClicked(mouseevent);
		// rowAtPoint gives -1 when the click is below the last row, and the check below rejects
		// it.
		int row = ((JTable) mouseevent.getSource()).rowAtPoint(mouseevent.getPoint());
		// Lists and the drum pattern bank always open one level down. Program, combi, wave
		// sequence and drum kit banks open their own table, or with Alt go back to the all-data
		// view. Leaf items move up only with Alt. Without Alt, and for unlisted types, tableType stays
		// null and the view is left as it is.
		if (mouseevent.getClickCount() == 2 && row != -1) {
			PatchSource patchsource = this.model.getRowData(row);
			TableType tableType = null;
			if (patchsource instanceof SetListBank) {
				tableType = TableType.SET_LISTS_TABLE;
			} else if (patchsource instanceof SetList) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0)
					tableType = TableType.ALL_DATA_TABLE;
			} else if (patchsource instanceof ProgramList) {
				tableType = TableType.PROGRAM_ALL_BANKS_TABLE;
			} else if (patchsource instanceof ProgramBank) {
				// For example, double-clicking a ProgramBank opens the table type that
				// ProgramBankType.toTableType maps its bank number to, while the same click with
				// Alt returns to the all-data view.
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) == 0)
					tableType = ProgramBankType.toTableType(((ProgramBank) patchsource).getBankNumber());
				else
					tableType = TableType.ALL_DATA_TABLE;
			} else if (patchsource instanceof ProgramPatch) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0)
					tableType = TableType.PROGRAM_ALL_BANKS_TABLE;
			} else if (patchsource instanceof CombiList) {
				tableType = TableType.COMBI_ALL_BANKS_TABLE;
			} else if (patchsource instanceof CombiBank) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) == 0)
					tableType = CombiBankType.toTableType(((CombiBank) patchsource).getBankNumber());
				else
					tableType = TableType.ALL_DATA_TABLE;
			} else if (patchsource instanceof CombiPatch) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0)
					tableType = TableType.COMBI_ALL_BANKS_TABLE;
			} else if (patchsource instanceof WaveSequenceList) {
				tableType = TableType.WAVE_SEQUENCE_ALL_BANKS_TABLE;
			} else if (patchsource instanceof WaveSequenceBank) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) == 0)
					tableType = WaveSequenceBankType.toTableType(((WaveSequenceBank) patchsource).getBankNumber());
				else
					tableType = TableType.ALL_DATA_TABLE;
			} else if (patchsource instanceof WaveSequence) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0)
					tableType = TableType.WAVE_SEQUENCE_ALL_BANKS_TABLE;
			} else if (patchsource instanceof DrumKitList) {
				tableType = TableType.DRUM_KIT_ALL_BANKS_TABLE;
			} else if (patchsource instanceof DrumKitBank) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) == 0)
					tableType = DrumKitBankType.toTableType(((DrumKitBank) patchsource).getBankNumber());
				else
					tableType = TableType.ALL_DATA_TABLE;
			} else if (patchsource instanceof DrumKit) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0)
					tableType = TableType.DRUM_KIT_ALL_BANKS_TABLE;
			} else if (patchsource instanceof DrumPatternBank) {
				tableType = TableType.DRUM_PATTERNS_TABLE;
			} else if (patchsource instanceof DrumPattern) {
				if ((mouseevent.getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0)
					tableType = TableType.ALL_DATA_TABLE;
			}
			// The structure-change event from fireTableStructureChanged reaches tableChanged,
			// which reinstalls the renderers and editors for the new view.
			if (tableType != null) {
				this.model.setTableType(tableType);
				this.model.fireTableStructureChanged();
			}
		}
	}

	/**
	 * Static, so one flag is shared by every FactoryTable instance; it starts false.
	 */
	static boolean busy = false;

}
