package fenroTec.table;

/** The file dialog for Kronos documents: Kronos (.pcg) and Workspace (.exw) files */
final class KronosFileSelection extends common.FileSelection
{
	KronosFileSelection()
	{
		addChoosableFileFilter(new KronosFileFilter(this));
		addChoosableFileFilter(new WorkspaceFileFilter(this));
	}
}
