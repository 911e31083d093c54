/*
 * Draws a four-button panel over edit buttons 23 to 26, with "D.C" and "D.S" symbols and their
 * names. A tap on any of the four buttons runs the same routine. That routine first removes
 * existing code-300 articulations from staff 0, then adds code 300 at the first selected notation
 * and redraws the score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class EditDaCapoDalSegno {

	private RectF background;
	private MainActivity m;
	
	public EditDaCapoDalSegno(MainActivity m) {
		this.m = m;
		// The background runs from button 23 to button 26, so it must be laid out after those
		// buttons exist.
		background = new RectF(this.m.edit.button[23].left, this.m.edit.button[23].top, this.m.edit.button[26].right, this.m.edit.button[26].bottom);
	}

	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(background, MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);
		
		canvas.drawText("D.C", this.m.edit.button[23].centerX(), this.m.edit.button[23].centerY()+MScale.s7, this.m.mp.SYMBOL_TOOLBAR);
		canvas.drawText("Da Capo", this.m.edit.button[24].left, this.m.edit.button[24].centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_LEFT);
		
		canvas.drawText("D.S", this.m.edit.button[25].centerX(), this.m.edit.button[25].centerY()+MScale.s7, this.m.mp.SYMBOL_TOOLBAR);
		canvas.drawText("Dal Segno", this.m.edit.button[26].left, this.m.edit.button[26].centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_LEFT);
	}
	
	public boolean action(int judgeX, int judgeY) {
		// All four buttons share one action, so the Dal Segno row has no separate handler.
		if(this.m.edit.button[23].contains(judgeX, judgeY) || this.m.edit.button[24].contains(judgeX, judgeY) ||
				this.m.edit.button[25].contains(judgeX, judgeY) || this.m.edit.button[26].contains(judgeX, judgeY)) {
			addDaCapo();
			return true;
		}
		return false;
	}
	
	private void addDaCapo() {
		this.m.touchEffect();
		
		// previous DaCapo should be removed first
		for(int i=0; i<this.m.staffs.get(0).notations.size(); i++) {
			// Only notations whose type is 2 and whose articulation is 300 are removed. Notations
			// with other codes on staff 0 are left alone.
			if(this.m.staffs.get(0).notations.get(i).type == 2 && this.m.staffs.get(0).notations.get(i).articulation == 300) {
				this.m.dExtra.removeArticulation(0, i);
			}
		}
		
		// DaCapo
		this.m.dExtra.addArticulation(0, this.m.edit.getNotationFrom(), 300);
		this.m.invalidateScore();
	}
}
