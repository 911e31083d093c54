/*
 * Draws the Clear and Remove buttons and routes taps on them. Clear looks for any extra on the
 * selected notations. If it finds one, it switches the edit to its clear view; if not, it shows a
 * toast. Remove either deletes the chosen note from a single selected chord or deletes every
 * selected notation. It then recomputes coordinates and measures, hides the edit overlay and
 * redraws the score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditClearRemove
{
    private MainActivity mainActivity;

    public EditClearRemove(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas g)
    {
        g.drawRoundRect(mainActivity.edit.button[7], MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);
        // The baseline is set s7 below the centre to bring the text near the vertical middle of
        // the button. Remove uses a red paint.
        g.drawText(MText.CLEAR, mainActivity.edit.button[7].centerX(), mainActivity.edit.button[7].centerY() + MScale.s7, mainActivity.mp.TEXT_BLACK_20_CENTER);

        g.drawRoundRect(mainActivity.edit.button[8], MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);
        g.drawText(MText.REMOVE, mainActivity.edit.button[8].centerX(), mainActivity.edit.button[8].centerY() + MScale.s7, mainActivity.mp.TEXT_RED_20_CENTER);
    }

    public boolean action(int x, int y)
    {
        // Clear is tested before Remove, so a point inside both rectangles counts as Clear.
        if ( mainActivity.edit.button[ 7 ].contains(x, y) ) {
            clear();
            return true;
        }
        else if ( mainActivity.edit.button[ 8 ].contains(x, y) ) {
            remove();
            return true;
        }

        return false;
    }

    private void clear()
    {
        mainActivity.touchEffect();

        // hasExtra becomes true when at least one extra exists in the inclusive range from..to;
        // only then is there anything for the clear view to do.
        boolean hasExtra = false;

        // The scan stops at the first notation that has an extra, because one is enough to open
        // the clear view.
        for (int i = mainActivity.edit.getNotationFrom(); i <= mainActivity.edit.getNotationTo(); i++)
        {
            if ( mainActivity.dExtra.isExtraExist(mainActivity.edit.getStaffIndex(), i) )
            {
                hasExtra = true;
                break;
            }
        }

        if ( hasExtra ) {
            mainActivity.edit.setClearView();
        }
        else mainActivity.showToast(MText.NOTHING_TO_CLEAR);
    }

    private void remove()
    {
        mainActivity.touchEffect();

        // A start index at or past the end of the staff makes the method return at once. The
        // overlay stays open and nothing is redrawn.
        if ( mainActivity.edit.getNotationFrom() >= mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notationSize ) {
            return;
        }

        // If it is chord
        if ( mainActivity.edit.getNotationFrom() == mainActivity.edit.getNotationTo() && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).type == 0 && mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.size() > 1 )
        {
            // Delete a note
            mainActivity.dNote.removeNote(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom(), mainActivity.edit.getNoteIndex());

            // if there is only one note in chord set as note value
            if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.size() == 1 ) {
                // Once only one note is left, the notation's value takes that note's length. For
                // example, a two-note chord loses a note, and the notation's value becomes the
                // remaining note's length.
                mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).value = mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.get(0).length;
            }

            // Update extra (tie, arpeggio and beam)
            mainActivity.dExtra.removeTie(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom(), true);

            // An arpeggio is dropped only when at most one note remains, because a single note
            // cannot be arpeggiated.
            if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).notes.size() <= 1 ) {
                mainActivity.dExtra.removeArpeggio(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom());
            }

            mainActivity.dExtra.removeBeam(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom(), true);
            // layerSingle is reset after the chord changes shape.
            mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).layerSingle = 0;
        }
        else
        {
            // Delete extras first
            mainActivity.dExtra.removeBeam(mainActivity.edit.getStaffIndex(), mainActivity.edit.getNotationFrom(), true);

            // Delete notations // BACKWORD!
            for (int i = mainActivity.edit.getNotationTo(); i >= mainActivity.edit.getNotationFrom(); i--)
            {
                // Deletes from the highest index down, so each removal leaves lower indices
                // unchanged. For example, from 2 and to 4 removes 4, then 3, then 2. Going upward
                // would shift later notations down and skip them.
                mainActivity.dNotation.removeNotation(mainActivity.edit.getStaffIndex(), i);
            }
        }

        // Coordinates are recomputed before measures and before the redraw, because indices and
        // layout changed in both branches.
        mainActivity.updateCoordinate();
        mainActivity.dMeasure.updateMeasure(-1);
        mainActivity.edit.hideEdit();
        mainActivity.invalidateScore();
    }
}
