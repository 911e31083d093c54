/*
 * Paints the top and bottom toolbar background rectangles in a colour chosen by the shared
 * selectedTop value. With no selection (-1) the top is green and the bottom is gray. Each selected
 * category 0 to 8 fills both rectangles with one colour. The rectangles are public and start
 * empty. ToolbarConcertTitle and ToolbarHint read them to place text and dimming.
 */
package com.talmebex.maestro.toolbar.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.talmebex.maestro.main.MainActivity;

public class ToolbarBackground {

    private MainActivity mainActivity;
    /**
     * Both rectangles start as empty Rects and paint nothing until their bounds are set from
     * outside this class.
     */
    public Rect backgroundTop;
    public Rect backgroundBottom;

    public ToolbarBackground(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        backgroundTop = new Rect();
        backgroundBottom = new Rect();
    }

    public void drawThis(Canvas canvas) {

        // A value outside -1 to 8 matches no case, so nothing is painted. Categories 0 and 8 share
        // purple, and category 6's green matches the unselected top bar, so colour alone does not
        // identify every selection.
        switch (mainActivity.selectedTop) {
            case -1:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_GREEN);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_GRAY);
                break;

            case 0:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_PURPLE);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_PURPLE);
                break;
            case 1:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_YELLOW);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_YELLOW);
                break;
            case 2:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_PINK);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_PINK);
                break;
            case 3:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_BLUE);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_BLUE);
                break;
            case 4:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_BROWN);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_BROWN);
                break;
            case 5:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_RED);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_RED);
                break;
            case 6:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_GREEN);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_GREEN);
                break;
            case 7:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_ORANGE);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_ORANGE);
                break;
            case 8:
                canvas.drawRect(backgroundTop, mainActivity.mp.FILL_PURPLE);
                canvas.drawRect(backgroundBottom, mainActivity.mp.FILL_PURPLE);
                break;
        }
    }
}
