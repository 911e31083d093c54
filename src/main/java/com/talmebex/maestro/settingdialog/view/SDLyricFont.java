/*
 * Builds the lyric-font block: a title and three rows of five sample buttons, each showing the
 * same two-line phrase in a different typeface so the choices can be compared. Only the first two
 * samples of the third row are shown; the other three are set INVISIBLE and still take their
 * layout slot. Each visible sample maps to a font code 0 to 11 in activity.dSetting.lyricFont,
 * counted row by row; a tap stores the code, calls dSetting.setLyricFont() and reruns
 * updateThisView, which paints the matching sample as selected.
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

public class SDLyricFont {
	private MainActivity activity;

	public SDLyricFont(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * All fifteen samples share buttonLp, and both spacers share spaceLp, a MATCH_PARENT by
	 * MScale.s20 gap between rows.
	 */
	public View addLyricFont(LayoutParams lpLp, LayoutParams buttonLp) {
		LayoutParams spaceLp = new LayoutParams(LayoutParams.MATCH_PARENT, MScale.s20);
		
		TextView space1 = new TextView(activity);
		TextView space2 = new TextView(activity);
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
		
		LinearLayout buttonLn3 = new LinearLayout(activity);
		buttonLn3.setOrientation(LinearLayout.HORIZONTAL);
		buttonLn3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		TextView[] button = new TextView[5];
		TextView[] button2 = new TextView[5];
		TextView[] button3 = new TextView[5];
		
		// One pass fills column i of all three rows with MScale.s20 text; some samples get their
		// own size further down, e.g. FONT_2 at s22 and FONT_6 at s28.
		for (int i = 0; i < button.length; i++) {
			button[i] = new TextView(activity);
			button[i].setText("Don't worry\nbe happy");
			button[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			button[i].setGravity(Gravity.CENTER);
			buttonLn.addView(button[i], buttonLp);
			
			button2[i] = new TextView(activity);
			button2[i].setText("Don't worry\nbe happy");
			button2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			button2[i].setGravity(Gravity.CENTER);
			buttonLn2.addView(button2[i], buttonLp);
			
			button3[i] = new TextView(activity);
			button3[i].setText("Don't worry\nbe happy");
			button3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			button3[i].setGravity(Gravity.CENTER);
			buttonLn3.addView(button3[i], buttonLp);
		}
		
		// Listeners and highlight are set before the typefaces; updateThisView only changes text
		// color and background, so the typefaces and sizes set afterwards are kept.
		addListener(button, button2, button3);
		updateThisView(button, button2, button3);
		
		mText.setText(MText.LYRIC_FONT);
		button[0].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
		button[1].setTypeface(activity.mp.FONT_ITALIC, Typeface.NORMAL);
		button[2].setTypeface(activity.mp.FONT_1, Typeface.NORMAL);
		button[3].setTypeface(activity.mp.FONT_2, Typeface.NORMAL);
		button[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);
		button[4].setTypeface(activity.mp.FONT_3, Typeface.NORMAL);
		button[4].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
		
		button2[0].setTypeface(activity.mp.FONT_4, Typeface.NORMAL);
		button2[1].setTypeface(activity.mp.FONT_5, Typeface.NORMAL);
		button2[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s12);
		button2[2].setTypeface(activity.mp.FONT_6, Typeface.NORMAL);
		button2[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s28);
		button2[3].setTypeface(activity.mp.FONT_7, Typeface.NORMAL);
		button2[4].setTypeface(activity.mp.FONT_8, Typeface.NORMAL);
		
		button3[0].setTypeface(activity.mp.FONT_9, Typeface.NORMAL);
		button3[1].setTypeface(activity.mp.FONT_10, Typeface.NORMAL);
		button3[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s15);
		// Columns 2 to 4 of the third row hide their samples; View.INVISIBLE, unlike GONE, keeps
		// their width, so the two visible samples line up with the columns above.
		for (int i = 2; i < 5; i++) {
			button3[i].setVisibility(View.INVISIBLE);
		}

		LinearLayout ln = new LinearLayout(activity);
		ln.setOrientation(LinearLayout.VERTICAL);
		ln.setGravity(Gravity.CENTER);
		ln.addView(mText, lpLp);
		ln.addView(buttonLn);
		ln.addView(space1, spaceLp);
		ln.addView(buttonLn2);
		ln.addView(space2, spaceLp);
		ln.addView(buttonLn3);
		return ln;
	}
	
	/**
	 * Codes are row-major: row r, column i stores r * 5 + i, so button[3] gives 3, button2[3]
	 * gives 8 and button3[1] gives 11. All three arrays are passed in so every listener can
	 * repaint all rows, not only its own.
	 */
	private void addListener(final TextView[] button, final TextView[] button2, 
			final TextView[] button3) {
		for (int i = 0; i < button.length; i++) {
			final int finalI = i;
			button[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.touchEffect();
					switch ( finalI ) {
					case 0:
						activity.dSetting.lyricFont = 0;
						break;
					case 1:
						activity.dSetting.lyricFont = 1;
						break;
					case 2:
						activity.dSetting.lyricFont = 2;
						break;
					case 3: 
						activity.dSetting.lyricFont = 3;
						break;
					case 4:
						activity.dSetting.lyricFont = 4;
						break;
					}
					activity.dSetting.setLyricFont();
					updateThisView(button, button2, button3);
				}
			});
		}
		for (int i = 0; i < button2.length; i++) {
			final int finalI = i;
			button2[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.touchEffect();
					switch ( finalI ) {
					case 0:
						activity.dSetting.lyricFont = 5;
						break;
					case 1:
						activity.dSetting.lyricFont = 6;
						break;
					case 2:
						activity.dSetting.lyricFont = 7;
						break;
					case 3: 
						activity.dSetting.lyricFont = 8;
						break;
					case 4:
						activity.dSetting.lyricFont = 9;
						break;
					}
					activity.dSetting.setLyricFont();
					updateThisView(button, button2, button3);
				}
			});
		}
		// Only columns 0 and 1 have a case here; for columns 2 to 4 the switch leaves lyricFont as
		// it was, and setLyricFont and the repaint still run.
		for (int i = 0; i < button3.length; i++) {
			final int finalI = i;
			button3[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.touchEffect();
					switch ( finalI ) {
					case 0:
						activity.dSetting.lyricFont = 10;
						break;
					case 1:
						activity.dSetting.lyricFont = 11;
						break;
					}
					activity.dSetting.setLyricFont();
					updateThisView(button, button2, button3);
				}
			});
		}
	}
	
	/**
	 * Resets all fifteen samples, the invisible ones included, to dark gray on the plain border,
	 * then turns the one matching lyricFont black with the blue border.
	 */
	private void updateThisView(final TextView[] button, final TextView[] button2, 
			final TextView[] button3) {
		for (int i = 0; i < button.length; i++) {
			button[i].setTextColor(activity.mp.COLOR_GRAY_DARK);
			button[i].setBackgroundResource(R.drawable.xml_layout_border);
		}
		for (int i = 0; i < button2.length; i++) {
			button2[i].setTextColor(activity.mp.COLOR_GRAY_DARK);
			button2[i].setBackgroundResource(R.drawable.xml_layout_border);
		}
		for (int i = 0; i < button3.length; i++) {
			button3[i].setTextColor(activity.mp.COLOR_GRAY_DARK);
			button3[i].setBackgroundResource(R.drawable.xml_layout_border);
		}
		// Code k picks row k / 5 and column k % 5, e.g. 7 gives button2[2]; any code outside 0..11
		// falls to default and leaves no sample selected.
		switch ( activity.dSetting.lyricFont ) {
			case 0: 
				button[0].setTextColor(activity.mp.COLOR_BLACK); 
				button[0].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 1: 
				button[1].setTextColor(activity.mp.COLOR_BLACK);
				button[1].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 2: 
				button[2].setTextColor(activity.mp.COLOR_BLACK);
				button[2].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 3: 
				button[3].setTextColor(activity.mp.COLOR_BLACK);
				button[3].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 4: 
				button[4].setTextColor(activity.mp.COLOR_BLACK);
				button[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			case 5: 
				button2[0].setTextColor(activity.mp.COLOR_BLACK);
				button2[0].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 6: 
				button2[1].setTextColor(activity.mp.COLOR_BLACK);
				button2[1].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 7: 
				button2[2].setTextColor(activity.mp.COLOR_BLACK);
				button2[2].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 8: 
				button2[3].setTextColor(activity.mp.COLOR_BLACK);
				button2[3].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 9: 
				button2[4].setTextColor(activity.mp.COLOR_BLACK);
				button2[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			case 10: 
				button3[0].setTextColor(activity.mp.COLOR_BLACK);
				button3[0].setBackgroundResource(R.drawable.xml_layout_border_blue); 
				break;
			case 11: 
				button3[1].setTextColor(activity.mp.COLOR_BLACK);
				button3[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			default:
				break;
		}
	}
}
