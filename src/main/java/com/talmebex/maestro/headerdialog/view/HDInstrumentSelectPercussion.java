/*
 * Builds and shows a dialog for picking one of 48 percussion sounds for a staff, reached entirely
 * through the shared MainActivity and its staffs list. The header shows the staff number and a
 * one-line text field whose every edit is written straight into that staff's instrumentText. Below
 * it, 48 tappable cells are laid out in 12 rows of four in a fixed, non-numeric order. A tap
 * either sets the staff's own instrument or records an instrument change at a notation index,
 * depending on notationIndex. It then re-highlights the grid and plays the chosen sound, leaving
 * the dialog open.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Holds only the activity reference, so one instance can open the dialog any number of times
 * without keeping per-dialog state.
 */
public class HDInstrumentSelectPercussion {

    /**
     * Gateway to all shared state and helpers used here: staffs, fonts and colors in mp,
     * headerDialog, dInstrument, mInstrument and pitchPlayer.
     */
    private MainActivity m;

    public HDInstrumentSelectPercussion(MainActivity m) {
        this.m = m;
    }

    /**
     * staffIndex indexes m.staffs. notationIndex of -1 means the staff's base instrument is being
     * chosen; any other value means an instrument change is added at that notation index.
     */
    public void showPercussionSelectionDialog(final int staffIndex, final int notationIndex) {

        final AlertDialog dialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();

        // Create Title Layout
        TextView titleLayout = new TextView(m);
        // Shown 1-based, so staffIndex 0 displays as "# 1".
        titleLayout.setText(MText.STAFF + " # " + (staffIndex + 1));
        titleLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        titleLayout.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        titleLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        titleLayout.setTextColor(m.mp.COLOR_PURPLE);

        final EditText extraText = new EditText(m);
        extraText.setHint(MText.EXTRA_DESCRIPTION);
        // Prefilled with the staff's current description so edits continue from it.
        extraText.setText(m.staffs.get(staffIndex).instrumentText);
        extraText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        extraText.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        extraText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        extraText.setTextColor(m.mp.COLOR_BLACK);
        extraText.setSingleLine();
        extraText.setInputType(InputType.TYPE_CLASS_TEXT);
        extraText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // There is no confirm button for the text; each change is saved at once and the header
        // label refreshed on every keystroke.
        extraText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                if (extraText.getText().toString() == null) {
                    extraText.setText("");
                }

                // The raw text is passed through filterSystemChar with both flags true before
                // storing, then updateInstrumentText redraws the header for this staff.
                m.staffs.get(staffIndex).instrumentText = m.filterSystemChar(extraText.getText().toString(), true, true);
                m.headerDialog.updateInstrumentText(staffIndex);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // The description belongs to the staff, so it stays editable only in the staff-level case,
        // not when recording a change at a notation.
        if (notationIndex != -1) {
            extraText.setEnabled(false);
        }

        // The title row is 1000 by 50 with side margins, while the text field uses the narrower
        // 500 by 50 with no margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MScale.s1000, MScale.s50);
        params.setMargins(MScale.s50, MScale.s20, MScale.s50, MScale.s10);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(MScale.s500, MScale.s50);

        LinearLayout layout = new LinearLayout(m);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        layout.addView(titleLayout, params);
        layout.addView(extraText, params2);

        // Create a title for the mono-tone percussion list.
        TextView twoToneGuitarTitle = new TextView(m);
        twoToneGuitarTitle.setText(MText.MONO_TONE_PERCUSSION);
        twoToneGuitarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        twoToneGuitarTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        twoToneGuitarTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        twoToneGuitarTitle.setTextColor(m.mp.COLOR_BLACK);
        twoToneGuitarTitle.setHeight(MScale.s70);

        // Each array index is the instrument number: it is passed to getName with the staff's clef
        // and 0, compared with instrument1, and stored on tap. The loop variable m shadows the
        // field, which is why the field is reached as this.m inside the loop.
        TextView[] percussionPitch = new TextView[48];
        for (int m = 0; m < 48; m++) {
            percussionPitch[m] = new TextView(this.m);
            percussionPitch[m].setText(this.m.mInstrument.getName(this.m.staffs.get(staffIndex).clef, m, 0));
            percussionPitch[m].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            percussionPitch[m].setTypeface(this.m.mp.FONT_REGULAR, Typeface.NORMAL);
            percussionPitch[m].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            percussionPitch[m].setTextColor(this.m.mp.COLOR_BLACK);

            // Marks the staff's current instrument1 in orange. In the notation case this still
            // reflects the staff's base instrument, not any change at that notation.
            if (this.m.staffs.get(staffIndex).instrument1 == m) {
                percussionPitch[m].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
            } else {
                percussionPitch[m].setBackgroundResource(R.drawable.xml_layout_border_square);
            }

            // Copies into final locals so the anonymous click listener can capture the index and
            // the whole cell array.
            final int selectedI = m;
            final TextView[] percussionText = percussionPitch;

            percussionPitch[m].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    HDInstrumentSelectPercussion.this.m.touchEffect();

                    // Staff level: instrument1 takes the tapped index and instrument2 is reset to
                    // 0, then the header text and instrument sizes are refreshed. Otherwise
                    // addInstrumentChange records the index with 0 as the second value, and the
                    // score is invalidated so it redraws with the change.
                    if (notationIndex == -1) {
                        HDInstrumentSelectPercussion.this.m.staffs.get(staffIndex).instrument1 = selectedI;
                        HDInstrumentSelectPercussion.this.m.staffs.get(staffIndex).instrument2 = 0;
                        HDInstrumentSelectPercussion.this.m.headerDialog.updateInstrumentText(staffIndex);
                        HDInstrumentSelectPercussion.this.m.dInstrument.updateInstrumentSize();
                    } else {
                        HDInstrumentSelectPercussion.this.m.dInstrument.addInstrumentChange(staffIndex, notationIndex, selectedI, 0);
                        HDInstrumentSelectPercussion.this.m.dInstrument.updateInstrumentSize();
                        HDInstrumentSelectPercussion.this.m.invalidateScore();
                    }

                    // Repaints every cell so only the tapped one is orange. For example, tapping
                    // index 36 clears the previous highlight on, say, index 0.
                    for (int j = 0; j < percussionText.length; j++) {
                        if (selectedI == j) {
                            percussionText[j].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                        } else {
                            percussionText[j].setBackgroundResource(R.drawable.xml_layout_border_square);
                        }
                    }

                    // Plays the selected sound as an audible preview after the state has been
                    // updated.
                    HDInstrumentSelectPercussion.this.m.pitchPlayer.playInstrumentSound(true, selectedI);

                }
            });
        }

        // Each cell is 240 by 70 with 5-pixel margins all round, and four cells fill a row.
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(MScale.s240, MScale.s70);
        params5.setMargins(MScale.s5, MScale.s5, MScale.s5, MScale.s5);
        // There are 12 rows of 4 for 48 cells. Each index from 0 to 47 is placed exactly once, in
        // a hand-picked order; for example, row 2 holds 36, 2, 37 and 5. Adding a view to two rows
        // would fail because a view can have only one parent, so any reordering must keep each
        // index unique.
        LinearLayout[] linearLayout = new LinearLayout[12];
        for (int k = 0; k < 12; k++) {
            linearLayout[k] = new LinearLayout(m);
            linearLayout[k].setOrientation(LinearLayout.HORIZONTAL);
            linearLayout[k].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            switch (k) {
                case 0:
                    linearLayout[k].addView(percussionPitch[0], params5);
                    linearLayout[k].addView(percussionPitch[1], params5);
                    linearLayout[k].addView(percussionPitch[3], params5);
                    linearLayout[k].addView(percussionPitch[4], params5);
                    break;
                case 1:
                    linearLayout[k].addView(percussionPitch[7], params5);
                    linearLayout[k].addView(percussionPitch[8], params5);
                    linearLayout[k].addView(percussionPitch[10], params5);
                    linearLayout[k].addView(percussionPitch[12], params5);
                    break;
                case 2:
                    linearLayout[k].addView(percussionPitch[36], params5);
                    linearLayout[k].addView(percussionPitch[2], params5);
                    linearLayout[k].addView(percussionPitch[37], params5);
                    linearLayout[k].addView(percussionPitch[5], params5);
                    break;
                case 3:
                    linearLayout[k].addView(percussionPitch[41], params5);
                    linearLayout[k].addView(percussionPitch[42], params5);
                    linearLayout[k].addView(percussionPitch[43], params5);
                    linearLayout[k].addView(percussionPitch[44], params5);
                    break;
                case 4:
                    linearLayout[k].addView(percussionPitch[45], params5);
                    linearLayout[k].addView(percussionPitch[38], params5);
                    linearLayout[k].addView(percussionPitch[39], params5);
                    linearLayout[k].addView(percussionPitch[40], params5);
                    break;
                case 5:
                    linearLayout[k].addView(percussionPitch[46], params5);
                    linearLayout[k].addView(percussionPitch[11], params5);
                    linearLayout[k].addView(percussionPitch[47], params5);
                    linearLayout[k].addView(percussionPitch[13], params5);
                    break;
                case 6:
                    linearLayout[k].addView(percussionPitch[6], params5);
                    linearLayout[k].addView(percussionPitch[9], params5);
                    linearLayout[k].addView(percussionPitch[14], params5);
                    linearLayout[k].addView(percussionPitch[15], params5);
                    break;
                case 7:
                    linearLayout[k].addView(percussionPitch[16], params5);
                    linearLayout[k].addView(percussionPitch[17], params5);
                    linearLayout[k].addView(percussionPitch[18], params5);
                    linearLayout[k].addView(percussionPitch[29], params5);
                    break;
                case 8:
                    linearLayout[k].addView(percussionPitch[19], params5);
                    linearLayout[k].addView(percussionPitch[20], params5);
                    linearLayout[k].addView(percussionPitch[21], params5);
                    linearLayout[k].addView(percussionPitch[22], params5);
                    break;
                case 9:
                    linearLayout[k].addView(percussionPitch[23], params5);
                    linearLayout[k].addView(percussionPitch[24], params5);
                    linearLayout[k].addView(percussionPitch[25], params5);
                    linearLayout[k].addView(percussionPitch[26], params5);
                    break;
                case 10:
                    linearLayout[k].addView(percussionPitch[27], params5);
                    linearLayout[k].addView(percussionPitch[28], params5);
                    linearLayout[k].addView(percussionPitch[30], params5);
                    linearLayout[k].addView(percussionPitch[31], params5);
                    break;
                case 11:
                    linearLayout[k].addView(percussionPitch[32], params5);
                    linearLayout[k].addView(percussionPitch[33], params5);
                    linearLayout[k].addView(percussionPitch[34], params5);
                    linearLayout[k].addView(percussionPitch[35], params5);
                    break;
                // This case is never reached, because k only runs from 0 to 11.
                default:
                    break;
            }
        }

        // space
        TextView textSpace1 = new TextView(m);
        textSpace1.setText("");

        // params3 is used for the header block, the list title and the spacer, and gives them
        // vertical margins. params4 has no vertical margins, so the 12 rows stack tightly.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(MScale.s1000, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.setMargins(MScale.s50, MScale.s10, MScale.s50, MScale.s10);

        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(MScale.s1000, LinearLayout.LayoutParams.WRAP_CONTENT);
        params4.setMargins(MScale.s50, 0, MScale.s50, 0);

        // Add Views all Together.
        View view = ((LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        LinearLayout wrapperLayout = (LinearLayout) view.findViewById(R.id.wrapper_layout);
        wrapperLayout.addView(layout, params3);
        wrapperLayout.addView(twoToneGuitarTitle, params3);
        for (int k = 0; k < 12; k++) {
            wrapperLayout.addView(linearLayout[k], params4);
        }
        wrapperLayout.addView(textSpace1, params3);

        // Hands the prepared dialog and view to the activity's shared showDialog helper, which
        // displays them. The remaining flags, empty strings, fonts and colors are passed through
        // as given.
        m.showDialog(dialog, view, true, 0, 0, 0, 0, "", "", false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false);

    }

}
