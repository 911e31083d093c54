/*
 * Builds, for one staff, the header-dialog row that shows a tappable label and a small swatch for
 * that staff's keyboard color. The color is stored in the staff's keyboardColor field: a tap on
 * the label advances it, and the swatch is repainted to match. The row is the per-staff container
 * already held in activity.headerDialog.keyboardLayout. This method fills that shared container
 * and wraps it in a new vertical layout, which it returns.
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

public class HDKeyboard {
    /**
     * Supplies fonts, colors, the staff list and the header dialog's containers; it is set once in
     * the constructor and never replaced.
     */
    private MainActivity activity;

    /** Constructor */
    public HDKeyboard(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * staffNum must be a valid index into both activity.staffs and
     * activity.headerDialog.keyboardLayout.
     */
    public View addKeyboard(int staffNum)
    {
        final TextView colorText = new TextView(activity);
            colorText.setText(MText.KEYBOARD_COLOR);
            colorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            colorText.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
            colorText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            colorText.setTextColor(activity.mp.COLOR_BLACK);
            colorText.setPadding(MScale.s30,0,0,0); // left

            // Small-text mode replaces the size set above, so this check has to come after that
            // call.
            if(activity.isSmallText == true)
                colorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);

        // Declared before the listener because the listener captures it; its color comes only from
        // the setBackgroundColor calls below.
        final TextView colorBox = new TextView(activity);
            colorText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    activity.touchEffect();

                    // keyboardColor cycles from 0 to 5. A tap at 5 gives 6, which wraps to 0 and
                    // clears the swatch to transparent; a tap at 2 gives 3 and turns it blue.
                    activity.staffs.get(staffNum).keyboardColor++;
                    if(activity.staffs.get(staffNum).keyboardColor > 5)
                    {
                        activity.staffs.get(staffNum).keyboardColor = 0;
                    }

                    switch (activity.staffs.get(staffNum).keyboardColor)
                    {
                        case 0: colorBox.setBackgroundColor(activity.mp.COLOR_TRANSPARENT);
                            break;
                        case 1: colorBox.setBackgroundColor(activity.mp.COLOR_GREEN);
                            break;
                        case 2: colorBox.setBackgroundColor(activity.mp.COLOR_YELLOW);
                            break;
                        case 3: colorBox.setBackgroundColor(activity.mp.COLOR_BLUE);
                            break;
                        case 4: colorBox.setBackgroundColor(activity.mp.COLOR_PINK);
                            break;
                        case 5: colorBox.setBackgroundColor(activity.mp.COLOR_PURPLE);
                            break;
                    }
                }
            });

            // Paints the stored color when the row is built, so the swatch is correct before any
            // tap; a value outside 0 to 5 matches no case and leaves the default background.
            switch (activity.staffs.get(staffNum).keyboardColor)
            {
                case 0: colorBox.setBackgroundColor(activity.mp.COLOR_TRANSPARENT);
                    break;
                case 1: colorBox.setBackgroundColor(activity.mp.COLOR_GREEN);
                    break;
                case 2: colorBox.setBackgroundColor(activity.mp.COLOR_YELLOW);
                    break;
                case 3: colorBox.setBackgroundColor(activity.mp.COLOR_BLUE);
                    break;
                case 4: colorBox.setBackgroundColor(activity.mp.COLOR_PINK);
                    break;
                case 5: colorBox.setBackgroundColor(activity.mp.COLOR_PURPLE);
                    break;
            }

        // Colortext
        LinearLayout.LayoutParams colorParam = new LinearLayout.LayoutParams(MScale.s180, MScale.s75);
        colorParam.setMargins(MScale.s40,0,0,0); // left

        // Colorbox
        LinearLayout.LayoutParams colorBoxParam = new LinearLayout.LayoutParams(MScale.s15, MScale.s25);
        colorBoxParam.setMargins(MScale.s5,MScale.s25,MScale.s60,MScale.s25); //left top right bottom

        // Keyboard layout
        LinearLayout keyboardLayout = new LinearLayout(activity);
        keyboardLayout.setOrientation(LinearLayout.VERTICAL);
        keyboardLayout.setGravity(Gravity.CENTER);

        // Both views go into the staff's existing container. Wrapping that container below
        // requires that it have no parent yet, since addView throws IllegalStateException for a
        // child that already has one.
        activity.headerDialog.keyboardLayout[staffNum].addView(colorText, colorParam);
        activity.headerDialog.keyboardLayout[staffNum].addView(colorBox, colorBoxParam);
        keyboardLayout.addView(activity.headerDialog.keyboardLayout[staffNum]);

        // Root
        return keyboardLayout;
    }
}
