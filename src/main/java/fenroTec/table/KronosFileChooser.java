/*
 * A file chooser that supplies a KronosFileSelection as its selector and takes everything else
 * from common.FileChooser.
 */
package fenroTec.table;

import java.awt.Component;

/** The file chooser */

public final class KronosFileChooser extends common.FileChooser
{	
	/** The Constructor */
    public KronosFileChooser(Component owner, String message, String preference)
    {
        super(owner, message, preference);
    }

	/** Create the selector */
	@Override
	protected final common.FileSelection createFileSelection()
	{
	    return new KronosFileSelection();
	}
}
