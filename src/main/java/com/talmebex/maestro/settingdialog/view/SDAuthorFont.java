/*
 * Builds the author-font section of the settings dialog: a bold title over three rows of five
 * "Maestro" samples, each shown in a different typeface, with spacers between the rows. Tapping a
 * sample stores a font number in mainActivity.dSetting.authorFont, calls setAuthorFont and redraws
 * the highlight. Numbers run row by row, so the sample at row r and column c stands for r * 5 + c.
 * That gives twelve usable values, 0 to 11, and the last three slots of the third row are hidden.
 * addListener writes these numbers and updateThisView reads them back, so both mappings must stay
 * in step.
 */
package com.talmebex.maestro.settingdialog.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDAuthorFont {

    /**
     * Supplies the Context, the typefaces and colours in mp, and the dSetting object holding
     * authorFont.
     */
    private MainActivity mainActivity;

    public SDAuthorFont(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    /**
     * Returns a new vertical view on each call. The caller provides layout params for the title
     * and for the samples, and one sampleLayoutParams object is reused for all fifteen cells.
     */
    public View addAuthorFont(LinearLayout.LayoutParams titleLayoutParams,
                              LinearLayout.LayoutParams sampleLayoutParams) {

        TextView textViewSpacing1;
        TextView textViewSpacing2;
        TextView textViewTitle;
        TextView[] textViewSample1;
        TextView[] textViewSample2;
        TextView[] textViewSample3;

        LinearLayout linearLayoutRoot;
        LinearLayout[] linearLayoutSample;

        // Full-width spacer, s20 pixels tall, used twice to separate the three rows.
        LinearLayout.LayoutParams spacingLayoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MScale.s20);

        textViewSpacing1 = new TextView(mainActivity);
        textViewSpacing2 = new TextView(mainActivity);

        textViewTitle = new TextView(mainActivity);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        textViewTitle.setTypeface(mainActivity.mp.FONT_BOLD, 0);
        textViewTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textViewTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        // Three horizontal rows of five cells. Row k holds the cells of sample array k + 1.
        linearLayoutSample = new LinearLayout[3];

        linearLayoutSample[0] = new LinearLayout(mainActivity);
        linearLayoutSample[0].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[0].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        linearLayoutSample[1] = new LinearLayout(mainActivity);
        linearLayoutSample[1].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        linearLayoutSample[2] = new LinearLayout(mainActivity);
        linearLayoutSample[2].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[2].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        textViewSample1 = new TextView[5];
        textViewSample2 = new TextView[5];
        textViewSample3 = new TextView[5];

        // Each pass creates the cell in column i of every row, with the shared text, size s20 and
        // centred gravity. Typefaces and any size overrides are applied per cell further down.
        for(int i = 0 ; i < 5 ; i++) {

            textViewSample1[i] = new TextView(mainActivity);
            textViewSample1[i].setText("Maestro");
            textViewSample1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textViewSample1[i].setGravity(Gravity.CENTER);

            linearLayoutSample[0].addView(textViewSample1[i], sampleLayoutParams);

            textViewSample2[i] = new TextView(mainActivity);
            textViewSample2[i].setText("Maestro");
            textViewSample2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textViewSample2[i].setGravity(Gravity.CENTER);

            linearLayoutSample[1].addView(textViewSample2[i], sampleLayoutParams);

            textViewSample3[i] = new TextView(mainActivity);
            textViewSample3[i].setText("Maestro");
            textViewSample3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textViewSample3[i].setGravity(Gravity.CENTER);

            linearLayoutSample[2].addView(textViewSample3[i], sampleLayoutParams);
        }

        // Listener wiring and the first highlight come before the typefaces are set.
        // updateThisView changes only text colour and border, so the order does not affect the
        // fonts.
        addListener(textViewSample1, textViewSample2, textViewSample3);
        updateThisView(textViewSample1, textViewSample2, textViewSample3);

        textViewTitle.setText(MText.AUTHOR_FONT);

        // Row one holds font numbers 0 to 4: regular, italic, then FONT_1 to FONT_3. FONT_1 and
        // FONT_2 are shown at s22 instead of s20.
        textViewSample1[0].setTypeface(mainActivity.mp.FONT_REGULAR, 0);
        textViewSample1[1].setTypeface(mainActivity.mp.FONT_ITALIC, 0);
        textViewSample1[2].setTypeface(mainActivity.mp.FONT_1, 0);
        textViewSample1[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);
        textViewSample1[3].setTypeface(mainActivity.mp.FONT_2, 0);
        textViewSample1[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);
        textViewSample1[4].setTypeface(mainActivity.mp.FONT_3, 0);

        // Row two holds numbers 5 to 9, FONT_4 to FONT_8. Three of these cells use their own size:
        // s14, s28 and s22.
        textViewSample2[0].setTypeface(mainActivity.mp.FONT_4, 0);
        textViewSample2[1].setTypeface(mainActivity.mp.FONT_5, 0);
        textViewSample2[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s14);
        textViewSample2[2].setTypeface(mainActivity.mp.FONT_6, 0);
        textViewSample2[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s28);
        textViewSample2[3].setTypeface(mainActivity.mp.FONT_7, 0);
        textViewSample2[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s22);
        textViewSample2[4].setTypeface(mainActivity.mp.FONT_8, 0);

        // Row three holds number 10 (FONT_9 at s24) and number 11 (FONT_10). Cells 2 to 4 are
        // INVISIBLE, so they keep their space in the layout and the two visible samples stay in
        // line with the columns above.
        textViewSample3[0].setTypeface(mainActivity.mp.FONT_9, 0);
        textViewSample3[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s24);
        textViewSample3[1].setTypeface(mainActivity.mp.FONT_10, 0);
        textViewSample3[2].setVisibility(View.INVISIBLE);
        textViewSample3[3].setVisibility(View.INVISIBLE);
        textViewSample3[4].setVisibility(View.INVISIBLE);

        // The root stacks, in order, the title, row one, a spacer, row two, a spacer and row
        // three.
        linearLayoutRoot = new LinearLayout(mainActivity);
        linearLayoutRoot.setOrientation(LinearLayout.VERTICAL);
        linearLayoutRoot.setGravity(Gravity.CENTER);
        linearLayoutRoot.addView(textViewTitle, titleLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[0]);
        linearLayoutRoot.addView(textViewSpacing1, spacingLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[1]);
        linearLayoutRoot.addView(textViewSpacing2, spacingLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[2]);

        return linearLayoutRoot;
    }

    /**
     * Three loops attach one listener to each cell. Each row adds its own offset to the column
     * index: 0 for row one, 5 for row two and 10 for row three.
     */
    private void addListener(final TextView[] textViewSample1,
                             final TextView[] textViewSample2,
                             final TextView[] textViewSample3) {

        for(int i = 0 ; i < textViewSample1.length ; i++) {

            final int finalI = i;
            textViewSample1[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mainActivity.touchEffect();

                    // In row one, columns 0 to 4 map directly to font numbers 0 to 4.
                    switch (finalI) {

                        case 0 :

                            mainActivity.dSetting.authorFont = 0;
                            break;

                        case 1 :

                            mainActivity.dSetting.authorFont = 1;
                            break;

                        case 2 :

                            mainActivity.dSetting.authorFont = 2;
                            break;

                        case 3 :

                            mainActivity.dSetting.authorFont = 3;
                            break;

                        case 4 :

                            mainActivity.dSetting.authorFont = 4;
                            break;

                        default :
                            break;
                    }

                    // The new number is stored before setAuthorFont is called, and the highlight
                    // is then redrawn from it.
                    mainActivity.dSetting.setAuthorFont();

                    updateThisView(textViewSample1, textViewSample2, textViewSample3);
                }
            });
        }

        for(int i = 0 ; i < textViewSample2.length ; i++) {

            final int finalI = i;
            textViewSample2[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mainActivity.touchEffect();

                    // In row two, column c stores 5 + c. For example, the third cell (c = 2)
                    // stores 7, which updateThisView maps back to textViewSample2[2].
                    switch (finalI) {

                        case 0 :

                            mainActivity.dSetting.authorFont = 5;
                            break;

                        case 1 :

                            mainActivity.dSetting.authorFont = 6;
                            break;

                        case 2 :

                            mainActivity.dSetting.authorFont = 7;
                            break;

                        case 3 :

                            mainActivity.dSetting.authorFont = 8;
                            break;

                        case 4 :

                            mainActivity.dSetting.authorFont = 9;
                            break;

                        default :
                            break;
                    }

                    mainActivity.dSetting.setAuthorFont();

                    updateThisView(textViewSample1, textViewSample2, textViewSample3);
                }
            });
        }

        for(int i = 0 ; i < textViewSample3.length ; i++) {

            final int finalI = i;
            textViewSample3[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mainActivity.touchEffect();

                    // In row three, only columns 0 and 1 have fonts, storing 10 and 11. A tap
                    // reaching columns 2 to 4 falls to default and leaves authorFont unchanged,
                    // but setAuthorFont and the redraw still run.
                    switch (finalI) {

                        case 0 :

                            mainActivity.dSetting.authorFont = 10;
                            break;

                        case 1 :

                            mainActivity.dSetting.authorFont = 11;
                            break;

                        default :
                            break;
                    }

                    mainActivity.dSetting.setAuthorFont();

                    updateThisView(textViewSample1, textViewSample2, textViewSample3);
                }
            });
        }
    }

    /**
     * Resets all fifteen cells to dark grey text with the plain border, then marks only the cell
     * for authorFont in black with the blue border. The switch reverses the r * 5 + c numbering,
     * so 8 becomes row two, column 3. Any value outside 0 to 11 leaves nothing marked.
     */
    private void updateThisView(TextView[] textViewSample1, TextView[] textViewSample2, TextView[] textViewSample3) {

        for(int i = 0 ; i < textViewSample1.length ; i++) {

            textViewSample1[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
            textViewSample1[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        for(int i = 0 ; i < textViewSample2.length ; i++) {

            textViewSample2[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
            textViewSample2[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        for(int i = 0 ; i < textViewSample3.length ; i++) {

            textViewSample3[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
            textViewSample3[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        switch(mainActivity.dSetting.authorFont) {

            case 0 :

                textViewSample1[0].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample1[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 1 :

                textViewSample1[1].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample1[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 2 :

                textViewSample1[2].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample1[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 3 :

                textViewSample1[3].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample1[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 4 :

                textViewSample1[4].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample1[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            // Values 5 to 9 are in the second row, at column value - 5.
            case 5 :

                textViewSample2[0].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample2[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 6 :

                textViewSample2[1].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample2[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 7 :

                textViewSample2[2].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample2[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 8 :

                textViewSample2[3].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample2[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 9 :

                textViewSample2[4].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample2[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            // Values 10 and 11 are the two visible cells of the third row.
            case 10 :

                textViewSample3[0].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample3[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 11 :

                textViewSample3[1].setTextColor(mainActivity.mp.COLOR_BLACK);
                textViewSample3[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            default :
                break;
        }
    }
}
