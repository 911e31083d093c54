/*
 * Builds the settings-dialog section for choosing small, medium or large finger-number text,
 * stored as 0, 1 or 2 in dSetting.fingeringSize. addFingeringSize stacks a bold title above a row
 * of three text buttons and returns the container; unlike the picture sections, there is no
 * caption row. A click stores the matching index, calls dSetting.setFingeringSize to apply it,
 * then repaints the buttons through updateThisView so only the chosen one is highlighted.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDFingeringSize {
    /**
     * Provides the view context, the shared fonts and colours in mp, and the dSetting object
     * holding the size.
     */
    private MainActivity mainActivity;

    public SDFingeringSize(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * paramsButton is shared by all three buttons; the returned layout has no parent yet.
     */
    public View addFingeringSize(LinearLayout.LayoutParams paramsTitle,
                                 LinearLayout.LayoutParams paramsButton) {
        TextView textTitle = new TextView(mainActivity);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        textTitle.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        textTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        final LinearLayout layoutButton = new LinearLayout(mainActivity);
        layoutButton.setOrientation(LinearLayout.HORIZONTAL);
        layoutButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Array position equals the stored size value: 0 small, 1 medium, 2 large. addListener and
        // updateThisView both rely on this.
        final TextView[] textOption = new TextView[3];
        for (int i = 0; i < 3; i++) {
            textOption[i] = new TextView(mainActivity);
            textOption[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textOption[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            textOption[i].setGravity(Gravity.CENTER);
            // Equal padding keeps each label clear of the border drawable set in updateThisView.
            textOption[i].setPadding(MScale.s20, MScale.s20, MScale.s20, MScale.s20);
            layoutButton.addView(textOption[i], paramsButton);
        }

        addListener(textOption);
        // Runs before any click so the stored size is highlighted as soon as the section is shown.
        updateThisView(textOption);

        textTitle.setText(MText.FINGER_NUMBER_SIZE);
        textOption[0].setText(MText.SMALL);
        textOption[1].setText(MText.MEDIUM);
        textOption[2].setText(MText.LARGE);

        LinearLayout layout = new LinearLayout(mainActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(textTitle, paramsTitle);
        layout.addView(layoutButton);
        return layout;
    }

    private void addListener(final TextView[] text) {
        for (int i = 0; i < text.length; i++) {
            // Each handler keeps its own copy of the index, so each button always selects the same
            // size.
            final int p = i;
            text[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.touchEffect();
                    switch (p) {
                        case 0:
                            mainActivity.dSetting.fingeringSize = 0;
                            break;
                        case 1:
                            mainActivity.dSetting.fingeringSize = 1;
                            break;
                        case 2:
                            mainActivity.dSetting.fingeringSize = 2;
                            break;
                    }
                    // setFingeringSize runs after the new value is stored, so it works from the
                    // size just chosen.
                    mainActivity.dSetting.setFingeringSize();
                    updateThisView(text);
                }
            });
        }
    }

    /**
     * All buttons first get dark-gray text and the plain border; then the one whose index equals
     * fingeringSize gets black text and the blue border.
     */
    private void updateThisView(TextView[] text) {
        for (int i = 0; i < text.length; i++) {
            text[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
            text[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // A stored value outside 0 to 2 matches no case and leaves all three buttons
        // unhighlighted.
        switch (mainActivity.dSetting.fingeringSize) {
            case 0:
                text[0].setTextColor(mainActivity.mp.COLOR_BLACK);
                text[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                text[1].setTextColor(mainActivity.mp.COLOR_BLACK);
                text[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                text[2].setTextColor(mainActivity.mp.COLOR_BLACK);
                text[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
