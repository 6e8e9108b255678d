package fenroTec.table;

import common.edit.EditGroup;
import common.edit.InsertEdit;
import common.edit.RemoveEdit;
import common.model.ActionContext;
import fenroTec.model.program.ExiBank;
import fenroTec.model.program.ProgramBank;
import fenroTec.model.program.ProgramList;
import fenroTec.references.References;

/** Changes the selected program bank between the HD-1 and the EXi type: a bank of the other type, of the same number and holding the same items, takes its place */
final class ChangeBankTypeAction extends TableAction
{
	ChangeBankTypeAction(FactoryTable table)
	{
		super(table, "Change Bank Type");
	}

	@Override
	protected void perform(ActionContext context)
	{
		ProgramBank bank = (ProgramBank)target;
		ProgramBank other = bank instanceof ExiBank ? new ProgramBank(bank.getBankNumber()) : new ExiBank(bank.getBankNumber());
		other.setState(bank.getState());
		ProgramList list = (ProgramList)bank.getBank();
		int index = bank.getPosition();
		EditGroup group = new EditGroup("Change Bank Type");
		References.apply(group, new RemoveEdit(list, index));
		References.apply(group, new InsertEdit(list, other, index));
		References.post(table.store, group);
	}
}
