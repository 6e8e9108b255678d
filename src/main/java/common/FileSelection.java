package common;

import java.awt.Component;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/** A file dialog offering the filters its subclass adds */
public abstract class FileSelection extends JFileChooser
{
	private String helpId;

	/** Show an open dialog in a folder; true when a file was chosen */
	public boolean showOpenDialog(Component parent, String title, File folder, FileFormat format)
	{
		prepare(title, folder, null, format, null);
		return showOpenDialog(parent) == APPROVE_OPTION;
	}

	/** Show a save dialog proposing a file; the dialog's F1 shows helpId; true when a file was chosen */
	public boolean showSaveDialog(Component parent, String title, File folder, File file, FileFormat format, String helpId)
	{
		prepare(title, folder, file, format, helpId);
		return showSaveDialog(parent) == APPROVE_OPTION;
	}

	private void prepare(String title, File folder, File file, FileFormat format, String helpId)
	{
		this.helpId = helpId;
		setDialogTitle(title);
		setCurrentDirectory(folder);
		for (FileFilter filter : getChoosableFileFilters())
			if (filter instanceof ExtensionFileFilter && FileFormat.getExtension(format).equals("." + ((ExtensionFileFilter)filter).extension))
				setFileFilter(filter);
		if (file != null)
			setSelectedFile(file);
	}

	/** The format of the file chosen: the chosen filter's, else the one its extension names */
	public FileFormat getSelectedFormat()
	{
		if (getFileFilter() instanceof ExtensionFileFilter && ((ExtensionFileFilter)getFileFilter()).format != FileFormat.EMPTY)
			return ((ExtensionFileFilter)getFileFilter()).format;
		return FileFormat.fromFile(getSelectedFile());
	}

	/** A name without an extension gets the chosen filter's */
	@Override
	public void approveSelection()
	{
		File file = getSelectedFile();
		if (file != null && !file.getName().contains(".") && getFileFilter() instanceof ExtensionFileFilter)
			setSelectedFile(new File(file.getPath() + "." + ((ExtensionFileFilter)getFileFilter()).extension));
		super.approveSelection();
	}

	@Override
	protected JDialog createDialog(Component parent)
	{
		JDialog dialog = super.createDialog(parent);
		if (helpId != null)
			WindowUtils.setHelpId(dialog.getRootPane(), helpId);
		return dialog;
	}
}
