/*
 * Builds, for one staff, a row with a label and a short colored bar showing that staff's line
 * color, wrapped in a fixed-size vertical box. Tapping anywhere on the row advances the staff's
 * lineColor. It then asks activity.dStaff to apply that color to the shared STAFF_LINE paint and
 * copies the paint's color onto the bar. The same apply-then-read pair also runs once at build
 * time, so the bar starts out correct.
 */
package com.talmebex.maestro.headerdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HDLineColor {
    private MainActivity activity;

    /** Constructor */
    public HDLineColor(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * staffNum must be a valid index into activity.staffs.
     */
    public View addLineColor(int staffNum)
    {
        final TextView lineColorText = new TextView(activity);
            lineColorText.setText(MText.LINE_COLOR);
            lineColorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            lineColorText.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
            lineColorText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            lineColorText.setTextColor(activity.mp.COLOR_BLACK);

            // Small-text mode replaces the size set above, so this check has to follow it.
            if(activity.isSmallText == true)
                lineColorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);

        // An empty view whose only visible part is its background color; staffLineParam sizes it
        // as a thin bar with equal top and bottom margins.
        final TextView staffLine = new TextView(activity);

        // Draw staff line
        LinearLayout.LayoutParams lineColorParam = new LinearLayout.LayoutParams(MScale.s160, MScale.s150);
        LinearLayout.LayoutParams staffLineParam = new LinearLayout.LayoutParams(MScale.s40, MScale.s6);
        staffLineParam.setMargins(0,MScale.s22,0,MScale.s22); // left top right bottom

        // Staff line and button layout
        LinearLayout lineColorLayout = new LinearLayout(activity);
        lineColorLayout.setOrientation(LinearLayout.HORIZONTAL);
        lineColorLayout.setGravity(Gravity.CENTER);
        lineColorLayout.addView(lineColorText, lineColorParam);
        lineColorLayout.addView(staffLine, staffLineParam);
        // The listener sits on the row rather than on the bar, so a tap on either the label or the
        // bar counts.
        lineColorLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                activity.touchEffect();

                // lineColor cycles from 0 to 9: a tap at 9 gives 10, which wraps back to 0.
                activity.staffs.get(staffNum).lineColor++;
                if(activity.staffs.get(staffNum).lineColor > 9)
                    activity.staffs.get(staffNum).lineColor = 0;

                // setStaffLineColor must run before STAFF_LINE is read, because the bar copies
                // whatever color that shared paint holds right after the call.
                activity.dStaff.setStaffLineColor(staffNum);
                staffLine.setBackgroundColor(activity.mp.STAFF_LINE.getColor());
            }
        });

        // Default line color
        activity.dStaff.setStaffLineColor(staffNum);
        staffLine.setBackgroundColor(activity.mp.STAFF_LINE.getColor());

        // Linecolor layout
        LinearLayout.LayoutParams allBoxParam = new LinearLayout.LayoutParams(MScale.s200, MScale.s150);
        allBoxParam.setMargins(MScale.s40,0, MScale.s30,0); // left top right bottom
        LinearLayout allBox = new LinearLayout(activity);
        allBox.setOrientation(LinearLayout.VERTICAL);
        allBox.setGravity(Gravity.CENTER);
        allBox.addView(lineColorLayout, allBoxParam);

        return allBox;
    }
}
