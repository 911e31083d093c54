/*
 * Provides the edit-mode control that attaches chord text, lyrics and fingerings to one notation
 * of a staff. drawThis paints the control into activity.edit.button[17], and action opens a dialog
 * when a touch lands there. addTextInputView builds the dialog body for the staff and notation
 * that activity.edit selects. Each keystroke and fingering tap is written straight into the score
 * model, and the score is redrawn. The arrow buttons rebuild the body for a neighbouring notation,
 * and on dismissal saveChordPreset records the chord in the '|'-separated preset list held in
 * activity.dMusic before edit mode closes.
 */
package com.talmebex.maestro.edit.sub;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Keeps no state beyond the activity; the selected staff and notation are read from activity.edit
 * each time the dialog opens.
 */
public class EditTextInput {
	/**
	 * Shared hub through which the model (staffs, dMusic, dExtra), the edit selection and the
	 * drawing helpers are all reached.
	 */
	private MainActivity	activity;

	public EditTextInput(	MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Draws the control as a white rounded rectangle with two centred labels: the chord label sits
	 * MScale.s6 above the box's vertical centre and the lyrics label MScale.s20 below it, so the
	 * two lines stack inside the box.
	 */
	public void drawThis(	Canvas canvas) {
		canvas.drawRoundRect(activity.edit.button[17], MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
		canvas.drawText(MText.CHORD, activity.edit.button[17].centerX(), activity.edit.button[17].centerY() - MScale.s6, activity.mp.TEXT_BLACK_20_CENTER);
		canvas.drawText(MText.LYRICS, activity.edit.button[17].centerX(), activity.edit.button[17].centerY() + MScale.s20, activity.mp.TEXT_BLACK_20_CENTER);
	}

	/**
	 * Hit test in the same coordinate space as button[17]; returns true when the touch opened the
	 * dialog, so the caller can stop passing it on, and false otherwise.
	 */
	public boolean action(	int x,
			int y) {
		// input text
		if (activity.edit.button[17].contains(x, y)) {
			showTextInputDialog();
			return(true);
		}
		return(false);
	}

	/**
	 * Builds and shows the dialog for the current selection. The body goes into the wrapper
	 * inflated from dialog_wrapper, and that wrapper and its params are handed on so the arrow
	 * buttons can later swap the body in place.
	 */
	private void showTextInputDialog() {
		activity.touchEffect();
		AlertDialog alertDialog = new AlertDialog.Builder(activity, activity.getDialogStyle("DIALOG_POPUP")).create();
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		View convertView = inflater.inflate(R.layout.dialog_wrapper, null);
		LinearLayout wrapperLayout = (LinearLayout)convertView.findViewById(R.id.wrapper_layout);
		LayoutParams wrapperParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		wrapperLayout.addView(addTextInputView(wrapperLayout, wrapperParams, activity.edit.getStaffIndex(), activity.edit.getNotationFrom()), wrapperParams);
		// Dismissal reads getNotationFrom() again instead of using the index from open time. The
		// arrow buttons move the selection, so the chord saved here belongs to the notation shown
		// last.
		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(	DialogInterface dialog) {
				saveChordPreset(activity.edit.getStaffIndex(), activity.edit.getNotationFrom());
				// Layout and measures are refreshed after the text changes, and only then is edit
				// mode closed.
				activity.updateCoordinate();
				activity.dMeasure.updateMeasure(-1);
				activity.edit.hideEdit();
			}

		});
		activity.showDialog(alertDialog, convertView, true, 0, 0, 0, 0, "", "", false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK, false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK, false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK, true);
	}

	/**
	 * Builds the body for one notation: chord field with up to twelve preset buttons, lyric field,
	 * one fingering row per note, and the previous/next arrows. The wrapper and its params are
	 * passed in so the arrows can replace this body with one built for another index. The indices
	 * are final because the listeners capture them.
	 */
	private View addTextInputView(	LinearLayout wrapperLayout,
			LayoutParams wrapperParams,
			final int staffIndex,
			final int notationIndex) {
		// chord
		TextView chordLabel = new TextView(activity);
		chordLabel.setText(MText.ABOVE_STAFF);
		chordLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		chordLabel.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
		chordLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		chordLabel.setTextColor(activity.mp.COLOR_BLACK);
		final EditText chordField = new EditText(activity);
		chordField.setHint(MText.CHORD);
		// The stored chord is set before the TextWatcher is attached, so filling the field does
		// not write back to the model.
		chordField.setText(activity.staffs.get(staffIndex).notations.get(notationIndex).textChord);
		chordField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		chordField.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
		chordField.setGravity(Gravity.CENTER);
		chordField.setTextColor(activity.mp.COLOR_BLACK);
		chordField.setBackgroundResource(R.drawable.xml_layout_border);
		chordField.setSingleLine(true);
		chordField.setInputType(InputType.TYPE_CLASS_TEXT);
		chordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Every change, including a preset tap that replaces the text, is stored at once through
		// dExtra.addTextChord, and the score is redrawn.
		chordField.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(	Editable s) {
				if (chordField.getText().toString() == null) {
					chordField.setText("");
				}
				activity.dExtra.addTextChord(staffIndex, notationIndex, chordField.getText().toString());
				activity.invalidateScore();
			}

			@Override
			public void beforeTextChanged(	CharSequence s,
					int start,
					int count,
					int after) {
			}

			@Override
			public void onTextChanged(	CharSequence s,
					int start,
					int before,
					int count) {
			}

		});
		// Invisible spacers take the label column's place, so the preset buttons start roughly
		// under the chord field; each spacer is removed along with its row when the row is empty.
		TextView blank1 = new TextView(activity);
		blank1.setVisibility(View.INVISIBLE);
		TextView blank2 = new TextView(activity);
		blank2.setVisibility(View.INVISIBLE);
		// Twelve preset buttons, six per row. Tapping one copies its text into chordField, and the
		// watcher above then stores it on the notation.
		final TextView[] chordPreset = new TextView[12];
		for (int e = 0; e < 12; ++e) {
			final int finalE = e;
			chordPreset[e] = new TextView(activity);
			chordPreset[e].setText("");
			chordPreset[e].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s15);
			chordPreset[e].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
			chordPreset[e].setGravity(Gravity.CENTER);
			chordPreset[e].setTextColor(activity.mp.COLOR_BLACK);
			chordPreset[e].setBackgroundResource(R.drawable.xml_layout_border);
			chordPreset[e].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(	View view) {
					activity.touchEffect();
					chordField.setText(chordPreset[finalE].getText().toString());
				}
			});
		}
		// Parses the preset string, in which each entry ends with '|'. Example: "C|G7|" gives
		// button 0 "C" and leaves "G7|", then gives button 1 "G7" and leaves "". Buttons 2 to 11
		// find no '|', so they become invisible but keep their space.
		String text_chord = activity.dMusic.chordPreset;
		for (int n = 0; n < 12; ++n) {
			if (text_chord.contains("|") && text_chord.length() >= 2) {
				chordPreset[n].setText(text_chord.substring(0, text_chord.indexOf("|")));
				text_chord = text_chord.substring(text_chord.indexOf("|") + 1, text_chord.length());
				continue;
			}
			chordPreset[n].setVisibility(View.INVISIBLE);
		}
		// Entries fill buttons in order, so a row whose first button is empty has no entries. GONE
		// then takes the row's spacer and buttons out of the layout instead of leaving blank
		// space. With two entries, the second row disappears and the first keeps four invisible
		// slots.
		if (chordPreset[0].getVisibility() == View.INVISIBLE) {
			blank1.setVisibility(View.GONE);
			chordPreset[0].setVisibility(View.GONE);
			chordPreset[1].setVisibility(View.GONE);
			chordPreset[2].setVisibility(View.GONE);
			chordPreset[3].setVisibility(View.GONE);
			chordPreset[4].setVisibility(View.GONE);
			chordPreset[5].setVisibility(View.GONE);
		}
		if (chordPreset[6].getVisibility() == View.INVISIBLE) {
			blank2.setVisibility(View.GONE);
			chordPreset[6].setVisibility(View.GONE);
			chordPreset[7].setVisibility(View.GONE);
			chordPreset[8].setVisibility(View.GONE);
			chordPreset[9].setVisibility(View.GONE);
			chordPreset[10].setVisibility(View.GONE);
			chordPreset[11].setVisibility(View.GONE);
		}
		// lyrics
		TextView lyricsLabel = new TextView(activity);
		lyricsLabel.setText(MText.BELOW_STAFF);
		lyricsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		lyricsLabel.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
		lyricsLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lyricsLabel.setTextColor(activity.mp.COLOR_BLACK);
		final EditText lyricField = new EditText(activity);
		lyricField.setHint(MText.LYRICS);
		// Lyrics are stored on one line, with '`' marking each line break, so "la`la" shows here
		// as two lines. The watcher turns line breaks back into '`' before storing. As with the
		// chord, the text is set before the watcher is attached.
		lyricField.setText(activity.staffs.get(staffIndex).notations.get(notationIndex).textLyric.replace("`", "\n"));
		lyricField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		lyricField.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
		lyricField.setGravity(Gravity.CENTER);
		lyricField.setTextColor(activity.mp.COLOR_BLACK);
		lyricField.setBackgroundResource(R.drawable.xml_layout_border);
		lyricField.setSingleLine(false);
		lyricField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		// With no enter action, the keyboard's enter key inserts a line break, which the
		// multi-line lyric needs.
		lyricField.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		lyricField.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(	Editable s) {
				if (lyricField.getText().toString() == null) {
					lyricField.setText("");
				}
				activity.dExtra.addTextLyric(staffIndex, notationIndex, lyricField.getText().toString().replace("\n", "`"));
				activity.invalidateScore();
			}

			@Override
			public void beforeTextChanged(	CharSequence s,
					int start,
					int count,
					int after) {
			}

			@Override
			public void onTextChanged(	CharSequence s,
					int start,
					int before,
					int count) {
			}

		});
		// fingering
		int noteSize = 0;
		// Only notations of type 0 get fingering rows. For any other type noteSize stays 0, so the
		// arrays below are empty and no row is built.
		if (activity.staffs.get(staffIndex).notations.get(notationIndex).type == 0) {
			noteSize = activity.staffs.get(staffIndex).notations.get(notationIndex).noteSize;
		}
		TextView[] fingeringLabel = new TextView[noteSize];
		// Seven buttons per note: indices 0 to 5 store the digits "0" to "5", and index 6 stores
		// "T".
		final TextView[][] fingeringNumber = new TextView[noteSize][7];
		for (int n = 0; n < noteSize; ++n) {
			final int finalN = n;
			fingeringLabel[n] = new TextView(activity);
			fingeringLabel[n].setText(MText.FINGER);
			fingeringLabel[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
			fingeringLabel[n].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
			fingeringLabel[n].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			fingeringLabel[n].setTextColor(activity.mp.COLOR_BLACK);
			for (int k = 0; k < fingeringNumber[n].length; ++k) {
				final int finalK = k;
				fingeringNumber[n][k] = new TextView(activity);
				fingeringNumber[n][k].setText(String.valueOf(k));
				fingeringNumber[n][k].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
				fingeringNumber[n][k].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
				fingeringNumber[n][k].setGravity(Gravity.CENTER);
				fingeringNumber[n][k].setTextColor(activity.mp.COLOR_BLACK);
				fingeringNumber[n][k].setBackgroundResource(R.drawable.xml_layout_border);
				fingeringNumber[n][k].setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(	View view) {
						activity.touchEffect();
						// Tapping the button that matches the note's current fingering clears it
						// to ""; tapping any other button sets that value, so each note holds at
						// most one value. Example: with fingering "3", a tap on 3 gives "" and a
						// tap on 5 gives "5".
						switch (finalK) {
							case 0:
								if (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering.equals("0")) {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "";
								}
								else {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "0";
								}
							break;
							case 1:
								if (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering.equals("1")) {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "";
								}
								else {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "1";
								}
							break;
							case 2:
								if (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering.equals("2")) {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "";
								}
								else {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "2";
								}
							break;
							case 3:
								if (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering.equals("3")) {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "";
								}
								else {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "3";
								}
							break;
							case 4:
								if (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering.equals("4")) {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "";
								}
								else {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "4";
								}
							break;
							case 5:
								if (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering.equals("5")) {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "";
								}
								else {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "5";
								}
							break;
							case 6:
								if (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering.equals("T")) {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "";
								}
								else {
									activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering = "T";
								}
							break;
						}
						activity.invalidateScore();
						// All seven buttons of this note are reset, and then the one matching the
						// new value is marked blue; after a clear, none is marked.
						for (int e = 0; e < fingeringNumber[finalN].length; ++e) {
							fingeringNumber[finalN][e].setBackgroundResource(R.drawable.xml_layout_border);
						}
						switch (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(finalN).fingering) {
							case "0":
								fingeringNumber[finalN][0].setBackgroundResource(R.drawable.xml_layout_border_blue);
							break;
							case "1":
								fingeringNumber[finalN][1].setBackgroundResource(R.drawable.xml_layout_border_blue);
							break;
							case "2":
								fingeringNumber[finalN][2].setBackgroundResource(R.drawable.xml_layout_border_blue);
							break;
							case "3":
								fingeringNumber[finalN][3].setBackgroundResource(R.drawable.xml_layout_border_blue);
							break;
							case "4":
								fingeringNumber[finalN][4].setBackgroundResource(R.drawable.xml_layout_border_blue);
							break;
							case "5":
								fingeringNumber[finalN][5].setBackgroundResource(R.drawable.xml_layout_border_blue);
							break;
							case "T":
								fingeringNumber[finalN][6].setBackgroundResource(R.drawable.xml_layout_border_blue);
							break;
						}
					}
				});
			}
			// Replaces the "6" set in the loop, so the last button reads "T", the value its
			// listener stores.
			fingeringNumber[n][6].setText("T");
			// Marks the note's stored fingering when the body is built; a value other than "0" to
			// "5" or "T" marks nothing.
			switch (activity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(n).fingering) {
				case "0":
					fingeringNumber[n][0].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
				case "1":
					fingeringNumber[n][1].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
				case "2":
					fingeringNumber[n][2].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
				case "3":
					fingeringNumber[n][3].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
				case "4":
					fingeringNumber[n][4].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
				case "5":
					fingeringNumber[n][5].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
				case "T":
					fingeringNumber[n][6].setBackgroundResource(R.drawable.xml_layout_border_blue);
				break;
			}
		}
		// up and down
		ImageView upButton = new ImageView(activity);
		upButton.setColorFilter(activity.mp.COLOR_FILTER);
		upButton.setScaleType(ScaleType.FIT_CENTER);
		upButton.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar1_play_section, -1, -1));
		// Both arrows use the same bitmap, and only this 180-degree rotation tells the previous
		// button apart from the next button.
		upButton.setRotation(180);
		upButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(	View v) {
				activity.touchEffect();
				// The chord of the notation being left is saved before moving, because the dismiss
				// listener only sees the final selection.
				saveChordPreset(staffIndex, notationIndex);
				// d counts how far to move. Example: from index 5, with index 4 of type -1 and
				// index 3 of another type, d goes to -1 (skipped) and then -2 (stop), landing on
				// 3. The bound stops at index 0 even when that notation is type -1; from index 0,
				// d stays 0 and the same notation is rebuilt.
				int d = 0;
				// step back over notations of type -1
				while (true) {
					if (notationIndex + d > 0) {
						--d;
						if (activity.staffs.get(staffIndex).notations.get(notationIndex + d).type == -1) {
							continue;
						}
					}
					break;
				}
				// Moving the edit selection keeps the dismiss listener and the highlight in step
				// with the rebuilt body; the selection narrows to one notation and its first note.
				activity.edit.setNotationFrom(notationIndex + d);
				activity.edit.setNotationTo(activity.edit.getNotationFrom());
				activity.edit.setNoteIndex(0);
				// The old body is dropped and a new one is built whose listeners capture the new
				// index.
				wrapperLayout.removeAllViews();
				wrapperLayout.addView(addTextInputView(wrapperLayout, wrapperParams, staffIndex, notationIndex + d), wrapperParams);
				activity.overlay.setHighlight(staffIndex, notationIndex + d, notationIndex + d, -1);
				activity.invalidateOverlay();
			}
		});
		ImageView downButton = new ImageView(activity);
		downButton.setColorFilter(activity.mp.COLOR_FILTER);
		downButton.setScaleType(ScaleType.FIT_CENTER);
		downButton.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar1_play_section, -1, -1));
		downButton.setRotation(0);
		downButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(	View v) {
				activity.touchEffect();
				saveChordPreset(staffIndex, notationIndex);
				// Mirrors the previous button. It moves forward past type -1 notations, stops at
				// notationSize - 1 whatever that notation's type, and on the last notation leaves
				// d at 0.
				int d = 0;
				// step forward over notations of type -1
				while (true) {
					if (notationIndex + d < activity.staffs.get(staffIndex).notationSize - 1) {
						++d;
						if (activity.staffs.get(staffIndex).notations.get(notationIndex + d).type == -1) {
							continue;
						}
					}
					break;
				}
				activity.edit.setNotationFrom(notationIndex + d);
				activity.edit.setNotationTo(activity.edit.getNotationFrom());
				activity.edit.setNoteIndex(0);
				wrapperLayout.removeAllViews();
				wrapperLayout.addView(addTextInputView(wrapperLayout, wrapperParams, staffIndex, notationIndex + d), wrapperParams);
				activity.overlay.setHighlight(staffIndex, notationIndex + d, notationIndex + d, -1);
				activity.invalidateOverlay();
			}
		});
		// layout
		LayoutParams widthHeightParams = new LayoutParams(MScale.s150, MScale.s80);
		widthHeightParams.setMargins(0, MScale.s10, 0, MScale.s10);
		LayoutParams widthHeightParams2 = new LayoutParams(MScale.s350, MScale.s80);
		widthHeightParams2.setMargins(0, MScale.s10, 0, MScale.s10);
		LayoutParams widthHeightParams3 = new LayoutParams(MScale.s140, MScale.s50);
		widthHeightParams3.setMargins(0, MScale.s10, 0, MScale.s10);
		LayoutParams widthHeightParams4 = new LayoutParams(MScale.s50, MScale.s50);
		widthHeightParams4.setMargins(MScale.s10, MScale.s10, 0, MScale.s10);
		LayoutParams widthHeightParams5 = new LayoutParams(MScale.s80, MScale.s50);
		widthHeightParams5.setMargins(0, MScale.s10, 0, MScale.s10);
		LayoutParams widthHeightParams6 = new LayoutParams(MScale.s50, MScale.s50);
		widthHeightParams6.setMargins(MScale.s10, MScale.s10, 0, MScale.s10);
		LayoutParams widthHeightParams7 = new LayoutParams(MScale.s80, MScale.s80);
		// Top gravity and a fixed top margin keep the arrows at one height beside the chord and
		// lyric rows, however many fingering rows follow.
		widthHeightParams7.setMargins(MScale.s50, MScale.s110, MScale.s50, MScale.s10);
		widthHeightParams7.gravity = Gravity.TOP;
		LinearLayout horizontalLayout0 = new LinearLayout(activity);
		horizontalLayout0.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout0.setGravity(Gravity.CENTER);
		horizontalLayout0.addView(chordLabel, widthHeightParams);
		horizontalLayout0.addView(chordField, widthHeightParams2);
		LinearLayout horizontalLayout2 = new LinearLayout(activity);
		horizontalLayout2.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout2.setGravity(Gravity.CENTER);
		horizontalLayout2.addView(blank1, widthHeightParams3);
		horizontalLayout2.addView(chordPreset[0], widthHeightParams4);
		horizontalLayout2.addView(chordPreset[1], widthHeightParams4);
		horizontalLayout2.addView(chordPreset[2], widthHeightParams4);
		horizontalLayout2.addView(chordPreset[3], widthHeightParams4);
		horizontalLayout2.addView(chordPreset[4], widthHeightParams4);
		horizontalLayout2.addView(chordPreset[5], widthHeightParams4);
		LinearLayout horizontalLayout3 = new LinearLayout(activity);
		horizontalLayout3.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout3.setGravity(Gravity.CENTER);
		horizontalLayout3.addView(blank2, widthHeightParams3);
		horizontalLayout3.addView(chordPreset[6], widthHeightParams4);
		horizontalLayout3.addView(chordPreset[7], widthHeightParams4);
		horizontalLayout3.addView(chordPreset[8], widthHeightParams4);
		horizontalLayout3.addView(chordPreset[9], widthHeightParams4);
		horizontalLayout3.addView(chordPreset[10], widthHeightParams4);
		horizontalLayout3.addView(chordPreset[11], widthHeightParams4);
		LinearLayout horizontalLayout1 = new LinearLayout(activity);
		horizontalLayout1.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout1.setGravity(Gravity.CENTER);
		horizontalLayout1.addView(lyricsLabel, widthHeightParams);
		horizontalLayout1.addView(lyricField, widthHeightParams2);
		LinearLayout[] horizontalLayout4 = new LinearLayout[noteSize];
		for (int n = 0; n < noteSize; ++n) {
			horizontalLayout4[n] = new LinearLayout(activity);
			horizontalLayout4[n].setOrientation(LinearLayout.HORIZONTAL);
			horizontalLayout4[n].setGravity(Gravity.CENTER);
			horizontalLayout4[n].addView(fingeringLabel[n], widthHeightParams5);
			for (int k = 0; k < fingeringNumber[n].length; ++k) {
				horizontalLayout4[n].addView(fingeringNumber[n][k], widthHeightParams6);
			}
		}
		LinearLayout verticalLayout = new LinearLayout(activity);
		verticalLayout.setOrientation(LinearLayout.VERTICAL);
		verticalLayout.setGravity(Gravity.CENTER);
		// Top to bottom: chord field, two preset rows, lyric field, then the fingering rows.
		verticalLayout.addView(horizontalLayout0);
		verticalLayout.addView(horizontalLayout2);
		verticalLayout.addView(horizontalLayout3);
		verticalLayout.addView(horizontalLayout1);
		// Fingering rows are added from the highest note index down, so note 0 ends up at the
		// bottom.
		for (int k = noteSize - 1; k >= 0; --k) {
			verticalLayout.addView(horizontalLayout4[k]);
		}
		// layout up down
		LinearLayout horizontalLayout5 = new LinearLayout(activity);
		horizontalLayout5.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout5.setGravity(Gravity.CENTER);
		// The arrows flank the form, with previous on the left and next on the right.
		horizontalLayout5.addView(upButton, widthHeightParams7);
		horizontalLayout5.addView(verticalLayout);
		horizontalLayout5.addView(downButton, widthHeightParams7);
		LayoutParams widthHeightParams8 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		widthHeightParams8.setMargins(0, MScale.s20, 0, MScale.s20);
		// An outer layout lets the margins in widthHeightParams8 apply around the whole block.
		LinearLayout horizontalLayout6 = new LinearLayout(activity);
		horizontalLayout6.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout6.addView(horizontalLayout5, widthHeightParams8);
		return(horizontalLayout6);
	}

	/**
	 * Appends the notation's chord to the preset list unless it is empty or already listed; an
	 * index of -1 means no selection, and then nothing happens.
	 */
	private void saveChordPreset(	int staffIndex,
			int notationIndex) {
		if (staffIndex != -1 && notationIndex != -1) {
			if (activity.staffs.get(staffIndex).notations.get(notationIndex).textChord.equals("")) {
				return;
			}
			// Matches whole entries only: the first entry by prefix, and any later entry between
			// separators. Example: with list "C|G7|" and chord "G", neither "G|" at the start nor
			// "|G|" matches, so the list becomes "C|G7|G|".
			if (activity.dMusic.chordPreset.startsWith(activity.staffs.get(staffIndex).notations.get(notationIndex).textChord + "|") == false && activity.dMusic.chordPreset.contains("|" + activity.staffs.get(staffIndex).notations.get(notationIndex).textChord + "|") == false) {
				activity.dMusic.chordPreset += activity.staffs.get(staffIndex).notations.get(notationIndex).textChord + "|";
				// Entries are counted by their '|' terminators.
				int count = 0;
				for (int k = 0; k < activity.dMusic.chordPreset.length(); ++k) {
					if (activity.dMusic.chordPreset.charAt(k) == '|') {
						++count;
					}
				}
				// keep at most 12 presets, dropping the oldest
				if (count > 12) {
					// Cuts through the first '|', dropping only the oldest entry, so a list of 13
					// becomes 12.
					activity.dMusic.chordPreset = activity.dMusic.chordPreset.substring(activity.dMusic.chordPreset.indexOf("|") + 1, activity.dMusic.chordPreset.length());
				}
			}
		}
	}
}
