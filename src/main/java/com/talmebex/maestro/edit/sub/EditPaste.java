/*
 * Draws the paste cell on edit button 1. When it is touched, it inserts the clipboard's notations
 * into the selected staff through dClipboard and closes the edit panel.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditPaste {
	private MainActivity 	m;
	
	public EditPaste(MainActivity activity) {
		m = activity;
	}
	
	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(m.edit.button[1], MScale.s10, MScale.s10, m.mp.FILL_WHITE);	

   		canvas.drawText(MText.PASTE, m.edit.button[1].centerX(), m.edit.button[1].centerY() + MScale.s7, m.mp.TEXT_BLACK_20_CENTER); 						
	} 		

	
	public boolean action(int x, int y) {
   		if (m.edit.button[1].contains(x, y)) {
   			paste();
   			return true;
   		}
		return false;
	}

	private void paste() {
   		m.touchEffect();
   		// With an empty clipboard, only a toast is shown and the edit panel stays open.
   		if (m.clipboards.notations.size() == 0) {
   			m.showToast(MText.NOTHING_TO_PASTE);
   		} 
   		else {
   			// A first selected notation of type -1 is pasted at its own index; any other type is
   			// pasted just after it. For example, notationFrom 4 gives 4 or 5.
   			if (m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).type == -1) {
   				m.dClipboard.paste(m.edit.getStaffIndex(), m.edit.getNotationFrom());
   			}
   			else {
   				m.dClipboard.paste(m.edit.getStaffIndex(), m.edit.getNotationFrom() + 1);
   			}
   			m.edit.hideEdit();
   		}
	}
}
