/*
 * Draws the entered concert's title in white bold text, centred on the top toolbar background.
 */
package com.talmebex.maestro.toolbar.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ToolbarConcertTitle {

    private MainActivity mainActivity;

    public ToolbarConcertTitle(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas canvas) {
        String title = mainActivity.dConcert.getConcertTitle(mainActivity.dConcert.concertEntered);
        // The +s15 moves the baseline below the rectangle's centre, because drawText places text
        // by its baseline rather than its middle.
        canvas.drawText(title, mainActivity.toolbar.toolbarBackground.backgroundTop.centerX(), mainActivity.toolbar.toolbarBackground.backgroundTop.centerY() + MScale.s15, mainActivity.mp.TEXT_WHITE_40_BOLD_CENTER);
    }
}
