package common;

import java.awt.Component;
import java.io.File;
import java.util.prefs.Preferences;

import common.view.Defaults;

/** Asks for a file to save to, starting in the folder last used (kept under a preference) */
public abstract class FileChooser
{
	protected final Component owner;
	protected final String message;
	private final String preference;
	private FileSelection selection;

	/** A chooser whose dialog shows the message as its title */
	public FileChooser(Component owner, String message, String preference)
	{
		this.owner = owner;
		this.message = message;
		this.preference = preference;
	}

	/** The dialog, with the filters of the documents */
	protected abstract FileSelection createFileSelection();

	/** Ask for a file, proposing one (or null) of a format; the file chosen, or null */
	public File choose(File file, FileFormat format)
	{
		Preferences preferences = Preferences.userNodeForPackage(FileChooser.class);
		File folder = new File(preferences.get(preference, Defaults.DIRECTORY));
		selection = createFileSelection();
		if (!show(selection, folder, file, format))
			return null;
		preferences.put(preference, selection.getSelectedFile().getParent());
		return selection.getSelectedFile();
	}

	/** Show the dialog; true when a file was chosen */
	protected boolean show(FileSelection selection, File folder, File file, FileFormat format)
	{
		return selection.showSaveDialog(owner, message, folder, file, format, "FileSave");
	}

	/** The format of the file last chosen */
	public FileFormat getSelectedFormat()
	{
		return selection.getSelectedFormat();
	}
}
