/*
 * Shows and changes the repeat condition of the notation at getNotationFrom in a single rounded
 * panel that covers edit buttons 9 and 10. The left half carries the REPEAT label. The right half
 * shows the current condition, read from that notation's extraSymbol2 string on staff 0 rather
 * than on the staff at getStaffIndex. Any tap inside the panel passes the notation index to
 * dExtra.setRepeatCondition, which picks the new value, and then both the edit panel and the score
 * are redrawn.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditRepeatCondition {
    // Variable
    private MainActivity activity;
    private RectF background;

    // Constructor
    public EditRepeatCondition(MainActivity activity) {
        this.activity = activity;
        // The bounds are built once here from buttons 9 and 10 as a new RectF, so a tap on either
        // half of the panel reaches the same handler.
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
        // Condition
        if (activity.staffs.get(0).notations.get(activity.edit.getNotationFrom()).extraSymbol2.contains("REPEAT_CONDITION")) {
            // Integer division truncates toward zero, so 24 gives type 2 and -13 gives -1.
            // Anything from -11 to 11 gives 0, which matches no case and leaves the right half
            // without an icon.
            int type = activity.dExtra.getRepeatCondition(activity.staffs.get(0).notations.get(activity.edit.getNotationFrom()).extraSymbol2) / 12;
            switch (type) {
                case -3:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_22VB, activity.edit.button[10].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[10].top, activity.mp.NIGHT_PAINT);
                    break;
                case -2:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_15MB, activity.edit.button[10].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[10].top, activity.mp.NIGHT_PAINT);
                    break;
                case -1:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_8VB, activity.edit.button[10].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[10].top, activity.mp.NIGHT_PAINT);
                    break;
                case 1:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_8VA, activity.edit.button[10].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[10].top, activity.mp.NIGHT_PAINT);
                    break;
                case 2:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_15MA, activity.edit.button[10].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[10].top, activity.mp.NIGHT_PAINT);
                    break;
                case 3:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_22VA, activity.edit.button[10].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[10].top, activity.mp.NIGHT_PAINT);
                    break;
            }
        } else {
            // Without a REPEAT_CONDITION marker, the right half shows the NORMAL text instead of
            // an icon.
            canvas.drawText(MText.NORMAL, activity.edit.button[10].centerX(), activity.edit.button[10].centerY() + MScale.s7, activity.mp.TEXT_BLACK_20_CENTER);
        }
    }

    // Action
    public boolean action(int x, int y) {
        if (background.contains(x, y)) {
            setRepeatCondition();
            return true;
        } else {
            return false;
        }
    }

    // Set repeat condition
    private void setRepeatCondition() {
        activity.touchEffect();
        activity.dExtra.setRepeatCondition(activity.edit.getNotationFrom());
        // Both redraws follow the change, so the panel and the score show the new condition.
        activity.edit.invalidate();
        activity.invalidateScore();
    }

}
