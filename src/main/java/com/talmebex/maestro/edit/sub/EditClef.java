/*
 * Draws a clef editor that spans toolbar buttons 9 and 10. It shows the clef image and name for
 * the code stored in the value of the notation at the edit's start index. A tap on either button
 * advances that code through 0, 1, 2, 5, 6, 7 and 8, then wraps back to 0. After each change, both
 * the edit overlay and the score are redrawn.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditClef
{
    private MainActivity mainActivity;
    /**
     * One background rectangle spans from the top-left of button 9 to the bottom-right of button
     * 10. It is built once in the constructor, so edit.button must already be filled in by then.
     * Later changes to the buttons do not move it.
     */
    private RectF bkg;

    public EditClef(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
        bkg = new RectF(mainActivity.edit.button[ 9 ].left, mainActivity.edit.button[ 9 ].top, mainActivity.edit.button[ 10 ].right, mainActivity.edit.button[ 10 ].bottom);
    }

    public void drawThis(Canvas g)
    {
        g.drawRoundRect(bkg, MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);

        g.save();
        // The bitmap is drawn at 30% around button 9's centre. Each clef gets its own vertical
        // offset: G is raised by s70, F is not raised, and C is raised by s20. Codes 3 and 4 draw
        // no image.
        g.scale(0.3f, 0.3f, mainActivity.edit.button[9].centerX(), mainActivity.edit.button[9].centerY());
        switch ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value )
        {
            case 0:
                g.drawBitmap(mainActivity.mImage.CLEF_G, mainActivity.edit.button[9].centerX() - MScale.s40 - MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top - MScale.s70, mainActivity.mp.NIGHT_PAINT);
                break;
            case 1:
                g.drawBitmap(mainActivity.mImage.CLEF_F, mainActivity.edit.button[9].centerX() - MScale.s40 - MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top, mainActivity.mp.NIGHT_PAINT);
                break;
            case 2:
            case 6:
            case 5:
            case 7:
            case 8:
                // Codes 2, 5, 6, 7 and 8 share the C clef image and differ only by the name drawn
                // beside it.
                g.drawBitmap(mainActivity.mImage.CLEF_C, mainActivity.edit.button[9].centerX() - MScale.s40 - MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[9].top - MScale.s20, mainActivity.mp.NIGHT_PAINT);
                break;
        }
        g.restore();

        // The name is drawn s40 left of button 10's centre, using the same s7 baseline offset as
        // the other text buttons.
        switch (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value)
        {
            case 0:
                g.drawText(MText.CLEF_TREBLE, mainActivity.edit.button[10].centerX() - MScale.s40, mainActivity.edit.button[10].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);
                break;
            case 1:
                g.drawText(MText.CLEF_BASS, mainActivity.edit.button[10].centerX() - MScale.s40, mainActivity.edit.button[10].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);
                break;
            case 2:
                g.drawText(MText.CLEF_ALTO, mainActivity.edit.button[10].centerX() - MScale.s40, mainActivity.edit.button[10].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);
                break;
            case 6:
                g.drawText(MText.CLEF_MEZZO_SOPRANO, mainActivity.edit.button[10].centerX() - MScale.s40, mainActivity.edit.button[10].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);
                break;
            case 5:
                g.drawText(MText.CLEF_SOPRANO, mainActivity.edit.button[10].centerX() - MScale.s40, mainActivity.edit.button[10].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);
                break;
            case 7:
                g.drawText(MText.CLEF_TENOR, mainActivity.edit.button[10].centerX() - MScale.s40, mainActivity.edit.button[10].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);
                break;
            case 8:
                g.drawText(MText.CLEF_BARITONE, mainActivity.edit.button[10].centerX() - MScale.s40, mainActivity.edit.button[10].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);
                break;
        }
    }

    public boolean action(int x, int y)
    {
        // A tap anywhere on either half of the editor changes the clef.
        if ( mainActivity.edit.button[ 9 ].contains(x, y) || mainActivity.edit.button[ 10 ].contains(x, y) ) {
            changeClef();
            return true;
        }
        return false;
    }

    private void changeClef()
    {
        mainActivity.touchEffect();

        // Cycle example: 2 becomes 3, which is raised to 5. 8 becomes 9, which wraps to 0. A
        // stored 4 steps to 5 and stays there.
        mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value++;

        if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value == 3 || mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value == 4 ) {
            mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value = 5;
        }

        if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value > 8 ) {
            mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value = 0;
        }

        // Both redraws are needed: the edit overlay shows the new image and name, and the score
        // shows the new clef.
        mainActivity.edit.invalidate();
        mainActivity.invalidateScore();
    }
}
