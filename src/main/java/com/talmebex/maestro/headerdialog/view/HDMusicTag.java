/*
 * Builds a row whose bordered text toggles activity.headerDialog.tempTag between "COMPLETED" and
 * "WORKING" on each tap and shows the current value. Any other tag value is left as it is and
 * simply displayed.
 */
package com.talmebex.maestro.headerdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class HDMusicTag {
    private MainActivity activity;

    /** Constructor */
    public HDMusicTag(MainActivity activity)
    {
        this.activity = activity;
    }

    public View addTag()
    {
        // Label
        final TextView left = new TextView(activity);
        // The label is empty; with its wide layout params it only pushes the toggle toward the
        // right edge of the row.
        left.setText("");
        left.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        left.setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
        left.setGravity(Gravity.CENTER);
        left.setTextColor(activity.mp.COLOR_BLACK);

        // Tag toggle
        final TextView tagText = new TextView(activity);
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tagText.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        tagText.setGravity(Gravity.CENTER);
        tagText.setTextColor(activity.mp.COLOR_BLACK);
        tagText.setBackgroundResource(R.drawable.xml_layout_border);
        tagText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                activity.touchEffect();

                // A switch on a String throws NullPointerException when the value is null, so
                // tempTag must be set before this row is tapped.
                switch(activity.headerDialog.tempTag)
                {
                    // Each tap flips between the two values, for example COMPLETED to WORKING and
                    // back. A value matching neither case stays unchanged.
                    case "COMPLETED": activity.headerDialog.tempTag = "WORKING"; break;
                    case "WORKING": activity.headerDialog.tempTag = "COMPLETED"; break;
                }

                tagText.setText(activity.headerDialog.tempTag);
            }
        });
        // Shows the starting tag; without this call the toggle would stay blank until the first
        // tap.
        tagText.setText(activity.headerDialog.tempTag);

        // Layout
        LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams(MScale.s600, MScale.s50);
        LinearLayout.LayoutParams rightParam = new LinearLayout.LayoutParams(MScale.s200, MScale.s50);
        LinearLayout root = new LinearLayout(activity); // Root
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.addView(left, leftParam);
        root.addView(tagText, rightParam);

        return root;
    }
}
