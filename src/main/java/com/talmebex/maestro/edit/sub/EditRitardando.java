/*
 * Offers rit. and accel. buttons in edit slots 22 and 23 and applies the chosen marking to every
 * notation in the selected range. action returns true only for a tap inside one of the two
 * buttons.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class EditRitardando {
    // Variable
    private MainActivity activity;

    // Constructor
    public EditRitardando(MainActivity activity) {
        this.activity = activity;
    }

    // Draw this
    public void drawThis(Canvas canvas) {
        // Ritardando
        canvas.drawRoundRect(activity.edit.button[22], MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
        canvas.drawText("rit.", activity.edit.button[22].centerX(), activity.edit.button[22].centerY() + MScale.s7, activity.mp.SYMBOL_TOOLBAR);
        // Accelerando
        canvas.drawRoundRect(activity.edit.button[23], MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
        canvas.drawText("accel.", activity.edit.button[23].centerX(), activity.edit.button[23].centerY() + MScale.s7, activity.mp.SYMBOL_TOOLBAR);
    }

    // Action
    public boolean action(int x, int y) {
        if (activity.edit.button[22].contains(x, y)) {
            addRitardando();
            return true;
        }
        if (activity.edit.button[23].contains(x, y)) {
            addAccelerando();
            return true;
        }
        return false;
    }

    // Add ritardando
    private void addRitardando() {
        activity.touchEffect();
        // The loop includes getNotationTo, so a selection from 3 to 5 calls addRitardando for 3, 4
        // and 5. If the end comes before the start, nothing is added, but the touch effect and
        // score redraw still run.
        for (int i=activity.edit.getNotationFrom(); i<=activity.edit.getNotationTo(); i++) {
            activity.dExtra.addRitardando(i);
        }
        activity.invalidateScore();
    }

    // Add accelerando
    private void addAccelerando() {
        activity.touchEffect();
        // Uses the same inclusive range as the ritardando loop, calling addAccelerando instead.
        for (int i=activity.edit.getNotationFrom(); i<=activity.edit.getNotationTo(); i++) {
            activity.dExtra.addAccelerando(i);
        }
        activity.invalidateScore();
    }

}
