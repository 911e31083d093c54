/*
 * Draws a glissando from notation k to the next type 0 notation on the same staff, rotating the
 * canvas about the start point so the line follows the slope between the two notes.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreGlissando {

    private MainActivity m;

    public ScoreGlissando(MainActivity m) {
        this.m = m;
    }

    public void drawGlissando(Canvas canvas, int scrollMove, int i, int k) {
        int end = k + 1;
        // Notations of other types in between are skipped; if no type 0 notation follows, nothing
        // is drawn.
        while (end < m.staffs.get(i).notationSize && m.staffs.get(i).notations.get(end).type != 0) {
            end++;
        }
        if (end >= m.staffs.get(i).notationSize) {
            return;
        }
        int temp1 = m.dNote.getLowestPitchY(i, k);
        int temp2 = m.dNote.getLowestPitchY(i, end);
        int isUp = (temp1 < temp2) ? 0 : 1;
        int x1 = m.staffs.get(i).notations.get(k).notationR.right - MScale.s10;
        int x2 = m.staffs.get(i).notations.get(end).notationR.left;
        int y1 = m.dNote.getLowestPitchY(i, k);
        int y2 = m.dNote.getHighestPitchY(i, end);
        if (isUp == 0) {
            y1 = m.dNote.getHighestPitchY(i, k);
            y2 = m.dNote.getLowestPitchY(i, end);
        }
        int temp2Y = 0;
        canvas.save();
        if (x2 - x1 > 0) {
            // The slope in degrees: an equal rise and run give 45, so the canvas turns by -45. The
            // angle stays 0 when x2 is not right of x1, which avoids dividing by zero, and restore
            // undoes the rotation for later drawing.
            temp2Y = (int) (Math.atan((double) (y2 - y1) / (x2 - x1)) * 180.0 / Math.PI);
        }
        canvas.rotate(temp2Y - 90, x1, y1 - scrollMove);
        m.mPath.drawGlissando(canvas, x1, y1 - scrollMove, x2, y2 - scrollMove);
        canvas.restore();
    }

}
