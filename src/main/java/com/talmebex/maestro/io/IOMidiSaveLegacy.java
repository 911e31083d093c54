/*
 * Saves the song without MediaStore on devices below API 29 by writing MIDI bytes to plain file
 * paths and then asking the media scanner to index the result. Type 0 writes a .mid file into
 * pathMain. Other types write to the playback cache, and types 1 to 3 then convert that cache into
 * an MP3 in pathMain, replacing any file of the same name. Write errors are swallowed, and the
 * caller gets no result.
 */
package com.talmebex.maestro.io;

import android.content.Intent;
import android.net.Uri;

import com.talmebex.maestro.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

public class IOMidiSaveLegacy {
    public IOMidiSaveLegacy() {

    }

    public void saveMidiLegacy(MainActivity m, int type) {
        // 0 = MIDI file, 1/2 = MP3 named after the file, 3 = MP3 named after the title,
        // -1 = no media scan
        String savePath = "";
        // A type 0 save overwrites the previous .mid file of the same name, since no time stamp is
        // added.
        if (type == 0) {
            // save midi file
            savePath = m.io.pathMain + File.separator + m.dMusic.filename + ".mid";
        } else {
            // write to the playback cache
            savePath = m.getFileStreamPath(m.cachePlayback).getAbsolutePath();
        }

        try {
            new File(savePath).delete();
        } catch (Exception ee) {
        }

        // write MIDI to file
        try {
            // Same byte order and index-3 skip of -100 as IOMidiSave; any exception simply ends
            // the write with no report.
            FileOutputStream fos = new FileOutputStream(savePath);

            for (int i = 0; i < m.playback.HEADER_HEADER.length; i++)
                fos.write(m.playback.HEADER_HEADER[i]);

            for (int i = 0; i < m.playback.HEADER_INFO.length; i++)
                fos.write(m.playback.HEADER_INFO[i]);

            for (int j = 0; j < m.playback.midiList.size(); j++) {

                for (int i = 0; i < m.playback.midiList.get(j).TRACK_NEW.length; i++)
                    fos.write(m.playback.midiList.get(j).TRACK_NEW[i]);
                for (int i = 0; i < m.playback.midiList.get(j).TRACK_LENGTH.length; i++)
                    fos.write(m.playback.midiList.get(j).TRACK_LENGTH[i]);
                for (int i = 0; i < m.playback.midiList.get(j).TRACK_TEMPO.length; i++)
                    fos.write(m.playback.midiList.get(j).TRACK_TEMPO[i]);
                for (int i = 0; i < m.playback.midiList.get(j).TRACK_INSTRUMENT.length; i++)
                    fos.write(m.playback.midiList.get(j).TRACK_INSTRUMENT[i]);

                for (int x = 0; x < m.playback.midiList.get(j).commandList.size(); x++)
                    for (int y = 0; y < m.playback.midiList.get(j).commandList.get(x).command.length; y++)
                        if (y == 3 && m.playback.midiList.get(j).commandList.get(x).command[y] == -100) {
                        } else
                            fos.write(m.playback.midiList.get(j).commandList.get(x).command[y]);

                for (int i = 0; i < m.playback.midiList.get(j).TRACK_END.length; i++)
                    fos.write(m.playback.midiList.get(j).TRACK_END[i]);
            }

            fos.close();
        } catch (Exception e) {
        }

        if (type == 1 || type == 2 || type == 3) {
            // audio file
            String mp3_path = "";

            // save mp3 to the main folder
            if (type == 1 || type == 2)
                mp3_path = m.io.pathMain + File.separator + m.dMusic.filename + ".mp3";
            else
                mp3_path = m.io.pathMain + File.separator
                        + m.filterSystemChar(m.dMusic.title, true, true) + ".mp3";

            // The replacement covers the whole path, so a space in pathMain is changed too; for
            // example ".../My Song.mp3" becomes ".../My_Song.mp3".
            mp3_path = mp3_path.replace(" ", "_");

            try {
                // The old MP3 is removed first, so a repeat export replaces it under the same
                // name.
                new File(mp3_path).delete();
            } catch (Exception ee) {
            }

            m.soundfont.saveMP3(savePath, mp3_path);

            // savePath is redirected so the scan below indexes the MP3 rather than the private
            // cache file. For types other than 0 to 3 and -1, the cache file itself is sent to the
            // scanner.
            savePath = mp3_path;
        }

        // let the media scanner pick up the saved file
        if (type != -1)
            m.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
    }
}
