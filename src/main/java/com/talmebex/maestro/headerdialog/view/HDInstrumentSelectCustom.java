/*
 * Builds and shows a popup where the user picks a percussion instrument for each of four lines of
 * one staff and edits that staff's extra description text. The single method assembles a header
 * with the staff number and description field, a row of four line tabs, and a grid of 48
 * instrument cells. It then places them in an inflated wrapper and hands that to the main activity
 * to display. The selectedLine field is the shared state. A tab tap stores its index, dismisses
 * the dialog and rebuilds it, so every highlight is drawn for the new line. A cell tap writes the
 * instrument index into the staff field for the current line, re-highlights the grid in place and
 * plays the sound.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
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
 * One instance keeps selectedLine between openings, so reopening the dialog shows the line that
 * was last chosen rather than resetting to the first.
 */
public class HDInstrumentSelectCustom {

    /**
     * Main activity used as the view context and as the source of styles, staff data, the header
     * dialog, the sound player and the dialog display helper.
     */
    private MainActivity m;

    /**
     * Index of the line tab being edited, set only to 0, 1, 2 or 3 by the tab listeners. Any other
     * value matches no switch case, so grid cells get no border background and a cell tap changes
     * no staff field.
     */
    public int selectedLine = 0;

    public HDInstrumentSelectCustom(MainActivity main) {
        m = main;
    }

    /**
     * staffIndex is a zero-based index into m.staffs. When notationIndex is -1 the dialog edits
     * the staff. Any other value disables the description field and makes instrument taps only
     * play the sound and repaint highlights, without writing to the staff.
     */
    public void showCustomPercussionSelectionDialog(final int staffIndex, final int notationIndex) {

        // Declare dialogs
        final AlertDialog dialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();

        // Staff
        TextView text1 = new TextView(m);
        // The label is one-based for display, so staffIndex 0 shows as "# 1".
        text1.setText(MText.STAFF + " # " + (staffIndex + 1));
        text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        text1.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        text1.setGravity(Gravity.CENTER);
        text1.setTextColor(m.mp.COLOR_PURPLE);

        // Extra description
        final EditText edittext1 = new EditText(m);
        edittext1.setHint(MText.EXTRA_DESCRIPTION);
        // Prefilled with the staff's current description so edits start from the stored value.
        edittext1.setText(m.staffs.get(staffIndex).instrumentText);
        edittext1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        edittext1.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        edittext1.setGravity(Gravity.CENTER);
        edittext1.setTextColor(m.mp.COLOR_BLACK);
        edittext1.setSingleLine();
        edittext1.setInputType(InputType.TYPE_CLASS_TEXT);
        edittext1.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edittext1.getText().toString() == null) {
                    edittext1.setText("");
                }
                // The text is filtered and stored on every change, so there is no confirm step and
                // closing the dialog keeps whatever was typed. updateInstrumentText then refreshes
                // the header display for this staff.
                m.staffs.get(staffIndex).instrumentText = m.filterSystemChar(edittext1.getText().toString(), true, true);
                m.headerDialog.updateInstrumentText(staffIndex);
            }
        });
        // In non-editing mode the field still shows the stored text but cannot be changed, so the
        // watcher above never fires.
        if (notationIndex != -1) {
            edittext1.setEnabled(false);
        }

        // Dialog layout height
        LinearLayout.LayoutParams textLayoutParamsFull1 = new LinearLayout.LayoutParams(
                MScale.s1000, // width
                MScale.s50); // height
        textLayoutParamsFull1.setMargins(MScale.s50, MScale.s20, MScale.s50, MScale.s10); // margins
        LinearLayout.LayoutParams textLayoutParamsFull2 = new LinearLayout.LayoutParams(
                MScale.s500, // width
                MScale.s50); // height
        LinearLayout laymain1 = new LinearLayout(m);
        laymain1.setOrientation(LinearLayout.VERTICAL);
        laymain1.setGravity(Gravity.CENTER);
        laymain1.addView(text1, textLayoutParamsFull1);
        // The header column holds the staff label and then the narrower description field beneath
        // it.
        laymain1.addView(edittext1, textLayoutParamsFull2);

        // Dialog Bars layout height
        TextView bars1 = new TextView(m);
        bars1.setText(MText.CUSTOM_PERCUSSION);
        bars1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        bars1.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        bars1.setGravity(Gravity.CENTER);
        bars1.setTextColor(m.mp.COLOR_BLACK);
        // Fixed height sets the title row apart from the tab row below.
        bars1.setHeight(MScale.s70);
        TextView bars2_1 = new TextView(m);
        bars2_1.setText(MText.LINE + " " + 1);
        bars2_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        bars2_1.setGravity(Gravity.CENTER);
        bars2_1.setBackgroundResource(R.drawable.xml_layout_border);
        // The tab whose index equals selectedLine is drawn bold purple and the rest regular black.
        // The same test is repeated for tabs 2 to 4 with indices 1 to 3.
        if (selectedLine == 0) {
            bars2_1.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
            bars2_1.setTextColor(m.mp.COLOR_PURPLE);
        } else {
            bars2_1.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            bars2_1.setTextColor(m.mp.COLOR_BLACK);
        }
        // A final copy is needed so the anonymous listener captures a fixed index for this tab.
        final int selectedI1 = 0;
        bars2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A tab tap does not repaint in place. It stores the new line, dismisses this
                // dialog and builds a fresh one, so the tab styles and the grid highlights are all
                // recomputed. The same staffIndex and notationIndex are passed on, so the mode is
                // kept.
                m.touchEffect();
                selectedLine = selectedI1;
                dialog.dismiss();
                showCustomPercussionSelectionDialog(staffIndex, notationIndex);
            }
        });
        LinearLayout.LayoutParams bars2buttonLayoutParams = new LinearLayout.LayoutParams(
                MScale.s200, // width
                MScale.s50); // height
        // One params object is shared by all four tabs, so changing its size or margins changes
        // every tab.
        bars2buttonLayoutParams.setMargins(MScale.s15, MScale.s5, MScale.s15, MScale.s15); // margins

        TextView bars2_2 = new TextView(m);
        bars2_2.setText(MText.LINE + " " + 2);
        bars2_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        bars2_2.setGravity(Gravity.CENTER);
        bars2_2.setBackgroundResource(R.drawable.xml_layout_border);
        if (selectedLine == 1) {
            bars2_2.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
            bars2_2.setTextColor(m.mp.COLOR_PURPLE);
        } else {
            bars2_2.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            bars2_2.setTextColor(m.mp.COLOR_BLACK);
        }
        // Tab 2 maps to selectedLine 1, and tabs 3 and 4 below map to 2 and 3, matching the
        // instrument2 to instrument4 fields.
        final int selectedI2 = 1;
        bars2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                m.touchEffect();
                selectedLine = selectedI2;
                dialog.dismiss();
                showCustomPercussionSelectionDialog(staffIndex, notationIndex);
            }
        });

        TextView bars2_3 = new TextView(m);
        bars2_3.setText(MText.LINE + " " + 3);
        bars2_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        bars2_3.setGravity(Gravity.CENTER);
        bars2_3.setBackgroundResource(R.drawable.xml_layout_border);
        if (selectedLine == 2) {
            bars2_3.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
            bars2_3.setTextColor(m.mp.COLOR_PURPLE);
        } else {
            bars2_3.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            bars2_3.setTextColor(m.mp.COLOR_BLACK);
        }
        final int selectedI3 = 2;
        bars2_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                m.touchEffect();
                selectedLine = selectedI3;
                dialog.dismiss();
                showCustomPercussionSelectionDialog(staffIndex, notationIndex);
            }
        });

        TextView bars2_4 = new TextView(m);
        bars2_4.setText(MText.LINE + " " + 4);
        bars2_4.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        bars2_4.setGravity(Gravity.CENTER);
        bars2_4.setBackgroundResource(R.drawable.xml_layout_border);
        if (selectedLine == 3) {
            bars2_4.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
            bars2_4.setTextColor(m.mp.COLOR_PURPLE);
        } else {
            bars2_4.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            bars2_4.setTextColor(m.mp.COLOR_BLACK);
        }
        final int selectedI4 = 3;
        bars2_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                m.touchEffect();
                selectedLine = selectedI4;
                dialog.dismiss();
                showCustomPercussionSelectionDialog(staffIndex, notationIndex);
            }
        });

        // The four tabs sit side by side in one horizontal row.
        LinearLayout laymain2_1 = new LinearLayout(m);
        laymain2_1.setOrientation(LinearLayout.HORIZONTAL);
        laymain2_1.setGravity(Gravity.CENTER);
        laymain2_1.addView(bars2_1, bars2buttonLayoutParams);
        laymain2_1.addView(bars2_2, bars2buttonLayoutParams);
        laymain2_1.addView(bars2_3, bars2buttonLayoutParams);
        laymain2_1.addView(bars2_4, bars2buttonLayoutParams);

        // Custom percussion
        final TextView[] custom = new TextView[48];
        for (int i = 0; i < custom.length; i++) {
            custom[i] = new TextView(m);
            custom[i].setText(m.mInstrument.getName(4, i, 0));
            custom[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            custom[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            custom[i].setGravity(Gravity.CENTER);
            custom[i].setTextColor(m.mp.COLOR_BLACK);

            // Initial highlight: only the cell whose index equals the staff's instrument for the
            // current line gets the orange border. For example, with selectedLine 2 and
            // instrument3 equal to 14, only cell 14 is orange.
            switch (selectedLine) {
                case 0:
                    if (m.staffs.get(staffIndex).instrument1 == i) {
                        custom[i].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                    } else {
                        custom[i].setBackgroundResource(R.drawable.xml_layout_border_square);
                    }
                    break;
                case 1:
                    if (m.staffs.get(staffIndex).instrument2 == i) {
                        custom[i].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                    } else {
                        custom[i].setBackgroundResource(R.drawable.xml_layout_border_square);
                    }
                    break;
                case 2:
                    if (m.staffs.get(staffIndex).instrument3 == i) {
                        custom[i].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                    } else {
                        custom[i].setBackgroundResource(R.drawable.xml_layout_border_square);
                    }
                    break;
                case 3:
                    if (m.staffs.get(staffIndex).instrument4 == i) {
                        custom[i].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                    } else {
                        custom[i].setBackgroundResource(R.drawable.xml_layout_border_square);
                    }
                    break;
            }


            // Final copy of the loop index so each listener remembers its own instrument.
            final int selectedI = i;
            custom[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    m.touchEffect();
                    if (notationIndex == -1) {
                        switch (selectedLine) {
                            case 0:
                                m.staffs.get(staffIndex).instrument1 = selectedI;
                                break;
                            case 1:
                                m.staffs.get(staffIndex).instrument2 = selectedI;
                                break;
                            case 2:
                                m.staffs.get(staffIndex).instrument3 = selectedI;
                                break;
                            case 3:
                                m.staffs.get(staffIndex).instrument4 = selectedI;
                                break;
                        }
                        // After a write, the header text and the instrument sizing are refreshed
                        // so they reflect the new choice at once.
                        m.headerDialog.updateInstrumentText(staffIndex);
                        m.dInstrument.updateInstrumentSize();
                    }
                    for (int i = 0; i < custom.length; i++) {
                        switch (selectedLine) {
                            case 0:
                                if (m.staffs.get(staffIndex).instrument1 == i) {
                                    custom[i].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                                } else {
                                    custom[i].setBackgroundResource(R.drawable.xml_layout_border_square);
                                }
                                break;
                            case 1:
                                if (m.staffs.get(staffIndex).instrument2 == i) {
                                    custom[i].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                                } else {
                                    custom[i].setBackgroundResource(R.drawable.xml_layout_border_square);
                                }
                                break;
                            case 2:
                                if (m.staffs.get(staffIndex).instrument3 == i) {
                                    custom[i].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                                } else {
                                    custom[i].setBackgroundResource(R.drawable.xml_layout_border_square);
                                }
                                break;
                            case 3:
                                if (m.staffs.get(staffIndex).instrument4 == i) {
                                    custom[i].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                                } else {
                                    custom[i].setBackgroundResource(R.drawable.xml_layout_border_square);
                                }
                                break;
                        }
                    }
                    // The tapped instrument is played in both modes, so non-editing mode still
                    // works as a sound preview.
                    m.pitchPlayer.playInstrumentSound(true, selectedI);
                }
            });
        }

        // Percussion layout height
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                MScale.s240, // width
                MScale.s70); // height
        // One params object is shared by all 48 cells.
        buttonLayoutParams.setMargins(MScale.s5, MScale.s5, MScale.s5, MScale.s5); // margins

        // Twelve rows of four cells hold all 48 instruments. Rows follow the hand-picked order
        // below, not index order. Each index from 0 to 47 appears exactly once; a view can have
        // only one parent, so adding a cell twice would throw an IllegalStateException when the
        // second addView runs.
        LinearLayout[] laymain = new LinearLayout[12];
        for (int i = 0; i < laymain.length; i++) {
            laymain[i] = new LinearLayout(m);
            laymain[i].setOrientation(LinearLayout.HORIZONTAL);
            laymain[i].setGravity(Gravity.CENTER);

            switch (i) {
                case 0:
                    // Row 0 holds instruments 0, 1, 3 and 4, while 2 is placed in row 2. Moving a
                    // cell to another row only changes where it appears, because the index it
                    // writes is fixed in its listener.
                    laymain[i].addView(custom[0], buttonLayoutParams);
                    laymain[i].addView(custom[1], buttonLayoutParams);
                    laymain[i].addView(custom[3], buttonLayoutParams);
                    laymain[i].addView(custom[4], buttonLayoutParams);
                    break;
                case 1:
                    laymain[i].addView(custom[7], buttonLayoutParams);
                    laymain[i].addView(custom[8], buttonLayoutParams);
                    laymain[i].addView(custom[10], buttonLayoutParams);
                    laymain[i].addView(custom[12], buttonLayoutParams);
                    break;
                case 2:
                    // Indices 36 and 37 are interleaved with the low indices 2 and 5 in this row.
                    laymain[i].addView(custom[36], buttonLayoutParams);
                    laymain[i].addView(custom[2], buttonLayoutParams);
                    laymain[i].addView(custom[37], buttonLayoutParams);
                    laymain[i].addView(custom[5], buttonLayoutParams);
                    break;
                case 3:
                    laymain[i].addView(custom[41], buttonLayoutParams);
                    laymain[i].addView(custom[42], buttonLayoutParams);
                    laymain[i].addView(custom[43], buttonLayoutParams);
                    laymain[i].addView(custom[44], buttonLayoutParams);
                    break;
                case 4:
                    laymain[i].addView(custom[45], buttonLayoutParams);
                    laymain[i].addView(custom[38], buttonLayoutParams);
                    laymain[i].addView(custom[39], buttonLayoutParams);
                    laymain[i].addView(custom[40], buttonLayoutParams);
                    break;
                case 5:
                    laymain[i].addView(custom[46], buttonLayoutParams);
                    laymain[i].addView(custom[11], buttonLayoutParams);
                    laymain[i].addView(custom[47], buttonLayoutParams);
                    laymain[i].addView(custom[13], buttonLayoutParams);
                    break;
                case 6:
                    laymain[i].addView(custom[6], buttonLayoutParams);
                    laymain[i].addView(custom[9], buttonLayoutParams);
                    laymain[i].addView(custom[14], buttonLayoutParams);
                    laymain[i].addView(custom[15], buttonLayoutParams);
                    break;
                case 7:
                    laymain[i].addView(custom[16], buttonLayoutParams);
                    laymain[i].addView(custom[17], buttonLayoutParams);
                    laymain[i].addView(custom[18], buttonLayoutParams);
                    // Index 29 closes this row, so the row for 27 and 28 further down continues
                    // with 30.
                    laymain[i].addView(custom[29], buttonLayoutParams);
                    break;
                case 8:
                    laymain[i].addView(custom[19], buttonLayoutParams);
                    laymain[i].addView(custom[20], buttonLayoutParams);
                    laymain[i].addView(custom[21], buttonLayoutParams);
                    laymain[i].addView(custom[22], buttonLayoutParams);
                    break;
                case 9:
                    laymain[i].addView(custom[23], buttonLayoutParams);
                    laymain[i].addView(custom[24], buttonLayoutParams);
                    laymain[i].addView(custom[25], buttonLayoutParams);
                    laymain[i].addView(custom[26], buttonLayoutParams);
                    break;
                case 10:
                    laymain[i].addView(custom[27], buttonLayoutParams);
                    laymain[i].addView(custom[28], buttonLayoutParams);
                    laymain[i].addView(custom[30], buttonLayoutParams);
                    laymain[i].addView(custom[31], buttonLayoutParams);
                    break;
                case 11:
                    laymain[i].addView(custom[32], buttonLayoutParams);
                    laymain[i].addView(custom[33], buttonLayoutParams);
                    laymain[i].addView(custom[34], buttonLayoutParams);
                    laymain[i].addView(custom[35], buttonLayoutParams);
                    break;

            }
        }

        // An empty text view used only as bottom spacing, with margins from the params below.
        TextView bot = new TextView(m);
        bot.setText("");
        LinearLayout.LayoutParams bottomTextLayoutParamsFull = new LinearLayout.LayoutParams(
                MScale.s1000, // width
                LinearLayout.LayoutParams.WRAP_CONTENT); // height
        // Text-type rows use 10-pixel-scale vertical margins, while the tab row and grid rows use
        // the params below with none, which keeps the grid rows packed together.
        bottomTextLayoutParamsFull.setMargins(MScale.s50, MScale.s10, MScale.s50, MScale.s10); // margins
        LinearLayout.LayoutParams bottomlayoutParamsFull = new LinearLayout.LayoutParams(
                MScale.s1000, // width
                LinearLayout.LayoutParams.WRAP_CONTENT); // height
        bottomlayoutParamsFull.setMargins(MScale.s50, 0, MScale.s50, 0); // margins

        // The dialog content is the dialog_wrapper layout, and every view built above is added to
        // its wrapper_layout container.
        LayoutInflater layoutInflater = (LayoutInflater) m.getSystemService(m.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.dialog_wrapper, null);

        LinearLayout wrapper = (LinearLayout) popupView.findViewById(R.id.wrapper_layout);
        // The order of these adds is the order on screen: header, title, line tabs, the twelve
        // grid rows, then the spacer.
        wrapper.addView(laymain1, bottomTextLayoutParamsFull);
        wrapper.addView(bars1, bottomTextLayoutParamsFull);
        wrapper.addView(laymain2_1, bottomlayoutParamsFull);
        for (int i = 0; i < laymain.length; i++) {
            wrapper.addView(laymain[i], bottomlayoutParamsFull);
        }
        wrapper.addView(bot, bottomTextLayoutParamsFull);

        // The dialog is shown with popupView as its content. The remaining arguments are passed as
        // literal values and style constants, and the listeners above dismiss this same dialog.
        m.showDialog(
                dialog,
                popupView,
                true,
                0,
                0,
                0,
                0,
                "",
                "",
                false,
                m.mp.FONT_REGULAR,
                m.mp.COLOR_BLACK,
                false,
                m.mp.FONT_REGULAR,
                m.mp.COLOR_BLACK,
                false,
                m.mp.FONT_REGULAR,
                m.mp.COLOR_BLACK,
                false);
    }
}
