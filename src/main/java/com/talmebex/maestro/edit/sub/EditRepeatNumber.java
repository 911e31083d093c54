/*
 * Shows and changes the repeat count of the notation at getNotationFrom in one rounded panel over
 * edit buttons 9 and 10, using the same layout as the repeat-condition panel. The count is read
 * from that notation's extraSymbol2 on staff 0. A tap anywhere in the panel lets
 * dExtra.setRepeatNumber choose the new count, and then the panel and the score are redrawn.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditRepeatNumber {
    // Variable
    private MainActivity activity;
    private RectF background;

    // Constructor
    public EditRepeatNumber(MainActivity activity) {
        this.activity = activity;
        // Bounds are copied once from buttons 9 and 10, so a tap on either half of the panel hits
        // the same handler.
        background = new RectF(this.activity.edit.button[9].left, this.activity.edit.button[9].top, this.activity.edit.button[10].right, this.activity.edit.button[10].bottom);
    }

    // Draw this
    public void drawThis(Canvas canvas) {
        canvas.drawRoundRect(background, MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
        // Repeat text
        if (!activity.isSmallText) {
            canvas.drawText(MText.REPEAT, activity.edit.button[9].centerX(), activity.edit.button[9].centerY() + MScale.s7, activity.mp.TEXT_BLACK_20_CENTER);
        } else {
            canvas.drawText(MText.REPEAT, activity.edit.button[9].centerX() + MScale.s20, activity.edit.button[9].centerY() + MScale.s7, activity.mp.TEXT_BLACK_20_CENTER);
        }
        // The count is only read when the REPEAT_COUNTER marker is present; otherwise the panel
        // shows ONCE. For a returned count of 3, the label reads "x 3".
        if (activity.staffs.get(0).notations.get(activity.edit.getNotationFrom()).extraSymbol2.contains("REPEAT_COUNTER")) {
            canvas.drawText("x "+activity.dExtra.getRepeatNumber(activity.staffs.get(0).notations.get(activity.edit.getNotationFrom()).extraSymbol2),
                    activity.edit.button[10].centerX(), activity.edit.button[10].centerY() + MScale.s7, activity.mp.TEXT_BLACK_20_CENTER);
        } else {
            canvas.drawText(MText.ONCE, activity.edit.button[10].centerX(), activity.edit.button[10].centerY() + MScale.s7, activity.mp.TEXT_BLACK_20_CENTER);
        }
    }

    // Action
    public boolean action(int x, int y) {
        if (background.contains(x, y)) {
            setRepeatNumber();
            return true;
        } else {
            return false;
        }
    }

    // Set repeat number
    private void setRepeatNumber() {
        activity.touchEffect();
        activity.dExtra.setRepeatNumber(activity.edit.getNotationFrom());
        activity.edit.invalidate();
        activity.invalidateScore();
    }
    
}
