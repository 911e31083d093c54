/*
 * Builds the lyric-alignment block of the settings dialog: a bold title above one horizontal row
 * of three text buttons for left, center and right. addLyricAlign creates the views, wires each
 * button through addListener and paints the current choice with updateThisView, which reads
 * activity.dSetting.lyricAlign. A click writes -1, 0 or 1 into that shared field, calls
 * dSetting.setLyricAlign() and then repaints all three buttons so the clicked one shows as
 * selected.
 */
package com.talmebex.maestro.settingdialog.view;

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

public class SDLyricAlignment {
	private MainActivity activity;

	public SDLyricAlignment(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns a vertical layout whose title uses lpLp; the one buttonLp object is shared by all
	 * three buttons.
	 */
	public View addLyricAlign(LayoutParams lpLp, LayoutParams buttonLp) {
		TextView mText = new TextView(activity);
		mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		mText.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
		mText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mText.setTextColor(activity.mp.COLOR_BLACK);

		LinearLayout buttonLn = new LinearLayout(activity);
		buttonLn.setOrientation(LinearLayout.HORIZONTAL);
		buttonLn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		TextView[] button = new TextView[3];
		
		for (int i = 0; i < button.length; i++) {
			button[i] = new TextView(activity);
			button[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			button[i].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
			button[i].setPadding(MScale.s20, MScale.s20, MScale.s20, MScale.s20);
			button[i].setTextColor(activity.mp.COLOR_BLACK);
			buttonLn.addView(button[i], buttonLp);
		}
		
		// Listeners and highlight are set before the labels because neither depends on the text;
		// updateThisView overrides the black text color given in the loop above.
		addListener(button);
		updateThisView(button);
		
		mText.setText(MText.LYRIC_ALIGNMENT);
		button[0].setText(MText.LEFT);
		button[0].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		button[1].setText(MText.CENTER);
		button[1].setGravity(Gravity.CENTER);
		button[2].setText(MText.RIGHT);
		button[2].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		LinearLayout ln = new LinearLayout(activity);
		ln.setOrientation(LinearLayout.VERTICAL);
		ln.setGravity(Gravity.CENTER);
		ln.addView(mText, lpLp);
		ln.addView(buttonLn);
		return ln;
	}
	
	/**
	 * Each listener captures its own index in finalI. Index 0 maps to -1, 1 to 0 and 2 to 1, so
	 * tapping the right button stores 1.
	 */
	private void addListener(final TextView[] button) {
		for (int i = 0; i < button.length; i++) {
			final int finalI = i;
			button[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.touchEffect();
					switch ( finalI ) {
					case 0:
						activity.dSetting.lyricAlign = -1;
						break;
					case 1:
						activity.dSetting.lyricAlign = 0;
						break;
					case 2:
						activity.dSetting.lyricAlign = 1;
						break;
					}
					activity.dSetting.setLyricAlign();
					updateThisView(button);
				}
			});
		}
	}
	
	/**
	 * Resets every button to dark gray text on the plain border, then turns the one matching
	 * lyricAlign black with the blue border; a value outside -1..1 leaves all three unselected.
	 */
	private void updateThisView(final TextView[] button) {
		for (int i = 0; i < button.length; i++) {
			button[i].setTextColor(activity.mp.COLOR_GRAY_DARK);
			button[i].setBackgroundResource(R.drawable.xml_layout_border);
		}
		switch ( activity.dSetting.lyricAlign ) {
			case -1: 
				button[0].setTextColor(activity.mp.COLOR_BLACK); 
				button[0].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 0: 
				button[1].setTextColor(activity.mp.COLOR_BLACK);
				button[1].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 1: 
				button[2].setTextColor(activity.mp.COLOR_BLACK);
				button[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
		}
	}
}
