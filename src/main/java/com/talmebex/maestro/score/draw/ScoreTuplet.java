/*
 * Draws the bracket and number that mark a tuplet group on an Android Canvas, reading note layout,
 * stem directions and paints from the shared MainActivity. drawTuplet asks activity.dTuplet
 * whether a group starts at the given note, picks the digit, and walks forward with dNotation to
 * find the group's last note. It then scans the notes in between for their highest and lowest
 * pitch Y values, chooses whether the bracket goes above or below, and draws hooks, a split line
 * and the digit. When the first and last notes sit on different rows, each row gets an open
 * half-bracket with its own digit.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreTuplet {
    /**
     * Shared activity that supplies the staffs, the drawing helpers (dTuplet, dNotation, dNote,
     * dExtra), the row list and the paints.
     */
    private MainActivity activity;
    /**
     * Holds the digit for the current group; it is reset at the start of each drawTuplet call, so
     * nothing carries over between groups.
     */
    private String tupletText;

    public ScoreTuplet(MainActivity activity) {
        this.activity = activity;
    }

    public void drawTuplet(Canvas canvas, int rowHeight, int staffPos, int notePos) {
        // true: bracket above the notes, false: below
        boolean isBracket;
        int stemHeight;
        tupletText = "";
        // A result of -1 means no tuplet starts at this note and nothing is drawn; an ID outside 1
        // to 5 leaves the text empty and the end at notePos.
        int numgrpID = activity.dTuplet.getDrawableTuplet(staffPos, notePos);
        if (numgrpID == -1) return;
        if (numgrpID == 1) {
            tupletText = "3";
        } else if (numgrpID == 2) {
            tupletText = "2";
        } else if (numgrpID == 3) {
            tupletText = "3";
        } else if (numgrpID == 4) {
            tupletText = "4";
        } else if (numgrpID == 5) {
            tupletText = "5";
        }
        int notePos2;
        int notePos3;
        int notePos4;
        int nextPos = notePos;
        // The ID sets how many steps forward the closing note lies: one step for IDs 1 and 2, two
        // for 3, three for 4 and four for 5. For example, ID 4 with notes at indices 7, 8, 9, 10
        // gives nextPos 10.
        if (numgrpID == 1 || numgrpID == 2) {
            nextPos = activity.dNotation.getNextNoteRestIndex(staffPos, notePos);
        } else if (numgrpID == 3) {
            nextPos = activity.dNotation.getNextNoteRestIndex(staffPos, activity.dNotation.getNextNoteRestIndex(staffPos, notePos));
        } else if (numgrpID == 4) {
            notePos4 = activity.dNotation.getNextNoteRestIndex(staffPos, activity.dNotation.getNextNoteRestIndex(staffPos, notePos));
            nextPos = activity.dNotation.getNextNoteRestIndex(staffPos, notePos4);
        } else if (numgrpID == 5) {
            notePos2 = activity.dNotation.getNextNoteRestIndex(staffPos, notePos);
            notePos3 = activity.dNotation.getNextNoteRestIndex(staffPos, notePos2);
            notePos4 = activity.dNotation.getNextNoteRestIndex(staffPos, notePos3);
            nextPos = activity.dNotation.getNextNoteRestIndex(staffPos, notePos4);
        }
        // Pitch Y grows downward on the canvas, so cdHighest tracks the smallest Y (the topmost
        // notehead) and cdLowest tracks the largest Y; both start from the first note.
        int cdHighest = activity.dNote.getHighestPitchY(staffPos, notePos);
        int cdLowest = activity.dNote.getLowestPitchY(staffPos, notePos);
        boolean midIsStemUp = activity.staffs.get(staffPos).notations.get(notePos).isUp;
        boolean cdIsStemUp = activity.staffs.get(staffPos).notations.get(notePos).isUp;
        int notePosix = notePos;
        // The scan runs from notePos through nextPos inclusive, stays below notationSize, and does
        // not run at all if nextPos is negative. Entries with type -1 are skipped, so they never
        // move the extremes.
        while (notePosix <= nextPos && nextPos >= 0 && notePosix < activity.staffs.get(staffPos).notationSize) {
            if (activity.staffs.get(staffPos).notations.get(notePosix).type != -1) {
                if (activity.dNote.getHighestPitchY(staffPos, notePosix) < cdHighest) {
                    cdHighest = activity.dNote.getHighestPitchY(staffPos, notePosix);
                    // The stem direction follows whichever note last set a new extreme.
                    // midIsStemUp keeps the first note's direction, so the two flags can disagree.
                    cdIsStemUp = activity.staffs.get(staffPos).notations.get(notePosix).isUp;
                }
                if (activity.dNote.getLowestPitchY(staffPos, notePosix) > cdLowest) {
                    cdLowest = activity.dNote.getLowestPitchY(staffPos, notePosix);
                    cdIsStemUp = activity.staffs.get(staffPos).notations.get(notePosix).isUp;
                }
            }
            notePosix++;
        }
        // Explicit layer flags override the scanned directions; TAIL_DOWN is tested second, so it
        // wins if both are present.
        if (activity.staffs.get(staffPos).notations.get(notePos).layerMultiple.contains("TAIL_UP")) {
            cdIsStemUp = true;
            midIsStemUp = true;
        }
        if (activity.staffs.get(staffPos).notations.get(notePos).layerMultiple.contains("TAIL_DOWN")) {
            cdIsStemUp = false;
            midIsStemUp = false;
        }
        // For a beamed group, the extreme that lies farther from staff line[2] decides the side.
        // Example: line[2]=100, cdHighest=60, cdLowest=110 gives distances 40 and 10, so isBracket
        // = 60 > 100 = false and the bracket goes below.
        if (activity.dExtra.isBeam(staffPos, notePos)) {
            if (Math.abs(activity.staffs.get(staffPos).line[2] - cdHighest) > Math.abs(activity.staffs.get(staffPos).line[2] - cdLowest)) {
                isBracket = cdHighest > activity.staffs.get(staffPos).line[2];
            } else {
                isBracket = cdLowest > activity.staffs.get(staffPos).line[2];
            }
            stemHeight = MScale.NOTE_STEM_LENGTH + MScale.TRIPLET_Y;
        } else if (cdIsStemUp && midIsStemUp) {
            isBracket = true;
            stemHeight = MScale.NOTE_STEM_LENGTH + MScale.TRIPLET_Y;
        } else if (!cdIsStemUp && !midIsStemUp) {
            isBracket = false;
            stemHeight = MScale.NOTE_STEM_LENGTH + MScale.TRIPLET_Y;
        } else {
            // Mixed stem directions always place the bracket above. It clears a full stem only
            // when the pitch spread is under two staff gaps; wider groups use the shorter
            // STAFF_GAP offset instead.
            isBracket = true;
            if (cdLowest - cdHighest < MScale.STAFF_GAP * 2) {
                stemHeight = MScale.NOTE_STEM_LENGTH + MScale.TRIPLET_Y;
            } else {
                stemHeight = MScale.STAFF_GAP + MScale.TRIPLET_Y;
            }
        }
        // Nothing is drawn unless the closing index is a valid notation index.
        if (nextPos >= 0 && nextPos < activity.staffs.get(staffPos).notationSize) {
            // Equal rectangle tops are taken to mean both ends are on the same row, so one
            // complete bracket is drawn.
            if (activity.staffs.get(staffPos).notations.get(notePos).notationR.top == activity.staffs.get(staffPos).notations.get(nextPos).notationR.top) {
                // Center is the midpoint between the first note's left edge and the last note's
                // right edge, for example left 100 and right 300 give 200.
                int center = activity.staffs.get(staffPos).notations.get(notePos).notationR.left + ((activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - activity.staffs.get(staffPos).notations.get(notePos).notationR.left) / 2);
                if (isBracket) {
                    // Above the notes, the vertical hooks run from cdHighest - stemHeight up by
                    // PITCH_GAP. Every Y subtracts rowHeight, which shifts the stored note
                    // coordinates by the caller's offset.
                    canvas.drawLine(activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s20, (cdHighest - stemHeight) - MScale.PITCH_GAP - rowHeight, activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s20, ((cdHighest - stemHeight) - rowHeight) + 0, activity.mp.STROKE_BLACK_2);
                    canvas.drawLine((activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s10, ((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s10, ((cdHighest - stemHeight) - rowHeight) + 0, activity.mp.STROKE_BLACK_2);
                    // The horizontal line is drawn in two pieces, leaving a gap from center - s15
                    // to center + s25 where the digit is drawn at center + s5.
                    canvas.drawLine(activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s20, ((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight, center - MScale.s15, ((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight, activity.mp.STROKE_BLACK_2);
                    canvas.drawLine(center + MScale.s25, ((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s10, ((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight, activity.mp.STROKE_BLACK_2);
                    canvas.drawText(this.tupletText, center + MScale.s5, ((cdHighest - stemHeight) - MScale.PITCH_GAP) + MScale.s5 - rowHeight, activity.mp.TEXT_BLACK_20_CENTER);
                    return;
                }
                // Below the notes, the hooks hang from cdLowest + stemHeight down by PITCH_GAP,
                // and the hook X offsets differ from the above-notes case.
                canvas.drawLine((activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X) - MScale.s10, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, (activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X) - MScale.s10, ((cdLowest + stemHeight) - rowHeight) + 0, activity.mp.STROKE_BLACK_2);
                canvas.drawLine((activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s40, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s40, ((cdLowest + stemHeight) - rowHeight) + 0, activity.mp.STROKE_BLACK_2);
                // The gap for the digit runs from center - s45 to center - s5, and the digit is
                // drawn at center - s25 inside it.
                canvas.drawLine((activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X) - MScale.s10, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, center - MScale.s45, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, activity.mp.STROKE_BLACK_2);
                canvas.drawLine(center - MScale.s5, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s40, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, activity.mp.STROKE_BLACK_2);
                canvas.drawText(this.tupletText, center - MScale.s25, (cdLowest + stemHeight + MScale.PITCH_GAP + MScale.s5) - rowHeight, activity.mp.TEXT_BLACK_20_CENTER);
                return;
            }
            // The tuplet continues on the next row: draw the opening half here and the closing half one row lower
            if (isBracket) {
                // The opening half uses only the first note: a left hook, a short line reaching to
                // left + TRIPLET_X + s70, and the digit just past the line's end.
                canvas.drawLine(activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s20, (cdHighest - stemHeight) - MScale.PITCH_GAP - rowHeight, activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s20, ((cdHighest - stemHeight) - rowHeight) + 0, activity.mp.STROKE_BLACK_2);
                canvas.drawLine(activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s20, ((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight, activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s70, ((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight, activity.mp.STROKE_BLACK_2);
                canvas.drawText(this.tupletText, activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s90, ((cdHighest - stemHeight) - MScale.PITCH_GAP) + MScale.s5 - rowHeight, activity.mp.TEXT_BLACK_20_CENTER);
                // The closing half uses the last note's right edge and adds rows.get(0).height to
                // every Y, so it assumes the next row sits exactly one first-row height lower.
                canvas.drawLine((activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s10, (((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight) + activity.rows.get(0).height, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s10, ((cdHighest - stemHeight) - rowHeight) + 0 + activity.rows.get(0).height, activity.mp.STROKE_BLACK_2);
                canvas.drawLine((activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s60, (((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight) + activity.rows.get(0).height, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s10, (((cdHighest - stemHeight) - MScale.PITCH_GAP) - rowHeight) + activity.rows.get(0).height, activity.mp.STROKE_BLACK_2);
                // The digit is repeated on the second row, to the left of the closing line.
                canvas.drawText(this.tupletText, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s80, (((cdHighest - stemHeight) - MScale.PITCH_GAP) + MScale.s5) - rowHeight + activity.rows.get(0).height, activity.mp.TEXT_BLACK_20_CENTER);
                return;
            }
            // The below-notes split case mirrors the above case: an opening hook, line and digit
            // under the first note, drawn from cdLowest + stemHeight.
            canvas.drawLine((activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X) - MScale.s5, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, (activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X) - MScale.s5, ((cdLowest + stemHeight) - rowHeight) + 0, activity.mp.STROKE_BLACK_2);
            canvas.drawLine((activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X) - MScale.s5, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, (activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X) + MScale.s45, ((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight, activity.mp.STROKE_BLACK_2);
            canvas.drawText(this.tupletText, activity.staffs.get(staffPos).notations.get(notePos).notationR.left + MScale.TRIPLET_X + MScale.s65, ((cdLowest + stemHeight) + MScale.PITCH_GAP + MScale.s5) - rowHeight, activity.mp.TEXT_BLACK_20_CENTER);
            // The closing half below the notes is also pushed down by the first row's height and
            // anchored to the last note's right edge, with its line ending at right - TRIPLET_X -
            // s40.
            canvas.drawLine((activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s40, (((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight) + activity.rows.get(0).height, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s40, ((cdLowest + stemHeight) - rowHeight) + 0 + activity.rows.get(0).height, activity.mp.STROKE_BLACK_2);
            canvas.drawLine((activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s90, (((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight) + activity.rows.get(0).height, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s40, (((cdLowest + stemHeight) + MScale.PITCH_GAP) - rowHeight) + activity.rows.get(0).height, activity.mp.STROKE_BLACK_2);
            canvas.drawText(this.tupletText, (activity.staffs.get(staffPos).notations.get(nextPos).notationR.right - MScale.TRIPLET_X) - MScale.s110, (cdLowest + stemHeight + MScale.PITCH_GAP + MScale.s5) - rowHeight + activity.rows.get(0).height, activity.mp.TEXT_BLACK_20_CENTER);
        }
    }
}
