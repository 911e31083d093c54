/*
 * Builds the title-color section of the settings dialog: a bold heading above six tappable color
 * labels, five in a first row and one in a second row, with a spacer between the rows. Each label
 * shows a color name drawn in that color. Tapping a label stores its index in
 * m.dSetting.titleColor, calls m.dSetting.setTitleColor(), and then redraws the borders so that
 * only the chosen label has the blue border. When night mode is on, each label gains an extra
 * first line of MText.INVERTED text.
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

public class SDTitleColor {
    /**
     * The owning activity. It is the Context for every view, m.mp supplies the fonts and colors,
     * and m.dSetting holds the titleColor value that this class reads and writes.
     */
    private MainActivity m;

    public SDTitleColor(MainActivity main) {
        m = main;
    }

    /**
     * Returns a new vertical container each time it is called. The single mWeightButton instance
     * is passed to every label's addView, so the caller's params set each label's size in both
     * rows.
     */
    public View addTitleColor(LinearLayout.LayoutParams mWeightHolder, LinearLayout.LayoutParams mWeightButton) {

        // Full width and MScale.s20 high; used only for the empty spacer between the two rows.
        LinearLayout.LayoutParams mHeightHolder = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MScale.s20);
        TextView vSpace;
        vSpace = new TextView(m);

        TextView tvTitle = new TextView(m);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tvTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvTitle.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout hPalette1 = new LinearLayout(m);
        hPalette1.setOrientation(LinearLayout.HORIZONTAL);
        hPalette1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout hPalette2 = new LinearLayout(m);
        hPalette2.setOrientation(LinearLayout.HORIZONTAL);
        hPalette2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        final TextView[] tvArray = new TextView[6];

        for (int i = 0; i < 6; i++) {
            tvArray[i] = new TextView(m);
            tvArray[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tvArray[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            tvArray[i].setGravity(Gravity.CENTER);
            tvArray[i].setPadding(MScale.s10, MScale.s20, MScale.s10, MScale.s20);

            // Indices 0 to 4 fill the first row and index 5 goes alone into the second row, so the
            // six labels wrap as five plus one.
            if (i >= 0 && i < 5) {
                hPalette1.addView(tvArray[i], mWeightButton);
            } else {
                hPalette2.addView(tvArray[i], mWeightButton);
            }
        }

        // Listeners and the selection border are set before the labels get their text. This order
        // is safe because updateThisView changes only backgrounds, so the later setText and
        // setTextColor calls do not undo it.
        addListener(tvArray);
        updateThisView(tvArray);

        tvTitle.setText(MText.TITLE_COLOR);
        tvArray[0].setText(MText.BLACK);
        tvArray[0].setTextColor(m.mp.COLOR_BLACK);
        tvArray[1].setText(MText.BLUE);
        tvArray[1].setTextColor(m.mp.COLOR_BLUE);
        tvArray[2].setText(MText.ORANGE);
        tvArray[2].setTextColor(m.mp.COLOR_ORANGE);
        tvArray[3].setText(MText.PURPLE);
        tvArray[3].setTextColor(m.mp.COLOR_PURPLE);
        tvArray[4].setText(MText.PINK);
        tvArray[4].setTextColor(m.mp.COLOR_PINK);
        tvArray[5].setText(MText.RED);
        tvArray[5].setTextColor(m.mp.COLOR_RED);

        // Reads the current night-mode flag only once, while the view is built. Each label becomes
        // two lines, MText.INVERTED and then the color name.
        if (m.dSetting.isNightMode) {
            for (int i = 0; i < 6; i++) {
                tvArray[i].setText(MText.INVERTED + "\n" + tvArray[i].getText().toString());
            }
        }

        LinearLayout vSettingPalette = new LinearLayout(m);
        vSettingPalette.setOrientation(LinearLayout.VERTICAL);
        vSettingPalette.setGravity(Gravity.CENTER);

        // The stacking order is heading, first row, spacer, second row.
        vSettingPalette.addView(tvTitle, mWeightHolder);
        vSettingPalette.addView(hPalette1);
        vSettingPalette.addView(vSpace, mHeightHolder);
        vSettingPalette.addView(hPalette2);

        return vSettingPalette;
    }

    private void addListener(TextView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            final int finalI = i;
            tv[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    m.touchEffect();

                    // Each case stores the tapped label's own index, so titleColor 0 to 5 lines up
                    // with tvArray[0] to tvArray[5].
                    switch (finalI) {
                        case 0:
                            m.dSetting.titleColor = 0;
                            break;
                        case 1:
                            m.dSetting.titleColor = 1;
                            break;
                        case 2:
                            m.dSetting.titleColor = 2;
                            break;
                        case 3:
                            m.dSetting.titleColor = 3;
                            break;
                        case 4:
                            m.dSetting.titleColor = 4;
                            break;
                        case 5:
                            m.dSetting.titleColor = 5;
                            break;
                    }

                    // The setting is applied first, and the same array that the listener captured
                    // is then redrawn to show the new choice.
                    m.dSetting.setTitleColor();
                    updateThisView(tv);
                }
            });
        }
    }

    /**
     * Every label is first reset to the plain border and then only the selected one gets the blue
     * border. A titleColor outside 0 to 5 matches no case, so every label stays plain.
     */
    private void updateThisView(TextView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            tv[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        switch (m.dSetting.titleColor) {
            case 0:
                tv[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                tv[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                tv[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 3:
                tv[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 4:
                tv[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 5:
                tv[5].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
