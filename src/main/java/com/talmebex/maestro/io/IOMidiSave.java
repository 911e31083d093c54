/*
 * Writes the in-memory playback (song headers, then per track its header arrays, command bytes and
 * end bytes) as a MIDI byte stream and publishes the result through MediaStore. saveMidi chooses
 * the route. Below API 29 it hands the whole job to IOMidiSaveLegacy. Type 0 streams MIDI straight
 * into a new audio entry through exportToMidi. Types 1 to 3 write MIDI to the playback cache file,
 * convert it to a temporary MP3 with m.soundfont.saveMP3, and then copy that MP3 into a new entry,
 * which is deleted again if the copy fails.
 */
package com.talmebex.maestro.io;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.talmebex.maestro.main.MainActivity;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IOMidiSave {
    /**
     * Activity that supplies the playback data, the paths, the logger, the time stamp and the
     * ContentResolver for every save.
     */
    private MainActivity m;
    private IOMidiSaveLegacy legacy;

    public IOMidiSave(MainActivity main) {
        m = main;
        legacy = new IOMidiSaveLegacy();
    }

    /**
     * Returns true on the legacy path whatever that path did, because saveMidiLegacy reports
     * nothing. A type outside 0 to 3, such as -1, only rewrites the cache file and returns true.
     */
    public boolean saveMidi(int type) {
        if (Build.VERSION.SDK_INT < 29) {
            legacy.saveMidiLegacy(m, type);
            return true;
        }

        // Type 0 never touches the cache file, and its result comes only from exportToMidi.
        if (type == 0) {
            if (exportToMidi()) {
                return true;
            } else {
                return false;
            }
        }

        // The cache file sits in the app's private files directory and doubles as the input to the
        // MP3 conversion below; a failed delete is ignored.
        String wavePath = m.getFileStreamPath(m.cachePlayback).getAbsolutePath();

        try {
            new File(wavePath).delete();
        } catch (Exception ee) {
        }

        // write MIDI to file
        try {
            FileOutputStream fos = new FileOutputStream(wavePath);

            // The byte order is HEADER_HEADER, HEADER_INFO, then for each track TRACK_NEW,
            // TRACK_LENGTH, TRACK_TEMPO, TRACK_INSTRUMENT, its commands and TRACK_END.
            // FileOutputStream.write(int) keeps only the low 8 bits of each value.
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

                // Only index 3 is tested, so a command {a, b, c, -100} emits just a, b, c, while
                // -100 at any other index is written as a byte.
                for (int x = 0; x < m.playback.midiList.get(j).commandList.size(); x++)
                    for (int y = 0; y < m.playback.midiList.get(j).commandList.get(x).command.length; y++)
                        if (y == 3 && m.playback.midiList.get(j).commandList.get(x).command[y] == -100) {
                        } else
                            fos.write(m.playback.midiList.get(j).commandList.get(x).command[y]);

                for (int i = 0; i < m.playback.midiList.get(j).TRACK_END.length; i++)
                    fos.write(m.playback.midiList.get(j).TRACK_END[i]);
            }

            // The stream is closed only when every write succeeds; each failure returns false
            // under its own log tag, _1 to _3.
            fos.close();
        } catch (FileNotFoundException e) {
            m.myLog("saveMidi()_1:" + e);
            return false;
        } catch (IOException e) {
            m.myLog("saveMidi()_2:" + e);
            return false;
        } catch (Exception e) {
            m.myLog("saveMidi()_3:" + e);
            return false;
        }

        if (type == 1 || type == 2 || type == 3) {
            // The MP3 is built outside MediaStore first and copied in below, because the converter
            // takes file paths.
            String mp3Path = m.io.pathSystem + File.separator + "temp_exporting.ay";
            // export MP3 to temporary file
            m.soundfont.saveMP3(wavePath, mp3Path);

            // save to MediaStore
            String finalfile_name = "";
            // Types 1 and 2 name the export after the stored file name; type 3 uses the song title
            // passed through filterSystemChar.
            if (type == 1 || type == 2) {
                finalfile_name = m.dMusic.filename;
            } else {
                finalfile_name = m.filterSystemChar(m.dMusic.title, true, true);
            }

            // A time stamp keeps repeated exports apart, and every space becomes an underscore;
            // for example "My Song" becomes My_Song_ followed by the time and ".mp3".
            String finalfile_fullname = finalfile_name + "_" + m.mTime.getTimeInFileFormat() + ".mp3";
            finalfile_fullname = finalfile_fullname.replace(" ", "_");

            final ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, finalfile_fullname);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");

            // While IS_PENDING is 1, other apps do not see the new entry; it is cleared only after
            // the whole MP3 has been copied.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Audio.Media.IS_PENDING, 1);
            }

            Uri uri = null;
            final ContentResolver resolver = m.getContentResolver();

            try {
                final Uri contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                uri = resolver.insert(contentUri, values);

                // A null insert means no entry was created, so there is nothing to remove.
                if (uri == null) {
                    m.myLog("saveMidi()_4");
                    return false;
                }

                OutputStream os = resolver.openOutputStream(uri);

                if (os == null) {
                    m.myLog("saveMidi()_5");
                    return false;
                }

                FileInputStream fis = new FileInputStream(mp3Path);
                byte[] buf = new byte[1024];
                int bytesRead = 0;

                // The MP3 is copied in 1024-byte chunks until read returns -1 at end of file.
                while ((bytesRead = fis.read(buf)) != -1) {
                    os.write(buf, 0, bytesRead);
                }

                fis.close();
                os.close();

                // The same values are sent back with IS_PENDING set to 0, which publishes the
                // finished entry.
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put(MediaStore.Audio.Media.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);
                }
            } catch (Exception e) {
                // If anything fails after the insert, the half-written entry is deleted so no
                // pending or empty item is left behind.
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                m.myLog("saveMidi()_6:" + e);
                return false;
            }

            // delete temporary file
            try {
                // The temporary MP3 is removed only after a successful copy.
                new File(mp3Path).delete();
            } catch (Exception ee) {
            }
        }

        return true;
    }

    /**
     * Writes the same byte layout as the cache file, but directly into a MediaStore entry named
     * after the file name plus a time stamp with ".mid". Returns true only if every write and the
     * pending-flag update finish.
     */
    private boolean exportToMidi() {
        String exportName = m.dMusic.filename + "_" + m.mTime.getTimeInFileFormat() + ".mid";
        boolean success = false;

        try {
            final ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, exportName);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/midi");

            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Audio.Media.IS_PENDING, 1);
            }

            Uri uri = null;
            final ContentResolver resolver = m.getContentResolver();
            java.io.OutputStream os = null;
            // Set only as the last step of the inner try, so any exception before it leaves
            // success false.
            boolean written = false;

            try {
                final Uri contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                uri = resolver.insert(contentUri, values);

                // Returning here still runs the finally block, which skips close because os is
                // still null.
                if (uri == null) {
                    return false;
                }

                os = resolver.openOutputStream(uri);
                // Turning a null stream into an exception sends it to the inner catch, which
                // deletes the pending entry.
                if (os == null) {
                    // handled below: the pending entry is removed
                    throw new IOException("openOutputStream returned null");
                }

                // DataOutputStream.write(int), like FileOutputStream, writes only the low byte of
                // each value. Closing it at the end also closes os.
                DataOutputStream fos = new DataOutputStream(os);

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

                if (Build.VERSION.SDK_INT >= 29) {
                    values.put(MediaStore.Audio.Media.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);
                }
                written = true;
            } catch (Exception e) {
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
            } finally {
                // An IOException from this close escapes the inner block and is logged by the
                // outer catches, leaving success false.
                if (os != null) {
                    os.close();
                }
            }
            success = written;
        } catch (FileNotFoundException e) {
            m.myLog("exportToMidi()_1:" + e);
        } catch (IOException e) {
            m.myLog("exportToMidi()_2:" + e);
        } catch (Exception e) {
            m.myLog("exportToMidi()_3:" + e);
        }

        return success;
    }
}
