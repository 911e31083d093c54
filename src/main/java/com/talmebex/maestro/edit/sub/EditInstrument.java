/*
 * Draws a panel over edit buttons 9 and 10 for the first selected notation's instrument. If that
 * notation's extraSymbol2 contains "INSTRUMENT", the panel shows the changed instrument's name.
 * Otherwise it shows a prompt. A tap anywhere on the panel opens the instrument selection dialog
 * and closes the edit view.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditInstrument {

	private MainActivity m;
	private RectF background;
	
	public EditInstrument(MainActivity m) {
		this.m = m;
		background = new RectF(this.m.edit.button[9].left, this.m.edit.button[9].top, this.m.edit.button[10].right, this.m.edit.button[10].bottom);
	}

	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(background, MScale.s10, MScale.s10, this.m.mp.FILL_WHITE);

		if(this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).extraSymbol2.contains("INSTRUMENT")) {
			// Takes the instrument number from the notation's extraSymbol2 string.
			int ic = this.m.dInstrument.getChangedInstrumentNumber(this.m.staffs.get(this.m.edit.getStaffIndex()).notations.get(this.m.edit.getNotationFrom()).extraSymbol2);
			// 8 voices per instrument family
			int family = ic/8;
			// For example, number 19 gives family 2 and voice 3, and both are looked up together
			// with the staff's clef.
			int voice = ic%8;
			canvas.drawText(this.m.mInstrument.getName(this.m.staffs.get(this.m.edit.getStaffIndex()).clef, family, voice), background.centerX(), background.centerY()+MScale.s7, this.m.mp.TEXT_ITALIC_BLACK_20_CENTER);
		}
		else {
			canvas.drawText(MText.CHANGE_INSTRUMENT, background.centerX(), background.centerY()+MScale.s7, this.m.mp.TEXT_BLACK_20_CENTER);
		}
	}
	
	public boolean action(int judgeX, int judgeY) {
		// The hit test uses the combined background rather than each button, so the gap between
		// buttons 9 and 10 also counts.
		if(background.contains(judgeX, judgeY)) {
			showChangeInstrumentDialog();
			return true;
		}
		return false;
	}
	
	private void showChangeInstrumentDialog() {
		this.m.touchEffect();
		this.m.headerDialog.showInstrumentSelectionDialog(this.m.edit.getStaffIndex(), this.m.edit.getNotationFrom(), this.m.staffs.get(this.m.edit.getStaffIndex()).clef);
		// The edit view is hidden after the dialog is requested, so the dialog is left as the
		// active input.
		this.m.edit.hideEdit();
	}
}
