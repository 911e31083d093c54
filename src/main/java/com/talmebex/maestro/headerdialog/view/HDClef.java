/*
 * Builds the clef control for one staff in the header dialog and the popup used to change it.
 * addClef fills the dialog's per-staff clefLayout slot with an image and a label, and a tap on
 * that slot opens showSelectionDialog with ten clef choices. Picking one writes the clef into the
 * staff, resets out-of-range instrument indices, refreshes the instrument data and text, redraws
 * the outer image and closes the popup. setClefImageTextViews maps a clef number to a picture,
 * scale and label, and shows or hides the staff's other rows in the header dialog. The
 * headerDialog's per-index layout arrays must already exist before addClef runs.
 */
package com.talmebex.maestro.headerdialog.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HDClef {
	
	private MainActivity m;
	
	public HDClef(MainActivity mainActivity) {
		m = mainActivity;
	}
	
	/**
	 * The shared clefLayout[index] gets a new parent here, and Android's addView throws if a view
	 * already has one, so this should run once per slot.
	 */
	public View addClef(final int index) {
		
		final ImageView clefImage = new ImageView(m);
		clefImage.setColorFilter(m.mp.COLOR_FILTER);
		clefImage.setScaleType(ScaleType.FIT_CENTER);
		
		final TextView clefTextView = new TextView(m);
		clefTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		clefTextView.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		clefTextView.setGravity(Gravity.CENTER);
		clefTextView.setTextColor(m.mp.COLOR_BLACK);
		// Small-text mode replaces the s20 label size set above with s13.
		if (m.isSmallText) {
			clefTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s13);
		}
		
		// The listener sits on the whole slot layout, so a tap on either the image or the label
		// opens the popup.
		m.headerDialog.clefLayout[index].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				m.touchEffect();
				showSelectionDialog(index, clefImage, clefTextView);
				// Redraws from the clef stored on the staff at this point, which also re-applies
				// the row visibility for that clef.
				setClefImageTextViews(index, m.staffs.get(index).clef, clefImage, clefTextView);
			}
		});
		setClefImageTextViews(index, m.staffs.get(index).clef, clefImage, clefTextView);
		
		LayoutParams clefParams = new LayoutParams(MScale.s100, MScale.s110);
		clefParams.setMargins(MScale.s20, 0, MScale.s20, 0);
		LayoutParams textParams = new LayoutParams(MScale.s120, MScale.s40);
		// The negative top margin pulls the label up by s15 into the image's space, and the equal
		// bottom margin keeps the slot height unchanged.
		textParams.setMargins(MScale.s10, -MScale.s15, MScale.s10, MScale.s15);

		
		LinearLayout clefFrame = new LinearLayout(m);
		clefFrame.setOrientation(LinearLayout.HORIZONTAL);
		clefFrame.setGravity(Gravity.CENTER);
		
		m.headerDialog.clefLayout[index].addView(clefImage, clefParams);
		m.headerDialog.clefLayout[index].addView(clefTextView, textParams);
		
		clefFrame.addView(m.headerDialog.clefLayout[index]);
		
		return clefFrame;
		
	}
	
	/**
	 * Inflating with a null root is what the lint suppression covers. The popup heading is the
	 * staff number and instrument name, followed by rows of clef choices that share the outer
	 * image and label so that a choice can update them directly.
	 */
	@SuppressLint("InflateParams")
	private void showSelectionDialog(final int index, final ImageView outerImage, final TextView outerText) {
		
		// ##### 1 Create dialog
		final AlertDialog dialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();
		
		// ##### 2 Create views
		TextView numberTextView = new TextView(m);
		// Shows the staff number counting from 1, so index 0 appears as "# 1".
		numberTextView.setText("# " + (index + 1));
		numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
		numberTextView.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		numberTextView.setGravity(Gravity.CENTER);
		numberTextView.setTextColor(m.mp.COLOR_BLACK);
		
		TextView instrumentTextView = new TextView(m);
		// The instrument name depends on the current clef and both instrument indices, with the
		// duplicate number appended so that staffs with the same instrument can be told apart.
		String text = m.mInstrument.getName(m.staffs.get(index).clef, m.staffs.get(index).instrument1, m.staffs.get(index).instrument2) 
				+ m.dInstrument.getInstrumentDuplicateNumber(index);
		instrumentTextView.setText(text);
		instrumentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s30);
		instrumentTextView.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
		instrumentTextView.setGravity(Gravity.CENTER);
		instrumentTextView.setTextColor(m.mp.COLOR_BLACK);
		
		LinearLayout[] line = new LinearLayout[4];
		for (int i = 0; i < line.length; i++) {
			line[i] = new LinearLayout(m);
			line[i].setOrientation(LinearLayout.HORIZONTAL);
			line[i].setGravity(Gravity.CENTER);
		}
		
		LayoutParams imageParams = new LayoutParams(MScale.s100, MScale.s100);
		imageParams.setMargins(MScale.s20, 0, MScale.s20, 0);
		LayoutParams textParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.setMargins(0, 0, 0, MScale.s10);
		
		
		
		// Ten choices whose array position equals the clef number handled by
		// setClefImageTextViews, so choice i selects clef i.
		ImageView[] clefImage = new ImageView[10];
		TextView[] clefTextView = new TextView[10];
		LinearLayout[] clefFrame = new LinearLayout[10];
		for (int i = 0; i < clefImage.length; i++) {
			clefImage[i] = new ImageView(m);
			clefImage[i].setColorFilter(m.mp.COLOR_FILTER);
			clefImage[i].setScaleType(ScaleType.FIT_CENTER);
			
			clefTextView[i] = new TextView(m);
			clefTextView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			clefTextView[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
			clefTextView[i].setGravity(Gravity.CENTER);
			clefTextView[i].setTextColor(m.mp.COLOR_BLACK);
			if (m.isSmallText) {
				clefTextView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s15);
			}
			
			clefFrame[i] = new LinearLayout(m);
			clefFrame[i].setOrientation(LinearLayout.VERTICAL);
			clefFrame[i].setGravity(Gravity.CENTER);
			
			clefFrame[i].addView(clefImage[i], imageParams);
			clefFrame[i].addView(clefTextView[i], textParams);
			
			setClefImageTextViews(index, i, clefImage[i], clefTextView[i]);
			
			// Copies the loop counter into a final local so the anonymous listener can capture it.
			final int number = i;
			clefImage[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					m.touchEffect();
					m.staffs.get(index).clef = number;
					
					// When the clef changes, instrument1 values of 17 or more and instrument2
					// values of 8 or more fall back to 0. For example, an instrument1 of 20
					// becomes 0, while 16 is kept.
					if (m.staffs.get(index).instrument1 >= 17) {
						m.staffs.get(index).instrument1 = 0;
					}
					
					if (m.staffs.get(index).instrument2 >= 8) {
						m.staffs.get(index).instrument2 = 0;
					}
					
					// Sizes are refreshed before the text, the text before the outer image, and
					// the dialog is dismissed last, so everything shows the new clef when the
					// popup closes.
					m.dInstrument.updateInstrumentSize();
					
					m.headerDialog.updateInstrumentText(index);
					setClefImageTextViews(index, m.staffs.get(index).clef, outerImage, outerText);
					dialog.dismiss();
				}
			});
		}
		
		// Row 0 holds clefs 0 and 1, row 1 holds clefs 2, 5, 6, 7 and 8, which all use the C clef
		// picture, and row 2 holds clefs 3, 4 and 9, which use the drum picture.
		line[0].addView(clefFrame[0]);
		line[0].addView(clefFrame[1]);
		
		line[1].addView(clefFrame[2]);
		line[1].addView(clefFrame[5]);
		line[1].addView(clefFrame[6]);
		line[1].addView(clefFrame[7]);
		line[1].addView(clefFrame[8]);
		
		line[2].addView(clefFrame[3]);
		line[2].addView(clefFrame[4]);
		line[2].addView(clefFrame[9]);
		
		// Outlines the staff's current clef in blue. A stored clef outside 0 to 9 would throw here
		// because it indexes the ten-element array.
		clefFrame[m.staffs.get(index).clef].setBackgroundResource(R.drawable.xml_layout_border_blue);
		
		// ##### 3 Create views params
		LayoutParams numberParams = new LayoutParams(MScale.s800, MScale.s50);
		numberParams.setMargins(MScale.s50, MScale.s25, MScale.s50, 0);
		LayoutParams instrumentParams = new LayoutParams(MScale.s800, MScale.s50);
		instrumentParams.setMargins(MScale.s50, 0, MScale.s50, MScale.s20);
		LayoutParams lineParams = new LayoutParams(MScale.s800, LayoutParams.WRAP_CONTENT);
		lineParams.setMargins(MScale.s50, 0, MScale.s50, MScale.s10);
				
		// ##### 4 Adding views
		LayoutInflater inflater = (LayoutInflater)m.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// A null root means the wrapper layout's own parameters are not applied from a parent,
		// which is why the lint warning is suppressed.
		View view = inflater.inflate(R.layout.dialog_wrapper, null);
		LinearLayout frame = (LinearLayout)view.findViewById(R.id.wrapper_layout);
		
		frame.addView(numberTextView, numberParams);
		frame.addView(instrumentTextView, instrumentParams);
		frame.addView(line[0], lineParams);
		frame.addView(line[1], lineParams);
		frame.addView(line[2], lineParams);
		frame.addView(line[3], lineParams);
		
		// ##### 5 Position
		dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);;
		
		// ##### 6 Show dialog
		m.showDialog(dialog, view, true, 0, 0, 0, 0, "", "", false, m.mp.FONT_REGULAR, 
				m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, 
				m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false);
		
	}
	
	/**
	 * Every call first makes all five rows visible, then hides some by clef. Drums (3) hide
	 * instrument, octave, transpose and key. Percussion (4) and percussion x4 (9) hide octave,
	 * transpose and key but keep instrument. The keyboard row stays visible for every clef. A clef
	 * outside 0 to 9 leaves the picture and label untouched with all rows shown.
	 */
	private void setClefImageTextViews(int index, int clef, ImageView image, TextView textView) {
		// Reset
		m.headerDialog.instrumentLayout[index].setVisibility(View.VISIBLE);
		m.headerDialog.octaveLayout[index].setVisibility(View.VISIBLE);
		m.headerDialog.transposeLayout[index].setVisibility(View.VISIBLE);
		m.headerDialog.keyboardLayout[index].setVisibility(View.VISIBLE);
		m.headerDialog.keyLayout[index].setVisibility(View.VISIBLE);
		// Switch
		switch (clef) {
		case 0:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_g, -1, -1));
			// The treble and drum pictures use 0.7 scale while the bass and C-clef pictures use
			// 0.5, so the different artwork fills the same slot comparably.
			image.setScaleX(0.7f);
			image.setScaleY(0.7f);
			textView.setText(MText.CLEF_TREBLE);
			break;
		case 1:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_f, -1, -1));
			image.setScaleX(0.5f);
			image.setScaleY(0.5f);
			textView.setText(MText.CLEF_BASS);
			break;
		case 2:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_c, -1, -1));
			image.setScaleX(0.5f);
			image.setScaleY(0.5f);
			textView.setText(MText.CLEF_ALTO);
			break;
		case 3:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_drum, -1, -1));
			image.setScaleX(0.7f);
			image.setScaleY(0.7f);
			textView.setText(MText.DRUMS);
			m.headerDialog.instrumentLayout[index].setVisibility(View.INVISIBLE);
			m.headerDialog.octaveLayout[index].setVisibility(View.INVISIBLE);
			m.headerDialog.transposeLayout[index].setVisibility(View.INVISIBLE);
			m.headerDialog.keyLayout[index].setVisibility(View.INVISIBLE);
			break;
		case 4:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_drum, -1, -1));
			image.setScaleX(0.7f);
			image.setScaleY(0.7f);
			textView.setText(MText.PERCUSSION_SHORT);
			m.headerDialog.octaveLayout[index].setVisibility(View.INVISIBLE);
			m.headerDialog.transposeLayout[index].setVisibility(View.INVISIBLE);
			m.headerDialog.keyLayout[index].setVisibility(View.INVISIBLE);
			break;
		case 5:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_c, -1, -1));
			image.setScaleX(0.5f);
			image.setScaleY(0.5f);
			textView.setText(MText.CLEF_SOPRANO);
			break;
		case 6:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_c, -1, -1));
			image.setScaleX(0.5f);
			image.setScaleY(0.5f);
			textView.setText(MText.CLEF_MEZZO_SOPRANO);
			break;
		case 7:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_c, -1, -1));
			image.setScaleX(0.5f);
			image.setScaleY(0.5f);
			textView.setText(MText.CLEF_TENOR);
			break;
		case 8:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_c, -1, -1));
			image.setScaleX(0.5f);
			image.setScaleY(0.5f);
			textView.setText(MText.CLEF_BARITONE);
			break;
		case 9:
			image.setImageBitmap(m.mImage.decodeResource(R.drawable.clef_drum, -1, -1));
			image.setScaleX(0.7f);
			image.setScaleY(0.7f);
			// Clef 9 reuses the percussion label with " x4" appended to tell it apart from clef 4.
			textView.setText(MText.PERCUSSION_SHORT + " x4");
			m.headerDialog.octaveLayout[index].setVisibility(View.INVISIBLE);
			m.headerDialog.transposeLayout[index].setVisibility(View.INVISIBLE);
			m.headerDialog.keyLayout[index].setVisibility(View.INVISIBLE);
			break;
		}
		
		
	}
	
}
