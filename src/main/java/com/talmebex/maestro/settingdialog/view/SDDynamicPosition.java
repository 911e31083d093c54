/*
 * Builds the settings-dialog section where the user chooses whether dynamics are drawn below or
 * above the staff, stored in dSetting.isDynamicAtBottom. addDynamicPosition stacks a bold title, a
 * row of two picture options and a row of two captions, and returns the container. Each picture's
 * click handler sets the flag and calls updateThisView, which tints and frames both pictures so
 * only the selected one stands out. The first repaint runs during construction, so the section
 * opens on the stored value.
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

public class SDDynamicPosition {
    /**
     * Provides the view context, the shared fonts and colours in mp, the image decoder mImage, and
     * the dSetting object holding the flag.
     */
    private MainActivity mainActivity;

    public SDDynamicPosition(MainActivity activity) {
        mainActivity = activity;
    }

    public View addDynamicPosition(LinearLayout.LayoutParams paramsTitle,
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

        // Index 0 means below the staff (isDynamicAtBottom true) and index 1 above (false); the
        // listener, the repaint and the bitmap and caption assignments all follow this order.
        final ImageView[] imageDynamic = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            imageDynamic[i] = new ImageView(mainActivity);
            imageDynamic[i].setScaleType(ScaleType.FIT_CENTER);
            layoutImage.addView(imageDynamic[i], paramsImage);
        }
        TextView[] textDynamic = new TextView[2];
        for (int i = 0; i < 2; i++) {
            textDynamic[i] = new TextView(mainActivity);
            textDynamic[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textDynamic[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            textDynamic[i].setGravity(Gravity.CENTER);
            textDynamic[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            layoutText.addView(textDynamic[i], paramsText);
        }

        addListener(imageDynamic);
        // Runs once before any click so the stored position is highlighted when the section
        // appears.
        updateThisView(imageDynamic);

        textTitle.setText(MText.DYNAMICS_AT);
        // The bitmap is decoded at paramsImage's width and height so it matches its image view.
        imageDynamic[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_dynamic_position_below, paramsImage.width, paramsImage.height));
        imageDynamic[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_dynamic_position_above, paramsImage.width, paramsImage.height));
        // Caption order matches the picture order, so each caption sits under the picture it
        // describes.
        textDynamic[0].setText(MText.BELOW_STAFF);
        textDynamic[1].setText(MText.ABOVE_STAFF);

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
            // Each handler captures its own index; any index other than 0 is treated as "above".
            final int p = i;
            image[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.touchEffect();
                    if (p == 0) {
                        mainActivity.dSetting.isDynamicAtBottom = true;
                    } else {
                        mainActivity.dSetting.isDynamicAtBottom = false;
                    }
                    // Repainting both pictures clears the highlight from the one chosen before.
                    updateThisView(image);
                }
            });
        }
    }

    /**
     * Both pictures get the semi-transparent white tint and plain border first; then index 0 is
     * given COLOR_FILTER and the blue border when isDynamicAtBottom is true, otherwise index 1.
     */
    private void updateThisView(ImageView[] image) {
        for (int i = 0; i < image.length; i++) {
            image[i].setColorFilter(mainActivity.mp.COLOR_WHITE_ALPHA);
            image[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        if (mainActivity.dSetting.isDynamicAtBottom) {
            image[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
            image[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            image[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
            image[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
