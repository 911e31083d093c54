/*
 * Draws a Copy button in slot 0 of the edit view. On a tap it copies the selected range of the
 * selected staff to the clipboard helper and closes the edit view.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditCopy {

	private MainActivity m;
	
	public EditCopy(MainActivity m) {
		this.m = m;
	}

	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(this.m.edit.button[0], MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);
		canvas.drawText(MText.COPY, this.m.edit.button[0].centerX(), this.m.edit.button[0].centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_CENTER);
	}

	public boolean action(int judgeX, int judgeY) {
		if(this.m.edit.button[0].contains(judgeX, judgeY)) {
			copy();
			return true;
		}
		return false;
	}
	
	private void copy() {
		this.m.touchEffect();
		// The count is inclusive of both ends. For example, a selection from 4 to 6 copies 3
		// notations starting at index 4.
		this.m.dClipboard.copy(this.m.edit.getStaffIndex(), this.m.edit.getNotationFrom(), this.m.edit.getNotationTo()-this.m.edit.getNotationFrom()+1);
		this.m.edit.hideEdit();
	}
	
}
