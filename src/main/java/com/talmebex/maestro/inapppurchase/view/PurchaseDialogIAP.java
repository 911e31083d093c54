/*
 * Builds the row of two purchase offers shown inside a caller's AlertDialog. addIAP lays two tiles
 * side by side, one from addIAP1 and one from addIAP2, each a bordered, tappable box around a
 * centred bold label. Tapping a tile plays the activity's touch effect, dismisses the passed
 * dialog, and then starts the purchase through activity.inAppPurchase with that tile's item id.
 * The dialog is only captured by the click listeners, so it must be the dialog that will hold the
 * returned view.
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
import com.talmebex.maestro.resource.MText;

public class PurchaseDialogIAP {

	private MainActivity activity;

	public PurchaseDialogIAP(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public View addIAP(final AlertDialog dialog) {
		LayoutParams param1 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Margins are mirrored between the two tiles: outer edges get s50 and inner edges s30, so
		// the row stays symmetric with a gap of s30 + s30 between the tiles.
		param1.setMargins(MScale.s50, MScale.s20, MScale.s30, MScale.s20);

		LayoutParams param2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param2.setMargins(MScale.s30, MScale.s20, MScale.s50, MScale.s20);

		LinearLayout iapLayout = new LinearLayout(activity);
		iapLayout.setOrientation(LinearLayout.HORIZONTAL);
		iapLayout.setGravity(Gravity.CENTER);
		iapLayout.addView(addIAP1(dialog), param1);
		iapLayout.addView(addIAP2(dialog), param2);

		return iapLayout;
	}

	/**
	 * Returns the first offer: a blue-bordered box whose label puts the ad-free period, a plus
	 * sign and the ticket count 100 on separate lines.
	 */
	private View addIAP1(final AlertDialog dialog) {
		TextView tv = new TextView(activity);
		tv.setText(MText.ONE_MONTH_AD_FREE + "\n\n" + "+" + "\n\n" + "100"
				+ "\n" + MText.MAESTRO_0_CONCERT_TICKETS);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
		tv.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(activity.mp.COLOR_BLACK);

		LayoutParams param11 = new LayoutParams(
				MScale.s320, LayoutParams.WRAP_CONTENT);
		param11.setMargins(0, MScale.s20, 0, MScale.s20);

		LinearLayout insideLayout1 = new LinearLayout(activity);
		insideLayout1.setOrientation(LinearLayout.VERTICAL);
		insideLayout1.setGravity(Gravity.CENTER);
		insideLayout1.setBackgroundResource(R.drawable.xml_layout_border_blue);
		insideLayout1.addView(tv, param11);
		insideLayout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.touchEffect();
				// The dialog is dismissed before iapBuy runs, so the purchase flow starts with the
				// offer dialog already closing.
				dialog.dismiss();

				activity.inAppPurchase.iapBuy("in_app_item_1");
			}
		});

		// The bordered box is wrapped in a centred horizontal layout, and the row's margins
		// (param1 or param2) apply to this wrapper rather than to the box itself.
		LinearLayout outsideLayout1 = new LinearLayout(activity);
		outsideLayout1.setOrientation(LinearLayout.HORIZONTAL);
		outsideLayout1.setGravity(Gravity.CENTER);
		outsideLayout1.addView(insideLayout1);

		return outsideLayout1;
	}

	/**
	 * Same structure as addIAP1, but with the orange border, the longer ad-free period, 1000
	 * tickets and item id in_app_item_2. A layout change to one tile normally needs the same
	 * change in the other.
	 */
	private View addIAP2(final AlertDialog dialog) {
		TextView tv = new TextView(activity);
		tv.setText(MText.SIX_MONTHS_AD_FREE + "\n\n" + "+" + "\n\n" + "1000"
				+ "\n" + MText.MAESTRO_0_CONCERT_TICKETS);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
		tv.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(activity.mp.COLOR_BLACK);

		LayoutParams param12 = new LayoutParams(
				MScale.s320, LayoutParams.WRAP_CONTENT);
		param12.setMargins(0, MScale.s20, 0, MScale.s20);

		LinearLayout insideLayout2 = new LinearLayout(activity);
		insideLayout2.setOrientation(LinearLayout.VERTICAL);
		insideLayout2.setGravity(Gravity.CENTER);
		insideLayout2.setBackgroundResource(R.drawable.xml_layout_border_orange);
		insideLayout2.addView(tv, param12);
		insideLayout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.touchEffect();
				dialog.dismiss();

				activity.inAppPurchase.iapBuy("in_app_item_2");
			}
		});

		LinearLayout outsideLayout2 = new LinearLayout(activity);
		outsideLayout2.setOrientation(LinearLayout.HORIZONTAL);
		outsideLayout2.setGravity(Gravity.CENTER);
		outsideLayout2.addView(insideLayout2);

		return outsideLayout2;
	}

}
