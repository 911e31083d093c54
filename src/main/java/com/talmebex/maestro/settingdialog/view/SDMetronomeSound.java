/*
 * Builds the settings section for the metronome instrument. It has only text, no icons: a bold
 * title and five tappable captions (click, triangle, cymbal, bongo, agogo) in one horizontal row,
 * returned inside a vertical layout. Tapping caption j sets m.dSetting.metronomeInstrument to j
 * and repaints the row. The selected caption gets black text and a blue border, and the rest get
 * dark gray text and a plain border.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDMetronomeSound {

    /**
     * Provides the Context, styling values, touch feedback and the shared m.dSetting object.
     */
    private MainActivity m;

    public SDMetronomeSound(MainActivity m) {
        this.m = m;
    }

    /**
     * textParam places the title and textItemParam each option caption. No image sizes are
     * involved here.
     */
    public View addMetronomeSound(LinearLayout.LayoutParams textParam, LinearLayout.LayoutParams textItemParam) {

        TextView title = new TextView(m);
        title.setTextSize(0, MScale.s20);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout textRow = new LinearLayout(m);
        textRow.setOrientation(LinearLayout.HORIZONTAL);
        textRow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // No text colour is set in this loop. updateThisView, called right after, gives every
        // caption its colour based on the stored instrument.
        TextView[] item = new TextView[5];
        for (int j = 0; j < item.length; j++) {
            item[j] = new TextView(m);
            item[j].setTextSize(0, MScale.s20);
            item[j].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            item[j].setGravity(Gravity.CENTER);
            // 5 px of side padding and 20 px above and below make each caption taller, giving a
            // larger tap area inside its border.
            item[j].setPadding(MScale.s5, MScale.s20, MScale.s5, MScale.s20);
            textRow.addView(item[j], textItemParam);
        }

        // Listeners are attached to the captions themselves, since there are no icons in this
        // section.
        addListener(item);
        updateThisView(item);

        title.setText(MText.METRONOME_SOUND);
        item[0].setText(MText.CLICK);
        item[1].setText(MText.TRIANGLE);
        item[2].setText(MText.CYMBAL);
        item[3].setText(MText.BONGO);
        item[4].setText(MText.AGOGO);

        LinearLayout mainLayout = new LinearLayout(m);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(title, textParam);
        mainLayout.addView(textRow);
        return mainLayout;
    }

    private void addListener(final TextView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            // Final copy of the index so each caption's listener keeps its own position.
            final int finalI = i;
            tv[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    m.touchEffect();
                    // The caption index is the stored value. For example, tapping the fourth
                    // caption (finalI 3, bongo) stores 3.
                    switch (finalI) {
                        case 0:
                            m.dSetting.metronomeInstrument = 0;
                            break;
                        case 1:
                            m.dSetting.metronomeInstrument = 1;
                            break;
                        case 2:
                            m.dSetting.metronomeInstrument = 2;
                            break;
                        case 3:
                            m.dSetting.metronomeInstrument = 3;
                            break;
                        case 4:
                            m.dSetting.metronomeInstrument = 4;
                            break;
                    }

                    // Repainting after each tap moves the highlight to the newly chosen caption.
                    updateThisView(tv);
                }
            });
        }
    }

    private void updateThisView(TextView[] tv) {
        for (int j = 0; j < tv.length; j++) {
            // Dark gray text and a plain border mark a caption as unselected.
            tv[j].setTextColor(m.mp.COLOR_GRAY_DARK);
            tv[j].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Values outside 0 to 4 match no case, so all captions stay gray.
        switch (m.dSetting.metronomeInstrument) {
            case 0:
                tv[0].setTextColor(m.mp.COLOR_BLACK);
                tv[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                tv[1].setTextColor(m.mp.COLOR_BLACK);
                tv[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                tv[2].setTextColor(m.mp.COLOR_BLACK);
                tv[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 3:
                tv[3].setTextColor(m.mp.COLOR_BLACK);
                tv[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 4:
                tv[4].setTextColor(m.mp.COLOR_BLACK);
                tv[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
