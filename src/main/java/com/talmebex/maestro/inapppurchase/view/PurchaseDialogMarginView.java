/*
 * Produces an empty vertical spacer for the purchase dialog: an inner horizontal layout with no
 * children inside an outer one. The spacer's height comes only from the s10 top and bottom margins
 * on the inner layout.
 */
package com.talmebex.maestro.inapppurchase.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class PurchaseDialogMarginView {

	private MainActivity activity;

	public PurchaseDialogMarginView(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public View addMargin() {
		LinearLayout insideLayout = new LinearLayout(activity);
		insideLayout.setOrientation(LinearLayout.HORIZONTAL);
		insideLayout.setGravity(Gravity.CENTER);

		LayoutParams param1 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// With no children and WRAP_CONTENT sizing, the inner layout measures zero, so these
		// margins are the spacer's only size.
		param1.setMargins(0, MScale.s10, 0, MScale.s10);

		LinearLayout outsideLayout = new LinearLayout(activity);
		outsideLayout.setOrientation(LinearLayout.HORIZONTAL);
		outsideLayout.addView(insideLayout, param1);

		return outsideLayout;
	}

}
