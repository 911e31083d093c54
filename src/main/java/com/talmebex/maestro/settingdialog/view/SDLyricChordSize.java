/*
 * Builds the lyric-and-chord size block: a title, a row of four clickable preview images and,
 * beneath it, a row of four text labels (small, medium, large, very large) that have no listeners.
 * Only the images are wired: a tap writes a size code into activity.dSetting.lyricChordSize, calls
 * dSetting.setLyricChordSize() and repaints the images through updateThisView. The code order is
 * not the display order: the leftmost image stores 3, and the next three store 0, 1 and 2.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDLyricChordSize {
	private MainActivity activity;

	public SDLyricChordSize(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * lpIvButtonLp sizes each image and also supplies the width and height passed to
	 * mImage.decodeResource, so each bitmap is requested at the size it is shown; buttonLp sizes
	 * the labels below.
	 */
	public View addLyricSize(LayoutParams lpLp, LayoutParams lpIvButtonLp, LayoutParams buttonLp) {
		TextView mText = new TextView(activity);
		mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		mText.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
		mText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mText.setTextColor(activity.mp.COLOR_BLACK);

		LinearLayout lpIvButtonLn = new LinearLayout(activity);
		lpIvButtonLn.setOrientation(LinearLayout.HORIZONTAL);
		lpIvButtonLn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		LinearLayout buttonLn = new LinearLayout(activity);
		buttonLn.setOrientation(LinearLayout.HORIZONTAL);
		buttonLn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		ImageView[] lpIvButton = new ImageView[4];
		
		for (int i = 0; i < lpIvButton.length; i++) {
			lpIvButton[i] = new ImageView(activity);
			lpIvButton[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
			lpIvButtonLn.addView(lpIvButton[i], lpIvButtonLp);
		}
		
		TextView[] button = new TextView[4];
		for (int i = 0; i < button.length; i++) {
			button[i] = new TextView(activity);
			button[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			button[i].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
			button[i].setGravity(Gravity.CENTER);
			button[i].setTextColor(activity.mp.COLOR_BLACK);
			buttonLn.addView(button[i], buttonLp);
		}
		
		// Highlighting runs before the bitmaps are set; it only changes color filters and
		// backgrounds, so the later setImageBitmap calls keep it.
		addListener(lpIvButton);
		updateThisView(lpIvButton);
		
		mText.setText(MText.LYRIC_AND_CHORD_SIZE);
		lpIvButton[0].setImageBitmap(activity.mImage.decodeResource(R.drawable.setting_lyric_size_small, 
				lpIvButtonLp.width, lpIvButtonLp.height));
		lpIvButton[1].setImageBitmap(activity.mImage.decodeResource(R.drawable.setting_lyric_size_medium, 
				lpIvButtonLp.width, lpIvButtonLp.height));
		lpIvButton[2].setImageBitmap(activity.mImage.decodeResource(R.drawable.setting_lyric_size_large, 
				lpIvButtonLp.width, lpIvButtonLp.height));
		lpIvButton[3].setImageBitmap(activity.mImage.decodeResource(R.drawable.setting_lyric_size_very_large, 
				lpIvButtonLp.width, lpIvButtonLp.height));
		button[0].setText(MText.SMALL);
		button[1].setText(MText.MEDIUM);
		button[2].setText(MText.LARGE);
		button[3].setText(MText.VERY_LARGE);

		LinearLayout ln = new LinearLayout(activity);
		ln.setOrientation(LinearLayout.VERTICAL);
		ln.setGravity(Gravity.CENTER);
		ln.addView(mText, lpLp);
		ln.addView(lpIvButtonLn);
		ln.addView(buttonLn);
		return ln;
	}
	
	/**
	 * Tap mapping, traced: index 0 (small) gives 3, index 1 (medium) gives 0, index 2 (large)
	 * gives 1, index 3 (very large) gives 2. updateThisView uses the inverse of this table, so
	 * both must change together.
	 */
	private void addListener(final ImageView[] lpIvButton) {
		for (int i = 0; i < lpIvButton.length; i++) {
			final int finalI = i;
			lpIvButton[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.touchEffect();
					switch ( finalI ) {
					case 0:
						activity.dSetting.lyricChordSize = 3;
						break;
					case 1: 
						activity.dSetting.lyricChordSize = 0;
						break;
					case 2: 
						activity.dSetting.lyricChordSize = 1;
						break;
					case 3: 
						activity.dSetting.lyricChordSize = 2;
						break;
					}
					activity.dSetting.setLyricChordSize();
					updateThisView(lpIvButton);
				}
			});
		}
	}
	
	/**
	 * Every image first gets COLOR_WHITE_ALPHA as its filter and the plain border; the image for
	 * the current code then gets COLOR_FILTER and the blue border. For example code 0 selects
	 * lpIvButton[1] and code 3 selects lpIvButton[0]; any other value leaves none selected.
	 */
	private void updateThisView(final ImageView[] lpIvButton) {
		for (int i = 0; i < lpIvButton.length; i++) {
			lpIvButton[i].setColorFilter(activity.mp.COLOR_WHITE_ALPHA);
			lpIvButton[i].setBackgroundResource(R.drawable.xml_layout_border);
		}
		switch ( activity.dSetting.lyricChordSize ) {
			case 0: 
				lpIvButton[1].setColorFilter(activity.mp.COLOR_FILTER);
				lpIvButton[1].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 1: 
				lpIvButton[2].setColorFilter(activity.mp.COLOR_FILTER);
				lpIvButton[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			case 2: 
				lpIvButton[3].setColorFilter(activity.mp.COLOR_FILTER);
				lpIvButton[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			case 3: 
				lpIvButton[0].setColorFilter(activity.mp.COLOR_FILTER);
				lpIvButton[0].setBackgroundResource(R.drawable.xml_layout_border_blue); 
		}
	}
}
