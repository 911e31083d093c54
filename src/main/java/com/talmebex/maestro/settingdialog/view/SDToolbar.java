/*
 * Builds the toolbar-size section of the settings dialog: a bold heading above one row of two
 * choices, labeled MText.DEFAULT and MText.MINIMUM. Tapping a choice stores 0 or 1 in
 * m.dSetting.toolbarOption, asks m.toolbar to rebuild its buttons, and redraws the row so that
 * only the chosen option is black with a blue border.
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

public class SDToolbar {
    /**
     * The owning activity. It is the Context for the views, the source of fonts and colors through
     * m.mp, and the holder of both m.dSetting and m.toolbar, which the listeners use.
     */
    private MainActivity m;

    public SDToolbar(MainActivity main) {
        m = main;
    }

    /**
     * Returns a new vertical container on each call, with the heading laid out using mWeightHolder
     * and both options sharing the mWeightButton instance.
     */
    public View addToolbarOption(LinearLayout.LayoutParams mWeightHolder, LinearLayout.LayoutParams mWeightButton) {

        TextView tvTitle;
        tvTitle = new TextView(m);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tvTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvTitle.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout hSettingToolbarOption;
        hSettingToolbarOption = new LinearLayout(m);
        hSettingToolbarOption.setOrientation(LinearLayout.HORIZONTAL);
        hSettingToolbarOption.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // Index 0 is the default size and index 1 is the minimum size. The same numbers are stored
        // in toolbarOption.
        final TextView[] tv = new TextView[2];

        for (int i = 0; i < 2; i++) {
            tv[i] = new TextView(m);
            tv[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tv[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            tv[i].setGravity(Gravity.CENTER);
            tv[i].setPadding(MScale.s20, MScale.s20, MScale.s20, MScale.s20);
            hSettingToolbarOption.addView(tv[i], mWeightButton);
        }

        // The highlight is drawn before the labels get their text. updateThisView sets only color
        // and background, so the later setText calls keep it.
        addListener(tv);
        updateThisView(tv);

        tvTitle.setText(MText.TOOLBAR_SIZE);
        tv[0].setText(MText.DEFAULT);
        tv[1].setText(MText.MINIMUM);

        LinearLayout vSettingToolbarOption = new LinearLayout(m);
        vSettingToolbarOption.setOrientation(LinearLayout.VERTICAL);
        vSettingToolbarOption.setGravity(Gravity.CENTER);

        vSettingToolbarOption.addView(tvTitle, mWeightHolder);
        vSettingToolbarOption.addView(hSettingToolbarOption);

        return vSettingToolbarOption;
    }

    private void addListener(TextView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            final int finalI = i;
            tv[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    m.touchEffect();

                    // Stores the tapped option's index. Then setToolbarButtons is called directly
                    // on the toolbar, not through a dSetting method as the other sections do, and
                    // the row is redrawn.
                    switch (finalI) {
                        case 0:
                            m.dSetting.toolbarOption = 0;
                            break;
                        case 1:
                            m.dSetting.toolbarOption = 1;
                            break;
                    }

                    m.toolbar.setToolbarButtons();
                    updateThisView(tv);
                }
            });
        }
    }

    /**
     * Both options are reset to dark gray text with the plain border, and only the one matching
     * toolbarOption is marked. Any value other than 0 or 1 leaves both unmarked.
     */
    private void updateThisView(TextView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            tv[i].setTextColor(m.mp.COLOR_GRAY_DARK);
            tv[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        switch (m.dSetting.toolbarOption) {
            case 0:
                tv[0].setTextColor(m.mp.COLOR_BLACK);
                tv[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                tv[1].setTextColor(m.mp.COLOR_BLACK);
                tv[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
