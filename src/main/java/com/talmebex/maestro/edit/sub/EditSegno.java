/*
 * Draws a rounded panel over edit buttons 18 and 19 with a half-size segno icon and the SEGNO
 * label. A tap in either button moves the segno to the notation at getNotationFrom on staff 0. All
 * of the work happens on staff 0, whichever staff is selected.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditSegno {
    // Variable
    private MainActivity activity;
    private RectF background;

    // Constructor
    public EditSegno(MainActivity activity) {
        this.activity = activity;
        // Set background
        background = new RectF(this.activity.edit.button[18].left, this.activity.edit.button[18].top, this.activity.edit.button[19].right, this.activity.edit.button[19].bottom);
    }

    // Draw this
    public void drawThis(Canvas canvas) {
        canvas.drawRoundRect(background, MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
        // Draw segno
        canvas.save();
        // Scaling by 0.5 about button 18's centre shrinks the bitmap toward that centre. save and
        // restore keep the scale from affecting the label drawn next.
        canvas.scale(0.5f, 0.5f, activity.edit.button[18].centerX(), activity.edit.button[18].centerY());
        canvas.drawBitmap(activity.mImage.SEGNO, activity.edit.button[18].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[18].top - MScale.s10, activity.mp.NIGHT_PAINT);
        canvas.restore();
        canvas.drawText(MText.SEGNO, activity.edit.button[19].centerX() - MScale.s30, activity.edit.button[19].centerY() + MScale.s7, activity.mp.TEXT_BLACK_20_CENTER);
    }

    // Action
    public boolean action(int x, int y) {
        if (activity.edit.button[18].contains(x, y) || activity.edit.button[19].contains(x, y)) {
            addSegno();
            return true;
        } else {
            return false;
        }
    }

    // Add segno, removing any existing one first
    private void addSegno() {
        activity.touchEffect();
        // Every notation of staff 0 with type 2 and articulation 302 is passed to
        // removeArticulation before 302 is added at the selected index.
        for (int i=0; i<activity.staffs.get(0).notations.size(); i++) {
            if (activity.staffs.get(0).notations.get(i).type == 2 && activity.staffs.get(0).notations.get(i).articulation == 302) {
                activity.dExtra.removeArticulation(0, i);
            }
        }
        activity.dExtra.addArticulation(0, activity.edit.getNotationFrom(), 302);
        activity.invalidateScore();
    }

}
