/*
 * Builds the author-colour section of the settings dialog: a bold title over two rows of tappable
 * colour names, five in the first row and one in the second, with a spacer between them. Each name
 * is drawn in the colour it stands for. Tapping a name stores its index in
 * mainActivity.dSetting.authorColor, calls setAuthorColor and redraws the highlight. The array
 * position and the stored value share one numbering, 0 for black through 5 for red, so
 * updateThisView can find the current choice by index alone.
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

public class SDAuthorColor {

    /**
     * Supplies the Context for every view, the shared fonts and colours in mp, and the dSetting
     * object whose authorColor this section reads and writes.
     */
    private MainActivity mainActivity;

    public SDAuthorColor(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    /**
     * Each call builds a new set of views, wires their listeners, marks the stored colour and
     * returns the vertical root. The caller's sampleLayoutParams object is reused for all six
     * samples.
     */
    public View addAuthorColor(LinearLayout.LayoutParams titleLayoutParams,
                               LinearLayout.LayoutParams sampleLayoutParams) {

        TextView textViewSpacing1;
        TextView textViewTitle;
        TextView[] textViewSample;

        LinearLayout linearLayoutRoot;
        LinearLayout[] linearLayoutSample;

        // Full-width spacer, MScale.s20 pixels tall, placed between the two sample rows.
        LinearLayout.LayoutParams spacingLayoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MScale.s20);

        textViewSpacing1 = new TextView(mainActivity);

        textViewTitle = new TextView(mainActivity);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        textViewTitle.setTypeface(mainActivity.mp.FONT_BOLD, 0);
        textViewTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textViewTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        linearLayoutSample = new LinearLayout[2];

        linearLayoutSample[0] = new LinearLayout(mainActivity);
        linearLayoutSample[0].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[0].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        linearLayoutSample[1] = new LinearLayout(mainActivity);
        linearLayoutSample[1].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        textViewSample = new TextView[6];

        // All six samples get the same styling here. Padding of s10 at the sides and s20 above and
        // below gives each name room inside its border.
        for(int i = 0 ; i < 6 ; i++) {

            textViewSample[i] = new TextView(mainActivity);
            textViewSample[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textViewSample[i].setTypeface(mainActivity.mp.FONT_REGULAR, 0);
            textViewSample[i].setGravity(Gravity.CENTER);
            textViewSample[i].setPadding(MScale.s10, MScale.s20, MScale.s10, MScale.s20);

            // Indices 0 to 4 fill the first row and index 5 sits alone in the second. The i >= 0
            // test always holds inside this loop.
            if(i >=0 && i < 5) {
                linearLayoutSample[0].addView(textViewSample[i], sampleLayoutParams);
            }
            else {
                linearLayoutSample[1].addView(textViewSample[i], sampleLayoutParams);
            }
        }

        // Listeners and the first highlight need only the array. They can run before the text and
        // colours are set below, because updateThisView changes backgrounds only.
        addListener(textViewSample);
        updateThisView(textViewSample);

        textViewTitle.setText(MText.AUTHOR_COLOR);
        // Each index gets the name and text colour that match the value its listener stores. For
        // example, index 3 is purple and a tap on it stores 3.
        textViewSample[0].setText(MText.BLACK);
        textViewSample[0].setTextColor(mainActivity.mp.COLOR_BLACK);
        textViewSample[1].setText(MText.BLUE);
        textViewSample[1].setTextColor(mainActivity.mp.COLOR_BLUE);
        textViewSample[2].setText(MText.ORANGE);
        textViewSample[2].setTextColor(mainActivity.mp.COLOR_ORANGE);
        textViewSample[3].setText(MText.PURPLE);
        textViewSample[3].setTextColor(mainActivity.mp.COLOR_PURPLE);
        textViewSample[4].setText(MText.PINK);
        textViewSample[4].setTextColor(mainActivity.mp.COLOR_PINK);
        textViewSample[5].setText(MText.RED);
        textViewSample[5].setTextColor(mainActivity.mp.COLOR_RED);

        // In night mode each label gets MText.INVERTED on a line above the colour name, so the
        // first becomes INVERTED, a newline, then BLACK. The text colours themselves are not
        // changed.
        if(mainActivity.dSetting.isNightMode) {

            for(int i = 0 ; i < 6 ; i++) {
                textViewSample[i].setText(MText.INVERTED + "\n" + textViewSample[i].getText().toString());
            }
        }

        // The root stacks, in order, the title, the first row, the spacer and the second row.
        linearLayoutRoot = new LinearLayout(mainActivity);
        linearLayoutRoot.setOrientation(LinearLayout.VERTICAL);
        linearLayoutRoot.setGravity(Gravity.CENTER);
        linearLayoutRoot.addView(textViewTitle, titleLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[0]);
        linearLayoutRoot.addView(textViewSpacing1, spacingLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[1]);

        return linearLayoutRoot;
    }

    /**
     * Each listener keeps its own copy of the index in finalI, because the changing loop variable
     * cannot be used from inside the anonymous class.
     */
    private void addListener(final TextView[] textViewSample) {

        for(int i = 0 ; i < textViewSample.length ; i++) {

            final int finalI = i;
            textViewSample[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mainActivity.touchEffect();

                    // finalI only ranges over the array indices, 0 to 5 here, so each case stores
                    // its own position and the default branch is not taken.
                    switch (finalI) {

                        case 0 :

                            mainActivity.dSetting.authorColor = 0;
                            break;

                        case 1 :

                            mainActivity.dSetting.authorColor = 1;
                            break;

                        case 2 :

                            mainActivity.dSetting.authorColor = 2;
                            break;

                        case 3 :

                            mainActivity.dSetting.authorColor = 3;
                            break;

                        case 4 :

                            mainActivity.dSetting.authorColor = 4;
                            break;

                        case 5 :

                            mainActivity.dSetting.authorColor = 5;
                            break;

                        default :
                            break;
                    }

                    // The field is written first, then setAuthorColor is called and the borders
                    // are redrawn from the new value.
                    mainActivity.dSetting.setAuthorColor();

                    updateThisView(textViewSample);
                }
            });
        }
    }

    /**
     * Resets every sample to the plain border, then gives the blue border only to the sample at
     * position authorColor. A value outside 0 to 5 leaves every sample plain.
     */
    private void updateThisView(TextView[] textViewSample) {

        for(int i = 0 ; i < textViewSample.length ; i++) {
            textViewSample[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        switch(mainActivity.dSetting.authorColor) {

            case 0 :

                textViewSample[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 1 :

                textViewSample[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 2 :

                textViewSample[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 3 :

                textViewSample[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 4 :

                textViewSample[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 5 :

                textViewSample[5].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            default :
                break;
        }
    }
}
