/*
 * Draws a three-cell pitch control over edit buttons 12 to 14. The end cells hold the play-section
 * bitmap rotated to act as step arrows, and the middle cell holds a caption or two text forms of
 * the selected note's pitch. Button 12 adds 1 to the pitch value of the chosen notes and button 14
 * subtracts 1. With one notation selected, only the note at the note index moves; with a range,
 * every note of each type-0 notation moves. A moved note is removed and re-added at its new pitch,
 * and its accidental, dot, tie and fingering are copied back onto it. Ties at the edges of the
 * range are cleared, and a single-notation change plays the new pitch.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditPitch {
	private MainActivity 	m;
	/**
	 * A single backdrop from button 12's left and top to button 14's right and bottom, copied once
	 * at construction.
	 */
	private RectF			background;
	
	public EditPitch(MainActivity activity) {
		m = activity;
		background = new RectF(m.edit.button[12].left, m.edit.button[12].top, m.edit.button[14].right, m.edit.button[14].bottom);
	}
	
	public void drawThis(Canvas canvas) {
	    canvas.drawRoundRect(background, MScale.s10, MScale.s10, m.mp.FILL_WHITE);	

		canvas.save();
		// Rotating 90 degrees about button 12's centre turns the shared bitmap. The save and
		// restore pair keeps the rotation from affecting the text and the right-hand arrow.
		canvas.rotate(90, m.edit.button[12].centerX(), m.edit.button[12].centerY());
		canvas.drawBitmap(m.mImage.TOOLBAR_PLAY_SECTION, m.edit.button[12].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[12].top, m.mp.NIGHT_PAINT);	        		
		canvas.restore();

		// The plain PITCH caption is shown when the clef is 3, 4 or 9, when more than one notation
		// is selected, when the first notation's type is not 0, or when the note index is not
		// below noteSize. For example, noteSize 2 with note index 2 shows PITCH.
		if ((m.staffs.get(m.edit.getStaffIndex()).clef == 3) || 
				(m.staffs.get(m.edit.getStaffIndex()).clef == 4) || 
				(m.staffs.get(m.edit.getStaffIndex()).clef == 9) || 
				(m.edit.getNotationFrom() != m.edit.getNotationTo()) || 
				(m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).type != 0) ||
				(m.edit.getNoteIndex() >= m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).noteSize)) {
				
			canvas.drawText(MText.PITCH, m.edit.button[13].centerX(), m.edit.button[13].centerY() + MScale.s7, m.mp.TEXT_BLACK_20_CENTER);						
		}
		else {
			// Any exception from the playback pitch helpers is logged and the plain caption is
			// drawn instead, so the rest of the control is still drawn.
			try {
				// getInstantPitch is called twice with the same arguments. The two text forms of
				// its result are joined with "  ,  ".
				String pitchText = m.playback.thisPitchText.getPitchText1(m.playback.thisPitchInstant.getInstantPitch(
						m.edit.getStaffIndex(), m.edit.getNotationFrom(), 
						m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notes.get(m.edit.getNoteIndex()).pitch, 0)); 
				pitchText = pitchText + "  ,  ";
				pitchText = pitchText + m.playback.thisPitchText.getPitchText2(m.playback.thisPitchInstant.getInstantPitch(
						m.edit.getStaffIndex(), m.edit.getNotationFrom(),
						m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notes.get(m.edit.getNoteIndex()).pitch, 0), false);
			
				canvas.drawText(pitchText, m.edit.button[13].centerX(), m.edit.button[13].centerY() + MScale.s7, m.mp.TEXT_BLACK_20_CENTER);						
			} catch (Exception e) {
				canvas.drawText(MText.PITCH, m.edit.button[13].centerX(), m.edit.button[13].centerY() + MScale.s7, m.mp.TEXT_BLACK_20_CENTER);						
				m.myLog("editPitch():" + e);
			}
		}			

		canvas.save();
		// The same bitmap is rotated -90 degrees about button 14's centre, so it faces the
		// opposite way from button 12.
		canvas.rotate(-90, m.edit.button[14].centerX(), m.edit.button[14].centerY());
		canvas.drawBitmap(m.mImage.TOOLBAR_PLAY_SECTION, m.edit.button[14].centerX() - MScale.TOOLBAR_BUTTON_HALF, m.edit.button[14].top, m.mp.NIGHT_PAINT);	        		
		canvas.restore();
	}
     		
	public boolean action(int x, int y) {	
		if (m.edit.button[12].contains(x, y)) {
			changePitchDown();
			return true;
		}
		if (m.edit.button[14].contains(x, y)) {
			changePitchUp();
			return true;
		}
		return false;		
	}

	private void changePitchDown() {
		// These locals hold the note's attributes, because removeNoteList discards the note before
		// its replacement is added.
		int pitch;
		int length;
		int accidental;
		int dot;
		boolean isTied = false;
		String fingering;
		
		for (int n = m.edit.getNotationFrom(); n <= m.edit.getNotationTo(); n++) {
			for (int i = 0; i < m.staffs.get(m.edit.getStaffIndex()).notations.get(n).noteSize; i++) {
				// In a range every note qualifies, while a single notation moves only the note at
				// the note index.
				if ((m.edit.getNotationFrom() != m.edit.getNotationTo()) || (i == m.edit.getNoteIndex())) {												

					pitch = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).pitch;
					length = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).length;
					accidental = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).accidental;
					dot = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).dot;
					isTied = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).isTied;
					fingering = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).fingering;

					// Notations whose type is not 0 are skipped note by note, so in a range only
					// their notes stay unchanged.
					if (m.staffs.get(m.edit.getStaffIndex()).notations.get(n).type != 0) {
						continue;
					}
					
					// On clef 3 a move is skipped when the new pitch would exceed 5, or when it
					// would be 3 while dNote reports pitch 4 in the same notation. For example,
					// pitch 2 does not move while a pitch 4 note is present.
					if (m.staffs.get(m.edit.getStaffIndex()).clef == 3) {
						if ((pitch + 1) > 5) {
							continue;
						}
						if (((pitch + 1) == 3) && (m.dNote.isNotePitchExist(m.edit.getStaffIndex(), n, 4))) {
							continue;
						}
					}
		
					// If the target pitch is already taken in this notation, the note is left
					// where it is.
					if (m.dNote.isNotePitchExist(m.edit.getStaffIndex(), n, pitch + 1) == false) {
						m.staffs.get(m.edit.getStaffIndex()).notations.get(n).removeNoteList(i);
						m.dNote.addNote(m.edit.getStaffIndex(), n, pitch + 1, length);

						// Adjust newly added note for Accidental and Dot
						int x = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).noteSize;
						// addNote receives only the pitch and length, so the new note is found by
						// its pitch and given the saved accidental, dot, tie and fingering. The
						// search stops at the first match.
						for (int j = 0; j < x; j++) {
							if (m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).pitch == (pitch + 1)) {
								m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).accidental = accidental;
								m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).dot = dot;	
								m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).isTied = isTied;	
								m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).fingering = fingering;	
								break;
							}
						}						
					}					
				}
			}
			// A tie is removed from the notation just before the range, when one exists, and from
			// the last notation of the range, so ties crossing the range edges are cleared.
			if (n == m.edit.getNotationFrom()) {
				if ((n - 1) >= 0) {
					m.dExtra.removeTie(m.edit.getStaffIndex(), n - 1, false);
				}
			}
			if (n == m.edit.getNotationTo()) {
				m.dExtra.removeTie(m.edit.getStaffIndex(), n, false);
			}
		}

		// For a single notation, the note now at the note index is played, which also serves as
		// the touch feedback. A range gives only the touch effect.
		if (m.edit.getNotationFrom() == m.edit.getNotationTo()) {
			m.pitchPlayer.playPitch(m.edit.getStaffIndex(), m.edit.getNotationFrom(), m.staffs.get(m.edit.getStaffIndex()).notations.get(
					m.edit.getNotationFrom()).notes.get(  m.edit.getNoteIndex()).pitch);
		}
		else {
			m.touchEffect();
		}
		
		m.edit.invalidate();
	   	m.invalidateScore();		
	}

	
	/**
	 * This mirrors changePitchDown, with three differences: it subtracts 1, it walks the notes
	 * from last to first, and on clef 3 it skips a move below -8 or onto 4 while pitch 3 is
	 * present.
	 */
	private void changePitchUp() {
		int pitch;
		int length;
		int accidental;
		int dot;
		boolean isTied = false;
		String fingering;
		
		for (int n = m.edit.getNotationFrom(); n <= m.edit.getNotationTo(); n++) {
			// The note loop runs from the highest index down, the reverse of changePitchDown's
			// loop.
			for (int i = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).noteSize - 1; i >= 0; i--) {
				if ((m.edit.getNotationFrom() != m.edit.getNotationTo()) || (i == m.edit.getNoteIndex())) {												

					pitch = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).pitch;
					length = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).length;
					accidental = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).accidental;
					dot = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).dot;
					isTied = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).isTied;
					fingering = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(i).fingering;
					
					if (m.staffs.get(m.edit.getStaffIndex()).notations.get(n).type != 0) {
						continue;
					}
					
					if (m.staffs.get(m.edit.getStaffIndex()).clef == 3) {
						if ((pitch - 1) < -8) {
							continue;
						}
						if (((pitch - 1) == 4) && (m.dNote.isNotePitchExist(m.edit.getStaffIndex(), n, 3))) {
							continue;
						}
					}

					if (m.dNote.isNotePitchExist(m.edit.getStaffIndex(), n, pitch - 1) == false) {
						m.staffs.get(m.edit.getStaffIndex()).notations.get(n).removeNoteList(i);
						m.dNote.addNote(m.edit.getStaffIndex(), n, pitch - 1, length);

						// Adjust newly added note for Accidental and Dot
						int x = m.staffs.get(m.edit.getStaffIndex()).notations.get(n).noteSize;
						for (int j = 0; j < x; j++) {
							if (m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).pitch == (pitch - 1)) {
								m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).accidental = accidental;
								m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).dot = dot;		
								m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).isTied = isTied;	
								m.staffs.get(m.edit.getStaffIndex()).notations.get(n).notes.get(j).fingering = fingering;	
								break;
							}
						}						
					}					
				}
			}
			// Ties at the range edges are cleared here just as in changePitchDown.
			if (n == m.edit.getNotationFrom()) {
				if ((n - 1) >= 0) {
					m.dExtra.removeTie(m.edit.getStaffIndex(), n - 1, false);
				}
			}
			if (n == m.edit.getNotationTo()) {
				m.dExtra.removeTie(m.edit.getStaffIndex(), n, false);
			}
		}
		
		// Plays the edited note for a single notation, otherwise gives the plain touch effect.
		if (m.edit.getNotationFrom() == m.edit.getNotationTo()) {
			m.pitchPlayer.playPitch(m.edit.getStaffIndex(), m.edit.getNotationFrom(), m.staffs.get(m.edit.getStaffIndex()).notations.get(
					m.edit.getNotationFrom()).notes.get(  m.edit.getNoteIndex()).pitch);
		}
		else {
			m.touchEffect();
		}
		
		m.edit.invalidate();
	   	m.invalidateScore();		
	}

}
