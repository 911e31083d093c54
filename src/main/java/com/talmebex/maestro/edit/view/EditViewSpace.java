/*
 * Paints the edit panel for an empty-space selection and routes taps on it. It shows the music
 * title over button 13 along with the paste and select-next controls, and shows clear/remove only
 * when the spacing setting is 2. Unlike the other panels, it has no copy control and no text
 * input.
 */
package com.talmebex.maestro.edit.view;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class EditViewSpace {

    private MainActivity mainActivity;

    public EditViewSpace(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas c) {
        c.drawColor(mainActivity.mp.COLOR_PINK_LIGHT);

        // The title is centered on button 13. Its y position is the button's centerY plus
        // MScale.s15, which moves the text baseline downward.
        c.drawText(mainActivity.dMusic.titleDraw, mainActivity.edit.button[13].centerX(), mainActivity.edit.button[13].centerY() + MScale.s15, mainActivity.mp.TEXT_WHITE_40_BOLD_CENTER);
        mainActivity.edit.editPaste.drawThis(c);
        mainActivity.edit.editSelectNext.drawThis(c);

        if (mainActivity.dSetting.spacing == 2) {
            mainActivity.edit.editClearRemove.drawThis(c);
        }
    }

    public void action(int x, int y) {
        // Paste is tried first, then select next, then clear/remove; the first control that
        // returns true ends the tap.
        if (mainActivity.edit.editPaste.action(x, y)) {
            return;
        }
        if (mainActivity.edit.editSelectNext.action(x, y)) {
            return;
        }
        if (mainActivity.edit.editClearRemove.action(x, y)) {
            return;
        }
    }

}
