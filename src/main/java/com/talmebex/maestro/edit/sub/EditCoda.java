/*
 * Draws a white rounded panel over edit buttons 20 and 21, holding a half-size coda image and a
 * label. A tap on either button adds articulation code 303 to staff 0 at the first selected
 * notation. The edit view's button array must already be laid out when this is constructed.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditCoda {

	private RectF background;
	private MainActivity m;
	
	public EditCoda(MainActivity m) {
		this.m = m;
		// A single rectangle runs from button 20's top-left corner to button 21's bottom-right
		// corner, so both buttons share one background.
		background = new RectF(this.m.edit.button[20].left, this.m.edit.button[20].top, this.m.edit.button[21].right, this.m.edit.button[21].bottom);
	}
	
	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(background, MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);
		
		canvas.save();
		// Scaling by 0.5 about button 20's centre draws the bitmap at half size. The restore call
		// keeps the scaling from reaching the label drawn after it.
		canvas.scale(0.5f, 0.5f, this.m.edit.button[20].centerX(), this.m.edit.button[20].centerY());
		canvas.drawBitmap(this.m.mImage.CODA, this.m.edit.button[20].centerX()-MScale.TOOLBAR_BUTTON_HALF, this.m.edit.button[20].top-MScale.s10, this.m.mp.NIGHT_PAINT);
		canvas.restore();
		
		canvas.drawText(MText.CODA, this.m.edit.button[21].centerX()-MScale.s30, this.m.edit.button[21].centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_CENTER);
	}
	
	public boolean action(int judgeX, int judgeY) {
		if(this.m.edit.button[20].contains(judgeX, judgeY) || this.m.edit.button[21].contains(judgeX, judgeY)) {
			addCoda();
			return true;
		}
		return false;
	}

	private void addCoda() {
		this.m.touchEffect();
		// Staff 0 is used whatever staff is selected.
		this.m.dExtra.addArticulation(0, this.m.edit.getNotationFrom(), 303);
		this.m.invalidateScore();
	}
}
