/*
 * Builds the octave-shift row for one staff in the header dialog, and the picker that changes it.
 * addOctave places a clickable label showing the staff's current shift into the shared
 * m.headerDialog.octaveLayout slot for that staff. Tapping the label opens showSelectionDialog,
 * which offers seven choices from -3 to +3. A choice writes the shift straight into the staff's
 * octave field in m.staffs, rewrites the same label through getOctaveText and closes the picker.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HDOctave {
    private MainActivity m;

    public HDOctave(MainActivity m) {
        this.m = m;
    }

    /**
     * staffIndex indexes both m.staffs and m.headerDialog.octaveLayout, so both must hold an entry
     * for it.
     */
    public View addOctave(final int staffIndex) {

        // The label is handed to the picker so that a choice there can rewrite this exact view.
        TextView textView1 = new TextView(m);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textView1.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        textView1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView1.setTextColor(m.mp.COLOR_BLACK);
        textView1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                m.touchEffect();
                showSelectionDialog(staffIndex, textView1);
            }
        });

        // Small-text mode overrides the size set above, so this check has to come after that call.
        if (m.isSmallText) {
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        }

        // Two spaces separate the word from the shift; octave 1, for example, gives OCTAVE + "
        // +1,  8va". The picker's click handler builds the same format, so the two places must
        // change together.
        String text = MText.OCTAVE + "  "
                + getOctaveText(m.staffs.get(staffIndex).octave);

        textView1.setText(text);

        LinearLayout.LayoutParams lparam1 = new LinearLayout.LayoutParams(
                MScale.s300, MScale.s75);
        lparam1.setMargins(MScale.s20, 0, 0, 0);

        LinearLayout layout = new LinearLayout(m);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // octaveLayout[staffIndex] must have no parent when this runs, because Android rejects
        // adding a view that already has one to a new layout.
        m.headerDialog.octaveLayout[staffIndex].addView(textView1, lparam1);
        layout.addView(m.headerDialog.octaveLayout[staffIndex]);
        return layout;
    }

    /**
     * The picker shows a one-based staff number, the staff's instrument name, and a row of seven
     * icon cells with signed captions.
     */
    private void showSelectionDialog(final int staffIndex, final TextView outerTextView) {

        final AlertDialog dialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();

        TextView textView1 = new TextView(m);
        // Numbering is one-based, so staffIndex 0 appears as "# 1".
        textView1.setText("# " + (staffIndex + 1));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textView1.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        textView1.setGravity(Gravity.CENTER);
        textView1.setTextColor(m.mp.COLOR_BLACK);

        // Whatever getInstrumentDuplicateNumber returns for this staff is appended directly to the
        // name, with no separator.
        String text = m.mInstrument.getName(m.staffs.get(staffIndex).clef,
                m.staffs.get(staffIndex).instrument1,
                m.staffs.get(staffIndex).instrument2)
                + m.dInstrument.getInstrumentDuplicateNumber(staffIndex);
        TextView textView2 = new TextView(m);
        textView2.setText(text);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s30);
        textView2.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout mainLayout = new LinearLayout(m);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams l2param1 = new LinearLayout.LayoutParams(
                MScale.s80, MScale.s80);
        l2param1.setMargins(MScale.s30, 0, MScale.s30, 0);
        LinearLayout.LayoutParams l2param2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        l2param2.setMargins(0, 0, 0, MScale.s10);

        // Cell i stands for octave i - 3, so i = 0..6 covers shifts -3..+3.
        ImageView[] image = new ImageView[7];
        final TextView[] octaveTextView = new TextView[7];
        final LinearLayout[] layout = new LinearLayout[7];

        for (int i = 0; i < 7; i++) {
            image[i] = new ImageView(m);
            image[i].setColorFilter(m.mp.COLOR_FILTER);
            image[i].setScaleType(ScaleType.FIT_CENTER);

            octaveTextView[i] = new TextView(m);
            octaveTextView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            octaveTextView[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            octaveTextView[i].setGravity(Gravity.CENTER);
            octaveTextView[i].setTextColor(m.mp.COLOR_BLACK);

            layout[i] = new LinearLayout(m);
            layout[i].setOrientation(LinearLayout.VERTICAL);
            layout[i].setGravity(Gravity.CENTER);
            layout[i].addView(image[i], l2param1);
            layout[i].addView(octaveTextView[i], l2param2);
            mainLayout.addView(layout[i]);

            // For example, i = 5 gives j = 2 and the caption "+2". i = 1 gives "-2", because
            // String.valueOf already adds the minus sign. i = 3 gives a plain "0".
            int j = i - 3;
            if (j > 0) {
                octaveTextView[i].setText("+" + String.valueOf(j));
            } else {
                octaveTextView[i].setText(String.valueOf(j));
            }

            // k holds a final copy of i for the listener, and each tap stores k - 3 as the staff's
            // octave.
            final int k = i;
            image[i].setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    m.touchEffect();
                    // The staff model changes as soon as a cell is tapped. The outer label is then
                    // rebuilt in the same format addOctave uses.
                    m.staffs.get(staffIndex).octave = k - 3;
                    outerTextView.setText(MText.OCTAVE + "  "
                            + getOctaveText(m.staffs.get(staffIndex).octave));
                    dialog.dismiss();
                }
            });
        }

        // image[3], the zero shift, gets no bitmap, so the middle cell shows only its "0" caption.
        image[0].setImageBitmap(m.mImage.decodeResource(
                R.drawable.toolbar6_octave_22vb, -1, -1));
        image[1].setImageBitmap(m.mImage.decodeResource(
                R.drawable.toolbar6_octave_15mb, -1, -1));
        image[2].setImageBitmap(m.mImage.decodeResource(
                R.drawable.toolbar6_octave_8vb, -1, -1));
        image[4].setImageBitmap(m.mImage.decodeResource(
                R.drawable.toolbar6_octave_8va, -1, -1));
        image[5].setImageBitmap(m.mImage.decodeResource(
                R.drawable.toolbar6_octave_15ma, -1, -1));
        image[6].setImageBitmap(m.mImage.decodeResource(
                R.drawable.toolbar6_octave_22va, -1, -1));

        // This highlights the current shift's cell. It needs the stored octave to be within
        // -3..+3, so that octave + 3 is a valid index from 0 to 6.
        layout[m.staffs.get(staffIndex).octave + 3]
                .setBackgroundResource(R.drawable.xml_layout_border_blue);

        LinearLayout.LayoutParams lparam1 = new LinearLayout.LayoutParams(
                MScale.s1000, MScale.s50);
        lparam1.setMargins(MScale.s50, MScale.s25, MScale.s50, 0);
        LinearLayout.LayoutParams lparam2 = new LinearLayout.LayoutParams(
                MScale.s1000, MScale.s50);
        lparam2.setMargins(MScale.s50, 0, MScale.s50, MScale.s50);
        LinearLayout.LayoutParams lparam3 = new LinearLayout.LayoutParams(
                MScale.s1000, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparam3.setMargins(MScale.s50, 0, MScale.s50, MScale.s50);

        // The header lines and the icon row go into the wrapper_layout container of the inflated
        // dialog_wrapper view, which is then handed to showDialog along with the dialog.
        LayoutInflater inflater = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_wrapper, null);
        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.wrapper_layout);

        layout2.addView(textView1, lparam1);
        layout2.addView(textView2, lparam2);
        layout2.addView(mainLayout, lparam3);

        m.showDialog(dialog, view, true, 0, 0, 0, 0, "", "",
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false);
    }

    /**
     * Pairs a signed shift with its ottava abbreviation for the label. 0, and any value outside
     * -3..+3, both give "0".
     */
    private String getOctaveText(int octave) {
        String text;
        switch (octave) {
            case -3:
                text = "-3,  22vb";
                break;
            case -2:
                text = "-2,  15mb";
                break;
            case -1:
                text = "-1,  8vb";
                break;
            case 0:
                text = "0";
                break;
            case 1:
                text = "+1,  8va";
                break;
            case 2:
                text = "+2,  15ma";
                break;
            case 3:
                text = "+3,  22va";
                break;
            default:
                text = "0";
                break;
        }
        return text;
    }
}
