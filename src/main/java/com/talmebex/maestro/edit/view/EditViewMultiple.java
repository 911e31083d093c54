/*
 * Paints the edit panel for a multi-notation selection and routes taps on it. drawThis and action
 * each scan the notations from getNotationFrom() to getNotationTo() inclusive on the selected
 * staff. The scan works out whether any note is present, how many notations qualify for a beam and
 * the largest note count. These results, together with the staff's clef, decide which controls
 * appear and which can take a tap. action repeats the same scan and conditions on each tap rather
 * than caching them.
 */
package com.talmebex.maestro.edit.view;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;

public class EditViewMultiple {

    private MainActivity mainActivity;

    public EditViewMultiple(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Draw part
     */

    public void drawThis(Canvas c) {
        // Background fill first, so the controls drawn next paint over it.
        c.drawColor(mainActivity.mp.COLOR_BLUE_LIGHT);

        mainActivity.edit.editCopy.drawThis(c);
        mainActivity.edit.editPaste.drawThis(c);
        mainActivity.edit.editSelectNext.drawThis(c);
        mainActivity.edit.editClearRemove.drawThis(c);

        //Initial
        boolean haveNote = false;
        // Beam needs at least two notes whose minimum value is 3 or more.
        int totalNoteMinValueAtLeastThree = 0;
        // Largest notes.size() found in the range; it is read only by the layer check.
        int maxNoteSize = 0;

        //Check is there any note?
        for (int i = mainActivity.edit.getNotationFrom(); i <= mainActivity.edit.getNotationTo(); i++) {
            // Only type 0 notations that hold notes count toward haveNote and the beam tally. For
            // example, with notations 2 to 5 selected, if 2 and 4 are type 0 with minimum values 3
            // and 4, the tally is 2 and the beam control is shown; if one of them has minimum
            // value 2, the tally is 1 and the beam control is hidden.
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).type == 0 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).notes.size() > 0) {
                if (mainActivity.dNotation.getNotationMinValue(mainActivity.edit.getStaffIndex(), i) >= 3) {
                    totalNoteMinValueAtLeastThree++;
                }
                haveNote = true;
            }
            // This check runs for every notation in the range whatever its type, so maxNoteSize
            // can be above zero even when haveNote stays false.
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).notes.size() > maxNoteSize) {
                maxNoteSize = mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).notes.size();
            }
        }

        //Pitch
        if (haveNote) {
            // Pitch needs at least one note and is hidden only for clef 4 or 9, while octave and
            // layer below are also hidden for clef 3.
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                mainActivity.edit.editPitch.drawThis(c);
            }
        }

        //Slur
        mainActivity.edit.editSlur.drawThis(c);

        //Beam
        if (totalNoteMinValueAtLeastThree >= 2) {
            // Two qualifying notations are the minimum, so a single note with a small enough value
            // never shows the beam control.
            mainActivity.edit.editBeam.drawThis(c);
        }

        //Crescendo
        mainActivity.edit.editCrescendo.drawThis(c);

        //Octave
        if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
            mainActivity.edit.editOctave.drawThis(c);
        }

        //Ritardando
        mainActivity.edit.editRitardando.drawThis(c);

        //Layer
        if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
            if (maxNoteSize > 0) {
                // Layer is offered only when some notation in the range holds at least one note.
                mainActivity.edit.editLayer.drawThis(c);
            }
        }

        //Pedal
        mainActivity.edit.editPedal.drawThis(c);
    }

    /**
     * Action part
     */

    public void action(int x, int y) {
        // The shared controls get the tap first, before the range scan, so those taps skip the
        // scan entirely.
        if (mainActivity.edit.editCopy.action(x, y)) {
            return;
        }
        if (mainActivity.edit.editPaste.action(x, y)) {
            return;
        }
        if (mainActivity.edit.editSelectNext.action(x, y)) {
            return;
        }
        if (mainActivity.edit.editClearRemove.action(x, y)) {
            return;
        }

        //Initial
        boolean haveNote = false;
        // Recomputed on each tap exactly as in drawThis, so the conditions follow any change made
        // since the last draw.
        int totalNoteMinValueAtLeastThree = 0;
        int maxNoteSize = 0;

        //Check is there any note?
        for (int i = mainActivity.edit.getNotationFrom(); i <= mainActivity.edit.getNotationTo(); i++) {
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).type == 0 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).notes.size() > 0) {
                if (mainActivity.dNotation.getNotationMinValue(mainActivity.edit.getStaffIndex(), i) >= 3) {
                    totalNoteMinValueAtLeastThree++;
                }
                haveNote = true;
            }
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).notes.size() > maxNoteSize) {
                maxNoteSize = mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).notes.size();
            }
        }

        //Pitch
        if (haveNote) {
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                if (mainActivity.edit.editPitch.action(x, y)) {
                    return;
                }
            }
        }

        //Slur
        if (mainActivity.edit.editSlur.action(x, y)) {
            return;
        }

        //Beam
        if (totalNoteMinValueAtLeastThree >= 2) {
            // Same two-notation threshold as in drawThis, so an undrawn beam control cannot take
            // the tap.
            if (mainActivity.edit.editBeam.action(x, y)) {
                return;
            }
        }

        //Crescendo
        if (mainActivity.edit.editCrescendo.action(x, y)) {
            return;
        }

        //Octave
        if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
            if (mainActivity.edit.editOctave.action(x, y)) {
                return;
            }
        }

        //Reitardando
        if (mainActivity.edit.editRitardando.action(x, y)) {
            return;
        }

        //Layer
        if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
            if (maxNoteSize > 0) {
                // Layer needs both the clef test and a non-zero maxNoteSize, the same as when
                // drawing.
                if (mainActivity.edit.editLayer.action(x, y)) {
                    return;
                }
            }
        }

        //Pedal
        if (mainActivity.edit.editPedal.action(x, y)) {
            return;
        }
    }

}
