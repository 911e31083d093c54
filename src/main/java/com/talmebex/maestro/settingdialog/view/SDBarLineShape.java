/*
 * Builds the settings-dialog section where the user chooses between two bar-line shapes, stored in
 * the shared dSetting.isBarLineContinue flag. addBarLineShape stacks a bold title, a row of two
 * picture options and a row of two captions, and returns the container. Clicking a picture sets
 * the flag and calls updateThisView, which tints and frames both pictures so only the one matching
 * the flag stands out. The first repaint happens during construction, so the section opens on the
 * stored choice.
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

public class SDBarLineShape {
    /**
     * Provides the view context, the shared fonts and colours in mp, the image decoder mImage, and
     * the dSetting object holding the flag.
     */
    private MainActivity mainActivity;

    public SDBarLineShape(MainActivity activity) {
        mainActivity = activity;
    }

    public View addBarLineShape(LinearLayout.LayoutParams paramsTitle,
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

        // Index 0 maps to isBarLineContinue true and index 1 to false; the listener, the repaint
        // and the picture/caption assignments below all follow this order.
        final ImageView[] imageOption = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            imageOption[i] = new ImageView(mainActivity);
            imageOption[i].setScaleType(ScaleType.FIT_CENTER);
            layoutImage.addView(imageOption[i], paramsImage);
        }
        TextView[] textOption = new TextView[2];
        for (int i = 0; i < 2; i++) {
            textOption[i] = new TextView(mainActivity);
            textOption[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textOption[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            textOption[i].setGravity(Gravity.CENTER);
            textOption[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            layoutText.addView(textOption[i], paramsText);
        }

        // Listeners are attached and the initial highlight applied before the bitmaps are set; the
        // tint and border do not depend on the bitmap, so this order is harmless.
        addListener(imageOption);
        updateThisView(imageOption);

        textTitle.setText(MText.BAR_LINE);
        // The bitmap is requested at paramsImage's width and height, the same size the image view
        // is laid out with.
        imageOption[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bar_line_across_staff, paramsImage.width, paramsImage.height));
        imageOption[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bar_line_each_staff, paramsImage.width, paramsImage.height));
        // Captions line up with the pictures above them because both rows use the same index
        // order.
        textOption[0].setText(MText.DEFAULT);
        textOption[1].setText(MText.EACH_STAFF);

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
            // Each handler keeps its own copy of the index; the switch covers both possible
            // values, so every click changes the flag.
            final int p = i;
            image[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.touchEffect();
                    switch (p) {
                        case 0:
                            mainActivity.dSetting.isBarLineContinue = true;
                            break;
                        case 1:
                            mainActivity.dSetting.isBarLineContinue = false;
                            break;
                    }
                    // Repainting both pictures ensures the previously selected one loses its
                    // highlight.
                    updateThisView(image);
                }
            });
        }
    }

    /**
     * Every picture first gets the semi-transparent white tint and plain border; then exactly one
     * gets the COLOR_FILTER tint and blue border, index 0 when isBarLineContinue is true,
     * otherwise index 1.
     */
    private void updateThisView(ImageView[] image) {
        for (int i = 0; i < image.length; i++) {
            image[i].setColorFilter(mainActivity.mp.COLOR_WHITE_ALPHA);
            image[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        if (mainActivity.dSetting.isBarLineContinue) {
            image[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
            image[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            image[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
            image[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
