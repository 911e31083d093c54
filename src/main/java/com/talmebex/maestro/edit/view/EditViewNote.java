/*
 * Paints the edit panel for the notation at the selection start on the selected staff and routes
 * taps on it. The shared controls and text input are always present. Note-specific controls appear
 * only when the start index is below the staff's notationSize and that notation holds notes. Each
 * optional control is then gated by the clef, a field of that notation, or the instrument returned
 * by dInstrument.getUpdatedInstrument. action repeats every test in the same order as drawThis and
 * returns at the first control that handles the tap.
 */
package com.talmebex.maestro.edit.view;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;

public class EditViewNote {

    private MainActivity mainActivity;

    public EditViewNote(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas c) {
        // Background fill first, so the controls drawn next paint over it.
        c.drawColor(mainActivity.mp.COLOR_PURPLE_LIGHT);

        //copy, paste, select next, clear/remove
        mainActivity.edit.editCopy.drawThis(c);
        mainActivity.edit.editPaste.drawThis(c);
        mainActivity.edit.editSelectNext.drawThis(c);
        // These four are drawn even when the selection has no notes, as is the text input at the
        // end.
        mainActivity.edit.editClearRemove.drawThis(c);

        //Note
        if (mainActivity.edit.getNotationFrom() < mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notationSize && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.size() > 0) {
            //Note
            mainActivity.edit.editNote.drawThis(c);

            //Pitch
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                // Everything from here through pizzicato sits inside the guard that
                // getNotationFrom() is below notationSize and the notation has notes. Because &&
                // short-circuits, an index at or past notationSize is never passed to
                // notations.get. Inside the guard, pitch is hidden for clef 4 or 9.
                mainActivity.edit.editPitch.drawThis(c);
            }

            //Layer
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                // Layer uses a stricter clef test than pitch and is also hidden for clef 3.
                mainActivity.edit.editLayer.drawThis(c);
            }

            //Arpeggio
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioType != -1) {
                // Each of the following controls is keyed to a field of the selected notation:
                // arpeggioType other than -1, graceNoteType other than 0, articulation 4,
                // glissando other than 0, or articulation 12 or 13.
                mainActivity.edit.editArpeggio.drawThis(c);
            }

            //Grace Note
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).graceNoteType != 0) {
                mainActivity.edit.editGraceNote.drawThis(c);
            }

            //Trill
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 4) {
                mainActivity.edit.editTrill.drawThis(c);
            }

            //Glissando
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).glissando != 0) {
                mainActivity.edit.editGlissando.drawThis(c);
            }

            //Mordent
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 12 || mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 13) {
                mainActivity.edit.editMordent.drawThis(c);
            }

            //Pizzicato
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                // Pizzicato needs the clef test plus the instrument array for this staff and
                // notation. The control shows only when element 0 is 5 or 6 and element 1 is 3 or
                // less. For example, {5, 2} shows it, while {5, 4} or {7, 0} hide it.
                int[] previousInstrument = mainActivity.dInstrument.getUpdatedInstrument(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom());
                if (previousInstrument[0] == 5 || previousInstrument[0] == 6) {
                    if (previousInstrument[1] <= 3) {
                        mainActivity.edit.editPizzicato.drawThis(c);
                    }
                }
            }
        }

        //Text
        mainActivity.edit.editTextInput.drawThis(c);
    }

    /**
     * Same control order and conditions as drawThis; each block returns once a control reports
     * that it handled the tap.
     */
    public void action(int x, int y) {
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

        //Note
        if (mainActivity.edit.getNotationFrom() < mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notationSize && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.size() > 0) {
            //Note
            if (mainActivity.edit.editNote.action(x, y)) {
                // The note control gets the first chance among the note-specific controls,
                // matching its drawing order.
                return;
            }

            //Pitch
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                if (mainActivity.edit.editPitch.action(x, y)) {
                    return;
                }
            }

            //Layer
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                if (mainActivity.edit.editLayer.action(x, y)) {
                    return;
                }
            }

            //Arpeggio
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioType != -1) {
                if (mainActivity.edit.editArpeggio.action(x, y)) {
                    return;
                }
            }

            //Grace Note
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).graceNoteType != 0) {
                if (mainActivity.edit.editGraceNote.action(x, y)) {
                    return;
                }
            }

            //Trill
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 4) {
                if (mainActivity.edit.editTrill.action(x, y)) {
                    return;
                }
            }

            //Glissando
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).glissando != 0) {
                if (mainActivity.edit.editGlissando.action(x, y)) {
                    return;
                }
            }

            //Mordent
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 12 || mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).articulation == 13) {
                if (mainActivity.edit.editMordent.action(x, y)) {
                    return;
                }
            }

            //Pizzicato
            if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                // The instrument lookup runs again on each tap so that the pizzicato test matches
                // what drawThis last showed, as long as nothing changed in between.
                int[] previousInstrument = mainActivity.dInstrument.getUpdatedInstrument(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom());
                if (previousInstrument[0] == 5 || previousInstrument[0] == 6) {
                    if (previousInstrument[1] <= 3) {
                        if (mainActivity.edit.editPizzicato.action(x, y)) {
                            return;
                        }
                    }
                }
            }
        }

        //Text
        if (mainActivity.edit.editTextInput.action(x, y)) {
            return;
        }
    }

}
