/*
 * Builds the login row placed inside a purchase dialog: a status label on the left and a bordered,
 * tappable login label on the right, both fixed at s320 by s80. The caller supplies both strings.
 * Tapping the login label plays the touch effect, dismisses the given dialog and then opens
 * activity.loginDialog, so the purchase dialog is already closing when the login dialog opens.
 */
package com.talmebex.maestro.inapppurchase.view;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class PurchaseDialogLogin {

	private MainActivity activity;

	public PurchaseDialogLogin(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public View addLogin(final AlertDialog dialog, String statusText,
			String loginButtonText) {
		TextView tvLoginText = new TextView(activity);
		tvLoginText.setText(statusText);
		tvLoginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		tvLoginText.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
		tvLoginText.setGravity(Gravity.CENTER);
		tvLoginText.setTextColor(activity.mp.COLOR_BLACK);

		TextView tvLogin = new TextView(activity);
		tvLogin.setText(loginButtonText);
		tvLogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
		tvLogin.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
		tvLogin.setGravity(Gravity.CENTER);
		tvLogin.setTextColor(activity.mp.COLOR_BLACK);
		// The border drawable sits on the label itself rather than on a wrapper, so the whole s320
		// by s80 area is both the visible button and the touch target.
		tvLogin.setBackgroundResource(R.drawable.xml_layout_border);
		tvLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.touchEffect();
				dialog.dismiss();

				activity.loginDialog.showDialog();
			}
		});

		LayoutParams param1 = new LayoutParams(
				MScale.s320, MScale.s80);
		// Outer edges get s50 and inner edges s30, the same mirrored pattern as the offer tiles
		// row.
		param1.setMargins(MScale.s50, MScale.s10, MScale.s30, MScale.s10);

		LayoutParams param2 = new LayoutParams(
				MScale.s320, MScale.s80);
		param2.setMargins(MScale.s30, MScale.s10, MScale.s50, MScale.s10);

		LinearLayout loginLayout = new LinearLayout(activity);
		loginLayout.setOrientation(LinearLayout.HORIZONTAL);
		loginLayout.setGravity(Gravity.CENTER);
		loginLayout.addView(tvLoginText, param1);
		loginLayout.addView(tvLogin, param2);

		return loginLayout;
	}

}
