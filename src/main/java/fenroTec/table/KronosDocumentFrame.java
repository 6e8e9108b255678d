/*
 * A document window for Kronos data that wraps a fenroTec.DataBank, either passed in or built from
 * a file, a format and an info vector. It creates a KronosWindowFactory for its tree and table
 * views, names itself by file format, and loads and saves the data bank. Synthesizer and library
 * data get fixed display names instead of file names. Saving may replace the data bank with a
 * converted one, and in that case both views are pointed at the new bank before it is saved.
 */
package fenroTec.table;

import java.awt.Component;
import java.io.File;
import java.util.Vector;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;
import javax.swing.undo.UndoableEditSupport;

/** A Viewer window associated with a patch */
public final class KronosDocumentFrame extends common.DocumentFrame
{
	/**
	 * Static, so every frame of this class shares the counter and each untitled name gets the next
	 * number across windows; it starts at 1 and is never reset.
	 */
	private static int untitledCount = 1;
	
	/** The constructor for a new Viewer */
	public KronosDocumentFrame(fenroTec.DataBank dataBank, common.WindowUtils windows, 
                               UndoableEditSupport editSupport, JDesktopPane desktop, HelpSet helpSet, HelpBroker helpBroker,	
                               boolean helpEnabled, boolean macro, boolean renderer, boolean windowUnder)
	{
	    super(dataBank, windows, editSupport, desktop, helpSet, helpBroker, helpEnabled, macro, renderer, windowUnder);
	}
	
	/** The constructor for a new Viewer Frame */
	public KronosDocumentFrame(common.WindowUtils windows, File file, common.FileFormat fileFormat, 
	                           Vector info, UndoableEditSupport editSupport, 
	                           JDesktopPane desktop, HelpSet helpSet, HelpBroker helpBroker,	
                               boolean helpEnabled, boolean macro, boolean renderer, boolean windowUnder)
	{	
	    // The data bank is built inline from the file because the superclass constructor call must
	    // be the first statement.
	    super(new fenroTec.DataBank(file, fileFormat, info), windows, editSupport, desktop, helpSet, helpBroker, helpEnabled, macro, renderer, windowUnder);
	}
	
	/** Make a controller */
	@Override
	public final common.WindowFactory createController()
	{
		return(new KronosWindowFactory(this, dataBank, helpSet, helpBroker, editSupport));
	}
	
	/** Get (a reference to) the View's name */
	@Override
	public final String getDisplayName()
	{
		// Synthesizer and library data have no file name to show; every other format shows the
		// file name plus the bank's suffix, so there the cast to fenroTec.DataBank must hold.
		if (dataBank.getFileFormat() == common.FileFormat.KRONOS_SYNTHESIZER)
			return ("Kronos Synthesizer");
		if (dataBank.getFileFormat() == common.FileFormat.KRONOS_SYNTHESIZER_LIBRARY)
			return ("Kronos Library");

		return (dataBank.getFile().getName() + ((fenroTec.DataBank)dataBank).getNameSuffix());
	}

	/** Get the name of the View, with the full path if asked for */
	@Override
	public final String getPathText(boolean full)
	{
		if (dataBank.getFileFormat() == common.FileFormat.KRONOS_SYNTHESIZER)
			return ("Kronos Synthesizer");

		if (dataBank.getFileFormat() == common.FileFormat.KRONOS_SYNTHESIZER_LIBRARY)
			return ("Kronos Library");

		// full chooses the absolute path over the bare file name.
		if (full)
			return(dataBank.getFile().getAbsolutePath());
		else
			return(dataBank.getFile().getName());
	}
	
	/** Make a new numbered file name for the Viewer. */
	@Override
	public final String createFileName()
	{
		// With untitledCount at 3 this gives DIRECTORY + separator + "fenroTec_3" +
		// extension. The counter then becomes 4.
		return(common.view.Defaults.DIRECTORY + System.getProperty("file.separator") + "fenroTec_" + untitledCount++ +
												   common.FileFormat.getExtension(dataBank.getFileFormat()));
	}
	
	/**
	 * True only for the synthesizer format; library data is reported through isLibrary instead.
	 */
	@Override
	public final boolean isSynthesizer()
	{
		if (dataBank.getFileFormat() == common.FileFormat.KRONOS_SYNTHESIZER)
			return(true);
		else
			return(false);
	}

	@Override
	public final boolean isSynthesizerAlias()
	{
		// An alias is reported the same way as the synthesizer itself.
		return(isSynthesizer());
	}	
	
	@Override
	public final boolean isLibrary()
	{
		if (dataBank.getFileFormat() == common.FileFormat.KRONOS_SYNTHESIZER_LIBRARY)
			return(true);
		else
			return(false);
	}	

	/** Load a file into the Viewer */
	@Override
	public final void loadFile(Component parentComponent, File file)
	{
		// Stays false when load returns false or throws, so the modified flag is cleared and the
		// views are refreshed only after a successful load.
		boolean success = false;

		try
		{
		    // The file is set before loading, so it stays set even when the load fails.
		    dataBank.setFile(file);

			if(!(success = dataBank.load(parentComponent)))
			{
				JOptionPane.showMessageDialog
                    (
				    this, 
				    "Error: No Kronos data found in "
				    + "\""
				    + file.getAbsolutePath()
				    + "\"",
				    common.WindowUtils.getAppTitle(),
				    JOptionPane.ERROR_MESSAGE
                    );	
				
			}
		}
		catch (Exception e)
		{
			// Exceptions are reported against the main frame, while a failed load without an
			// exception is reported against this frame.
			JOptionPane.showMessageDialog
			(
			    getMainFrame(),
			    "Run Time Error: " + e.getMessage(),
			    common.WindowUtils.getAppTitle(),
			    JOptionPane.ERROR_MESSAGE
		    );	

			e.printStackTrace();
		}
		finally
		{
			if (success)
			{
				dataBank.clearModified();
				refreshViews();
			}
		}
	}
	
	/** Save the Viewer data to the original file. */
	@Override
	public final boolean saveFile(boolean saveAs)
	{
		try
		{
			// Untitled documents always go through the save dialog, since they have no chosen file
			// yet.
			if (saveAs || untitled)
			{
				KronosFileSelection dialog = new KronosFileSelection();					 
				// A cancelled dialog returns false before anything is saved or changed.
				if (!dialog.showSaveDialog(this, common.WindowUtils.getAppTitle() + " - Select the file to save to",
                              dataBank.getFile().getParentFile(), dataBank.getFile(), dataBank.getFileFormat(),
					  			"FileSave"))
					return false;
				else
				{	dataBank.setFile(dialog.getSelectedFile());
					
					// When the selected format needs conversion, the bank is replaced by the
					// result of convertFormat.
					if(((fenroTec.DataBank)dataBank).needsConversion(dialog.getSelectedFormat()))
					{
						dataBank = dataBank.convertFormat();
						// The file is set again here because the earlier setFile call applied only
						// to the old bank.
						dataBank.setFile(dialog.getSelectedFile());
						
						// The views still hold the old bank, so they are pointed at the converted
						// one before update and save.
						if(treeView != null){ treeView.setDataBank(dataBank); }
						if(listView != null){ listView.setDataBank(dataBank); }
					    dataBank.update();	
					}
				}
			}

			// After a save the title, modified flag and untitled state all reflect the chosen
			// file.
			dataBank.save();
			setTitle(dataBank.getFile().getName());
			dataBank.clearModified();
			untitled = false;
			refreshViews();
		    return true;
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog
			( 
				this,  
				"Run Time Error: " + e.getMessage(),
			    common.WindowUtils.getAppTitle(),
			    JOptionPane.ERROR_MESSAGE
		    );	
			
			e.printStackTrace();
		    // On any exception, state set before the failure, such as a newly chosen file, is
		    // kept, and false is returned.
		    return false;
		}
	}

}
