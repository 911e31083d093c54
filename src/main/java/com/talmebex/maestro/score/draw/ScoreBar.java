/*
 * Draws bar-line symbols and the marks tied to them onto an Android Canvas: plain, dashed, double
 * and dotted bar lines, time signatures, tempo marks, first and second ending brackets,
 * D.C./D.S./Fine/Coda marks, the final bar, repeat labels and measure numbers. Every method reads
 * its data from the MainActivity given to the constructor: staff line positions, notation
 * rectangles, settings, paints from mp, bitmaps from mImage, and helpers such as dNotation,
 * dExtra, dStaff and dMeasure. Notation attributes (type, value, ending, articulation) are read
 * from staff 0's notation list, while staffIndex mostly picks which staff's geometry to draw
 * against, with -1 meaning every staff in drawBar. Every method except drawEndings takes scrollY
 * and subtracts it from y positions taken from staff lines or bar extents, so the caller passes
 * the current scroll offset on each draw.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;
import android.view.View;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Holds only the activity reference; each call recomputes positions from the activity's current
 * staffs and notations.
 */
public class ScoreBar {

    /**
     * Single source of everything drawn here: staff geometry, notation lists, settings, paints,
     * bitmaps and helper objects. Within this class it is assigned only in the constructor.
     */
    private MainActivity activity;

    /**
     * Keeps the activity reference; nothing is read or drawn until a draw method is called.
     */
    public ScoreBar(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Draws one bar symbol chosen by type at horizontal offset dw. When the notation at
     * notationIndex carries a tempo value, it then draws the tempo mark. notationIndex -1 skips
     * the notation-based shifts and the tempo mark. Types 0 to 4 and 6 draw something; any other
     * type draws no bar but still reaches the tempo step.
     */
    public void drawBar(Canvas canvas, int scrollY, int staffIndex, int notationIndex, int dw, int type) {
        int top, bottom;

        // With -1 the line runs from line[0] of the first staff to line[4] of the last staff, so
        // one stroke crosses the whole system; line[0] and line[4] serve as a staff's top and
        // bottom.
        if (staffIndex == -1) {
            top = activity.staffs.get(0).line[0];
            bottom = activity.staffs.get(activity.staffSize - 1).line[4];
        } else {
            // With isBarLineContinue set, the extent comes from dStaff.getBarYTop and
            // getBarYBottom for this staff instead of the staff's own line[0] and line[4].
            if (activity.dSetting.isBarLineContinue) {
                top = activity.dStaff.getBarYTop(staffIndex);
                bottom = activity.dStaff.getBarYBottom(staffIndex);
            } else {
                top = activity.staffs.get(staffIndex).line[0];
                bottom = activity.staffs.get(staffIndex).line[4];
            }
        }

        // A notation whose right edge equals the right margin (DW divided by the zoom scale, cast
        // to int) pushes the bar s36 further right. The bounds check keeps the lookup inside this
        // staff's list.
        if (staffIndex != -1 && notationIndex != -1 && notationIndex < activity.staffs.get(staffIndex).notationSize) {
            if (activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.right == (int) (MainActivity.DW / activity.score.zoomScale)) {
                dw += MScale.s36;
            }

        }

        switch (type) {
            case 0:
                // Type 0 is a single thin line at dw + s25, the same x as the right-hand line of
                // type 2 and the dashed line of type 1.
                canvas.drawLine(dw + MScale.s25, top - scrollY, dw + MScale.s25, bottom - scrollY, activity.mp.STROKE_BLACK_2);
                break;
            case 1:
                // dashed bar line
                while (top + MScale.PITCH_GAP / 2 + MScale.PITCH_GAP < bottom) {
                    // Each pass skips a gap of PITCH_GAP/2, draws a dash PITCH_GAP long, then
                    // advances top by their sum. A dash is drawn only if its end stays strictly
                    // above bottom. If PITCH_GAP were 20 with top 0 and bottom 80, dashes would
                    // cover 10 to 30 and 40 to 60; the next would end at 90, so the loop stops.
                    canvas.drawLine(dw + MScale.s25, top + MScale.PITCH_GAP / 2 - scrollY, dw + MScale.s25, top + MScale.PITCH_GAP / 2 + MScale.PITCH_GAP - scrollY, activity.mp.STROKE_BLACK_2);

                    // top is a local variable, so advancing it affects only this call.
                    top = top + MScale.PITCH_GAP / 2 + MScale.PITCH_GAP;
                }
                break;
            case 2:
                // Type 2 draws two thin lines, s15 and s25 right of dw.
                canvas.drawLine(dw + MScale.s15, top - scrollY, dw + MScale.s15, bottom - scrollY, activity.mp.STROKE_BLACK_2);
                canvas.drawLine(dw + MScale.s25, top - scrollY, dw + MScale.s25, bottom - scrollY, activity.mp.STROKE_BLACK_2);
                break;
            case 3:
                // Type 3 shifts s35 left, toward its neighbour, when the previous notation of
                // staff 0 sits on the same row (equal notationR.top) and is type 2 with value 4.
                if (notationIndex >= 0 && notationIndex < activity.staffs.get(staffIndex).notationSize) {
                    if (notationIndex - 1 >= 0 && activity.staffs.get(0).notations.get(notationIndex).notationR.top == activity.staffs.get(0).notations.get(notationIndex - 1).notationR.top) {
                        if (activity.staffs.get(0).notations.get(notationIndex - 1).type == 2 &&
                                (activity.staffs.get(0).notations.get(notationIndex - 1).value == 4)) {
                            dw = dw - MScale.s35;
                        }
                    }
                }

                // Two filled dots of radius PITCH_GAP/2 are centred PITCH_GAP below line[1] and
                // line[2], at dw + s40, right of both lines. With staffIndex -1 they repeat only
                // on visible staffs, so hidden staffs get no dots.
                if (staffIndex == -1) {
                    for (int i = 0; i < activity.staffSize; i++) {
                        if (activity.staffs.get(i).visibility == View.VISIBLE) {
                            canvas.drawCircle(dw + MScale.s40, activity.staffs.get(i).line[1] + MScale.PITCH_GAP - scrollY, MScale.PITCH_GAP / 2, activity.mp.FILL_BLACK);
                            canvas.drawCircle(dw + MScale.s40, activity.staffs.get(i).line[2] + MScale.PITCH_GAP - scrollY, MScale.PITCH_GAP / 2, activity.mp.FILL_BLACK);
                        }
                    }
                } else {
                    canvas.drawCircle(dw + MScale.s40, activity.staffs.get(staffIndex).line[1] + MScale.PITCH_GAP - scrollY, MScale.PITCH_GAP / 2, activity.mp.FILL_BLACK);
                    canvas.drawCircle(dw + MScale.s40, activity.staffs.get(staffIndex).line[2] + MScale.PITCH_GAP - scrollY, MScale.PITCH_GAP / 2, activity.mp.FILL_BLACK);
                }

                // The thick STROKE_BLACK_10 line at s5 sits left of the thin line at s20, with the
                // dots further right.
                canvas.drawLine(dw + MScale.s20, top - scrollY, dw + MScale.s20, bottom - scrollY, activity.mp.STROKE_BLACK_2);
                canvas.drawLine(dw + MScale.s5, top - scrollY, dw + MScale.s5, bottom - scrollY, activity.mp.STROKE_BLACK_10);

                break;
            case 4:
                // Type 4 mirrors type 3. It shifts s35 right when the next notation on the same
                // row is type 2 with value 3. The extra bound check guards the notationIndex + 1
                // lookup.
                if (notationIndex >= 0 && notationIndex < activity.staffs.get(staffIndex).notationSize) {
                    if (notationIndex + 1 < activity.staffs.get(0).notationSize && activity.staffs.get(0).notations.get(notationIndex).notationR.top == activity.staffs.get(0).notations.get(notationIndex + 1).notationR.top) {
                        if (activity.staffs.get(0).notations.get(notationIndex + 1).type == 2 &&
                                activity.staffs.get(0).notations.get(notationIndex + 1).value == 3) {
                            dw = dw + MScale.s35;
                        }
                    }
                }

                // Here the dots sit at dw - s15, left of both lines.
                if (staffIndex == -1) {
                    for (int i = 0; i < activity.staffSize; i++) {
                        if (activity.staffs.get(i).visibility == View.VISIBLE) {
                            canvas.drawCircle(dw - MScale.s15, activity.staffs.get(i).line[1] + MScale.PITCH_GAP - scrollY, MScale.PITCH_GAP / 2, activity.mp.FILL_BLACK);
                            canvas.drawCircle(dw - MScale.s15, activity.staffs.get(i).line[2] + MScale.PITCH_GAP - scrollY, MScale.PITCH_GAP / 2, activity.mp.FILL_BLACK);
                        }
                    }
                } else {
                    canvas.drawCircle(dw - MScale.s15, activity.staffs.get(staffIndex).line[1] + MScale.PITCH_GAP - scrollY, MScale.PITCH_GAP / 2, activity.mp.FILL_BLACK);
                    canvas.drawCircle(dw - MScale.s15, activity.staffs.get(staffIndex).line[2] + MScale.PITCH_GAP - scrollY, MScale.PITCH_GAP / 2, activity.mp.FILL_BLACK);
                }

                // Thin line at s5 and thick line at s20, the reverse order of type 3.
                canvas.drawLine(dw + MScale.s5, top - scrollY, dw + MScale.s5, bottom - scrollY, activity.mp.STROKE_BLACK_2);
                canvas.drawLine(dw + MScale.s20, top - scrollY, dw + MScale.s20, bottom - scrollY, activity.mp.STROKE_BLACK_10);

                break;
            case 6:
                try {
                    // Type 6 draws a time signature. With no notation it prints a fixed 3 over 4
                    // on each visible staff, with baselines s3 above line[2] and line[4].
                    if (notationIndex == -1) {
                        for (int i = 0; i < activity.staffSize; i++) {
                            if (activity.staffs.get(i).visibility == View.VISIBLE) {
                                canvas.drawText("3", dw + MScale.s30, activity.staffs.get(i).line[2] - MScale.s3 - scrollY, activity.mp.TIME_SIGNATURE);
                                canvas.drawText("4", dw + MScale.s30, activity.staffs.get(i).line[4] - MScale.s3 - scrollY, activity.mp.TIME_SIGNATURE);
                            }
                        }
                    } else {
                        // Otherwise the accidental values of the first two notes of staff 0's
                        // notation go to scoreTime.drawTimeSignature. With fewer than two notes
                        // nothing is drawn.
                        if (activity.staffs.get(0).notations.get(notationIndex).noteSize >= 2) {
                            activity.score.scoreTime.drawTimeSignature(canvas, scrollY, staffIndex, activity.staffs.get(0).notations.get(notationIndex).notes.get(0).accidental, activity.staffs.get(0).notations.get(notationIndex).notes.get(1).accidental, dw);
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged and swallowed, so a failure here still lets the
                    // tempo step below run.
                    activity.myLog("drawBar():" + e);
                }
                break;
        }

        // tempo mark: articulation values from 1000 hold the tempo
        if (notationIndex != -1 && activity.staffs.get(0).notations.get(notationIndex).articulation >= 1000) {
            // When isLastNotation reports this notation and a following notation exists, the mark
            // is drawn at that next notation: the image s20 right of its left edge, '=' at s90 and
            // the number at s130. When no following notation exists, nothing is drawn. The y
            // values come from notationR.centerY(), not from staff lines.
            if (activity.dNotation.isLastNotation(0, notationIndex)) {
                if (notationIndex + 1 < activity.staffs.get(0).notationSize) {
                    // tempoNote picks the image: 8, 4 and 2 draw TOOLBAR_NOTE8, NOTE4 and NOTE2; 6
                    // and 3 draw NOTE4 and NOTE2 plus a dot of radius s3 at s70, s175 above
                    // centre. 1 draws NOTE1. Any other value draws only the '=' and the number.
                    switch (activity.dMusic.tempoNote) {
                        case 8:
                            canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE8, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s20, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                            break;
                        case 6:
                            canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE4, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s20, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                            canvas.drawCircle(activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s70, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s175, MScale.s3, activity.mp.FILL_BLACK);
                            break;
                        case 4:
                            canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE4, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s20, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                            break;
                        case 3:
                            canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE2, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s20, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                            canvas.drawCircle(activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s70, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s175, MScale.s3, activity.mp.FILL_BLACK);
                            break;
                        case 2:
                            canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE2, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s20, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                            break;
                        case 1:
                            canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE1, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s20, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                            break;
                    }

                    canvas.drawText("=", activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s90, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s170, activity.mp.TEXT_BLACK_40_LEFT);
                    // The printed number is articulation minus 1000, so an articulation of 1120
                    // prints 120.
                    canvas.drawText(String.valueOf(activity.staffs.get(0).notations.get(notationIndex).articulation - 1000), activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.left + MScale.s130, activity.staffs.get(staffIndex).notations.get(notationIndex + 1).notationR.centerY() - MScale.s170, activity.mp.TEXT_BLACK_40_LEFT);
                }
            } else {
                // Otherwise the mark sits on this notation with larger offsets: image at s80, dot
                // at s130, '=' at s150, number at s190. Only the NOTE1 image is raised by s235
                // instead of s230.
                switch (activity.dMusic.tempoNote) {
                    case 8:
                        canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE8, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s80, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                        break;
                    case 6:
                        canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE4, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s80, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                        canvas.drawCircle(activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s130, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s175, MScale.s3, activity.mp.FILL_BLACK);
                        break;
                    case 4:
                        canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE4, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s80, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                        break;
                    case 3:
                        canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE2, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s80, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                        canvas.drawCircle(activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s130, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s175, MScale.s3, activity.mp.FILL_BLACK);
                        break;
                    case 2:
                        canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE2, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s80, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s230, activity.mp.NIGHT_PAINT);
                        break;
                    case 1:
                        canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE1, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s80, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s235, activity.mp.NIGHT_PAINT);
                        break;
                }

                canvas.drawText("=", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s150, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s170, activity.mp.TEXT_BLACK_40_LEFT);
                canvas.drawText(String.valueOf(activity.staffs.get(0).notations.get(notationIndex).articulation - 1000), activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s190, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerY() - MScale.s170, activity.mp.TEXT_BLACK_40_LEFT);
            }
        }
    }

    /**
     * Draws a first-ending bracket labelled '1.' from startPos. At the first later type 2 notation
     * with value 4 it closes that bracket and opens a second one labelled '2.'. Coordinates are
     * used as stored in notationR, with no scroll offset.
     */
    public void drawEndings(Canvas canvas, int staffIndex, int notationIndex) {
        int startPos;
        boolean isExist;

        // Default start is the notation after one whose ending field is nonzero. If ending is 0 or
        // no next notation exists, there is no start yet (-1).
        if (activity.staffs.get(0).notations.get(notationIndex).ending != 0 && notationIndex + 1 < activity.staffs.get(0).notationSize) {
            startPos = notationIndex + 1;
        } else {
            startPos = -1;
        }

        isExist = false;
        // At a row's first notation, the loop scans backward from this index toward 0, checking
        // value 4 before ending at each index. Meeting a type 2 value 4 notation first sets
        // isExist and clears startPos, so nothing is drawn. Meeting a nonzero ending first sets
        // startPos to this notation. Example: ending at 5, row starting at 8, nothing in between:
        // the scan runs 8, 7, 6, 5, and the bracket is redrawn from 8.
        if (activity.dNotation.isFirstNotation(0, notationIndex)) {
            for (int i = notationIndex; i >= 0; i--) {
                if (activity.staffs.get(0).notations.get(i).type == 2 && activity.staffs.get(0).notations.get(i).value == 4) {
                    isExist = true;
                    startPos = -1;
                    break;
                }

                if (activity.staffs.get(0).notations.get(i).ending != 0) {
                    startPos = notationIndex;
                    break;
                }
            }
        }

        if (!isExist) {
            // Drawn when called for staff 0, or for any staff while staff 0 is hidden. All
            // coordinates come from staff 0's notation rectangles whatever staffIndex is.
            if (staffIndex == 0 || activity.staffs.get(0).visibility != View.VISIBLE) {
                if (startPos != -1) {
                    // Opening of the first-ending bracket: the '1.' label, a vertical hook s45
                    // left of the start notation from s10 above its top down to PITCH_GAP*3, and a
                    // short horizontal to its left edge.
                    canvas.drawText("1.", activity.staffs.get(0).notations.get(startPos).notationR.left - MScale.s20, activity.staffs.get(0).notations.get(startPos).notationR.top + MScale.PITCH_GAP * 3, activity.mp.SYMBOL_LEFT);
                    canvas.drawLine(activity.staffs.get(0).notations.get(startPos).notationR.left - MScale.s45, activity.staffs.get(0).notations.get(startPos).notationR.top - MScale.s10, activity.staffs.get(0).notations.get(startPos).notationR.left - MScale.s45, activity.staffs.get(0).notations.get(startPos).notationR.top + MScale.PITCH_GAP * 3, activity.mp.STROKE_BLACK_2);
                    canvas.drawLine(activity.staffs.get(0).notations.get(startPos).notationR.left - MScale.s45, activity.staffs.get(0).notations.get(startPos).notationR.top - MScale.s10, activity.staffs.get(0).notations.get(startPos).notationR.left, activity.staffs.get(0).notations.get(startPos).notationR.top - MScale.s10, activity.mp.STROKE_BLACK_2);

                    // Only the first type 2 value 4 notation at or after startPos is used, because
                    // of the break. If none exists, only the opening is drawn.
                    for (int i = startPos; i < activity.staffs.get(0).notationSize; i++) {
                        if (activity.staffs.get(0).notations.get(i).type == 2 && activity.staffs.get(0).notations.get(i).value == 4) {
                            // On the same row (equal tops), the horizontal extends to s20 past
                            // that notation's left edge and a closing vertical drops down. On a
                            // different row, the horizontal runs to s20 short of the right margin,
                            // leaving the bracket open on this row.
                            if (activity.staffs.get(0).notations.get(startPos).notationR.top == activity.staffs.get(0).notations.get(i).notationR.top) {
                                canvas.drawLine(activity.staffs.get(0).notations.get(startPos).notationR.left, activity.staffs.get(0).notations.get(startPos).notationR.top - MScale.s10, activity.staffs.get(0).notations.get(i).notationR.left + MScale.s20, activity.staffs.get(0).notations.get(i).notationR.top - MScale.s10, activity.mp.STROKE_BLACK_2);
                                canvas.drawLine(activity.staffs.get(0).notations.get(i).notationR.left + MScale.s20, activity.staffs.get(0).notations.get(i).notationR.top - MScale.s10, activity.staffs.get(0).notations.get(i).notationR.left + MScale.s20, activity.staffs.get(0).notations.get(i).notationR.top + MScale.PITCH_GAP * 3, activity.mp.STROKE_BLACK_2);
                            } else {
                                canvas.drawLine(activity.staffs.get(0).notations.get(startPos).notationR.left, activity.staffs.get(0).notations.get(startPos).notationR.top - MScale.s10, (int) (MainActivity.DW / activity.score.zoomScale - MScale.s20), activity.staffs.get(0).notations.get(startPos).notationR.top - MScale.s10, activity.mp.STROKE_BLACK_2);
                            }

                            // The '2.' bracket starts at the next notation when the closing
                            // notation ends its row and a next one exists; otherwise it starts s50
                            // right of the closing notation. Either way its top line reaches
                            // NOTATION_GAP*5 from that anchor's left edge.
                            if (activity.dNotation.isLastNotation(0, i) && (i + 1 < activity.staffs.get(0).notationSize)) {
                                canvas.drawText("2.", activity.staffs.get(0).notations.get(i + 1).notationR.left + MScale.s25, activity.staffs.get(0).notations.get(i + 1).notationR.top + MScale.PITCH_GAP * 3, activity.mp.SYMBOL_LEFT);
                                canvas.drawLine(activity.staffs.get(0).notations.get(i + 1).notationR.left, activity.staffs.get(0).notations.get(i + 1).notationR.top - MScale.s10, activity.staffs.get(0).notations.get(i + 1).notationR.left, activity.staffs.get(0).notations.get(i + 1).notationR.top + MScale.PITCH_GAP * 3, activity.mp.STROKE_BLACK_2);
                                canvas.drawLine(activity.staffs.get(0).notations.get(i + 1).notationR.left, activity.staffs.get(0).notations.get(i + 1).notationR.top - MScale.s10, activity.staffs.get(0).notations.get(i + 1).notationR.left + MScale.NOTATION_GAP * 5, activity.staffs.get(0).notations.get(i + 1).notationR.top - MScale.s10, activity.mp.STROKE_BLACK_2);
                            } else {
                                canvas.drawText("2.", activity.staffs.get(0).notations.get(i).notationR.left + MScale.s75, activity.staffs.get(0).notations.get(i).notationR.top + MScale.PITCH_GAP * 3, activity.mp.SYMBOL_LEFT);
                                canvas.drawLine(activity.staffs.get(0).notations.get(i).notationR.left + MScale.s50, activity.staffs.get(0).notations.get(i).notationR.top - MScale.s10, activity.staffs.get(0).notations.get(i).notationR.left + MScale.s50, activity.staffs.get(0).notations.get(i).notationR.top + MScale.PITCH_GAP * 3, activity.mp.STROKE_BLACK_2);
                                canvas.drawLine(activity.staffs.get(0).notations.get(i).notationR.left + MScale.s50, activity.staffs.get(0).notations.get(i).notationR.top - MScale.s10, activity.staffs.get(0).notations.get(i).notationR.left + MScale.NOTATION_GAP * 5, activity.staffs.get(0).notations.get(i).notationR.top - MScale.s10, activity.mp.STROKE_BLACK_2);
                            }

                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws text or bitmap marks for articulation codes 300 to 303 on this notation, then an
     * automatic mark at staff 0's final notation. Texts use the staff's bottom as baseline; the
     * segno and coda bitmaps sit s100 above line[0].
     */
    public void drawDaCapoDalSegno(Canvas canvas, int scrollY, int staffIndex, int notationIndex) {
        switch (activity.staffs.get(0).notations.get(notationIndex).articulation) {
            // Code 300 picks its text from dExtra checks. A segno gives D.S., otherwise D.C. A
            // Fine appends 'al Fine'. Failing that, a positive codaCounter for this notation
            // appends 'al Coda'. Otherwise the bare abbreviation is drawn.
            case 300:
                if (activity.dExtra.isSegnoExist()) {
                    if (activity.dExtra.isFineExist()) {
                        canvas.drawText("D.S. al Fine", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                    } else {
                        if (!activity.dExtra.isFineExist() && activity.dExtra.codaCounter(notationIndex) > 0) {
                            canvas.drawText("D.S. al Coda", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                        } else {
                            canvas.drawText("D.S.", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                        }

                    }
                } else {
                    if (activity.dExtra.isFineExist()) {
                        canvas.drawText("D.C. al Fine", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                    } else {
                        if (!activity.dExtra.isFineExist() && activity.dExtra.codaCounter(notationIndex) > 0) {
                            canvas.drawText("D.C. al Coda", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                        } else {
                            canvas.drawText("D.C.", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                        }

                    }
                }
                break;
            case 301:
                canvas.drawText("Fine", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                break;
            case 302:
                canvas.drawBitmap(activity.mImage.SEGNO, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s25, activity.staffs.get(staffIndex).line[0] - (MScale.s100) - scrollY, activity.mp.NIGHT_PAINT);
                break;
            case 303:
                canvas.drawBitmap(activity.mImage.CODA, activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s25, activity.staffs.get(staffIndex).line[0] - MScale.s100 - scrollY, activity.mp.NIGHT_PAINT);
                break;
        }

        // The automatic mark appears only when this is staff 0's last notation, it is type 2, and
        // isDaCapoExist is false. It follows the code 300 rules, except that with no segno, no
        // Fine and no coda count nothing is drawn rather than 'D.C.'.
        if (notationIndex == activity.staffs.get(0).notationSize - 1 && activity.staffs.get(0).notations.get(notationIndex).type == 2 && !activity.dExtra.isDaCapoExist()) {
            if (activity.dExtra.isSegnoExist()) {
                if (activity.dExtra.isFineExist()) {
                    canvas.drawText("D.S. al Fine", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                } else {
                    if (!activity.dExtra.isFineExist() && activity.dExtra.codaCounter(notationIndex) > 0) {
                        canvas.drawText("D.S. al Coda", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                    } else {
                        canvas.drawText("D.S.", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                    }

                }
            } else {
                if (activity.dExtra.isFineExist()) {
                    canvas.drawText("D.C. al Fine", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                } else {
                    if (!activity.dExtra.isFineExist() && activity.dExtra.codaCounter(notationIndex) > 0) {
                        canvas.drawText("D.C. al Coda", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).bottom - scrollY, activity.mp.SYMBOL_RIGHT);
                    }
                }
            }
        }
    }

    /**
     * Draws a thin line s30 and a thick line s15 left of the right margin (DW over zoomScale),
     * spanning the dStaff bar extent. This happens only at staff 0's last notation when it is type
     * 2 with a value other than 4. Unlike drawBar, it ignores isBarLineContinue.
     */
    public void drawEndBar(Canvas canvas, int scrollY, int staffIndex, int notationIndex) {
        if (notationIndex == activity.staffs.get(0).notationSize - 1 && activity.staffs.get(0).notations.get(notationIndex).type == 2 && activity.staffs.get(0).notations.get(notationIndex).value != 4) {
            canvas.drawLine(MainActivity.DW / activity.score.zoomScale - MScale.s30, activity.dStaff.getBarYTop(staffIndex) - scrollY, MainActivity.DW / activity.score.zoomScale - MScale.s30, activity.dStaff.getBarYBottom(staffIndex) - scrollY, activity.mp.STROKE_BLACK_2);
            canvas.drawLine(MainActivity.DW / activity.score.zoomScale - MScale.s15, activity.dStaff.getBarYTop(staffIndex) - scrollY, MainActivity.DW / activity.score.zoomScale - MScale.s15, activity.dStaff.getBarYBottom(staffIndex) - scrollY, activity.mp.STROKE_BLACK_10);
        }
    }

    public void drawRepeatNumber(Canvas canvas, int scrollY, int staffIndex, int notationIndex, String key) {
        // The label joins MText.Repeat, ' x' and the count dExtra returns for key, so a count of 3
        // ends in ' x3'. It is placed s10 right of the notation's left edge, s100 above line[0].
        canvas.drawText(MText.Repeat + " x" + activity.dExtra.getRepeatNumber(key), activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.left + MScale.s10, activity.staffs.get(staffIndex).line[0] - MScale.s100 - scrollY, activity.mp.SYMBOL_RIGHT);
    }

    public void drawRepeatCondition(Canvas canvas, int scrollY, int staffIndex, int notationIndex, String key) {
        // Integer division by 12 buckets the condition value, truncating toward zero. 24 gives 2
        // and ' 15ma'; -13 gives -1 and ' 8vb'. Values from -11 to 11 give 0, and any quotient
        // outside -3 to 3 also draws nothing. Text is anchored at the notation's centerX.
        switch (activity.dExtra.getRepeatCondition(key) / 12) {
            case -3:
                canvas.drawText(MText.Repeat + " 22vb", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerX(), activity.staffs.get(staffIndex).line[0] - MScale.s100 - scrollY, activity.mp.SYMBOL_LEFT);
                break;
            case -2:
                canvas.drawText(MText.Repeat + " 15mb", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerX(), activity.staffs.get(staffIndex).line[0] - MScale.s100 - scrollY, activity.mp.SYMBOL_LEFT);
                break;
            case -1:
                canvas.drawText(MText.Repeat + " 8vb", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerX(), activity.staffs.get(staffIndex).line[0] - MScale.s100 - scrollY, activity.mp.SYMBOL_LEFT);
                break;
            case 1:
                canvas.drawText(MText.Repeat + " 8va", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerX(), activity.staffs.get(staffIndex).line[0] - MScale.s100 - scrollY, activity.mp.SYMBOL_LEFT);
                break;
            case 2:
                canvas.drawText(MText.Repeat + " 15ma", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerX(), activity.staffs.get(staffIndex).line[0] - MScale.s100 - scrollY, activity.mp.SYMBOL_LEFT);
                break;
            case 3:
                canvas.drawText(MText.Repeat + " 22va", activity.staffs.get(staffIndex).notations.get(notationIndex).notationR.centerX(), activity.staffs.get(staffIndex).line[0] - MScale.s100 - scrollY, activity.mp.SYMBOL_LEFT);
                break;
        }
    }

    /**
     * Draws a measure number above a staff. measureNumberType 1 limits it to the first notation of
     * each row, 2 turns it off, and any other value allows every qualifying notation.
     */
    public void drawMeasureNumber(Canvas canvas, int scrollY, int staffIndex, int notationIndex) {
        int pos;

        if (activity.dSetting.measureNumberType == 1) {
            if (!activity.dNotation.isFirstNotation(0,notationIndex)) return;
        }

        if (activity.dSetting.measureNumberType == 2) {
            return;
        }

        // Staff 0 always passes this check. Another staff passes only when the staff directly
        // above it is hidden. A negative staffIndex returns here.
        if (staffIndex != 0) {
            if (staffIndex - 1 < 0 || activity.staffs.get(staffIndex - 1).visibility == View.VISIBLE)
                return;
        }

        // Candidates are type 2 notations whose value is neither 1 nor 6, plus a row's first
        // notation. A row's last notation never gets a number.
        if ((activity.staffs.get(0).notations.get(notationIndex).type == 2 && activity.staffs.get(0).notations.get(notationIndex).value != 1 && activity.staffs.get(0).notations.get(notationIndex).value != 6) || activity.dNotation.isFirstNotation(0, notationIndex)) {
            if (!activity.dNotation.isLastNotation(0, notationIndex)) {
                // Example: index 9 is type 2 with value 4 and index 10 has value 3. Index 9 gets
                // its number at centerX + s70, and index 10 is skipped by this branch.
                if (activity.staffs.get(0).notations.get(notationIndex).value == 3 &&
                        (notationIndex - 1 >= 0 && activity.staffs.get(0).notations.get(notationIndex - 1).type == 2 && activity.staffs.get(0).notations.get(notationIndex - 1).value == 4)) {
                    // the preceding bar line already carries the number
                } else {
                    if (activity.staffs.get(0).notations.get(notationIndex).value == 4 && (notationIndex + 1 < activity.staffs.get(0).notationSize) && activity.staffs.get(0).notations.get(notationIndex + 1).value == 3) {
                        pos = activity.staffs.get(0).notations.get(notationIndex).notationR.centerX() + MScale.s70;
                    } else {
                        pos = activity.staffs.get(0).notations.get(notationIndex).notationR.centerX() + MScale.s20;
                    }

                    // A row's first notation that is not type 2 has its number pulled back by s70
                    // from the centerX + s20 position.
                    if (activity.dNotation.isFirstNotation(0, notationIndex) && activity.staffs.get(0).notations.get(notationIndex).type != 2) {
                        pos = pos - MScale.s70;
                    }
                    // The text comes from dMeasure.getMeasureNumber for this index, with its
                    // baseline s20 above line[0].
                    canvas.drawText(activity.dMeasure.getMeasureNumber(notationIndex), pos, activity.staffs.get(staffIndex).line[0] - MScale.s20 - scrollY, activity.mp.TEXT_BLACK_30_LEFT);
                }
            }
        }
    }
}
