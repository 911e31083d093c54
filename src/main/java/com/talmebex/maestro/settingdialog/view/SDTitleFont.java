/*
 * Builds the title-font section of the settings dialog: a bold heading above three rows of five
 * "My Title" samples, each drawn in a different typeface, with spacers between the rows. Only the
 * first two samples of the third row are visible, which gives twelve choices. A font index is
 * computed as row times five plus column. Tapping a sample stores that index in
 * m.dSetting.titleFont, calls m.dSetting.setTitleFont(), and then redraws all three rows so that
 * only the chosen sample is black with a blue border. The other samples are dark gray with a plain
 * border.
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

public class SDTitleFont {
    /**
     * The owning activity. It provides the Context, the fonts and colors through m.mp, and the
     * shared titleFont state through m.dSetting.
     */
    private MainActivity m;

    public SDTitleFont(MainActivity main) {
        m = main;
    }

    /**
     * Returns a new vertical container on each call. The single mWeightButton instance is shared
     * by all fifteen sample slots, so every row splits its width the same way.
     */
    public View addTitleFont(LinearLayout.LayoutParams mWeightHolder, LinearLayout.LayoutParams mWeightButton) {

        // Height MScale.s20, reused for both spacers between the three rows.
        LinearLayout.LayoutParams mHeightHolder = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MScale.s20);

        TextView vSpace1;
        vSpace1 = new TextView(m);
        TextView vSpace2;
        vSpace2 = new TextView(m);

        TextView tvTitle = new TextView(m);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tvTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvTitle.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout hTitleFont1 = new LinearLayout(m);
        hTitleFont1.setOrientation(LinearLayout.HORIZONTAL);
        hTitleFont1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout hTitleFont2 = new LinearLayout(m);
        hTitleFont2.setOrientation(LinearLayout.HORIZONTAL);
        hTitleFont2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout hTitleFont3 = new LinearLayout(m);
        hTitleFont3.setOrientation(LinearLayout.HORIZONTAL);
        hTitleFont3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // Each array holds one row, in column order. The array and index of a sample decide which
        // font number it stands for.
        final TextView[] tv1 = new TextView[5];
        final TextView[] tv2 = new TextView[5];
        final TextView[] tv3 = new TextView[5];

        // Every sample uses the same placeholder text and the base size MScale.s20, so before the
        // overrides below the samples differ only in typeface.
        for (int i = 0; i < 5; i++) {

            tv1[i] = new TextView(m);
            tv1[i].setText("My Title");
            tv1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tv1[i].setGravity(Gravity.CENTER);
            hTitleFont1.addView(tv1[i], mWeightButton);

            tv2[i] = new TextView(m);
            tv2[i].setText("My Title");
            tv2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tv2[i].setGravity(Gravity.CENTER);
            hTitleFont2.addView(tv2[i], mWeightButton);

            tv3[i] = new TextView(m);
            tv3[i].setText("My Title");
            tv3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tv3[i].setGravity(Gravity.CENTER);
            hTitleFont3.addView(tv3[i], mWeightButton);
        }

        // Listeners and the highlight are applied before the typefaces are set. This is safe
        // because updateThisView changes only text color and background, never typeface or size.
        addListener(tv1, tv2, tv3);
        updateThisView(tv1, tv2, tv3);

        // The per-sample typefaces follow the index order that the listeners and updateThisView
        // use. Moving a typeface to another slot without changing both switches would show one
        // font and select another.
        tvTitle.setText(MText.TITLE_FONT);
        tv1[0].setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);

        tv1[1].setTypeface(m.mp.FONT_ITALIC, Typeface.NORMAL);

        tv1[2].setTypeface(m.mp.FONT_1, Typeface.NORMAL);
        // Some samples override the base size of MScale.s20 so that their typeface reads at a
        // similar visual size. These calls must stay after the loop, or the loop would reset them.
        tv1[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);

        tv1[3].setTypeface(m.mp.FONT_2, Typeface.NORMAL);
        tv1[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);

        tv1[4].setTypeface(m.mp.FONT_3, Typeface.NORMAL);


        tv2[0].setTypeface(m.mp.FONT_4, Typeface.NORMAL);

        tv2[1].setTypeface(m.mp.FONT_5, Typeface.NORMAL);
        tv2[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s14);

        tv2[2].setTypeface(m.mp.FONT_6, Typeface.NORMAL);
        tv2[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s28);

        tv2[3].setTypeface(m.mp.FONT_7, Typeface.NORMAL);
        tv2[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);

        tv2[4].setTypeface(m.mp.FONT_8, Typeface.NORMAL);


        tv3[0].setTypeface(m.mp.FONT_9, Typeface.NORMAL);
        tv3[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s24);

        tv3[1].setTypeface(m.mp.FONT_10, Typeface.NORMAL);

        // INVISIBLE, unlike GONE, keeps each view's layout space. The three unused slots therefore
        // still take their share of the row, and the two visible samples line up with the columns
        // above.
        tv3[2].setVisibility(View.INVISIBLE);
        tv3[3].setVisibility(View.INVISIBLE);
        tv3[4].setVisibility(View.INVISIBLE);


        // The stacking order is heading, row one, spacer, row two, spacer, row three.
        LinearLayout vSettingTitleFont = new LinearLayout(m);
        vSettingTitleFont.setOrientation(LinearLayout.VERTICAL);
        vSettingTitleFont.setGravity(Gravity.CENTER);

        vSettingTitleFont.addView(tvTitle, mWeightHolder);
        vSettingTitleFont.addView(hTitleFont1);
        vSettingTitleFont.addView(vSpace1, mHeightHolder);
        vSettingTitleFont.addView(hTitleFont2);
        vSettingTitleFont.addView(vSpace2, mHeightHolder);
        vSettingTitleFont.addView(hTitleFont3);

        return vSettingTitleFont;
    }

    /**
     * All fifteen samples get a listener. The three loops differ only in the offset they add to
     * the column: 0 for row one, 5 for row two and 10 for row three.
     */
    private void addListener(TextView[] tv1, TextView[] tv2, TextView[] tv3) {
        for (int i = 0; i < tv1.length; i++) {
            final int finalI = i;
            tv1[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    m.touchEffect();

                    switch (finalI) {
                        case 0:
                            m.dSetting.titleFont = 0;
                            break;
                        case 1:
                            m.dSetting.titleFont = 1;
                            break;
                        case 2:
                            m.dSetting.titleFont = 2;
                            break;
                        case 3:
                            m.dSetting.titleFont = 3;
                            break;
                        case 4:
                            m.dSetting.titleFont = 4;
                            break;
                    }

                    m.dSetting.setTitleFont();
                    updateThisView(tv1, tv2, tv3);
                }
            });
        }

        // Row two maps columns 0 to 4 to font numbers 5 to 9. For example, tv2[3] stores 5 + 3 =
        // 8.
        for (int i = 0; i < tv2.length; i++) {
            final int finalI = i;
            tv2[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    m.touchEffect();

                    switch (finalI) {
                        case 0:
                            m.dSetting.titleFont = 5;
                            break;
                        case 1:
                            m.dSetting.titleFont = 6;
                            break;
                        case 2:
                            m.dSetting.titleFont = 7;
                            break;
                        case 3:
                            m.dSetting.titleFont = 8;
                            break;
                        case 4:
                            m.dSetting.titleFont = 9;
                            break;
                    }

                    m.dSetting.setTitleFont();
                    updateThisView(tv1, tv2, tv3);
                }
            });
        }

        // Only columns 0 and 1 have cases here, mapping to 10 and 11. For columns 2 to 4, no case
        // matches and titleFont keeps its old value, but setTitleFont and the redraw still run.
        for (int i = 0; i < tv3.length; i++) {
            final int finalI = i;
            tv3[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    m.touchEffect();

                    switch (finalI) {
                        case 0:
                            m.dSetting.titleFont = 10;
                            break;
                        case 1:
                            m.dSetting.titleFont = 11;
                            break;

                    }

                    m.dSetting.setTitleFont();
                    updateThisView(tv1, tv2, tv3);
                }
            });
        }
    }

    /**
     * Resets all fifteen samples to dark gray text and the plain border, then marks only the
     * sample for the current titleFont.
     */
    private void updateThisView(TextView[] tv1, TextView[] tv2, TextView[] tv3) {
        for (int i = 0; i < tv1.length; i++) {
            tv1[i].setTextColor(m.mp.COLOR_GRAY_DARK);
            tv1[i].setBackgroundResource(R.drawable.xml_layout_border);
        }
        for (int i = 0; i < tv2.length; i++) {
            tv2[i].setTextColor(m.mp.COLOR_GRAY_DARK);
            tv2[i].setBackgroundResource(R.drawable.xml_layout_border);
        }
        for (int i = 0; i < tv3.length; i++) {
            tv3[i].setTextColor(m.mp.COLOR_GRAY_DARK);
            tv3[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // This is the reverse of the listener mapping: value 0 to 4 selects tv1[value], 5 to 9
        // selects tv2[value - 5], and 10 to 11 selects tv3[value - 10]. A value outside 0 to 11
        // leaves every sample unmarked.
        switch (m.dSetting.titleFont) {
            case 0:
                tv1[0].setTextColor(m.mp.COLOR_BLACK);
                tv1[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                tv1[1].setTextColor(m.mp.COLOR_BLACK);
                tv1[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                tv1[2].setTextColor(m.mp.COLOR_BLACK);
                tv1[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 3:
                tv1[3].setTextColor(m.mp.COLOR_BLACK);
                tv1[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 4:
                tv1[4].setTextColor(m.mp.COLOR_BLACK);
                tv1[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 5:
                tv2[0].setTextColor(m.mp.COLOR_BLACK);
                tv2[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 6:
                tv2[1].setTextColor(m.mp.COLOR_BLACK);
                tv2[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 7:
                tv2[2].setTextColor(m.mp.COLOR_BLACK);
                tv2[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 8:
                tv2[3].setTextColor(m.mp.COLOR_BLACK);
                tv2[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 9:
                tv2[4].setTextColor(m.mp.COLOR_BLACK);
                tv2[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 10:
                tv3[0].setTextColor(m.mp.COLOR_BLACK);
                tv3[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 11:
                tv3[1].setTextColor(m.mp.COLOR_BLACK);
                tv3[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
