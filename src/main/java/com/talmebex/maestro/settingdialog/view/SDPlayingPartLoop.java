/*
 * Builds the playing-parts section: a title, two image buttons for loop and once, and their labels
 * in a matching row below. Clicking an image sets m.dSetting.isPlayingPartLoop (true for the first
 * image, false for the second) and repaints both. The image that matches the flag gets
 * COLOR_FILTER and the blue border, and the other is washed out with COLOR_WHITE_ALPHA.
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

public class SDPlayingPartLoop {
    /**
     * Activity that supplies the sizes, colors, image decoding, settings object and touch
     * feedback.
     */
    private MainActivity m;

    public SDPlayingPartLoop(MainActivity m) {
        this.m = m;
    }

    public View addPlayingPartLoop() {

        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, m.ms.s50);
        textParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        //View(button) Size and Margin
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(m.ms.s150, m.ms.s100);
        viewParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        // The labels share the image buttons' width and side margins so each caption lines up
        // under its image.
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

        // Index 0 is LOOP and index 1 is ONCE, the order the listener and updateThisView expect.
        final ImageView[] imgView = new ImageView[2];
        for (int i = 0; i < imgView.length; i++) {
            imgView[i] = new ImageView(m);
            imgView[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            l1.addView(imgView[i], viewParam);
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

        // Highlighting before the bitmaps are set works because updateThisView only changes the
        // color filter and background.
        addListener(imgView);
        updateThisView(imgView);

        title.setText("PLAYING PARTS");
        // Each bitmap is decoded at the button's layout size of m.ms.s150 by m.ms.s100.
        imgView[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_playback_loop_on, viewParam.width, viewParam.height));
        imgView[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_playback_loop_off, viewParam.width, viewParam.height));
        tView[0].setText("LOOP");
        tView[1].setText("ONCE");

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
            // A final copy of the loop index lets each listener know which image it belongs to.
            final int finalI1 = j;
            i[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    // Index 0 turns looping on; any other index turns it off.
                    if (finalI1 == 0) {
                        m.dSetting.isPlayingPartLoop = true;
                    } else {
                        m.dSetting.isPlayingPartLoop = false;
                    }
                    updateThisView(i);
                }
            });
        }
    }

    /**
     * Unlike the background setting, unselected images here are tinted with COLOR_WHITE_ALPHA
     * rather than gray. A boolean flag means exactly one of the two images is highlighted.
     */
    private void updateThisView(ImageView[] i) {
        for (int j = 0; j < i.length; j++) {
            i[j].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            i[j].setBackgroundResource(R.drawable.xml_layout_border);
        }
        if (m.dSetting.isPlayingPartLoop) {
            i[0].setColorFilter(m.mp.COLOR_FILTER);
            i[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            i[1].setColorFilter(m.mp.COLOR_FILTER);
            i[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
