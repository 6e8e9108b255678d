/*
 * A transfer handler for the Kronos tree. canImport2 accepts a fixed list of data flavors,
 * covering single model nodes and multi-item selection classes. createTransferable hands out the
 * node itself when exactly one tree row is selected, and otherwise wraps all selected paths in a
 * selection object chosen by the node's type. exportDone chooses between the bank and the patch
 * clean-up actions by the type of the dragged item. The tree field supplies the selection count
 * and paths that createTransferable relies on, and it is also passed to both clean-up actions.
 */
package fenroTec.table;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/** The Tree Transfer Handler */

final class SelectionTransferHandler extends common.view.PatchTransferHandler
{
   
	/**
	 * Read for its selection when a transferable is made, and handed to the clean-up actions after
	 * an export.
	 */
	private KronosTree tree;
	
	/** The Constructor */
	public SelectionTransferHandler(KronosTree tree, Component owner, common.view.TreeView view)
	{
	    // The base class gets the owner and view; the tree is kept here because createTransferable
	    // reads its selection.
	    super(owner, view);
        this.tree = tree;
	}

	/** Can Import function */
	@Override
	protected final boolean canImport2(DataFlavor df)
	{		
		// A null flavor is logged to standard output and rejected.
		if (df != null)
		{
			// Flavors are matched with equals against the FLAVOR constant of each model and
			// selection class, so a new node or selection type has to be listed here as well as in
			// createTransferable, or canImport2 returns false for it.
			if (df.equals(fenroTec.model.sequence.SequenceRoot.FLAVOR) ||
				df.equals(fenroTec.model.sequence.SequenceBank.FLAVOR) ||
				df.equals(fenroTec.selection.SequenceBankSelection.FLAVOR) ||
			    df.equals(fenroTec.model.sequence.SequenceEntry.FLAVOR) ||
				df.equals(fenroTec.selection.SequenceEntrySelection.FLAVOR) ||
				df.equals(fenroTec.model.combi.CombiRoot.FLAVOR) ||
				df.equals(fenroTec.model.combi.CombiBank.FLAVOR) ||
				df.equals(fenroTec.selection.CombiBankSelection.FLAVOR) ||
				df.equals(fenroTec.model.combi.CombiPatch.FLAVOR) ||
				df.equals(fenroTec.selection.CombiPatchSelection.FLAVOR) ||
				df.equals(fenroTec.model.combi.CombiSlotFolder.FLAVOR) ||
				df.equals(fenroTec.model.combi.CombiSlot.FLAVOR) ||
				df.equals(fenroTec.selection.CombiSlotSelection.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramRoot.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramBank.FLAVOR) ||
				df.equals(fenroTec.selection.ProgramBankSelection.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramPatch.FLAVOR) ||
				df.equals(fenroTec.selection.ProgramPatchSelection.FLAVOR) ||
				df.equals(fenroTec.model.pattern.PatternRoot.FLAVOR) ||
				df.equals(fenroTec.model.pattern.PatternBank.FLAVOR) ||
				df.equals(fenroTec.selection.PatternBankSelection.FLAVOR) ||
				df.equals(fenroTec.model.pattern.PatternEntry.FLAVOR) ||
				df.equals(fenroTec.selection.PatternEntrySelection.FLAVOR) ||
				df.equals(fenroTec.model.rpg.RpgRoot.FLAVOR) ||
				df.equals(fenroTec.model.rpg.RpgBank.FLAVOR) ||
				df.equals(fenroTec.selection.RpgBankSelection.FLAVOR) ||
				df.equals(fenroTec.model.rpg.RpgPatch.FLAVOR) ||
				df.equals(fenroTec.selection.RpgPatchSelection.FLAVOR) ||
				df.equals(fenroTec.model.rpg.RpgEntry.FLAVOR) ||
				df.equals(fenroTec.selection.RpgEntrySelection.FLAVOR) ||
				df.equals(fenroTec.model.voice.VoiceRoot.FLAVOR) ||
				df.equals(fenroTec.model.voice.VoiceBank.FLAVOR) ||
				df.equals(fenroTec.selection.VoiceBankSelection.FLAVOR) ||
				df.equals(fenroTec.model.voice.VoicePatch.FLAVOR) ||
				df.equals(fenroTec.selection.VoicePatchSelection.FLAVOR) ||
				df.equals(fenroTec.model.voice.VoiceEntry.FLAVOR) ||
				df.equals(fenroTec.selection.VoiceEntrySelection.FLAVOR) ||
				df.equals(fenroTec.model.voice.VoiceElement.FLAVOR) ||
				df.equals(fenroTec.selection.VoiceElementSelection.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalRoot.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalSettings.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalOptions.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalTables.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalSection.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalEntry.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalItem.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalElement.FLAVOR) ||
				df.equals(fenroTec.model.global.GlobalSlot.FLAVOR) ||
				df.equals(fenroTec.selection.GlobalEntrySelection.FLAVOR) ||
				df.equals(fenroTec.selection.GlobalItemSelection.FLAVOR) ||
				df.equals(fenroTec.selection.GlobalElementSelection.FLAVOR) ||
				df.equals(fenroTec.selection.GlobalSlotSelection.FLAVOR) ||
				df.equals(fenroTec.model.setlist.SetListRoot.FLAVOR) ||
				df.equals(fenroTec.model.setlist.SetListBank.FLAVOR) ||
				df.equals(fenroTec.model.setlist.SetList.FLAVOR) ||
				df.equals(fenroTec.model.setlist.SetListEntry.FLAVOR) ||
				df.equals(fenroTec.model.combi.CombiCategory.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramCategory.FLAVOR) ||
				df.equals(fenroTec.model.setlist.SetListSlot.FLAVOR) ||
				df.equals(fenroTec.model.drumkit.DrumKit.FLAVOR) ||
				df.equals(fenroTec.model.drumkit.DrumKitBank.FLAVOR) ||
				df.equals(fenroTec.selection.DrumKitEntrySelection.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramEntryFolder.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramEntry.FLAVOR) ||
				df.equals(fenroTec.selection.ProgramEntrySelection.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramSlotFolder.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramSlot.FLAVOR) ||
				df.equals(fenroTec.selection.ProgramSlotSelection.FLAVOR) ||
				df.equals(fenroTec.model.program.ProgramElement.FLAVOR) ||
				df.equals(fenroTec.selection.ProgramElementSelection.FLAVOR) ||
				df.equals(fenroTec.model.misc.MiscItem.FLAVOR))

			{
				// Acceptance depends only on the flavor, not on the drop location or the data
				// being carried.
				return(true);
			}
		} 
		else
			System.out.println("canImport() NULL Flavor");

		return(false);
	}

	/** Create a transportable object */
	@Override
	protected final Transferable createTransferable(common.model.PatchSource patch)
	{
		// Exactly one selected row returns the node itself: PatchSource is assignable to
		// Transferable here, so the node serves as its own transferable.
		if (tree.getSelectionCount() == 1)
		{
			// Roots, banks, folders, categories and leaf nodes are all listed; a single node of
			// any other type falls through to the null return.
			if (patch instanceof fenroTec.model.sequence.SequenceRoot ||
					patch instanceof fenroTec.model.sequence.SequenceBank ||
					patch instanceof fenroTec.model.sequence.SequenceEntry ||
					patch instanceof fenroTec.model.combi.CombiRoot ||
					patch instanceof fenroTec.model.combi.CombiBank ||
					patch instanceof fenroTec.model.combi.CombiPatch ||
					patch instanceof fenroTec.model.combi.CombiSlotFolder ||
					patch instanceof fenroTec.model.combi.CombiSlot ||
					patch instanceof fenroTec.model.program.ProgramRoot ||
					patch instanceof fenroTec.model.program.ProgramBank ||
					patch instanceof fenroTec.model.program.ProgramPatch ||
					patch instanceof fenroTec.model.pattern.PatternRoot ||
					patch instanceof fenroTec.model.pattern.PatternBank ||
					patch instanceof fenroTec.model.pattern.PatternEntry ||
					patch instanceof fenroTec.model.rpg.RpgRoot ||
					patch instanceof fenroTec.model.rpg.RpgBank ||
					patch instanceof fenroTec.model.rpg.RpgPatch ||
					patch instanceof fenroTec.model.rpg.RpgEntry ||
					patch instanceof fenroTec.model.voice.VoiceRoot ||
					patch instanceof fenroTec.model.voice.VoiceBank ||
					patch instanceof fenroTec.model.voice.VoicePatch ||
					patch instanceof fenroTec.model.voice.VoiceEntry ||
					patch instanceof fenroTec.model.voice.VoiceElement ||
					patch instanceof fenroTec.model.global.GlobalRoot ||
					patch instanceof fenroTec.model.global.GlobalSettings ||
					patch instanceof fenroTec.model.global.GlobalTables ||
					patch instanceof fenroTec.model.global.GlobalOptions ||
					patch instanceof fenroTec.model.global.GlobalSection ||
					patch instanceof fenroTec.model.global.GlobalEntry ||
					patch instanceof fenroTec.model.global.GlobalElement ||
					patch instanceof fenroTec.model.global.GlobalItem ||
					patch instanceof fenroTec.model.global.GlobalSlot ||
					patch instanceof fenroTec.model.setlist.SetListRoot ||
					patch instanceof fenroTec.model.setlist.SetListBank ||
					patch instanceof fenroTec.model.setlist.SetList ||
					patch instanceof fenroTec.model.setlist.SetListEntry ||
					patch instanceof fenroTec.model.combi.CombiCategory ||
					patch instanceof fenroTec.model.program.ProgramCategory ||
					patch instanceof fenroTec.model.setlist.SetListSlot ||
					patch instanceof fenroTec.model.drumkit.DrumKit ||
					patch instanceof fenroTec.model.drumkit.DrumKitBank ||
					patch instanceof fenroTec.model.program.ProgramEntryFolder ||
					patch instanceof fenroTec.model.program.ProgramEntry ||
					patch instanceof fenroTec.model.program.ProgramSlotFolder ||
					patch instanceof fenroTec.model.program.ProgramSlot ||
					patch instanceof fenroTec.model.program.ProgramElement ||
					patch instanceof fenroTec.model.misc.MiscItem)
			{

				return patch;
			}
		}
		else
		{
			// With zero or several rows selected, the type of the node passed in chooses a
			// selection class built from every selected path; only that node's type is checked,
			// not the types of the other paths.
			if (patch instanceof fenroTec.model.sequence.SequenceBank)
				return new fenroTec.selection.SequenceBankSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.sequence.SequenceEntry)
				return new fenroTec.selection.SequenceEntrySelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.combi.CombiBank)
				return new fenroTec.selection.CombiBankSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.combi.CombiPatch)
				return new fenroTec.selection.CombiPatchSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.combi.CombiSlot)
				return new fenroTec.selection.CombiSlotSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.program.ProgramBank)
				return new fenroTec.selection.ProgramBankSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.program.ProgramPatch)
				return new fenroTec.selection.ProgramPatchSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.pattern.PatternBank)
				return new fenroTec.selection.PatternBankSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.pattern.PatternEntry)
				return new fenroTec.selection.PatternEntrySelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.rpg.RpgBank)
				return new fenroTec.selection.RpgBankSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.rpg.RpgPatch)
				return new fenroTec.selection.RpgPatchSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.rpg.RpgEntry)
				return new fenroTec.selection.RpgEntrySelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.voice.VoiceBank)
				return new fenroTec.selection.VoiceBankSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.voice.VoicePatch)
				return new fenroTec.selection.VoicePatchSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.voice.VoiceEntry)
				return new fenroTec.selection.VoiceEntrySelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.voice.VoiceElement)
				return new fenroTec.selection.VoiceElementSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.global.GlobalEntry)
				return new fenroTec.selection.GlobalEntrySelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.global.GlobalItem)
				return new fenroTec.selection.GlobalItemSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.global.GlobalElement)
				return new fenroTec.selection.GlobalElementSelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.global.GlobalSlot)
				return new fenroTec.selection.GlobalSlotSelection(tree.getSelectionPaths());

			// A DrumKitBank node is wrapped in a DrumKitEntrySelection.
			if (patch instanceof fenroTec.model.drumkit.DrumKitBank)
				return new fenroTec.selection.DrumKitEntrySelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.program.ProgramEntry)
				return new fenroTec.selection.ProgramEntrySelection(tree.getSelectionPaths());

			if (patch instanceof fenroTec.model.program.ProgramSlot)
				return new fenroTec.selection.ProgramSlotSelection(tree.getSelectionPaths());
			
			if (patch instanceof fenroTec.model.program.ProgramElement)
				return new fenroTec.selection.ProgramElementSelection(tree.getSelectionPaths());
			
		}

		// Reached when the node's type is not listed in the branch that was taken.
		return(null);
	}

	/** Clean up after a drop */
	@Override
	protected final void exportDone(common.model.PatchSource patch, String branch)
	{   
		// The data bank itself, sequence banks and entries, the global containers, the set list
		// root and misc items get the bank clean-up. Every other type, including combi, program,
		// voice and RPG nodes, gets the patch clean-up. Either action runs at once with a null
		// event.
		if ((patch instanceof fenroTec.DataBank) ||
		    (patch instanceof fenroTec.model.sequence.SequenceBank) ||
		    (patch instanceof fenroTec.model.sequence.SequenceEntry) ||
		    (patch instanceof fenroTec.model.global.GlobalRoot) ||
		    (patch instanceof fenroTec.model.global.GlobalSettings) ||
		    (patch instanceof fenroTec.model.global.GlobalOptions) ||
		    (patch instanceof fenroTec.model.global.GlobalTables) ||
		    (patch instanceof fenroTec.model.global.GlobalSection) ||
		    (patch instanceof fenroTec.model.global.GlobalBank) ||
		    (patch instanceof fenroTec.model.global.GlobalSlot) ||
		    (patch instanceof fenroTec.model.setlist.SetListRoot) ||
		    (patch instanceof fenroTec.model.misc.MiscItem))
		    new BankExportDoneAction(tree, branch).actionPerformed(null);
		else
			new PatchExportDoneAction(tree, branch).actionPerformed(null);
	}
}
