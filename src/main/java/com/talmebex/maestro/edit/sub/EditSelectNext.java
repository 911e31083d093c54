/*
 * Draws four selection controls across edit buttons 2 to 6 and, on a tap, widens the current edit
 * selection on one staff. The left pair moves the selection start back by one notation or by a
 * bar, and the right pair moves the selection end forward the same way. Each move reads and writes
 * the start and end indices held by m.edit. When the two ends sit on different rows it scrolls the
 * score, then it refreshes the edit view, the overlay highlight and both canvases.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

// SELECT OTHERS //
public class EditSelectNext
{
    private MainActivity m;
    /**
     * One rounded rectangle from the top-left of button 2 to the bottom-right of button 6, so the
     * whole control group shares one white backing.
     */
    private RectF background;


    /**
     * Reads m.edit.button, so m.edit and its button rectangles must exist before this object is
     * built, and the background is fixed at that moment.
     */
    public EditSelectNext(MainActivity mainActivity)
    {
        // Dependencies //
        m = mainActivity;

        // Initialization //
        background = new RectF(m.edit.button[2].left, m.edit.button[2].top, m.edit.button[6].right, m.edit.button[6].bottom);
    }


    // Draw This //
    public void drawThis(Canvas canvas)
    {
        // Background //
        canvas.drawRoundRect(background, MScale.s10, MScale.s10, m.mp.FILL_WHITE);
        // Buttons //
        canvas.save();
        // Rotating 180 degrees about the button centre turns the icons around, so buttons 2 and 3
        // show flipped copies of the bitmaps drawn unrotated on buttons 6 and 5; save and restore
        // keep each rotation from affecting later draws.
        canvas.rotate(180, m.edit.button[2].centerX(), m.edit.button[2].centerY());
        canvas.drawBitmap(m.mImage.TOOLBAR_PLAY_FROM, m.edit.button[2].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[2].top, m.mp.NIGHT_PAINT);
        canvas.restore();
        canvas.save();
        canvas.rotate(180, m.edit.button[3].centerX(), m.edit.button[3].centerY());
        canvas.drawBitmap(m.mImage.TOOLBAR_PLAY, m.edit.button[3].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[3].top, m.mp.NIGHT_PAINT);
        canvas.restore();

        canvas.drawText(MText.SELECT, m.edit.button[4].centerX(), m.edit.button[4].centerY() + MScale.s7, m.mp.TEXT_BLACK_20_CENTER);

        canvas.drawBitmap(m.mImage.TOOLBAR_PLAY, m.edit.button[5].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[5].top, m.mp.NIGHT_PAINT);
        canvas.drawBitmap(m.mImage.TOOLBAR_PLAY_FROM, m.edit.button[6].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[6].top, m.mp.NIGHT_PAINT);
    }


    // Actions //
    public boolean action(int x, int y)
    {
        // Hit tests run in the order 2, 3, 5, 6. Button 4 only carries the label, so a tap there
        // returns false.
        if (m.edit.button[2].contains(x, y))  // LEFT BAR
        {
            selectLeftBar();
            return true;
        }
        else if (m.edit.button[3].contains(x, y))  // LEFT
        {
            selectLeft();
            return true;
        }
        else if (m.edit.button[5].contains(x, y))  // RIGHT
        {
            selectRight();
            return true;
        }
        else if (m.edit.button[6].contains(x, y))  // RIGHT BAR
        {
            selectRightBar();
            return true;
        }
        else return false;
    }

    /**
     * Moves the selection start to a bar boundary. At start 0 nothing moves, but the scroll and
     * refresh still run.
     */
    private void selectLeftBar()
    {
        m.touchEffect();

        int index;

        // Move To Previous Measure //
        if (m.edit.getNotationFrom() > 0)
        {
            // The bar lookup starts one notation before the current start. With start 9 it runs
            // from 8. If notation 8 has type 2 the start becomes 8. Otherwise it becomes one past
            // the returned index, so a return of 4 gives 5, and a return of 0 gives 0.
            index = m.dNotation.getPreviousBarIndex(m.edit.getStaffIndex(), m.edit.getNotationFrom()-1);
            if (index == 0) m.edit.setNotationFrom(index);
            else if (m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()-1).type == 2) m.edit.setNotationFrom(m.edit.getNotationFrom() - 1);
            else m.edit.setNotationFrom(index + 1);
        }

        // Scroll To Position //
        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notationR.top != m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationTo()).notationR.top)
        {
            // Scrolls only when the start and end rows differ. The start's top is offset by DH / 2
            // plus s200, and that difference is multiplied by zoomScale before the int cast.
            m.score.scrollTo(0, (int) ((m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notationR.top - MainActivity.DH / 2 - MScale.s200) * m.score.zoomScale));
        }

        // Update //
        m.edit.setView();
        m.overlay.setHighlight(m.edit.getStaffIndex(), m.edit.getNotationFrom(), m.edit.getNotationTo(), -1);
        m.invalidateScore();
        m.invalidateOverlay();
    }

    /**
     * Moves the start back one notation, clamped at 0. The end never changes here, so the
     * selection only grows.
     */
    private void selectLeft()
    {
        m.touchEffect();

        // Move Selection Start Left //
        if (m.edit.getNotationFrom() > 0) m.edit.setNotationFrom(m.edit.getNotationFrom() - 1);

        // Scroll To Position //
        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notationR.top != m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationTo()).notationR.top)
        {
            m.score.scrollTo(0, (int) ((m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notationR.top - MainActivity.DH / 2 - MScale.s200) * m.score.zoomScale));
        }

        // Update //
        m.edit.setView();
        m.overlay.setHighlight(m.edit.getStaffIndex(), m.edit.getNotationFrom(), m.edit.getNotationTo(), -1);
        m.invalidateScore();
        m.invalidateOverlay();
    }

    /**
     * Moves the end forward one notation, clamped at notationSize - 1, the last index of the
     * staff.
     */
    private void selectRight()
    {
        m.touchEffect();

        // Move Selection End Right //
        if (m.edit.getNotationTo()  < m.staffs.get(m.edit.getStaffIndex()).notationSize - 1) m.edit.setNotationTo(m.edit.getNotationTo() + 1);

        // Scroll To Position //
        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notationR.top != m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationTo()).notationR.top)
        {
            // Unlike the left-hand moves, this scrolls to the end notation's row.
            m.score.scrollTo(0, (int) ((m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationTo()).notationR.top - MainActivity.DH / 2 - MScale.s200) * m.score.zoomScale));
        }

        // Update //
        m.edit.setView();
        m.overlay.setHighlight(m.edit.getStaffIndex(), m.edit.getNotationFrom(), m.edit.getNotationTo(), -1);
        m.invalidateScore();
        m.invalidateOverlay();
    }

    /**
     * Does for the end index what selectLeftBar does for the start, clamped at the staff's last
     * notation.
     */
    private void selectRightBar()
    {
        m.touchEffect();

        int index;

        // Move To Next Measure //
        if (m.edit.getNotationTo() < m.staffs.get(m.edit.getStaffIndex()).notationSize - 1)
        {
            // With end 9 on a staff of 30 notations, the lookup starts at 10. A type 2 notation at
            // 10 sets the end to 10. A return of 29, the last index, sets it to 29, and a return
            // of 15 sets it to 14.
            index = m.dNotation.getNextBarIndex(m.edit.getStaffIndex(), m.edit.getNotationTo() + 1);

            if (index == m.staffs.get(m.edit.getStaffIndex()).notationSize - 1) m.edit.setNotationTo(index);
            else if (m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationTo() + 1).type == 2) m.edit.setNotationTo(m.edit.getNotationTo() + 1);
            else m.edit.setNotationTo(index - 1);
        }

        // Scroll To Position //
        if (m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notationR.top != m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationTo()).notationR.top)
        {
            m.score.scrollTo(0, (int) ((m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationTo()).notationR.top - MainActivity.DH / 2 - MScale.s200) * m.score.zoomScale));
        }

        // Update //
        m.edit.setView();
        m.overlay.setHighlight(m.edit.getStaffIndex(), m.edit.getNotationFrom(), m.edit.getNotationTo(), -1);
        m.invalidateScore();
        m.invalidateOverlay();
    }


} // Class Ends //
