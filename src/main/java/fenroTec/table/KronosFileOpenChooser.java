package fenroTec.table;

import java.awt.Component;

/** The file chooser for opening files */

public final class KronosFileOpenChooser extends common.OpenFileChooser
{
/** The Constructor */
    public KronosFileOpenChooser
        (Component owner, String message, String preference, common.FileFormat sourceType)
    {
        super(owner, message, preference, sourceType);
    }

	/** Create the selector */
	@Override
	protected final common.FileSelection createFileSelection()
	{
	    // Each call returns a new KronosFileSelection, so no state carries between choosers.
	    return new KronosFileSelection();
	}
}
