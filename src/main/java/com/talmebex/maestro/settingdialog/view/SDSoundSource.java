/*
 * Builds the sound source section of the setting dialog: three text buttons with captions
 * underneath, backed by the integer m.dSetting.soundSource. Buttons 0 and 1 store 0 and 1, and
 * button 2 stores -1; updateThisView reverses this mapping to find the button to highlight. Each
 * click writes the value, redraws the buttons and then calls m.soundfont.initSoundfont(). The
 * finished section is returned as a vertical LinearLayout for the caller to place in the dialog.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDSoundSource {

	/*
		Sound source option view of the setting dialog.
	 */

	private MainActivity m;

	public SDSoundSource(MainActivity m) {
		this.m = m;
	}

	/**
	 * this method used to add sound source setting into dialog.
	 * 
	 * @param lParamsTitle is layout params of the title.
	 * @param lParamsItem is layout params of each option button.
	 * @param lParamsTitleButton is layout params of each label under the buttons.
	 * @return setting custom view.
	 */
	public View addSoundSource(LinearLayout.LayoutParams lParamsTitle,
							   LinearLayout.LayoutParams lParamsItem,
							   LinearLayout.LayoutParams lParamsTitleButton) {

		TextView textViewTitle = new TextView(m);
		textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		textViewTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
		textViewTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textViewTitle.setTextColor(m.mp.COLOR_BLACK);

		LinearLayout linearLayoutButton = new LinearLayout(m);
		linearLayoutButton.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		LinearLayout linearLayoutLabel = new LinearLayout(m);
		linearLayoutLabel.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		// Three buttons, whose indexes map to the stored values 0, 1 and -1 in that order.
		int NUMBER_SOUND = 3;
		final TextView[] textViewSound = new TextView[NUMBER_SOUND];
		for (int i = 0; i < NUMBER_SOUND; i++) {
			textViewSound[i] = new TextView(m);
			textViewSound[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			textViewSound[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
			textViewSound[i].setGravity(Gravity.CENTER);
			// Vertical padding of MScale.s20 on each button makes the text buttons taller than
			// their text alone.
			textViewSound[i].setPadding(MScale.s5, MScale.s20, MScale.s5, MScale.s20);
			linearLayoutButton.addView(textViewSound[i], lParamsItem);
		}

		final TextView[] textViewLabel = new TextView[NUMBER_SOUND];
		for (int i = 0; i < NUMBER_SOUND; i++) {
			textViewLabel[i] = new TextView(m);
			textViewLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			textViewLabel[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
			textViewLabel[i].setGravity(Gravity.CENTER);
			textViewLabel[i].setTextColor(m.mp.COLOR_BLACK);
			linearLayoutLabel.addView(textViewLabel[i], lParamsTitleButton);
		}

		// The highlight is computed from the stored soundSource straight away, so the section
		// opens with the current choice marked.
		addListener(textViewSound);
		updateThisView(textViewSound);

		textViewTitle.setText(MText.SOUND_SOURCE);
		textViewSound[0].setText(MText.SOUND_0_FONT);
		textViewSound[1].setText(MText.SOUND_0_FONT);
		textViewSound[2].setText(MText.DEVICE_0_MIDI);
		// Captions number the first two buttons; the third button has an empty caption.
		textViewLabel[0].setText("#1");
		textViewLabel[1].setText("#2");
		textViewLabel[2].setText("");

		LinearLayout linearLayout = new LinearLayout(m);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.addView(textViewTitle, lParamsTitle);
		linearLayout.addView(linearLayoutButton);
		linearLayout.addView(linearLayoutLabel);
		return linearLayout;
	}

	/**
	 * this method used to add click listeners to the option buttons.
	 * 
	 * @param textViewSound is the option buttons.
	 */
	private void addListener(final TextView[] textViewSound) {
		for (int i = 0; i < textViewSound.length; i++) {
			final int finalI = i;
			textViewSound[i].setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View v) {
					m.touchEffect();
					// The -1 stored for the third button is the value that updateThisView's case
					// -1 looks for. If one mapping changes without the other, no button is
					// highlighted.
					switch (finalI) {
						case 0: m.dSetting.soundSource = 0; break;
						case 1: m.dSetting.soundSource = 1; break;
						case 2: m.dSetting.soundSource = -1; break;
					}
					updateThisView(textViewSound);
					// This call runs on every click, including a click on the button that is
					// already selected, so initSoundfont is called even when the value did not
					// change.
					m.soundfont.initSoundfont();
				}
			});
		}
	}

	/**
	 * this method for updating dialog on every click.
	 */
	private void updateThisView(TextView[] textViewSound) {
		// Reset pass: every button is drawn unselected first, so the previous selection is
		// cleared.
		for (int i = 0; i < textViewSound.length; i++) {
			textViewSound[i].setTextColor(m.mp.COLOR_GRAY_DARK);
			textViewSound[i].setBackgroundResource(R.drawable.xml_layout_border);
		}
		// A soundSource value other than 0, 1 or -1 matches no case and leaves all three buttons
		// unselected.
		switch (m.dSetting.soundSource) {
			case 0: {
				textViewSound[0].setTextColor(m.mp.COLOR_BLACK);
				textViewSound[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			}
			case 1: {
				textViewSound[1].setTextColor(m.mp.COLOR_BLACK);
				textViewSound[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			}
			case -1: {
				textViewSound[2].setTextColor(m.mp.COLOR_BLACK);
				textViewSound[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			}
		}
	}
}
