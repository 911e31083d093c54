/*
 * Copies a run of consecutive notations from one staff into the clipboard list held by the main
 * activity, and later writes that list back into a staff starting at a chosen position. Both steps
 * go through the shared MainActivity: copy reads staffs and rebuilds clipboards.notations, while
 * paste reads clipboards.notations and writes into staffs through the dNotation and dNote helpers
 * before asking dMeasure to update measures. Each copy empties the clipboard first, so it holds
 * only the latest copy, and paste leaves it unchanged, so one copy can be pasted many times. Every
 * notation and note is transferred attribute by attribute, so an attribute added to either type
 * must be added to both methods to survive a copy and paste.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.main.MainActivity;

public class DClipboard {
    /**
     * The owner of all state used here; copy and paste read and change its clipboards and staffs
     * lists directly, and paste also calls its dNotation, dNote, dMeasure and myLog members.
     */
    private MainActivity mainActivity;

    public DClipboard(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Replaces the clipboard with count notations of staff staffNum, from index startNotationNum
     * through startNotationNum + count - 1; for example staffNum 1, start 4, count 3 copies
     * notations 4, 5 and 6. The range is not checked, so a run reaching past the staff's notations
     * throws IndexOutOfBoundsException from get after the clipboard has already been emptied. A
     * count of zero or less leaves the clipboard empty.
     */
    public void copy(int staffNum, int startNotationNum, int count) {
        int i;
        // Empties the note list of every old entry and then the entry list itself, so the
        // clipboard keeps nothing from the previous copy.
        if (mainActivity.clipboards.notations.size() > 0) {
            for (i = mainActivity.clipboards.notations.size() - 1; i >= 0; i--) {
                mainActivity.clipboards.notations.get(i).notes.clear();
            }
            mainActivity.clipboards.notations.clear();
        }
        for (i = 0; i < count; i++) {
            // The position passed is the current size, which after the clearing above equals i on
            // every pass, so the entry created here is the one read back as get(i) on the
            // following lines.
            mainActivity.clipboards.addNotationList(mainActivity.clipboards.notations.size(), -1, -1);
            // Attributes are copied one by one from the source notation; any notation field left
            // out of this list keeps whatever value addNotationList gave the new entry.
            mainActivity.clipboards.notations.get(i).type = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).type;
            mainActivity.clipboards.notations.get(i).value = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).value;
            mainActivity.clipboards.notations.get(i).isUp = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).isUp;
            mainActivity.clipboards.notations.get(i).isDotted = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).isDotted;
            mainActivity.clipboards.notations.get(i).isDoubleDotted = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).isDoubleDotted;
            mainActivity.clipboards.notations.get(i).beam = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).beam;
            mainActivity.clipboards.notations.get(i).isTied = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).isTied;
            mainActivity.clipboards.notations.get(i).tuplet = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).tuplet;
            mainActivity.clipboards.notations.get(i).slur = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).slur;
            mainActivity.clipboards.notations.get(i).octave = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).octave;
            mainActivity.clipboards.notations.get(i).ending = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).ending;
            mainActivity.clipboards.notations.get(i).graceNoteType = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).graceNoteType;
            mainActivity.clipboards.notations.get(i).graceNotePitch = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).graceNotePitch;
            mainActivity.clipboards.notations.get(i).graceNoteAccidental = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).graceNoteAccidental;
            mainActivity.clipboards.notations.get(i).textChord = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).textChord;
            mainActivity.clipboards.notations.get(i).textLyric = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).textLyric;
            mainActivity.clipboards.notations.get(i).extraSymbol1 = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).extraSymbol1;
            mainActivity.clipboards.notations.get(i).extraSymbol2 = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).extraSymbol2;
            mainActivity.clipboards.notations.get(i).isPizzicato = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).isPizzicato;
            mainActivity.clipboards.notations.get(i).isArco = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).isArco;
            mainActivity.clipboards.notations.get(i).arpeggioType = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).arpeggioType;
            mainActivity.clipboards.notations.get(i).arpeggioSpeed = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).arpeggioSpeed;
            mainActivity.clipboards.notations.get(i).glissando = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).glissando;
            mainActivity.clipboards.notations.get(i).pedal = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).pedal;
            mainActivity.clipboards.notations.get(i).ritardando = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).ritardando;
            mainActivity.clipboards.notations.get(i).trillPitch = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).trillPitch;
            mainActivity.clipboards.notations.get(i).layerMultiple = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).layerMultiple;
            mainActivity.clipboards.notations.get(i).layerSingle = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).layerSingle;
            mainActivity.clipboards.notations.get(i).isGhostNote = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).isGhostNote;
            mainActivity.clipboards.notations.get(i).articulation = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).articulation;
            mainActivity.clipboards.notations.get(i).dynamic = mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).dynamic;

            // The note count comes from the source notation's noteSize field rather than the size
            // of its notes list. Each note is created with pitch and length first, then its
            // accidental, dot, tie and fingering are set on the entry at index j.
            for (int j = 0; j < mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).noteSize; j++) {
                mainActivity.clipboards.notations.get(i).addNoteList(mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).notes.get(j).pitch, (mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).notes.get(j).length));
                mainActivity.clipboards.notations.get(i).notes.get(j).accidental = (mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).notes.get(j).accidental);
                mainActivity.clipboards.notations.get(i).notes.get(j).dot = (mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).notes.get(j).dot);
                mainActivity.clipboards.notations.get(i).notes.get(j).isTied = (mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).notes.get(j).isTied);
                mainActivity.clipboards.notations.get(i).notes.get(j).fingering = (mainActivity.staffs.get(staffNum).notations.get(startNotationNum + i).notes.get(j).fingering);
            }
            // the last copied notation must not carry beam, tie, tuplet or slur over the clipboard's end
            if (i == count - 1) {
                mainActivity.clipboards.notations.get(i).beam = (0);
                mainActivity.clipboards.notations.get(i).isTied = (false);
                // Ties are cleared on each note as well as on the notation itself, so no note of
                // the last entry stays tied. With a count of 1 the only copied notation is also
                // the last, so it loses its beam, ties, tuplet and slur.
                for (int j = 0; j < mainActivity.clipboards.notations.get(i).notes.size(); j++) {
                    mainActivity.clipboards.notations.get(i).notes.get(j).isTied = (false);
                }
                mainActivity.clipboards.notations.get(i).tuplet = (0);
                mainActivity.clipboards.notations.get(i).slur = (0);
            }
        }
    }

    /**
     * Writes every clipboard entry into staff targetStaffNum, entry i at position pasteFrom + i,
     * and then updates measures from pasteFrom. With an empty clipboard nothing is added but
     * updateMeasure still runs.
     */
    public void paste(int targetStaffNum, int pasteFrom) {
        for (int i = 0; i < mainActivity.clipboards.notations.size(); i++) {
            // An entry is skipped only when all four conditions hold: its type is 2, the target is
            // not staff 0, staff 0 has a notation at pasteFrom + i, and that notation's type is
            // also 2, so pasting into staff 0 never skips. The bounds test comes before the get,
            // so it guards that read. Skipped entries still use up their offset: with three
            // entries, pasteFrom 10 and entry 1 skipped, entries 0 and 2 go to positions 10 and
            // 12.
            if (mainActivity.clipboards.notations.get(i).type == 2 && targetStaffNum != 0 && pasteFrom + i < mainActivity.staffs.get(0).notationSize && mainActivity.staffs.get(0).notations.get(pasteFrom + i).type == 2) {
                //nothing to paste
            } else {
                // The notation is created from its type and value through dNotation first, and the
                // assignments below then act on whatever notation the target staff holds at
                // pasteFrom + i after this call.
                mainActivity.dNotation.addNotation(targetStaffNum, pasteFrom + i, mainActivity.clipboards.notations.get(i).type, mainActivity.clipboards.notations.get(i).value);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).isUp = mainActivity.clipboards.notations.get(i).isUp;
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).isDotted = mainActivity.clipboards.notations.get(i).isDotted;
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).isDoubleDotted = mainActivity.clipboards.notations.get(i).isDoubleDotted;
                // Beam, tie, tuplet and slur are restored as stored; copy has already reset them
                // on the last entry, so the last pasted notation gets zero beam, tuplet and slur
                // and no tie.
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).beam = (mainActivity.clipboards.notations.get(i).beam);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).isTied = (mainActivity.clipboards.notations.get(i).isTied);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).tuplet = (mainActivity.clipboards.notations.get(i).tuplet);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).slur = (mainActivity.clipboards.notations.get(i).slur);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).octave = (mainActivity.clipboards.notations.get(i).octave);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).ending = (mainActivity.clipboards.notations.get(i).ending);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).graceNoteType = (mainActivity.clipboards.notations.get(i).graceNoteType);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).graceNotePitch = (mainActivity.clipboards.notations.get(i).graceNotePitch);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).graceNoteAccidental = (mainActivity.clipboards.notations.get(i).graceNoteAccidental);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).textChord = (mainActivity.clipboards.notations.get(i).textChord);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).textLyric = (mainActivity.clipboards.notations.get(i).textLyric);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).extraSymbol1 = (mainActivity.clipboards.notations.get(i).extraSymbol1);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).extraSymbol2 = (mainActivity.clipboards.notations.get(i).extraSymbol2);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).isPizzicato = (mainActivity.clipboards.notations.get(i).isPizzicato);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).isArco = (mainActivity.clipboards.notations.get(i).isArco);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).arpeggioType = (mainActivity.clipboards.notations.get(i).arpeggioType);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).arpeggioSpeed = (mainActivity.clipboards.notations.get(i).arpeggioSpeed);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).glissando = (mainActivity.clipboards.notations.get(i).glissando);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).pedal = (mainActivity.clipboards.notations.get(i).pedal);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).ritardando = (mainActivity.clipboards.notations.get(i).ritardando);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).trillPitch = (mainActivity.clipboards.notations.get(i).trillPitch);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).layerMultiple = (mainActivity.clipboards.notations.get(i).layerMultiple);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).layerSingle = (mainActivity.clipboards.notations.get(i).layerSingle);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).isGhostNote = (mainActivity.clipboards.notations.get(i).isGhostNote);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).articulation = (mainActivity.clipboards.notations.get(i).articulation);
                mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).dynamic = (mainActivity.clipboards.notations.get(i).dynamic);

                // Notes are added one at a time through dNote, and each note's remaining
                // attributes are written to index j of the target notation's notes right after its
                // addNote call.
                for (int j = 0; j < mainActivity.clipboards.notations.get(i).notes.size(); j++) {
                    try {
                        mainActivity.dNote.addNote(targetStaffNum, pasteFrom + i, mainActivity.clipboards.notations.get(i).notes.get(j).pitch, mainActivity.clipboards.notations.get(i).notes.get(j).length);
                        mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).notes.get(j).accidental = (mainActivity.clipboards.notations.get(i).notes.get(j).accidental);
                        mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).notes.get(j).dot = (mainActivity.clipboards.notations.get(i).notes.get(j).dot);
                        mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).notes.get(j).isTied = (mainActivity.clipboards.notations.get(i).notes.get(j).isTied);
                        mainActivity.staffs.get(targetStaffNum).notations.get(pasteFrom + i).notes.get(j).fingering = (mainActivity.clipboards.notations.get(i).notes.get(j).fingering);
                    } catch (IndexOutOfBoundsException e) {
                        // An IndexOutOfBoundsException for one note is logged through myLog and
                        // the loop moves on to the next note instead of ending the paste, so later
                        // notes and entries are still pasted.
                        mainActivity.myLog("paste():" + e);
                    }
                }
            }
        }
        // Measures are updated once, after all entries are written, starting from the first pasted
        // position rather than once per entry.
        mainActivity.dMeasure.updateMeasure(pasteFrom);
    }
}
