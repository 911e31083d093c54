/*
 * Reads and edits the notes of one notation, found by staff and notation index in
 * mainActivity.staffs, and turns note data into layout values. addNote uses isNotePitchExist to
 * refuse a pitch that is already present. removeNote re-runs the notation's tail-direction update
 * after each removal. The Y helpers offset a staff's line[2] by pitch times MScale.PITCH_GAP, and
 * getNoteLength converts a length code and its dots into quarter-note units. The class keeps no
 * state of its own and reads the shared staff list live on every call, so the indices must be
 * valid for the list's current contents.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class DNote {

    private MainActivity mainActivity;

    // constructor
    public DNote (MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    // add note
    public void addNote (int staffIndex, int notationIndex, int pitch, int length) {

        // Only pitch is checked, so a second note at the same pitch is dropped even if its length
        // differs, while two different pitches of equal length are both added.
        if (isNotePitchExist(staffIndex, notationIndex, pitch) == false) {
            mainActivity.staffs.get(staffIndex).notations.get(notationIndex).addNoteList(pitch, length);
        }
    }

    // remove note
    public void removeNote (int staffIndex, int notationIndex, int noteIndex) {

        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).removeNoteList(noteIndex);
        // Runs after the removal, so the tail direction is set from the notes that remain.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).setTailDirection();
    }

    // scan NoteList to check if the note pitch already exists
    public boolean isNotePitchExist (int staffIndex, int notationIndex, int pitch) {

        boolean result = false;

        // The loop is bounded by noteSize rather than by the list itself, so noteSize must stay in
        // step with notes; an empty notation returns false.
        for (int i=0; i<mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++) {
            if (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i).pitch == pitch) {
                result = true;
                break;
            }
        }

        return result;
    }

    // scan NoteList to check if the note length already exists
    public boolean isNoteLengthExist (int staffIndex, int notationIndex, int length) {

        boolean result = false;

        // Same scan as isNotePitchExist but on length: it returns true as soon as any one note
        // matches, not only when all of them do.
        for (int i=0; i<mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++) {
            if (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i).length == length) {
                result = true;
                break;
            }
        }

        return result;
    }

    // check if all the notes in a notation have same length
    public boolean isNotesSameLength (int staffIndex, int notationIndex) {

        boolean result = true;

        // Compares every ordered pair, so n notes cost n*(n-1) checks, and it returns at the first
        // mismatch. A notation with zero or one note gives true. For lengths 2,2,3 the pair (0,2)
        // differs and false comes back.
        for (int i=0; i<mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++) {
            for (int j=0; j<mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; j++) {
                if (i != j) {
                    if (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i).length != mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(j).length) {
                        result = false;
                        return result;
                    }
                }
            }
        }

        return result;
    }

    // check if neighbouring notes have a pitch difference of 1
    public boolean isNoteAdjacent (int staffIndex, int notationIndex, int noteIndex) {

        boolean result = false;

        // With -1, each note is compared with the one before it: pitches 3,5,6 give distances 2
        // and then 1, so the result is true at index 2. Any other negative index takes the else
        // branch, fails its >0 test and gives false.
        if (noteIndex == -1) {  // check every note of the notation
            for (int i=0; i<mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++) {
                if (i > 0) {    // skip the first note
                    int distance = Math.abs(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i).pitch - mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i-1).pitch);
                    if (distance == 1) {
                        result = true;
                        break;
                    }
                }
            }
        } else {    // check only the given note
            // Index 0 has no earlier note and gives false; an index at or past the end of the list
            // throws, since nothing here catches it.
            if (noteIndex > 0) {    // skip if there is no previous note yet
                int distance = Math.abs(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).pitch - mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex-1).pitch);
                if (distance == 1) {
                    result = true;
                }
            }
        }

        return result;
    }

    // get Y position of a pitch
    public int getPitchY (int staffIndex, int notationIndex, int noteIndex) {

        int result = 0;

        // Y is line[2] plus pitch times PITCH_GAP: with line[2]=300, PITCH_GAP=10 and pitch -2 the
        // result is 280. An empty notation gives line[2] unchanged.
        try {
            if (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize == 0) {
                result = mainActivity.staffs.get(staffIndex).line[2];
            } else {
                result = mainActivity.staffs.get(staffIndex).line[2] + (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).pitch * MScale.PITCH_GAP);
            }
        } catch (IndexOutOfBoundsException e) {
            mainActivity.myLog("getPitchY():" + e);
            result = mainActivity.staffs.get(staffIndex).line[2];
        }

        return result;
    }

    // get Y position of the lowest pitch
    public int getLowestPitchY (int staffIndex, int notationIndex) {

        int result = 0;

        try {
            if (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize == 0) {
                result = mainActivity.staffs.get(staffIndex).line[2];
            } else {
                // Reads the note at index 0, which is the lowest only while the notes are held in
                // ascending pitch order.
                result = mainActivity.staffs.get(staffIndex).line[2] + (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(0).pitch * MScale.PITCH_GAP);
            }
        } catch (IndexOutOfBoundsException e) {
            mainActivity.myLog("getLowestPitchY():" + e);
            result = mainActivity.staffs.get(staffIndex).line[2];
        }

        return result;
    }

    // get Y position of the highest pitch
    public int getHighestPitchY (int staffIndex, int notationIndex) {

        int result = 0;

        try {
            if (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize == 0) {
                result = mainActivity.staffs.get(staffIndex).line[2];
            } else {
                // Reads the note at noteSize-1, the last counted one, mirroring getLowestPitchY.
                result = mainActivity.staffs.get(staffIndex).line[2] + (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize-1).pitch * MScale.PITCH_GAP);
            }
        } catch (IndexOutOfBoundsException e) {
            mainActivity.myLog("getHighestPitchY():" + e);
            result = mainActivity.staffs.get(staffIndex).line[2];
        }

        return result;
    }

    // get note length in quarter-note unit
    public double getNoteLength (int length, boolean isDotted, boolean isDoubleDotted) {

        // Codes 0 to 7 halve the value at each step from 4.0 for a whole note; any other code
        // keeps the 4.0 default.
        double noteLength = 4.0;

        switch (length) {
            case 0: noteLength = 4.0; break;        // whole note
            case 1: noteLength = 2.0; break;        // half note
            case 2: noteLength = 1.0; break;        // quarter note
            case 3: noteLength = 0.5; break;        // 8th note
            case 4: noteLength = 0.25; break;       // 16th note
            case 5: noteLength = 0.125; break;      // 32nd note
            case 6: noteLength = 0.0625; break;     // 64th note
            case 7: noteLength = 0.03125; break;    // 128th note
        }

        // Double dotting wins when both flags are set: a half note (2.0) gives 3.5 double-dotted
        // and 3.0 dotted.
        if (isDoubleDotted) {
            noteLength = noteLength * 1.75;
        } else if (isDotted) {
            noteLength = noteLength * 1.5;
        }

        return noteLength;
    }

}
