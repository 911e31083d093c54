/*
 * Builds the sound source section: a title above two text buttons, one for the sound font and one
 * for device MIDI. A click stores a code in m.dSetting.soundSource and repaints the pair, and the
 * highlight is chosen by the same field. Unlike lyric alignment, no apply call follows the
 * assignment.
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

public class SDSoundfont {
    /**
     * Activity that supplies the sizes, fonts, colors, settings object and touch feedback.
     */
    private MainActivity m;

    public SDSoundfont(MainActivity m) {
        this.m = m;
    }

    public View addSoundSource() {

        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, m.ms.s50);
        textParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        //View(button) Size and Margin
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(m.ms.s150, m.ms.s100);
        viewParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        LinearLayout l1 = new LinearLayout(m);
        l1.setOrientation(LinearLayout.HORIZONTAL);
        l1.setGravity(Gravity.CENTER);
        TextView title = new TextView(m);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, m.ms.s20);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(m.mp.COLOR_BLACK);
        // Index 0 is SOUND FONT and index 1 is DEVICE MIDI. The codes run the other way: index 0
        // stores 0 and index 1 stores -1.
        final TextView[] tView = new TextView[2];
        for (int i = 0; i < tView.length; i++) {
            tView[i] = new TextView(m);
            tView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, m.ms.s20);
            tView[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            tView[i].setGravity(Gravity.CENTER);
            // No text color is set here; the text gets its color only from the updateThisView call
            // below.
            tView[i].setPadding(m.ms.s20, m.ms.s20, m.ms.s20, m.ms.s20);
            l1.addView(tView[i], viewParam);
        }
        addListener(tView);
        updateThisView(tView);

        title.setText("SOUND SOURCE");
        // The newline splits each label over two lines inside the fixed m.ms.s150 by m.ms.s100
        // button.
        tView[0].setText("SOUND\nFONT");
        tView[1].setText("DEVICE\nMIDI");

        //Create LinearLayout and add all the view in it
        LinearLayout ll = new LinearLayout(m);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        ll.addView(title, textParam);
        ll.addView(l1);

        return ll;
    }

    private void addListener(final TextView[] i) {
        for (int j = 0; j < i.length; j++) {
            // A final copy of the loop index gives each listener its own button index.
            final int finalI1 = j;
            i[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    // Maps the index to the stored code, so DEVICE MIDI is stored as -1 and SOUND
                    // FONT as 0.
                    switch (finalI1) {
                        case 0:
                            m.dSetting.soundSource = 0;
                            break;
                        case 1:
                            m.dSetting.soundSource = -1;
                            break;
                    }
                    updateThisView(i);
                }
            });
        }
    }

    /**
     * Resets both buttons to gray on the plain border, then highlights one: code -1 selects i[1]
     * and code 0 selects i[0]. Any other code leaves both gray.
     */
    private void updateThisView(TextView[] i) {
        for (int j = 0; j < i.length; j++) {
            i[j].setTextColor(m.mp.COLOR_GRAY_DARK);
            i[j].setBackgroundResource(R.drawable.xml_layout_border);
        }
        switch (m.dSetting.soundSource) {
            case -1:
                i[1].setTextColor(m.mp.COLOR_BLACK);
                i[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 0:
                i[0].setTextColor(m.mp.COLOR_BLACK);
                i[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
