/*
 * Draws an endings panel across edit buttons 14 to 16. Button 14 shows a "1." bracket, button 15 a
 * text label, and button 16 a "2." bracket, all built from lines and italic numbers. A tap on any
 * of the three buttons adds ending value 1 on staff 0 at the first selected notation, then redraws
 * the score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditEnding {

	private RectF background;
	private MainActivity m;
	
	public EditEnding(MainActivity m) {
		this.m = m;
		// One background covers buttons 14, 15 and 16. Button 16 is the same slot that other
		// panels in this package also draw into.
		background = new RectF(this.m.edit.button[14].left, this.m.edit.button[14].top, this.m.edit.button[16].right, this.m.edit.button[16].bottom);
	}

	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(background, MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);
		
		canvas.drawText("1.", this.m.edit.button[14].left+MScale.s55, this.m.edit.button[14].top+MScale.s45, this.m.mp.TEXT_ITALIC_BLACK_20_CENTER);
		canvas.drawLine(this.m.edit.button[14].left+MScale.s30, this.m.edit.button[14].top+MScale.s25, this.m.edit.button[14].right, this.m.edit.button[14].top+MScale.s25, this.m.mp.STROKE_BLACK_2);
		canvas.drawLine(this.m.edit.button[14].left+MScale.s30, this.m.edit.button[14].top+MScale.s25, this.m.edit.button[14].left+MScale.s30, this.m.edit.button[14].top+MScale.s45, this.m.mp.STROKE_BLACK_2);
		canvas.drawLine(this.m.edit.button[14].right, this.m.edit.button[14].top+MScale.s25, this.m.edit.button[14].right, this.m.edit.button[14].top+MScale.s45, this.m.mp.STROKE_BLACK_2);
		
		canvas.drawText(MText.ENDINGS, this.m.edit.button[15].centerX(), this.m.edit.button[15].centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_CENTER);
		
		canvas.drawText("2.", this.m.edit.button[16].left+MScale.s25, this.m.edit.button[16].top+MScale.s45, this.m.mp.TEXT_ITALIC_BLACK_20_CENTER);
		// The "2." bracket mirrors the first, running from the left edge to 30 units short of the
		// right edge. It has a hook at its left end only, which leaves it open to the right.
		canvas.drawLine(this.m.edit.button[16].left, this.m.edit.button[16].top+MScale.s25, this.m.edit.button[16].right-MScale.s30, this.m.edit.button[16].top+MScale.s25, this.m.mp.STROKE_BLACK_2);
		canvas.drawLine(this.m.edit.button[16].left, this.m.edit.button[16].top+MScale.s25, this.m.edit.button[16].left, this.m.edit.button[16].top+MScale.s45, this.m.mp.STROKE_BLACK_2);
	}

	public boolean action(int judgeX, int judgeY) {
		if(this.m.edit.button[14].contains(judgeX, judgeY) || this.m.edit.button[15].contains(judgeX, judgeY) || this.m.edit.button[16].contains(judgeX, judgeY)) {
			setEnding();
			return true;
		}
		return false;
	}

	private void setEnding() {
		this.m.touchEffect();
		// Every one of the three buttons passes the same value 1, so the drawn "2." bracket does
		// not select a different ending.
		this.m.dExtra.addEnding(0, this.m.edit.getNotationFrom(), 1);		
		this.m.invalidateScore();
	}
}
