/*
 * Paints an edit panel and routes taps on it, choosing which edit controls to show from the
 * notation at edit.getNotationFrom() on the first staff. drawThis and action apply the same
 * conditions in the same order, so a tap can only reach controls that were just drawn. action
 * offers the tap to each eligible control in turn and stops at the first one whose action returns
 * true. The class keeps no state beyond the MainActivity reference, so every draw and every tap
 * re-reads the current staffs and selection.
 */
package com.talmebex.maestro.edit.view;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;

public class EditViewBar {

    /**
     * Only stored reference; staffs, the edit controls and the selection indices are all looked up
     * through it on each call, so nothing here goes stale when the selection changes.
     */
    private MainActivity mainActivity;

    public EditViewBar(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas c) {
        // The full-canvas fill comes first so that every control painted afterwards sits on top of
        // it.
        c.drawColor(mainActivity.mp.COLOR_ORANGE_LIGHT);

        //copy, paste, select next, clear/remove
        mainActivity.edit.editCopy.drawThis(c);
        // These four shared controls are drawn whatever notation is selected; the branches below
        // only add to them.
        mainActivity.edit.editPaste.drawThis(c);
        mainActivity.edit.editSelectNext.drawThis(c);
        mainActivity.edit.editClearRemove.drawThis(c);

        //Time
        if (mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).value == 6 && mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).noteSize >= 2) {
            // Reached only when the first staff's notation at the selection start has value 6 and
            // a noteSize of at least 2. In that case the time control is the only extra control,
            // and tempo, repeats, instrument, ending, segno, coda, fine and da capo are all
            // skipped.
            mainActivity.edit.editTime.drawThis(c);
        }
        else {
            //Repeat Number
            if (mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).value == 4) {
                // Value 4 shows the repeat number control and value 3 the repeat condition
                // control. These are exclusive with the instrument control, but tempo through da
                // capo below are still drawn in every case.
                mainActivity.edit.editRepeatNumber.drawThis(c);
            }
            //Repeat Condition
            else if (mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).value == 3) {
                mainActivity.edit.editRepeatCondition.drawThis(c);
            }
            else {
                // Unlike the value checks, which read staff 0, the clef test reads the staff at
                // edit.getStaffIndex(); clef 3 or 9 hides the instrument control.
                if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                    //Instrument
                    mainActivity.edit.editInstrument.drawThis(c);
                }
            }

            //Tempo
            mainActivity.edit.editTempo.drawThis(c);

            //Ending
            boolean isEnding = false;
            // The ending control is considered only when the value is 2 or less. The loop then
            // scans staff 0 from the notation after the selection up to notationSize and stops at
            // the first one with type 2 and value 4. For example, with the selection at 5 and
            // notation 8 matching, isEnding is true; with the selection on the last index the loop
            // never runs and the control stays hidden.
            if (mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).value <= 2) {
                for (int n = mainActivity.edit.getNotationFrom() + 1; n < mainActivity.staffs.get(0).notationSize; n++) {
                    if (mainActivity.staffs.get(0).notations.get(n).type == 2) {
                        if (mainActivity.staffs.get(0).notations.get(n).value == 4) {
                            isEnding = true;
                            break;
                        }
                    }
                }
                if (isEnding) {
                    mainActivity.edit.editEnding.drawThis(c);
                }
            }

            //Segno
            mainActivity.edit.editSegno.drawThis(c);

            //Coda
            mainActivity.edit.editCoda.drawThis(c);

            //Fine
            mainActivity.edit.editFine.drawThis(c);

            //Da Capo Dal Segno
            mainActivity.edit.editDaCapoDalSegno.drawThis(c);
        }

        //Text
        mainActivity.edit.editTextInput.drawThis(c);
    }

    public void action(int x, int y) {
        // Same order as drawThis; returning on the first true result means at most one control
        // acts per tap.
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

        //Time
        if (mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).value == 6 && mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).noteSize >= 2) {
            // This condition must stay identical to the one in drawThis, or taps could reach a
            // control that is not visible. If editTime does not take the tap, control falls
            // through to the text input check.
            if (mainActivity.edit.editTime.action(x, y)) {
                return;
            }
        }
        else {
            //Repeat Number
            if (mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).value == 4) {
                if (mainActivity.edit.editRepeatNumber.action(x, y)) {
                    return;
                }
            }
            //Repeat Condition
            else if (mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).value == 3) {
                if (mainActivity.edit.editRepeatCondition.action(x, y)) {
                    return;
                }
            }
            else {
                // Same staff-index clef test as in drawThis, so that the instrument control is
                // skipped for clef 3 or 9.
                if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
                    //Instrument
                    if (mainActivity.edit.editInstrument.action(x, y)) {
                        return;
                    }
                }
            }

            //Tempo
            if (mainActivity.edit.editTempo.action(x, y)) {
                return;
            }

            //Ending
            boolean isEnding = false;
            // This repeats the forward scan from drawThis on every tap, so the ending control only
            // takes a tap when a later type 2, value 4 notation exists on staff 0 at that moment.
            if (mainActivity.staffs.get(0).notations.get(mainActivity.edit.getNotationFrom()).value <= 2) {
                for (int n = mainActivity.edit.getNotationFrom() + 1; n < mainActivity.staffs.get(0).notationSize; n++) {
                    if (mainActivity.staffs.get(0).notations.get(n).type == 2) {
                        if (mainActivity.staffs.get(0).notations.get(n).value == 4) {
                            isEnding = true;
                            break;
                        }
                    }
                }
                if (isEnding) {
                    if (mainActivity.edit.editEnding.action(x, y)) {
                        return;
                    }
                }
            }

            //Segno
            if (mainActivity.edit.editSegno.action(x, y)) {
                return;
            }

            //Coda
            if (mainActivity.edit.editCoda.action(x, y)) {
                return;
            }

            //Fine
            if (mainActivity.edit.editFine.action(x, y)) {
                return;
            }

            //Da Capo Dal Segno
            if (mainActivity.edit.editDaCapoDalSegno.action(x, y)) {
                // Both branches end here, so the text input is always the last control offered the
                // tap.
                return;
            }
        }

        //Text
        if (mainActivity.edit.editTextInput.action(x, y)) {
            return;
        }
    }

}
