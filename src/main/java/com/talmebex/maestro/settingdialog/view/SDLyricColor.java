/*
 * Builds the lyric-color block: a title and six color-named buttons, five in a first row and the
 * sixth in a second row below a spacer, each label drawn in its own color. A tap stores a color
 * code in activity.dSetting.lyricColor, calls dSetting.setLyricColor() and reruns updateThisView,
 * which moves the blue border to the matching button. Codes follow button order except that pink
 * (index 4) stores 5 and red (index 5) stores 4.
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

public class SDLyricColor {
	private MainActivity activity;

	public SDLyricColor(MainActivity activity) {
		this.activity = activity;
	}

	public View addLyricColor(LayoutParams lpLp, LayoutParams buttonLp) {
		// Fixed-height gap of MScale.s20 placed between the two button rows.
		LayoutParams spaceLp = new LayoutParams(LayoutParams.MATCH_PARENT, MScale.s20);
		
		TextView space = new TextView(activity);
		TextView mText = new TextView(activity);
		mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		mText.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
		mText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mText.setTextColor(activity.mp.COLOR_BLACK);

		LinearLayout buttonLn = new LinearLayout(activity);
		buttonLn.setOrientation(LinearLayout.HORIZONTAL);
		buttonLn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		LinearLayout buttonLn2 = new LinearLayout(activity);
		buttonLn2.setOrientation(LinearLayout.HORIZONTAL);
		buttonLn2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		TextView[] button = new TextView[6];
		
		for (int i = 0; i < button.length; i++) {
			button[i] = new TextView(activity);
			button[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			button[i].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
			button[i].setGravity(Gravity.CENTER);
			button[i].setPadding(MScale.s10, MScale.s20, MScale.s10, MScale.s20);
			// Indexes 0 to 4 go in the first row and only index 5 (red) goes in the second.
			if ( i >= 0 && i < 5 ) {
				buttonLn.addView(button[i], buttonLp);
			} else {
				buttonLn2.addView(button[i], buttonLp);
			}
		}
		
		addListener(button);
		// updateThisView only swaps backgrounds, so the per-color text colors set below are not
		// overwritten by it, here or on later clicks.
		updateThisView(button);
		
		mText.setText(MText.LYRIC_COLOR);
		button[0].setText(MText.BLACK);
		button[0].setTextColor(activity.mp.COLOR_BLACK);
		button[1].setText(MText.BLUE);
		button[1].setTextColor(activity.mp.COLOR_BLUE);
		button[2].setText(MText.ORANGE);
		button[2].setTextColor(activity.mp.COLOR_ORANGE);
		button[3].setText(MText.PURPLE);
		button[3].setTextColor(activity.mp.COLOR_PURPLE);
		button[4].setText(MText.PINK);
		button[4].setTextColor(activity.mp.COLOR_PINK);
		button[5].setText(MText.RED);
		button[5].setTextColor(activity.mp.COLOR_RED);
		
		// When dSetting.isNightMode is set, each label gets MText.INVERTED and a line break
		// prefixed, so the black button shows INVERTED above BLACK; its text color stays the same.
		if ( activity.dSetting.isNightMode ) {
			for (int i = 0; i < button.length; i++) {
				String text = MText.INVERTED + "\n" + button[i].getText().toString();
				button[i].setText(text);
			}
		}

		LinearLayout ln = new LinearLayout(activity);
		ln.setOrientation(LinearLayout.VERTICAL);
		ln.setGravity(Gravity.CENTER);
		ln.addView(mText, lpLp);
		ln.addView(buttonLn);
		ln.addView(space, spaceLp);
		ln.addView(buttonLn2);
		return ln;
	}
	
	private void addListener(final TextView[] button) {
		for (int i = 0; i < button.length; i++) {
			final int finalI = i;
			button[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.touchEffect();
					// Indexes 0 to 3 store their own value; 4 stores 5 and 5 stores 4.
					switch ( finalI ) {
					case 0:
						activity.dSetting.lyricColor = 0;
						break;
					case 1:
						activity.dSetting.lyricColor = 1;
						break;
					case 2:
						activity.dSetting.lyricColor = 2;
						break;
					case 3: 
						activity.dSetting.lyricColor = 3;
						break;
					case 4:
						activity.dSetting.lyricColor = 5;
						break;
					case 5:
						activity.dSetting.lyricColor = 4;
						break;
					}
					activity.dSetting.setLyricColor();
					updateThisView(button);
				}
			});
		}
	}
	
	/**
	 * Inverse of the tap mapping: code 4 selects button[5] and code 5 selects button[4]; a code
	 * outside 0..5 leaves every button on the plain border. Text colors are not touched here.
	 */
	private void updateThisView(final TextView[] button) {
		for (int i = 0; i < button.length; i++) {
			button[i].setBackgroundResource(R.drawable.xml_layout_border);
		}
		switch ( activity.dSetting.lyricColor ) {
			case 0: 
				button[0].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 1: 
				button[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			case 2: 
				button[2].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 3: 
				button[3].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 4: 
				button[5].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 5: 
				button[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
		}
	}
}
