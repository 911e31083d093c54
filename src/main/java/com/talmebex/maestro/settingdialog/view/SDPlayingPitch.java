/*
 * Builds the pitch sound setting section: a title, two image buttons for on and off, and their
 * captions in a second row. A click writes m.dSetting.isPlayingPitchOn (true for the first image,
 * false for the second) and repaints the pair. The matching image gets COLOR_FILTER and the blue
 * border, and the other gets COLOR_WHITE_ALPHA on the plain border.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;

public class SDPlayingPitch {
    /**
     * Activity that supplies the sizes, colors, image decoding, settings object and touch
     * feedback.
     */
    private MainActivity m;

    public SDPlayingPitch(MainActivity m) {
        this.m = m;
    }

    public View addPlayingPitch() {

        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, m.ms.s50);
        textParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        //View(button) Size and Margin
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(m.ms.s150, m.ms.s100);
        viewParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        // Captions use the button width and margins so ON and OFF sit under their images.
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(m.ms.s150, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParam2.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        LinearLayout l1 = new LinearLayout(m);
        l1.setOrientation(LinearLayout.HORIZONTAL);
        l1.setGravity(Gravity.CENTER);

        LinearLayout l2 = new LinearLayout(m);
        l2.setOrientation(LinearLayout.HORIZONTAL);
        l2.setGravity(Gravity.CENTER);

        TextView title = new TextView(m);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, m.ms.s20);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(m.mp.COLOR_BLACK);

        // Index 0 is ON and index 1 is OFF, the order relied on by the listener and
        // updateThisView.
        final ImageView[] img = new ImageView[2];
        for (int i = 0; i < img.length; i++) {
            img[i] = new ImageView(m);
            img[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            l1.addView(img[i], viewParam);
        }

        final TextView[] tView = new TextView[2];
        for (int i = 0; i < tView.length; i++) {
            tView[i] = new TextView(m);
            tView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, m.ms.s20);
            tView[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            tView[i].setGravity(Gravity.CENTER);
            tView[i].setTextColor(m.mp.COLOR_BLACK);
            l2.addView(tView[i], textParam2);
        }

        // Safe to run before the bitmaps are set, since updateThisView only changes the tint and
        // background.
        addListener(img);
        updateThisView(img);

        title.setText("PLAY PITCH SOUND");
        // Bitmaps are decoded at the button's layout width and height.
        img[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_play_pitch_on, viewParam.width, viewParam.height));
        img[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_play_pitch_off, viewParam.width, viewParam.height));
        tView[0].setText("ON");
        tView[1].setText("OFF");

        //Create LinearLayout and add all the view in it
        LinearLayout ll = new LinearLayout(m);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        ll.addView(title, textParam);
        ll.addView(l1);
        ll.addView(l2);

        return ll;
    }

    private void addListener(final ImageView[] i) {
        for (int j = 0; j < i.length; j++) {
            // A final copy of the loop index, so each anonymous listener remembers its own image.
            final int finalI1 = j;
            i[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    // Index 0 turns pitch sound on; any other index turns it off.
                    if (finalI1 == 0) {
                        m.dSetting.isPlayingPitchOn = true;
                    } else {
                        m.dSetting.isPlayingPitchOn = false;
                    }
                    updateThisView(i);
                }
            });
        }
    }

    /**
     * Clears both images to the unselected look, then marks exactly one, chosen by the boolean
     * flag.
     */
    private void updateThisView(ImageView[] i) {
        for (int j = 0; j < i.length; j++) {
            i[j].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            i[j].setBackgroundResource(R.drawable.xml_layout_border);
        }
        if (m.dSetting.isPlayingPitchOn) {
            i[0].setColorFilter(m.mp.COLOR_FILTER);
            i[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            i[1].setColorFilter(m.mp.COLOR_FILTER);
            i[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
