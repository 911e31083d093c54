/*
 * Builds the subtitle color section of the setting dialog: six text buttons, each naming a color
 * and drawn in that color, bound to m.dSetting.subtitleColor, where button i stores i. The buttons
 * sit in a row of five and a row of one, separated by an empty spacer view, and this section has
 * no caption row. A click stores the index, calls m.dSetting.setSubtitleColor() and redraws the
 * buttons. Only the border marks the selection, because each button's text color shows its own
 * color. In night mode every button text is prefixed with MText.INVERTED on a line of its own.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDSubtitleColor {

	/*
		Subtitle color option view of the setting dialog.
	 */

	private MainActivity m;

	public SDSubtitleColor(MainActivity m) {
		this.m = m;
	}

	/**
	 * this method used to add subtitle color setting into dialog.
	 * 
	 * @param lParamsTitle is layout params of the title.
	 * @param lParamsItem is layout params of each option button.
	 * @return setting custom view.
	 */
	public View addSubtitleColor(LinearLayout.LayoutParams lParamsTitle,
										 LinearLayout.LayoutParams lParamsItem) {

		// Full width and MScale.s20 high; this height sets the gap between the five-button row and
		// the sixth button.
		LinearLayout.LayoutParams lParamsSpace = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MScale.s20);

		// empty view used as a gap between the two button rows
		TextView textViewSpace = new TextView(m);

		TextView textViewTitle = new TextView(m);
		textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		textViewTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
		textViewTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textViewTitle.setTextColor(m.mp.COLOR_BLACK);

		LinearLayout linearLayoutButton1 = new LinearLayout(m);
		linearLayoutButton1.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutButton1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		LinearLayout linearLayoutButton2 = new LinearLayout(m);
		linearLayoutButton2.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutButton2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		int NUMBER_COLOR = 6;
		final TextView[] textViewColor = new TextView[NUMBER_COLOR];
		for (int i = 0; i < NUMBER_COLOR; i++) {
			textViewColor[i] = new TextView(m);
			textViewColor[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			textViewColor[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
			textViewColor[i].setGravity(Gravity.CENTER);
			textViewColor[i].setPadding(MScale.s10, MScale.s20, MScale.s10, MScale.s20);
			// Indexes 0 to 4 fill the first row, and index 5 goes alone into the second row.
			if (i >= 0 && i < 5) {
				linearLayoutButton1.addView(textViewColor[i], lParamsItem);
			} else {
				linearLayoutButton2.addView(textViewColor[i], lParamsItem);
			}
		}

		addListener(textViewColor);
		updateThisView(textViewColor);

		textViewTitle.setText(MText.SUBTITLE_COLOR);
		textViewColor[0].setText(MText.BLACK);
		// Text colors are set after updateThisView has run and are never changed there, so each
		// button keeps showing its own color whichever one is selected.
		textViewColor[0].setTextColor(m.mp.COLOR_BLACK);
		textViewColor[1].setText(MText.BLUE);
		textViewColor[1].setTextColor(m.mp.COLOR_BLUE);
		textViewColor[2].setText(MText.ORANGE);
		textViewColor[2].setTextColor(m.mp.COLOR_ORANGE);
		textViewColor[3].setText(MText.PURPLE);
		textViewColor[3].setTextColor(m.mp.COLOR_PURPLE);
		textViewColor[4].setText(MText.PINK);
		textViewColor[4].setTextColor(m.mp.COLOR_PINK);
		textViewColor[5].setText(MText.RED);
		textViewColor[5].setTextColor(m.mp.COLOR_RED);
		// Night mode is read only once, while the view is built. The prefixed text, for example
		// INVERTED, a newline and then the color name, is not redone if the mode changes while
		// this view exists.
		if (m.dSetting.isNightMode) {
			for (int i = 0; i < textViewColor.length; i++) {
				textViewColor[i].setText(MText.INVERTED + "\n" + textViewColor[i].getText().toString());
			}
		}

		LinearLayout linearLayout = new LinearLayout(m);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.addView(textViewTitle, lParamsTitle);
		linearLayout.addView(linearLayoutButton1);
		linearLayout.addView(textViewSpace, lParamsSpace);
		linearLayout.addView(linearLayoutButton2);
		return linearLayout;
	}

	/**
	 * this method used to add click listeners to the option buttons.
	 * 
	 * @param textViewColor is the option buttons.
	 */
	private void addListener(final TextView[] textViewColor) {
		for (int i = 0; i < textViewColor.length; i++) {
			final int finalI = i;
			textViewColor[i].setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View v) {
					m.touchEffect();
					// Index and stored value are the same numbers, 0 to 5, which match the cases
					// in updateThisView.
					switch(finalI) {
						case 0: m.dSetting.subtitleColor = 0; break;
						case 1: m.dSetting.subtitleColor = 1; break;
						case 2: m.dSetting.subtitleColor = 2; break;
						case 3: m.dSetting.subtitleColor = 3; break;
						case 4: m.dSetting.subtitleColor = 4; break;
						case 5: m.dSetting.subtitleColor = 5; break;
					}
					// setSubtitleColor takes no argument, so the field has to be written before it
					// is called.
					m.dSetting.setSubtitleColor();
					updateThisView(textViewColor);
				}
			});
		}
	}

	/**
	 * this method for updating dialog on every click.
	 */
	private void updateThisView(TextView[] textViewColor) {
		for (int i = 0; i < textViewColor.length; i++) {
			// Only the background is reset; the per-color text colors set in addSubtitleColor are
			// left untouched.
			textViewColor[i].setBackgroundResource(R.drawable.xml_layout_border);
		}

		// A subtitleColor value outside 0 to 5 leaves every button with the plain border.
		switch (m.dSetting.subtitleColor) {
			case 0: { textViewColor[0].setBackgroundResource(R.drawable.xml_layout_border_blue); break; }
			case 1: { textViewColor[1].setBackgroundResource(R.drawable.xml_layout_border_blue); break; }
			case 2: { textViewColor[2].setBackgroundResource(R.drawable.xml_layout_border_blue); break; }
			case 3: { textViewColor[3].setBackgroundResource(R.drawable.xml_layout_border_blue); break; }
			case 4: { textViewColor[4].setBackgroundResource(R.drawable.xml_layout_border_blue); break; }
			case 5: { textViewColor[5].setBackgroundResource(R.drawable.xml_layout_border_blue); break; }
		}
	}
}
