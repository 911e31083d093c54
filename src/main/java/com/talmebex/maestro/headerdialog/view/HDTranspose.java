/*
 * Builds the transpose row of the header dialog for one staff, and the pop-up that edits it.
 * addTranspose makes a clickable label showing the staff's current transpose and places it in the
 * shared per-staff container m.headerDialog.transposeLayout[staffIndex]. It then wraps that
 * container in a new vertical layout. Tapping the label opens showSelectionDialog, whose seek bar
 * writes each new value straight into m.staffs.get(staffIndex).transpose and refreshes both the
 * dialog's reading and the outer label. getTransposeText turns a semitone offset into the text
 * shown in both places.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HDTranspose {
    /**
     * Activity that supplies the context, fonts, colours, staff list, header dialog containers and
     * dialog display for every view built here.
     */
    private MainActivity m;

    public HDTranspose(MainActivity m) {
        this.m = m;
    }

    /**
     * Returns a wrapper holding the per-staff container, so staffIndex must be valid for both
     * m.staffs and m.headerDialog.transposeLayout. The label goes into the shared container, not
     * the wrapper, so the wrapper shows the label only through that container.
     */
    public View addTranspose(final int staffIndex) {

        LinearLayout tLayout;
        final TextView textView = new TextView(m);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textView.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER);
        textView.setTextColor(m.mp.COLOR_BLACK);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                // Passing the label in lets the dialog rewrite it live while the seek bar moves.
                showSelectionDialog(staffIndex, textView);
            }
        });

        // The caption and pitch text are joined by two spaces; for example, transpose 2 shows the
        // caption followed by "  +2,  D".
        textView.setText(MText.TRANSPOSE + "  " + getTransposeText(m.staffs.get(staffIndex).transpose));
        // This size is set after the default one, so it replaces s25 whenever m.isSmallText is
        // set.
        if (m.isSmallText)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(MScale.s400, MScale.s75);
        tLayout = new LinearLayout(m);
        tLayout.setOrientation(LinearLayout.VERTICAL);
        tLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        m.headerDialog.transposeLayout[staffIndex].addView(textView, textViewParams);
        tLayout.addView(m.headerDialog.transposeLayout[staffIndex]);

        return tLayout;
    }

    /**
     * Opens a pop-up for one staff showing its number, instrument name, current transposition and
     * a seek bar. Each move of the bar is stored on the staff at once, with no confirm step.
     */
    private void showSelectionDialog(final int staffIndex, final TextView outerTextView) {
        AlertDialog dialog;

        final SeekBar mtDialogSeekBar;
        // A seek bar cannot go below zero, so the stored offset range -11..+11 is shifted by 11
        // onto 0..22. For example, transpose -3 becomes progress 8 and 0 becomes 11.
        int mtDialogSeekBarProgress = m.staffs.get(staffIndex).transpose + 11;

        LinearLayout.LayoutParams mtDialogPartParams;
        LinearLayout.LayoutParams mtDialogInstrumentParams;
        LinearLayout.LayoutParams mtDialogTransposeParams;
        LinearLayout.LayoutParams mtDialogSeekBarParams;

        TextView mtDialogPart = new TextView(m);
        // Staff numbers are shown starting from one, so index 0 reads "# 1".
        mtDialogPart.setText("# " + (staffIndex + 1));
        mtDialogPart.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        mtDialogPart.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        mtDialogPart.setGravity(Gravity.CENTER);
        mtDialogPart.setTextColor(m.mp.COLOR_BLACK);

        TextView mtDialogInstrument = new TextView(m);
        // The instrument name is built from the staff's clef and its two instrument fields,
        // followed by the text getInstrumentDuplicateNumber returns for this index.
        String instrumentText = m.mInstrument.getName(m.staffs.get(staffIndex).clef, m.staffs.get(staffIndex).instrument1, m.staffs.get(staffIndex).instrument2) + m.dInstrument.getInstrumentDuplicateNumber(staffIndex);
        mtDialogInstrument.setText(instrumentText);
        mtDialogInstrument.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s30);
        mtDialogInstrument.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        mtDialogInstrument.setGravity(Gravity.CENTER);
        mtDialogInstrument.setTextColor(m.mp.COLOR_BLACK);

        TextView mtDialogTranspose = new TextView(m);
        mtDialogTranspose.setText(MText.TRANSPOSE);
        mtDialogTranspose.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        mtDialogTranspose.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        mtDialogTranspose.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        mtDialogTranspose.setTextColor(m.mp.COLOR_BLACK);

        final TextView mtDialogPickTransposition = new TextView(m);
        mtDialogPickTransposition.setText(getTransposeText(m.staffs.get(staffIndex).transpose));
        mtDialogPickTransposition.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        mtDialogPickTransposition.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        mtDialogPickTransposition.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        mtDialogPickTransposition.setTextColor(m.mp.COLOR_BLACK);

        mtDialogSeekBar = new SeekBar(m);
        mtDialogSeekBar.setMax(22);
        // Progress is set before the listener is attached, so this first value does not run
        // onProgressChanged and writes nothing back to the staff.
        mtDialogSeekBar.setProgress(mtDialogSeekBarProgress);
        mtDialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Undoes the shift by 11; dragging to 14 stores 3, and both labels then read "+3,
                // D♯  E♭".
                m.staffs.get(staffIndex).transpose = progress - 11;
                mtDialogPickTransposition.setText(getTransposeText(m.staffs.get(staffIndex).transpose));
                // The outer label copies the dialog's reading instead of calling getTransposeText
                // again, so the two texts always match.
                outerTextView.setText(MText.TRANSPOSE + "  " + mtDialogPickTransposition.getText());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mtDialogPartParams = new LinearLayout.LayoutParams(MScale.s600, MScale.s50);
        mtDialogPartParams.setMargins(MScale.s50, MScale.s25, MScale.s50, 0);
        mtDialogInstrumentParams = new LinearLayout.LayoutParams(MScale.s600, MScale.s50);
        mtDialogInstrumentParams.setMargins(MScale.s50, 0, MScale.s50, MScale.s50);
        mtDialogTransposeParams = new LinearLayout.LayoutParams(MScale.s600, MScale.s50);
        mtDialogTransposeParams.setMargins(MScale.s50, 0, MScale.s50, 0);
        mtDialogSeekBarParams = new LinearLayout.LayoutParams(MScale.s600, MScale.s100);
        mtDialogSeekBarParams.setMargins(MScale.s50, 0, MScale.s50, MScale.s50);

        // The views go into wrapper_layout of the inflated dialog_wrapper layout, and the order of
        // the addView calls sets their top-to-bottom order in the dialog.
        View v = ((LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        LinearLayout lLayout = (LinearLayout) v.findViewById(R.id.wrapper_layout);
        lLayout.addView(mtDialogPart, mtDialogPartParams);
        lLayout.addView(mtDialogInstrument, mtDialogInstrumentParams);
        lLayout.addView(mtDialogTranspose, mtDialogTransposeParams);
        // Reuses mtDialogTransposeParams, so the caption and the reading get the same size and
        // margins.
        lLayout.addView(mtDialogPickTransposition, mtDialogTransposeParams);
        lLayout.addView(mtDialogSeekBar, mtDialogSeekBarParams);

        AlertDialog.Builder builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
        dialog = builder.create();
        m.showDialog(dialog, v, true, 0, 0, 0, 0, "", "", false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false);
    }

    /**
     * Maps a semitone offset in -11..+11 to its signed number and the pitch C moves to, giving
     * both the sharp and the flat spelling where there are two. For example, -7 gives "-7,  F",
     * because C lowered seven semitones is F.
     */
    private String getTransposeText(int transpose) {

        switch (transpose) {
            case -11:
                return "-11,  C\u266F  D\u266D";
            case -10:
                return "-10,  D";
            case -9:
                return "-9,  D\u266F  E\u266D";
            case -8:
                return "-8,  E";
            case -7:
                return "-7,  F";
            case -6:
                return "-6,  F\u266F  G\u266D";
            case -5:
                return "-5,  G";
            case -4:
                return "-4,  G\u266F  A\u266D";
            case -3:
                return "-3,  A";
            case -2:
                return "-2,  A\u266F  B\u266D";
            case -1:
                return "-1,  B";
            case 0:
                return " 0,  C";
            case 1:
                return "+1,  C\u266F  D\u266D";
            case 2:
                return "+2,  D";
            case 3:
                return "+3,  D\u266F  E\u266D";
            case 4:
                return "+4,  E";
            case 5:
                return "+5,  F";
            case 6:
                return "+6,  F\u266F  G\u266D";
            case 7:
                return "+7,  G";
            case 8:
                return "+8,  G\u266F  A\u266D";
            case 9:
                return "+9,  A";
            case 10:
                return "+10,  A\u266F  B\u266D";
            case 11:
                return "+11,  B";

            // Any value outside -11..+11 is shown as C, with no sign and no leading space.
            default:
                return "0,  C";
        }
    }
}
