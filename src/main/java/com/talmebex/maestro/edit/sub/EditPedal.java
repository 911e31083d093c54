/*
 * Draws two pedal cells on edit buttons 10 and 11, each with the same six-stroke bracket glyph and
 * a caption beneath it. Button 10's caption is picked from the staff clef and the instrument that
 * dInstrument reports for the first selected notation. Touching a cell adds pedal marks across the
 * selected notations through dExtra. It then updates the measures and coordinates and redraws the
 * score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditPedal {
	private MainActivity 	m;
	
	public EditPedal(MainActivity activity) {
		m = activity;
	}
	
	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(m.edit.button[10], MScale.s10, MScale.s10, m.mp.FILL_WHITE);	

		// Sustain pedal
		canvas.drawLine(m.edit.button[10].centerX() - MScale.s35, m.edit.button[10].top + MScale.s20, m.edit.button[10].centerX() - MScale.s35, m.edit.button[10].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		// With the stroke above, the six lines form a bracket from centerX-35 to centerX+35. Its
		// vertical ends run from top+20 to top+35, and its baseline at top+35 is broken by a peak
		// rising to top+20 at centerX. Button 11 below repeats the same offsets.
		canvas.drawLine(m.edit.button[10].centerX() - MScale.s35, m.edit.button[10].top + MScale.s35, m.edit.button[10].centerX() - MScale.s5, m.edit.button[10].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[10].centerX(), m.edit.button[10].top + MScale.s20, m.edit.button[10].centerX() - MScale.s5, m.edit.button[10].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[10].centerX(), m.edit.button[10].top + MScale.s20, m.edit.button[10].centerX() + MScale.s5, m.edit.button[10].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[10].centerX() + MScale.s5, m.edit.button[10].top + MScale.s35, m.edit.button[10].centerX() + MScale.s35, m.edit.button[10].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[10].centerX() + MScale.s35, m.edit.button[10].top + MScale.s20, m.edit.button[10].centerX() + MScale.s35, m.edit.button[10].top + MScale.s35, m.mp.STROKE_BLACK_2);	
		
		int[] instrumentIndex = m.dInstrument.getUpdatedInstrument(m.edit.getStaffIndex(), m.edit.getNotationFrom());
		
		// The caption is EFFECT when the clef is 3, 4 or 9, when instrumentIndex[0] is 1 and
		// instrumentIndex[1] is not 0, or when instrumentIndex[0] is neither 0 nor 1. It is
		// SUSTAIN_PEDAL only for other clefs with instrumentIndex[0] of 0, or 1 with
		// instrumentIndex[1] of 0.
		if ((m.staffs.get(m.edit.getStaffIndex()).clef == 3) || 
				(m.staffs.get(m.edit.getStaffIndex()).clef == 4) || 
				(m.staffs.get(m.edit.getStaffIndex()).clef == 9) ||
				((instrumentIndex[0] == 1) && (instrumentIndex[1] != 0)) ||
				((instrumentIndex[0] != 0) && (instrumentIndex[0] != 1))) {
			canvas.drawText(MText.EFFECT, m.edit.button[10].centerX(), m.edit.button[10].centerY() + MScale.s25, m.mp.TEXT_BLACK_15_CENTER);														
		}
		else {
			canvas.drawText(MText.SUSTAIN_PEDAL, m.edit.button[10].centerX(), m.edit.button[10].centerY() + MScale.s25, m.mp.TEXT_BLACK_15_CENTER);														
		}					
		
		// Soft pedal
		canvas.drawRoundRect(m.edit.button[11], MScale.s10, MScale.s10, m.mp.FILL_WHITE);	
		canvas.drawLine(m.edit.button[11].centerX() - MScale.s35, m.edit.button[11].top + MScale.s20, m.edit.button[11].centerX() - MScale.s35, m.edit.button[11].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[11].centerX() - MScale.s35, m.edit.button[11].top + MScale.s35, m.edit.button[11].centerX() - MScale.s5, m.edit.button[11].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[11].centerX(), m.edit.button[11].top + MScale.s20, m.edit.button[11].centerX() - MScale.s5, m.edit.button[11].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[11].centerX(), m.edit.button[11].top + MScale.s20, m.edit.button[11].centerX() + MScale.s5, m.edit.button[11].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[11].centerX() + MScale.s5, m.edit.button[11].top + MScale.s35, m.edit.button[11].centerX() + MScale.s35, m.edit.button[11].top + MScale.s35, m.mp.STROKE_BLACK_2);													
		canvas.drawLine(m.edit.button[11].centerX() + MScale.s35, m.edit.button[11].top + MScale.s20, m.edit.button[11].centerX() + MScale.s35, m.edit.button[11].top + MScale.s35, m.mp.STROKE_BLACK_2);	
		canvas.drawText(MText.SOFT_PEDAL, m.edit.button[11].centerX(), m.edit.button[11].centerY() + MScale.s25, m.mp.TEXT_BLACK_15_CENTER);							
	}

    /**
     * Button 10 adds pedal type 1 and button 11 adds type 2. The type is offset for later
     * notations in addPedal.
     */
    public boolean action(int x, int y) {	
		if (m.edit.button[10].contains(x, y)) {
			addPedal(1);
			return true;
		}
		if (m.edit.button[11].contains(x, y)) {
			addPedal(2);
			return true;
		}
		return false;		
	}

    private void addPedal(int type) {
		m.touchEffect();

    	// The upper bound is exclusive, unlike the octave and pitch loops. The first notation gets
    	// the given type, and each later one gets type + 2. For example, the soft pedal over
    	// notations 2 to 5 gives 2 to notation 2 and 4 to notations 3 and 4, and nothing to
    	// notation 5.
    	for (int n = m.edit.getNotationFrom(); n < m.edit.getNotationTo(); n++) {
			if (n == m.edit.getNotationFrom()) {
		    	m.dExtra.addPedal(m.edit.getStaffIndex(), n, type);
			}
			else {
		    	m.dExtra.addPedal(m.edit.getStaffIndex(), n, type + 2);				
			}
    	}
		// The measures are rebuilt and the coordinates recomputed before the redraw, so the score
		// is laid out again with the new pedal marks.
		m.dMeasure.updateMeasure(-1);    		
		m.updateCoordinate();
    	m.invalidateScore();		
	}
}
