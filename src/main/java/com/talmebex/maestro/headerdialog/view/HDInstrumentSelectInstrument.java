/*
 * Builds and shows a popup for choosing the instrument of one staff, or of an instrument change at
 * a notation position, plus a free-text description field for the staff. Every instrument is a
 * cell in a 17 by 8 grid of TextViews, addressed by the same (row, column) pair that staffs store
 * as instrument1/instrument2. The cells are then placed into 11 titled category sections in a
 * hand-written order that does not follow grid order. A click either writes the staff's pair or
 * records a change through dInstrument, then moves the orange highlight and plays a preview. While
 * the sections are built, a scroll offset to the current instrument's row is added up and applied
 * after the view is posted.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Keeps only the activity reference; all the state read or changed here (staffs, dInstrument,
 * headerDialog, pitchPlayer) lives on MainActivity.
 */
public class HDInstrumentSelectInstrument {
	private MainActivity mainActivity = null;	

	public HDInstrumentSelectInstrument(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * staffIndex is zero-based and must be a valid index into mainActivity.staffs. A notationIndex
	 * of -1 edits the staff's own instrument; any other value is passed to addInstrumentChange,
	 * and it also makes the description field read-only.
	 */
	public void showInstrumentSelectionDialog(final int staffIndex, final int notationIndex) {
		// The dialog is only created here with the activity's popup style; it is shown at the end,
		// after the full view tree is built.
		AlertDialog dialogName = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP")).create();
		
		TextView tvTitleName = new TextView(mainActivity);
		// The title is one-based, so staffIndex 0 is shown as "# 1".
		tvTitleName.setText(""+MText.STAFF+" # "+(staffIndex + 1));
		tvTitleName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
		tvTitleName.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);		
		tvTitleName.setGravity(Gravity.CENTER);
		tvTitleName.setTextColor(mainActivity.mp.COLOR_PURPLE);
		
		final EditText extraText = new EditText(mainActivity);
		extraText.setHint(MText.EXTRA_DESCRIPTION);
		// Starts from the staff's stored description, so reopening the dialog shows the last saved
		// text.
		extraText.setText(mainActivity.staffs.get(staffIndex).instrumentText);
		extraText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
		extraText.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
		extraText.setGravity(Gravity.CENTER);
		extraText.setTextColor(mainActivity.mp.COLOR_BLACK);
		extraText.setSingleLine();
		extraText.setInputType(InputType.TYPE_CLASS_TEXT);
		extraText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		extraText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(extraText.getText().toString() == null) {
					extraText.setText("");
				}
				mainActivity.staffs.get(staffIndex).instrumentText = mainActivity.filterSystemChar(extraText.getText().toString(),true,true);
				mainActivity.headerDialog.updateInstrumentText(staffIndex);
			}
		});
		
		// At a notation position only the instrument cells act, because the description is stored
		// per staff and not per change.
		if(notationIndex != -1) {
			extraText.setEnabled(false);
		}
		
		// params1 sizes the title row and params2 the narrower text field; both are built once and
		// shared.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(MScale.s1000, MScale.s50);
		params1.setMargins(MScale.s50, MScale.s20, MScale.s50, MScale.s10);
		
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(MScale.s500, MScale.s50);
		
		LinearLayout initialViewLayout = new LinearLayout(mainActivity);
		initialViewLayout.setOrientation(LinearLayout.VERTICAL);
		initialViewLayout.setGravity(Gravity.CENTER);
		
		initialViewLayout.addView(tvTitleName, params1);
		initialViewLayout.addView(extraText, params2);

		// The (row, column) of a cell is the instrument id. It is compared with
		// instrument1/instrument2 and flattened as row * 8 + column for playback, so the grid must
		// stay 8 columns wide.
		final TextView[][] tvInstrument = new TextView[17][8];

		for (int i = 0; i < tvInstrument.length; i++) {
			for (int j = 0; j < tvInstrument[i].length; j++) {
				tvInstrument[i][j] = new TextView(mainActivity);
				// Labels come from mInstrument using the staff's clef, so the same cell can read
				// differently for staffs with different clefs.
				tvInstrument[i][j].setText(mainActivity.mInstrument.getName(mainActivity.staffs.get(staffIndex).clef, i, j));
				tvInstrument[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
				tvInstrument[i][j].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
				tvInstrument[i][j].setGravity(Gravity.CENTER);
				tvInstrument[i][j].setTextColor(mainActivity.mp.COLOR_BLACK);

				// The first highlight always marks the staff's own instrument, even when the
				// dialog was opened for a notation change.
				if (i == mainActivity.staffs.get(staffIndex).instrument1 && j == mainActivity.staffs.get(staffIndex).instrument2) {
					tvInstrument[i][j].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
				}
				else {
					tvInstrument[i][j].setBackgroundResource(R.drawable.xml_layout_border_square);
				}
				
				// Once getNumberOfInstruments() reaches 15, a cell stays visible only if some
				// staff among the first staffSize already uses its pair. INVISIBLE keeps the
				// cell's space, so rows keep their shape and the scroll offset still holds.
				if(mainActivity.dInstrument.getNumberOfInstruments() >= 15){
					tvInstrument[i][j].setVisibility(View.INVISIBLE);
					for (int j2 = 0; j2 < mainActivity.staffSize; j2++) {
						if (mainActivity.staffs.get(j2).instrument1 == i && mainActivity.staffs.get(j2).instrument2 == j) {
							tvInstrument[i][j].setVisibility(View.VISIBLE);
							break;
						}
					}
				}
				
				// Copies of the loop indexes, so that each listener keeps the pair of its own
				// cell.
				final int selectedRow = i;
				final int selectedColumn = j;
				
				tvInstrument[i][j].setOnClickListener(new OnClickListener() {
					// SCORE - INSTRUMENT - MAIN INSTRUMENT SELECT TEXTVIEW CLICK EVENT
					@Override
					public void onClick(View v) {
						mainActivity.touchEffect();
						
						// With -1 the staff's pair is overwritten and the header text refreshed;
						// otherwise a change is added at notationIndex and the score is redrawn.
						// Both paths then call updateInstrumentSize.
						if(notationIndex == -1){
							mainActivity.staffs.get(staffIndex).instrument1 = selectedRow;
							mainActivity.staffs.get(staffIndex).instrument2 = selectedColumn;
							mainActivity.headerDialog.updateInstrumentText(staffIndex);
							mainActivity.dInstrument.updateInstrumentSize();
						}
						else{
							mainActivity.dInstrument.addInstrumentChange(staffIndex, notationIndex, selectedRow, selectedColumn);
							mainActivity.dInstrument.updateInstrumentSize();
							mainActivity.invalidateScore();
						}
						
						// Every cell is reset before the clicked one turns orange, so exactly one
						// cell is marked. The dialog stays open, so the user can try several
						// instruments in a row.
						for (int i = 0; i < tvInstrument.length; i++) {
							for (int j = 0; j < tvInstrument[i].length; j++) {

								if (i == selectedRow && j == selectedColumn) {
									tvInstrument[i][j].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
								}
								else {
									tvInstrument[i][j].setBackgroundResource(R.drawable.xml_layout_border_square);
								}
							}
						}
						// Flat index of the clicked cell; for example row 5, column 7 gives 5 * 8
						// + 7 = 47.
						mainActivity.pitchPlayer.playInstrumentSound(false, selectedRow * 8 + selectedColumn);
					}
				});
			}
		}
		
		// Blank cells pad short rows to four columns so that sections line up. Each is used once,
		// since a view can have only one parent: 0 in strings, 1 to 3 in guitar, 4 to 6 in ethnic,
		// 7 and 8 in effects.
		TextView[] tvEmpty = new TextView[9];
		for (int i = 0; i < tvEmpty.length; i++) {
			tvEmpty[i] = new TextView(mainActivity);
		}

		// One shared size and margin for every instrument cell and filler in all sections.
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(MScale.s240, MScale.s70);
		params3.setMargins(MScale.s5, MScale.s5, MScale.s5, MScale.s5);

		TextView[] tvGroupTitle = new TextView[11];
		LinearLayout[] layoutInstrument = new LinearLayout[11];
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// counter stays 0 until the section holding the current instrument is found;
		// scrollAmtIterator adds up the height of everything above that row.
		int counter = 0;
		int scrollAmtIterator = 0;
		for (int i = 0; i < 11; i++) {

			tvGroupTitle[i] = new TextView(mainActivity);
			tvGroupTitle[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
			tvGroupTitle[i].setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
			tvGroupTitle[i].setGravity(Gravity.CENTER);
			tvGroupTitle[i].setTextColor(mainActivity.mp.COLOR_BLACK);
			tvGroupTitle[i].setHeight(MScale.s70);

			layoutInstrument[i] = new LinearLayout(mainActivity);
			layoutInstrument[i].setOrientation(LinearLayout.VERTICAL);
			layoutInstrument[i].setGravity(Gravity.CENTER);

			// Up to six four-cell rows per section. Only the effects section fills all six; each
			// case adds to the section only the rows it filled.
			LinearLayout[] layout = new LinearLayout[6];
			for (int k = 0; k < 6; k++) {
				layout[k] = new LinearLayout(mainActivity);
				layout[k].setOrientation(LinearLayout.HORIZONTAL);
				layout[k].setGravity(Gravity.CENTER);
			}

			// Each case lists the cells of one section in display order. Order inside a row can
			// differ from column order (brass shows 7[0], 7[3], 7[1], 7[2]), and some cells join a
			// section outside their grid row, such as 16[0] under guitar. The scroll search below
			// looks for views in the row layouts and not for indexes, so moving a cell here also
			// moves its scroll target.
			switch (i) {
			case 0:
				tvGroupTitle[i].setText(MText.KEYBOARD);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[0][0], params3);
				layout[0].addView(tvInstrument[0][1], params3);
				layout[0].addView(tvInstrument[0][2], params3);
				layout[0].addView(tvInstrument[0][3], params3);
				layout[1].addView(tvInstrument[0][4], params3);
				layout[1].addView(tvInstrument[0][5], params3);
				layout[1].addView(tvInstrument[0][6], params3);
				layout[1].addView(tvInstrument[0][7], params3);
				layout[2].addView(tvInstrument[2][0], params3);
				layout[2].addView(tvInstrument[2][1], params3);
				layout[2].addView(tvInstrument[2][2], params3);
				layout[2].addView(tvInstrument[2][3], params3);
				layout[3].addView(tvInstrument[2][4], params3);
				layout[3].addView(tvInstrument[2][5], params3);
				layout[3].addView(tvInstrument[2][7], params3);
				layout[3].addView(tvInstrument[1][0], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				layoutInstrument[i].addView(layout[2], params4);
				layoutInstrument[i].addView(layout[3], params4);
				break;

			case 1:
				tvGroupTitle[i].setText(MText.STRINGS);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[5][0], params3);
				layout[0].addView(tvInstrument[5][1], params3);
				layout[0].addView(tvInstrument[5][2], params3);
				layout[0].addView(tvInstrument[5][3], params3);
				layout[1].addView(tvInstrument[6][0], params3);
				layout[1].addView(tvInstrument[6][1], params3);
				layout[1].addView(tvInstrument[6][2], params3);
				layout[1].addView(tvInstrument[6][3], params3);
				layout[2].addView(tvInstrument[5][6], params3);
				layout[2].addView(tvInstrument[5][4], params3);
				layout[2].addView(tvInstrument[5][5], params3);
				layout[2].addView(tvEmpty[0], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				layoutInstrument[i].addView(layout[2], params4);
				break;

			case 2:
				tvGroupTitle[i].setText(MText.GUITAR);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[3][0], params3);
				layout[0].addView(tvInstrument[3][1], params3);
				layout[0].addView(tvInstrument[3][2], params3);
				layout[0].addView(tvInstrument[3][3], params3);
				layout[1].addView(tvInstrument[3][4], params3);
				layout[1].addView(tvInstrument[3][5], params3);
				layout[1].addView(tvInstrument[3][6], params3);
				layout[1].addView(tvInstrument[3][7], params3);
				layout[2].addView(tvInstrument[16][0], params3);
				layout[2].addView(tvEmpty[1], params3);
				layout[2].addView(tvEmpty[2], params3);
				layout[2].addView(tvEmpty[3], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				layoutInstrument[i].addView(layout[2], params4);
				break;

			case 3:
				tvGroupTitle[i].setText(MText.BASS);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[4][0], params3);
				layout[0].addView(tvInstrument[4][1], params3);
				layout[0].addView(tvInstrument[4][2], params3);
				layout[0].addView(tvInstrument[4][3], params3);
				layout[1].addView(tvInstrument[4][4], params3);
				layout[1].addView(tvInstrument[4][5], params3);
				layout[1].addView(tvInstrument[4][6], params3);
				layout[1].addView(tvInstrument[4][7], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				break;

			case 4:
				tvGroupTitle[i].setText(MText.BRASS);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[7][0], params3);
				layout[0].addView(tvInstrument[7][3], params3);
				layout[0].addView(tvInstrument[7][1], params3);
				layout[0].addView(tvInstrument[7][2], params3);
				layout[1].addView(tvInstrument[7][4], params3);
				layout[1].addView(tvInstrument[7][5], params3);
				layout[1].addView(tvInstrument[7][6], params3);
				layout[1].addView(tvInstrument[7][7], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				break;

			case 5:
				tvGroupTitle[i].setText(MText.REED_AND_PIPE);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[8][0], params3);
				layout[0].addView(tvInstrument[8][1], params3);
				layout[0].addView(tvInstrument[8][2], params3);
				layout[0].addView(tvInstrument[8][3], params3);
				layout[1].addView(tvInstrument[8][4], params3);
				layout[1].addView(tvInstrument[8][5], params3);
				layout[1].addView(tvInstrument[8][6], params3);
				layout[1].addView(tvInstrument[8][7], params3);
				layout[2].addView(tvInstrument[9][0], params3);
				layout[2].addView(tvInstrument[9][1], params3);
				layout[2].addView(tvInstrument[9][3], params3);
				layout[2].addView(tvInstrument[9][2], params3);
				layout[3].addView(tvInstrument[9][4], params3);
				layout[3].addView(tvInstrument[9][5], params3);
				layout[3].addView(tvInstrument[9][7], params3);
				layout[3].addView(tvInstrument[2][6], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				layoutInstrument[i].addView(layout[2], params4);
				layoutInstrument[i].addView(layout[3], params4);
				break;

			case 6:
				tvGroupTitle[i].setText(MText.VOICE);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[6][4], params3);
				layout[0].addView(tvInstrument[6][5], params3);
				layout[0].addView(tvInstrument[10][5], params3);
				layout[0].addView(tvInstrument[6][6], params3);
				layoutInstrument[i].addView(layout[0], params4);
				break;

			case 7:
				tvGroupTitle[i].setText(MText.ETHNIC);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[13][0], params3);
				layout[0].addView(tvInstrument[13][1], params3);
				layout[0].addView(tvInstrument[13][2], params3);
				layout[0].addView(tvInstrument[13][3], params3);
				layout[1].addView(tvInstrument[13][4], params3);
				layout[1].addView(tvInstrument[13][5], params3);
				layout[1].addView(tvInstrument[13][6], params3);
				layout[1].addView(tvInstrument[13][7], params3);
				layout[2].addView(tvInstrument[16][6], params3);
				layout[2].addView(tvEmpty[4], params3);
				layout[2].addView(tvEmpty[5], params3);
				layout[2].addView(tvEmpty[6], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				layoutInstrument[i].addView(layout[2], params4);
				break;

			case 8:
				tvGroupTitle[i].setText(MText.PERCUSSIVE);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[5][7], params3);
				layout[0].addView(tvInstrument[1][1], params3);
				layout[0].addView(tvInstrument[1][2], params3);
				layout[0].addView(tvInstrument[1][3], params3);
				layout[1].addView(tvInstrument[1][4], params3);
				layout[1].addView(tvInstrument[1][5], params3);
				layout[1].addView(tvInstrument[1][6], params3);
				layout[1].addView(tvInstrument[1][7], params3);
				layout[2].addView(tvInstrument[14][0], params3);
				layout[2].addView(tvInstrument[14][1], params3);
				layout[2].addView(tvInstrument[14][2], params3);
				layout[2].addView(tvInstrument[14][3], params3);
				layout[3].addView(tvInstrument[14][4], params3);
				layout[3].addView(tvInstrument[14][5], params3);
				layout[3].addView(tvInstrument[14][6], params3);
				layout[3].addView(tvInstrument[14][7], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				layoutInstrument[i].addView(layout[2], params4);
				layoutInstrument[i].addView(layout[3], params4);
				break;

			case 9:
				tvGroupTitle[i].setText(MText.SYNTH);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[10][0], params3);
				layout[0].addView(tvInstrument[10][1], params3);
				layout[0].addView(tvInstrument[10][2], params3);
				layout[0].addView(tvInstrument[10][3], params3);
				layout[1].addView(tvInstrument[10][4], params3);
				layout[1].addView(tvInstrument[10][6], params3);
				layout[1].addView(tvInstrument[10][7], params3);
				layout[1].addView(tvInstrument[6][7], params3);
				layout[2].addView(tvInstrument[11][0], params3);
				layout[2].addView(tvInstrument[11][1], params3);
				layout[2].addView(tvInstrument[11][2], params3);
				layout[2].addView(tvInstrument[11][3], params3);
				layout[3].addView(tvInstrument[11][4], params3);
				layout[3].addView(tvInstrument[11][5], params3);
				layout[3].addView(tvInstrument[11][6], params3);
				layout[3].addView(tvInstrument[11][7], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				layoutInstrument[i].addView(layout[2], params4);
				layoutInstrument[i].addView(layout[3], params4);
				break;

			case 10:
				tvGroupTitle[i].setText(MText.EFFECTS);
				layoutInstrument[i].addView(tvGroupTitle[i], params4);
				layout[0].addView(tvInstrument[12][0], params3);
				layout[0].addView(tvInstrument[12][1], params3);
				layout[0].addView(tvInstrument[12][2], params3);
				layout[0].addView(tvInstrument[12][3], params3);
				layout[1].addView(tvInstrument[12][4], params3);
				layout[1].addView(tvInstrument[12][5], params3);
				layout[1].addView(tvInstrument[12][6], params3);
				layout[1].addView(tvInstrument[12][7], params3);
				layout[2].addView(tvInstrument[9][6], params3);
				layout[2].addView(tvInstrument[15][0], params3);
				layout[2].addView(tvInstrument[15][1], params3);
				layout[2].addView(tvInstrument[15][2], params3);
				layout[3].addView(tvInstrument[15][3], params3);
				layout[3].addView(tvInstrument[15][4], params3);
				layout[3].addView(tvInstrument[15][5], params3);
				layout[3].addView(tvInstrument[15][6], params3);
				layout[4].addView(tvInstrument[15][7], params3);
				layout[4].addView(tvInstrument[16][1], params3);
				layout[4].addView(tvInstrument[16][2], params3);
				layout[4].addView(tvInstrument[16][3], params3);
				layout[5].addView(tvInstrument[16][4], params3);
				layout[5].addView(tvInstrument[16][5], params3);
				layout[5].addView(tvEmpty[7], params3);
				layout[5].addView(tvEmpty[8], params3);
				layoutInstrument[i].addView(layout[0], params4);
				layoutInstrument[i].addView(layout[1], params4);
				layoutInstrument[i].addView(layout[2], params4);
				layoutInstrument[i].addView(layout[3], params4);
				layoutInstrument[i].addView(layout[4], params4);
				layoutInstrument[i].addView(layout[5], params4);
				break;
			}
			
			// accumulate scroll offset until the group row holding the current instrument is reached
			if(counter == 0) {
				// Each section passed adds s90 for its title, then s80 for each non-empty row
				// above the row holding the current cell. For example, with the current cell in
				// the second row of strings: section 0 adds s90 + 4 × s80, section 1 adds s90, its
				// first row adds s80, and the match in the second row stops the count at 2 × s90 +
				// 5 × s80.
				scrollAmtIterator = scrollAmtIterator + (MScale.s90); 
				for (int k = 0; k < 6; k++) {
					for(int k2=0 ; k2<layout[k].getChildCount() ; k2++){
						// Matches by view reference against the cell of the staff's own pair, so
						// the scroll always targets that pair, even in notation mode.
						if(layout[k].getChildAt(k2) == tvInstrument[mainActivity.staffs.get(staffIndex).instrument1][mainActivity.staffs.get(staffIndex).instrument2]){
							counter = 1;
							break;
						}
					}
					// Stops before the matching row's own height is added, so the offset points at
					// the top of that row.
					if(counter == 1) {
						break;
					}
					// Empty rows add nothing, so sections with fewer than six rows are not
					// overcounted when no match is found in them.
					if(layout[k].getChildCount() > 0){
						scrollAmtIterator = scrollAmtIterator + (MScale.s80);
					}
				}
			}
		}

		// Full-width, wrap-height params shared by the header block and all 11 sections.
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(MScale.s1000, LinearLayout.LayoutParams.WRAP_CONTENT);
		params5.setMargins(MScale.s50, MScale.s10, MScale.s50, MScale.s10);

		LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The wrapper layout's container receives the header first and then the sections in index
		// order. This is the same top-to-bottom order that the scroll sum assumed.
		View view = inflater.inflate(R.layout.dialog_wrapper, null);
		LinearLayout llLayoutInstrument = (LinearLayout) view.findViewById(R.id.wrapper_layout);
		llLayoutInstrument.addView(initialViewLayout, params5);
		
		for (int i = 0; i < 11; i++) {
			llLayoutInstrument.addView(layoutInstrument[i], params5);
		}
		
		final int scrollAmtFinal = scrollAmtIterator;
		// The scroll is queued with post rather than applied now, because the view tree has just
		// been built and is not yet shown in the dialog. Subtracting s200 leaves some space above
		// the target row instead of placing it flush at the top.
		view.post(new Runnable() {
			public void run() {
				view.scrollTo(0, (scrollAmtFinal - (MScale.s200)));
			}
		});

		// Hands the built view and the dialog created at the top to the activity's shared
		// showDialog helper, which displays it.
		mainActivity.showDialog(dialogName, view, true, 0, 0, 0, 0, "", "", false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
				false);
	}

}
