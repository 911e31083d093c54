package com.talmebex.maestro.io;

import android.os.Build;
import android.os.Environment;

import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Owns the storage folders and files and the io helpers. The constructor only sets paths, makes
 * the folders and creates the helpers, because dMusic and the views do not exist yet when it runs.
 */
public class IO {

	private MainActivity activity;

	public IOSystem ioSystem;
	public IOMusicSave ioMusicSave;
	public IOMusicLoad ioMusicLoad;
	public IOUndo ioUndo;
	public IOBackup ioBackup;
	public IOMigration ioMigration;
	public IOFeedback ioFeedback;
	public IOError ioError;
	public IOMidiSave ioMidiSave;
	public IODB ioDB;

	// Set by IOMusicSave on its worker thread and read on the UI thread.
	public volatile boolean isSaveTaskRunning;

	public String pathMain, pathSystem, pathData, pathXML, pathUndo, pathBackup, pathBackupOld, pathLegacy;
	public String fileSystem, fileSystemOld, fileWorkingFile, fileUniqueID, fileGuestTicket, fileSoundfont0, fileSoundfont1;

	public IO(MainActivity mainActivity) {
		activity = mainActivity;
		isSaveTaskRunning = false;

		// The same base that MainActivity reads lang.ay and scr.ay from. From API 29 on, the old
		// public folder is left to IOMigration; below 29 it is pathMain itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// From API 29 on, pathMain is the app's own folder under external storage.
			pathMain = activity.getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "Maestro";
			pathLegacy = Environment.getExternalStorageDirectory().toString() + File.separator + "Maestro";
		} else {
			pathMain = Environment.getExternalStorageDirectory().toString() + File.separator + "Maestro";
			pathLegacy = "";
		}
		pathSystem = pathMain + File.separator + "system";
		pathData = pathMain + File.separator + "data";
		pathXML = pathMain + File.separator + "XML";
		pathUndo = pathMain + File.separator + "undo";
		pathBackup = pathMain + File.separator + "backup";
		// Beside pathBackup, not inside it: every name in pathBackup is parsed as a backup.
		pathBackupOld = pathMain + File.separator + "backup_old";

		fileSystem = pathSystem + File.separator + "system.ay";
		// The legacy settings file lies among the music files, which is why the file list skips it.
		fileSystemOld = pathData + File.separator + "system.ay";
		fileWorkingFile = pathSystem + File.separator + "working.ay";
		fileUniqueID = pathSystem + File.separator + "uid.ay";
		fileGuestTicket = pathSystem + File.separator + "ticket.ay";
		fileSoundfont0 = pathSystem + File.separator + "sf0.sf2";
		fileSoundfont1 = pathSystem + File.separator + "sf1.sf2";

		// The result of mkdirs is ignored. A folder that can't be made shows up later as a failed
		// read or write.
		new File(pathSystem).mkdirs();
		new File(pathData).mkdirs();
		new File(pathXML).mkdirs();
		new File(pathUndo).mkdirs();
		new File(pathBackup).mkdirs();
		new File(pathBackupOld).mkdirs();

		ioSystem = new IOSystem(activity);
		ioMusicSave = new IOMusicSave(activity);
		ioMusicLoad = new IOMusicLoad(activity);
		ioUndo = new IOUndo(activity);
		ioBackup = new IOBackup(activity);
		ioMigration = new IOMigration(activity);
		ioFeedback = new IOFeedback(activity);
		ioError = new IOError(activity);
		ioMidiSave = new IOMidiSave(activity);
		ioDB = new IODB(activity);
	}

	/**
	 * Copies a file byte by byte; a failure is ignored and may leave a partial copy.
	 */
	public void copyFile(String from, String to) {
		try {
			InputStream in = new FileInputStream(from);
			OutputStream out = new FileOutputStream(to);
			// A failure partway through leaves whatever was already written at "to".
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
		} catch (Exception e) {
		}
	}

	/**
	 * A name of letters, digits and _ that no music in pathData has yet.
	 */
	public String getNewFilename() {
		String base = "Music_" + activity.mTime.getTimeInFileFormat();
		String filename = base;
		// The suffix starts at 2: Music_T, then Music_T_2, Music_T_3 and so on, until no file of
		// that name exists.
		for (int i = 2; new File(pathData + File.separator + filename + ".ay").exists(); i++) {
			filename = base + "_" + i;
		}
		return filename;
	}

	/**
	 * False when a music of that name exists; with isCurrentAllowed the open music's own name
	 * counts as valid.
	 */
	public boolean isFilenameValid(String filename, boolean isCurrentAllowed) {
		// Lets a music keep its own name, e.g. when it is saved again under the same title.
		if (isCurrentAllowed && filename.equals(activity.dMusic.filename)) {
			return true;
		}
		return !new File(pathData + File.separator + filename + ".ay").exists();
	}

	public void removeFile(String filename) {
		// A file that does not exist is not an error; the result of delete is ignored.
		new File(pathData + File.separator + filename + ".ay").delete();
	}

	public void saveLanguage() {
		writeFirstLine(pathSystem + File.separator + "lang.ay", activity.languageSelected);
	}

	public void saveScreenDirection() {
		writeFirstLine(pathSystem + File.separator + "scr.ay", String.valueOf(activity.screenDirection));
	}

	private void writeFirstLine(String path, String value) {
		try {
			// FileWriter replaces the whole file, so lang.ay and scr.ay hold only the last value
			// written.
			BufferedWriter bw = new BufferedWriter(new FileWriter(path));
			bw.write(value + "\n");
			bw.close();
		} catch (Exception e) {
		}
	}
}
