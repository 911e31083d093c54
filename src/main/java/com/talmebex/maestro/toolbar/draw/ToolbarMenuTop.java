/*
 * Draws the top toolbar row, where each slot gets a darker rounded shade, a rounded button face
 * over it, an icon and, unless selected, a keyboard shortcut label. The constructor only allocates
 * empty rectangles, so other code must set their bounds before drawThis paints anything visible.
 * drawThis reads the bounds and the activity's selectedTop index, and it changes no state.
 */
package com.talmebex.maestro.toolbar.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ToolbarMenuTop {

    private MainActivity m;

    /**
     * Button face bounds, one per toolbar slot, painted over the shade at the same index.
     */
    public RectF[] buttonTop;
    public RectF[] buttonTopShade;

    public ToolbarMenuTop(MainActivity context) {

        m = context;

        // Both arrays are sized by the toolbar's slot count, and each entry starts as an empty
        // rectangle.
        buttonTop = new RectF[m.toolbar.TOOLBAR_SIZE];
        buttonTopShade = new RectF[m.toolbar.TOOLBAR_SIZE];

        for (int i = 0; i < m.toolbar.TOOLBAR_SIZE; i++) {
            buttonTop[i] = new RectF();
            buttonTopShade[i] = new RectF();
        }

    }

    public void drawThis(Canvas canvas) {

        // Shades are painted before the faces so the faces sit on top, and the fixed colour per
        // index 0 to 8 means at least nine slots must exist.
        canvas.drawRoundRect(buttonTopShade[0], MScale.s10, MScale.s10, m.mp.FILL_PURPLE_DARK);
        canvas.drawRoundRect(buttonTopShade[1], MScale.s10, MScale.s10, m.mp.FILL_YELLOW_DARK);
        canvas.drawRoundRect(buttonTopShade[2], MScale.s10, MScale.s10, m.mp.FILL_PINK_DARK);
        canvas.drawRoundRect(buttonTopShade[3], MScale.s10, MScale.s10, m.mp.FILL_BLUE_DARK);
        canvas.drawRoundRect(buttonTopShade[4], MScale.s10, MScale.s10, m.mp.FILL_BROWN_DARK);
        canvas.drawRoundRect(buttonTopShade[5], MScale.s10, MScale.s10, m.mp.FILL_RED_DARK);
        canvas.drawRoundRect(buttonTopShade[6], MScale.s10, MScale.s10, m.mp.FILL_GREEN_DARK);
        canvas.drawRoundRect(buttonTopShade[7], MScale.s10, MScale.s10, m.mp.FILL_ORANGE_DARK);
        canvas.drawRoundRect(buttonTopShade[8], MScale.s10, MScale.s10, m.mp.FILL_PURPLE_DARK);

        for (int i = 0; i < m.toolbar.TOOLBAR_SIZE; i++) {

            // The selected slot gets a black face and the selected icon, and no shortcut label.
            if (i == m.selectedTop) {

                canvas.drawRoundRect(buttonTop[i], MScale.s10, MScale.s10, m.mp.FILL_BLACK);
                // The icon is centred horizontally by subtracting half the button width from the
                // face's centre, and its top is aligned with the face's top.
                canvas.drawBitmap(m.mImage.TOOLBAR_SELECTED[i], buttonTop[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, buttonTop[i].top, m.mp.NIGHT_PAINT);

            } else {

                canvas.drawRoundRect(buttonTop[i], MScale.s10, MScale.s10, m.mp.FILL_WHITE);
                canvas.drawBitmap(m.mImage.TOOLBAR[i], buttonTop[i].centerX() - MScale.TOOLBAR_BUTTON_HALF, buttonTop[i].top, m.mp.NIGHT_PAINT);

                // Slot 0 is labelled with a backtick and every other slot with its index, so slot
                // 3 shows "3", drawn 5 scaled units right of the left edge and 15 below the top.
                if (i == 0) {
                    canvas.drawText("`", buttonTop[i].left + MScale.s5, buttonTop[i].top + MScale.s15, m.mp.KEYBOARD_SHORTCUT);
                } else {
                    canvas.drawText(String.valueOf(i), buttonTop[i].left + MScale.s5, buttonTop[i].top + MScale.s15, m.mp.KEYBOARD_SHORTCUT);
                }

            }

        }

    }

}
