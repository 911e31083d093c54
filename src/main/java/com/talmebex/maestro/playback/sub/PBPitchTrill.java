/*
 * Works out the MIDI pitch of the other note a trill alternates with, for one note of one notation
 * on one staff. The note's pitch goes through the playback pitch converter and key lookup (key,
 * notation octave, staff octave, transpose, pitch limit) to give the main note's concert pitch. A
 * table keyed on that pitch's pitch class and the key signature then steps one or two semitones up
 * or down. Accidentals reported by the playback key list can shift that result by one more
 * semitone. A result outside 2..125 falls back to the main note's pitch.
 */
package com.talmebex.maestro.playback.sub;

import com.talmebex.maestro.main.MainActivity;

public class PBPitchTrill {
    /**
     * Source of all data read here: the staffs and their notations, dStaff for the clef, and
     * playback for the pitch converter, the key lookup and the key list.
     */
    private MainActivity activity;

    //===============================================================================

    public PBPitchTrill(MainActivity activity) {
        this.activity = activity;
    }

    //===============================================================================

    public int getMidiPitchTrill(int staffIndex, int notationListIndex,
                                 int noteIndex, boolean isTrillUp) {
        int pitch;
        // The clef in effect at this notation, as dStaff reports it; it drives both the MIDI
        // conversion below and the early return for clefs 3 and 4.
        int clef = activity.dStaff.getUpdatedClef(0, staffIndex, notationListIndex);
        // Turns the stored note pitch into a MIDI pitch for that clef, before any key, octave or
        // transpose step is applied.
        int trillPitch = activity.playback.thisPitchConverter.getMidiPitch(clef,
                activity.staffs.get(staffIndex).notations.get(notationListIndex)
                        .notes.get(noteIndex).pitch);

        //===========================================================================

        // Clefs 3 and 4 are played without trill adjustment
        if(clef == 3 ||
                clef == 4)
            return trillPitch;

        //===========================================================================

        //Apply Key
        int keySignature = activity.playback.thisKey.getKey(trillPitch);
        // keySignature is looked up from the pitch before applyKey and is kept for the step table
        // below, where 1 is read as sharp, -1 as flat and 0 as natural; any other value gives
        // pitch 0.
        trillPitch = activity.playback.thisPitchConverter.applyKey(trillPitch, keySignature);

        // Each step takes the previous result, so the table below sees the pitch after key, the
        // notation's own octave (passed with its articulation), the staff octave and transpose.
        trillPitch = activity.playback.thisPitchConverter.applySectionOctave(trillPitch,
                activity.staffs.get(staffIndex).notations.get(notationListIndex).articulation,
                activity.staffs.get(staffIndex).notations.get(notationListIndex).octave);

        trillPitch = activity.playback.thisPitchConverter.applyStaffOctave(trillPitch,
                activity.staffs.get(staffIndex).octave);

        trillPitch = activity.playback.thisPitchConverter.applyTranspose(trillPitch,
                activity.staffs.get(staffIndex).transpose);

        // The main note's concert pitch: it picks the table row, it is the pitch the accidental
        // step avoids landing on, and it is the fallback result at the end.
        int finalConcertPitchForTrill = activity.playback.thisPitchConverter.applyPitchLimit(trillPitch);

        //===========================================================================

        switch (finalConcertPitchForTrill % 12) {
            // Pitch classes 0 and 5 share one rule: a sharp key steps up 1 or down 2, and a flat
            // or natural key steps up 2 or down 1. E.g. 60 in a natural key gives 62 up and 59
            // down.
            case 0:
                if(isTrillUp) {
                    // An unknown key value sets pitch 0, which the accidental step can move to at
                    // most 1, so the range check at the end always turns it back into the main
                    // pitch.
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1 || keySignature == 0) //b and natural
                        pitch = finalConcertPitchForTrill + 2;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1 || keySignature == 0) //b and natural
                        pitch = finalConcertPitchForTrill - 1;
                    else
                        pitch = 0;
                }
                break;
            // Pitch classes 1, 3, 4, 6, 8, 10 and 11 share this rule: sharp and natural keys step
            // up 1 or down 2, and a flat key steps up 2 or down 1. E.g. 64 in a natural key gives
            // 65 up and 62 down.
            case 1:
                if(isTrillUp) {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill + 2;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill + 1;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill - 1;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill - 2;
                    else
                        pitch = 0;
                }
                break;
            // Pitch classes 2, 7 and 9 always step a whole tone for keys 1, -1 and 0. E.g. 62
            // gives 64 up and 60 down.
            case 2:
                if(isTrillUp) {
                    if(keySignature == 1 || keySignature == -1 || keySignature == 0)
                        pitch = finalConcertPitchForTrill + 2; //Sharp, b, natural
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1 || keySignature == -1 || keySignature == 0)
                        pitch = finalConcertPitchForTrill - 2; //Sharp, b, natural
                    else
                        pitch = 0;
                }
                break;
            // Same rule as pitch class 1.
            case 3:
                if(isTrillUp) {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill + 2;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill + 1;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill - 1;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill - 2;
                    else
                        pitch = 0;
                }
                break;
            case 4:
                if(isTrillUp) {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill + 2;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill + 1;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill - 1;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill - 2;
                    else
                        pitch = 0;
                }
                break;
            // Same rule as pitch class 0. E.g. 65 with key 1 gives 66 up and 63 down.
            case 5:
                if(isTrillUp) {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1 || keySignature == 0) //b and natural
                        pitch = finalConcertPitchForTrill + 2;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1 || keySignature == 0) //b and natural
                        pitch = finalConcertPitchForTrill - 1;
                    else
                        pitch = 0;
                }
                break;
            case 6:
                if(isTrillUp) {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill + 2;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill + 1;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill - 1;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill - 2;
                    else
                        pitch = 0;
                }
                break;
            // Same whole-tone rule as pitch class 2.
            case 7:
                if(isTrillUp) {
                    if(keySignature == 1 || keySignature == -1 || keySignature == 0)
                        pitch = finalConcertPitchForTrill + 2; //Sharp, b, natural
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1 || keySignature == -1 || keySignature == 0)
                        pitch = finalConcertPitchForTrill - 2; //Sharp, b, natural
                    else
                        pitch = 0;
                }
                break;
            case 8:
                if(isTrillUp) {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill + 2;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill + 1;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill - 1;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill - 2;
                    else
                        pitch = 0;
                }
                break;
            case 9:
                if(isTrillUp) {
                    if(keySignature == 1 || keySignature == -1 || keySignature == 0)
                        pitch = finalConcertPitchForTrill + 2; //Sharp, b, natural
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1 || keySignature == -1 || keySignature == 0)
                        pitch = finalConcertPitchForTrill - 2; //Sharp, b, natural
                    else
                        pitch = 0;
                }
                break;
            case 10:
                if(isTrillUp) {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill + 2;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill + 1;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill - 1;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill - 2;
                    else
                        pitch = 0;
                }
                break;
            case 11:
                if(isTrillUp) {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill + 1;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill + 2;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill + 1;
                    else
                        pitch = 0;
                }
                else {
                    if(keySignature == 1) //Sharp
                        pitch = finalConcertPitchForTrill - 2;
                    else if(keySignature == -1) //b
                        pitch = finalConcertPitchForTrill - 1;
                    else if(keySignature == 0) //natural
                        pitch = finalConcertPitchForTrill - 2;
                    else
                        pitch = 0;
                }
                break;
            // Only reached for a negative pitch, since Java's % keeps the sign of the left
            // operand. The pitch 0 set here then falls back at the range check.
            default:
                pitch = 0;
                break;
        }

        //===========================================================

        int accidental = 0;
        // Each key list entry is asked about the trill pitch. A reported 0 maps to -1 and a
        // reported 1 to +1, and other values leave accidental unchanged. A later entry that
        // reports 0 or 1 overrides an earlier one.
        for (int i = 0; i < activity.playback.keyList.size(); i++) {
            if (activity.playback.thisKey.getKeySignature(i, pitch) == 0) {
                accidental = -1;
            } else if (activity.playback.thisKey.getKeySignature(i, pitch) == 1) {
                accidental = 1;
            }
        }

        // A second pass over the same entries applies explicit accidentals, again with the last
        // matching entry winning over both loops.
        for (int i = 0; i < activity.playback.keyList.size(); i++) {
            switch (activity.playback.thisKey.getAccidental(i, pitch)) {

                // Whatever the value was, this case leaves accidental at -1: 0 is decremented and
                // 1 is set directly.
                case 0: //Flat
                    if (accidental == 0)
                        accidental--;
                    if (accidental == 1)
                        accidental = -1;
                    break;

                // Mirror of the flat case: any earlier value ends up as +1.
                case 1: //Sharp
                    if (accidental == 0)
                        accidental++;
                    if (accidental == -1)
                        accidental = 1;
                    break;

                // Cancels any shift found so far by either loop.
                case 2: //Natural
                    accidental = 0;
                    break;
            }
        }

        // Skips the shift if it would land on the main note. E.g. main 60 stepped up to 62 becomes
        // 61, but main 60 stepped up to 61 stays 61.
        if (accidental == -1) {
            if (finalConcertPitchForTrill != pitch - 1)
                pitch--;
        }

        // E.g. main 64 stepped down to 62 becomes 63, but main 60 stepped down to 59 stays 59,
        // because 60 would be the main note.
        if (accidental == 1) {
            if (finalConcertPitchForTrill != pitch + 1)
                pitch++;
        }

        //=======================================================

        if (pitch > 125 || pitch < 2) {
            // Out-of-range results, including those from an unknown key or a negative pitch class,
            // play the main note instead of a separate trill note.
            pitch = finalConcertPitchForTrill;
        }

        //=======================================================

        return pitch;
    }
}
