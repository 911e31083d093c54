/*
 * Paints the edit panel for a rest selection and routes taps on it. The four shared controls, the
 * rest control and the text input are always drawn. action offers a tap to each in that same order
 * and returns as soon as one reports that it handled it.
 */
package com.talmebex.maestro.edit.view;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;

public class EditViewRest {

    private MainActivity mainActivity;

    public EditViewRest(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas c) {
        // Background fill comes first, so the controls painted after it stay visible.
        c.drawColor(mainActivity.mp.COLOR_BROWN_LIGHT);

        //copy, paste, select next, clear/remove
        mainActivity.edit.editCopy.drawThis(c);
        mainActivity.edit.editPaste.drawThis(c);
        mainActivity.edit.editSelectNext.drawThis(c);
        mainActivity.edit.editClearRemove.drawThis(c);

        //Rest
        mainActivity.edit.editRest.drawThis(c);

        //Text
        mainActivity.edit.editTextInput.drawThis(c);
    }

    /**
     * Earlier controls win: once one returns true, the rest are never asked about this tap.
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

        //Rest
        if (mainActivity.edit.editRest.action(x, y)) {
            return;
        }

        //Text
        if (mainActivity.edit.editTextInput.action(x, y)) {
            return;
        }
    }

}
