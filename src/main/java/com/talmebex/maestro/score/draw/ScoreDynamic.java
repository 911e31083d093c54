/*
 * Draws dynamic markings for one notation of a staff onto an Android Canvas: text symbols such as
 * ppp to fff, sfz, fp and mute, crescendo and decrescendo hairpins and, through a trailing call,
 * rit. and accel. marks with dashed extension lines. drawDynamics first picks a vertical position
 * below or above the staff, depending on a setting, and moves it away from notes that reach past
 * the outer staff line. It then draws the symbol for dynamicType and always calls drawRitardando.
 * A hairpin spans a run of consecutive notations with the same code on one row, and its start x
 * and outermost y are kept in two instance fields across calls. A run must therefore be drawn in
 * increasing notation order, with no other hairpin drawn in between. Staffs, settings, paints and
 * note geometry helpers are all read through the MainActivity given to the constructor.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreDynamic {
    /**
     * Every lookup of staffs, display settings, paints and note or notation helpers goes through
     * this reference; the drawer keeps no score data of its own apart from the hairpin fields.
     */
    private MainActivity activity;
    /**
     * Left end of the hairpin run in progress. It is set at the run's first notation to centerX -
     * MScale.s40 and read when the run's last notation draws the two lines. Crescendo and
     * decrescendo share it.
     */
    int crescendoX;
    /**
     * Reference y of the hairpin run in progress. It starts at the first notation's dynamicY, and
     * each continuation moves it outward so the finished hairpin clears every note in the run.
     */
    int crescendoY;

    public ScoreDynamic(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Computes the y of a dynamic for the notation at notationIndex in staff staffIndex, then
     * draws the symbol chosen by dynamicType near centerX, with top subtracted from every y. Codes
     * the switch does not handle draw nothing, but the ritardando pass at the end still runs for
     * every call.
     */
    public void drawDynamics(Canvas canvas, int top, int staffIndex, int notationIndex, int centerX, int dynamicType) {
        int dynamicY;
        if (this.activity.dSetting.isDynamicAtBottom) {
            // Default bottom position is two staff gaps below line[4]. For example, with line[4] =
            // 400 and STAFF_GAP = 20 it is 440.
            dynamicY = this.activity.staffs.get(staffIndex).line[4] + (MScale.STAFF_GAP * 2);
            // Only a notation of type 0 whose index lies inside the staff's range adjusts the
            // position; any other keeps the default.
            if (notationIndex >= 0 && notationIndex < this.activity.staffs.get(staffIndex).notationSize && this.activity.staffs.get(staffIndex).notations.get(notationIndex).type == 0) {
                // A lowest note more than one gap below line[4] pushes the dynamic to one gap
                // beneath that note. In the example, a note at 430 is past 420, so dynamicY
                // becomes 450.
                if (this.activity.dNote.getLowestPitchY(staffIndex, notationIndex) > this.activity.staffs.get(staffIndex).line[4] + MScale.STAFF_GAP) {
                    dynamicY = this.activity.dNote.getLowestPitchY(staffIndex, notationIndex) + MScale.STAFF_GAP;
                }
                // This check runs after the previous one and adds to its result. A lowest note
                // below line[4] with articulation 0, 1, 2 or 11 adds one more gap, so the example
                // becomes 470.
                if (this.activity.dNote.getLowestPitchY(staffIndex, notationIndex) > this.activity.staffs.get(staffIndex).line[4] && (this.activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 0 || this.activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 1 || this.activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 2 || this.activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 11)) {
                    dynamicY += MScale.STAFF_GAP;
                }
            }
            // Clef 3 replaces everything computed above with a fixed four gaps below line[4] and
            // ignores the notes.
            if (this.activity.staffs.get(staffIndex).clef == 3) {
                dynamicY = this.activity.staffs.get(staffIndex).line[4] + (MScale.STAFF_GAP * 4);
            }
        } else {
            // Default top position is six staff gaps above line[0]. For example, with line[0] =
            // 200 and STAFF_GAP = 20 it is 80, and the text baseline later lands at dynamicY +
            // s50.
            dynamicY = this.activity.staffs.get(staffIndex).line[0] - (MScale.STAFF_GAP * 6);
            if (notationIndex >= 0 && notationIndex < this.activity.staffs.get(staffIndex).notationSize && this.activity.staffs.get(staffIndex).notations.get(notationIndex).type == 0) {
                // A highest note more than two gaps above line[0] moves the dynamic four gaps
                // above that note. In the example, a note at 150 is above 160, giving 70.
                if (this.activity.dNote.getHighestPitchY(staffIndex, notationIndex) < this.activity.staffs.get(staffIndex).line[0] - (MScale.STAFF_GAP * 2)) {
                    dynamicY = this.activity.dNote.getHighestPitchY(staffIndex, notationIndex) - (MScale.STAFF_GAP * 4);
                }
                // Any articulation other than -1 on a highest note more than one gap above line[0]
                // lifts the dynamic one more gap, so the example becomes 50.
                if (this.activity.dNote.getHighestPitchY(staffIndex, notationIndex) < this.activity.staffs.get(staffIndex).line[0] - MScale.STAFF_GAP && this.activity.staffs.get(staffIndex).notations.get(notationIndex).articulation != -1) {
                    dynamicY -= MScale.STAFF_GAP;
                }
            }
            // Clef 3 replaces the result. It restarts at six gaps above line[0], switches to the
            // highest note minus s220 when that note is at or above line[0], then lifts one gap
            // for articulation 3 or 4.
            if (this.activity.staffs.get(staffIndex).clef == 3) {
                dynamicY = this.activity.staffs.get(staffIndex).line[0] - (MScale.STAFF_GAP * 6);
                if (this.activity.dNote.getHighestPitchY(staffIndex, notationIndex) <= this.activity.staffs.get(staffIndex).line[0]) {
                    dynamicY = this.activity.dNote.getHighestPitchY(staffIndex, notationIndex) - MScale.s220;
                }
                if (this.activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 3 || this.activity.staffs.get(staffIndex).notations.get(notationIndex).articulation == 4) {
                    dynamicY -= MScale.STAFF_GAP;
                }
            }
        }
        // All text symbols share one anchor: x = centerX - s10 and baseline y = dynamicY + s50 -
        // top, drawn with the SYMBOL_CENTER paint.
        switch (dynamicType) {
            case 0:
                canvas.drawText("ppp", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 1:
                canvas.drawText("pp", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 2:
                canvas.drawText("p", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 3:
                canvas.drawText("mp", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 4:
                canvas.drawText("mf", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 5:
                canvas.drawText("f", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 6:
                canvas.drawText("ff", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 7:
                canvas.drawText("fff", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            // The run is detected from neighbouring notations' dynamic codes and notationR.top, so
            // hairpin state depends only on the order of calls, never on stored start data.
            case 100:
                // Crescendo hairpin: continues over neighbouring notations on the same row, drawn at its last one
                if (notationIndex > 0 && this.activity.staffs.get(staffIndex).notations.get(notationIndex - 1).dynamic == 100 && this.activity.staffs.get(staffIndex).notations.get(notationIndex - 1).notationR.top == this.activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.top) {
                    // Continuation of a run keeps the outermost y seen so far: the largest when
                    // dynamics sit below the staff, the smallest when they sit above.
                    if (this.activity.dSetting.isDynamicAtBottom) {
                        if (dynamicY > this.crescendoY) {
                            this.crescendoY = dynamicY;
                        }
                    } else if (dynamicY < this.crescendoY) {
                        this.crescendoY = dynamicY;
                    }
                    // This notation ends the run when it is the staff's last notation, when the
                    // next one has another dynamic code or when the next one sits on a different
                    // row. Only then are the lines drawn.
                    if (notationIndex + 1 >= this.activity.staffs.get(staffIndex).notationSize || this.activity.staffs.get(staffIndex).notations.get(notationIndex + 1).dynamic != 100 || this.activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.top != this.activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.top) {
                        // The crescendo opens to the right. Both lines start at (crescendoX,
                        // crescendoY + 3 pitch gaps) and end at centerX + s20, one at +2 and one
                        // at +4 pitch gaps, so the mouth spans two pitch gaps.
                        canvas.drawLine(this.crescendoX, (this.crescendoY + (MScale.PITCH_GAP * 3)) - top, centerX + MScale.s20, (this.crescendoY + (MScale.PITCH_GAP * 2)) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(this.crescendoX, (this.crescendoY + (MScale.PITCH_GAP * 3)) - top, centerX + MScale.s20, (this.crescendoY + (MScale.PITCH_GAP * 4)) - top, this.activity.mp.STROKE_BLACK_2);
                    }
                } else {
                    // This is the first notation of a run: there is no previous notation, or it
                    // has another code or sits on another row. Only the start point is recorded
                    // here, so a run of a single notation draws no hairpin.
                    this.crescendoX = centerX - MScale.s40;
                    this.crescendoY = dynamicY;
                }
                break;
            // The decrescendo uses the same run detection and the same two fields as case 100.
            case 200:
                // Decrescendo hairpin: continues over neighbouring notations on the same row, drawn at its last one
                if (notationIndex > 0 && this.activity.staffs.get(staffIndex).notations.get(notationIndex - 1).dynamic == 200 && this.activity.staffs.get(staffIndex).notations.get(notationIndex - 1).notationR.top == this.activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.top) {
                    if (this.activity.dSetting.isDynamicAtBottom) {
                        if (dynamicY > this.crescendoY) {
                            this.crescendoY = dynamicY;
                        }
                    } else if (dynamicY < this.crescendoY) {
                        this.crescendoY = dynamicY;
                    }
                    if (notationIndex + 1 >= this.activity.staffs.get(staffIndex).notationSize || this.activity.staffs.get(staffIndex).notations.get(notationIndex + 1).dynamic != 200 || this.activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.top != this.activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.top) {
                        // These lines mirror the crescendo. They start at +2 and +4 pitch gaps at
                        // crescendoX and meet at +3 pitch gaps at centerX + s20, closing toward
                        // the right.
                        canvas.drawLine(this.crescendoX, (this.crescendoY + (MScale.PITCH_GAP * 2)) - top, centerX + MScale.s20, (this.crescendoY + (MScale.PITCH_GAP * 3)) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(this.crescendoX, (this.crescendoY + (MScale.PITCH_GAP * 4)) - top, centerX + MScale.s20, (this.crescendoY + (MScale.PITCH_GAP * 3)) - top, this.activity.mp.STROKE_BLACK_2);
                    }
                } else {
                    this.crescendoX = centerX - MScale.s40;
                    this.crescendoY = dynamicY;
                }
                break;
            // Codes 301 to 314 are further text marks, placed at the same anchor as codes 0 to 7.
            case 301:
                canvas.drawText("sfz", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 302:
                canvas.drawText("rfz", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 311:
                canvas.drawText("fp", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 312:
                canvas.drawText("pf", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 313:
                canvas.drawText("mute", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            case 314:
                canvas.drawText("unmute", centerX - MScale.s10, (dynamicY + MScale.s50) - top, this.activity.mp.SYMBOL_CENTER);
                break;
            default:
                break;
        }
        // This runs after every dynamic code, including unknown ones, so tempo marks appear even
        // on notations without a dynamic.
        drawRitardando(canvas, top, staffIndex, notationIndex);
    }

    /**
     * Draws rit. for flag 1 or accel. for flag 2, with dashed continuation lines, at a fixed
     * height of staff top + RITARDANDO_Y. Flags are read from staff 0 at the same notation index,
     * while x positions and the next-index range check use staffIndex. Each staff therefore
     * repeats the marking, laid out over its own notations. An IndexOutOfBoundsException from
     * these lookups stops drawing for this notation.
     */
    private void drawRitardando(Canvas canvas, int top, int staffIndex, int notationIndex) {
        try {
            // startX is the notation's left edge shifted by NOTATION_AREA_LEFT, and every dash and
            // label is offset from it.
            int startX = this.activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.NOTATION_AREA_LEFT;
            if (this.activity.staffs.get(0).notations.get(notationIndex).ritardando == 1) {
                // When the previous notation is also flagged, this one continues a run and draws
                // only dashes; otherwise it starts the run and gets the label.
                if (notationIndex > 0 && this.activity.staffs.get(0).notations.get(notationIndex - 1).ritardando == 1) {
                    // In the middle of a run, four short dashes cover startX - s20 to startX + s50
                    // and bridge to the next notation.
                    if (notationIndex + 1 < this.activity.staffs.get(staffIndex).notationSize && this.activity.staffs.get(0).notations.get(notationIndex + 1).ritardando == 1) {
                        canvas.drawLine(startX - MScale.s20, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, startX - MScale.s10, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s10 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(MScale.s20 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s30 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(MScale.s40 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s50 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                    } else {
                        // The last flagged notation of a run draws two dashes around startX, then
                        // either extends the dashes or adds an a tempo label.
                        canvas.drawLine(startX - MScale.s20, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, startX - MScale.s10, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s10 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        // The next non-space notation on staff 0 decides the ending. Type 2 with
                        // articulation of at least 1000 extends the dashes up to startX + s90.
                        // Anything else, including a negative index when there is no such
                        // notation, places a tempo at startX + s30.
                        int nextNoteIndex = this.activity.dNotation.getNextNonSpaceIndex(0, notationIndex);
                        if (nextNoteIndex >= 0 && this.activity.staffs.get(0).notations.get(nextNoteIndex).type == 2 && this.activity.staffs.get(0).notations.get(nextNoteIndex).articulation >= 1000) {
                            canvas.drawLine(MScale.s20 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s30 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                            canvas.drawLine(MScale.s40 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s50 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                            canvas.drawLine(MScale.s60 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s70 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                            canvas.drawLine(MScale.s80 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s90 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        } else {
                            canvas.drawText("a tempo", MScale.s30 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y + MScale.s2) - top, this.activity.mp.TEXT_BLACK_30_LEFT);
                        }
                    }
                    // notationIndex - 1 exists here because this branch requires notationIndex >
                    // 0.
                    if (this.activity.dNotation.isLastNotation(staffIndex, notationIndex)) {
                        // Fill the gap back to the previous notation with dashes
                        int dashX = startX;
                        // The first dash starts s40 left of startX and each later one s20 further
                        // left, until the next start would be within s70 of the previous
                        // notation's left edge. For example, with startX = 500, a previous edge of
                        // 300 and s20, s40 and s70 equal to 20, 40 and 70, dashes start at 460,
                        // 440, 420, 400 and 380, and 360 ends the loop.
                        int step = MScale.s40;
                        while (true) {
                            dashX -= step;
                            if (dashX <= this.activity.staffs.get(staffIndex).notations.get(notationIndex - 1).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.s70) {
                                break;
                            }
                            canvas.drawLine(dashX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, dashX - MScale.s10, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                            // After the first pass the step drops from s40 to s20, the same
                            // spacing the for loop uses for accel. below.
                            step = MScale.s20;
                        }
                    }
                } else {
                    // A rit. run starts with the label placed s25 left of startX and lowered by
                    // s2, followed by two dashes at s30 to s40 and s50 to s60.
                    canvas.drawText("rit.", startX - MScale.s25, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y + MScale.s2) - top, this.activity.mp.TEXT_BLACK_30_LEFT);
                    canvas.drawLine(MScale.s30 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s40 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                    canvas.drawLine(MScale.s50 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s60 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                }
            }
            // Checked on its own after the rit. block. Continuation notations get the same dash
            // layout as rit., including the a tempo ending and the gap fill.
            if (this.activity.staffs.get(0).notations.get(notationIndex).ritardando == 2) {
                if (notationIndex > 0 && this.activity.staffs.get(0).notations.get(notationIndex - 1).ritardando == 2) {
                    if (notationIndex + 1 < this.activity.staffs.get(staffIndex).notationSize && this.activity.staffs.get(0).notations.get(notationIndex + 1).ritardando == 2) {
                        canvas.drawLine(startX - MScale.s20, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, startX - MScale.s10, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s10 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(MScale.s20 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s30 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(MScale.s40 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s50 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                    } else {
                        canvas.drawLine(startX - MScale.s20, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, startX - MScale.s10, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        canvas.drawLine(startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s10 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        int nextNoteIndex = this.activity.dNotation.getNextNonSpaceIndex(0, notationIndex);
                        if (nextNoteIndex >= 0 && this.activity.staffs.get(0).notations.get(nextNoteIndex).type == 2 && this.activity.staffs.get(0).notations.get(nextNoteIndex).articulation >= 1000) {
                            canvas.drawLine(MScale.s20 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s30 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                            canvas.drawLine(MScale.s40 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s50 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                            canvas.drawLine(MScale.s60 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s70 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                            canvas.drawLine(MScale.s80 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, MScale.s90 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        } else {
                            canvas.drawText("a tempo", MScale.s30 + startX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y + MScale.s2) - top, this.activity.mp.TEXT_BLACK_30_LEFT);
                        }
                    }
                    if (this.activity.dNotation.isLastNotation(staffIndex, notationIndex)) {
                        // Fill the gap back to the previous notation with dashes
                        for (int dashX = startX - MScale.s40; dashX > this.activity.staffs.get(staffIndex).notations.get(notationIndex - 1).notationR.left + MScale.NOTATION_AREA_LEFT + MScale.s70; dashX -= MScale.s20) {
                            canvas.drawLine(dashX, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, dashX - MScale.s10, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y) - top, this.activity.mp.STROKE_BLACK_2);
                        }
                    }
                    // Returning here stops continuation notations from also drawing the accel.
                    // label below.
                    return;
                }
                // The first notation of an accel. run draws only the label, with no trailing
                // dashes, unlike rit.
                canvas.drawText("accel.", startX - MScale.s25, (this.activity.staffs.get(staffIndex).top + MScale.RITARDANDO_Y + MScale.s2) - top, this.activity.mp.TEXT_BLACK_30_LEFT);
            }
        } catch (IndexOutOfBoundsException e) {
            // Because the exception is logged and not rethrown, the call returns normally when an
            // index falls outside staff 0's list or a neighbour lookup misses.
            this.activity.myLog("drawRitardando():" + e);
        }
    }
}
