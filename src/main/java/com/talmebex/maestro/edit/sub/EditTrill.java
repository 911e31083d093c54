/*
 * Edits the trillPitch offset of the notation chosen in the edit panel, at getStaffIndex() and
 * getNotationFrom(). drawThis paints edit button 24 with a trill icon, and action opens a dialog
 * when that button is tapped. The dialog's wrapper layout holds three rows in a fixed order: a
 * minus/label/plus control, a row of note names and a second text row. Each minus or plus tap
 * changes trillPitch by one and rebuilds all three rows, so the text always shows the current
 * offset. Dismissing the dialog hides the edit panel.
 */
package com.talmebex.maestro.edit.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

@SuppressWarnings("all")
public class EditTrill {
	
	private MainActivity m;

	
	public EditTrill(MainActivity m) {
		this.m = m;
	}

	
	/**
	 * Unlike the time-signature rows, the white rounded background uses button 24's own rectangle
	 * directly.
	 */
	public void drawThis(Canvas canvas) {
		canvas.drawRoundRect(m.edit.button[24], MScale.s10, MScale.s10, m.mp.FILL_WHITE);
		canvas.drawBitmap(m.mImage.TOOLBAR_TRILL, m.edit.button[24].centerX()-MScale.TOOLBAR_BUTTON_HALF, m.edit.button[24].top, m.mp.NIGHT_PAINT);
	}


	/**
	 * Only button 24 is handled here. Any other point returns false.
	 */
	public boolean action(int x, int y) {
		if(m.edit.button[24].contains(x, y)) {
			showTrillDialog();
			return true;
		}
		return false;
	}



	// TRILL ___________________________________________________________________________________________________


	

	private void showTrillDialog() {
        
        // The dialog is built with the theme returned by getDialogStyle("DIALOG_POPUP"). Its
        // content view is filled in below before showDialog is called.
        m.touchEffect();
        AlertDialog dia = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();
        
        LayoutInflater inflater = (LayoutInflater)m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.dialog_wrapper, null);

		LinearLayout wrapperLayout = (LinearLayout)dialogView.findViewById(R.id.wrapper_layout);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		//Properties
		wrapperLayout.addView(addChangeTrillPitch(wrapperLayout, layoutParams), layoutParams);
		wrapperLayout.addView(addChangeTrillPitchResult(true), layoutParams);
		wrapperLayout.addView(addChangeTrillPitchResult(false), layoutParams);
		// The listener runs on every dismissal of the dialog, so the edit panel is hidden however
		// the dialog is closed.
		dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				m.edit.hideEdit();
			}
		});

		m.showDialog(dia, dialogView, true, 0, 0, 0, 0, "", "",
				false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
				false,m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
				false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
				true);
	}

	/**
	 * Builds a bordered horizontal control: minus arrow, label, plus arrow. It sits inside an
	 * outer layout that only adds margins. It takes the dialog's wrapper and params so its
	 * handlers can rebuild the whole dialog body.
	 */
	private View addChangeTrillPitch(final LinearLayout wrapperLayout, final  LinearLayout.LayoutParams wrapperParams) {

		ImageView pitchMinusButton = new ImageView(m);
		pitchMinusButton.setColorFilter(m.mp.COLOR_FILTER);
		pitchMinusButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		pitchMinusButton.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar1_play_section, -1, -1));
		// Both buttons use the same bitmap. The rotations of +90° and −90° make them point in
		// opposite directions.
		pitchMinusButton.setRotation(90.0f);

		TextView pitchText = new TextView(m);
		pitchText.setText(MText.PITCH);
		pitchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
		pitchText.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		pitchText.setGravity(Gravity.CENTER);
        pitchText.setTextColor(m.mp.COLOR_BLACK);

        ImageView pitchPlusButton = new ImageView(m);
        pitchPlusButton.setColorFilter(m.mp.COLOR_FILTER);
        pitchPlusButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pitchPlusButton.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar1_play_section, -1, -1));
        pitchPlusButton.setRotation(-90.0f);

        pitchMinusButton.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		m.touchEffect();
        		// The decrement has no lower bound, so the offset can go negative.
        		m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).trillPitch--;
        		// Removing every view and adding all three rows again rebuilds this control too,
        		// with fresh listeners. This refreshes the result rows, which read trillPitch only
        		// when they are built.
        		wrapperLayout.removeAllViews();
				wrapperLayout.addView(addChangeTrillPitch(wrapperLayout, wrapperParams), wrapperParams);
				wrapperLayout.addView(addChangeTrillPitchResult(true), wrapperParams);
				wrapperLayout.addView(addChangeTrillPitchResult(false), wrapperParams);
        	}
        });

        pitchPlusButton.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		m.touchEffect();
        		// The increment has no upper bound.
        		m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).trillPitch++;
        		wrapperLayout.removeAllViews();
				wrapperLayout.addView(addChangeTrillPitch(wrapperLayout, wrapperParams), wrapperParams);
				wrapperLayout.addView(addChangeTrillPitchResult(true), wrapperParams);
				wrapperLayout.addView(addChangeTrillPitchResult(false), wrapperParams);
        	}
        });

        // Each arrow is an s80 square and the label is s210 wide. The outer margins of s20 pad the
        // ends of the bordered row.
        LinearLayout.LayoutParams pitchMinusButtonParams = new LinearLayout.LayoutParams(MScale.s80,MScale.s80);
        pitchMinusButtonParams.setMargins(MScale.s20, 0, 0, 0);

        LinearLayout.LayoutParams pitchTextParams = new LinearLayout.LayoutParams(MScale.s210,MScale.s80);
        LinearLayout.LayoutParams pitchPlusButtonParams = new LinearLayout.LayoutParams(MScale.s80,MScale.s80);
        pitchPlusButtonParams.setMargins(0, 0, MScale.s20, 0);
        
        LinearLayout pitchControl = new LinearLayout(m);
        pitchControl.setOrientation(LinearLayout.HORIZONTAL);
        pitchControl.setGravity(Gravity.CENTER);
        pitchControl.setBackgroundResource(R.drawable.xml_layout_border);
        pitchControl.addView(pitchMinusButton, pitchMinusButtonParams);
        pitchControl.addView(pitchText, pitchTextParams);
        pitchControl.addView(pitchPlusButton, pitchPlusButtonParams);

        LinearLayout.LayoutParams pitchControlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        pitchControlParams.setMargins(MScale.s100, MScale.s25, MScale.s100, MScale.s25);

        LinearLayout parentLayout = new LinearLayout(m);
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.addView(pitchControl, pitchControlParams);
        return parentLayout;
	}

	/**
	 * Builds one bordered text row. When text1 is true it lists pitches with getPitchText1;
	 * otherwise it uses getPitchText2(..., false). The second row is hidden whenever there is no
	 * trill to show.
	 */
	private View addChangeTrillPitchResult(boolean text1) {

		TextView resultText = new TextView(m);
		resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		resultText.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
		resultText.setGravity(Gravity.CENTER);
        resultText.setTextColor(m.mp.COLOR_BLACK);

		LinearLayout.LayoutParams resultTextParams = new LinearLayout.LayoutParams(MScale.s410,MScale.s80);

		LinearLayout parentLayout = new LinearLayout(m);
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.setGravity(Gravity.CENTER);
        parentLayout.setBackgroundResource(R.drawable.xml_layout_border);
        parentLayout.addView(resultText, resultTextParams);

		// A notation with no notes has no base pitch. It falls to the else branch, which shows
		// DEFAULT and hides the second row.
		if(m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notes.size()>0) {
			// The base pitch comes from getInstantPitch, given the first note's pitch. The trill
			// pitch is the base plus the offset: base 60 with offset 2 gives 62.
			int thisPitch = m.playback.thisPitchInstant.getInstantPitch(m.edit.getStaffIndex(), m.edit.getNotationFrom(),
					m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).notes.get(0).pitch, 0);
			int trillPitch = m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).trillPitch + thisPitch;
			// An offset of 0 is treated like having no notes: the first row shows DEFAULT and the
			// second row is set to GONE.
			if(m.staffs.get(m.edit.getStaffIndex()).notations.get(m.edit.getNotationFrom()).trillPitch == 0) {
				if(text1) {
					resultText.setText(MText.DEFAULT);
				} else {
					parentLayout.setVisibility(View.GONE);
				}
			}
			else {
				// Six pitches alternate base and trill, joined by "  >  ". With base 60 and trill
				// 62 that is 60, 62, 60, 62, 60, 62, each converted to text.
				if(text1)
					resultText.setText(m.playback.thisPitchText.getPitchText1(thisPitch) +"  >  "+ m.playback.thisPitchText.getPitchText1(trillPitch) + "  >  " +
							m.playback.thisPitchText.getPitchText1(thisPitch) + "  >  " + m.playback.thisPitchText.getPitchText1(trillPitch) + "  >  " +
							m.playback.thisPitchText.getPitchText1(thisPitch) + "  >  " +
							m.playback.thisPitchText.getPitchText1(trillPitch));
				else
					resultText.setText(m.playback.thisPitchText.getPitchText2(thisPitch, false) +"  >  "+ m.playback.thisPitchText.getPitchText2(trillPitch, false) + "  >  " +
							m.playback.thisPitchText.getPitchText2(thisPitch, false) + "  >  " + m.playback.thisPitchText.getPitchText2(trillPitch, false) + "  >  " +
							m.playback.thisPitchText.getPitchText2(thisPitch, false) + "  >  " +
							m.playback.thisPitchText.getPitchText2(trillPitch, false));
			}
		}
		else {
			if(text1) {
				resultText.setText(MText.DEFAULT);
			} else {
				parentLayout.setVisibility(View.GONE);
			}
		}

		// The outer layout gives each result row the same s100/s25 margins as the pitch control,
		// so the rows line up.
		LinearLayout wrapperParentLayout = new LinearLayout(m);
		LinearLayout.LayoutParams wrapperParentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		wrapperParentParams.setMargins(MScale.s100, MScale.s25, MScale.s100, MScale.s25);
		wrapperParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		wrapperParentLayout.addView(parentLayout, wrapperParentParams);
		return wrapperParentLayout;
	}


}
