package fenroTec.table;

/** The rename dialog's Cancel button */
final class CancelButtonListener extends CancelAction
{
	CancelButtonListener(RenameDialog owner)
	{
		super(owner, "Cancel");
	}
}
