/*
 * Builds the suggestions on/off section of the settings dialog: a bold heading, a row of two
 * icons, and a row of two matching labels below them. Tapping an icon sets the boolean
 * m.dSetting.isSuggestionOn, true for the first icon and false for the second, and updateThisView
 * reads that same flag to mark the current choice. addSuggestion creates the views, wires the
 * listeners and paints the initial state, so it must run before either helper has anything to act
 * on.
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
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDSuggestion {
    private MainActivity m;

    public SDSuggestion(MainActivity m) {
        this.m = m;
    }

    /**
     * lpIcon is shared by both icons, and its width and height are also passed to
     * m.mImage.decodeResource as the bitmap size; lpLabel is shared by both labels.
     */
    public View addSuggestion(LinearLayout.LayoutParams lp1, LinearLayout.LayoutParams lpIcon, LinearLayout.LayoutParams lpLabel) {
        // declare component
        TextView sdSuggestionInfo = new TextView(m);
        sdSuggestionInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        sdSuggestionInfo.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        sdSuggestionInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        sdSuggestionInfo.setTextColor(m.mp.COLOR_BLACK);

        // declare layout
        LinearLayout sdSuggestionIconLayout = new LinearLayout(m);
        sdSuggestionIconLayout.setOrientation(LinearLayout.HORIZONTAL);
        sdSuggestionIconLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout sdSuggestionLabelLayout = new LinearLayout(m);
        sdSuggestionLabelLayout.setOrientation(LinearLayout.HORIZONTAL);
        sdSuggestionLabelLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // add component to layout
        ImageView[] sdSuggestionIcons = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            sdSuggestionIcons[i] = new ImageView(m);
            sdSuggestionIcons[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            sdSuggestionIconLayout.addView(sdSuggestionIcons[i], lpIcon);
        }

        // Labels sit in their own row under the icons and get no listener, so only the icons
        // respond to taps.
        TextView[] sdSuggestionLabels = new TextView[2];
        for (int i = 0; i < 2; i++) {
            sdSuggestionLabels[i] = new TextView(m);
            sdSuggestionLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            sdSuggestionLabels[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            sdSuggestionLabels[i].setGravity(Gravity.CENTER);
            sdSuggestionLabels[i].setTextColor(m.mp.COLOR_BLACK);
            sdSuggestionLabelLayout.addView(sdSuggestionLabels[i], lpLabel);
        }

        // Listeners and the initial highlight come before the bitmaps are set; updateThisView
        // changes only the color filter and background, so the later setImageBitmap calls keep the
        // highlight.
        addListener(sdSuggestionIcons);
        updateThisView(sdSuggestionIcons);
        sdSuggestionInfo.setText(MText.SUGGESTIONS);

        sdSuggestionIcons[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_suggestion_on, lpIcon.width, lpIcon.height));
        sdSuggestionIcons[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_suggestion_off, lpIcon.width, lpIcon.height));

        sdSuggestionLabels[0].setText(MText.ON);
        sdSuggestionLabels[1].setText(MText.OFF);

        // layout
        LinearLayout sdSuggestionLayout = new LinearLayout(m);
        sdSuggestionLayout.setOrientation(LinearLayout.VERTICAL);
        sdSuggestionLayout.setGravity(Gravity.CENTER);
        sdSuggestionLayout.addView(sdSuggestionInfo, lp1);
        sdSuggestionLayout.addView(sdSuggestionIconLayout);
        sdSuggestionLayout.addView(sdSuggestionLabelLayout);
        return sdSuggestionLayout;
    }

    /**
     * Position 0 stands for on and position 1 for off; the handler writes the flag and then
     * repaints both icons from it.
     */
    private void addListener(final ImageView[] views) {
        for (int i = 0; i < views.length; i++) {
            final int finalI = i;
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();

                    switch (finalI) {
                        case 0:
                            m.dSetting.isSuggestionOn = true;
                            break;
                        case 1:
                            m.dSetting.isSuggestionOn = false;
                            break;
                    }
                    updateThisView(views);
                }
            });
        }
    }

    /**
     * Every icon first gets the COLOR_WHITE_ALPHA filter and the plain border, then the selected
     * one gets COLOR_FILTER and the blue border; because the flag is boolean, exactly one icon
     * ends up marked.
     */
    private void updateThisView(ImageView[]views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            views[i].setBackgroundResource(R.drawable.xml_layout_border);
        }


        if (m.dSetting.isSuggestionOn) {
            views[0].setColorFilter(m.mp.COLOR_FILTER);
            views[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            views[1].setColorFilter(m.mp.COLOR_FILTER);
            views[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
