/*
 * Draws the grace notes of a notation at half size. The canvas is scaled by 0.5, so each x and y
 * is worked out at full size and then doubled; heads, tails, accidentals and the slash go through
 * the scaled canvas, while ledger lines are drawn after restore with x halved back. The count,
 * pitches and accidentals come from m.dExtra, and several grace notes with a value above 2 are
 * drawn together with stems and beams by drawGraceNoteBeam.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreGraceNote {

    private MainActivity m;

    public ScoreGraceNote(MainActivity m) {
        this.m = m;
    }

    public void drawGraceNote(Canvas canvas, int scrollMove, int i, int k) {
        // Type 0 means there are no grace notes. Returning here also makes sure every cx entry
        // gets set below, since only positive and negative types assign it.
        if (m.staffs.get(i).notations.get(k).graceNoteType == 0) {
            return;
        }
        canvas.save();
        canvas.scale(0.5f, 0.5f);
        int graceNoteNumber = m.dExtra.getGraceNoteCounter(m.staffs.get(i).notations.get(k).graceNoteType);
        int[] graceNotePitch = m.dExtra.getGraceNotePitch(graceNoteNumber, m.staffs.get(i).notations.get(k).graceNotePitch);
        int[] graceNoteAcc = m.dExtra.getGraceNoteAccidental(graceNoteNumber, m.staffs.get(i).notations.get(k).graceNoteAccidental);
        int graceNoteAbsoluteValue = m.dExtra.getGraceNoteAbsoluteValue(i, k);
        int[] cx = new int[graceNoteNumber];
        for (int n = 0; n < graceNoteNumber; n++) {
            if (m.staffs.get(i).notations.get(k).graceNoteType > 0) {
                // Positive types place the notes left of the notation, the last one MScale.s10
                // left of its edge and each earlier one MScale.s20 further left; with three notes,
                // n = 0 sits at left - MScale.s10 - 2 * MScale.s20.
                cx[n] = m.staffs.get(i).notations.get(k).notationR.left - MScale.s10 - MScale.s20 * (graceNoteNumber - 1 - n);
            }
            else if (m.staffs.get(i).notations.get(k).graceNoteType < 0) {
                // Negative types place the notes after the notation, starting at left + MScale.s60
                // + MScale.s20 and moving right in MScale.s20 steps.
                cx[n] = m.staffs.get(i).notations.get(k).notationR.left + MScale.s60 + MScale.s20 * (n + 1);
            }

            // double cx
            cx[n] *= 2;
            int cy = (m.staffs.get(i).line[2] + MScale.PITCH_GAP * graceNotePitch[n]) * 2 - scrollMove;
            // The beamed group is drawn only on the last pass, when every cx entry is filled,
            // because it spans all the notes. A single note, or a value up to 2, gets its own head
            // and tail instead.
            if (graceNoteNumber > 1 && graceNoteAbsoluteValue > 2) {
                if (n == graceNoteNumber - 1) {
                    drawGraceNoteBeam(canvas, scrollMove, i, cx, graceNotePitch, graceNoteAbsoluteValue);
                }
            }
            else {
                m.score.scoreNote.drawNoteHead(canvas, scrollMove, cx[n], cy, graceNoteAbsoluteValue, true);
                m.score.scoreNoteTail.drawTail(canvas, scrollMove, cx[n], cy, cy, graceNoteAbsoluteValue, true, false, false);
            }
            if (graceNoteNumber > 1) {
                // With several notes, the accidental moves MScale.s30 right and MScale.s40 up from
                // the head position.
                m.score.scoreKey.drawAccidental(canvas, scrollMove, cx[n] + MScale.s30, cy - MScale.s40, graceNoteAcc[n]);
            }
            else {
                m.score.scoreKey.drawAccidental(canvas, scrollMove, cx[n], cy, graceNoteAcc[n]);
            }
            // ACCIACCATURA
            if (Math.abs(m.staffs.get(i).notations.get(k).graceNoteType) == 2) {
               canvas.drawLine(cx[n] + MScale.s10, cy - MScale.s20 - scrollMove, cx[n] + MScale.s70, cy - MScale.s70 - scrollMove, m.mp.STROKE_BLACK_3);
            }
        }
        canvas.restore();

        // undo the doubled cx
        for (int n = 0; n < graceNoteNumber; n++) {
            // Ledger lines are drawn at normal scale, so the doubled x is halved; the same pitch
            // is passed as both the higher and the lower limit.
            m.score.scoreNote.drawLedger(canvas, scrollMove, i, cx[n] / 2, graceNotePitch[n], graceNotePitch[n], false);
        }
    }

    private void drawGraceNoteBeam(Canvas canvas, int scrollMove, int i, int[] cx,
                                   int[] graceNotePitch, int graceNoteAbsoluteValue) {
        // The smallest y among the notes, which is the highest on screen, sets the shared stem top
        // NOTE_STEM_LENGTH above it in doubled units, so every stem reaches the same level and the
        // beam is flat.
        int lowestPitch = m.staffs.get(i).line[2] + MScale.PITCH_GAP * graceNotePitch[0];
        for (int n2 = 0; n2 < graceNotePitch.length; n2++) {
            if (m.staffs.get(i).line[2] + MScale.PITCH_GAP * graceNotePitch[n2] < lowestPitch) {
                lowestPitch = m.staffs.get(i).line[2] + MScale.PITCH_GAP * graceNotePitch[n2];
            }
        }
        lowestPitch = lowestPitch * 2 - scrollMove - MScale.NOTE_STEM_LENGTH;
        int cY;
        for (int n2 = 0; n2 < graceNotePitch.length; n2++) {
            cY = (m.staffs.get(i).line[2] + MScale.PITCH_GAP * graceNotePitch[n2] - MScale.NOTE_STEM_UP_Y) * 2 - scrollMove;
            m.score.scoreNote.drawNoteHead(canvas, scrollMove, cx[n2], cY, graceNoteAbsoluteValue, true);
            canvas.drawLine(cx[n2] + MScale.NOTE_STEM_UP_X, lowestPitch - scrollMove, cx[n2] + MScale.NOTE_STEM_UP_X,
                    cY - scrollMove, m.mp.STROKE_BLACK_3);
        }

        // draw beam
        switch (graceNoteAbsoluteValue) {
            case 7:
                canvas.drawLine(cx[0] + MScale.NOTE_STEM_UP_X, MScale.BEAM_HALF_Y * 4 + lowestPitch - scrollMove,
                        cx[cx.length - 1] + MScale.NOTE_STEM_UP_X, MScale.BEAM_HALF_Y * 4 + lowestPitch - scrollMove, m.mp.STROKE_BLACK_10);
            case 6:
                canvas.drawLine(cx[0] + MScale.NOTE_STEM_UP_X, MScale.BEAM_HALF_Y * 3 + lowestPitch - scrollMove,
                        cx[cx.length - 1] + MScale.NOTE_STEM_UP_X, MScale.BEAM_HALF_Y * 3 + lowestPitch - scrollMove, m.mp.STROKE_BLACK_10);
            case 5:
                canvas.drawLine(cx[0] + MScale.NOTE_STEM_UP_X, MScale.BEAM_HALF_Y * 2 + lowestPitch - scrollMove,
                        cx[cx.length - 1] + MScale.NOTE_STEM_UP_X, MScale.BEAM_HALF_Y * 2 + lowestPitch - scrollMove, m.mp.STROKE_BLACK_10);
            case 4:
                canvas.drawLine(cx[0] + MScale.NOTE_STEM_UP_X, MScale.BEAM_HALF_Y + lowestPitch - scrollMove,
                        cx[cx.length - 1] + MScale.NOTE_STEM_UP_X, MScale.BEAM_HALF_Y + lowestPitch - scrollMove, m.mp.STROKE_BLACK_10);
            case 3:
                break;
            default:
                return;
        }
        canvas.drawLine(cx[0] + MScale.NOTE_STEM_UP_X - MScale.s2, lowestPitch - scrollMove,
                cx[cx.length - 1] + MScale.NOTE_STEM_UP_X + MScale.s2, lowestPitch - scrollMove, m.mp.STROKE_BLACK_10);
    }

}
