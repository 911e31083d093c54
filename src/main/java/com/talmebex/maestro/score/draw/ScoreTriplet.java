/*
 * Draws a tuplet bracket and its "3" or "5" label over or under a run of notes on an Android
 * Canvas. drawTuplet asks activity.dTuplet whether the notation starts a tuplet and walks forward
 * to the last member with dNotation. It then scans the members' Y extremes through dNote and picks
 * a side and offset from stem directions, tail markers and beaming (dExtra). When start and end
 * share a row top it draws one complete bracket, otherwise two open halves. All data is read
 * through the MainActivity passed to the constructor.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;

public class ScoreTriplet 
{
	/**
	 * The only state: staffs, helpers, sizes, paints and rows are all read through this reference
	 * on every call.
	 */
	private MainActivity activity;
	
	public ScoreTriplet(MainActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Draws nothing when NOTATION_INDEX does not start a tuplet (type -1). SCROLL_Y is subtracted
	 * from every Y so drawing happens in scrolled view coordinates.
	 */
	public void drawTuplet(Canvas canvas, final int SCROLL_Y, final int STAFF_INDEX, int NOTATION_INDEX)
	{
		String text = "3";
		int tupletType = activity.dTuplet.getDrawableTuplet(STAFF_INDEX, NOTATION_INDEX);
		if(tupletType == -1)
		{
			return;
		}
		// Every type other than 5 keeps the label "3".
		if(tupletType == 5)
		{
			text = "5";
		}
		
		final int NOTATION_INDEX_START = NOTATION_INDEX;
		int NOTATION_INDEX_END = NOTATION_INDEX;
		// A tuplet of type n spans n notes or rests, so the end is found by advancing n-1 times
		// from the start; type 3 means two calls to getNextNoteRestIndex.
		for(int i=0; i<tupletType-1; i++)
		{
			NOTATION_INDEX_END = activity.dNotation.getNextNoteRestIndex(STAFF_INDEX, NOTATION_INDEX_END);
		}
		
		// Canvas Y grows downward, so highest is the smallest Y and lowest the largest. Both are
		// seeded from the start notation, which must therefore exist.
		int highest = activity.dNote.getHighestPitchY(STAFF_INDEX, NOTATION_INDEX_START);
		int lowest = activity.dNote.getLowestPitchY(STAFF_INDEX, NOTATION_INDEX_START);
		
		boolean isGlobalTupletUp = activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).isUp;
		boolean isTupletUp = activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).isUp;
		// Widens the extremes over start..end, skipping indices past notationSize and notations of
		// type -1. isTupletUp follows the notation that last pushed an extreme, while
		// isGlobalTupletUp keeps the start's direction.
		for(int i=NOTATION_INDEX_START; i<=NOTATION_INDEX_END; i++)
		{
			if(i<activity.staffs.get(STAFF_INDEX).notationSize)
			{
				if(activity.staffs.get(STAFF_INDEX).notations.get(i).type != -1)
				{
					if(activity.dNote.getHighestPitchY(STAFF_INDEX, i) < highest)
					{
						highest = activity.dNote.getHighestPitchY(STAFF_INDEX, i);
						isTupletUp = activity.staffs.get(STAFF_INDEX).notations.get(i).isUp;
					}
					if(activity.dNote.getLowestPitchY(STAFF_INDEX, i) > lowest)
					{
						lowest = activity.dNote.getLowestPitchY(STAFF_INDEX, i);
						isTupletUp = activity.staffs.get(STAFF_INDEX).notations.get(i).isUp;
					}
				}
			}
		}
		// Tail markers on the start notation override both directions. TAIL_DOWN is checked
		// second, so it wins when both are present.
		if(activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).layerMultiple.contains("TAIL_UP"))
		{
			isGlobalTupletUp = true;
			isTupletUp = true;
		}
		if(activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).layerMultiple.contains("TAIL_DOWN"))
		{
			isGlobalTupletUp = false;
			isTupletUp = false;
		}
		// true: bracket is drawn above the notes, false: below them
		boolean isGlobalTuplet = true;
		int d = 0;
		// For a beamed group, the side depends on whichever extreme lies farther from staff
		// line[2]. If that extreme is at or above the line (Y <= CENTER), the bracket goes below;
		// otherwise it goes above. For example, CENTER 200, highest 150 and lowest 210 give 50 >
		// 10, and 150 <= 200, so the bracket goes below.
		if(activity.dExtra.isBeam(STAFF_INDEX, NOTATION_INDEX_START))
		{
			final int CENTER = activity.staffs.get(STAFF_INDEX).line[2];
			boolean isTupletUp1 = true;
			if(Math.abs(CENTER-highest) > Math.abs(CENTER-lowest))
			{
				if(highest <= CENTER)
				{
					isTupletUp1 = false;
				}
			}
			else
			{
				if(lowest <= CENTER)
				{
					isTupletUp1 = false;
				}
			}
			// d is the clearance between the extreme note Y and the inner ends of the bracket
			// hooks.
			d = activity.ms.NOTE_STEM_LENGTH+activity.ms.TRIPLET_Y;
			isGlobalTuplet = isTupletUp1;
		}
		else
		{
			// Without a beam, when the start's direction and the extreme note's direction agree,
			// the bracket goes on that side, one stem length plus TRIPLET_Y away.
			if(isGlobalTupletUp && isTupletUp)
			{
				d = activity.ms.NOTE_STEM_LENGTH+activity.ms.TRIPLET_Y;
				isGlobalTuplet = true;
			}
			else if(!isGlobalTupletUp && !isTupletUp)
			{
				d = activity.ms.NOTE_STEM_LENGTH+activity.ms.TRIPLET_Y;
				isGlobalTuplet = false;
			}
			else
			{
				// Mixed directions leave isGlobalTuplet true, so the bracket goes above. A spread
				// under two staff gaps still gets stem-length clearance, while a wider spread gets
				// only one staff gap.
				if(lowest-highest<activity.ms.STAFF_GAP*2)
				{
					d = activity.ms.NOTE_STEM_LENGTH+activity.ms.TRIPLET_Y;
				}
				else
				{
					d = activity.ms.STAFF_GAP+activity.ms.TRIPLET_Y;
				}
			}
		}
		// A negative or past-the-end index from the walk stops the call here, before anything is
		// drawn.
		if(NOTATION_INDEX_END < 0)
		{
			return;
		}
		else if(NOTATION_INDEX_END >= activity.staffs.get(STAFF_INDEX).notationSize)
		{
			return;
		}
		
		// Equal notationR.top means both ends sit on one row, so a single complete bracket is
		// drawn. xCenter is the midpoint of the start's left edge and the end's right edge; for
		// example, 100 and 300 give 200.
		if( activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.top ==
			activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.top)
		{
			int xCenter = (activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left)/2+
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left;
			// Above the notes, two hooks drop PITCH_GAP from the horizontal line at
			// highest-d-PITCH_GAP down to highest-d. The horizontal line is split around xCenter
			// to leave room for the label.
			if(isGlobalTuplet)
			{
				canvas.drawLine(//left=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
								activity.ms.TRIPLET_X+activity.ms.s20,
								//,top=
								(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
								//right=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
								activity.ms.TRIPLET_X+activity.ms.s20,
								//,bot=
								(highest-d)-SCROLL_Y,
								activity.mp.STROKE_BLACK_2);
				canvas.drawLine(//left=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
								activity.ms.TRIPLET_X-activity.ms.s10,
								//,top=
								(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
								//right=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
								activity.ms.TRIPLET_X-activity.ms.s10,
								//,bot=
								(highest-d)-SCROLL_Y,
								activity.mp.STROKE_BLACK_2);
				canvas.drawLine(//left=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
								activity.ms.TRIPLET_X+activity.ms.s20,
								//,top=
								(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
								//right=
								xCenter-activity.ms.s15,
								//,bot=
								(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
								activity.mp.STROKE_BLACK_2);
				canvas.drawLine(//left=
								xCenter+activity.ms.s25,
								//,top=
								(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
								//right=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
								activity.ms.TRIPLET_X-activity.ms.s10,
								//,bot=
								(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
								activity.mp.STROKE_BLACK_2);
				
				canvas.drawText(text,
								xCenter+activity.ms.s5,
								(highest-d)-activity.ms.PITCH_GAP+activity.ms.s5-SCROLL_Y, activity.mp.TEXT_BLACK_20_CENTER);
			}
			else
			{
				// Below the notes the bracket is mirrored: the horizontal line sits at
				// lowest+d+PITCH_GAP, and the hooks rise to lowest+d. The line is again broken
				// around the label.
				canvas.drawLine(//left=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
								activity.ms.TRIPLET_X-activity.ms.s10,
								//,top=
								(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
								//right=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
								activity.ms.TRIPLET_X-activity.ms.s10,
								//,bot=
								(lowest+d)-SCROLL_Y,
								activity.mp.STROKE_BLACK_2);
				canvas.drawLine(//left=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
								activity.ms.TRIPLET_X-activity.ms.s40,
								//,top=
								(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
								//right=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
								activity.ms.TRIPLET_X-activity.ms.s40,
								//,bot=
								(lowest+d)-SCROLL_Y,
								activity.mp.STROKE_BLACK_2);
				canvas.drawLine(//left=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
								activity.ms.TRIPLET_X-activity.ms.s10,
								//,top=
								(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
								//right=
								xCenter-activity.ms.s45,
								//,bot=
								(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
								activity.mp.STROKE_BLACK_2);
				canvas.drawLine(//left=
								xCenter-activity.ms.s5,
								//,top=
								(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
								//right=
								activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
								activity.ms.TRIPLET_X-activity.ms.s40,
								//,bot=
								(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
								activity.mp.STROKE_BLACK_2);
				
				canvas.drawText(text,
								xCenter-activity.ms.s25,
								(lowest+d)+activity.ms.PITCH_GAP+activity.ms.s5-SCROLL_Y, activity.mp.TEXT_BLACK_20_CENTER);
			}
		}
		else if(isGlobalTuplet)
		{
			// Start and end lie on different rows, so each end gets an open half-bracket with its
			// own label. Above the notes, the first half is a hook at the start plus a short line
			// running right.
			canvas.drawLine(//left=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X+activity.ms.s20,
							//,top=
							(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
							//right=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X+activity.ms.s20,
							//,bot=
							(highest-d)-SCROLL_Y,
							activity.mp.STROKE_BLACK_2);
			canvas.drawLine(//left=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X+activity.ms.s20,
							//,top=
							(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
							//right=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X+activity.ms.s70,
							//,bot=
							(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y,
							activity.mp.STROKE_BLACK_2);
			
			canvas.drawText(text,
							//baseline
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X+activity.ms.s90,
							//baseline
							(highest-d)-activity.ms.PITCH_GAP+activity.ms.s5-SCROLL_Y, activity.mp.TEXT_BLACK_20_CENTER);
			
			// The closing half reuses the same Y reference shifted down by the height of
			// rows.get(0), one row lower. It runs leftward from the end's right edge and carries
			// its own label.
			canvas.drawLine(//left=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s10,
							//,top=
							(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y+activity.rows.get(0).height,
							//right=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s10,
							//,bot=
							(highest-d+activity.rows.get(0).height)-SCROLL_Y,
							activity.mp.STROKE_BLACK_2);
			canvas.drawLine(//left=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s60,
							//,top=
							(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y+activity.rows.get(0).height,
							//right=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s10,
							//,bot=
							(highest-d)-activity.ms.PITCH_GAP-SCROLL_Y+activity.rows.get(0).height,
							activity.mp.STROKE_BLACK_2);
			
			canvas.drawText(text,
							//baseline
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s80,
							//baseline
							(highest-d)-activity.ms.PITCH_GAP+activity.ms.s5-SCROLL_Y+activity.rows.get(0).height, activity.mp.TEXT_BLACK_20_CENTER);
		}
		else
		{
			// The split bracket below the notes: the hook rises from lowest+d+PITCH_GAP, and a
			// short line runs right from the start.
			canvas.drawLine(//left=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X-activity.ms.s5,
							//,top=
							(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
							//right=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X-activity.ms.s5,
							//,bot=
							(lowest+d)-SCROLL_Y,
							activity.mp.STROKE_BLACK_2);
			canvas.drawLine(//left=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X-activity.ms.s5,
							//,top=
							(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
							//right=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X+activity.ms.s45,
							//,bot=
							(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y,
							activity.mp.STROKE_BLACK_2);
			
			canvas.drawText(text,
							//baseline
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_START).notationR.left+
							activity.ms.TRIPLET_X+activity.ms.s65,
							//baseline
							(lowest+d)+activity.ms.PITCH_GAP+activity.ms.s5-SCROLL_Y, activity.mp.TEXT_BLACK_20_CENTER);
			
			// The closing half below the notes, offset one rows.get(0) height lower and ending at
			// the end's right edge.
			canvas.drawLine(//left=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s40,
							//,top=
							(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y+activity.rows.get(0).height,
							//right=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s40,
							//,bot=
							(lowest+d+activity.rows.get(0).height)-SCROLL_Y,
							activity.mp.STROKE_BLACK_2);
			canvas.drawLine(//left=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s90,
							//,top=
							(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y+activity.rows.get(0).height,
							//right=
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s40,
							//,bot=
							(lowest+d)+activity.ms.PITCH_GAP-SCROLL_Y+activity.rows.get(0).height,
							activity.mp.STROKE_BLACK_2);
			
			canvas.drawText(text,
							//baseline
							activity.staffs.get(STAFF_INDEX).notations.get(NOTATION_INDEX_END).notationR.right-
							activity.ms.TRIPLET_X-activity.ms.s110,
							//baseline
							(lowest+d)+activity.ms.PITCH_GAP+activity.ms.s5-SCROLL_Y+activity.rows.get(0).height, activity.mp.TEXT_BLACK_20_CENTER);
		}
	}
}
