/*
 * Shows and cycles the glissando setting of the first selected notation through edit button 25.
 * Drawing reads the notation's glissando field and picks a label for values 1 to 4. Each tap
 * advances 1→2→3→4→1 and redraws only the edit view.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditGlissando {

	private MainActivity m;
	
	public EditGlissando(MainActivity m) {
		this.m = m;
	}

	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(this.m.edit.button[25], MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);
		// Only the notation at the selection start is read, even when the selection covers a
		// range.
		int glis = this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).glissando;
		// For any value outside 1 to 4, nothing beyond the background is drawn.
		switch(glis) {
		case 1:
			canvas.drawText("gliss.", this.m.edit.button[25].centerX(), this.m.edit.button[25].centerY()+MScale.s7, this.m.mp.SYMBOL_TOOLBAR);
			break;
		case 2:
			// In cases 2 to 4 the "gliss." text moves 7 units above centre, leaving room below it
			// for the flat and sharp images or a caption.
			canvas.drawText("gliss.", this.m.edit.button[25].centerX(), this.m.edit.button[25].centerY()-MScale.s7, this.m.mp.SYMBOL_TOOLBAR);
			canvas.save();
			// The half-size scale is centred on the button. Because the canvas is scaled, the ±20
			// offsets on the two images come out as about ±10 on screen, and restore undoes the
			// scale before returning.
			canvas.scale(0.5f, 0.5f, this.m.edit.button[25].centerX(), this.m.edit.button[25].centerY());
			canvas.drawBitmap(this.m.mImage.TOOLBAR_FLAT, this.m.edit.button[25].centerX()-MScale.TOOLBAR_BUTTON_HALF-MScale.s20, this.m.edit.button[25].top+MScale.s30, this.m.mp.NIGHT_PAINT);
			canvas.drawBitmap(this.m.mImage.TOOLBAR_SHARP, this.m.edit.button[25].centerX()-MScale.TOOLBAR_BUTTON_HALF+MScale.s20, this.m.edit.button[25].top+MScale.s30, this.m.mp.NIGHT_PAINT);
			canvas.restore();
			break;
		case 3:
			canvas.drawText("gliss.", this.m.edit.button[25].centerX(), this.m.edit.button[25].centerY()-MScale.s7, this.m.mp.SYMBOL_TOOLBAR);
			canvas.drawText(MText.SMOOTH, this.m.edit.button[25].centerX(), this.m.edit.button[25].centerY()+MScale.s20, this.m.mp.TEXT_BLACK_15_CENTER);
			break;
		case 4:
			canvas.drawText("gliss.", this.m.edit.button[25].centerX(), this.m.edit.button[25].centerY()-MScale.s7, this.m.mp.SYMBOL_TOOLBAR);
			canvas.drawText(MText.FAST, this.m.edit.button[25].centerX(), this.m.edit.button[25].centerY()+MScale.s20, this.m.mp.TEXT_BLACK_15_CENTER);
			break;
		}
	}

	public boolean action(int judgeX, int judgeY) {
		if(this.m.edit.button[25].contains(judgeX, judgeY)) {
			glissando();
			return true;
		}
		return false;
	}

	private void glissando() {
		this.m.touchEffect();
		int glis = this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).glissando;
		// A value outside 1 to 4 matches no case and is left unchanged, so tapping such a notation
		// does nothing but give touch feedback.
		switch(glis) {
		case 1:
			this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).glissando = 2;
			break;
		case 2:
			this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).glissando = 3;
			break;
		case 3:
			this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).glissando = 4;
			break;
		case 4:
			this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).glissando = 1;
			break;
		}
		// Only the edit view is invalidated here, not the score.
		this.m.edit.invalidate();
	}
}
