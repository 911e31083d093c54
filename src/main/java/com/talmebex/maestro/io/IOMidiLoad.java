/*
 * Imports a MIDI file chosen by URI as a new score. loadMidi reads the whole file into mds as one
 * int per byte and derives a title from the display name or the path. convertMidiToAy then resets
 * the current music, applies default settings and scans mds. At each position every read method
 * checks for its byte pattern, applies what it records and removes the matched bytes. The scan
 * state in mds and staffIndex is reset at the start of each loadMidi call.
 */
package com.talmebex.maestro.io;

import android.database.Cursor;
import android.net.Uri;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class IOMidiLoad {

	/**
	 * Holds one byte of the file as an int in the range 0..255.
	 */
	private class MidiDataList {
		public int command;

		public MidiDataList(int tmpCommand) {
			command = tmpCommand;
		}
	}

	private ArrayList<MidiDataList> mds = new ArrayList<MidiDataList>();
	/**
	 * Starts at -1 on each load and goes up by one per track start, so the first track gives 0.
	 */
	private int staffIndex;

	private MainActivity activity;

	public IOMidiLoad(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void loadMidi(Uri uri) {
		//**********************************************************
		//Reading Midi File
		//**********************************************************

		staffIndex = -1;
		mds.clear();

		StringBuilder sbMidi = new StringBuilder();
		try {
			InputStream in = activity.getContentResolver().openInputStream(uri);
			// ISO-8859-1 maps each byte to exactly one char in 0..255, so the char sequence
			// matches the file byte for byte.
			BufferedReader br = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
			char[] buf = new char[4096];
			int n;
			while ((n = br.read(buf)) != -1) {
				// Reading raw chars keeps every byte, including 10 and 13.
				sbMidi.append(buf, 0, n);
			}
		} catch (Exception e) {
			activity.showToast(MText.ERROR_IMPORTING_MIDI_FILE + "\n\n" + MText.PLEASE_TRY_AGAIN);
			activity.myLog("loadMidi():" + e);
			return;
		}
		String midiText = sbMidi.toString();

		for (int pos = 0; pos < midiText.length(); pos++) {
			// Casting to byte and adding 256 to negatives gives back 0..255: char 0xC8 becomes -56
			// as a byte, then 200.
			int curCode = (byte) midiText.charAt(pos);
			if (curCode < 0) {
				curCode += 256;
			}
			mds.add(new MidiDataList(curCode));
		}

		//get filename
		String filename = "";
		// For content URIs the provider's display name is used. If the query gives no row, or the
		// scheme is not content, the name falls back to the last segment of the URI path.
		if (uri.getScheme().equals("content")) {
			Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						filename = cursor.getString(cursor.getColumnIndex("_display_name"));
					}
				} finally {
					cursor.close();
				}
			}
		}
		if (filename.equals("")) {
			filename = uri.getPath();
			int cut = filename.lastIndexOf('/');
			if (cut != -1) {
				filename = filename.substring(cut + 1);
			}
		}

		convertMidiToAy(activity.filterSystemChar(filename, true, true));
	}

	private void convertMidiToAy(String filename) {
		//**********************************************************
		//initialise
		//**********************************************************

		activity.dMusic.newMusic();

		//clear undo array
		activity.io.ioUndo.clearUndo();

		//generate filename
		activity.dMusic.filename = activity.io.getNewFilename();

		//set tag
		activity.dMusic.tag = "WORKING";

		//insert music information
		activity.dMusic.title = filename;
		// titleDraw is the display form of the title: underscores become spaces and the acute
		// accent becomes an apostrophe.
		activity.dMusic.titleDraw = activity.dMusic.title.replace("_", " ").replace("´", "'");
		activity.dMusic.subtitle = "";
		activity.dMusic.author = "";
		activity.dMusic.tempo = 120;
		activity.dMusic.tempoNote = 4;
		activity.dMusic.tempoExtra = "";
		// The time signature stays -1/-1 unless readTimeSignature finds one.
		activity.dMusic.timeTop = -1;
		activity.dMusic.timeBottom = -1;
		activity.dMusic.timeCommon = "";
		activity.dMusic.chordPreset = "";

		activity.score.notationsPerLine = 20;

		// These settings are applied before parsing, so values set later by the read methods
		// (tempo, time signature, extra staffs) do not pass through these two calls.
		activity.dSetting.setMusicSettings();

		//refresh views after new music data inserted
		activity.dSetting.applySettingValues();

		//**********************************************************
		//Start reading Midi File
		//**********************************************************
		int pos = 0;
		// Readers are tried in a fixed order at each position, and any other byte is stepped over.
		// The loop ends because every pass either removes at least one entry from mds or advances
		// pos.
		while (pos < mds.size()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < mds.size(); i++) {
				sb.append(mds.get(i).command + " ");
			}

			//a recognised command removes its data, so read again at the same position
			if (readHeader(pos) || readTrackNew(pos) || readTrackEnd(pos)
					|| readTimeSignature(pos) || readKeySignature(pos)) {
				continue;
			}

			//****************************************
			//unknown command, skip it
			//****************************************
			pos++;
		}

		//**********************************************************
		//set new midi data
		//**********************************************************

		activity.score.scrollTo(0, 0);
		activity.updateCoordinate();

		activity.dMeasure.updateMeasure(-1);

		activity.updateCoordinate();
		activity.invalidateScore();
	}

	/**
	 * Needs 14 bytes from pos: an eight-byte fixed pattern, then bytes 10–11 as a big-endian track
	 * count and bytes 12–13 as the tempo value. Bytes 8–9 are removed but not read. For example,
	 * 0x01 0xE0 at bytes 12–13 gives 480.
	 */
	private boolean readHeader(int pos) {
		if (pos + 13 < mds.size() && mds.get(pos).command == 77
				&& mds.get(pos + 1).command == 84 && mds.get(pos + 2).command == 104
				&& mds.get(pos + 3).command == 100 && mds.get(pos + 4).command == 0
				&& mds.get(pos + 5).command == 0 && mds.get(pos + 6).command == 0
				&& mds.get(pos + 7).command == 6) {

			//get number of staff
			int track = mds.get(pos + 10).command << 8 | mds.get(pos + 11).command;

			// Adds track − 1 staffs, so a count of 3 adds two, and 0 or 1 adds none.
			for (int i = 1; i < track; i++) {
				activity.dStaff.addStaff();
			}

			//get tempo step
			activity.dMusic.tempo = mds.get(pos + 12).command << 8 | mds.get(pos + 13).command;

			if (activity.dMusic.tempo == 0) {
				activity.dMusic.tempo = 120;
			}

			logWorking("HEADER", pos, pos + 13);

			// Removal runs from the highest index down, so each remove leaves the lower indexes
			// still to be removed in place.
			for (int i = pos + 13; i >= pos; i--) {
				mds.remove(i);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Matches a four-byte pattern and removes eight bytes: the pattern plus the four bytes after
	 * it, which are not read.
	 */
	private boolean readTrackNew(int pos) {
		//start of a track
		if (pos + 7 < mds.size() && mds.get(pos).command == 77 && mds.get(pos + 1).command == 84
				&& mds.get(pos + 2).command == 114 && mds.get(pos + 3).command == 107) {
			staffIndex++;

			logWorking("TRACK NEW", pos, pos + 7);

			for (int i = pos + 7; i >= pos; i--) {
				mds.remove(i);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Matches the three bytes 255, 47, 0 and removes them.
	 */
	private boolean readTrackEnd(int pos) {
		//End of a Track
		if (pos + 2 < mds.size() && mds.get(pos).command == 255 && mds.get(pos + 1).command == 47
				&& mds.get(pos + 2).command == 0) {
			logWorking("TRACK END", pos, pos + 2);

			for (int i = pos + 2; i >= pos; i--) {
				mds.remove(i);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Byte pos+2 gives the data length. If at least two data bytes are in range, the first sets
	 * timeTop and the second is the power of two for timeBottom, so 04 02 gives 4/(2^2) = 4/4.
	 */
	private boolean readTimeSignature(int pos) {
		//e.g. 0 FF 58 04 02 02 18 08
		if (pos + 2 < mds.size() && mds.get(pos).command == 255 && mds.get(pos + 1).command == 88) {
			int timeLen = mds.get(pos + 2).command;

			if (timeLen >= 2 && pos + 2 + timeLen < mds.size()) {
				activity.dMusic.timeTop = mds.get(pos + 3).command;
				activity.dMusic.timeBottom = (int) Math.pow(2, mds.get(pos + 4).command);
			}

			// When 3 + length is odd and a byte exists before pos, removal starts one byte earlier
			// to take that byte too. In the example, length 4 gives 7, so the eight bytes starting
			// at the leading 0 are removed.
			if ((3 + timeLen) % 2 != 0 && pos - 1 >= 0) {
				pos--;
				timeLen++;
			}

			// Clamped to the last index so a length byte that runs past the data cannot remove
			// beyond the end of mds.
			int end = Math.min(pos + 2 + timeLen, mds.size() - 1);

			logWorking("TIME SIGNATURE", pos, end);

			for (int i = end; i >= pos; i--) {
				mds.remove(i);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same framing and removal as readTimeSignature, but the data bytes are only removed, not
	 * stored.
	 */
	private boolean readKeySignature(int pos) {
		if (pos + 2 < mds.size() && mds.get(pos).command == 255 && mds.get(pos + 1).command == 89) {
			int keyLen = mds.get(pos + 2).command;

			if (keyLen >= 2 && pos + 2 + keyLen < mds.size()) {
				//the key signature is not recorded
			}

			if ((3 + keyLen) % 2 != 0 && pos - 1 >= 0) {
				pos--;
				keyLen++;
			}

			int end = Math.min(pos + 2 + keyLen, mds.size() - 1);

			logWorking("KEY SIGNATURE", pos, end);

			for (int i = end; i >= pos; i--) {
				mds.remove(i);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Matches a status value in 0x90–0x9F and removes it together with the two bytes after it.
	 */
	private boolean readNoteOn(int pos) {
		//Note On Command, not supported yet
		if (pos + 2 < mds.size() && mds.get(pos).command >= 0x90 && mds.get(pos).command < 0xA0) {
			//delete note command
			for (int i = pos + 2; i >= pos; i--) {
				mds.remove(i);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Matches a status value in 0x80–0x8F; otherwise works like readNoteOn.
	 */
	private boolean readNoteOff(int pos) {
		//Note Off Command, not supported yet
		if (pos + 2 < mds.size() && mds.get(pos).command >= 0x80 && mds.get(pos).command < 0x90) {
			//delete note command
			for (int i = pos + 2; i >= pos; i--) {
				mds.remove(i);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the commands from start to end inclusive, so callers must keep end below mds.size().
	 */
	private void logWorking(String title, int start, int end) {
		StringBuilder sb = new StringBuilder();
		for (int i = start; i <= end; i++) {
			sb.append(mds.get(i).command + " ");
		}
	}

}
