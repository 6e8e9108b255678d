package common;

import java.awt.Component;
import java.io.File;

/** Asks for a file to open, starting in the folder last used */
public abstract class OpenFileChooser extends FileChooser
{
	private final FileFormat sourceType;

	/** A chooser whose filter starts on the source type's files */
	public OpenFileChooser(Component owner, String message, String preference, FileFormat sourceType)
	{
		super(owner, message, preference);
		this.sourceType = sourceType;
	}

	/** Ask for a file to open; the file chosen, or null */
	public File choose()
	{
		return choose(null, sourceType);
	}

	@Override
	protected boolean show(FileSelection selection, File folder, File file, FileFormat format)
	{
		return selection.showOpenDialog(owner, message, folder, format);
	}
}
