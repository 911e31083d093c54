/*
 * Builds a labelled single-line field for the subtitle, starting from
 * activity.headerDialog.tempSubtitle. After every edit, the text is passed through
 * activity.filterSystemChar and stored back in tempSubtitle, while the field itself keeps the raw
 * text.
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

public class HDMusicSubtitle {
    private MainActivity activity;

    /** Constructor */
    public HDMusicSubtitle(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns a new horizontal row each time it is called; tempSubtitle is the only state it reads
     * or writes.
     */
    public View addSubtitle()
    {
        // Label
        final TextView left = new TextView(activity);
            left.setText(MText.SUBTITLE);
            left.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            left.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
            left.setGravity(Gravity.CENTER);
            left.setTextColor(activity.mp.COLOR_BLACK);

        // Subtitle edit field
        final EditText editField = new EditText(activity);
            // Starts from the stored value, so earlier edits kept in tempSubtitle appear again.
            editField.setText(activity.headerDialog.tempSubtitle);
            editField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            editField.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
            editField.setGravity(Gravity.CENTER);
            editField.setTextColor(activity.mp.COLOR_BLACK);
            editField.setSingleLine();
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
                    if (editField.getText().toString() == null)
                        editField.setText("");

                    // Runs after every change, so tempSubtitle always holds the filtered form of
                    // the latest text; the field is not updated with that filtered form.
                    activity.headerDialog.tempSubtitle = activity.filterSystemChar(editField.getText().toString(), true, true);
                }
            });

        // Layout
        LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams(MScale.s300, MScale.s80);
            leftParam.setMargins(0,MScale.s10,0,MScale.s10); // Left top right bottom

        LinearLayout.LayoutParams rightParam = new LinearLayout.LayoutParams(MScale.s500, MScale.s80);
            rightParam.setMargins(0,MScale.s10,0,MScale.s10); // Left top right bottom

        LinearLayout root = new LinearLayout(activity); // Root
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER);
            root.addView(left, leftParam);
            root.addView(editField, rightParam);

        return root;
    }
}
