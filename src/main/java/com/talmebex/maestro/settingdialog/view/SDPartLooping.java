/*
 * Builds the settings section that toggles whether playing parts loop: a bold title, two image
 * buttons and two captions (loop, once), stacked vertically and returned. Tapping icon 0 sets the
 * shared flag m.dSetting.isPlayingPartLoop to true, and tapping icon 1 sets it to false.
 * updateThisView highlights the icon matching the flag, when the section is built and after each
 * tap.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDPartLooping {

    /**
     * Provides the Context, fonts, colours, bitmap decoder, touch feedback and the shared setting
     * object.
     */
    private MainActivity m;

    public SDPartLooping(MainActivity m) {
        this.m = m;
    }

    /**
     * iconParam places the title, iconItemParam each icon and the bitmap decode size, and
     * textItemParam each caption.
     */
    public View addPartLooping(LinearLayout.LayoutParams iconParam, LinearLayout.LayoutParams iconItemParam, LinearLayout.LayoutParams textItemParam) {

        TextView title = new TextView(m);
        title.setTextSize(0, MScale.s20);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(m.mp.COLOR_BLACK);


        LinearLayout iconRow = new LinearLayout(m);
        iconRow.setOrientation(LinearLayout.HORIZONTAL);
        iconRow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LinearLayout textRow = new LinearLayout(m);
        textRow.setOrientation(LinearLayout.HORIZONTAL);
        textRow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);


        // Two slots: index 0 is loop on, index 1 is loop off. The images and captions below follow
        // that order.
        ImageView[] icon = new ImageView[2];
        for (int j = 0; j < icon.length; j++) {
            icon[j] = new ImageView(m);
            icon[j].setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconRow.addView(icon[j], iconItemParam);
        }

        TextView[] item = new TextView[2];
        for (int j = 0; j < item.length; j++) {
            item[j] = new TextView(m);
            item[j].setTextSize(0, MScale.s20);
            item[j].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            item[j].setGravity(Gravity.CENTER);
            item[j].setTextColor(m.mp.COLOR_BLACK);
            textRow.addView(item[j], textItemParam);
        }

        // The initial highlight reflects the flag's stored value before any tap.
        addListener(icon);
        updateThisView(icon);

        title.setText(MText.PLAYING_PARTS);
        icon[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_playback_loop_on, iconItemParam.width, iconItemParam.height));
        icon[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_playback_loop_off, iconItemParam.width, iconItemParam.height));
        item[0].setText(MText.LOOP);
        item[1].setText(MText.ONCE);

        LinearLayout mainLayout = new LinearLayout(m);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(title, iconParam);
        mainLayout.addView(iconRow);
        mainLayout.addView(textRow);
        return mainLayout;
    }

    private void addListener(final ImageView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            final int finalI = i;
            tv[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    m.touchEffect();
                    // Only index 0 turns looping on; any other index turns it off.
                    if (finalI == 0) {
                        m.dSetting.isPlayingPartLoop = true;
                    } else {
                        m.dSetting.isPlayingPartLoop = false;
                    }

                    // Repainting the row moves the highlight to the tapped icon.
                    updateThisView(tv);
                }
            });
        }
    }

    private void updateThisView(ImageView[] tv) {
        for (int j = 0; j < tv.length; j++) {
            // Both icons are reset to the unselected tint and plain border first.
            tv[j].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            tv[j].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Because the setting is a boolean, one branch always runs, so exactly one icon is
        // highlighted, unlike the integer sections where an unknown value highlights none.
        if (m.dSetting.isPlayingPartLoop) {
            tv[0].setColorFilter(m.mp.COLOR_FILTER);
            tv[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            tv[1].setColorFilter(m.mp.COLOR_FILTER);
            tv[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
