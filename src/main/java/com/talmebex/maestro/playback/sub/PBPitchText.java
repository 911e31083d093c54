/*
 * Produces display names for a MIDI pitch, as letter names or solfège syllables, spelling each
 * with sharps or flats according to the shared m.playback.keyList. Both methods first scan that
 * list for an entry one semitone above the pitch with type 0, which selects a flat spelling, or
 * one semitone below with type 1, which selects a sharp spelling. With neither, a sharp-based
 * default table is used. getPitchText2 can also derive the key's tonic from the count of
 * non-accidental entries and append the syllable relative to that tonic. The list is only read
 * here, so the result reflects whatever key state was last loaded into it.
 */
package com.talmebex.maestro.playback.sub;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

public class PBPitchText {
    private MainActivity m;

    public PBPitchText(MainActivity act) {
        m = act;
    }

    /**
     * Example: pitch 70 (70 % 12 = 10) gives B♭ with an entry of pitch 11 and type 0, A♯ with an
     * entry of pitch 9 and type 1, and also A♯ from the default table with neither.
     */
    public String getPitchText1(int pitch) {
        int boolSharp = 0, boolFlat = 0, i;
        String pitchname = "";

        for(i = 0; i < m.playback.keyList.size(); i++) {
            // For each entry the flat test runs before the sharp test and the loop stops at the
            // first match, so when entries for both spellings exist, list order decides. For pitch
            // 0, (pitch-1)%12 is -1, so the sharp test cannot match.
            if(m.playback.keyList.get(i).pitch == (pitch+1)%12 && m.playback.keyList.get(i).type == 0) { boolFlat = 1; break; }
            if(m.playback.keyList.get(i).pitch == (pitch-1)%12 && m.playback.keyList.get(i).type == 1) { boolSharp = 1; break; }
        }

        // The flat table spells pitch classes 4 and 11 as F♭ and C♭ rather than E and B, so pitch
        // 64 with a flat entry at 5 prints F♭.
        if(boolFlat != 0) {
            switch (pitch%12) {
                case  0: pitchname = "C"; break;
                case  1: pitchname = "D\u266d"; break;
                case  2: pitchname = "D"; break;
                case  3: pitchname = "E\u266d"; break;
                case  4: pitchname = "F\u266d"; break;
                case  5: pitchname = "F"; break;
                case  6: pitchname = "G\u266d"; break;
                case  7: pitchname = "G"; break;
                case  8: pitchname = "A\u266d"; break;
                case  9: pitchname = "A"; break;
                case 10: pitchname = "B\u266d"; break;
                case 11: pitchname = "C\u266d"; break;
            }
            return pitchname;
        } else if(boolSharp != 0) {
            // In the same way, the sharp table spells pitch classes 0 and 5 as B♯ and E♯.
            switch (pitch%12) {
                case  0: pitchname = "B\u266f"; break;
                case  1: pitchname = "C\u266f"; break;
                case  2: pitchname = "D"; break;
                case  3: pitchname = "D\u266f"; break;
                case  4: pitchname = "E"; break;
                case  5: pitchname = "E\u266f"; break;
                case  6: pitchname = "F\u266f"; break;
                case  7: pitchname = "G"; break;
                case  8: pitchname = "G\u266f"; break;
                case  9: pitchname = "A"; break;
                case 10: pitchname = "A\u266f"; break;
                case 11: pitchname = "B"; break;
            }
            return pitchname;
        }

        // A negative pitch that is not a multiple of 12 leaves a negative remainder that matches
        // no case, so the empty name is returned.
        switch (pitch%12) {
            case  0: pitchname = "C"; break;
            case  1: pitchname = "C\u266f"; break;
            case  2: pitchname = "D"; break;
            case  3: pitchname = "D\u266f"; break;
            case  4: pitchname = "E"; break;
            case  5: pitchname = "F"; break;
            case  6: pitchname = "F\u266f"; break;
            case  7: pitchname = "G"; break;
            case  8: pitchname = "G\u266f"; break;
            case  9: pitchname = "A"; break;
            case 10: pitchname = "A\u266f"; break;
            case 11: pitchname = "B"; break;
        }
        return pitchname;
    }

    /**
     * Picks the syllable the same way getPitchText1 picks a letter, using the MText syllables.
     * When isAlternate is set and the list holds a key with sharps or flats, it appends, after
     * three spaces, the pitch's syllable counted from that key's tonic in parentheses.
     */
    public String getPitchText2(int pitch, boolean isAlternate) {
        String solfege = "";
        int boolSharp = 0, boolFlat = 0, i, signature = 0, signatureSharp = 0, signatureFlat = 0;

        for(i = 0; i < m.playback.keyList.size(); i++) {            // Check the current pitch
            if (m.playback.keyList.get(i).pitch == (pitch + 1) % 12 && m.playback.keyList.get(i).type == 0) {
                boolFlat = 1;
                break;
            }
            if (m.playback.keyList.get(i).pitch == (pitch - 1) % 12 && m.playback.keyList.get(i).type == 1) {
                boolSharp = 1;
                break;
            }
        }
        if(boolFlat != 0) {
            switch (pitch%12) {
                case  0: solfege = MText.Do; break;
                case  1: solfege = MText.Re + "\u266d"; break;
                case  2: solfege = MText.Re; break;
                case  3: solfege = MText.Mi + "\u266d"; break;
                case  4: solfege = MText.Fa + "\u266d"; break;
                case  5: solfege = MText.Fa; break;
                case  6: solfege = MText.Sol + "\u266d"; break;
                case  7: solfege = MText.Sol; break;
                case  8: solfege = MText.La + "\u266d"; break;
                case  9: solfege = MText.La; break;
                case 10: solfege = MText.Ti + "\u266d"; break;
                case 11: solfege = MText.Do + "\u266d"; break;
            }
        } else if(boolSharp != 0) {
            switch (pitch%12) {
                case  0: solfege = MText.Ti + "\u266f"; break;
                case  1: solfege = MText.Do + "\u266f"; break;
                case  2: solfege = MText.Re; break;
                case  3: solfege = MText.Re + "\u266f"; break;
                case  4: solfege = MText.Mi; break;
                case  5: solfege = MText.Mi + "\u266f"; break;
                case  6: solfege = MText.Fa + "\u266f"; break;
                case  7: solfege = MText.Sol; break;
                case  8: solfege = MText.Sol + "\u266f"; break;
                case  9: solfege = MText.La; break;
                case 10: solfege = MText.La + "\u266f"; break;
                case 11: solfege = MText.Ti; break;
            }
        } else {
            switch (pitch%12) {
                case  0: solfege = MText.Do; break;
                case  1: solfege = MText.Do + "\u266f"; break;
                case  2: solfege = MText.Re; break;
                case  3: solfege = MText.Re + "\u266f"; break;
                case  4: solfege = MText.Mi; break;
                case  5: solfege = MText.Fa; break;
                case  6: solfege = MText.Fa + "\u266f"; break;
                case  7: solfege = MText.Sol; break;
                case  8: solfege = MText.Sol + "\u266f"; break;
                case  9: solfege = MText.La; break;
                case 10: solfege = MText.La + "\u266f"; break;
                case 11: solfege = MText.Ti; break;
            }
        }

        // Entries flagged isAccidental are skipped, so only signature entries are counted before
        // each count is turned into the tonic's pitch class.
        for(i = 0; i < m.playback.keyList.size(); i++) {            // Count sharps and flats of the key signature
            if(!m.playback.keyList.get(i).isAccidental) {
                if (m.playback.keyList.get(i).type == 1) signatureSharp++;
                else if(m.playback.keyList.get(i).type == 0) signatureFlat++;
            }
        }
        // Each added sharp moves the tonic up 7 semitones modulo 12, so n sharps give 7n % 12; for
        // example, 3 sharps give 21 % 12 = 9. A count of 0 or more than 7 gives 0.
        switch (signatureSharp) {
            case 1: signatureSharp = 7; break;      // Sharp Signature : G
            case 2: signatureSharp = 2; break;      // Sharp Signature : D
            case 3: signatureSharp = 9; break;      // Sharp Signature : A
            case 4: signatureSharp = 4; break;      // Sharp Signature : E
            case 5: signatureSharp = 11; break;     // Sharp Signature : B
            case 6: signatureSharp = 6; break;      // Sharp Signature : Fsharp
            case 7: signatureSharp = 1; break;      // Sharp Signature : Csharp
            default: signatureSharp = 0; break;
        }
        // Each added flat moves the tonic by 5 semitones modulo 12, so n flats give 5n % 12; for
        // example, 4 flats give 20 % 12 = 8.
        switch (signatureFlat) {
            case 1: signatureFlat = 5; break;       // Flat Signature : F
            case 2: signatureFlat = 10; break;      // Flat Signature : Bflat
            case 3: signatureFlat = 3; break;       // Flat Signature : Eflat
            case 4: signatureFlat = 8; break;       // Flat Signature : Aflat
            case 5: signatureFlat = 1; break;       // Flat Signature : Dflat
            case 6: signatureFlat = 6; break;       // Flat Signature : Gflat
            case 7: signatureFlat = 11; break;      // Flat Signature : Cflat
            default: signatureFlat = 0; break;
        }

        // If both counts are non-zero, the flat tonic wins because it is assigned last. A
        // signature of 0 means no sharps or flats were counted, and then no alternate text is
        // added.
        if(signatureSharp != 0) signature = signatureSharp;
        if(signatureFlat != 0) signature = signatureFlat;
        // Example: two sharps give signature 2, and pitch 66 with no spelling entry gives Fa♯.
        // Then 66 - 2 = 64 and 64 % 12 = 4, so the result is "Fa♯   (Mi)".
        if(signature != 0 && isAlternate) {
            // A pitch below the signature becomes negative here unless the difference is a
            // multiple of 12; its remainder then matches no case below, and the method returns the
            // empty string.
            pitch = pitch-signature;
            // The suffix table follows the same flat or sharp choice as the main name, but the
            // flat suffix keeps Mi and Ti for classes 4 and 11.
            if(boolFlat != 0) {
                switch (pitch%12) {
                    case  0: return solfege + "   (" + MText.Do + ")";
                    case  1: return solfege + "   (" + MText.Re + "\u266d)";
                    case  2: return solfege + "   (" + MText.Re + ")";
                    case  3: return solfege + "   (" + MText.Mi + "\u266d)";
                    case  4: return solfege + "   (" + MText.Mi + ")";
                    case  5: return solfege + "   (" + MText.Fa + ")";
                    case  6: return solfege + "   (" + MText.Sol + "\u266d)";
                    case  7: return solfege + "   (" + MText.Sol + ")";
                    case  8: return solfege + "   (" + MText.La + "\u266d)";
                    case  9: return solfege + "   (" + MText.La + ")";
                    case 10: return solfege + "   (" + MText.Ti + "\u266d)";
                    case 11: return solfege + "   (" + MText.Ti + ")";
                }
            } else if(boolSharp != 0) {
                // The sharp suffix table is the same as the default one below and uses Do and Fa
                // for classes 0 and 5 instead of Ti♯ and Mi♯.
                switch (pitch%12) {
                    case  0: return solfege + "   (" + MText.Do + ")";
                    case  1: return solfege + "   (" + MText.Do + "\u266f)";
                    case  2: return solfege + "   (" + MText.Re + ")";
                    case  3: return solfege + "   (" + MText.Re + "\u266f)";
                    case  4: return solfege + "   (" + MText.Mi + ")";
                    case  5: return solfege + "   (" + MText.Fa + ")";
                    case  6: return solfege + "   (" + MText.Fa + "\u266f)";
                    case  7: return solfege + "   (" + MText.Sol + ")";
                    case  8: return solfege + "   (" + MText.Sol + "\u266f)";
                    case  9: return solfege + "   (" + MText.La + ")";
                    case 10: return solfege + "   (" + MText.La + "\u266f)";
                    case 11: return solfege + "   (" + MText.Ti + ")";
                }
            } else {
                switch (pitch%12) {
                    case  0: return solfege + "   (" + MText.Do + ")";
                    case  1: return solfege + "   (" + MText.Do + "\u266f)";
                    case  2: return solfege + "   (" + MText.Re + ")";
                    case  3: return solfege + "   (" + MText.Re + "\u266f)";
                    case  4: return solfege + "   (" + MText.Mi + ")";
                    case  5: return solfege + "   (" + MText.Fa + ")";
                    case  6: return solfege + "   (" + MText.Fa + "\u266f)";
                    case  7: return solfege + "   (" + MText.Sol + ")";
                    case  8: return solfege + "   (" + MText.Sol + "\u266f)";
                    case  9: return solfege + "   (" + MText.La + ")";
                    case 10: return solfege + "   (" + MText.La + "\u266f)";
                    case 11: return solfege + "   (" + MText.Ti + ")";
                }
            }
            return "";
        }

        // Without isAlternate, or with signature 0, only the syllable from the first part is
        // returned.
        return solfege;
    }
}
