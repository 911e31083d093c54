/*
 * Works out the sounding MIDI pitch of a staff position at notation index n of staff s by
 * replaying the staff's key signature and accidentals up to that point. It reads the clef,
 * converts the position with PBPitchConverter and hands drum and percussion clefs to PBPitchDrum.
 * For other positions it loads key state into the shared m.playback.thisKey and
 * m.playback.keyList, then applies key, section octave, staff octave, transpose and range limit in
 * that order. That key state lives outside this class and is changed by each call.
 */
package com.talmebex.maestro.playback.sub;

import com.talmebex.maestro.main.MainActivity;

public class PBPitchInstant {

    private MainActivity m;

    public PBPitchInstant(MainActivity act) {
        m = act;
    }

    /**
     * An n of -1, or any index past the end, is clamped to the last notation, and an empty staff
     * gives n = 0. In that case the later n < notationSize checks skip the notation-specific
     * steps.
     */
    public int getInstantPitch(int s, int n, int inputpitch, int percussion) {                // Get instant pitch with clef,key,octave and transpose value
        if(n == -1 || n >= m.staffs.get(s).notationSize) {
            n = m.staffs.get(s).notationSize-1;
            if(n < 0) n = 0;
        }
        int outputpitch, clef = m.dStaff.getUpdatedClef(0, s, n);
        int key = 0, i;

        outputpitch = m.playback.thisPitchConverter.getMidiPitch(clef, inputpitch);          // Get base pitch for the clef

        // Convert pitch to drum instrument
        if(clef == 3) return m.playback.thisPitchDrum.getDrumPitch(outputpitch);
        else if(clef == 4) return m.playback.thisPitchDrum.getPercussionKey(percussion);
        else if(clef == 9) {    // Percussion management
            // On clef 9, the four positions whose base pitch is 64, 67, 74 or 77 select
            // instrument4 down to instrument1. Any other position on this clef falls through and
            // is handled as a pitched note.
            if(outputpitch == 64) return m.playback.thisPitchDrum.getPercussionKey(m.staffs.get(s).instrument4);
            else if(outputpitch == 67) return m.playback.thisPitchDrum.getPercussionKey(m.staffs.get(s).instrument3);
            else if(outputpitch == 74) return m.playback.thisPitchDrum.getPercussionKey(m.staffs.get(s).instrument2);
            else if(outputpitch == 77) return m.playback.thisPitchDrum.getPercussionKey(m.staffs.get(s).instrument1);
        }

        // Load key signature to PlaybackKey
        m.playback.thisKey.setKeySignature(m.staffs.get(s).keys[0], m.staffs.get(s).keys[1] == 1);

        // Load accidentals to PlaybackKey
        key = m.dNotation.getPreviousBarIndex(s,n-1);
        // Key changes (type 3) are applied from the start of the staff, so the last one at or
        // before n wins, while accidental handling only covers indices from key onward. The loop
        // includes n itself, so the queried note registers its own accidentals before getKey is
        // asked.
        for(i = 0; i <= n; i++) {            // Checks notation for update key and accidentals
            if(i < m.staffs.get(s).notationSize) {
                if(m.staffs.get(s).notations.get(i).type == 3) { // Key change
                    try { m.playback.thisKey.setKeySignature(m.staffs.get(s).notations.get(i).value, m.staffs.get(s).keys[1] == 1); }
                    catch(Exception ev) { m.myLog("getInstantPitch():"+ev); }
                }

                if(i >= key) {                                                              // Accidental change since the previous bar
                    switch (m.staffs.get(s).notations.get(i).type) {
                        case 2:
                            if(m.staffs.get(s).notations.get(i).value != 1)                  // Clear accidentals unless value is 1
                                for(int x = m.playback.keyList.size()-1; x >= 0; x--)           // Iterate backwards so removal keeps indexes valid
                                    if(m.playback.keyList.get(x).isAccidental) m.playback.keyList.remove(x);
                            break;
                        case 0: // Notes: register their accidentals
                            for (int j = 0; j < m.staffs.get(s).notations.get(i).noteSize; j++)
                                if(m.staffs.get(s).notations.get(i).notes.get(j).accidental != -1 && m.staffs.get(s).notations.get(i).notes.get(j).accidental != 5 &&
                                        m.staffs.get(s).notations.get(i).notes.get(j).accidental != 6 && m.staffs.get(s).notations.get(i).notes.get(j).accidental != 55 && m.staffs.get(s).notations.get(i).notes.get(j).accidental != 66)
                                    m.playback.thisKey.addAccidental(m.staffs.get(s).notations.get(i).notes.get(j).accidental, m.playback.thisPitchConverter.getMidiPitch(clef, m.staffs.get(s).notations.get(i).notes.get(j).pitch));
                            break;
                    }
                }
            }
        }

        // The result goes to applyKey, which only acts on -2, -1, 1 and 2; any other value leaves
        // the pitch unchanged.
        int adjust = m.playback.thisKey.getKey(outputpitch);

        // Apply instant pitch change
        outputpitch = m.playback.thisPitchConverter.applyKey(outputpitch, adjust);
        // Example with no section octave: base 60 with adjust 1 gives 61, staff octave 1 gives 73
        // and transpose -2 gives 71. That lies within 2..125 and is kept, while a result above 125
        // or below 2 would become 0.
        if(n < m.staffs.get(s).notationSize) outputpitch = m.playback.thisPitchConverter.applySectionOctave(outputpitch, m.staffs.get(s).notations.get(n).articulation, m.staffs.get(s).notations.get(n).octave);
        outputpitch = m.playback.thisPitchConverter.applyStaffOctave(outputpitch, m.staffs.get(s).octave);
        outputpitch = m.playback.thisPitchConverter.applyTranspose(outputpitch, m.staffs.get(s).transpose);
        outputpitch = m.playback.thisPitchConverter.applyPitchLimit(outputpitch);
        return outputpitch;
    }


}
