/*
 * Draws one drum note head for a notation by mapping an integer pitch from -8 to 5 onto the five
 * staff lines in mainActivity.staffs. Pitches -3 to 4 are drawn through
 * score.scoreNote.drawNoteHead. Pitches 5 and -4 to -8 get ledger lines through
 * scoreNote.drawLedger and an X-shaped head of two crossing lines. Pitches -5, -6 and -8 also get
 * an extra mark above the head.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreDrum {

    private MainActivity mainActivity ;
    public ScoreDrum(MainActivity mainActivity){
        this.mainActivity = mainActivity ;
    }

    /**
     * A stem that is not up shifts the head right by NOTE_STEM_UP_X. Ledger lines ignore this
     * shift.
     */
    public void drawDrumHead(Canvas canvas, int bas, int s, int n, int x, int pitch, int style, boolean stemUp){
        if(!stemUp)
            x += MScale.NOTE_STEM_UP_X;
        switch (pitch) {
            // Pitch -1 sits PITCH_GAP below line[1], while -2 sits on line[1] itself.
            case -1:
                mainActivity.score.scoreNote.drawNoteHead(canvas,bas,x,mainActivity.staffs.get(s).line[1]+MScale.PITCH_GAP,style,true);
                break;
            case 0:
            case 1:
            case 2:
            case -3:
            case -2:
                // Each pitch takes a staff line and adds PITCH_GAP for in-between places. For
                // example, pitch 1 lands at line[2] + PITCH_GAP, and -3 at line[0] + PITCH_GAP.
                int y=0;
                if (pitch==-3) y = mainActivity.staffs.get(s).line[0] + MScale.PITCH_GAP;
                if (pitch==-2) y = mainActivity.staffs.get(s).line[1];
                if (pitch==0) y = mainActivity.staffs.get(s).line[2];
                if (pitch==1) y = mainActivity.staffs.get(s).line[2] + MScale.PITCH_GAP;
                if (pitch==2) y = mainActivity.staffs.get(s).line[3] ;
                mainActivity.score.scoreNote.drawNoteHead(canvas,bas,x,y,style,true);
                break;
            case 3:
            case 4:
                // Subtracting moves up on the canvas, so pitch 3 sits PITCH_GAP above line[4], and
                // 4 sits on line[4].
                if (pitch==3){
                    mainActivity.score.scoreNote.drawNoteHead(canvas, bas, x, mainActivity.staffs.get(s).line[4] - MScale.PITCH_GAP, style, true);
                }
                if (pitch==4)
                    mainActivity.score.scoreNote.drawNoteHead(canvas, bas, x, mainActivity.staffs.get(s).line[4], style, true);

                break;
            case 5:
            case -4:
            case -5:
            case -6:
                // y is assigned again because its declaration belongs to an earlier case. It is in
                // scope here but not yet assigned on this path.
                y=0;
                if (pitch==5)  y = mainActivity.staffs.get(s).line[4] + MScale.PITCH_GAP;
                if (pitch==-4) y = mainActivity.staffs.get(s).line[0];
                if (pitch==-5)  y = mainActivity.staffs.get(s).line[0] - MScale.PITCH_GAP;
                if (pitch==-6) y = mainActivity.staffs.get(s).line[0] - MScale.STAFF_GAP;

                // Ledger lines run from pitch to pitch at the notation's left edge plus
                // NOTATION_AREA_LEFT, not at x.
                mainActivity.score.scoreNote.drawLedger(canvas,bas,s,mainActivity.staffs.get(s).notations.get(n).notationR.left+MScale.NOTATION_AREA_LEFT,pitch,pitch,false);

                // Styles 0 and 1 use the STROKE_BLACK_10 paint, and every other style uses
                // STROKE_BLACK_3.
                if(style==0||style==1){
                    // Each line spans DRUM_X across and runs from PITCH_GAP above y to PITCH_GAP
                    // below. The two lines cross at the head's centre, forming an X.
                    canvas.drawLine(x, y-MScale.PITCH_GAP-bas, x+MScale.DRUM_X, y+MScale.PITCH_GAP-bas, mainActivity.mp.STROKE_BLACK_10);
                    canvas.drawLine(x, y+MScale.PITCH_GAP-bas, x+MScale.DRUM_X, y-MScale.PITCH_GAP-bas, mainActivity.mp.STROKE_BLACK_10);
                }else {
                    canvas.drawLine(x, y - MScale.PITCH_GAP - bas, x + MScale.DRUM_X, y + MScale.PITCH_GAP - bas, mainActivity.mp.STROKE_BLACK_3);
                    canvas.drawLine(x, y + MScale.PITCH_GAP - bas, x + MScale.DRUM_X, y - MScale.PITCH_GAP - bas, mainActivity.mp.STROKE_BLACK_3);
                }
                // Pitch -5 adds a circle of radius DRUM_CIRCLE with a diagonal through it. The
                // circle is centred s15 + DRUM_X_HALF right of x, and 3*PITCH_GAP + DRUM_EXTRA_Y
                // above y. Pitch -6 draws the same circle without the diagonal.
                if (pitch==-5){
                    canvas.drawCircle(x+MScale.s15+MScale.DRUM_X_HALF, y-MScale.PITCH_GAP*3-MScale.DRUM_EXTRA_Y-bas, MScale.DRUM_CIRCLE, mainActivity.mp.STROKE_BLACK_2);
                    // The diagonal runs from the lower-left corner of the circle's bounding square
                    // to its upper-right corner.
                    canvas.drawLine(x+MScale.s15+MScale.DRUM_X_HALF-MScale.DRUM_CIRCLE, y-MScale.PITCH_GAP*3-MScale.DRUM_EXTRA_Y+MScale.DRUM_CIRCLE-bas,x+MScale.s15+MScale.DRUM_X_HALF+MScale.DRUM_CIRCLE,y-MScale.PITCH_GAP*3-MScale.DRUM_EXTRA_Y-MScale.DRUM_CIRCLE-bas,mainActivity.mp.STROKE_BLACK_2);
                }
                if (pitch==-6){
                    canvas.drawCircle(x+MScale.s15+MScale.DRUM_X_HALF, y-MScale.PITCH_GAP*3-MScale.DRUM_EXTRA_Y-bas, MScale.DRUM_CIRCLE, mainActivity.mp.STROKE_BLACK_2);
                }
                break;
            case -7:
            case -8:
                y=0;
                // Pitches -7 and -8 sit three and four PITCH_GAPs above line[0].
                if (pitch==-7) y = mainActivity.staffs.get(s).line[0] - MScale.PITCH_GAP*3;
                if (pitch==-8) y = mainActivity.staffs.get(s).line[0] - MScale.PITCH_GAP*4;

                mainActivity.score.scoreNote.drawLedger(canvas,bas,s,mainActivity.staffs.get(s).notations.get(n).notationR.left+MScale.NOTATION_AREA_LEFT,pitch,pitch,false);

                if(style==0||style==1){
                    canvas.drawLine(x, y-MScale.PITCH_GAP-bas, x+MScale.DRUM_X, y+MScale.PITCH_GAP-bas, mainActivity.mp.STROKE_BLACK_10);
                    canvas.drawLine(x, y+MScale.PITCH_GAP-bas, x+MScale.DRUM_X, y-MScale.PITCH_GAP-bas, mainActivity.mp.STROKE_BLACK_10);
                }else {
                    canvas.drawLine(x, y - MScale.PITCH_GAP - bas, x + MScale.DRUM_X, y + MScale.PITCH_GAP - bas, mainActivity.mp.STROKE_BLACK_3);
                    canvas.drawLine(x, y + MScale.PITCH_GAP - bas, x + MScale.DRUM_X, y - MScale.PITCH_GAP - bas, mainActivity.mp.STROKE_BLACK_3);
                }
                // Pitch -8 adds two strokes that start at x+s15, s15 apart vertically, and meet at
                // x+s35, s7 below the upper start. Together they form a wedge above the head.
                if (pitch==-8){
                    canvas.drawLine(x+MScale.s15, y-MScale.PITCH_GAP*3-MScale.DRUM_EXTRA_Y-bas,x+MScale.s35,y-MScale.PITCH_GAP*3-MScale.DRUM_EXTRA_Y+MScale.s7-bas,mainActivity.mp.STROKE_BLACK_2);
                    canvas.drawLine(x+MScale.s15, y-MScale.PITCH_GAP*3-MScale.DRUM_EXTRA_Y+MScale.s15-bas,x+MScale.s35,y-MScale.PITCH_GAP*3-MScale.DRUM_EXTRA_Y+MScale.s7-bas,mainActivity.mp.STROKE_BLACK_2);

                }
                break;
            // Pitches outside -8 to 5 land here and draw nothing.
            default:
        }
    }
}
