/*
 * Draws one or two dots beside a notation. Positions come from shared state on mainActivity: staff
 * lines, the notation's rectangle, and pitch heights from dNote. Every y is shifted up by bas. The
 * caller picks single or double dots with the two flags.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreDot {

    private MainActivity mainActivity ;
    public ScoreDot(MainActivity mainActivity){
        this.mainActivity = mainActivity ;
    }

    public void drawDot(Canvas canvas, int bas, int s, int n, int i, boolean singleDotExist, boolean doubleDotExist){
        // An i of -1 puts the dots at a fixed height, PITCH_GAP below line[1], and s80 right of
        // the notation's left edge. Otherwise i indexes a note in the notation, and the dots
        // follow that note's pitch.
        if(i==-1){
            if(singleDotExist){
                canvas.drawCircle(MScale.s80+ mainActivity.staffs.get(s).notations.get(n).notationR.left,mainActivity.staffs.get(s).line[1]+MScale.PITCH_GAP-bas,MScale.s5, mainActivity.mp.FILL_BLACK);
            }
            if(doubleDotExist){
                canvas.drawCircle(MScale.s80+ mainActivity.staffs.get(s).notations.get(n).notationR.left,mainActivity.staffs.get(s).line[1]+MScale.PITCH_GAP-bas,MScale.s5, mainActivity.mp.FILL_BLACK);
                canvas.drawCircle(MScale.s95+ mainActivity.staffs.get(s).notations.get(n).notationR.left,mainActivity.staffs.get(s).line[1]+MScale.PITCH_GAP-bas,MScale.s5, mainActivity.mp.FILL_BLACK);
            }
        }
        else {
            int dotX = MScale.s70 + mainActivity.staffs.get(s).notations.get(n).notationR.left;
            int dotY = mainActivity.dNote.getPitchY(s, n, i) - MScale.s10;
            // If a note one step above or below is in the same notation, the dot moves right s25
            // and down s5. Otherwise only an odd pitch moves down s5. Math.abs covers negative
            // pitches: -3 % 2 is -1, and its absolute value is 1.
            if ( mainActivity.dNote.isNotePitchExist(s, n, mainActivity.staffs.get(s).notations.get(n).notes.get(i).pitch + 1) || mainActivity.dNote.isNotePitchExist(s, n, mainActivity.staffs.get(s).notations.get(n).notes.get(i).pitch - 1)) {
                dotX += MScale.s25;
                dotY += MScale.s5;
            } else if (Math.abs(mainActivity.staffs.get(s).notations.get(n).notes.get(i).pitch % 2) == 1) {
                dotY += MScale.s5;
            }
            if(singleDotExist){
                canvas.drawCircle(dotX,dotY-bas,MScale.s5, mainActivity.mp.FILL_BLACK);
            }
            // The second dot sits MScale.s15 right of the first, on the same height.
            if(doubleDotExist){
                canvas.drawCircle(dotX,dotY-bas,MScale.s5, mainActivity.mp.FILL_BLACK);
                canvas.drawCircle(dotX+MScale.s15,dotY-bas,MScale.s5, mainActivity.mp.FILL_BLACK);
            }
        }
    }
}
