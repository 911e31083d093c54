/*
 * Places a staff's instrument name in the header dialog and lets a tap on it open the instrument
 * picker. addInstrument refreshes the text first, then wires the tap to the header dialog's
 * selection popup. It adds the shared instrumentTextView[index] into instrumentLayout[index] and
 * wraps that layout in a centred horizontal frame.
 */
package com.talmebex.maestro.headerdialog.view;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class HDInstrument {
	
	// #0 UI Variables ########## ########## ########## ##########
	private MainActivity m;
	
	// #1 Constructor ########## ########## ########## ##########
	public HDInstrument(MainActivity mainActivity) {
		m = mainActivity;
	}
	
	// #2 Layout ########## ########## ########## ##########
	public View addInstrument(final int index) {
		
		// ##### 1 Instrument text
		m.headerDialog.updateInstrumentText(index);
		m.headerDialog.instrumentTextView[index].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				m.touchEffect();
				// The clef is read at tap time, so the picker reflects any clef chosen since this
				// view was built.
				m.headerDialog.showInstrumentSelectionDialog(index, -1, 
						m.staffs.get(index).clef);
			}
		});
		

		
		// ##### 2 Params
		LayoutParams instrumentParams = new LayoutParams(MScale.s540, MScale.s75);
		instrumentParams.setMargins(MScale.s20, 0, 0, 0);
		
		// ##### 3 Frame
		LinearLayout instrumentTextFrame = new LinearLayout(m);
		instrumentTextFrame.setOrientation(LinearLayout.HORIZONTAL);
		instrumentTextFrame.setGravity(Gravity.CENTER);
		
		// ##### 4 Addview frame
		m.headerDialog.instrumentLayout[index].addView(m.headerDialog.instrumentTextView[index], instrumentParams);
		
		instrumentTextFrame.addView(m.headerDialog.instrumentLayout[index]);
		
		// ##### 5 Return view
		return instrumentTextFrame;
		
	}
	
}
