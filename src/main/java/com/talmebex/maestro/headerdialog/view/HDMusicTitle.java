/*
 * Builds one centred row for the header dialog: a bold title label beside a single-line field that
 * edits the pending title in m.headerDialog.tempTitle. The field starts from tempTitle and writes
 * back to it after each edit, so tempTitle follows the field while the row is shown. Nothing here
 * stores the title anywhere else; the returned layout only keeps tempTitle current.
 */
package com.talmebex.maestro.headerdialog.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HDMusicTitle {
    private MainActivity m;

    public HDMusicTitle(MainActivity m) {
        this.m = m;
    }

    public View addTitle() {

        TextView textView1;
        EditText editField;

        textView1 = new TextView(m);
        textView1.setText(MText.TITLE);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textView1.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        textView1.setGravity(Gravity.CENTER);
        textView1.setTextColor(m.mp.COLOR_BLACK);

        editField = new EditText(m);
        // Underscores in the stored title are shown to the user as spaces.
        editField.setText(m.headerDialog.tempTitle.replace("_", " "));
        editField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        editField.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        editField.setGravity(Gravity.CENTER);
        editField.setTextColor(m.mp.COLOR_BLACK);
        editField.setSingleLine();

        editField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (editField.getText().toString() == null) {
                    editField.setText("");
                }
                // Slashes become spaces before filtering, and only tempTitle gets the result; the
                // field text is never rewritten. For example, typing "A/B" leaves the field
                // showing "A/B" while tempTitle receives the filtered form of "A B".
                m.headerDialog.tempTitle = m.filterSystemChar(
                        editField.getText().toString().replace("/", " "), true,
                        true);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Label and field share the same height and the same top and bottom margins, so they sit
        // level in the centred row.
        LinearLayout.LayoutParams lparam1 = new LinearLayout.LayoutParams(
                MScale.s300, MScale.s80);
        lparam1.setMargins(0, MScale.s20, 0, MScale.s10);
        LinearLayout.LayoutParams lparam2 = new LinearLayout.LayoutParams(
                MScale.s500, MScale.s80);
        lparam2.setMargins(0, MScale.s20, 0, MScale.s10);

        LinearLayout layout = new LinearLayout(m);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(textView1, lparam1);
        layout.addView(editField, lparam2);
        return layout;
    }
}
