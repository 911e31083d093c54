/*
 * Draws one slur button on edit button 9. When that button is tapped, it adds a slur at each
 * notation of the current selection on the selected staff and then redraws the score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

// SLUR //
public class EditSlur
{
    private MainActivity m;
    
    
    public EditSlur(MainActivity mainActivity)
    {
        // Dependencies //
        m = mainActivity;
    }


    // Draw This //
    public void drawThis(Canvas canvas)
    {
        // Background //
        canvas.drawRoundRect(m.edit.button[9], MScale.s10, MScale.s10, m.mp.FILL_WHITE);
        // Buttons //
        canvas.save();
        // Scaling by 0.55 about the button centre shrinks the icon, so the label drawn at centreY
        // + s25 still fits inside the button.
        canvas.scale(0.55f, 0.55f, m.edit.button[9].centerX(), m.edit.button[9].centerY());
        canvas.drawBitmap(m.mImage.TOOLBAR_SLUR, m.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[9].top - MScale.s20, m.mp.NIGHT_PAINT);
        canvas.restore();
        canvas.drawText(MText.SLUR, m.edit.button[9].centerX(), m.edit.button[9].centerY() + MScale.s25, m.mp.TEXT_BLACK_15_CENTER);
    }


    // Actions //
    public boolean action(int x, int y)
    {
        if (m.edit.button[9].contains(x, y))  // SLUR
        {
            addSlur();
            return true;
        }
        else return false;
    }

    private void addSlur()
    {
        m.touchEffect();
        // The loop stops before the end index. A selection of 3 to 6 adds slurs at 3, 4 and 5, and
        // a one-notation selection adds none.
        for (int i = m.edit.getNotationFrom(); i < m.edit.getNotationTo(); i++)
        {
            m.dExtra.addSlur(m.edit.getStaffIndex(), i);
        }
        m.invalidateScore();
    }


} // Class Ends //
