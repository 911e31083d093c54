/*
 * Draws key signatures and single accidental glyphs for one staff onto an Android Canvas, reading
 * staff state from the shared MainActivity and delegating each glyph to mainActivity.mPath.
 * drawHeaderKeySignature finds the key in effect at the top of a row and passes it to
 * drawKeySignature. drawKeySignature picks vertical positions from the staff's line array
 * according to the clef returned by mainActivity.dStaff.getUpdatedClef. Key 0 draws naturals that
 * cancel the previous key; any other key goes through drawKey, which chooses plain or quarter-tone
 * glyphs. drawAccidental is separate and maps one accidental code straight to one glyph left of a
 * note.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

/**
 * Holds no drawing state of its own; every call reads staffs, rows, dStaff and mPath through the
 * MainActivity reference, so results follow whatever those hold at call time.
 */
public class ScoreKey {

    /**
     * Shared application object; its staffs list, rows list, dStaff helper and mPath glyph drawer
     * are all reached through this field, so it must be set before any draw method runs.
     */
    private MainActivity mainActivity;

    /**
     * Only stores the reference; no staff data is read here, so a ScoreKey can be built before the
     * score is loaded, as long as drawing waits until it is.
     */
    public ScoreKey(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

   /**
    * Draws one accidental glyph chosen by the integer code acc, placed MScale.ACCIDENTAL_X to the
    * left of startX and at y shifted up by deviateY; a code with no matching case draws nothing
    * and does not fail.
    */
   public void drawAccidental(Canvas canvas, int deviateY, int startX, int y, int acc) {

       // Codes map to mPath methods: 0 flat, 1 sharp, 2 natural, 3 double flat, 4 double sharp, 5
       // quarter flat, 6 quarter sharp, 55 three-quarter flat, 66 three-quarter sharp. Every case
       // breaks, so exactly one glyph or none is drawn.
       switch (acc) {
            case 0:
                // Every case uses the same position, so x is always startX minus ACCIDENTAL_X; for
                // example startX 200 with ACCIDENTAL_X 30 puts the glyph at x 170 and y at y -
                // deviateY.
                mainActivity.mPath.drawKeyFlat(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
            case 1:
                mainActivity.mPath.drawKeySharp(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
            case 2:
                mainActivity.mPath.drawKeyNatural(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
            case 3:
                mainActivity.mPath.drawKeyDoubleFlat(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
            case 4:
                mainActivity.mPath.drawKeyDoubleSharp(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
            // The two-digit codes 55 and 66 sit apart from 0..6, so a caller must pass them as
            // these exact values; 7 through 54 match no case and draw nothing.
            case 55:
                mainActivity.mPath.drawKeyThreeQuarterFlat(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
            case 66:
                mainActivity.mPath.drawKeyThreeQuarterSharp(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
            // Codes 5 and 6 draw the same quarter glyphs that drawKey uses when a staff is marked
            // quarter-tone through keys[1].
            case 5:
                mainActivity.mPath.drawKeyQuarterFlat(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
            case 6:
                mainActivity.mPath.drawKeyQuarterSharp(canvas, startX - MScale.ACCIDENTAL_X, y - deviateY);
                break;
        }
    }

    // Draw key signature on header row
    public void drawHeaderKeySignature(Canvas canvas, int deviateY, int current_row, int current_staff) {

        // Index into the staff's notations list, advanced one step per loop pass; it also bounds
        // the loop together with notationSize.
        int tempCount = 0;
        // Starts from the staff's initial key in keys[0], so a row with no key change above it
        // draws the starting key signature.
        int c = mainActivity.staffs.get(current_staff).keys[0];

        // Walk the notations above this row to find the key signature in effect
        while (tempCount < mainActivity.staffs.get(current_staff).notationSize
                && mainActivity.staffs.get(current_staff).notations.get(tempCount).notationR.top < mainActivity.rows.get(current_row).top) {
            // A failure reading one notation, such as an index past the list's real size, is
            // logged and resets c to the initial key; the loop then goes on, so a later type 3
            // notation can still set c again.
            try {
                // Type 3 notations are the ones whose value is taken as a key count; their value
                // is read as the same signed number drawKeySignature switches on.
                if (mainActivity.staffs.get(current_staff).notations.get(tempCount).type == 3) {
                    c = mainActivity.staffs.get(current_staff).notations.get(tempCount).value;
                }
            } catch (Exception e) {
                // Resetting here means an error discards any key change already found above this
                // row, not just the failing entry.
                c = mainActivity.staffs.get(current_staff).keys[0];
                mainActivity.myLog("drawHeaderKeySignature():"+e);
            }
            // Incremented outside the try so a notation that throws is still skipped, keeping the
            // loop from repeating the same index forever.
            tempCount++;
        }
        // A key of 0 would make drawKeySignature draw cancelling naturals; returning here keeps
        // the header of a key-less row empty instead.
        if (c == 0) return;   // No key signature to draw
       // start_count 0 means the clef lookup in drawKeySignature uses notation index 0, and startX
       // is the fixed header offset MScale.s30; since c is never 0 here, the accidental branch
       // runs.
       drawKeySignature(canvas, deviateY, current_row, current_staff, 0, MScale.s30, c);
    }

    // Draw key signature (key 0 = naturals cancelling the key in effect before start_count)
    public void drawKeySignature(Canvas canvas, int deviateY, int current_row, int current_staff, int start_count, int startX, int key) {

        // Key 0 takes the natural branch: it works out the key in effect before start_count and
        // draws one natural on each position that key's accidentals used; any nonzero key draws
        // its own flats or sharps.
        if (key == 0) {
            // Look up the key signature in effect before start_count
            int c = mainActivity.staffs.get(current_staff).keys[0];
            // Scans every notation from index 0 up to start_count - 1 with no row limit; the last
            // type 3 value found is the key being cancelled. With start_count 0 the loop does not
            // run and c stays keys[0].
            for (int i = 0; i < start_count; i++) {
                try {
                    // Unlike the header scan, notations are read directly by index with no
                    // notationSize check, so start_count must not pass the list's end; an
                    // exception only logs.
                    if (mainActivity.staffs.get(current_staff).notations.get(i).type == 3) {
                        c = mainActivity.staffs.get(current_staff).notations.get(i).value;
                    }
                } catch (Exception e) {
                    // Here the catch only logs and keeps the c found so far, whereas
                    // drawHeaderKeySignature resets to keys[0] on failure.
                    mainActivity.myLog("drawKeySignature():"+e);
                }
            }

            // Because key is 0 in this branch, this returns when the earlier key is also 0, when
            // there is nothing to cancel.
            if (key == c) return;

            // The clef for this spot decides which staff lines the naturals go on; clef values
            // without a case below (for example 3 or 4) draw nothing.
            int updatedClef = mainActivity.dStaff.getUpdatedClef(current_row, current_staff, start_count);

            // Negative values are flat keys, positive values sharp keys
            switch (updatedClef) {
                // Each inner switch falls through on purpose: entering at -n draws n naturals, one
                // per case from that entry down to -1, and the same for +n down to 1. For c = -3
                // the -3, -2 and -1 cases all run, drawing at startX + KEY_X*6, *5 and *4.
                case 0:
                    // Positions in each clef block match the flat or sharp positions
                    // drawKeySignature uses for the same clef in its nonzero branch, so each
                    // natural lands exactly where the cancelled accidental stood.
                    switch (c) {
                        // The x step grows with the count: the seventh accidental sits at KEY_X*10
                        // and the first at KEY_X*4, so the set always starts 4 steps right of
                        // startX. With KEY_X 10 and startX 50, c = -7 gives x 150, 140, 130, 120,
                        // 110, 100, 90.
                        case -7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY);
                        case -6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case -5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case -4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case -3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case -2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY);
                        case -1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                            // Break ends the flat chain so a negative key never falls into the
                            // sharp cases below; without it a key of -1 would also draw seven
                            // sharp-position naturals.
                            break;
                        // The sharp chain mirrors the flat chain: c = 2 enters at case 2 and falls
                        // to case 1, drawing at KEY_X*5 then KEY_X*4.
                        case 7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case 6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY);
                        case 5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case 4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case 3:
                            // line[0] minus PITCH_GAP gives a y smaller than line[0]; since Canvas
                            // y grows downward, this places the natural above line[0] on screen.
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[0] - MScale.PITCH_GAP - deviateY);
                        case 2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case 1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[0] - deviateY);
                            break;
                    }
                    // Outer breaks keep one clef's block from running into the next clef's;
                    // without them a single call would draw several overlapping sets.
                    break;
                // Same structure as clef 0 with every y taken one line index further along the
                // array (line[3] becomes line[4], line[2] becomes line[3] and so on), keeping the
                // x pattern unchanged.
                case 1:
                    switch (c) {
                        case -7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[4] + MScale.PITCH_GAP - deviateY);
                        case -6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case -5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[4] - deviateY);
                        case -4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case -3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY);
                        case -2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case -1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                            break;
                        case 7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case 6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case 5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY);
                        case 4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case 3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY);
                        case 2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case 1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                            break;
                    }
                    break;
                // For this clef flats and sharps sit half a step off the clef 1 positions: spots
                // that used line[i] + PITCH_GAP there use line[i] here, and the reverse.
                case 2:
                    switch (c) {
                        case -7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[4] - deviateY);
                        case -6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case -5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY);
                        case -4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case -3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case -2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case -1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                            break;
                        case 7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case 6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case 5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case 4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case 3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[0] - deviateY);
                        case 2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case 1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY);
                            break;
                    }
                    break;
                // In this clef several positions use line[0] - PITCH_GAP, placing those naturals
                // above line[0] on screen, as in clef 0's sharp 3.
                case 5:
                    switch (c) {
                        case -7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case -6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY);
                        case -5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case -4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[0] - deviateY);
                        case -3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case -2:
                            // A second flat drawn at line[0] - PITCH_GAP sits above line[0] on
                            // screen, while every flat in clef 0 stays at or below line[0].
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[0] - MScale.PITCH_GAP - deviateY);
                        case -1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                            break;
                        case 7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case 6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[0] - MScale.PITCH_GAP - deviateY);
                        case 5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case 4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[0] - deviateY);
                        case 3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case 2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY);
                        case 1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                            break;
                    }
                    break;
                // For this clef the third flat uses line[4], the far end of the line array, so the
                // staff's line array must have at least five entries or the call throws.
                case 6:
                    switch (c) {
                        case -7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case -6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case -5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case -4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case -3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[4] - deviateY);
                        case -2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case -1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY);
                            break;
                        case 7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY);
                        case 6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case 5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[4] - deviateY);
                        case 4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case 3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case 2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case 1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                            break;
                    }
                    break;
                // Clef 7 keeps the same x slots; only the y choices differ, so layouts can be
                // changed per clef by editing just the line index and PITCH_GAP sign.
                case 7:
                    switch (c) {
                        case -7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case -6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case -5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case -4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY);
                        case -3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case -2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[0] - deviateY);
                        case -1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                            break;
                        case 7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case 6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[0] - deviateY);
                        case 5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case 4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY);
                        case 3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case 2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[1] - deviateY);
                        case 1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                            break;
                    }
                    break;
                // This clef reaches line[4] + PITCH_GAP, one step past line[4], for its third flat
                // and fifth sharp.
                case 8:
                    switch (c) {
                        case -7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                        case -6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY);
                        case -5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case -4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case -3:
                            // Adding PITCH_GAP to line[4] gives a y larger than line[4], placing
                            // this natural one gap beyond that line on screen.
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[4] + MScale.PITCH_GAP - deviateY);
                        case -2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case -1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[4] - deviateY);
                            break;
                        case 7:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[4] - deviateY);
                        case 6:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY);
                        case 5:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[4] + MScale.PITCH_GAP - deviateY);
                        case 4:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[3] - deviateY);
                        case 3:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY);
                        case 2:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY);
                        case 1:
                            mainActivity.mPath.drawKeyNatural(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[2] - deviateY);
                            break;
                    }
                    break;
            }
        } else {
            // keys[1] equal to 1 marks the staff as quarter-tone, and then drawKey uses quarter
            // flat and quarter sharp glyphs; any other value gives plain glyphs. This applies to
            // every glyph in the set.
            boolean isQuarter = (mainActivity.staffs.get(current_staff).keys[1] == 1);
            // The clef is looked up again here because this branch does not share the natural
            // branch's lookup; start_count only affects this lookup, not which accidentals are
            // drawn.
            int updatedClef = mainActivity.dStaff.getUpdatedClef(current_row, current_staff, start_count);

            // Negative values are flat keys, positive values sharp keys
            switch (updatedClef) {
                // Mirrors the natural branch position for position, but uses the signed key
                // argument and drawKey, so a flat count uses "FLAT" and a sharp count uses
                // "SHARP". Clefs without a case, and keys outside -7..7, draw nothing.
                case 0:
                    // The cases fall through: entering at the key count draws that many glyphs in
                    // descending case order, so the glyph for case -1 or 1, at KEY_X*4, is always
                    // drawn last.
                    switch (key) {
                        // Key -7 draws all seven flats; with KEY_X 10 and startX 50 the x values
                        // run 150 down to 90, each at the line or gap position shown in its case.
                        case -7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[3] - deviateY, "FLAT", isQuarter);
                        case -4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[1] - deviateY, "FLAT", isQuarter);
                        case -3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[2] - deviateY, "FLAT", isQuarter);
                            // Stops the flat chain so that negative keys never add sharps; key -1
                            // draws one flat at startX + KEY_X*4 on line[2].
                            break;
                        // Key 7 draws seven sharps at the same x slots the flats use, but on
                        // different lines, such as line[2] for the seventh.
                        case 7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[2] - deviateY, "SHARP", isQuarter);
                        case 6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[1] - deviateY, "SHARP", isQuarter);
                        case 3:
                            // The third sharp sits PITCH_GAP less than line[0], above line[0] on
                            // screen, the highest y in this clef's sharp set.
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[0] - MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[0] - deviateY, "SHARP", isQuarter);
                            break;
                    }
                    // Ends clef 0 so no other clef's glyphs are drawn over it.
                    break;

                // Every y here is one line index further along than in clef 0; the same shift
                // appears in the clef 1 natural block, which keeps cancellations aligned.
                case 1:
                    switch (key) {
                        case -7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[4] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[4] - deviateY, "FLAT", isQuarter);
                        case -4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[2] - deviateY, "FLAT", isQuarter);
                        case -3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[3] - deviateY, "FLAT", isQuarter);
                            break;
                        case 7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[3] - deviateY, "SHARP", isQuarter);
                        case 6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[2] - deviateY, "SHARP", isQuarter);
                        case 3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[1] - deviateY, "SHARP", isQuarter);
                            break;
                    }
                    break;

                // Clef 2 uses line[4] for the seventh flat and line[0] + PITCH_GAP for the first
                // sharp; the matching natural block uses the same spots.
                case 2:
                    switch (key) {
                        case -7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[4] - deviateY, "FLAT", isQuarter);
                        case -6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[2] - deviateY, "FLAT", isQuarter);
                        case -5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[3] - deviateY, "FLAT", isQuarter);
                        case -2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[1] - deviateY, "FLAT", isQuarter);
                        case -1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                            break;
                        case 7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[1] - deviateY, "SHARP", isQuarter);
                        case 5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[3] - deviateY, "SHARP", isQuarter);
                        case 4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[0] - deviateY, "SHARP", isQuarter);
                        case 2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[2] - deviateY, "SHARP", isQuarter);
                        case 1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                            break;
                    }
                    break;

                // In this clef two glyphs, the second flat and the sixth sharp, sit at line[0] -
                // PITCH_GAP, above line[0] on screen.
                case 5:
                    switch (key) {
                        case -7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[2] - deviateY, "FLAT", isQuarter);
                        case -4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[0] - deviateY, "FLAT", isQuarter);
                        case -3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[0] - MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[1] - deviateY, "FLAT", isQuarter);
                            break;
                        case 7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[1] - deviateY, "SHARP", isQuarter);
                        case 6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[0] - MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[0] - deviateY, "SHARP", isQuarter);
                        case 3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[2] - deviateY, "SHARP", isQuarter);
                        case 2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                            break;
                    }
                    break;

                // Clef 6 reaches line[4] for the third flat and fifth sharp, so it relies on all
                // five staff lines.
                case 6:
                    switch (key) {
                        case -7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[3] - deviateY, "FLAT", isQuarter);
                        case -5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[1] - deviateY, "FLAT", isQuarter);
                        case -4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[4] - deviateY, "FLAT", isQuarter);
                        case -2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[2] - deviateY, "FLAT", isQuarter);
                        case -1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                            break;
                        case 7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[2] - deviateY, "SHARP", isQuarter);
                        case 5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[4] - deviateY, "SHARP", isQuarter);
                        case 4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[1] - deviateY, "SHARP", isQuarter);
                        case 2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[3] - deviateY, "SHARP", isQuarter);
                        case 1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                            break;
                    }
                    break;

                // Same x slots as every other clef; only the y list changes, so adding a new clef
                // means adding a case here and the matching one in the natural branch.
                case 7:
                    switch (key) {
                        case -7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[3] - deviateY, "FLAT", isQuarter);
                        case -6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[1] - deviateY, "FLAT", isQuarter);
                        case -5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[2] - deviateY, "FLAT", isQuarter);
                        case -2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[0] - deviateY, "FLAT", isQuarter);
                        case -1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                            break;
                        case 7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[0] - deviateY, "SHARP", isQuarter);
                        case 5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[2] - deviateY, "SHARP", isQuarter);
                        case 4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[0] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[1] - deviateY, "SHARP", isQuarter);
                        case 1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[3] - deviateY, "SHARP", isQuarter);
                            break;
                    }
                    break;

                // Clef 8 uses line[4] + PITCH_GAP for the third flat and the fifth sharp, one gap
                // beyond line[4].
                case 8:
                    switch (key) {
                        case -7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[2] - deviateY, "FLAT", isQuarter);
                        case -6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[3] - deviateY, "FLAT", isQuarter);
                        case -3:
                            // If this position changes, the matching natural at the same spot in
                            // the key 0 branch must change with it, or a later cancellation will
                            // miss this flat.
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[4] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "FLAT", isQuarter);
                        case -1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[4] - deviateY, "FLAT", isQuarter);
                            break;
                        case 7:
                            drawKey(canvas, startX + MScale.KEY_X * 10, mainActivity.staffs.get(current_staff).line[4] - deviateY, "SHARP", isQuarter);
                        case 6:
                            drawKey(canvas, startX + MScale.KEY_X * 9, mainActivity.staffs.get(current_staff).line[2] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 5:
                            drawKey(canvas, startX + MScale.KEY_X * 8, mainActivity.staffs.get(current_staff).line[4] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 4:
                            drawKey(canvas, startX + MScale.KEY_X * 7, mainActivity.staffs.get(current_staff).line[3] - deviateY, "SHARP", isQuarter);
                        case 3:
                            drawKey(canvas, startX + MScale.KEY_X * 6, mainActivity.staffs.get(current_staff).line[1] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 2:
                            drawKey(canvas, startX + MScale.KEY_X * 5, mainActivity.staffs.get(current_staff).line[3] + MScale.PITCH_GAP - deviateY, "SHARP", isQuarter);
                        case 1:
                            drawKey(canvas, startX + MScale.KEY_X * 4, mainActivity.staffs.get(current_staff).line[2] - deviateY, "SHARP", isQuarter);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Maps a position and a "FLAT" or "SHARP" tag to one glyph call; any other string draws
     * nothing. The quarter flag switches between plain and quarter-tone glyphs for the whole key
     * signature.
     */
    private void drawKey(Canvas canvas, int x, int y, String type, boolean isQuarter) {

        // Switching on a String compares by content, so only the exact tags passed by
        // drawKeySignature match.
        switch (type) {

            // With isQuarter false this draws the same plain flat glyph that drawAccidental uses
            // for code 0.
            case "FLAT":
                // The quarter choice comes from keys[1] on the staff, so one staff's key signature
                // is either all quarter glyphs or all plain.
                if (!isQuarter) {
                    mainActivity.mPath.drawKeyFlat(canvas, x, y);
                } else {
                    mainActivity.mPath.drawKeyQuarterFlat(canvas, x, y);
                }
                break;

            // With isQuarter false this draws the same plain sharp glyph that drawAccidental uses
            // for code 1.
            case "SHARP":
                // When true, draws the same quarter sharp glyph drawAccidental uses for code 6,
                // keeping key signatures and single accidentals visually consistent.
                if (!isQuarter) {
                    mainActivity.mPath.drawKeySharp(canvas, x, y);
                } else {
                    mainActivity.mPath.drawKeyQuarterSharp(canvas, x, y);
                }
                break;
        }
    }

}
