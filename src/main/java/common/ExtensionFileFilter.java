package common;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** A file filter for one extension, naming the format of its files (EMPTY: the extension tells) */
public class ExtensionFileFilter extends FileFilter
{
	final String extension;
	final FileFormat format;
	private final String description;

	/** A filter for the extension given without its dot */
	public ExtensionFileFilter(String extension, String description, FileFormat format)
	{
		this.extension = extension;
		this.description = description;
		this.format = format;
	}

	@Override
	public boolean accept(File file)
	{
		return file.isDirectory() || file.getName().toLowerCase().endsWith("." + extension);
	}

	@Override
	public String getDescription()
	{
		return description;
	}
}
