/*
 * Builds the staff row gap section of the setting dialog: four image buttons captioned narrow,
 * default, wide and very wide, bound to m.dSetting.extraStaffRowGap. The stored value is the
 * button index minus one, so it ranges from -1 to 2, with 0 for the default button. A click stores
 * the value, calls m.dSetting.setExtraStaffRowGap() and redraws the buttons. updateThisView
 * applies the same offset in reverse to choose which image gets the blue border and the
 * COLOR_FILTER tint.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDStaffGap {

	/*
		Staff gap option view of the setting dialog.
	 */

	private MainActivity m;

	public SDStaffGap(MainActivity m) {
		this.m = m;
	}

	/**
	 * this method used to add staff row gap setting into dialog.
	 * 
	 * @param lParamsTitle is layout params of the title.
	 * @param lParamsItem is layout params of each option button.
	 * @param lParamsTitleButton is layout params of each label under the buttons.
	 * @return setting custom view.
	 */
	public View addRowGap(LinearLayout.LayoutParams lParamsTitle,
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

		// Four buttons. The button count and the -1 to 2 value range have to stay matched, or a
		// button will store a value that updateThisView never highlights.
		int NUMBER_STATE = 4;
		final ImageView[] imageViewState = new ImageView[NUMBER_STATE];
		for (int i = 0; i < NUMBER_STATE; i++) {
			imageViewState[i] = new ImageView(m);
			imageViewState[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
			linearLayoutButton.addView(imageViewState[i], lParamsItem);
		}

		final TextView[] textViewLabel = new TextView[NUMBER_STATE];
		for (int i = 0; i < NUMBER_STATE; i++) {
			textViewLabel[i] = new TextView(m);
			textViewLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			textViewLabel[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
			textViewLabel[i].setGravity(Gravity.CENTER);
			textViewLabel[i].setTextColor(m.mp.COLOR_BLACK);
			linearLayoutLabel.addView(textViewLabel[i], lParamsTitleButton);
		}

		// The listeners and the initial highlight are set up before the bitmaps are loaded.
		// updateThisView touches only the tint and the background, so it does not depend on the
		// images.
		addListener(imageViewState);
		updateThisView(imageViewState);

		textViewTitle.setText(MText.STAFF_GAP);
		// All four images are decoded to the width and height held in lParamsItem, the same params
		// that size each button.
		imageViewState[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_staff_gap_narrow, lParamsItem.width, lParamsItem.height));
		imageViewState[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_staff_gap_default, lParamsItem.width, lParamsItem.height));
		imageViewState[2].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_staff_gap_wide, lParamsItem.width, lParamsItem.height));
		imageViewState[3].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_staff_gap_very_wide, lParamsItem.width, lParamsItem.height));
		textViewLabel[0].setText(MText.NARROW);
		textViewLabel[1].setText(MText.DEFAULT);
		textViewLabel[2].setText(MText.WIDE);
		textViewLabel[3].setText(MText.VERY_WIDE);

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
	 * @param imageViewState is the option buttons.
	 */
	private void addListener(final ImageView[] imageViewState) {
		for (int i = 0; i < imageViewState.length; i++) {
			final int finalI = i;
			imageViewState[i].setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View v) {
					m.touchEffect();
					// Worked mapping: tapping the third button (index 2) stores 1, and
					// updateThisView's case 1 then highlights index 2.
					switch (finalI) {
						case 0: m.dSetting.extraStaffRowGap = -1; break;
						case 1: m.dSetting.extraStaffRowGap = 0; break;
						case 2: m.dSetting.extraStaffRowGap = 1; break;
						case 3: m.dSetting.extraStaffRowGap = 2; break;
					}
					// setExtraStaffRowGap takes no argument, so the field has to be assigned
					// before it is called.
					m.dSetting.setExtraStaffRowGap();
					updateThisView(imageViewState);
				}
			});
		}
	}

	/**
	 * this method for updating dialog on every click.
	 */
	private void updateThisView(ImageView[] imageViewState) {
		for (int i = 0; i < imageViewState.length; i++) {
			// Reset pass: every image is dimmed and given the plain border before the selected one
			// is marked.
			imageViewState[i].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
			imageViewState[i].setBackgroundResource(R.drawable.xml_layout_border);
		}
		// Each case shifts the value back by one: -1 marks index 0, 0 marks index 1, 1 marks index
		// 2 and 2 marks index 3. Any other value highlights nothing.
		switch (m.dSetting.extraStaffRowGap) {
			case -1: {
				imageViewState[0].setColorFilter(m.mp.COLOR_FILTER);
				imageViewState[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			}
			case 0: {
				imageViewState[1].setColorFilter(m.mp.COLOR_FILTER);
				imageViewState[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			}
			case 1: {
				imageViewState[2].setColorFilter(m.mp.COLOR_FILTER);
				imageViewState[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			}
			case 2: {
				imageViewState[3].setColorFilter(m.mp.COLOR_FILTER);
				imageViewState[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			}
		}
	}
}
