/*
 * Builds the settings section that chooses how measure numbers are shown: a bold title, three
 * image buttons, and three captions (every bar, each line, hide), stacked vertically and returned.
 * Here an icon's index is the stored value itself, so tapping icon j sets
 * m.dSetting.measureNumberType to j. updateThisView highlights the icon with that index, once when
 * the section is built and again after every tap.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDMeasureNumber {

    /**
     * Source of the Context, fonts, colours, bitmap decoder, touch feedback and the shared setting
     * object.
     */
    private MainActivity m;

    public SDMeasureNumber(MainActivity m) {
        this.m = m;
    }

    /**
     * iconParam places the title, iconItemParam each icon and the decoded bitmap size, and
     * textItemParam each caption. The returned layout is not yet attached to a parent.
     */
    public View addMeasureNumber(LinearLayout.LayoutParams iconParam, LinearLayout.LayoutParams iconItemParam, LinearLayout.LayoutParams textItemParam) {

        TextView title = new TextView(m);
        title.setTextSize(0, MScale.s20);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(m.mp.COLOR_BLACK);


        LinearLayout iconRow = new LinearLayout(m);
        iconRow.setOrientation(LinearLayout.HORIZONTAL);
        iconRow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LinearLayout textRow = new LinearLayout(m);
        textRow.setOrientation(LinearLayout.HORIZONTAL);
        textRow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);


        // Three slots, one per option; the icon and caption arrays must stay the same length.
        ImageView[] icon = new ImageView[3];
        for (int j = 0; j < icon.length; j++) {
            icon[j] = new ImageView(m);
            icon[j].setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconRow.addView(icon[j], iconItemParam);
        }

        TextView[] item = new TextView[3];
        for (int j = 0; j < item.length; j++) {
            item[j] = new TextView(m);
            item[j].setTextSize(0, MScale.s20);
            item[j].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            item[j].setGravity(Gravity.CENTER);
            item[j].setTextColor(m.mp.COLOR_BLACK);
            textRow.addView(item[j], textItemParam);
        }

        // The initial updateThisView call shows the setting that is already stored before the user
        // taps anything.
        addListener(icon);
        updateThisView(icon);

        title.setText(MText.MEASURE_NUMBER);
        icon[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_measure_number_type0, iconItemParam.width, iconItemParam.height));
        icon[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_measure_number_type1, iconItemParam.width, iconItemParam.height));
        icon[2].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_measure_number_type2, iconItemParam.width, iconItemParam.height));
        item[0].setText(MText.AT_EVERY_BAR);
        item[1].setText(MText.AT_EACH_LINE);
        item[2].setText(MText.HIDE);

        LinearLayout mainLayout = new LinearLayout(m);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(title, iconParam);
        mainLayout.addView(iconRow);
        mainLayout.addView(textRow);
        return mainLayout;

    }

    private void addListener(final ImageView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            // Final copy of the index so each listener remembers which icon it belongs to.
            final int finalI = i;
            tv[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    m.touchEffect();
                    // Index and stored value coincide. For example, the third icon (finalI 2)
                    // stores 2, the hide option.
                    switch (finalI) {
                        case 0:
                            m.dSetting.measureNumberType = 0;
                            break;
                        case 1:
                            m.dSetting.measureNumberType = 1;
                            break;
                        case 2:
                            m.dSetting.measureNumberType = 2;
                            break;
                    }

                    // Redrawing the whole row keeps exactly one highlight when the stored value is
                    // 0 to 2.
                    updateThisView(tv);
                }
            });
        }
    }

    private void updateThisView(ImageView[] tv) {
        for (int j = 0; j < tv.length; j++) {
            // All icons are reset to the unselected look before the current one is marked.
            tv[j].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            tv[j].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // A measureNumberType outside 0 to 2 falls through every case, leaving all three icons
        // unselected.
        switch (m.dSetting.measureNumberType) {
            case 0:
                tv[0].setColorFilter(m.mp.COLOR_FILTER);
                tv[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                tv[1].setColorFilter(m.mp.COLOR_FILTER);
                tv[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                tv[2].setColorFilter(m.mp.COLOR_FILTER);
                tv[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
