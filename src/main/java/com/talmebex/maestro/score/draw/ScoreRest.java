/*
 * Draws rests on a staff: standard rests chosen by value 0 to 7 and anchored to a staff line,
 * multi-rests with a count, and rests beside layered notes at a position the caller gives.
 * Positions are in score coordinates, and sy is subtracted when drawing.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

/**
 * <b>ScoreRest</b> manages the drawing of rests, etc.
 */
public class ScoreRest {
	
	private MainActivity m;
	
	//#############################################
	//	CONSTRUCTOR
	//#############################################
	
	public ScoreRest(MainActivity m) {
		this.m = m;
	}
	
	//#############################################
	//	METHODS - DRAW CALCULATIONS
	//#############################################

	// negative value is for multirest (not normal rest)
	public void drawRest(Canvas c, int sy, int n, int p, int x, int value) {
		// Value 0 sits on line[2] under clef 4 and on line[1] otherwise. Value 1 uses line[2], and
		// every shorter value uses line[0].
		if (value>=0) {
			switch (value) {
			case 0:
				if (m.staffs.get(n).clef==4) m.mPath.drawRest1(c, x, m.staffs.get(n).line[2]-sy);
				else m.mPath.drawRest1(c, x, m.staffs.get(n).line[1]-sy);
				break;
			case 1:
				m.mPath.drawRest2(c, x, m.staffs.get(n).line[2]-sy);
				break;
			case 2:
				m.mPath.drawRest4(c, x, m.staffs.get(n).line[0]-sy);
				break;
			case 3:
				m.mPath.drawRest8(c, x, m.staffs.get(n).line[0]-sy);
				break;
			case 4:
				m.mPath.drawRest16(c, x, m.staffs.get(n).line[0]-sy);
				break;
			case 5:
				m.mPath.drawRest32(c, x, m.staffs.get(n).line[0]-sy);
				break;
			case 6:
				m.mPath.drawRest64(c, x, m.staffs.get(n).line[0]-sy);
				break;
			case 7:
				m.mPath.drawRest128(c, x, m.staffs.get(n).line[0]-sy);
				break;
			}
		}
		else {	// multi-rest
			// When the notations on both sides also have type -1, the bar and its end lines widen
			// by NOTATION_GAP on each side.
			if (p-1>=0 && 
					m.staffs.get(n).notations.get(p-1).type==-1 && 
					p+1<m.staffs.get(n).notationSize && 
					m.staffs.get(n).notations.get(p+1).type==-1) {
				c.drawRect(x-MScale.s20-MScale.NOTATION_GAP, m.staffs.get(n).line[2]-MScale.s15-sy, 
						x+MScale.s60+MScale.NOTATION_GAP, m.staffs.get(n).line[2]+MScale.s15-sy, m.mp.FILL_BLACK);
				c.drawLine(x-MScale.s20-MScale.NOTATION_GAP, m.staffs.get(n).line[1]-sy, 
						x-MScale.s20-MScale.NOTATION_GAP, m.staffs.get(n).line[3]-sy, m.mp.STROKE_BLACK_3);
				c.drawLine(x+MScale.s60+MScale.NOTATION_GAP, m.staffs.get(n).line[1]-sy, 
						x+MScale.s60+MScale.NOTATION_GAP, m.staffs.get(n).line[3]-sy, m.mp.STROKE_BLACK_3);
			}
			else {
				c.drawRect(x-MScale.s20, m.staffs.get(n).line[2]-MScale.s15-sy, 
						x+MScale.s60, m.staffs.get(n).line[2]+MScale.s15-sy, m.mp.FILL_BLACK);
				c.drawLine(x-MScale.s20, m.staffs.get(n).line[1]-sy, 
						x-MScale.s20, m.staffs.get(n).line[3]-sy, m.mp.STROKE_BLACK_3);
				c.drawLine(x+MScale.s60, m.staffs.get(n).line[1]-sy, 
						x+MScale.s60, m.staffs.get(n).line[3]-sy, m.mp.STROKE_BLACK_3);
			}
			// The printed count is 1-value, so value -3 prints 4.
			c.drawText(String.valueOf(-(value-1)), x+MScale.s20, m.staffs.get(n).line[0]-MScale.STAFF_GAP-sy, m.mp.MULTIREST);
		}
	}
	
	public void drawLayerRest(Canvas c, int sy, int x, int y, int value, int pitch) {
		switch (value) {
		case 0:	// semibreve doesn't have tail
			// Values 0 and 1 move down by PITCH_GAP for odd pitches and are offset by s30 or s60.
			// Shorter values are drawn at y as given.
			if (pitch%2==1) y += MScale.PITCH_GAP;
			m.mPath.drawRest1(c, x, y+MScale.s30-sy);
			break;
		case 1:	// minims doesn't have tail
			if (pitch%2==1) y += MScale.PITCH_GAP;
			m.mPath.drawRest2(c, x, y+MScale.s60-sy);
			break;
		case 2:	// crotchet doesn't have tail
			m.mPath.drawRest4(c, x, y-sy);
			break;
		case 3: 
			m.mPath.drawRest8(c, x, y-sy);
			break;
		case 4: 
			m.mPath.drawRest16(c, x, y-sy);
			break;
		case 5: 
			m.mPath.drawRest32(c, x, y-sy);
			break;
		case 6: 
			m.mPath.drawRest64(c, x, y-sy);
			break;
		case 7: 
			m.mPath.drawRest128(c, x, y-sy);
			break;
		}
	}
}
