/*
 * Draws a staff's fixed furniture onto a canvas: the bracket in the left margin, the staff lines
 * and the clef bitmap. Every method reads geometry from m.staffs (the line[] y positions, top,
 * bottom, clef and the bracket flags) and subtracts scrollY to turn score coordinates into screen
 * coordinates. drawBracket uses the neighbouring staves' bracket flags and the hidden-staff
 * queries on m.dStaff to choose, at each end, between drawing a hook and stretching to join the
 * next staff. drawHeaderClef resolves the clef through m.dStaff and hands it to drawClef, which
 * overrides it for staffs whose own clef is 3, 4 or 9.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreStaff {
	private MainActivity m;
	
	public ScoreStaff(MainActivity m) {  this.m = m;  }
	
	/**
	 * The span runs from start (s20 above line[0]) to end (s20 below line[4]); each end either
	 * gets a hook or is moved to the staff's top or bottom field so the bracket continues into the
	 * neighbour.
	 */
	public void drawBracket(Canvas canvas, int scrollY, int staff) {
		int start = m.staffs.get(staff).line[0] - MScale.s20;
		int end = m.staffs.get(staff).line[4] + MScale.s20;
		
		//top hanger
		if(staff == 0 || m.staffs.get(staff).bracketTop == 1) {  //no dependency
			m.mPath.drawStaffBracket(canvas, MScale.s20, start - scrollY, true);
		}
		else {
			// A staff with bracketTop 0 still gets its own top hook when the previous staff's
			// bracketBottom is 1.
			if(m.staffs.get(staff).bracketTop == 0 && staff-1 >= 0 && m.staffs.get(staff-1).bracketBottom == 1) {  //dependence -- depend previous
				m.mPath.drawStaffBracket(canvas, MScale.s20, start - scrollY, true);
			}
			else {
				// Otherwise the span reaches up to the top field with no hook, unless
				// isPreviousStaffAllHidden reports true, in which case a hook is drawn.
				if(!m.dStaff.isPreviousStaffAllHidden(staff))  start = m.staffs.get(staff).top;
				else   m.mPath.drawStaffBracket(canvas, MScale.s20, start - scrollY, true);
			}
		}
		
		//bottom hanger
		if(staff != m.staffSize-1 && m.staffs.get(staff).bracketBottom != 1) {
			if(m.staffs.get(staff).bracketBottom == 0 && staff+1< m.staffSize && m.staffs.get(staff+1).bracketTop == 1) {  //dependence -- depend next
				m.mPath.drawStaffBracket(canvas, MScale.s20, end - scrollY, false);
			}
			else {
				if(!m.dStaff.isNextStaffAllHidden(staff)) end = m.staffs.get(staff).bottom;
				else   m.mPath.drawStaffBracket(canvas, MScale.s20, end - scrollY, false);
			}
		}
		else {
			// The last staff, or one with bracketBottom 1, always closes with a bottom hook.
			m.mPath.drawStaffBracket(canvas, MScale.s20, end - scrollY, false);
		}

		// Strokes at x s20, s25 and s30 form a thin-thick-thin bracket body; the s40 line spans
		// getBarYTop to getBarYBottom instead of start to end.
		canvas.drawLine(MScale.s20, start - scrollY, MScale.s20, end - scrollY, m.mp.STROKE_BLACK_2);
		canvas.drawLine(MScale.s25, start - scrollY, MScale.s25, end - scrollY, m.mp.STROKE_BLACK_8);
		canvas.drawLine(MScale.s30, start - scrollY, MScale.s30, end - scrollY, m.mp.STROKE_BLACK_2);
		canvas.drawLine(MScale.s40, m.dStaff.getBarYTop(staff) - scrollY, MScale.s40, m.dStaff.getBarYBottom(staff) - scrollY, m.mp.STROKE_BLACK_2);
	}
	
	/**
	 * Lines run from x s40 to DW divided by zoomScale minus s10, so the right edge follows the
	 * zoom; with DW 1080 and zoomScale 2 they end at 540 minus s10.
	 */
	public void drawStaff(Canvas canvas, int scrollY, int staff) { //draw staff
		//[TRACK] set staff line color
		m.dStaff.setStaffLineColor(staff);
		if(m.staffs.get(staff).clef == 4) { //single staff line
			canvas.drawLine(MScale.s40, m.staffs.get(staff).line[2] - scrollY, MainActivity.DW/m.score.zoomScale-MScale.s10, 
					m.staffs.get(staff).line[2] - scrollY, m.mp.STAFF_LINE);
		}
		else if(m.staffs.get(staff).clef == 9) {//all staff lines, middle line in gray
			canvas.drawLine(MScale.s40, m.staffs.get(staff).line[0] - scrollY, MainActivity.DW/m.score.zoomScale-MScale.s10, 
					m.staffs.get(staff).line[0] - scrollY, m.mp.STAFF_LINE);
			canvas.drawLine(MScale.s40, m.staffs.get(staff).line[1] - scrollY, MainActivity.DW/m.score.zoomScale-MScale.s10, 
					m.staffs.get(staff).line[1] - scrollY, m.mp.STAFF_LINE);
			canvas.drawLine(MScale.s40, m.staffs.get(staff).line[2] - scrollY, MainActivity.DW/m.score.zoomScale-MScale.s10, 
					m.staffs.get(staff).line[2] - scrollY, m.mp.STROKE_GRAY_2);
			canvas.drawLine(MScale.s40, m.staffs.get(staff).line[3] - scrollY, MainActivity.DW/m.score.zoomScale-MScale.s10, 
					m.staffs.get(staff).line[3] - scrollY, m.mp.STAFF_LINE);
			canvas.drawLine(MScale.s40, m.staffs.get(staff).line[4] - scrollY, MainActivity.DW/m.score.zoomScale-MScale.s10, 
					m.staffs.get(staff).line[4] - scrollY, m.mp.STAFF_LINE);
		}
		else { //all staff lines
			// Draws one line per entry in line, however many the array holds.
			for(int i=0; i<m.staffs.get(staff).line.length; i++) {
				canvas.drawLine(MScale.s40, m.staffs.get(staff).line[i] - scrollY, MainActivity.DW/m.score.zoomScale-MScale.s10, 
						m.staffs.get(staff).line[i] - scrollY, m.mp.STAFF_LINE);
			}
		}
	}
	
	/**
	 * The header clef is always drawn at x s50, and drawClef may still replace the value
	 * getUpdatedClef returns.
	 */
	public void drawHeaderClef(Canvas canvas, int scrollY, int st, int staff) {
		int clef = m.dStaff.getUpdatedClef(st, staff, 0);
		drawClef(canvas, scrollY, staff, MScale.s50, clef);
	}
	public void drawClef(Canvas canvas, int scrollY, int staff, int start, int clef) { //draw clef
		// Clef 3 on the staff wins over the requested clef; clefs 4 and 9 then become 4, and both
		// 3 and 4 draw CLEF_DRUM.
		if(m.staffs.get(staff).clef == 3)  clef = 3;
		
		// staffs with clef 4 or 9 always show the drum clef
		if(m.staffs.get(staff).clef == 4 || m.staffs.get(staff).clef == 9) 
			clef = 4;
		
		// Bitmaps are anchored at line[0]: the G clef is raised s40, cases 5 to 8 shift CLEF_C by
		// one or two STAFF_GAP, and any unlisted value draws nothing.
		switch(clef) {
		case 0:
			canvas.drawBitmap(m.mImage.CLEF_G, start, m.staffs.get(staff).line[0] - MScale.s40 - scrollY, m.mp.NIGHT_PAINT);
			break;
		case 1:
			canvas.drawBitmap(m.mImage.CLEF_F, start, m.staffs.get(staff).line[0] - scrollY, m.mp.NIGHT_PAINT);
			break;
		case 2:
			canvas.drawBitmap(m.mImage.CLEF_C, start, m.staffs.get(staff).line[0] - scrollY, m.mp.NIGHT_PAINT);
			break;
		case 3:
		case 4: //drum clef bitmap at the same place
			canvas.drawBitmap(m.mImage.CLEF_DRUM, start, m.staffs.get(staff).line[0] - scrollY, m.mp.NIGHT_PAINT);
			break;
		case 5:
			canvas.drawBitmap(m.mImage.CLEF_C, start, m.staffs.get(staff).line[0] + MScale.STAFF_GAP*2 - scrollY, m.mp.NIGHT_PAINT);
			break;
		case 6:
			canvas.drawBitmap(m.mImage.CLEF_C, start, m.staffs.get(staff).line[0] + MScale.STAFF_GAP - scrollY, m.mp.NIGHT_PAINT);
			break;
		case 7:
			canvas.drawBitmap(m.mImage.CLEF_C, start, m.staffs.get(staff).line[0] - MScale.STAFF_GAP - scrollY, m.mp.NIGHT_PAINT);
			break;
		case 8:
			canvas.drawBitmap(m.mImage.CLEF_C, start, m.staffs.get(staff).line[0] - MScale.STAFF_GAP*2 - scrollY, m.mp.NIGHT_PAINT);
			break;
		}
	}
}
