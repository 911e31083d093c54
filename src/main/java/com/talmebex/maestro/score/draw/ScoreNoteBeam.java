/*
 * Draws the stems and beams for notations notationB through notationE, inclusive, on one staff.
 * The public drawBeam scans the run for its vertical extremes, tail hints and forced directions,
 * then decides whether stems point up or down. It places the primary beam one stem length beyond
 * the outermost note and passes that result to the private overload. The overload walks the run
 * again: it works out each stem's x and note-side end, draws separate tails for layered chords
 * with the score's tail drawer, and writes the direction into each note's isUp. It hands the beam
 * segments to drawBeamBegin, drawBeamEnd, drawBeamMiddle or drawBeamSpace, chosen by position and
 * type. Computed y values stay unshifted; screenTop is subtracted only at each drawLine call or
 * passed along to the other drawers.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreNoteBeam {
    /**
     * Shared state read on every call: the staffs list, the dNote and dNotation helpers, the
     * score's rest and tail drawers, and the mp paints.
     */
    private MainActivity activity;

    public ScoreNoteBeam(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Picks the stem direction and primary beam height for the run, drawing any single-note layer
     * rests along the way, then draws stems and beams through the private overload. The extremes
     * are seeded from notationB through the pitch queries whatever its type, and every index in
     * the run must exist in the staff's notation list.
     */
    public void drawBeam(Canvas canvas, int screenTop, int staff, int notationB, int notationE) {
        // True puts stems up with the beam above the notes (smaller y); false puts the beam below.
        boolean UP;

        // Tail hints gathered in the loop; each hint source overwrites isTailUp, so the last one
        // met in the run wins whenever hasTail ends up true.
        boolean hasTail = false;
        boolean isTailUp = false;
        int max = activity.dNote.getHighestPitchY(staff, notationB); // equals to the smallest y
        int min = activity.dNote.getLowestPitchY(staff, notationB); // equals to the largest y
        // Widens the extremes over the whole run: a note (type 0) contributes its own highest and
        // lowest pitch y, a rest (type 1) contributes the middle staff line line[2], and any other
        // type leaves them unchanged.
        for (int i = notationB; i <= notationE; i++) {
            // type 0: note, type 1: rest
            if (activity.staffs.get(staff).notations.get(i).type == 0) {
                if (activity.dNote.getHighestPitchY(staff, i) < max) {
                    max = activity.dNote.getHighestPitchY(staff, i);
                }
                if (activity.dNote.getLowestPitchY(staff, i) > min) {
                    min = activity.dNote.getLowestPitchY(staff, i);
                }
            } else if (activity.staffs.get(staff).notations.get(i).type == 1) {
                if (activity.staffs.get(staff).line[2] < max) {
                    max = activity.staffs.get(staff).line[2];
                }
                if (activity.staffs.get(staff).line[2] > min) {
                    min = activity.staffs.get(staff).line[2];
                }
            }

            // TAIL_UP is tested before TAIL_DOWN, so a notation whose layerMultiple holds both
            // strings counts as up.
            if (activity.staffs.get(staff).notations.get(i).layerMultiple.contains("TAIL_UP")) {
                hasTail = true;
                isTailUp = true;
            } else if (activity.staffs.get(staff).notations.get(i).layerMultiple.contains("TAIL_DOWN")) {
                hasTail = true;
                isTailUp = false;
            }

            // Clef 4 or 9 forces the up hint on every pass, overriding any TAIL_DOWN seen, and
            // skips the layer-rest drawing entirely.
            if (activity.staffs.get(staff).clef == 4 || activity.staffs.get(staff).clef == 9) {
                hasTail = true;
                isTailUp = true;
            } else {
                // draw rest with no tail
                if (activity.staffs.get(staff).notations.get(i).layerSingle == 1 && activity.staffs.get(staff).notations.get(i).noteSize == 1
                        && !activity.staffs.get(staff).notations.get(i).layerMultiple.contains("TAIL")) {
                    // Layer 1 with a single note and no TAIL string: a rest is drawn MScale.s150
                    // above note 0's y, and the hint is set to down.
                    activity.score.scoreRest.drawLayerRest(canvas, screenTop,
                            activity.staffs.get(staff).notations.get(i).notationR.left + MScale.s15,
                            activity.dNote.getPitchY(staff, i, 0) - MScale.s150,
                            activity.staffs.get(staff).notations.get(i).notes.get(0).length,
                            activity.staffs.get(staff).notations.get(i).notes.get(0).pitch);
                    hasTail = true;
                    isTailUp = false;
                }
                // Layer 2 mirrors this: the rest sits MScale.s30 below note 0's y and the hint
                // becomes up. Both checks read notes.get(0), relying on noteSize 1 meaning one
                // note is present.
                if (activity.staffs.get(staff).notations.get(i).layerSingle == 2 && activity.staffs.get(staff).notations.get(i).noteSize == 1
                        && !activity.staffs.get(staff).notations.get(i).layerMultiple.contains("TAIL")) {
                    activity.score.scoreRest.drawLayerRest(canvas, screenTop,
                            activity.staffs.get(staff).notations.get(i).notationR.left + MScale.s15,
                            activity.dNote.getPitchY(staff, i, 0) + MScale.s30,
                            activity.staffs.get(staff).notations.get(i).notes.get(0).length,
                            activity.staffs.get(staff).notations.get(i).notes.get(0).pitch);
                    hasTail = true;
                    isTailUp = true;
                }
            }
        }

        // judge if up or down depending on max min
        if (Math.abs(activity.staffs.get(staff).line[2] - max) > Math.abs(activity.staffs.get(staff).line[2] - min)) {
            // The extreme farther from the middle line decides, and UP is true when that extreme
            // lies below line[2] (larger y). With line[2] = 100, max = 60 and min = 110, the
            // distances are 40 and 10, so max decides and UP = 60 > 100 = false, giving stems
            // down. On a tie the min branch decides.
            UP = max > activity.staffs.get(staff).line[2];
        } else {
            UP = min > activity.staffs.get(staff).line[2];
        }

        // Clef 3 ignores the tail hints and reads the beam field of the first notation: 1 forces
        // up, 2 forces down, and any other value keeps the distance-based result. For every other
        // clef, a gathered hint overrides the distance rule.
        if (activity.staffs.get(staff).clef == 3) {
            switch (activity.staffs.get(staff).notations.get(notationB).beam) {
                case 1:
                    UP = true;
                    break;
                case 2:
                    UP = false;
                    break;
                default:
            }
        } else if (hasTail) {
            if (isTailUp) {
                UP = true;
            } else {
                UP = false;
            }
        }

        int beamY; // from the top of the screen
        int offsetY; // I line -> II line
        // offsetY points from the beam back toward the notes, so secondary beam level k at beamY +
        // offsetY * k stacks inward: downward under an up-stem beam, upward over a down-stem beam.
        if (UP) {
            beamY = max - MScale.NOTE_STEM_LENGTH;
            offsetY = MScale.BEAM_HALF_Y;
        } else {
            beamY = min + MScale.NOTE_STEM_LENGTH;
            offsetY = -MScale.BEAM_HALF_Y;
        }

        drawBeam(canvas, screenTop, staff, notationB, notationE, UP, beamY, offsetY);
    }

    /**
     * Second pass over the same run with direction and beam line fixed. For each notation it
     * computes lineX, the stem's x, and lineYP, the stem's note-side end. It adjusts both when a
     * layered chord or a clef 3 chord gets a separate tail, then draws the stem and this
     * position's beam pieces. Rests get no stem, only the beam continuation from drawBeamSpace.
     */
    private void drawBeam(Canvas canvas, int screenTop, int staff, int notationB, int notationE, boolean UP, int beamY, int offsetY) {
        for (int i = notationB; i <= notationE; i++) {
            int lineX = 0;
            int lineYP = 0;
            // Default placement: up stems sit at NOTE_STEM_UP_X and start NOTE_STEM_UP_Y above the
            // lowest note; down stems normally sit at NOTE_STEM_DOWN_X and start NOTE_STEM_DOWN_Y
            // below the highest note.
            if (UP) {
                lineX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
                lineYP = activity.dNote.getLowestPitchY(staff, i) - MScale.NOTE_STEM_UP_Y;
            } else {
                // When isNoteAdjacent(staff, i, -1) holds, the down stem moves to the up-stem x,
                // and its end is placed at the highest note minus twice NOTE_STEM_UP_Y plus
                // NOTE_STEM_DOWN_Y.
                if (activity.dNote.isNoteAdjacent(staff, i, -1)) {
                    lineX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
                    lineYP = activity.dNote.getHighestPitchY(staff, i) - MScale.NOTE_STEM_UP_Y * 2 + MScale.NOTE_STEM_DOWN_Y;
                } else {
                    lineX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_DOWN_X;
                    lineYP = activity.dNote.getHighestPitchY(staff, i) + MScale.NOTE_STEM_DOWN_Y;
                }
            }

            // draw the separate tail of a layered chord
            if (activity.staffs.get(staff).clef != 3
                    && (activity.staffs.get(staff).notations.get(i).layerMultiple.contains("LAYER")
                    || (activity.staffs.get(staff).notations.get(i).noteSize > 1 && activity.staffs.get(staff).notations.get(i).layerSingle != 0))) {
                // Applies outside clef 3 when the notation carries a LAYER string or is a chord
                // with non-zero layerSingle. A layerSingle of 100 + k splits the chord between
                // note k and note k + 1. Values outside 100 to 99 + noteSize fall back to
                // splitting before the last note for up stems and after note 0 for down stems.
                if (UP) {
                    // Up stems: the separate tail runs from note 0 to the split note (preY) with
                    // drawTail's fifth argument false, and the beamed stem starts from the note
                    // after the split. With noteSize 3 and layerSingle 101, preY is note 1's y and
                    // lineYP is note 2's y minus NOTE_STEM_UP_Y.
                    int tailX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT;
                    int preY;

                    // The tail moves to the up-stem x if any note up to the split is reported
                    // adjacent. The beamed stem moves to twice that offset when the split sits
                    // just before the last note and that last note is adjacent.
                    for (int m = 0; m < activity.staffs.get(staff).notations.get(i).noteSize; m++) {
                        if (activity.staffs.get(staff).notations.get(i).layerSingle >= m + 100 && activity.dNote.isNoteAdjacent(staff, i, m)) {
                            tailX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
                        }
                        if (activity.staffs.get(staff).notations.get(i).layerSingle == m + 100 && m + 1 == activity.staffs.get(staff).notations.get(i).noteSize - 1 && activity.dNote.isNoteAdjacent(staff, i, m + 1)) {
                            lineX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X * 2;
                        }
                    }

                    if (activity.staffs.get(staff).notations.get(i).layerSingle - 100 < 0 || activity.staffs.get(staff).notations.get(i).layerSingle - 100 >= activity.staffs.get(staff).notations.get(i).noteSize) {
                        preY = activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).noteSize - 2);
                        lineYP = activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).noteSize - 1) - MScale.NOTE_STEM_UP_Y;
                    } else {
                        preY = activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).layerSingle - 100);
                        // A split at the last note has no following note, so lineYP keeps the
                        // default taken from the lowest note.
                        if (activity.staffs.get(staff).notations.get(i).layerSingle - 100 + 1 < activity.staffs.get(staff).notations.get(i).noteSize) {
                            lineYP = activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).layerSingle - 100 + 1) - MScale.NOTE_STEM_UP_Y;
                        }
                    }

                    // A two-note chord with isNoteAdjacent(staff, i, -1) true also doubles the
                    // beamed stem's x offset, whatever the loop chose.
                    if (activity.staffs.get(staff).notations.get(i).noteSize == 2 && activity.dNote.isNoteAdjacent(staff, i, -1)) {
                        lineX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X * 2;
                    }

                    activity.score.scoreNoteTail.drawTail(canvas, screenTop, tailX,
                            activity.dNote.getPitchY(staff, i, 0),
                            preY,
                            activity.staffs.get(staff).notations.get(i).notes.get(0).length,
                            false, false, activity.staffs.get(staff).notations.get(i).articulation == 5);
                } else {
                    // Down stems mirror this: the tail runs from the note after the split to the
                    // last note with the fifth drawTail argument true, and the beamed stem hangs
                    // from the split note. With noteSize 3 and layerSingle 101, preY is note 2's y
                    // and lineYP is note 1's y plus NOTE_STEM_DOWN_Y.
                    int tailX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT;
                    // lineX0 holds the beamed stem's x until it replaces lineX after the tail is
                    // drawn; it moves to the up-stem x if any note up to the split is adjacent.
                    int lineX0 = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_DOWN_X;

                    for (int m = 0; m < activity.staffs.get(staff).notations.get(i).noteSize; m++) {
                        if (activity.staffs.get(staff).notations.get(i).layerSingle >= m + 100
                                && activity.dNote.isNoteAdjacent(staff, i, m)) {
                            lineX0 = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
                        }
                    }

                    int preY;
                    if (activity.staffs.get(staff).notations.get(i).layerSingle - 100 < 0
                            || activity.staffs.get(staff).notations.get(i).layerSingle - 100 >= activity.staffs.get(staff).notations.get(i).noteSize) {
                        preY = activity.dNote.getPitchY(staff, i, 1);
                        lineYP = activity.dNote.getPitchY(staff, i, 0) + MScale.NOTE_STEM_DOWN_Y;
                    } else {
                        // A split at the last note leaves nothing after it, so the tail start
                        // falls back to note 1.
                        if (activity.staffs.get(staff).notations.get(i).layerSingle - 100 + 1 < activity.staffs.get(staff).notations.get(i).noteSize) {
                            preY = activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).layerSingle - 100 + 1);
                        } else {
                            preY = activity.dNote.getPitchY(staff, i, 1);
                        }
                        lineYP = activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).layerSingle - 100) + MScale.NOTE_STEM_DOWN_Y;
                    }

                    // A two-note adjacent chord shifts the tail to the up-stem x but keeps the
                    // beamed stem at the down-stem x.
                    if (activity.staffs.get(staff).notations.get(i).noteSize == 2 && activity.dNote.isNoteAdjacent(staff, i, -1)) {
                        tailX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
                        lineX0 = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_DOWN_X;
                    }

                    activity.score.scoreNoteTail.drawTail(canvas, screenTop, tailX, preY,
                            activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).noteSize - 1),
                            activity.staffs.get(staff).notations.get(i).notes.get(activity.staffs.get(staff).notations.get(i).noteSize - 1).length,
                            true, false, activity.staffs.get(staff).notations.get(i).articulation == 5);

                    // The stem drawn below uses lineX0 rather than the default lineX computed
                    // before this block.
                    lineX = lineX0;
                }
            }

            // Clef 3 chords split by position rather than layer, with line[4] - PITCH_GAP as the
            // threshold y. With up stems, notes at or below it (y at least the threshold) get a
            // separate tail; with down stems, notes above it do. Each branch runs only when at
            // least one note lies on its tailed side.
            if (activity.staffs.get(staff).clef == 3 && activity.staffs.get(staff).notations.get(i).noteSize > 1) {
                if (UP && activity.dNote.getLowestPitchY(staff, i) >= activity.staffs.get(staff).line[4] - MScale.PITCH_GAP) {
                    // The loop keeps the last qualifying index m as preY, so the tail spans note 0
                    // to note m and the beamed stem starts at note m + 1 when one exists.
                    int tailX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT;
                    int preY = activity.dNote.getPitchY(staff, i, 0); // This value is arbitrary.

                    for (int m = 0; m < activity.staffs.get(staff).notations.get(i).noteSize; m++) {
                        if (activity.dNote.getPitchY(staff, i, m) >= activity.staffs.get(staff).line[4] - MScale.PITCH_GAP) {
                            if (activity.dNote.isNoteAdjacent(staff, i, m)) {
                                tailX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
                            }
                            if (m + 1 == activity.staffs.get(staff).notations.get(i).noteSize - 1
                                    && activity.dNote.getPitchY(staff, i, m + 1) < activity.staffs.get(staff).line[4] - MScale.PITCH_GAP
                                    && activity.dNote.isNoteAdjacent(staff, i, m + 1)) {
                                lineX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X * 2;
                            }

                            preY = activity.dNote.getPitchY(staff, i, m);
                            if (m + 1 < activity.staffs.get(staff).notations.get(i).noteSize) {
                                lineYP = activity.dNote.getPitchY(staff, i, m + 1) - MScale.NOTE_STEM_UP_Y;
                            }
                        }
                    }

                    activity.score.scoreNoteTail.drawTail(canvas, screenTop, tailX, activity.dNote.getPitchY(staff, i, 0), preY,
                            activity.staffs.get(staff).notations.get(i).notes.get(0).length,
                            false, false, activity.staffs.get(staff).notations.get(i).articulation == 5);
                }

                if (!UP && activity.dNote.getHighestPitchY(staff, i) < activity.staffs.get(staff).line[4] - MScale.PITCH_GAP) {
                    int tailX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT;
                    int preY = activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).noteSize - 1); // This value is arbitrary.
                    int lineX0 = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_DOWN_X;

                    // Walks from the last note down. Each note above the threshold sets preY to
                    // itself and the stem end to the note before it, so afterward the tail runs
                    // from the lowest-index qualifying note to the last note. Adjacent notes at or
                    // below the threshold move the stem to the up-stem x.
                    for (int m = activity.staffs.get(staff).notations.get(i).noteSize - 1; m >= 0; m--) {
                        if (activity.dNote.getPitchY(staff, i, m) < activity.staffs.get(staff).line[4] - MScale.PITCH_GAP) {
                            preY = activity.dNote.getPitchY(staff, i, m);
                            if (m - 1 >= 0) {
                                lineYP = activity.dNote.getPitchY(staff, i, m - 1) + MScale.NOTE_STEM_DOWN_Y;
                            }
                        } else {
                            if (activity.dNote.isNoteAdjacent(staff, i, m)) {
                                lineX0 = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
                            }
                        }

                        // Such hard coding is bad
                        // It should be solved!
                        if (activity.staffs.get(staff).notations.get(i).noteSize == 2 && activity.staffs.get(staff).notations.get(i).notes.get(m).pitch == 2
                                && m - 1 >= 0 && activity.staffs.get(staff).notations.get(i).notes.get(m - 1).pitch == 3) {
                            tailX = activity.staffs.get(staff).notations.get(i).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.NOTE_STEM_UP_X;
                        }
                    }

                    activity.score.scoreNoteTail.drawTail(canvas, screenTop, tailX,
                            preY,
                            activity.dNote.getPitchY(staff, i, activity.staffs.get(staff).notations.get(i).noteSize - 1),
                            activity.staffs.get(staff).notations.get(i).notes.get(activity.staffs.get(staff).notations.get(i).noteSize - 1).length,
                            true, false,
                            activity.staffs.get(staff).notations.get(i).articulation == 5);

                    // As in the layered branch, the beamed stem takes lineX0 only after the tail
                    // has been drawn.
                    lineX = lineX0;
                }
            }

            // Only notes (type 0) get a stem; the chosen direction is stored on the notation's
            // isUp before the stem is drawn from the beam line to lineYP.
            if (activity.staffs.get(staff).notations.get(i).type == 0) {
                activity.staffs.get(staff).notations.get(i).isUp = UP;

                canvas.drawLine(lineX, beamY - screenTop, lineX, lineYP - screenTop, activity.mp.STROKE_BLACK_3);

                // draw strokes across the stem
                if (activity.staffs.get(staff).notations.get(i).articulation == 5) {
                    // Strokes start MScale.s40 from the beam toward the notes and repeat every
                    // MScale.s15; each spans MScale.s30 horizontally and rises MScale.s10 from
                    // left to right. The accent values already have screenTop removed, unlike
                    // beamY.
                    int accentY;
                    int accentY2;
                    int accentY3;
                    if (UP) {
                        accentY = beamY + MScale.s40 - screenTop;
                        accentY2 = accentY + MScale.s15;
                        accentY3 = accentY2 + MScale.s15;
                    } else {
                        accentY = beamY - MScale.s40 - screenTop;
                        accentY2 = accentY - MScale.s15;
                        accentY3 = accentY2 - MScale.s15;
                    }
                    // A min value from 0 to 3 gets all three strokes, 4 to 7 only the two farther
                    // from the beam, and any other value none.
                    switch (activity.dNotation.getNotationMinValue(staff, i)) {
                        case 3:
                        case 2:
                        case 1:
                        case 0:
                            canvas.drawLine(lineX - MScale.s15, accentY, lineX + MScale.s15, accentY - MScale.s10, activity.mp.STROKE_BLACK_10);
                            canvas.drawLine(lineX - MScale.s15, accentY2, lineX + MScale.s15, accentY2 - MScale.s10, activity.mp.STROKE_BLACK_10);
                            canvas.drawLine(lineX - MScale.s15, accentY3, lineX + MScale.s15, accentY3 - MScale.s10, activity.mp.STROKE_BLACK_10);
                            break;
                        case 7:
                        case 6:
                        case 5:
                        case 4:
                            canvas.drawLine(lineX - MScale.s15, accentY2, lineX + MScale.s15, accentY2 - MScale.s10, activity.mp.STROKE_BLACK_10);
                            canvas.drawLine(lineX - MScale.s15, accentY3, lineX + MScale.s15, accentY3 - MScale.s10, activity.mp.STROKE_BLACK_10);
                            break;
                    }
                }

                // Position in the run picks the beam piece: first index, last index or anything
                // between; rests at any position go to drawBeamSpace instead.
                if (i == notationB) {
                    drawBeamBegin(canvas, screenTop, lineX, beamY, offsetY, staff, i, notationE);
                } else if (i == notationE) {
                    drawBeamEnd(canvas, screenTop, lineX, beamY, offsetY, staff, i, notationB);
                } else {
                    drawBeamMiddle(canvas, screenTop, lineX, beamY, offsetY, staff, i, notationB, notationE);
                }
            } else {
                drawBeamSpace(canvas, screenTop, lineX, beamY, offsetY, staff, i, notationB, notationE);
            }
        }
    }

    /**
     * Draws the beam for the first note. Cases fall through, so a value v from 3 to 7 draws v - 2
     * lines: secondary levels v - 3 down to 1 at beamY + offsetY * level, then the primary line.
     * Each secondary level reaches BEAM_FULL_X rightward when the next note's value also reaches
     * it, otherwise only a BEAM_HALF_X stub. For v = 5 with next note 4: a stub at level 2, a full
     * line at level 1, and the full primary line.
     */
    private void drawBeamBegin(Canvas canvas, int screenTop, int lineX, int beamY, int offsetY, int staff, int i, int notationE) {
        // label j indicates the notation next to the current one
        int j = i + 1;
        // Skips rests to find the next note. The primary line starts MScale.s2 left of the stem,
        // while the secondary lines start at the stem.
        while (j <= notationE && activity.staffs.get(staff).notations.get(j).type != 0) {
            j++;
        }

        int minV_1 = activity.dNotation.getNotationMinValue(staff, j);
        int minV = activity.dNotation.getNotationMinValue(staff, i);

        // Values outside 3 to 7 draw nothing for this note.
        switch (minV) {
            case 7: {
                if (minV_1 == 7) {
                    canvas.drawLine(lineX, beamY + offsetY * 4 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                } else {
                    canvas.drawLine(lineX, beamY + offsetY * 4 - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 6: {
                if (minV_1 == 7 || minV_1 == 6) {
                    canvas.drawLine(lineX, beamY + offsetY * 3 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                } else {
                    canvas.drawLine(lineX, beamY + offsetY * 3 - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 5: {
                if (minV_1 == 7 || minV_1 == 6 || minV_1 == 5) {
                    canvas.drawLine(lineX, beamY + offsetY * 2 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                } else {
                    canvas.drawLine(lineX, beamY + offsetY * 2 - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 4: {
                if (minV_1 == 7 || minV_1 == 6 || minV_1 == 5 || minV_1 == 4) {
                    canvas.drawLine(lineX, beamY + offsetY - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                } else {
                    canvas.drawLine(lineX, beamY + offsetY - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 3:
                canvas.drawLine(lineX - MScale.s2, beamY - screenTop, lineX + MScale.BEAM_FULL_X, beamY - screenTop, activity.mp.STROKE_BLACK_10);
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of drawBeamBegin for the last note: the previous note is found by skipping rests
     * backward, and every line runs leftward from the stem to MScale.s2 past it. Each line is full
     * width when the previous note reaches that level and a half stub otherwise.
     */
    private void drawBeamEnd(Canvas canvas, int screenTop, int lineX, int beamY, int offsetY, int staff, int i, int notationB) {
        // label j indicates the notation next to the current one
        int j = i - 1;
        while (j >= notationB && activity.staffs.get(staff).notations.get(j).type != 0) {
            j--;
        }

        int minV_1 = activity.dNotation.getNotationMinValue(staff, j);
        int minV = activity.dNotation.getNotationMinValue(staff, i);
        switch (minV) {
            case 7: {
                if (minV_1 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 4 - screenTop, lineX + MScale.s2, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                } else {
                    canvas.drawLine(lineX - MScale.BEAM_HALF_X, beamY + offsetY * 4 - screenTop, lineX + MScale.s2, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 6: {
                if (minV_1 == 7 || minV_1 == 6) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 3 - screenTop, lineX + MScale.s2, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                } else {
                    canvas.drawLine(lineX - MScale.BEAM_HALF_X, beamY + offsetY * 3 - screenTop, lineX + MScale.s2, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 5: {
                if (minV_1 == 7 || minV_1 == 6 || minV_1 == 5) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 2 - screenTop, lineX + MScale.s2, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                } else {
                    canvas.drawLine(lineX - MScale.BEAM_HALF_X, beamY + offsetY * 2 - screenTop, lineX + MScale.s2, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 4: {
                if (minV_1 == 7 || minV_1 == 6 || minV_1 == 5 || minV_1 == 4) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY - screenTop, lineX + MScale.s2, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                } else {
                    canvas.drawLine(lineX - MScale.BEAM_HALF_X, beamY + offsetY - screenTop, lineX + MScale.s2, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 3:
                canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY - screenTop, lineX + MScale.s2, beamY - screenTop, activity.mp.STROKE_BLACK_10);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the beam for a note inside the run, using the neighbouring notes on each side found by
     * skipping rests. Falling through from the note's own value, each secondary level joins
     * leftward when the previous note's value reaches it and rightward when the next note's does.
     * When both neighbours have values from 3 up to one below that level, a half stub goes to the
     * right instead. A few specific pairs, such as previous 5 and next 4 for a value of 6, also
     * add a half stub at level 1.
     */
    private void drawBeamMiddle(Canvas canvas, int screenTop, int lineX, int beamY, int offsetY, int staff, int i, int notationB, int notationE) {
        // label j indicates the notation next to the current one
        int j_pre = i - 1;
        while (j_pre >= notationB && activity.staffs.get(staff).notations.get(j_pre).type != 0) {
            j_pre--;
        }
        int minV_0 = activity.dNotation.getNotationMinValue(staff, j_pre);

        int j_aft = i + 1;
        while (j_aft <= notationE && activity.staffs.get(staff).notations.get(j_aft).type != 0) {
            j_aft++;
        }
        int minV_1 = activity.dNotation.getNotationMinValue(staff, j_aft);

        int minV = activity.dNotation.getNotationMinValue(staff, i);
        switch (minV) {
            case 7: {
                if (minV_0 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 4 - screenTop, lineX + MScale.s2, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_1 == 7) {
                    canvas.drawLine(lineX, beamY + offsetY * 4 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_0 == 6) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 3 - screenTop, lineX + MScale.s2, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_1 == 6) {
                    canvas.drawLine(lineX, beamY + offsetY * 3 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_0 == 6 && minV_1 == 5) {
                    canvas.drawLine(lineX, beamY + offsetY - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if ((minV_0 == 3 || minV_0 == 4 || minV_0 == 5 || minV_0 == 6)
                        && (minV_1 == 3 || minV_1 == 4 || minV_1 == 5 || minV_1 == 6)) {
                    canvas.drawLine(lineX, beamY + offsetY * 4 - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 6: {
                if (minV_0 == 6 || minV_0 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 3 - screenTop, lineX + MScale.s2, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_1 == 6 || minV_1 == 7) {
                    canvas.drawLine(lineX, beamY + offsetY * 3 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_0 == 5 && minV_1 == 4) {
                    canvas.drawLine(lineX, beamY + offsetY - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if ((minV_0 == 3 || minV_0 == 4 || minV_0 == 5)
                        && (minV_1 == 3 || minV_1 == 4 || minV_1 == 5)) {
                    canvas.drawLine(lineX, beamY + offsetY * 3 - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 5: {
                if (minV_0 == 5 || minV_0 == 6 || minV_0 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 2 - screenTop, lineX + MScale.s2, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_1 == 5 || minV_1 == 6 || minV_1 == 7) {
                    canvas.drawLine(lineX, beamY + offsetY * 2 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_0 == 4 && minV_1 == 3) {
                    canvas.drawLine(lineX, beamY + offsetY - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if ((minV_0 == 3 || minV_0 == 4) && (minV_1 == 3 || minV_1 == 4)) {
                    canvas.drawLine(lineX, beamY + offsetY * 2 - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 4: {
                if (minV_0 == 4 || minV_0 == 5 || minV_0 == 6 || minV_0 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY - screenTop, lineX + MScale.s2, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_1 == 4 || minV_1 == 5 || minV_1 == 6 || minV_1 == 7) {
                    canvas.drawLine(lineX, beamY + offsetY - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
                if (minV_0 == 3 && minV_1 == 3) {
                    canvas.drawLine(lineX, beamY + offsetY - screenTop, lineX + MScale.BEAM_HALF_X, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 3:
                break;
            default:
                return;
        }
        // Values 3 to 7 reach this point, where the primary line spans a full beam width on both
        // sides of the stem; other values have already returned without drawing.
        canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY - screenTop, lineX + MScale.BEAM_FULL_X, beamY - screenTop, activity.mp.STROKE_BLACK_10);
    }

    /**
     * Continues the beam across a rest using the notes before and after it. Falling through from
     * the previous note's value, secondary level k is drawn full width on both sides only when
     * both neighbours have values of at least k + 3. Previous 5 and next 6 give levels 2 and 1
     * plus the primary; previous 6 and next 4 give only level 1 plus the primary.
     */
    private void drawBeamSpace(Canvas canvas, int screenTop, int lineX, int beamY, int offsetY, int staff, int i, int notationB, int notationE) {
        // label j indicates the notation next to the current one
        int j_pre = i - 1;
        while (j_pre >= notationB && activity.staffs.get(staff).notations.get(j_pre).type != 0) {
            j_pre--;
        }
        int minV_0 = activity.dNotation.getNotationMinValue(staff, j_pre);

        int j_aft = i + 1;
        while (j_aft <= notationE && activity.staffs.get(staff).notations.get(j_aft).type != 0) {
            j_aft++;
        }
        int minV_1 = activity.dNotation.getNotationMinValue(staff, j_aft);

        switch (minV_0) {
            case 7: {
                if (minV_1 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 4 - screenTop, lineX + MScale.s2, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                    canvas.drawLine(lineX, beamY + offsetY * 4 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 4 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            }
            case 6:
                if (minV_1 == 6 || minV_1 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 3 - screenTop, lineX + MScale.s2, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                    canvas.drawLine(lineX, beamY + offsetY * 3 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 3 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            case 5:
                if (minV_1 == 5 || minV_1 == 6 || minV_1 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY * 2 - screenTop, lineX + MScale.s2, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                    canvas.drawLine(lineX, beamY + offsetY * 2 - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY * 2 - screenTop, activity.mp.STROKE_BLACK_10);
                }
            case 4:
                if (minV_1 == 4 || minV_1 == 5 || minV_1 == 6 || minV_1 == 7) {
                    canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY + offsetY - screenTop, lineX + MScale.s2, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                    canvas.drawLine(lineX, beamY + offsetY - screenTop, lineX + MScale.BEAM_FULL_X, beamY + offsetY - screenTop, activity.mp.STROKE_BLACK_10);
                }
                // The fall-through chain ends here; the primary line below follows for previous
                // values from 3 to 7.
                break;
            case 3:
                break;
            default:
                return;
        }
        canvas.drawLine(lineX - MScale.BEAM_FULL_X, beamY - screenTop, lineX + MScale.BEAM_FULL_X, beamY - screenTop, activity.mp.STROKE_BLACK_10);
    }
}
