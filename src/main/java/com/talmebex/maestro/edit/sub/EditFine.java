/*
 * Draws a single "Fine" button in edit slot 22. A tap removes existing code-301 articulations from
 * staff 0, adds code 301 at the first selected notation, and then redraws the score.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class EditFine {

	private MainActivity m;
	
	public EditFine(MainActivity m) {
		this.m = m;
	}

	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(this.m.edit.button[22], MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);
		canvas.drawText("Fine", this.m.edit.button[22].centerX(), this.m.edit.button[22].centerY()+MScale.s7, this.m.mp.SYMBOL_TOOLBAR);
	}

	public boolean action(int judgeX, int judgeY) {
		if(this.m.edit.button[22].contains(judgeX, judgeY)) {
			addFine();
			return true;
		}
		return false;
	}
	
	private void addFine() {
		this.m.touchEffect();
		
		// previous Fine should be removed first
		for(int i=0; i<this.m.staffs.get(0).notations.size(); i++) {
			// The loop scans staff 0 only and matches notations that have type 2 and articulation
			// 301 together.
			if(this.m.staffs.get(0).notations.get(i).type == 2 && this.m.staffs.get(0).notations.get(i).articulation == 301) {
				this.m.dExtra.removeArticulation(0, i);
			}
		}
		
		// Fine
		this.m.dExtra.addArticulation(0, this.m.edit.getNotationFrom(), 301);
		this.m.invalidateScore();
	}
}
