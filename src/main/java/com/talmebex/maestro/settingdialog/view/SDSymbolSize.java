/*
 * Builds the symbol-size section of the settings dialog: a bold heading, a row with a small icon
 * and a large icon, and a row of labels under them. A tap stores 0 or 1 in m.dSetting.symbolSize,
 * calls m.dSetting.setSymbolSize() and repaints. updateThisView reads symbolSize back to mark the
 * chosen icon, so that field is the shared state between the handlers and the display.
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

public class SDSymbolSize {
    private MainActivity m;

    public SDSymbolSize(MainActivity m) {
        this.m = m;
    }

    /**
     * Creates a fresh set of views on each call. lpIcon is shared by both icons, and its width and
     * height also set the decoded bitmap size; lpLabel is shared by both labels, which take no
     * clicks.
     */
    public View addSymbolSize(LinearLayout.LayoutParams lp1, LinearLayout.LayoutParams lpIcon, LinearLayout.LayoutParams lpLabel) {

        // declare component
        TextView sdSymbolSizeInfo = new TextView(m);
        sdSymbolSizeInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        sdSymbolSizeInfo.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        sdSymbolSizeInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        sdSymbolSizeInfo.setTextColor(m.mp.COLOR_BLACK);

        // declare layout
        LinearLayout sdSymSizeIconLayout = new LinearLayout(m);
        sdSymSizeIconLayout.setOrientation(LinearLayout.HORIZONTAL);
        sdSymSizeIconLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LinearLayout sdSymSizeLabelLayout = new LinearLayout(m);
        sdSymSizeLabelLayout.setOrientation(LinearLayout.HORIZONTAL);
        sdSymSizeLabelLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // add component to layout
        ImageView[] sdSymbolSizeIcons = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            sdSymbolSizeIcons[i] = new ImageView(m);
            sdSymbolSizeIcons[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            sdSymSizeIconLayout.addView(sdSymbolSizeIcons[i], lpIcon);
        }

        TextView[] sdSymbolSizeLabels = new TextView[2];
        for (int i = 0; i < 2; i++) {
            sdSymbolSizeLabels[i] = new TextView(m);
            sdSymbolSizeLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            sdSymbolSizeLabels[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            sdSymbolSizeLabels[i].setGravity(Gravity.CENTER);
            sdSymbolSizeLabels[i].setTextColor(m.mp.COLOR_BLACK);
            sdSymSizeLabelLayout.addView(sdSymbolSizeLabels[i], lpLabel);
        }

        // Listeners and the initial highlight are set before the bitmaps; repainting touches only
        // the color filter and background, so setting the images afterwards keeps the highlight.
        addListener(sdSymbolSizeIcons);
        updateThisView(sdSymbolSizeIcons);
        sdSymbolSizeInfo.setText(MText.SYMBOL_SIZE);


        // Icon order must match the handler mapping: index 0 is small (symbolSize 0) and index 1
        // is large (symbolSize 1).
        sdSymbolSizeIcons[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_symbol_size_small, lpIcon.width, lpIcon.height));
        sdSymbolSizeIcons[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_symbol_size_large, lpIcon.width, lpIcon.height));

        sdSymbolSizeLabels[0].setText(MText.SMALL);
        sdSymbolSizeLabels[1].setText(MText.LARGE);

        // layout
        LinearLayout sdSymSizeLayout = new LinearLayout(m);
        sdSymSizeLayout.setOrientation(LinearLayout.VERTICAL);
        sdSymSizeLayout.setGravity(Gravity.CENTER);
        sdSymSizeLayout.addView(sdSymbolSizeInfo, lp1);
        sdSymSizeLayout.addView(sdSymSizeIconLayout);
        sdSymSizeLayout.addView(sdSymSizeLabelLayout);

        return sdSymSizeLayout;
    }

    /**
     * Each handler captures its array index in finalI, and here the index equals the stored value;
     * setSymbolSize() runs before the repaint so the new value is applied before it is shown.
     */
    private void addListener(final ImageView[]views) {
        for (int i = 0; i < views.length; i++) {
            final int finalI = i;
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();

                    switch (finalI) {
                        case 0:
                            m.dSetting.symbolSize = 0;
                            break;
                        case 1:
                            m.dSetting.symbolSize = 1;
                            break;
                    }
                    m.dSetting.setSymbolSize();

                    updateThisView(views);
                }
            });
        }
    }

    /**
     * Resets all icons to the dimmed COLOR_WHITE_ALPHA filter and the plain border, then marks
     * only the icon whose index equals symbolSize; any other value leaves both icons unmarked.
     */
    private void updateThisView(ImageView[]views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            views[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        switch (m.dSetting.symbolSize) {
            case 0:
                views[0].setColorFilter(m.mp.COLOR_FILTER);
                views[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                views[1].setColorFilter(m.mp.COLOR_FILTER);
                views[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
