/*
 * Draws a column of five letters beside a staff, positioned relative to that staff's third line
 * and shifted up by the scroll offset.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreSpace {
	private MainActivity m;
	
	public ScoreSpace(MainActivity m) {  this.m = m;  }
	
	public void drawSpace(Canvas canvas, int scrollY, int staff, int notI) {
		//draw SPACE letters vertically around staff line 3
		canvas.drawText("S", notI + MScale.s25, m.staffs.get(staff).line[2] - MScale.s35 - scrollY, m.mp.TEXT_BLACK_20_CENTER);
		// The letters sit MScale.s20 apart, at s35 and s15 above line[2] and s5, s25 and s45 below
		// it, with x taken from notI plus s25.
		canvas.drawText("P", notI + MScale.s25, m.staffs.get(staff).line[2] - MScale.s15 - scrollY, m.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText("A", notI + MScale.s25, m.staffs.get(staff).line[2] + MScale.s5 - scrollY, m.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText("C", notI + MScale.s25, m.staffs.get(staff).line[2] + MScale.s25 - scrollY, m.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText("E", notI + MScale.s25, m.staffs.get(staff).line[2] + MScale.s45 - scrollY, m.mp.TEXT_BLACK_20_CENTER);
	}
}
