/*
 * Draws and edits two numbers for the notation selected in the edit panel: a top and a bottom
 * value, each held in the accidental field of note 0 and note 1 of staff 0's notation at
 * getNotationFrom(). Each value sits in a row of four edit buttons: a left arrow, a label, the
 * value and a right arrow (buttons 9–12 on top, 13–16 below). drawThis paints both rows. action
 * hit-tests only the four arrow buttons and sends each tap to a handler. A handler clamps the
 * value to 0..100, copies it to the same notation on every other staff that has at least two
 * notes, then redraws the edit panel and the score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

@SuppressWarnings("all")
public class EditTime {
	
	private MainActivity m;


	/**
	 * White rounded panel behind the top row. It spans from the left/top of button 9 to the
	 * right/bottom of button 12.
	 */
	private RectF timeTopBackground;
	/**
	 * Same kind of panel behind the bottom row, spanning buttons 13 to 16.
	 */
	private RectF timeBottomBackground;


	/**
	 * The button rectangles must already be laid out when this runs. Both backgrounds are copied
	 * from them once and are not recomputed if the buttons move later.
	 */
	public EditTime(MainActivity m) {
		this.m = m;
		timeTopBackground = new RectF(this.m.edit.button[9].left,this.m.edit.button[9].top,this.m.edit.button[12].right,this.m.edit.button[12].bottom);
		timeBottomBackground = new RectF(this.m.edit.button[13].left,this.m.edit.button[13].top,this.m.edit.button[16].right,this.m.edit.button[16].bottom);
	}


	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(timeTopBackground, MScale.s10, MScale.s10, m.mp.FILL_WHITE);
		canvas.save();
	    // Rotating 180° about button 9's center turns the same bitmap drawn at button 12 to face
	    // the other way. The save/restore pair keeps the rotation from affecting later draws.
	    canvas.rotate(180f,m.edit.button[9].centerX(),m.edit.button[9].centerY());
		canvas.drawBitmap(m.mImage.TOOLBAR_PLAY_SECTION, m.edit.button[9].centerX()-MScale.TOOLBAR_BUTTON_HALF, m.edit.button[9].top, m.mp.NIGHT_PAINT);
		canvas.restore();
		canvas.drawText(MText.TIME_SIGNATURE_TOP, m.edit.button[10].centerX(), m.edit.button[10].centerY()+MScale.s7, m.mp.TEXT_BLACK_20_CENTER);
		canvas.save();
		// Scaling by 0.4 about the value cell's center also shrinks the text offset. The s25 drop
		// below center lands 0.4 × s25 below it on screen.
		canvas.scale(0.4f, 0.4f, m.edit.button[11].centerX(), m.edit.button[11].centerY());
	    // Reads note 0 of staff 0's notation at getNotationFrom() and prints it as a decimal. That
	    // notation must have at least one note.
	    canvas.drawText(String.valueOf(m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental), m.edit.button[11].centerX(), m.edit.button[11].centerY()+MScale.s25, m.mp.TIME_SIGNATURE);
		canvas.restore();
		canvas.drawBitmap(m.mImage.TOOLBAR_PLAY_SECTION, m.edit.button[12].centerX()-MScale.TOOLBAR_BUTTON_HALF, m.edit.button[12].top, m.mp.NIGHT_PAINT);

		canvas.drawRoundRect(timeBottomBackground, MScale.s10, MScale.s10, m.mp.FILL_WHITE);
		canvas.save();
	    canvas.rotate(180f,m.edit.button[13].centerX(),m.edit.button[13].centerY());
		canvas.drawBitmap(m.mImage.TOOLBAR_PLAY_SECTION, m.edit.button[13].centerX()-MScale.TOOLBAR_BUTTON_HALF, m.edit.button[13].top, m.mp.NIGHT_PAINT);
		canvas.restore();
		canvas.drawText(MText.TIME_SIGNATURE_BOTTOM, m.edit.button[14].centerX(), m.edit.button[14].centerY()+MScale.s7, m.mp.TEXT_BLACK_20_CENTER);
		canvas.save();
		canvas.scale(0.4f, 0.4f, m.edit.button[15].centerX(), m.edit.button[15].centerY());
	    // Note 1 is read here, so staff 0's notation must hold at least two notes or get(1)
	    // throws.
	    canvas.drawText(String.valueOf(m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental), m.edit.button[15].centerX(), m.edit.button[15].centerY()+MScale.s25, m.mp.TIME_SIGNATURE);
		canvas.restore();
		canvas.drawBitmap(m.mImage.TOOLBAR_PLAY_SECTION, m.edit.button[16].centerX()-MScale.TOOLBAR_BUTTON_HALF, m.edit.button[16].top, m.mp.NIGHT_PAINT);
	}


	/**
	 * Buttons are tested in the order 9, 12, 13, 16, and the first hit wins. Taps on the label and
	 * value cells (10, 11, 14, 15) return false, as do taps outside, so the caller can handle
	 * them.
	 */
	public boolean action(int x, int y) {
		if(m.edit.button[9].contains(x, y)) {
			topLeft();
			return true;
		}
		else if(m.edit.button[12].contains(x, y)) {
			topRight();
			return true;
		}
		else if(m.edit.button[13].contains(x, y)) {
			bottomLeft();
			return true;
		}
		else if(m.edit.button[16].contains(x, y)) {
			bottomRight();
			return true;
		}
		return false;
	}


	/**
	 * Decrements the top value but never below 0: 4 becomes 3, and 0 stays 0.
	 */
	private void topLeft() {
		m.touchEffect();
		if(m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental>0) {
			m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental--;
		}
		// Staffs from index 1 up take staff 0's value at the same notation index, but only if
		// their notation has two or more notes. Others keep their own value.
		for(int i=1; i<m.staffSize; i++) {
			if(m.staffs.get(i).notations.get(m.edit.getNotationFrom()).noteSize>=2) {
				m.staffs.get(i).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental=m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental;
			}
		}
		// Both the edit panel and the score are invalidated, because the value is drawn in each.
		m.edit.invalidate();
		m.invalidateScore();
	}


	
	/**
	 * Increments the top value, capped at 100: 99 becomes 100, and 100 stays 100.
	 */
	private void topRight() {
		m.touchEffect();
		if(m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental<100) {
			m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental++;
		}
		for(int i=1; i<m.staffSize; i++) {
			if(m.staffs.get(i).notations.get(m.edit.getNotationFrom()).noteSize>=2) {
				m.staffs.get(i).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental=m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(0).accidental;
			}
		}
		m.edit.invalidate();
		m.invalidateScore();
	}


	
	/**
	 * Same as topLeft but for note 1, the bottom value.
	 */
	private void bottomLeft() {
		m.touchEffect();
		if(m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental>0) {
			m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental--;
		}
		for(int i=1; i<m.staffSize; i++) {
			if(m.staffs.get(i).notations.get(m.edit.getNotationFrom()).noteSize>=2) {
				m.staffs.get(i).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental=m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental;
			}
		}
		m.edit.invalidate();
		m.invalidateScore();
	}


	
	/**
	 * Same as topRight but for note 1. The bottom value stops at 100.
	 */
	private void bottomRight() {
		m.touchEffect();
		if(m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental<100) {
			m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental++;
		}
		for(int i=1; i<m.staffSize; i++) {
			if(m.staffs.get(i).notations.get(m.edit.getNotationFrom()).noteSize>=2) {
				m.staffs.get(i).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental=m.staffs.get(0).notations.get(m.edit.getNotationFrom()).notes.get(1).accidental;
			}
		}
		m.edit.invalidate();
		m.invalidateScore();
	}


}
