/*
 * Holds up to two lines of hint text. When the first line is non-empty, it dims both toolbar
 * backgrounds and draws the text in a white, black-bordered box near the top centre. setHint
 * changes the text, and an empty first line hides the whole hint.
 */
package com.talmebex.maestro.toolbar.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ToolbarHint {

    private MainActivity mainActivity;
    public Rect hintRect;
    public String hint1, hint2;

    public ToolbarHint(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // The box spans s180 on each side of the horizontal screen centre and runs from s20 to
        // s170 down.
        hintRect = new Rect(MainActivity.DW / 2 - MScale.s180, MScale.s20, MainActivity.DW / 2 + MScale.s180, MScale.s170);
        // Starting with empty strings means nothing is drawn until setHint is called, and the
        // fields are never null at first draw.
        setHint("", "");
    }

    public void drawThis(Canvas canvas) {
        if (!hint1.equals("")) {
            canvas.drawRect(mainActivity.toolbar.toolbarBackground.backgroundTop, mainActivity.mp.FILL_WHITE_ALPHA);
            canvas.drawRect(mainActivity.toolbar.toolbarBackground.backgroundBottom, mainActivity.mp.FILL_WHITE_ALPHA);
            canvas.drawRect(hintRect, mainActivity.mp.FILL_WHITE);
            canvas.drawRect(hintRect, mainActivity.mp.STROKE_BLACK_6);
            // One line is drawn at centre +s15. Two lines are drawn at -s10 and +s40, which is s50
            // apart.
            if (hint2.equals("")) {
                canvas.drawText(hint1, hintRect.centerX(), hintRect.centerY() + MScale.s15, mainActivity.mp.TEXT_BLACK_40_BOLD_CENTER);
            } else {
                canvas.drawText(hint1, hintRect.centerX(), hintRect.centerY() - MScale.s10, mainActivity.mp.TEXT_BLACK_40_BOLD_CENTER);
                canvas.drawText(hint2, hintRect.centerX(), hintRect.centerY() + MScale.s40, mainActivity.mp.TEXT_BLACK_40_BOLD_CENTER);
            }
        }
    }

    /**
     * h1 must not be null, since drawThis calls equals on it. h2 must also be non-null whenever h1
     * is non-empty.
     */
    public void setHint(String h1, String h2) {
        hint1 = h1;
        hint2 = h2;
    }
}
