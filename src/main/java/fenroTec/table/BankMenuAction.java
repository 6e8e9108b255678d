package fenroTec.table;

import javax.swing.JMenuItem;

/** Menu Action for selecting a bank and bank number */

final class BankMenuAction extends common.view.UndoAction
{	
	private KronosTree tree;

    /** The constructor */
	BankMenuAction(KronosTree tree)
	{
	    super(tree);
		this.tree = tree;
	}

	/** Do the action */
	@Override
	protected final void doAction(common.view.Editor editor)
	{
		// The cast assumes that the tree's current event came from a JMenuItem; any other source
		// throws ClassCastException.
		JMenuItem source = (JMenuItem)tree.event.getSource();
		Object item = source.getClientProperty("Bank");

		// Each branch reads the old bank number before the edit changes it, so the references
		// update gets both the old and the new number; an item of any other type does nothing.
		if (item instanceof fenroTec.model.program.ProgramBank)
		{
			fenroTec.model.program.ProgramBank program = (fenroTec.model.program.ProgramBank)source.getClientProperty("Bank");
			fenroTec.model.program.ProgramBankType newBank = (fenroTec.model.program.ProgramBankType)source.getClientProperty("Bank Number");
			fenroTec.model.program.ProgramBankType oldBank = program.getBankNumber();
			addEdit(new undo.program.BankChangeEdit(program, newBank));
			fenroTec.references.ProgramReferences.changeBank(program, compoundEdit, oldBank, newBank);

		}
		else if (item instanceof fenroTec.model.combi.CombiBank)
		{
			fenroTec.model.combi.CombiBank combi = (fenroTec.model.combi.CombiBank)source.getClientProperty("Bank");
			fenroTec.model.combi.CombiBankType newBank = (fenroTec.model.combi.CombiBankType)source.getClientProperty("Bank Number");
			fenroTec.model.combi.CombiBankType oldBank = combi.getBankNumber();
			addEdit(new undo.combi.BankChangeEdit(combi, newBank));
            fenroTec.references.CombiReferences.changeBank(combi, compoundEdit, oldBank, newBank);
		}
		else if (item instanceof fenroTec.model.voice.VoiceBank)
		{
			fenroTec.model.voice.VoiceBank voice = (fenroTec.model.voice.VoiceBank)source.getClientProperty("Bank");
			fenroTec.model.voice.VoiceBankNumber newBank = (fenroTec.model.voice.VoiceBankNumber)source.getClientProperty("Bank Number");
			fenroTec.model.voice.VoiceBankNumber oldBank = voice.getBankNumber();
			
			if (newBank == fenroTec.model.voice.VoiceBankNumber.I)
				fenroTec.references.VoiceReferences.moveToBankI(voice, compoundEdit, tree.owner);
		    else
		    	if (oldBank == fenroTec.model.voice.VoiceBankNumber.I)
		    		fenroTec.references.VoiceReferences.moveFromBankI(voice, compoundEdit, tree.owner);
		    
			addEdit(new undo.voice.BankChangeEdit(voice, newBank));
            fenroTec.references.VoiceReferences.changeBank(voice, compoundEdit, oldBank, newBank);
		}
		else if (item instanceof fenroTec.model.rpg.RpgBank)
		{
			fenroTec.model.rpg.RpgBank rpg = (fenroTec.model.rpg.RpgBank)source.getClientProperty("Bank");
			fenroTec.model.rpg.RpgBankNumber newBank = (fenroTec.model.rpg.RpgBankNumber)source.getClientProperty("Bank Number");
			fenroTec.model.rpg.RpgBankNumber oldBank = rpg.getBankNumber();
			
			if (newBank == fenroTec.model.rpg.RpgBankNumber.I)
				fenroTec.references.RpgReferences.moveToBankI(rpg, compoundEdit, tree.owner);
		    else
		    	if (oldBank == fenroTec.model.rpg.RpgBankNumber.I)
		    		fenroTec.references.RpgReferences.moveFromBankI(rpg, compoundEdit, tree.owner);

			addEdit(new undo.rpg.BankChangeEdit(rpg, newBank));
			fenroTec.references.RpgReferences.changeBank(rpg, compoundEdit, oldBank, newBank);
		}
	}
}
