package fenroTec.table;

/** The file filter and description for Kronos files */

final class KronosFileFilter extends common.ExtensionFileFilter
{

	/** The Constructor */
	KronosFileFilter(KronosFileSelection fileSelection)
	{
		// Matches the pcg extension with no specific file format attached.
		super("pcg", "Kronos Files (PCG)", common.FileFormat.EMPTY);
	}
}
