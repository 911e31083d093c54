/*
 * Paints the edit panel for a key selection and routes taps on it. The four shared controls, the
 * key control and the text input are drawn unconditionally, and action offers a tap to each in the
 * same order until one returns true.
 */
package com.talmebex.maestro.edit.view;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;

public class EditViewKey {

    private MainActivity mainActivity;

    public EditViewKey(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas c) {
        c.drawColor(mainActivity.mp.COLOR_YELLOW_LIGHT);

        //copy, paste, select next, clear/remove
        mainActivity.edit.editCopy.drawThis(c);
        mainActivity.edit.editPaste.drawThis(c);
        mainActivity.edit.editSelectNext.drawThis(c);
        mainActivity.edit.editClearRemove.drawThis(c);
        mainActivity.edit.editKey.drawThis(c);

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
        // The key control has no condition here, matching drawThis.
        if (mainActivity.edit.editKey.action(x, y)) {
            return;
        }

        //Text
        if (mainActivity.edit.editTextInput.action(x, y)) {
            return;
        }
    }

}
