/*
 * Builds the settings-dialog section that switches between a normal and a dark colour mode, stored
 * in dSetting.isNightMode. addColorMode stacks a bold title, a row of two picture options and a
 * row of two captions, marks the current mode once, and returns the container. Unlike the sibling
 * sections, a click does not repaint the section: it writes the flag and then closes the whole
 * settings dialog through mainActivity.settingDialog.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDColorMode {
    /**
     * Provides the view context, the shared fonts and colours in mp, the image decoder mImage,
     * dSetting, and the settingDialog that a click closes.
     */
    private MainActivity mainActivity;

    public SDColorMode(MainActivity activity) {
        mainActivity = activity;
    }

    public View addColorMode(LinearLayout.LayoutParams paramsTitle,
                             LinearLayout.LayoutParams paramsImage, LinearLayout.LayoutParams paramsText) {
        TextView textTitle = new TextView(mainActivity);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        textTitle.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        textTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        LinearLayout layoutImage = new LinearLayout(mainActivity);
        layoutImage.setOrientation(LinearLayout.HORIZONTAL);
        layoutImage.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LinearLayout layoutText = new LinearLayout(mainActivity);
        layoutText.setOrientation(LinearLayout.HORIZONTAL);
        layoutText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Index 0 means normal mode (isNightMode false) and index 1 means dark mode (true); the
        // listener, the highlight and the bitmaps below follow this order.
        final ImageView[] imageSize = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            imageSize[i] = new ImageView(mainActivity);
            imageSize[i].setScaleType(ScaleType.FIT_CENTER);
            layoutImage.addView(imageSize[i], paramsImage);
        }
        TextView[] textSize = new TextView[2];
        for (int i = 0; i < 2; i++) {
            textSize[i] = new TextView(mainActivity);
            textSize[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textSize[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            textSize[i].setGravity(Gravity.CENTER);
            textSize[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            layoutText.addView(textSize[i], paramsText);
        }

        addListener(imageSize);
        // Marks the stored mode once at build time; this is the only call, since a click closes
        // the dialog instead of repainting.
        updateThisView(imageSize);

        textTitle.setText(MText.COLOR_MODE);
        // Bitmaps are decoded at paramsImage's width and height, matching the size of the image
        // views.
        imageSize[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_color_mode_normal, paramsImage.width, paramsImage.height));
        imageSize[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_color_mode_dark, paramsImage.width, paramsImage.height));
        textSize[0].setText(MText.NORMAL);
        textSize[1].setText(MText.DARK);

        LinearLayout layout = new LinearLayout(mainActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(textTitle, paramsTitle);
        layout.addView(layoutImage);
        layout.addView(layoutText);
        return layout;
    }

    private void addListener(final ImageView[] image) {
        for (int i = 0; i < image.length; i++) {
            // Each handler keeps its own copy of the index, so picture 0 always selects normal and
            // picture 1 dark.
            final int p = i;
            image[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.touchEffect();
                    switch (p) {
                        case 0:
                            mainActivity.dSetting.isNightMode = false;
                            break;
                        case 1:
                            mainActivity.dSetting.isNightMode = true;
                            break;
                    }
                    // Closing the dialog right after the flag changes means the highlight here is
                    // never updated on click.
                    mainActivity.settingDialog.closeDialog();
                }
            });
        }
    }

    /**
     * Only the border marks the choice: both pictures get the plain border, then index 0 gets the
     * blue one when isNightMode is false, otherwise index 1. No colour filter is applied, so both
     * pictures keep their own colours.
     */
    private void updateThisView(ImageView[] image) {
        for (int i = 0; i < image.length; i++) {
            image[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        if (!mainActivity.dSetting.isNightMode) {
            image[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            image[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
