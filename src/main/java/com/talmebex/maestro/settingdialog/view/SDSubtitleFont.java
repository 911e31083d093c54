/*
 * Builds the subtitle-font section of the settings dialog. It shows a bold heading above three
 * rows of five "Subtitle" sample labels, each drawn in a different typeface from m.mp. The last
 * three labels of the third row are hidden, so twelve choices are visible. Each visible sample
 * maps to a font index from 0 to 11 in m.dSetting.subtitleFont, numbered row by row. A click
 * writes that index, calls m.dSetting.setSubtitleFont() and repaints, and updateThisView reads the
 * same field to mark the current choice. That field is the only state linking the click handlers
 * and the highlight, and addSubtitleFont must run first because it creates the labels the other
 * two methods act on.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDSubtitleFont {
    /**
     * Owning activity; it is the Context for every view made here and supplies m.mp styling, the
     * m.dSetting state and touchEffect().
     */
    private MainActivity m;

    public SDSubtitleFont(MainActivity m) {
        this.m = m;
    }

    /**
     * Returns a new vertical layout on each call, so calling it twice gives two separate sets of
     * labels whose listeners both write the same m.dSetting.subtitleFont. lp1 sizes the heading
     * and lpItem is shared by all fifteen labels.
     */
    public View addSubtitleFont(LinearLayout.LayoutParams lp1, LinearLayout.LayoutParams lpItem) {
        // One params object, s20 high and full width, is reused for both blank spacer rows between
        // the three font rows.
        LinearLayout.LayoutParams gapLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MScale.s20);
        TextView gap1 = new TextView(m);
        TextView gap2 = new TextView(m);


        // declare component
        TextView sdSubFontInfo = new TextView(m);
        sdSubFontInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        sdSubFontInfo.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        sdSubFontInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        sdSubFontInfo.setTextColor(m.mp.COLOR_BLACK);

        // declare layout
        LinearLayout sdSubFontRow1 = new LinearLayout(m);
        sdSubFontRow1.setOrientation(LinearLayout.HORIZONTAL);
        sdSubFontRow1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout sdSubFontRow2 = new LinearLayout(m);
        sdSubFontRow2.setOrientation(LinearLayout.HORIZONTAL);
        sdSubFontRow2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout sdSubFontRow3 = new LinearLayout(m);
        sdSubFontRow3.setOrientation(LinearLayout.HORIZONTAL);
        sdSubFontRow3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // Three parallel arrays of five, one per row; a label's row and position fix its font
        // index (row 1 gives 0 to 4, row 2 gives 5 to 9, row 3 gives 10 and 11).
        TextView[] sdSubFonts1 = new TextView[5];
        TextView[] sdSubFonts2 = new TextView[5];
        TextView[] sdSubFonts3 = new TextView[5];

        // add component to layout
        for (int i = 0; i < 5; i++) {
            sdSubFonts1[i] = new TextView(m);
            sdSubFonts1[i].setText("Subtitle");
            sdSubFonts1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            sdSubFonts1[i].setGravity(Gravity.CENTER);
            sdSubFontRow1.addView(sdSubFonts1[i], lpItem);

            sdSubFonts2[i] = new TextView(m);
            sdSubFonts2[i].setText("Subtitle");
            sdSubFonts2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            sdSubFonts2[i].setGravity(Gravity.CENTER);
            sdSubFontRow2.addView(sdSubFonts2[i], lpItem);

            sdSubFonts3[i] = new TextView(m);
            sdSubFonts3[i].setText("Subtitle");
            sdSubFonts3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            sdSubFonts3[i].setGravity(Gravity.CENTER);
            sdSubFontRow3.addView(sdSubFonts3[i], lpItem);
        }

        // Listeners and the initial highlight are set before the typefaces are assigned; the order
        // does not matter because updateThisView changes only text color and background, never
        // typeface or size.
        addListener(sdSubFonts1, sdSubFonts2, sdSubFonts3);
        updateThisView(sdSubFonts1, sdSubFonts2, sdSubFonts3);
        sdSubFontInfo.setText(MText.SUBTITLE_FONT);
        sdSubFonts1[0].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        sdSubFonts1[1].setTypeface(m.mp.FONT_ITALIC, Typeface.NORMAL);
        sdSubFonts1[2].setTypeface(m.mp.FONT_1, Typeface.NORMAL);
        // Some samples replace the default s20 size from the loop with their own (s22 here, and
        // s14, s28, s22 and s24 further down).
        sdSubFonts1[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);
        sdSubFonts1[3].setTypeface(m.mp.FONT_2, Typeface.NORMAL);
        sdSubFonts1[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);
        sdSubFonts1[4].setTypeface(m.mp.FONT_3, Typeface.NORMAL);

        sdSubFonts2[0].setTypeface(m.mp.FONT_4, Typeface.NORMAL);
        sdSubFonts2[1].setTypeface(m.mp.FONT_5, Typeface.NORMAL);
        sdSubFonts2[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s14);
        sdSubFonts2[2].setTypeface(m.mp.FONT_6, Typeface.NORMAL);
        sdSubFonts2[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s28);
        sdSubFonts2[3].setTypeface(m.mp.FONT_7, Typeface.NORMAL);
        sdSubFonts2[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);
        sdSubFonts2[4].setTypeface(m.mp.FONT_8, Typeface.NORMAL);

        sdSubFonts3[0].setTypeface(m.mp.FONT_9, Typeface.NORMAL);
        sdSubFonts3[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s24);
        sdSubFonts3[1].setTypeface(m.mp.FONT_10, Typeface.NORMAL);
        // Only two of the third row's five slots carry fonts; the other three are INVISIBLE rather
        // than GONE, so they keep their lpItem space and the two visible samples sit in the same
        // columns as the first two samples of the rows above.
        sdSubFonts3[2].setVisibility(View.INVISIBLE);
        sdSubFonts3[3].setVisibility(View.INVISIBLE);
        sdSubFonts3[4].setVisibility(View.INVISIBLE);

        // layout
        LinearLayout sdSubFontLayout = new LinearLayout(m);
        sdSubFontLayout.setOrientation(LinearLayout.VERTICAL);
        sdSubFontLayout.setGravity(Gravity.CENTER);
        // Heading first, then the rows separated by the two gap views, which are empty TextViews
        // used only as spacers.
        sdSubFontLayout.addView(sdSubFontInfo, lp1);
        sdSubFontLayout.addView(sdSubFontRow1);
        sdSubFontLayout.addView(gap1, gapLp);
        sdSubFontLayout.addView(sdSubFontRow2);
        sdSubFontLayout.addView(gap2, gapLp);
        sdSubFontLayout.addView(sdSubFontRow3);


        return sdSubFontLayout;
    }

    /**
     * Attaches one click handler per label and captures the label's position in finalI. The loop
     * that attaches the handler fixes the row, and the handler adds that row's offset to finalI;
     * for example, row 2 position 3 stores 8. All three arrays are passed into every handler, so a
     * click in any row can clear and repaint all of them.
     */
    private void addListener(final TextView[]view1, final TextView[] view2, final TextView[] view3) {
        for (int i = 0; i < view1.length; i++) {
            final int finalI = i;
            view1[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    // For row 1 the stored index equals the position itself.
                    switch (finalI) {
                        case 0:
                            m.dSetting.subtitleFont = 0;
                            break;
                        case 1:
                            m.dSetting.subtitleFont = 1;
                            break;
                        case 2:
                            m.dSetting.subtitleFont = 2;
                            break;
                        case 3:
                            m.dSetting.subtitleFont = 3;
                            break;
                        case 4:
                            m.dSetting.subtitleFont = 4;
                            break;
                    }
                    m.dSetting.setSubtitleFont();

                    // Repaints after setSubtitleFont() so the highlight follows the stored value.
                    updateThisView(view1, view2, view3);
                }
            });
        }

        for (int i = 0; i < view2.length; i++) {
            final int finalI = i;
            view2[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();

                    switch (finalI) {
                        case 0:
                            m.dSetting.subtitleFont = 5;
                            break;
                        case 1:
                            m.dSetting.subtitleFont = 6;
                            break;
                        case 2:
                            m.dSetting.subtitleFont = 7;
                            break;
                        case 3:
                            m.dSetting.subtitleFont = 8;
                            break;
                        case 4:
                            m.dSetting.subtitleFont = 9;
                            break;
                    }

                    m.dSetting.setSubtitleFont();
                    updateThisView(view1, view2, view3);
                }
            });
        }

        for (int i = 0; i < view3.length; i++) {
            final int finalI = i;
            view3[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();

                    // Only positions 0 and 1 have cases here; for positions 2 to 4 subtitleFont
                    // keeps its previous value, but setSubtitleFont() and the repaint still run.
                    switch (finalI) {
                        case 0:
                            m.dSetting.subtitleFont = 10;
                            break;
                        case 1:
                            m.dSetting.subtitleFont = 11;
                            break;
                    }

                    m.dSetting.setSubtitleFont();
                    updateThisView(view1, view2, view3);
                }
            });
        }
    }

    /**
     * Works in two passes: first every label in the three rows is reset to dark gray with the
     * plain border, then the one label matching m.dSetting.subtitleFont is turned black with the
     * blue border. The reset pass is what clears the previous selection.
     */
    private void updateThisView(TextView[] v1, TextView[] v2, TextView[] v3) {
        for (int i = 0; i < v1.length; i++) {
            v1[i].setTextColor(m.mp.COLOR_GRAY_DARK);
            v1[i].setBackgroundResource(R.drawable.xml_layout_border);
        }
        for (int i = 0; i < v2.length; i++) {
            v2[i].setTextColor(m.mp.COLOR_GRAY_DARK);
            v2[i].setBackgroundResource(R.drawable.xml_layout_border);
        }
        for (int i = 0; i < v3.length; i++) {
            v3[i].setTextColor(m.mp.COLOR_GRAY_DARK);
            v3[i].setBackgroundResource(R.drawable.xml_layout_border);
        }


        // Inverse of the click mapping: a value v selects row v / 5 and position v % 5, so 7
        // lights v2[2] and 11 lights v3[1]; a value outside 0 to 11 matches no case and leaves
        // every label unmarked.
        switch (m.dSetting.subtitleFont) {
            case 0:
                v1[0].setTextColor(m.mp.COLOR_BLACK);
                v1[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                v1[1].setTextColor(m.mp.COLOR_BLACK);
                v1[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                v1[2].setTextColor(m.mp.COLOR_BLACK);
                v1[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 3:
                v1[3].setTextColor(m.mp.COLOR_BLACK);
                v1[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 4:
                v1[4].setTextColor(m.mp.COLOR_BLACK);
                v1[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 5:
                v2[0].setTextColor(m.mp.COLOR_BLACK);
                v2[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 6:
                v2[1].setTextColor(m.mp.COLOR_BLACK);
                v2[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 7:
                v2[2].setTextColor(m.mp.COLOR_BLACK);
                v2[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 8:
                v2[3].setTextColor(m.mp.COLOR_BLACK);
                v2[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 9:
                v2[4].setTextColor(m.mp.COLOR_BLACK);
                v2[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 10:
                v3[0].setTextColor(m.mp.COLOR_BLACK);
                v3[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 11:
                v3[1].setTextColor(m.mp.COLOR_BLACK);
                v3[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
