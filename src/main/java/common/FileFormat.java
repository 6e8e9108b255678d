package common;

import java.io.File;

/** The formats a document may have */
public enum FileFormat
{
	EMPTY, KRONOS_PCG, KRONOS_WORKSPACE, KRONOS_SYNTHESIZER, KRONOS_SYNTHESIZER_LIBRARY;

	/** The file name extension of a format: ".exw" for a workspace, else ".pcg" */
	public static String getExtension(FileFormat format)
	{
		return format == KRONOS_WORKSPACE ? ".exw" : ".pcg";
	}

	/** The format a file's extension names */
	public static FileFormat fromFile(File file)
	{
		return file.getName().toLowerCase().endsWith(".exw") ? KRONOS_WORKSPACE : KRONOS_PCG;
	}
}
