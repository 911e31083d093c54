/*
 * Edits the first selected notation's value, clamped to -7..7, through a three-button panel over
 * edit buttons 9 to 11. Button 9 decrements the value and button 11 increments it. Button 10 shows
 * the current value as natural, sharp or flat with a count. The staff's keys[1] picks whether the
 * side buttons show plain or quarter flat and sharp images.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditKey {

	private MainActivity m;
	private RectF background;
	
	public EditKey(MainActivity m) {
		this.m = m;
		// The background spans all three buttons. Button 10 has no tap handler and only shows the
		// value.
		background = new RectF(this.m.edit.button[9].left, this.m.edit.button[9].top, this.m.edit.button[11].right, this.m.edit.button[11].bottom);
	}

	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(background, MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);
		
		// When keys[1] is 0 the left button shows TOOLBAR_FLAT. Any other value shows
		// TOOLBAR_QUARTER_FLAT, and the right button at 448 follows the same rule.
		if(this.m.staffs.get(this.m.edit.getStaffIndex()).keys[1] == 0) {
			canvas.drawBitmap(this.m.mImage.TOOLBAR_FLAT, this.m.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, this.m.edit.button[9].top, this.m.mp.NIGHT_PAINT);
		}
		else {
			canvas.drawBitmap(this.m.mImage.TOOLBAR_QUARTER_FLAT, this.m.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, this.m.edit.button[9].top, this.m.mp.NIGHT_PAINT);
		}
		
		if(this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).value == 0) {
			canvas.drawText(MText.NATURAL, this.m.edit.button[10].centerX(), this.m.edit.button[10].centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_CENTER);
		}
		else if(this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).value > 0) {
			// A positive value shows its count, so a value of 3 is drawn as the sharp label
			// followed by " x3".
			canvas.drawText(MText.SHARP+" x"+String.valueOf(this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).value), this.m.edit.button[10].centerX(), this.m.edit.button[10].centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_CENTER);
		}
		else {
			// Negative values are shown by their magnitude, so -4 is drawn as the flat label
			// followed by " x4".
			canvas.drawText(MText.FLAT+" x"+String.valueOf(Math.abs(this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).value)), this.m.edit.button[10].centerX(), this.m.edit.button[10].centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_CENTER);
		}
		
		if(this.m.staffs.get(this.m.edit.getStaffIndex()).keys[1] == 0) {
			canvas.drawBitmap(this.m.mImage.TOOLBAR_SHARP, this.m.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, this.m.edit.button[11].top, this.m.mp.NIGHT_PAINT);
		}
		else {
			canvas.drawBitmap(this.m.mImage.TOOLBAR_QUARTER_SHARP, this.m.edit.button[11].centerX()-MScale.TOOLBAR_BUTTON_HALF, this.m.edit.button[11].top, this.m.mp.NIGHT_PAINT);
		}
	}
	
	public boolean action(int judgeX, int judgeY) {
		if(this.m.edit.button[9].contains(judgeX, judgeY)) {
			left();
			return true;
		}
		if(this.m.edit.button[11].contains(judgeX, judgeY)) {
			right();
			return true;
		}
		return false;
	}
	
	private void left() {
		this.m.touchEffect();
		// Stops at -7, so a tap at the lower bound gives touch feedback but changes and redraws
		// nothing.
		if(this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).value > -7) {
			this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).value--;
			// Both views are refreshed: the edit panel for the new label and the score for the
			// changed notation.
			this.m.edit.invalidate();
			this.m.invalidateScore();
		}
	}
	
	private void right() {
		this.m.touchEffect();
		// Mirrors left() with an upper bound of 7, so the value stays within -7..7 when starting
		// from inside that range.
		if(this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).value < 7) {
			this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).value++;
			this.m.edit.invalidate();
			this.m.invalidateScore();
		}
	}
}
