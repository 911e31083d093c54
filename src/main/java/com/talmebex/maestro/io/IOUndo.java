package com.talmebex.maestro.io;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.regex.Pattern;

public class IOUndo 
{
	private MainActivity activity;

	public IOUndo(MainActivity activity)
	{
		this.activity = activity;
	}

	//save undo 
	public void saveUndo()
	{
		try
		{
			//current music file
			File f = new File(activity.io.pathData + File.separator + activity.dMusic.filename+".ay");
			// A new snapshot is added only when the current file differs from the newest undo
			// copy, so repeated saves without edits do not stack duplicates.
			if( !isUndoExist(f) )
			{
				//generate input stream
				InputStream in = new FileInputStream(f);
				OutputStream out;
				
				//find unique filename
				int id=1;
	    		while( new File(activity.io.pathUndo + File.separator + activity.dMusic.filename + "_" + id + ".ay").exists() ) id++;
	    		
	    		//save file
				out = new FileOutputStream(activity.io.pathUndo + File.separator+ activity.dMusic.filename + "_"+id+".ay");
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) != -1)
				{
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			}
		}
		catch(Exception e)
		{}
	}
	
	//check if the latest undo file is identical to the given file
	private boolean isUndoExist(File original)
	{
		try
		{
			InputStream istream_a = new FileInputStream(original);	
			File[] logfiles = (new File(activity.io.pathUndo)).listFiles();
			int id=0;
			for(int i=0; i<logfiles.length; i++)
			{
				// The newest snapshot index is taken as the count of this music's snapshot files.
				// This assumes the indices are contiguous from 1.
				if(logfiles[i].getName().matches(Pattern.quote(activity.dMusic.filename) + "_\\d+\\.ay") ) id++;
			}
			if(id<=0) {istream_a.close();return false;}
			if( !(new File(activity.io.pathUndo+File.separator+activity.dMusic.filename +"_"+id+".ay" ).exists() ) )
			{
				istream_a.close();
				return false;
			}		
			
			InputStream istream_b = new FileInputStream(activity.io.pathUndo+File.separator+activity.dMusic.filename+"_"+id+".ay");
			
			
			try 
			{
				byte[] buffer_a = new byte[1024];
				byte[] buffer_b = new byte[1024];
				
				int read_a = 0;
				int read_b = 0;  
	
				// The files are compared chunk by chunk, and any difference in read size or
				// content counts as not equal.
				while ((read_a = istream_a.read(buffer_a)) > -1) 
				{
					read_b = istream_b.read(buffer_b);
					
					if (read_a != read_b)		return false;	// Files are considered equal if both have the same size and exactly the same bytes.
					if (!Arrays.equals(buffer_a, buffer_b))		return false;
				}
				read_b = istream_b.read(buffer_b);
	
				// The snapshot is equal only if it ends at the same point as the current file.
				return (read_b < 0);
			} 
			finally 
			{
				istream_a.close();
				istream_b.close();
			}
		}
		catch(Exception e)
		{
			return false;
		}
	}
	
	//load previous undo
	public void loadUndo()
	{
		if(activity.io.isSaveTaskRunning)
		{		
			activity.showToast(MText.SAVING_IN_PROGRESS+
					"\n\n"+	MText.PLEASE_TRY_AGAIN);
			return;
		}
		try
		{
			File[] logfiles = (new File(activity.io.pathUndo)).listFiles();
			int id=0;
			for(int i=0; i<logfiles.length; i++)
			{
				if(logfiles[i].getName().matches(Pattern.quote(activity.dMusic.filename) + "_\\d+\\.ay") ) id++;
			}
			// At least two snapshots are needed: the newest matches the current state, so undo
			// restores the one before it.
			if( id>1)
			{
				//remove staff
				activity.dStaff.removeStaff(-1);
						
				//load undo
				activity.io.ioMusicLoad.loadMusic(activity.io.pathUndo+File.separator+activity.dMusic.filename+"_"+(id-1)+".ay", false, false);
				
				//remove last undo log
				try
				{
					// The newest snapshot is deleted, so the restored one becomes the newest, and
					// the next undo steps back one further.
					File f = new File(activity.io.pathUndo + File.separator + activity.dMusic.filename+"_"+id+".ay");
					f.delete();
				}
				catch(Exception e)
				{}
				
				//save changes
				activity.io.ioMusicSave.saveMusic(false);
			}
			else
			{
				activity.showToast(MText.NO_MORE_SAVED_UNDO_FILE);
			}
		}
		catch(Exception e)
		{
		
		}
	}
	
	//clear undo memory
	public void clearUndo()
	{
		// This runs on a background thread, so the files may still exist briefly after the method
		// returns. It deletes every file in the undo directory, whatever its music name.
		new Thread(new Runnable()
		{ 
		    public void run()
		    {
		    	try
				{	
					File[] logfiles = (new File(activity.io.pathUndo)).listFiles();
					for(int i=0; i<logfiles.length; i++)
					{
						logfiles[i].delete();
					}
				}
				catch (Exception e)
				{
					
				}
		    }
  
		}).start();
	}
}
