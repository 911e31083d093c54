/*
 * Draws a three-cell octave control across edit buttons 24 to 26 and changes the octave of the
 * selected notations when an end cell is touched. The images in the two end cells depend on the
 * octave of the first selected notation. The middle cell holds a text label. A left or right touch
 * works out a new value from that first notation's octave, applies it to every notation in the
 * selected range through dExtra, and then redraws the edit panel and the score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditOctave {
	private MainActivity 	m;
	/**
	 * One rounded rectangle that spans from the left and top of button 24 to the right and bottom
	 * of button 26, so a single white backdrop covers all three cells.
	 */
	private RectF			background;
	
	public EditOctave(MainActivity activity) {
		m = activity;
		// The bounds are copied into a new RectF once, so m.edit and its button array must already
		// be built when this object is constructed.
		background = new RectF(m.edit.button[24].left, m.edit.button[24].top, m.edit.button[26].right, m.edit.button[26].bottom);
	}
	
	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(background, MScale.s10, MScale.s10, m.mp.FILL_WHITE);	

		// Only the first selected notation's octave is read, and it drives both images. For
		// example, octave 1 shows TOOLBAR_15MA on the left, and because 1 matches no case in the
		// second switch, TOOLBAR_8VB on the right.
		int octave = m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).octave;

		switch (octave) {
			case 1:
				canvas.drawBitmap(m.mImage.TOOLBAR_15MA, m.edit.button[24].centerX() - MScale.TOOLBAR_BUTTON_HALF, 
						m.edit.button[24].top, m.mp.NIGHT_PAINT);	        		
				break;
			case 2:
				canvas.drawBitmap(m.mImage.TOOLBAR_22VA, m.edit.button[24].centerX() - MScale.TOOLBAR_BUTTON_HALF, 
						m.edit.button[24].top, m.mp.NIGHT_PAINT);	        		
				break;
			default:
				canvas.drawBitmap(m.mImage.TOOLBAR_8VA, m.edit.button[24].centerX() - MScale.TOOLBAR_BUTTON_HALF, 
						m.edit.button[24].top, m.mp.NIGHT_PAINT);	        		
		}

		canvas.drawText(MText.OCTAVE, m.edit.button[25].centerX(), m.edit.button[25].centerY() + MScale.s7, m.mp.TEXT_BLACK_20_CENTER);

		switch (octave) {
			case -1:
				canvas.drawBitmap(m.mImage.TOOLBAR_15MB, m.edit.button[26].centerX() - MScale.TOOLBAR_BUTTON_HALF, 
						m.edit.button[26].top, m.mp.NIGHT_PAINT);	        		
				break;
			case -2:
				canvas.drawBitmap(m.mImage.TOOLBAR_22VB, m.edit.button[26].centerX() - MScale.TOOLBAR_BUTTON_HALF, 
						m.edit.button[26].top, m.mp.NIGHT_PAINT);	        		
				break;
			default:
				canvas.drawBitmap(m.mImage.TOOLBAR_8VB, m.edit.button[26].centerX() - MScale.TOOLBAR_BUTTON_HALF, 
						m.edit.button[26].top, m.mp.NIGHT_PAINT);	        		
		}
		        			
	}
     		
	/**
	 * Returns true only for a touch on button 24 or 26, so the caller can stop dispatching. A
	 * touch on the middle label (button 25) falls through and returns false.
	 */
	public boolean action(int x, int y) {	
		if (m.edit.button[24].contains(x, y)) {
			left();
			return true;
		}
		if (m.edit.button[26].contains(x, y)) {
			right();
			return true;
		}
		return false;		
	}
	
	private void left() {
		m.touchEffect();

		int octave = m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).octave;

		// The first notation's octave picks the value passed to addOctave for every notation from
		// notationFrom to notationTo inclusive: 1 passes 2, 2 passes 3, and anything else (0, 3 or
		// a negative) passes 1.
		for (int n = m.edit.getNotationFrom(); n <= m.edit.getNotationTo(); n++) {
			switch (octave) {
				case 1:
					m.dExtra.addOctave(m.edit.getStaffIndex(), n, 2);
					break;
				case 2:
					m.dExtra.addOctave(m.edit.getStaffIndex(), n, 3);
					break;
				default:
					m.dExtra.addOctave(m.edit.getStaffIndex(), n, 1);
			}
		}
		
		m.edit.invalidate();
    	m.invalidateScore();		
	}
	
	private void right() {
		m.touchEffect();

		int octave = m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).octave;

		// This mirrors left() with negative values: -1 passes -2, -2 passes -3, and anything else
		// (0, -3 or a positive) passes -1.
		for (int n = m.edit.getNotationFrom(); n <= m.edit.getNotationTo(); n++) {
			switch (octave) {
				case -1:
					m.dExtra.addOctave(m.edit.getStaffIndex(), n, -2);
					break;
				case -2:
					m.dExtra.addOctave(m.edit.getStaffIndex(), n, -3);
					break;
				default:
					m.dExtra.addOctave(m.edit.getStaffIndex(), n, -1);
			}
		}

		m.edit.invalidate();
    	m.invalidateScore();		
	}

}
