/*
 * Builds a spacer view for the export dialog: an empty horizontal row wrapped inside another row,
 * whose only size comes from the vertical margins on the inner row.
 */
package com.talmebex.maestro.export.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class EDMargin {
	
	/////////////////////////////////////////////////////////////
	// NON-UI VARIABLES /////////////////////////////////////////

	private MainActivity m; // main activity

	/////////////////////////////////////////////////////////////
	// CONSTRUCTOR //////////////////////////////////////////////

	public EDMargin(MainActivity m){

		this.m=m;

	}

	/////////////////////////////////////////////////////////////
	// ADD MARGIN ///////////////////////////////////////////////
	
	public View addMargin(){
		
		// -margin-
		LinearLayout innerLinear = new LinearLayout(m);
		innerLinear.setOrientation(LinearLayout.HORIZONTAL);
		innerLinear.setGravity(Gravity.CENTER);
		// With WRAP_CONTENT and no children the inner row measures zero, so the outer row's height
		// is just the top and bottom margins, s10 each, and its width collapses to nothing.
		LinearLayout.LayoutParams spinnerButtonParam = new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		spinnerButtonParam.setMargins(0, MScale.s10, 0, MScale.s10);

		// -outer-
		LinearLayout outerLinear = new LinearLayout(m);
		outerLinear.setOrientation(LinearLayout.HORIZONTAL);
		outerLinear.addView(innerLinear,spinnerButtonParam);

		// return
		return outerLinear;
		
	}
	
}
