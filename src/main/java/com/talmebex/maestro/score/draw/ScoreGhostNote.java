/*
 * Draws a ghost note as parentheses around note n of notation k: "(" at the notation's left edge
 * and ")" MScale.s20 inside its right edge, both at the note's pitch y plus MScale.s10, less
 * scrollMove.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreGhostNote {

    private MainActivity m;

    public ScoreGhostNote(MainActivity m) {
        this.m = m;
    }

    public void drawGhostNote(Canvas canvas, int scrollMove, int i, int k, int n) {
        canvas.drawText("(", m.staffs.get(i).notations.get(k).notationR.left, m.dNote.getPitchY(i, k, n) + MScale.s10 - scrollMove, m.mp.TEXT_BLACK_30_CENTER);
        canvas.drawText(")", m.staffs.get(i).notations.get(k).notationR.right - MScale.s20, m.dNote.getPitchY(i, k, n) + MScale.s10 - scrollMove, m.mp.TEXT_BLACK_30_CENTER);
    }

}
