// Stand-in for the BASSMIDI add-on of the BASS audio engine (com.un4seen.bass.BASSMIDI), a native
// library not available here. A soundfont is a readable file; a MIDI file stream gets the length
// of the file's music as read by javax.sound.midi; a stream made without a file is open-ended.
package com.un4seen.bass;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.sound.midi.MidiSystem;

public class BASSMIDI {
    private static final Set<Integer> fonts = new HashSet<>();

    public static class BASS_MIDI_EVENT {
        public int event;
        public int param;
        public int pos;
    }

    public static class BASS_MIDI_FONTEX {
        public int font;
        public int spreset;
        public int sbank;
        public int dpreset;
        public int dbank;
        public int dbanklsb;
    }

    public static int BASS_MIDI_FontInit(String file, int flags) {
        if (!new File(file).isFile() || !new File(file).canRead()) return 0;
        int handle = BASS.newHandle();
        synchronized (fonts) {
            fonts.add(handle);
        }
        return handle;
    }

    public static boolean BASS_MIDI_FontFree(int handle) {
        synchronized (fonts) {
            return fonts.remove(handle);
        }
    }

    /**
     * Checks every entry, ignoring count, and applies no fonts, unlike BASSMIDI.
     */
    public static boolean BASS_MIDI_StreamSetFonts(int handle, BASS_MIDI_FONTEX[] fontList, int count) {
        synchronized (fonts) {
            for (BASS_MIDI_FONTEX font : fontList) if (!fonts.contains(font.font)) return false;
        }
        return true;
    }

    public static int BASS_MIDI_StreamCreate(int channels, int flags, int freq) {
        return BASS.addChannel(-1, flags);
    }

    /**
     * Offset, length and freq are ignored here; BASSMIDI honours them.
     */
    public static int BASS_MIDI_StreamCreateFile(String file, long offset, long length, int flags, int freq) {
        long microseconds;
        try {
            microseconds = MidiSystem.getSequence(new File(file)).getMicrosecondLength();
        } catch (Exception e) {
            return 0;
        }
        return BASS.addChannel(BASS.BASS_ChannelSeconds2Bytes(0, microseconds / 1000000.0), flags);
    }

    public static boolean BASS_MIDI_StreamEvent(int handle, int chan, int event, int param) {
        synchronized (BASS.class) {
            return BASS.channels.containsKey(handle);
        }
    }

    public static int BASS_MIDI_StreamEvents(int handle, int mode, BASS_MIDI_EVENT[] events, int length) {
        synchronized (BASS.class) {
            return BASS.channels.containsKey(handle) ? length : -1;
        }
    }
}
