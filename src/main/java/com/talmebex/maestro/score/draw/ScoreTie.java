package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreTie
{
	private MainActivity activity;
	
	public ScoreTie(MainActivity act)
	{
		activity=act;
	}
	
	/**
	 * Draws a tie from the given note towards the next note, and its continuation on the next row
	 * when the next note is drawn there.
	 */
	public void drawTie(Canvas noteCanvas,int currentViewTopRow,int rowIndex,int s,int tN,int t)
	{
		//define tie start and middle height
		int y=0;
		int endY=0;
		if(activity.staffs.get(s).notations.get(tN).noteSize==1)
		{
			// Clef 9 always places the tie below the note, whatever the stem direction.
			if(activity.staffs.get(s).clef==9)
			{
				y=(activity.dNote.getLowestPitchY(s, tN)+MScale.TIE_Y);
				endY=y+MScale.STAFF_GAP;
			}
			//tie above the note when the stem points down
			else if((!activity.staffs.get(s).notations.get(tN).isUp||activity.staffs.get(s).notations.get(tN).layerMultiple.contains("TAIL_DOWN"))&&!activity.staffs.get(s).notations.get(tN).layerMultiple.contains("TAIL_UP")&&activity.staffs.get(s).clef!=4)
			{
				y=(activity.dNote.getHighestPitchY(s, tN)-MScale.TIE_Y);
				endY=y-MScale.STAFF_GAP;
			}
			else
			{
				y=(activity.dNote.getLowestPitchY(s, tN)+MScale.TIE_Y);
				endY=y+MScale.STAFF_GAP;
			}
		}
		else
		{
			// In a chord, the bottom note ties below and the top note ties above; inner notes
			// follow the sign of their pitch.
			if(t==0)
			{
				y=(activity.dNote.getPitchY(s, tN, t)+MScale.TIE_Y);
				endY=y+MScale.STAFF_GAP;
			}
			else if(t==activity.staffs.get(s).notations.get(tN).noteSize-1)
			{
				y=(activity.dNote.getPitchY(s, tN, t)-MScale.TIE_Y);
				endY=y-MScale.STAFF_GAP;
			}
			else if(activity.staffs.get(s).notations.get(tN).notes.get(t).pitch<=0)
			{
				y=(activity.dNote.getPitchY(s, tN, t)-MScale.TIE_Y);
				endY=y-MScale.STAFF_GAP;
			}
			else
			{
				y=(activity.dNote.getPitchY(s, tN, t)+MScale.TIE_Y);
				endY=y+MScale.STAFF_GAP;
			}
		}
		
		//find the next note for the tie end position
		int nextNote=tN+1;
        while (nextNote<activity.staffs.get(s).notationSize && activity.staffs.get(s).notations.get(nextNote).type!=0)nextNote++;
        
        //FIRST ROW
		activity.mPath.drawSlur(noteCanvas, activity.staffs.get(s).notations.get(tN).notationR.left+MScale.TIE_X, activity.staffs.get(s).notations.get(tN).notationR.left+MScale.TIE_X+((nextNote-tN)*MScale.s45), activity.staffs.get(s).notations.get(tN).notationR.left+MScale.TIE_X+((nextNote-tN)*MScale.NOTATION_GAP), y-(currentViewTopRow), endY-(currentViewTopRow), y-(currentViewTopRow));
		
        //continue on the next row when the next note is drawn there
		if(nextNote<activity.staffs.get(s).notationSize && activity.staffs.get(s).notations.get(nextNote).notationR.centerY()>=activity.rows.get(rowIndex).bottom)
		{
			activity.mPath.drawSlur(noteCanvas, activity.dMusic.beginX-MScale.NOTATION_GAP, activity.dMusic.beginX-MScale.NOTATION_GAP+((activity.staffs.get(s).notations.get(nextNote).notationR.left+MScale.TIE_X-(activity.dMusic.beginX-MScale.NOTATION_GAP))/2), activity.staffs.get(s).notations.get(nextNote).notationR.left+MScale.TIE_X, y-(currentViewTopRow)+activity.rows.get(rowIndex).height, endY-(currentViewTopRow)+activity.rows.get(rowIndex).height, y-(currentViewTopRow)+activity.rows.get(rowIndex).height);
		}
	}
}
