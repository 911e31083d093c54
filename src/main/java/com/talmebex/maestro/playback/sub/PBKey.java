package com.talmebex.maestro.playback.sub;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.playback.list.PBKeyList;

/**
 * The playback key: keeps m.playback.keyList, the key signature entries (one pitch class per sharp
 * or flat) followed by the accidentals met so far, and answers the pitch shift for a note.
 * Types: 0 flat, 1 sharp, 2 natural, 3 double flat, 4 double sharp, 5/6 quarter-tone flat/sharp.
 */
public class PBKey {
    private static final String SHARP_ORDER = "FCGDAEB", FLAT_ORDER = "BEADGCF";

    private MainActivity m;

    public PBKey(MainActivity act) {
        m = act;
    }

    /**
     * Clears the list, accidentals included. key is -7..7: negative counts flats, positive sharps;
     * a quarter-tone key stores its flats as type 5 and its sharps as type 6.
     */
    public void setKeySignature(int key, boolean isQuarter) {
        m.playback.keyList.clear();
        // key is clamped to 7 sharps by i < 7 and takes them in SHARP_ORDER, so key 2 adds F then
        // C.
        for(int i = 0; i < key && i < 7; i++) m.playback.keyList.add(new PBKeyList(isQuarter ? 6 : 1, SHARP_ORDER.substring(i, i + 1)));
        // Flats use -key with the same cap, in FLAT_ORDER, so key -3 adds B, E, A. Only one of the
        // two loops runs for a given key, and 0 adds nothing.
        for(int i = 0; i < -key && i < 7; i++) m.playback.keyList.add(new PBKeyList(isQuarter ? 5 : 0, FLAT_ORDER.substring(i, i + 1)));
    }

    /** Accidentals hold the pitch class, so PBPitchText can compare them as it does key entries. */
    public void addAccidental(int acc, int pitch) {
        // Accidentals are appended after the key entries and are never removed here; only
        // setKeySignature clears them.
        m.playback.keyList.add(new PBKeyList(acc, "X" + Math.floorMod(pitch, 12)));
    }

    /** Shift -2..2 for the pitch: the latest accidental on it wins, else its key entry, else 0. */
    public int getKey(int pitch) {
        // Scans from the end so the most recently added accidental on this pitch class wins over
        // older ones.
        for(int i = m.playback.keyList.size() - 1; i >= 0; i--)
            if(getAccidental(i, pitch) != -1) return getShift(getAccidental(i, pitch));
        for(int i = 0; i < m.playback.keyList.size(); i++)
            if(getKeySignature(i, pitch) != -1) return getShift(getKeySignature(i, pitch));
        return 0;
    }

    /** 5 or 6 when a quarter-tone key entry covers the pitch and no accidental overrides it, else 0. */
    public int getQuarterKey(int pitch) {
        // Any accidental on the pitch class, not only the latest, cancels the quarter-tone key.
        for(int i = 0; i < m.playback.keyList.size(); i++)
            if(getAccidental(i, pitch) != -1) return 0;
        for(int i = 0; i < m.playback.keyList.size(); i++)
            if(getKeySignature(i, pitch) == 5 || getKeySignature(i, pitch) == 6) return getKeySignature(i, pitch);
        return 0;
    }

    /** Type of entry index when it is a key signature entry for the pitch, else -1. */
    public int getKeySignature(int index, int pitch) {
        PBKeyList entry = m.playback.keyList.get(index);
        // floorMod maps negative pitches into 0..11 (-1 gives 11), so octaves below zero match the
        // same entries.
        return !entry.isAccidental && entry.pitch == Math.floorMod(pitch, 12) ? entry.type : -1;
    }

    /** Type of entry index when it is an accidental for the pitch, else -1. */
    public int getAccidental(int index, int pitch) {
        PBKeyList entry = m.playback.keyList.get(index);
        return entry.isAccidental && entry.pitch == Math.floorMod(pitch, 12) ? entry.type : -1;
    }

    /**
     * Types 2, 5 and 6 and any unknown type give 0. Quarter-tone entries are reported by
     * getQuarterKey instead.
     */
    private int getShift(int type) {
        switch (type) {
            case 0: return -1;
            case 1: return 1;
            case 3: return -2;
            case 4: return 2;
            default: return 0;
        }
    }
}
