package com.talmebex.maestro.io;

import android.content.Context;

import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStreamWriter;

/**
 * Stores music text received from the server and opens it. Each method gets the server's reply
 * without its first (status) line.
 */
public class IODB {

	private MainActivity activity;

	public IODB(MainActivity mainActivity) {
		activity = mainActivity;
	}

	/**
	 * The concert music goes to the private concert cache, which IOMusicLoad reads under the
	 * sentinel name; it never touches the user's music files.
	 */
	public void getConcertMusic(String data) {
		try {
			// MODE_PRIVATE replaces the cache, so only the last concert music is kept.
			OutputStreamWriter ow = new OutputStreamWriter(
					activity.openFileOutput(activity.cacheConcert, Context.MODE_PRIVATE));
			// A write failure is ignored and the load below still runs, reading whatever the cache
			// held before.
			ow.write(data);
			ow.close();
		} catch (Exception e) {
		}

		// loadMusic fills the staffs that exist, so they are cleared first, as loadUndo does.
		activity.dStaff.removeStaff(-1);
		activity.io.ioMusicLoad.loadMusic("crt_cache_2019", true, false);
	}

	public void getCloudMusic(String filename, String data) {
		// filename is the local name, so a local music of that name is overwritten.
		saveAndOpen(filename, data);
	}

	public void getDiagnosisMusic(String data) {
		saveAndOpen(activity.io.getNewFilename(), data);
	}

	/**
	 * Writes pathData/filename.ay and opens it the way the file dialog opens a listed music.
	 */
	private void saveAndOpen(String filename, String data) {
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(
					activity.io.pathData + File.separator + filename + ".ay"));
			// As in getConcertMusic, a failed write is ignored and the open still runs.
			bw.write(data);
			bw.close();
		} catch (Exception e) {
		}

		activity.dMusic.newMusic();
		activity.dMusic.filename = filename;
		// The undo history of the previous music is cleared before the new one is loaded.
		activity.io.ioUndo.clearUndo();
		activity.io.ioMusicLoad.loadMusic(activity.io.pathData + File.separator + filename + ".ay", true, true);
		activity.io.ioSystem.saveSystem();
		activity.invalidateToolbar();
	}
}
