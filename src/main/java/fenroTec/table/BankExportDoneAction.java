package fenroTec.table;

import common.model.PatchSource;

/** After a move out of the tree: the moved banks or sections are removed, undoably */
final class BankExportDoneAction extends PatchExportDoneAction
{
	BankExportDoneAction(KronosTree tree, String branch)
	{
		super(tree, branch);
	}

	/** Remove the moved nodes */
	@Override
	void cleanUp(PatchSource[] items)
	{
		TableAction.remove(items, compoundEdit);
	}
}
