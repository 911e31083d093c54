/*
 * Draws the marks that belong to one notation on a score canvas: articulation symbols,
 * octave-shift text and dashed lines, pizz./arco text and pedal lines. drawArticulations is the
 * entry point. It first picks up to two anchor y positions, each with an above-or-below flag, from
 * the notation's stem direction, layering, tail hints and the staff's clef. It then hands them to
 * one small per-symbol drawer, and always finishes with the octave, pizzicato and pedal drawers.
 * All note, staff and paint data is read through the shared MainActivity reference, and hScroll is
 * subtracted from every y coordinate before drawing. The octave and pedal drawers also read the
 * neighbouring notations to decide whether a line starts, continues or ends.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;

import static com.talmebex.maestro.resource.MScale.*;

/**
 * Holds no state of its own beyond the activity reference; each call recomputes every position
 * from the current staff and notation data.
 */
public class ScoreArticulation {
    /**
     * Shared activity holding the staffs list, the helpers dNote, dNotation and dInstrument, the
     * path drawer mPath and the paints in mp; every drawer here reads through it.
     */
    private MainActivity activity;

    public ScoreArticulation(MainActivity a){
        activity = a;
    }

    /**
     * Draws one articulation plus the octave, pizz./arco and pedal marks for notation
     * notationIndex of staff staffIndex. xArticulation is passed unshifted, because only y values
     * get hScroll subtracted. An articulation code the switch does not handle draws no symbol, but
     * the three later marks are still drawn.
     */
    public void drawArticulations(Canvas canvas, int hScroll, int staffIndex, int notationIndex, int xArticulation, int articulation) {
        // Slot 0 is the main anchor, and slot 1 is drawn only when drawSecond ends true. isUp[i]
        // true places the mark above its anchor y; false places it below.
        int[] anchorY = new int[2];
        boolean[] isUp = new boolean[2];
        // The default follows the notation's isUp flag: when true the mark goes under the lowest
        // pitch, otherwise over the highest pitch, with no s70 offset.
        if (activity.staffs.get(staffIndex).notations.get(notationIndex).isUp) {
            anchorY[0] = activity.dNote.getLowestPitchY(staffIndex, notationIndex);
            isUp[0] = false;
        } else {
            anchorY[0] = activity.dNote.getHighestPitchY(staffIndex, notationIndex);
            isUp[0] = true;
        }
        // Copy slot 0 into slot 1 so slot 1 always holds a defined position, even on paths that
        // set drawSecond without writing slot 1.
        anchorY[1] = anchorY[0];
        isUp[1] = isUp[0];

        // FOR MULTIPLE LAYERS
        boolean drawSecond; // also draw the articulation at the second anchor
        // Layered notations start with drawSecond true; only the single-note branch turns it off.
        if (activity.dNotation.isLayered(staffIndex, notationIndex)) {
            drawSecond = true;
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).noteSize == 1) { // SINGLE NOTE
                // LAYER 1 OR LAYER 2
                if (activity.staffs.get(staffIndex).notations.get(notationIndex).layerSingle == 1) {
                    anchorY[0] = activity.dNote.getLowestPitchY(staffIndex, notationIndex) + s70;
                    isUp[0] = false;
                }
                if (activity.staffs.get(staffIndex).notations.get(notationIndex).layerSingle == 2) {
                    anchorY[0] = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - s70;
                    isUp[0] = true;
                }

                // TAIL_DOWN
                if (activity.staffs.get(staffIndex).notations.get(notationIndex).layerMultiple.contains("TAIL_DOWN")) {
                    anchorY[0] = activity.dNote.getLowestPitchY(staffIndex, notationIndex) + s70;
                    isUp[0] = false;
                }
                drawSecond = false;
            } else if (activity.staffs.get(staffIndex).notations.get(notationIndex).noteSize == 2) { // 2 NOTES
                anchorY[0] = activity.dNote.getPitchY(staffIndex, notationIndex, 0) + s70;
                isUp[0] = false;
                anchorY[1] = activity.dNote.getPitchY(staffIndex, notationIndex, 1) - s70;
                isUp[1] = true;
            } else if (activity.staffs.get(staffIndex).notations.get(notationIndex).noteSize >= 3) { // 3 OR MORE NOTES
                // For three or more pitches only the first and the last pitch get marks; the
                // middle pitches get none.
                anchorY[0] = activity.dNote.getPitchY(staffIndex, notationIndex, 0) + s70;
                isUp[0] = false;
                anchorY[1] = activity.dNote.getPitchY(staffIndex, notationIndex, activity.staffs.get(staffIndex).notations.get(notationIndex).noteSize - 1) - s70;
                isUp[1] = true;
            }
        } else { // NOT LAYERED
            drawSecond = false;
            // TAIL_UP is tested first, so a notation carrying both hints is treated as TAIL_UP.
            // Without either hint the default anchor stays, with no s70 offset.
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).layerMultiple.contains("TAIL_UP")) {
                anchorY[0] = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - s70;
                isUp[0] = true;
            } else if (activity.staffs.get(staffIndex).notations.get(notationIndex).layerMultiple.contains("TAIL_DOWN")) {
                anchorY[0] = activity.dNote.getLowestPitchY(staffIndex, notationIndex) + s70;
                isUp[0] = false;
            }
        }
        // Clef 3 replaces the anchors worked out above and decides above or below for each pitch,
        // drawing a second mark whenever there are two or more pitches.
        if (activity.staffs.get(staffIndex).clef == 3) {
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).noteSize >= 2) {
                drawSecond = true;
            }
            // Each pitch whose y is at or past line[4] minus PITCH_GAP gets its mark below, and
            // the others above. With line[4] = 500 and PITCH_GAP = 25 the threshold is 475, so a
            // pitch at y 480 is anchored at 480 + s70 below and one at y 400 at 400 - s70 above.
            for (int i = 0; i < activity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++) {
                if (activity.dNote.getPitchY(staffIndex, notationIndex, i) >= activity.staffs.get(staffIndex).line[4] - PITCH_GAP) {
                    anchorY[i] = activity.dNote.getPitchY(staffIndex, notationIndex, i) + s70;
                    isUp[i] = false;
                } else {
                    anchorY[i] = activity.dNote.getPitchY(staffIndex, notationIndex, i) - s70;
                    isUp[i] = true;
                }
                // The anchor arrays have only two slots, so the loop must stop after index 1;
                // without this break a chord of three or more pitches would index past them.
                if (i == 1) break;
            }
        }
        // Clef 4, and clef 9 below, override every earlier choice: one mark under the lowest
        // pitch, with no offset and no second mark.
        if (activity.staffs.get(staffIndex).clef == 4) {
            anchorY[0] = activity.dNote.getLowestPitchY(staffIndex, notationIndex);
            isUp[0] = false;
            drawSecond = false;
        }
        if (activity.staffs.get(staffIndex).clef == 9) {
            anchorY[0] = activity.dNote.getLowestPitchY(staffIndex, notationIndex);
            isUp[0] = false;
            drawSecond = false;
        }
        switch (articulation) { // 0=staccato, 1=accent, 2=tenuto, 3=fermata, 4=trill,
            // 11=staccatissimo, 12=upper mordent, 13=lower mordent
            case 0:
                drawStaccato(canvas, hScroll, xArticulation, anchorY[0], isUp[0]);
                // The second mark uses slot 1, which equals slot 0 unless a layered or clef 3
                // branch wrote it.
                if (drawSecond) drawStaccato(canvas, hScroll, xArticulation, anchorY[1], isUp[1]);
                break;
            case 1:
                drawAccent(canvas, hScroll, xArticulation, anchorY[0], isUp[0]);
                if (drawSecond) drawAccent(canvas, hScroll, xArticulation, anchorY[1], isUp[1]);
                break;
            case 2:
                // type == 0 is passed as isMainNote. For any other type, drawTenuto ignores the
                // anchor direction and moves the mark, and the second tenuto is skipped entirely.
                drawTenuto(canvas, hScroll, xArticulation, anchorY[0], isUp[0], activity.staffs.get(staffIndex).notations.get(notationIndex).type == 0);
                if (drawSecond && activity.staffs.get(staffIndex).notations.get(notationIndex).type == 0) {
                    drawTenuto(canvas, hScroll, xArticulation, anchorY[1], isUp[1], activity.staffs.get(staffIndex).notations.get(notationIndex).type == 0);
                }
                break;
            case 3:
                // Fermata and trill ignore the computed anchors and work out their own height from
                // the staff lines and the highest pitch, so each is drawn once even on layered
                // notations.
                drawFermata(canvas, hScroll, staffIndex, notationIndex, xArticulation);
                break;
            case 4:
                drawTrill(canvas, hScroll, staffIndex, notationIndex, xArticulation);
                break;
            case 11:
                drawStaccatissimo(canvas, hScroll, xArticulation, anchorY[0], isUp[0]);
                if (drawSecond) {
                    drawStaccatissimo(canvas, hScroll, xArticulation, anchorY[1], isUp[1]);
                }
                break;
            case 12:
                drawMordent(canvas, hScroll, xArticulation, anchorY[0], isUp[0], true);
                if (drawSecond) {
                    drawMordent(canvas, hScroll, xArticulation, anchorY[1], isUp[1], true);
                }
                break;
            case 13:
                drawMordent(canvas, hScroll, xArticulation, anchorY[0], isUp[0], false);
                if (drawSecond) {
                    drawMordent(canvas, hScroll, xArticulation, anchorY[1], isUp[1], false);
                }
                break;
        }

        // These three drawers run on every call, whatever the articulation code.
        drawOctave(canvas, hScroll, staffIndex, notationIndex); // DRAW OCTAVE
        if ((activity.staffs.get(staffIndex).notations.get(notationIndex).isPizzicato || activity.staffs.get(staffIndex).notations.get(notationIndex).isArco)) {
            // Pizzicato and arco text is never drawn on staffs with clef 3, 4 or 9.
            if (activity.staffs.get(staffIndex).clef != 3 && activity.staffs.get(staffIndex).clef != 4 && activity.staffs.get(staffIndex).clef != 9) {
                drawPizzicato(canvas, hScroll, staffIndex, notationIndex, xArticulation); // DRAW PIZZICATO OR ARCO
            }
        }
        drawPedal(canvas, hScroll, staffIndex, notationIndex); // DRAW PEDAL
    }
    /**
     * Draws a filled dot of radius s5 at x + s18, s50 above or below the anchor.
     */
    private void drawStaccato(Canvas canvas, int hScroll, int staccatoX, int staccatoY, boolean isUp) {
        if (isUp) canvas.drawCircle(staccatoX + s18, staccatoY - s50 - hScroll, s5, activity.mp.FILL_BLACK);
        else canvas.drawCircle(staccatoX + s18, staccatoY + s50 - hScroll, s5, activity.mp.FILL_BLACK);
    }
    /**
     * The shape comes from mPath; only the y is shifted by hScroll.
     */
    private void drawStaccatissimo(Canvas canvas, int hScroll, int staccatissimoX, int staccatissimoY, boolean isUp) {
        activity.mPath.drawStaccatissimo(canvas, staccatissimoX, staccatissimoY-hScroll, isUp);
    }
    /**
     * Draws two strokes that start s15 apart at the left and meet at the right end, ACCENT_X + s10
     * past the x, forming a wedge. The below variant mirrors the above one around the anchor by
     * adding ACCENT_Y and the small offsets instead of subtracting them.
     */
    private void drawAccent(Canvas canvas, int hScroll, int accentX, int accentY, boolean isUp) {
        if (isUp) {
            canvas.drawLine(ACCENT_X + accentX - s10, accentY - ACCENT_Y - hScroll, ACCENT_X + accentX + s10, accentY - ACCENT_Y - s7 - hScroll, activity.mp.STROKE_BLACK_2);
            canvas.drawLine(ACCENT_X + accentX - s10, accentY - ACCENT_Y - s15 - hScroll, accentX + ACCENT_X + s10, accentY - ACCENT_Y - s7 - hScroll, activity.mp.STROKE_BLACK_2);
        }
        else {
            canvas.drawLine(ACCENT_X + accentX - s10, ACCENT_Y + accentY - hScroll, ACCENT_X + accentX + s10, ACCENT_Y + accentY + s7 - hScroll, activity.mp.STROKE_BLACK_2);
            canvas.drawLine(ACCENT_X + accentX - s10, ACCENT_Y + accentY + s15 - hScroll, accentX + ACCENT_X + s10, ACCENT_Y + accentY + s7 - hScroll, activity.mp.STROKE_BLACK_2);
        }
    }
    private void drawTenuto(Canvas canvas, int hScroll, int tenutoX, int tenutoY, boolean isUp, boolean isMainNote) {
        // For a non-main note the mark is always placed above, s7 further right and s50 higher,
        // whatever isUp was passed in.
        if (!isMainNote) {
            isUp = true;
            tenutoX += s7;
            tenutoY -= s50;
        }
        // Two horizontal strokes s2 apart, each s20 wide and centred on TENUTO_X past the x, make
        // the tenuto a thicker line.
        if (isUp) {
            canvas.drawLine(TENUTO_X + tenutoX - s10, tenutoY - TENUTO_Y - hScroll, TENUTO_X + tenutoX + s10, tenutoY - TENUTO_Y - hScroll, activity.mp.STROKE_BLACK_2);
            canvas.drawLine(TENUTO_X + tenutoX - s10, tenutoY - TENUTO_Y - s2 - hScroll, tenutoX + TENUTO_X + s10, tenutoY - TENUTO_Y - s2 - hScroll, activity.mp.STROKE_BLACK_2);
        }
        else {
            canvas.drawLine(TENUTO_X + tenutoX - s10, TENUTO_Y + tenutoY - hScroll, TENUTO_X + tenutoX + s10, TENUTO_Y + tenutoY - hScroll, activity.mp.STROKE_BLACK_2);
            canvas.drawLine(TENUTO_X + tenutoX - s10, TENUTO_Y + tenutoY + s2 - hScroll, tenutoX + TENUTO_X + s10, TENUTO_Y + tenutoY + s2 - hScroll, activity.mp.STROKE_BLACK_2);
        }
    }
    /**
     * The height starts at s50 above line[0], and each later rule overrides the one before it.
     */
    private void drawFermata(Canvas canvas, int hScroll, int staffIndex, int notationIndex, int fermataX) {
        int fermataY = activity.staffs.get(staffIndex).line[0] - s50;
        // Smaller y is higher on the canvas, so this applies when the highest pitch sits above
        // line[0]. For example, line[0] = 300 and a highest pitch at y 260 give 260 - s50 instead
        // of 300 - s50.
        if (activity.dNote.getHighestPitchY(staffIndex, notationIndex) < activity.staffs.get(staffIndex).line[0]) {
            fermataY = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - s50;
        }
        // For clef 3, a highest pitch at or above line[3] lifts the fermata to s150 above that
        // pitch; for clef 9 this happens for any pitch.
        if (activity.staffs.get(staffIndex).clef == 3 && (activity.dNote.getHighestPitchY(staffIndex, notationIndex) <= activity.staffs.get(staffIndex).line[3])) {
            fermataY = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - s150;
        }
        if (activity.staffs.get(staffIndex).clef == 9) {
            fermataY = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - s150;
        }
        activity.mPath.drawFermata(canvas, fermataX, fermataY-hScroll);
    }
    /**
     * Uses the same height rules as drawFermata, with TRILL_Y as the default gap, and draws the
     * text tr with the centred symbol paint at TRILL_X past the x.
     */
    private void drawTrill(Canvas canvas, int hScroll, int staffIndex, int notationIndex, int trillX) {
        int trillY = activity.staffs.get(staffIndex).line[0] - TRILL_Y;
        if (activity.dNote.getHighestPitchY(staffIndex, notationIndex) < activity.staffs.get(staffIndex).line[0]) {
            trillY = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - TRILL_Y;
        }
        if (activity.staffs.get(staffIndex).clef == 3 && (activity.dNote.getHighestPitchY(staffIndex, notationIndex) <= activity.staffs.get(staffIndex).line[3])) {
            trillY = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - s150;
        }
        if (activity.staffs.get(staffIndex).clef == 9) {
            trillY = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - s150;
        }
        canvas.drawText("tr", trillX + TRILL_X, trillY - hScroll, activity.mp.SYMBOL_CENTER);
    }
    /**
     * isUpperMordent selects the form, matching switch codes 12 and 13; mPath draws the shape.
     */
    private void drawMordent(Canvas canvas, int hScroll, int mordentX, int mordentY, boolean isUp, boolean isUpperMordent) {
        activity.mPath.drawMordent(canvas, mordentX, mordentY-hScroll, isUp, isUpperMordent);
    }
    /**
     * Draws octave text on the first notation of a run and dashes on each following notation of
     * it. A run is consecutive notations that qualify for the same direction and share the same
     * octave value. The upward marks hang from the staff top and the downward ones from the staff
     * bottom. Any out-of-range index is caught and logged, which stops drawing for this notation.
     */
    private void drawOctave(Canvas canvas, int hScroll, int staffIndex, int notationIndex) {
        try { // 8va, 15ma, 22va, 8vb, 15mb, 22vb
            // The notation's left edge in canvas x, shared by every octave stroke below.
            int notationR_left = activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + NOTATION_AREA_LEFT;
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 100 || activity.staffs.get(staffIndex).notations.get(notationIndex).octave > 0) { // 8VA, 15MA, 22VA
                // Continuation case: the previous notation is also an upward octave mark with the
                // same octave value, so dashes are drawn instead of text.
                if (notationIndex > 0 && (activity.staffs.get(staffIndex).notations.get(notationIndex - 1).articulation == 100 || activity.staffs.get(staffIndex).notations.get(notationIndex - 1).octave > 0) && (activity.staffs.get(staffIndex).notations.get(notationIndex - 1).octave == activity.staffs.get(staffIndex).notations.get(notationIndex).octave)) { // DRAW 8VA ---
                    // If the next notation continues the run, four s10 dashes spaced s10 apart run
                    // from s20 before the left edge to s50 after it. Otherwise the same dashes end
                    // in an s20 vertical hook at s50 that closes the line.
                    if (notationIndex + 1 < activity.staffs.get(staffIndex).notationSize && (activity.staffs.get(staffIndex).notations.get(notationIndex + 1).articulation == 100 || activity.staffs.get(staffIndex).notations.get(notationIndex + 1).octave > 0) && (activity.staffs.get(staffIndex).notations.get(notationIndex + 1).octave == activity.staffs.get(staffIndex).notations.get(notationIndex).octave)) { // next notation is 8va
                        canvas.drawLine(notationR_left - s20, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left - s10, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left + s10, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s20, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left + s30, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s40, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left + s50, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                    } else {
                        canvas.drawLine(notationR_left - s20, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left - s10, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left + s10, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s20, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left + s30, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s40, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left + s50, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s50, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left + s50, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll + s20, activity.mp.STROKE_BLACK_2);
                    }
                    // On the last notation, dashes are also filled backwards towards the previous
                    // notation, first stepping s40 and then s20, and stopping within s70 of the
                    // previous left edge. With left 1000, previous edge 800 and s40, s20, s70 as
                    // 40, 20, 70, dashes start at 960, 940, 920, 900 and 880, and the step to 860
                    // ends the loop.
                    if (activity.dNotation.isLastNotation(staffIndex, notationIndex)) {
                        int n = s40;
                        while (true) {
                            notationR_left -= n;
                            if (notationR_left <= activity.staffs.get(staffIndex).notations.get(notationIndex - 1).notationR.left + NOTATION_AREA_LEFT + s70) {
                                break;
                            }
                            canvas.drawLine(notationR_left, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left - s10, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                            n = s20;
                        }
                    }
                    // DRAW 8VA ---
                } else { // DRAW 8VA SYMBOL
                    // Octave values 1, 2 and 3 choose the text. Any other value, such as 0 with
                    // articulation 100, draws no text but still draws the short dash. The baseline
                    // is s10 lower when the SYMBOL_RIGHT text size equals s40, otherwise s15
                    // lower.
                    if (activity.staffs.get(staffIndex).notations.get(notationIndex).octave == 1) {
                        if (activity.mp.SYMBOL_RIGHT.getTextSize() == s40) { // 8va
                            canvas.drawText("8va", notationR_left + s40, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y + s10 - hScroll, activity.mp.SYMBOL_RIGHT);
                        } else {
                            canvas.drawText("8va", notationR_left + s40, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y + s15 - hScroll, activity.mp.SYMBOL_RIGHT);
                        }
                    } else if (activity.staffs.get(staffIndex).notations.get(notationIndex).octave == 2) {
                        if (activity.mp.SYMBOL_RIGHT.getTextSize() == s40) { // 15ma
                            canvas.drawText("15ma", notationR_left + s40, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y + s10 - hScroll, activity.mp.SYMBOL_RIGHT);
                        } else {
                            canvas.drawText("15ma", notationR_left + s40, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y + s15 - hScroll, activity.mp.SYMBOL_RIGHT);
                        }
                    } else if (activity.staffs.get(staffIndex).notations.get(notationIndex).octave == 3) {
                        if (activity.mp.SYMBOL_RIGHT.getTextSize() == s40) { // 22va
                            canvas.drawText("22va", notationR_left + s40, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y + s10 - hScroll, activity.mp.SYMBOL_RIGHT);
                        } else {
                            canvas.drawText("22va", notationR_left + s40, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y + s15 - hScroll, activity.mp.SYMBOL_RIGHT);
                        }
                    }
                    // A short s10 dash after the text starts the line that the following notations
                    // continue.
                    canvas.drawLine(notationR_left + s50, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, notationR_left + s60, activity.staffs.get(staffIndex).top + OCTAVE_8VA_Y - hScroll, activity.mp.STROKE_BLACK_2);
                }
            }
            // Same scheme as the upward branch, but measured from the staff bottom with
            // OCTAVE_8VB_Y, and the closing hook points the other way (minus s20). This block is
            // tested independently of the upward one.
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 200 || activity.staffs.get(staffIndex).notations.get(notationIndex).octave < 0) { // 8VB, 15MB, 22VB
                if (notationIndex > 0 && (activity.staffs.get(staffIndex).notations.get(notationIndex - 1).articulation == 200 || activity.staffs.get(staffIndex).notations.get(notationIndex - 1).octave < 0) && (activity.staffs.get(staffIndex).notations.get(notationIndex - 1).octave == activity.staffs.get(staffIndex).notations.get(notationIndex).octave)) { // DRAW 8VB ---
                    if (notationIndex + 1 < activity.staffs.get(staffIndex).notationSize && (activity.staffs.get(staffIndex).notations.get(notationIndex + 1).articulation == 200 || activity.staffs.get(staffIndex).notations.get(notationIndex + 1).octave < 0) && (activity.staffs.get(staffIndex).notations.get(notationIndex + 1).octave == activity.staffs.get(staffIndex).notations.get(notationIndex).octave)) { // next notation is 8vb
                        canvas.drawLine(notationR_left - s20, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left - s10, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left + s10, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s20, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left + s30, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s40, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left + s50, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                    } else {
                        canvas.drawLine(notationR_left - s20, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left - s10, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left + s10, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s20, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left + s30, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s40, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left + s50, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(notationR_left + s50, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left + s50, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll - s20, activity.mp.STROKE_BLACK_2);
                    }
                    if (activity.dNotation.isLastNotation(staffIndex, notationIndex)) {
                        int n = s40;
                        // The test comes before the step rather than after it, which gives the
                        // same dash positions as the upward loop.
                        while (notationR_left - n > activity.staffs.get(staffIndex).notations.get(notationIndex - 1).notationR.left + NOTATION_AREA_LEFT + s70) {
                            notationR_left -= n;
                            canvas.drawLine(notationR_left, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left - s10, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                            n = s20;
                        }
                    }
                    // DRAW 8VB ---
                } else { // DRAW 8VB SYMBOL
                    // Octave values -1, -2 and -3 choose the text, with the same baseline rule as
                    // the upward text.
                    if (activity.staffs.get(staffIndex).notations.get(notationIndex).octave == -1) {
                        if (activity.mp.SYMBOL_RIGHT.getTextSize() == s40) { // 8vb
                            canvas.drawText("8vb", notationR_left + s40, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y + s10 - hScroll, activity.mp.SYMBOL_RIGHT);
                        } else {
                            canvas.drawText("8vb", notationR_left + s40, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y + s15 - hScroll, activity.mp.SYMBOL_RIGHT);
                        }
                    } else if (activity.staffs.get(staffIndex).notations.get(notationIndex).octave == -2) {
                        if (activity.mp.SYMBOL_RIGHT.getTextSize() == s40) { // 15mb
                            canvas.drawText("15mb", notationR_left + s40, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y + s10 - hScroll, activity.mp.SYMBOL_RIGHT);
                        } else {
                            canvas.drawText("15mb", notationR_left + s40, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y + s15 - hScroll, activity.mp.SYMBOL_RIGHT);
                        }
                    } else if (activity.staffs.get(staffIndex).notations.get(notationIndex).octave == -3) {
                        if (activity.mp.SYMBOL_RIGHT.getTextSize() == s40) { // 22vb
                            canvas.drawText("22vb", notationR_left + s40, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y + s10 - hScroll, activity.mp.SYMBOL_RIGHT);
                        } else {
                            canvas.drawText("22vb", notationR_left + s40, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y + s15 - hScroll, activity.mp.SYMBOL_RIGHT);
                        }
                    }
                    canvas.drawLine(notationR_left + s50, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, notationR_left + s60, activity.staffs.get(staffIndex).bottom - OCTAVE_8VB_Y - hScroll, activity.mp.STROKE_BLACK_2);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            activity.myLog("drawOctave():" + e);
        }
    }
    /**
     * Draws pizz. or arco text only when getUpdatedInstrument reports family 5 or 6 and an
     * instrument number of at most 3 for this position.
     */
    private void drawPizzicato(Canvas canvas, int hScroll, int staffIndex, int notationIndex, int x) {
        try {
            int[] instrumentAt = activity.dInstrument.getUpdatedInstrument(staffIndex, notationIndex);
            // [0]: instrument family, [1]: instrument
            if ((instrumentAt[0] == 5 || instrumentAt[0] == 6) && (instrumentAt[1] <= 3)) {
                // The default height is three PITCH_GAP above line[0]; a highest pitch above
                // line[0] moves it to three PITCH_GAP above that pitch.
                int y = activity.staffs.get(staffIndex).line[0] - PITCH_GAP * 3;
                if (activity.dNote.getHighestPitchY(staffIndex, notationIndex) < activity.staffs.get(staffIndex).line[0]) {
                    y = activity.dNote.getHighestPitchY(staffIndex, notationIndex) - PITCH_GAP * 3;
                    // Beside a pitch above the staff, any articulation (anything but -1) pushes
                    // the text up another s50 so it clears that mark.
                    if (activity.staffs.get(staffIndex).notations.get(notationIndex).articulation != -1) {
                        y -= s50;
                    }
                } else {
                    // Otherwise only articulations 3 and 4 push the text up, since drawFermata and
                    // drawTrill place those marks relative to line[0] in this case.
                    if (activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 3 || activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 4) {
                        y -= s50;
                    }
                }
                // If both flags are set, the two words are drawn at the same spot.
                if (activity.staffs.get(staffIndex).notations.get(notationIndex).isPizzicato) {
                    canvas.drawText("pizz.", x + s20, y - hScroll, activity.mp.SYMBOL_CENTER);
                }
                if (activity.staffs.get(staffIndex).notations.get(notationIndex).isArco) {
                    canvas.drawText("arco", x + s20, y - hScroll, activity.mp.SYMBOL_CENTER);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            activity.myLog("drawPizzicato():" + e);
        }
    }
    /**
     * Draws the pedal line at the staff bottom minus PEDAL_Y: a start tick, plain segments, a
     * closing hook after a pedalled stretch ends, and on the last notation a line back to the
     * previous notation. Out-of-range reads of the previous notation are caught and logged.
     */
    private void drawPedal(Canvas canvas, int hScroll, int staffIndex, int notationIndex) {
        try {
            int xPedal = activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + NOTATION_AREA_LEFT;
            // START Ped.
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).pedal == 1 || activity.staffs.get(staffIndex).notations.get(notationIndex).pedal == 2) {
                canvas.drawLine(xPedal - s10, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, xPedal - s10, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll - s20, activity.mp.STROKE_BLACK_2);
                canvas.drawLine(xPedal - s10, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, xPedal + NOTATION_GAP, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, activity.mp.STROKE_BLACK_2);
                if (activity.staffs.get(staffIndex).notations.get(notationIndex).pedal == 2) { // DRAW SOFT PEDAL SIGN
                    canvas.drawText("SOFT", xPedal + s30, activity.staffs.get(staffIndex).bottom - PEDAL_Y - s10 - hScroll, activity.mp.TEXT_BLACK_20_CENTER);
                }
            }
            // *
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).pedal == 3 || activity.staffs.get(staffIndex).notations.get(notationIndex).pedal == 4) {
                canvas.drawLine(xPedal, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, xPedal + NOTATION_GAP, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, activity.mp.STROKE_BLACK_2);
            }
            // The first pedal-free notation after a pedalled one draws an s50 line ending in an
            // upward s20 tick, closing the pedal.
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).pedal == 0 && notationIndex > 0 && activity.staffs.get(staffIndex).notations.get(notationIndex - 1).pedal != 0) {
                canvas.drawLine(xPedal, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, xPedal + s50, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, activity.mp.STROKE_BLACK_2);
                canvas.drawLine(xPedal + s50, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, xPedal + s50, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll - s20, activity.mp.STROKE_BLACK_2);
            }
            // ---
            if ((activity.staffs.get(staffIndex).notations.get(notationIndex).pedal != 0 || (notationIndex > 0 && activity.staffs.get(staffIndex).notations.get(notationIndex - 1).pedal != 0)) && activity.dNotation.isLastNotation(staffIndex, notationIndex)) {
                canvas.drawLine(xPedal, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, activity.staffs.get(staffIndex).notations.get(notationIndex - 1).notationR.left + NOTATION_AREA_LEFT + NOTATION_GAP, activity.staffs.get(staffIndex).bottom - PEDAL_Y - hScroll, activity.mp.STROKE_BLACK_2);
            }
        } catch (IndexOutOfBoundsException e) {
            activity.myLog("drawPedal():" + e);
        }
    }
}
