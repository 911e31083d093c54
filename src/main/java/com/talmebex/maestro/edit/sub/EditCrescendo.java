/*
 * Draws a two-button panel over edit buttons 16 and 17, each with a toolbar image and a small
 * caption. A tap on button 16 gives every notation in the selected range dynamics code 100. A tap
 * on button 17 gives them code 200. Either change is followed by a score redraw.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditCrescendo {

	private RectF background;
	private MainActivity m;
	
	public EditCrescendo(MainActivity m) {
		this.m = m;
		// Spans from button 16's top-left corner to button 17's bottom-right corner, giving one
		// shared background for both buttons.
		background = new RectF(this.m.edit.button[16].left, this.m.edit.button[16].top, this.m.edit.button[17].right, this.m.edit.button[17].bottom);
	}

	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(background, MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);
		
		// The bitmap starts half a toolbar button to the left of centre and 10 scaled units above
		// the top. The caption sits 25 units below centre, under the image.
		canvas.drawBitmap(this.m.mImage.TOOLBAR_CRESCENDO, this.m.edit.button[16].centerX()-MScale.TOOLBAR_BUTTON_HALF, this.m.edit.button[16].top-MScale.s10, this.m.mp.NIGHT_PAINT);
		canvas.drawText(MText.CRESCENDO, this.m.edit.button[16].centerX(), this.m.edit.button[16].centerY()+MScale.s25, this.m.mp.TEXT_BLACK_15_CENTER);
		
		canvas.drawBitmap(this.m.mImage.TOOLBAR_DECRESCENDO, this.m.edit.button[17].centerX()-MScale.TOOLBAR_BUTTON_HALF, this.m.edit.button[17].top-MScale.s10, this.m.mp.NIGHT_PAINT);
		canvas.drawText(MText.DECRESCENDO, this.m.edit.button[17].centerX(), this.m.edit.button[17].centerY()+MScale.s25, this.m.mp.TEXT_BLACK_15_CENTER);
	}

	public boolean action(int judgeX, int judgeY) {
		if(this.m.edit.button[16].contains(judgeX, judgeY)) {
			addCrescendo();
			return true;
		}
		if(this.m.edit.button[17].contains(judgeX, judgeY)) {
			addDecrescendo();
			return true;
		}
		return false;
	}

	private void addCrescendo() {
		this.m.touchEffect();
		// The loop is inclusive of the last selected index, so a selection from 2 to 5 touches
		// four notations on the selected staff.
		for(int i=this.m.edit.getNotationFrom(); i<=this.m.edit.getNotationTo(); i++) {
			this.m.dExtra.addDynamics(this.m.edit.getStaffIndex(), i, 100);
		}
		this.m.invalidateScore();
	}
	
	private void addDecrescendo() {
		this.m.touchEffect();
		for(int i=this.m.edit.getNotationFrom(); i<=this.m.edit.getNotationTo(); i++) {
			this.m.dExtra.addDynamics(this.m.edit.getStaffIndex(), i, 200);
		}
		this.m.invalidateScore();
	}
	
}
