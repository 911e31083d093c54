/*
 * Paints the edit panel for a clef selection and routes taps on it. It shows the four shared edit
 * controls, an optional clef control and the text input, and action tries them in the same order,
 * stopping at the first control that handles the tap.
 */
package com.talmebex.maestro.edit.view;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;

public class EditViewClef {

    private MainActivity mainActivity;

    public EditViewClef(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas c) {
        c.drawColor(mainActivity.mp.COLOR_GREEN_LIGHT);

        //copy, paste, select next, clear/remove
        mainActivity.edit.editCopy.drawThis(c);
        mainActivity.edit.editPaste.drawThis(c);
        mainActivity.edit.editSelectNext.drawThis(c);
        mainActivity.edit.editClearRemove.drawThis(c);

        // The clef control is hidden when the selected staff's clef is 3, 4 or 9.
        if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
            mainActivity.edit.editClef.drawThis(c);
        }

        //Text
        mainActivity.edit.editTextInput.drawThis(c);
    }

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

        // This must mirror the drawThis test so that a hidden clef control never receives a tap.
        if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 3 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 4 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef != 9) {
            if (mainActivity.edit.editClef.action(x, y)) {
                return;
            }
        }

        //Text
        if (mainActivity.edit.editTextInput.action(x, y)) {
            return;
        }
    }

}
