package common.view;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.io.File;

import javax.swing.undo.UndoableEditSupport;

import common.FileFormat;
import common.model.PatchCollection;
import common.model.PatchSource;

/** A document: the root node, kept in a file of a format */
public abstract class AbstractDataBank extends PatchCollection<PatchSource>
{
	private File file;
	protected FileFormat fileFormat;
	private UndoableEditSupport editSupport = new UndoableEditSupport();

	protected AbstractDataBank(DataFlavor flavor, File file, FileFormat fileFormat)
	{
		super(flavor);
		this.file = file;
		this.fileFormat = fileFormat;
	}

	public File getFile()
	{
		return file;
	}

	public void setFile(File file)
	{
		this.file = file;
	}

	public FileFormat getFileFormat()
	{
		return fileFormat;
	}

	/** The support the document's edits are posted to */
	public UndoableEditSupport getEditSupport()
	{
		return editSupport;
	}

	/** Set by the document's window */
	public void setEditSupport(UndoableEditSupport editSupport)
	{
		this.editSupport = editSupport;
	}

	/** Read the file; false when it holds no data of this kind */
	public abstract boolean load(Component parent) throws Exception;

	/** Write the file */
	public abstract void save() throws Exception;

	/** The same data in the other file format */
	public abstract AbstractDataBank convertFormat();

	/** Tell the views that everything changed */
	public abstract void update();

	/** The file's name */
	@Override
	public String toString()
	{
		return file == null ? name : file.getName();
	}
}
