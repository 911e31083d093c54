/*
 * Builds a labelled single-line field for the file name, starting from
 * activity.headerDialog.tempFilename. An input filter accepts an inserted chunk only if all its
 * characters are letters, digits, spaces or underscores. A text watcher copies the resulting text,
 * unchanged, into tempFilename after every edit.
 */
package com.talmebex.maestro.headerdialog.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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

public class HDMusicFilename {
    private MainActivity activity;

    /** Constructor */
    public HDMusicFilename(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns a new horizontal row each time it is called; tempFilename is the only state it reads
     * or writes.
     */
    public View addFilename()
    {
        // Label
        final TextView left = new TextView(activity);
        left.setText(MText.FILE_NAME);
        left.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        left.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
        left.setGravity(Gravity.CENTER);
        left.setTextColor(activity.mp.COLOR_BLACK);

        // Filename edit field
        final EditText editField = new EditText(activity);
            // The initial text is set before the filter is installed, so a stored name is shown
            // as-is even if it contains other characters.
            editField.setText(activity.headerDialog.tempFilename);
            editField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            editField.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
            editField.setGravity(Gravity.CENTER);
            editField.setTextColor(activity.mp.COLOR_BLACK);
            editField.setSingleLine();
            editField.setFilters(new InputFilter[]
            {
                new InputFilter()
                {
                    @Override
                    public CharSequence filter(
                            CharSequence source, int start, int end,
                            Spanned dest, int dstart, int dend)
                    {
                        /// if nothing typed in, return whatever was in
                        if(source.equals(""))
                        {
                            // Deletions arrive with an empty source; returning it lets the
                            // deletion go through.
                            return source;
                        }
                        // allow only letters, digits, space and underscore
                        if(source.toString().matches("[a-zA-Z _0123456789]+"))
                        {
                            // The whole inserted chunk must match. For example, pasting "my song"
                            // passes, while pasting "my-song" is rejected as a whole, hyphen and
                            // all, because returning "" drops the entire insertion.
                            return source;
                        }
                        // reject others
                        return "";
                    }
                }
            });
            editField.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {}

                @Override
                public void afterTextChanged(Editable s)
                {
                    if(editField.getText().toString() == null)
                        editField.setText("");

                    // Stored exactly as shown. Unlike the author and subtitle fields, no
                    // filterSystemChar pass is applied here; the input filter is the only check.
                    activity.headerDialog.tempFilename = editField.getText().toString();
                }
            });

        // Layout
        LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams(MScale.s300, MScale.s80);
        // The top margin is larger than on the author and subtitle rows.
        leftParam.setMargins(0, MScale.s20, 0, MScale.s10); // Left top right bottom
        LinearLayout.LayoutParams rightParam = new LinearLayout.LayoutParams(MScale.s500, MScale.s80);
        rightParam.setMargins(0, MScale.s20, 0, MScale.s10); // Left top right bottom
        LinearLayout root = new LinearLayout(activity); // Root
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.addView(left, leftParam);
        root.addView(editField, rightParam);

        return root;
    }
}
