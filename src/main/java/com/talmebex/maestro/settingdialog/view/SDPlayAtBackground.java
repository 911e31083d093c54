/*
 * Builds the play-at-background setting section: a title, a row of two image buttons (tick yes and
 * tick no) and a row of labels under them. A click sets m.dSetting.isPlayAtBackground to true for
 * the first image and false for the second, then repaints both images. Only the image that matches
 * the flag is tinted with COLOR_FILTER and given the blue border. The flag is the only state
 * shared between the listeners and the highlight code.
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

public class SDPlayAtBackground {
    /**
     * Activity that supplies the sizes, colors, image decoding, the settings object and the touch
     * feedback used below.
     */
    private MainActivity m;

    public SDPlayAtBackground(MainActivity m) {
        this.m = m;
    }

    public View addPlayAtBackground() {

        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, m.ms.s50);
        textParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        //View(button) Size and Margin
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(m.ms.s150, m.ms.s100);
        viewParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        // The labels have the same width and margins as the image buttons, so each label in l2
        // sits under its image in l1.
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

        // Index 0 is the enabled (tick yes) button and index 1 the disabled one. Both addListener
        // and updateThisView rely on this order.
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

        // The listeners and the first highlight only change filters and backgrounds, so they can
        // run before the bitmaps are set.
        addListener(imgView);
        updateThisView(imgView);

        title.setText("PLAY AT BACKGROUND");
        // Decodes each bitmap using the button's layout width and height, m.ms.s150 by m.ms.s100.
        imgView[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tick_yes, viewParam.width, viewParam.height));
        imgView[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tick_no, viewParam.width, viewParam.height));
        tView[0].setText("ENABLED");
        tView[1].setText("DISABLED");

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
            final int finalI1 = j;
            i[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    // Any index other than 0 counts as disabled. Only the flag is assigned here
                    // before the row is redrawn.
                    if (finalI1 == 0) {
                        m.dSetting.isPlayAtBackground = true;
                    } else {
                        m.dSetting.isPlayAtBackground = false;
                    }
                    updateThisView(i);
                }
            });
        }
    }

    /**
     * Dims both images with COLOR_GRAY_DARK on the plain border, then marks the one that matches
     * the flag. Because the flag is a boolean, exactly one image ends up highlighted.
     */
    private void updateThisView(ImageView[] i) {
        for (int j = 0; j < i.length; j++) {
            i[j].setColorFilter(m.mp.COLOR_GRAY_DARK);
            i[j].setBackgroundResource(R.drawable.xml_layout_border);
        }
        if (m.dSetting.isPlayAtBackground) {
            i[0].setColorFilter(m.mp.COLOR_FILTER);
            i[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            i[1].setColorFilter(m.mp.COLOR_FILTER);
            i[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
