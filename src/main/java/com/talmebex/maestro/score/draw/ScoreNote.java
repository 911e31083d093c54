/*
 * Draws note heads and ledger lines, and decides for each notation whether it gets its own tail or
 * joins a beamed group. drawTailBeam keeps the open group in beamFrom and beamTo across calls, so
 * it has to be called for each notation of a staff in rising k order. When both ends are known,
 * scoreNoteBeam draws the group and both fields go back to -1.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreNote {

    private MainActivity m;

    /**
     * Index of the first notation in the open beam group, or -1 when no group is open.
     */
    private int beamFrom = -1;
    /**
     * Index of the last notation in the group, or -1 until its end is found.
     */
    private int beamTo = -1;

    public ScoreNote(MainActivity m) {
        this.m = m;
    }

    public void drawLedger(Canvas canvas, int scrollMove, int i, int cx, int higherPitch, int lowerPitch, boolean showLeft) {
        m.dStaff.setStaffLineColor(i);
        // Ledger lines go below line[4] at every even step from 2 to higherPitch - 4; for example,
        // higherPitch 8 gives lines at PITCH_GAP * 2 and * 4. Pitches up to 5 need none, and a
        // lowerPitch below -5 works the same way above line[0].
        if (higherPitch > 5) {
            for (int k = 2; k <= higherPitch - 4; k++) {
                if ((k % 2) == 0) {
                    // With showLeft, the line ends LEDGER_RIGHT past the stem x instead of
                    // LEDGER_LEFT.
                    if(showLeft) {
                        canvas.drawLine(cx - MScale.LEDGER_LEFT, m.staffs.get(i).line[4] + MScale.PITCH_GAP * k - scrollMove,
                                cx + MScale.NOTE_STEM_UP_X + MScale.LEDGER_RIGHT, m.staffs.get(i).line[4] + MScale.PITCH_GAP * k - scrollMove, m.mp.STAFF_LINE);
                    }
                    else {
                        canvas.drawLine(cx - MScale.LEDGER_LEFT, m.staffs.get(i).line[4] + MScale.PITCH_GAP * k - scrollMove,
                                cx + MScale.NOTE_STEM_UP_X + MScale.LEDGER_LEFT, m.staffs.get(i).line[4] + MScale.PITCH_GAP * k - scrollMove, m.mp.STAFF_LINE);
                    }
                }
            }
        }
        if (lowerPitch < -5) {
            for (int k = 2; k <= -lowerPitch - 4; k++) {
                if ((k % 2) == 0) {
                    if(showLeft) {
                        canvas.drawLine(cx - MScale.LEDGER_LEFT, m.staffs.get(i).line[0] - MScale.PITCH_GAP * k - scrollMove,
                                cx + MScale.NOTE_STEM_UP_X + MScale.LEDGER_RIGHT, m.staffs.get(i).line[0] - MScale.PITCH_GAP * k - scrollMove, m.mp.STAFF_LINE);
                    }
                    else {
                        canvas.drawLine(cx - MScale.LEDGER_LEFT, m.staffs.get(i).line[0] - MScale.PITCH_GAP * k - scrollMove,
                                cx + MScale.NOTE_STEM_UP_X + MScale.LEDGER_LEFT, m.staffs.get(i).line[0] - MScale.PITCH_GAP * k - scrollMove, m.mp.STAFF_LINE);
                    }
                }
            }
        }
    }

    public void drawNoteHead(Canvas canvas, int scrollMove, int tempX, int tempY, int absoluteValue, boolean isUp) {
        // A stem-down head moves right by NOTE_STEM_UP_X; absoluteValue 0 draws a whole head, 1 a
        // white head, and any other value a black head.
        if (!isUp) {
            tempX += MScale.NOTE_STEM_UP_X;
        }
        if (absoluteValue == 0) {
            m.mPath.drawNoteHeadWhole(canvas, tempX, tempY - scrollMove);
        }
        else if (absoluteValue == 1) {
            m.mPath.drawNoteHeadWhite(canvas, tempX, tempY - scrollMove);
        }
        else {
            m.mPath.drawNoteHeadBlack(canvas, tempX, tempY - scrollMove);
        }
    }

    public void drawTailBeam(Canvas canvas, int scrollMove, int i, int k) {
        if (beamFrom == -1) {
            if (m.staffs.get(i).notations.get(k).type == 0) {
                if (m.dExtra.isBeam(i, k)) {
                    beamFrom = k;
                } else {
                    m.score.scoreNoteTail.drawTail(canvas, scrollMove, i, k);
                }
            }
        } else {
            if (m.staffs.get(i).notations.get(k).type == 0) {
                // A type 0 notation that is not beamed closes the group and is part of it; for
                // example, beamFrom 3, beamed 4 and unbeamed 5 give one beam from 3 to 5.
                if (!m.dExtra.isBeam(i, k)) {
                    beamTo = k;
                }
            }
            // At the staff's last notation, an unclosed group ends at the last type 0 notation
            // from beamFrom on, found by walking back. beamFrom itself is type 0, so the walk
            // stops there at the latest.
            if (m.dNotation.isLastNotation(i, k)) {
                if (beamTo == -1) {
                    while (k >= beamFrom && m.staffs.get(i).notations.get(k).type != 0) {
                        k--;
                    }
                    beamTo = k;
                }
            }
        }
        if (beamFrom != -1 && beamTo != -1) {
            m.score.scoreNoteBeam.drawBeam(canvas, scrollMove, i, beamFrom, beamTo);
            beamFrom = -1;
            beamTo = -1;
        }
    }

}
