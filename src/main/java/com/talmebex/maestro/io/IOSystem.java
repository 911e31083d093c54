/*
 * Saves and restores the app's settings, the name of the open music file, a random device ID and a
 * guest ticket count, each as newline-separated text in a file whose path comes from activity.io.
 * At start, loadSystemFiles reads the working-file name and the settings file. If the settings
 * file can't be read, it falls back to a legacy file whose lines come in a different order.
 * saveSystem writes settings in the same fixed line order that loadSystem reads them, so the two
 * methods must change together. All values live on the activity's shared dMusic, dSetting and
 * dConcert objects, and read or write errors are swallowed or replaced by per-field defaults.
 */
package com.talmebex.maestro.io;

import android.content.Context;

import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.Random;

public class IOSystem
{
	private MainActivity activity;
	public IOSystem(MainActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Each loader opens its own file and handles its own failure, so a missing file resets only
	 * the values that loader owns.
	 */
	public void loadSystemFiles()
	{
		loadSystem();
		loadUniqueID();
		loadGuestTicket();
	}			
	
	/**
	 * The working file and the settings file are written in separate try blocks, so a failure in
	 * one doesn't skip the other. Within the settings block, one failed write skips every later
	 * line and the password file.
	 */
	public void saveSystem()
	{		
		//save working file
		try
		{
			File file = new File(activity.io.fileWorkingFile);
			BufferedWriter bw = new BufferedWriter(new FileWriter(file));
			// Only the bare name is stored; loadSystem rebuilds the path as pathData + separator +
			// name + ".ay".
			bw.write(activity.dMusic.filename+"\n");
			bw.close();
		}
		catch(Exception e)
		{}
	
		//save system settings
		try
		{
			File memory = new File(activity.io.fileSystem);
			BufferedWriter bw = new BufferedWriter(new FileWriter(memory));
			bw.write(activity.dSetting.buttonEffect+"\n");
			bw.write(activity.dSetting.isSuggestionOn+"\n");
			bw.write(activity.dSetting.playbackCursorType+"\n");
			bw.write(activity.dSetting.isPlayingPitchOn+"\n");
			bw.write(activity.dSetting.isNightMode+"\n");
			// This placeholder keeps later lines in place, because loadSystem reads and discards
			// the sixth line. Removing it would shift every later field up by one.
			bw.write("0\n");
			bw.write(activity.dSetting.isPlayAtBackground+"\n");
			bw.write(activity.dSetting.isPaperPortrait+"\n");
			// The user ID is written as a plain text line, and a null value is written as the text
			// "null". The password's line stays empty: the password is kept in the app's private
			// files, which other apps can't read.
			bw.write(activity.dConcert.userID+"\n");
			// This blank line fills the slot that loadSystem reads into userPW before it tries the
			// private file.
			bw.write("\n");
			
			bw.write(activity.dSetting.isPurchaseHistoryExist+"\n");
			bw.write(activity.dSetting.isPlayingPartLoop+"\n");
			
			bw.write(activity.dSetting.metronomeInstrument+"\n");
			bw.write(activity.dSetting.metronomeVolume+"\n");
			
			bw.write(activity.dSetting.soundSource+"\n");
			bw.write(activity.dSetting.isBarLineAuto+"\n");
			bw.write(activity.dSetting.keyboardKey+"\n");
			bw.write(activity.dSetting.instrumentSoundPrecheck+"\n");
			bw.write(activity.dSetting.isScrollSmooth+"\n");
			bw.write(activity.dSetting.toolbarOption+"\n");
			bw.close();

			// The password is written only if every settings line above succeeded, since it shares
			// their try block.
			OutputStreamWriter pw = new OutputStreamWriter(activity.openFileOutput(activity.cachePassword, Context.MODE_PRIVATE));
			pw.write(activity.dConcert.userPW+"\n");
			pw.close();
		}
		catch(Exception e)
		{}
	}
	
	
	
	//load system file
	private void loadSystem()
	{
		// isNewMusic stops the legacy fallback from replacing music that has already loaded.
		// isNewSystem stays true unless the settings file is read through to its close.
		boolean isNewMusic = false;
		boolean isNewSystem = true;
			
		//read working music file		
		try
		{
			BufferedReader memory = new BufferedReader(new InputStreamReader(new FileInputStream(activity.io.fileWorkingFile)));
			String memoryString;
			memoryString = memory.readLine();
			activity.dMusic.filename = memoryString;
			
			// isNewMusic is set only if loadMusic returns without throwing.
			activity.io.ioMusicLoad.loadMusic(activity.io.pathData+File.separator+memoryString+".ay", true, true);
			memory.close();
			
			isNewMusic = true;
		}
		catch (Exception e)
		{}
		
		
		//read system file		
		try
		{
			// Each field has its own try, so a bad or missing line resets only that field. At end
			// of file, readLine returns null. Boolean.parseBoolean(null) gives false without
			// throwing, so missing boolean lines become false, not the catch default.
			// Integer.parseInt(null) throws, so missing int lines get the catch default.
			BufferedReader memory2 = new BufferedReader(new InputStreamReader(new FileInputStream(activity.io.fileSystem)));
			String memoryString2;
			
			//button effect
			try
			{
				memoryString2 = memory2.readLine();
				// The legacy texts "true" and "false" map to 1 and 3, and other text is parsed as
				// a number. A null line throws on equals and gives 0.
				if( memoryString2.equals("true") ) 			activity.dSetting.buttonEffect=1;
				else if( memoryString2.equals("false") ) 	activity.dSetting.buttonEffect=3;
				else										activity.dSetting.buttonEffect = Integer.parseInt(memoryString2);
			}
			catch(Exception e)						{activity.dSetting.buttonEffect = 0;}
			
			//isSuggestionOn
			try{activity.dSetting.isSuggestionOn = Boolean.parseBoolean( memory2.readLine() ); }
			catch(Exception e)						{activity.dSetting.isSuggestionOn = true;}				
				
			//playbackCursorType
			try{activity.dSetting.playbackCursorType = Integer.parseInt( memory2.readLine() ); }
			catch(Exception e)						{activity.dSetting.playbackCursorType = 0;}
			
			//isPlayingPitchOn
			try{activity.dSetting.isPlayingPitchOn = Boolean.parseBoolean( memory2.readLine() ); }
			catch(Exception e)						{activity.dSetting.isPlayingPitchOn = true;}
			
			//isNightMode
			try{ activity.dSetting.isNightMode = Boolean.parseBoolean( memory2.readLine() ); }
			catch(Exception e)						{ activity.dSetting.isNightMode = false; }
			// Colors are applied right after night mode is restored, so they match it even if
			// later fields fail.
			activity.mp.setColor();
			
			//unused entry
			memory2.readLine(); //back off
			
			//isPlayAtBackground
			try{activity.dSetting.isPlayAtBackground = Boolean.parseBoolean( memory2.readLine() ); }
			catch(Exception e)						{activity.dSetting.isPlayAtBackground = false;}		
			
			//isPaperPortrait
			try{activity.dSetting.isPaperPortrait = Boolean.parseBoolean( memory2.readLine() ); }
			catch(Exception e)						{activity.dSetting.isPaperPortrait = true;}
			
			//userID
			try{activity.dConcert.userID = memory2.readLine(); }
			catch(Exception e)						{activity.dConcert.userID = "";}
			
			//userPW: an older file holds it on this line, a newer one in the private files
			try{activity.dConcert.userPW = memory2.readLine(); }
			catch(Exception e)						{activity.dConcert.userPW = "";}
			// This reads a separate file and doesn't advance memory2, so the next settings line is
			// still isPurchaseHistoryExist. If the private file opens, its first line replaces the
			// value read above.
			try{BufferedReader pw = new BufferedReader(new InputStreamReader(activity.openFileInput(activity.cachePassword)));
				activity.dConcert.userPW = pw.readLine(); pw.close(); }
			catch(Exception e)						{}
			
			//isPurchaseHistoryExist
			try{activity.dSetting.isPurchaseHistoryExist = Boolean.parseBoolean( memory2.readLine()); }
			catch(Exception e)						{activity.dSetting.isPurchaseHistoryExist = false;}
			
			//isPlayingPartLoop
			try{activity.dSetting.isPlayingPartLoop = Boolean.parseBoolean( memory2.readLine()); }
			catch(Exception e)						{activity.dSetting.isPlayingPartLoop = true;}
			
			//Metronome Sound
			try{activity.dSetting.metronomeInstrument = Integer.parseInt(memory2.readLine());}
			catch(Exception e)						{activity.dSetting.metronomeInstrument = 0;}
			
			//Metronome Volume
			try{activity.dSetting.metronomeVolume = Integer.parseInt(memory2.readLine());}
			catch(Exception e)						{activity.dSetting.metronomeVolume = 1;}
			
			//Sound Source
			try{activity.dSetting.soundSource = Integer.parseInt(memory2.readLine());}
			catch(Exception e)						{activity.dSetting.soundSource = 0;}
			
			//Auto Bar Filling 
			try{activity.dSetting.isBarLineAuto = Boolean.parseBoolean(memory2.readLine());}
			catch(Exception e)						{activity.dSetting.isBarLineAuto = false;}
			
			//Keyboard
			try{activity.dSetting.keyboardKey = Integer.parseInt(memory2.readLine());}
			catch(Exception e)						{activity.dSetting.keyboardKey = 0;}
			
			//Sound Check
			try{activity.dSetting.instrumentSoundPrecheck = Boolean.parseBoolean(memory2.readLine());}
			catch(Exception e)						{activity.dSetting.instrumentSoundPrecheck = true;}
			
			//Scroll Smooth
			try{activity.dSetting.isScrollSmooth = Boolean.parseBoolean(memory2.readLine());}
			catch(Exception e)						{activity.dSetting.isScrollSmooth = false;}	
			
			//Toolbar Setting
			try{activity.dSetting.toolbarOption = Integer.parseInt(memory2.readLine());}
			catch(Exception e)						{activity.dSetting.toolbarOption = 0;}	
			
			memory2.close();
			// The readLine for the unused entry sits outside any per-field try. An IOException
			// there skips this line and triggers the legacy fallback.
			isNewSystem = false;
		}
		catch (Exception e)
		{}
		
		// The legacy file is tried only when the new settings file wasn't fully read. isNewMusic
		// is passed along so a working music that already loaded is kept.
		if(isNewSystem) loadSystemOld(isNewMusic);
	}
	
	//legacy system file format for backward compatibility
	
	
	private void loadSystemOld(boolean newMusic)
	{	
		// If this file can't be opened or an exception escapes, newMusic() runs whatever the flag
		// says, so settings stay at their prior values while a blank piece is started.
		try
		{
			BufferedReader memory = new BufferedReader(new InputStreamReader(new FileInputStream(activity.io.fileSystemOld)));
			String memoryString;
			
			//file name
			if(newMusic)
			{
				// The name line is still consumed so later fields stay aligned.
				memory.readLine(); //back off	
			}
			else
			{
				try
				{
					memoryString = memory.readLine();
					activity.dMusic.filename = memoryString;
					activity.io.ioMusicLoad.loadMusic(activity.io.pathData+File.separator+memoryString+".ay", true, true);
				}
				catch (Exception e)			{ activity.dMusic.newMusic(); }
			}
			
			//button effect
			try
			{
				memoryString = memory.readLine();
				// Legacy files store only booleans here: "true" gives 1, any other text gives 3,
				// and a missing line (null) gives 0 through the catch.
				if( memoryString.equals("true") ) 	activity.dSetting.buttonEffect=1;
				else 								activity.dSetting.buttonEffect = 3;
			}
			catch(Exception e)						{activity.dSetting.buttonEffect = 0;}	
			
			//isSuggestionOn
			try{activity.dSetting.isSuggestionOn = Boolean.parseBoolean( memory.readLine() ); }
			catch(Exception e)						{activity.dSetting.isSuggestionOn = true;}				
			
			//isPlayingPitchOn
			try{activity.dSetting.isPlayingPitchOn = Boolean.parseBoolean( memory.readLine() ); }
			catch(Exception e)						{activity.dSetting.isPlayingPitchOn = true;}
			
			//userID
			try{activity.dConcert.userID = memory.readLine(); }
			catch(Exception e)						{activity.dConcert.userID = "";}
			
			//userPW
			try{activity.dConcert.userPW = memory.readLine(); }
			catch(Exception e)						{activity.dConcert.userPW = "";}
			
			//lyricChordSize
			try
			{
				memoryString = memory.readLine();
				activity.dSetting.lyricChordSize = Integer.parseInt(memoryString);
			}
			catch(Exception e)						{activity.dSetting.lyricChordSize = 0;}
			// Called after the value is set or defaulted, so it always sees the final
			// lyricChordSize.
			activity.dSetting.setLyricChordSize();
			
			//unused entry
			memory.readLine(); //back off
			
			//symbolSize
			try
			{
				memoryString = memory.readLine();
				activity.dSetting.symbolSize = Integer.parseInt(memoryString);
			}
			catch(Exception e)						{activity.dSetting.symbolSize = 0;}
			// Like setLyricChordSize, this runs after symbolSize is settled.
			activity.dSetting.setSymbolSize();
			
			//isPurchaseHistoryExist
			try{activity.dSetting.isPurchaseHistoryExist = Boolean.parseBoolean( memory.readLine()); }
			catch(Exception e)						{activity.dSetting.isPurchaseHistoryExist = false;}
			
			//isNightMode
			try{ activity.dSetting.isNightMode = Boolean.parseBoolean( memory.readLine() ); }
			catch(Exception e)						{ activity.dSetting.isNightMode = false; }
			activity.mp.setColor();
			
			//isDynamicAtBottom
			try{ activity.dSetting.isDynamicAtBottom = Boolean.parseBoolean( memory.readLine() ); }
			catch(Exception e)						{ activity.dSetting.isDynamicAtBottom = true; }
			
			//isPaperPortrait
			try{ activity.dSetting.isPaperPortrait = Boolean.parseBoolean( memory.readLine() ); }
			catch(Exception e)						{ activity.dSetting.isPaperPortrait = true; }
			
			//playbackCursorType
			try
			{
				memoryString = memory.readLine();
				activity.dSetting.playbackCursorType = Integer.parseInt(memoryString);
			}
			catch(Exception e)						{activity.dSetting.playbackCursorType = 0;}
			
			//instrumentText
			try
			{
				memoryString = memory.readLine();
				activity.dSetting.instrumentText = Integer.parseInt(memoryString);
			}
			catch(Exception e)						{activity.dSetting.instrumentText = 0;}
			// Runs after instrumentText is settled, whether it was parsed or defaulted.
			activity.dSetting.setInstrumentSize();
			
			//isPlayAtBackground
			try{activity.dSetting.isPlayAtBackground = Boolean.parseBoolean( memory.readLine() ); }
			catch(Exception e)						{activity.dSetting.isPlayAtBackground = false;}
			
			memory.close();

		}
		catch (Exception e)
		{
			activity.dMusic.newMusic();
		}
	}
	
	/**
	 * Builds a 21-character ID from three random values, each padded to seven digits.
	 * nextInt(9999999) returns 0 to 9999998, so 42 becomes "0000042". The ID is set in memory
	 * before the write, so a failed write still leaves it in use.
	 */
	private void saveUniqueID()
	{
		Random r = new Random();
		DecimalFormat dec = new DecimalFormat("0000000"); //7 digit
		activity.dConcert.uniqueID = dec.format(r.nextInt(9999999));
		activity.dConcert.uniqueID += dec.format(r.nextInt(9999999));
		activity.dConcert.uniqueID += dec.format(r.nextInt(9999999));


		try
		{
			File file = new File(activity.io.fileUniqueID);
			BufferedWriter bw = new BufferedWriter(new FileWriter(file));
			bw.write(activity.dConcert.uniqueID+"\n");
			bw.close();
		}
		catch(Exception e)
		{}
	}
	
	private void loadUniqueID()
	{
		try
		{
			BufferedReader memory = new BufferedReader(new InputStreamReader(new FileInputStream(activity.io.fileUniqueID)));
			activity.dConcert.uniqueID = memory.readLine();
			// A stored ID shorter than 20 characters is replaced. A null line throws here and also
			// ends in saveUniqueID through the catch.
			if( activity.dConcert.uniqueID.length() < 20) saveUniqueID();
			memory.close();
		}
		catch (Exception e)
		{
			saveUniqueID();
		}
		if( activity.dConcert.uniqueID == null || activity.dConcert.uniqueID.equals("")) activity.dConcert.uniqueID = "0";
	}
	
	public void saveGuestTicket()
	{
		// Values above 3 are reset to 0. The file is written only for values below 3, so a count
		// of exactly 3 is never saved and the file keeps its previous value. For example, 5 is
		// reset to 0 and written, while 3 is not written.
		if(activity.dConcert.ticketGuest > 3) activity.dConcert.ticketGuest = 0;
		if(activity.dConcert.ticketGuest < 3)
		{
			try
			{
				File file = new File(activity.io.fileGuestTicket);
				BufferedWriter bw = new BufferedWriter(new FileWriter(file));
				bw.write(activity.dConcert.ticketGuest+"\n");
				bw.close();
			}
			catch(Exception e)
			{}
		}
	}
	
	private void loadGuestTicket()
	{
		try
		{
			BufferedReader memory = new BufferedReader(new InputStreamReader(new FileInputStream(activity.io.fileGuestTicket)));
			activity.dConcert.ticketGuest = Integer.parseInt(memory.readLine());
			memory.close();
		}
		catch (Exception e)
		{
			// A missing, empty or unparsable file gives 3, which matches the value saveGuestTicket
			// never writes.
			activity.dConcert.ticketGuest = 3;
		}
		// A stored value above 3 is reset to 0, as in saveGuestTicket. Negative values pass
		// through unchanged.
		if(activity.dConcert.ticketGuest > 3) activity.dConcert.ticketGuest = 0;
	}
}
