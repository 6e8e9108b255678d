package fenroTec.table;

/** The file filter and description for Workspace files */

final class WorkspaceFileFilter extends common.ExtensionFileFilter
{
	/** The Constructor */
	WorkspaceFileFilter(KronosFileSelection fileSelection)
	{
		// Matches the exw extension with no specific file format attached.
		super("exw", "Workspace Files (EXW)", common.FileFormat.EMPTY);
	}
}
