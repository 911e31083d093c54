package com.talmebex.maestro.playback.sub;

/**
 * Stateless pitch helpers that take a MIDI pitch and return the adjusted value; no method keeps
 * state or checks range except applyPitchLimit.
 */
public class PBPitchConverter {

    /**
     * Key values other than -2..2 leave the pitch unchanged, so 0 or any unknown code means
     * natural.
     */
    public int applyKey(int pitch, int key) {
        if(key == -1) pitch-=1; else if(key == 1) pitch+=1;
        else if(key == -2) pitch-=2; else if(key == 2) pitch+=2;
        return pitch;
    }

    /**
     * Pitches above 125 or below 2 become 0, which callers get back as the pitch itself, so 0
     * doubles as the out-of-range marker.
     */
    public int applyPitchLimit(int pitch) {
        // When note is off range
        if(pitch > 125 || pitch < 2) pitch = 0; return pitch;
    }

    /**
     * Articulation 100 or 200 shifts one octave even when octave is 0; if articulation 100 and
     * octave -1 both hold, the +12 and -12 cancel.
     */
    public int applySectionOctave(int pitch, int articulation, int octave) {
        // When section articulation (100/200) is set
        if(articulation == 100 || octave == 1) pitch+=12;
        if(articulation == 200 || octave == -1) pitch-=12;
        // Apply section octave change
        if(octave == 2) pitch+=24; if(octave == -2) pitch-=24;
        if(octave == 3) pitch+=36; if(octave == -3) pitch-=36;
        return pitch;
    }

    /**
     * Octave values outside -3..3 fall through the switch and leave the pitch unchanged.
     */
    public int applyStaffOctave(int pitch, int octave) {
        // Apply staff octave change
        switch (octave) {
            case  3: pitch+=36; break;
            case  2: pitch+=24; break;
            case  1: pitch+=12; break;
            case -1: pitch-=12; break;
            case -2: pitch-=24; break;
            case -3: pitch-=36; break;
        }
        return pitch;
    }

    public int applyTranspose(int pitch, int transpose) {
        // Apply transpose
        pitch+=transpose;
        return pitch;
    }

    /**
     * Higher staff positions give lower pitches because the position is subtracted; clef codes not
     * listed use an index of 6.
     */
    public int getMidiPitch(int clef, int pitch) {          // Convert a staff position to a MIDI pitch for the given clef
        int note = 0, clefNoteIndex = 6, octave = 0;

        // Offset of the staff position for each clef
        if(clef == 1) clefNoteIndex = -6;
        else if(clef == 2) clefNoteIndex = 0;
        else if(clef == 8) clefNoteIndex = -4;
        else if(clef == 5) clefNoteIndex = 4;
        else if(clef == 6) clefNoteIndex = 2;
        else if(clef == 7) clefNoteIndex = -2;

        // Example with clef 2: position 0 gives index 0, middle C (60); position -1 gives index 1,
        // D (62).
        clefNoteIndex = clefNoteIndex-pitch;

        // Adjust number of note change
        while(clefNoteIndex >  6) { octave++; clefNoteIndex = clefNoteIndex-7; }
        while(clefNoteIndex <  0) { octave--; clefNoteIndex = clefNoteIndex+7; }

        // Finds note and octave for MIDI pitch
        switch (clefNoteIndex) {
            case 0: note = 60; break;	// C
            case 1: note = 62; break;	// D
            case 2: note = 64; break;	// E
            case 3: note = 65; break;	// F
            case 4: note = 67; break;	// G
            case 5: note = 69; break;	// A
            case 6: note = 71; break;	// B
        }
        if(octave > 0) { while(octave > 0) { note+=12; octave--; }}
        if(octave < 0) { while(octave < 0) { note-=12; octave++; }}

        return note;
    }
}
