/*
 * Builds a labelled single-line field for the piece's author, starting from
 * activity.headerDialog.tempAuthor. After every edit, the field's text is passed through
 * activity.filterSystemChar and the result is stored back in tempAuthor. The field keeps showing
 * what was typed; only the stored copy is filtered.
 */
package com.talmebex.maestro.headerdialog.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HDMusicAuthor {
    private MainActivity activity;

    /** Constructor */
    public HDMusicAuthor(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns a new horizontal row each time it is called; tempAuthor is the only state it reads
     * or writes.
     */
    public View addAuthor()
    {
        // Label
        final TextView left = new TextView(activity);
        left.setText(MText.AUTHOR);
        left.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        left.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
        left.setGravity(Gravity.CENTER);
        left.setTextColor(activity.mp.COLOR_BLACK);

        // Author edit field
        final EditText editField = new EditText(activity);
        // The field starts with the current value, so reopening the dialog shows earlier edits
        // kept in tempAuthor.
        editField.setText(activity.headerDialog.tempAuthor);
        editField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        editField.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        editField.setGravity(Gravity.CENTER);
        editField.setTextColor(activity.mp.COLOR_BLACK);
        editField.setSingleLine();
        // Shows a Done action on the soft keyboard in place of a newline, matching the single-line
        // field.
        editField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (editField.getText().toString() == null)
                    editField.setText("");

                // Runs after every change, so tempAuthor always tracks the latest text. The
                // filtered result is not written back into the field, so the display and the
                // stored value can differ.
                activity.headerDialog.tempAuthor = activity.filterSystemChar(editField.getText().toString(), true, true);
            }
        });

        // Layout
        LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams(MScale.s300, MScale.s80);
        leftParam.setMargins(0, MScale.s10, 0, MScale.s10); // Left top right bottom
        LinearLayout.LayoutParams rightParam = new LinearLayout.LayoutParams(MScale.s500, MScale.s80);
        rightParam.setMargins(0, MScale.s10, 0, MScale.s10); // Left top right bottom
        LinearLayout root = new LinearLayout(activity); // Root
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.addView(left, leftParam);
        root.addView(editField, rightParam);

        return root;
    }
}
