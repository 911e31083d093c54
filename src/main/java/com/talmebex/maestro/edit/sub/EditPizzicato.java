/*
 * Draws a pair of rounded buttons labelled pizz. and arco in edit button slots 15 and 16, and
 * turns a tap on either one into a flag change on the selected notation. action reports whether it
 * consumed the tap, so a caller can try other handlers when it returns false. Both setters write
 * the notation at getNotationFrom in the staff at getStaffIndex, set isPizzicato and isArco to
 * opposite values, and then ask the activity to redraw the score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class EditPizzicato {
    // Variable
    private MainActivity activity;

    // Constructor
    public EditPizzicato(MainActivity activity) {
        this.activity = activity;
    }

    // Draw this
    public void drawThis(Canvas canvas) {
        // Pizz.
        canvas.drawRoundRect(activity.edit.button[15], MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
        canvas.drawText("pizz.", activity.edit.button[15].centerX(), activity.edit.button[15].centerY() + MScale.s7, activity.mp.SYMBOL_TOOLBAR);
        // Arco
        canvas.drawRoundRect(activity.edit.button[16], MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
        canvas.drawText("arco", activity.edit.button[16].centerX(), activity.edit.button[16].centerY() + MScale.s7, activity.mp.SYMBOL_TOOLBAR);
    }

    // Action
    public boolean action(int x, int y) {
        // Pizzicato
        if (activity.edit.button[15].contains(x, y)) {
            addPizzicato();
            return true;
        }
        // Arco
        if (activity.edit.button[16].contains(x, y)) {
            addArco();
            return true;
        }
        return false;
    }

    // Add pizzicato
    private void addPizzicato() {
        activity.touchEffect();
        // Only the first selected notation changes, even when a range is selected. Clearing isArco
        // on the next line keeps the two markings mutually exclusive.
        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).isPizzicato = true;
        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).isArco = false;
        activity.invalidateScore();
    }

    // Add arco
    private void addArco() {
        activity.touchEffect();
        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).isPizzicato = false;
        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).isArco = true;
        activity.invalidateScore();
    }

}
