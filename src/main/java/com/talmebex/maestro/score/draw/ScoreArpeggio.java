/*
 * Draws the arpeggio mark for one notation on one staff through mainActivity.mPath, spanning from
 * above its highest note to its lowest note.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreArpeggio {

    private MainActivity mainActivity ;
    public ScoreArpeggio(MainActivity mainActivity){
        this.mainActivity = mainActivity ;
    }

    public void drawArpeggio(Canvas canvas, int bas, int s, int n){
        // An arpeggioType of -1 skips drawing. The top end is raised MScale.s25 past the highest
        // pitch's y, and bas is subtracted from both ends.
        if(mainActivity.staffs.get(s).notations.get(n).arpeggioType!=-1) {
            mainActivity.mPath.drawArpeggio(canvas,mainActivity.staffs.get(s).notations.get(n).notationR.left,mainActivity.dNote.getHighestPitchY(s,n)-MScale.s25-bas,mainActivity.dNote.getLowestPitchY(s,n)-bas,mainActivity.staffs.get(s).notations.get(n).arpeggioType);
        }
    }
}
