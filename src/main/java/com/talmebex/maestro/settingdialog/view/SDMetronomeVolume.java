/*
 * Builds the settings section for metronome loudness: a bold title and three tappable captions
 * (soft, default, loud), returned inside a vertical layout. Tapping caption j stores j in
 * m.dSetting.metronomeVolume. updateThisView then gives the matching caption black text and a blue
 * border, and the others dark gray text and a plain border.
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

public class SDMetronomeVolume {

    /**
     * Supplies the Context, styling, touch feedback and the shared setting object.
     */
    private MainActivity m;

    public SDMetronomeVolume(MainActivity m) {
        this.m = m;
    }

    /**
     * textParam lays out the title and textItemParam each of the three captions.
     */
    public View addMetronomeVolume(LinearLayout.LayoutParams textParam, LinearLayout.LayoutParams textItemParam) {

        TextView title = new TextView(m);
        title.setTextSize(0, MScale.s20);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout textRow = new LinearLayout(m);
        textRow.setOrientation(LinearLayout.HORIZONTAL);
        textRow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Three options, each with 20 px of padding on every side around its text.
        TextView[] item = new TextView[3];
        for (int j = 0; j < item.length; j++) {
            item[j] = new TextView(m);
            item[j].setTextSize(0, MScale.s20);
            item[j].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            item[j].setGravity(Gravity.CENTER);
            item[j].setPadding(MScale.s20, MScale.s20, MScale.s20, MScale.s20);
            textRow.addView(item[j], textItemParam);
        }

        // The initial updateThisView call colours the captions, since their text colour is not set
        // when they are created.
        addListener(item);
        updateThisView(item);

        title.setText(MText.METRONOME_VOLUME);
        item[0].setText(MText.SOFT);
        item[1].setText(MText.DEFAULT);
        item[2].setText(MText.LOUD);


        LinearLayout mainLayout = new LinearLayout(m);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(title, textParam);
        mainLayout.addView(textRow);
        return mainLayout;
    }

    private void addListener(final TextView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            final int finalI = i;
            tv[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    m.touchEffect();
                    // Index equals stored value: 0 soft, 1 default, 2 loud.
                    switch (finalI) {
                        case 0:
                            m.dSetting.metronomeVolume = 0;
                            break;
                        case 1:
                            m.dSetting.metronomeVolume = 1;
                            break;
                        case 2:
                            m.dSetting.metronomeVolume = 2;
                            break;
                    }

                    // The whole row is repainted so the previous choice loses its highlight.
                    updateThisView(tv);
                }
            });
        }
    }

    private void updateThisView(TextView[] tv) {
        for (int j = 0; j < tv.length; j++) {
            // All captions are reset before the selected one is marked.
            tv[j].setTextColor(m.mp.COLOR_GRAY_DARK);
            tv[j].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // A metronomeVolume outside 0 to 2 leaves every caption gray.
        switch (m.dSetting.metronomeVolume) {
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
        }
    }
}
