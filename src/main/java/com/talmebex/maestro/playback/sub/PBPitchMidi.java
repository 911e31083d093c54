package com.talmebex.maestro.playback.sub;

import com.talmebex.maestro.main.MainActivity;

/**
 * Works out the pitch of a single note being edited; unlike PBPitchInstant it does not replay
 * earlier accidentals.
 */
public class PBPitchMidi {
    private MainActivity m;

    public PBPitchMidi(MainActivity act) {
        m = act;
    }

    public int getMidiPitch(int s, int n, int inputpitch, int accidental) {       // Get editing pitch for specific clef,key,s,n and accidental value
        int outputpitch, clef = m.dStaff.getUpdatedClef(0, s, n);

        outputpitch = m.playback.thisPitchConverter.getMidiPitch(clef, inputpitch);      // Get base pitch relative to clef
        // Clef 3 returns the raw converted pitch here, not the drum key from getDrumPitch.
        if(clef == 3 || clef == 4) return outputpitch;                                      // Return base pitch for Drum or Percussion clef

        // Register the accidental in PlaybackKey
        if(accidental != -1 && accidental != 5 && accidental != 6 && accidental != 55 && accidental != 66) {
            // The accidental is registered before getKey, so it affects this note and stays in
            // keyList for later calls.
            m.playback.thisKey.addAccidental(accidental, outputpitch);
        }
        int adjust = m.playback.thisKey.getKey(outputpitch);

        if(accidental == 5 || accidental == 6 || accidental == 55 || accidental == 66) adjust = 0;      // These accidentals cancel the key adjustment

        // Apply changes for selected notation element
        outputpitch = m.playback.thisPitchConverter.applyKey(outputpitch, adjust);
        // notations.get(n) assumes n is a valid index; there is no clamping as there is in
        // PBPitchInstant.
        outputpitch = m.playback.thisPitchConverter.applySectionOctave(outputpitch, m.staffs.get(s).notations.get(n).articulation, m.staffs.get(s).notations.get(n).octave);
        outputpitch = m.playback.thisPitchConverter.applyStaffOctave(outputpitch, m.staffs.get(s).octave);
        outputpitch = m.playback.thisPitchConverter.applyTranspose(outputpitch, m.staffs.get(s).transpose);
        outputpitch = m.playback.thisPitchConverter.applyPitchLimit(outputpitch);           // Apply pitch limit
        return outputpitch;
    }
}
