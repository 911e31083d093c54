/*
 * Builds the settings-dialog section for choosing one of four button-effect modes, stored as an
 * index in dSetting.buttonEffect. addButtonEffect stacks a bold title, a row of four picture
 * options and a row of four captions, and returns the container. A click stores the picture's
 * index directly as the setting, calls touchEffect and repaints all four pictures through
 * updateThisView. Because the stored value is the array index itself, the order of the pictures
 * defines what each setting value means.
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

public class SDButtonEffect {
    /**
     * Provides the view context, the shared fonts and colours in mp, the image decoder mImage, and
     * dSetting, which holds the chosen mode.
     */
    private MainActivity mainActivity;

    public SDButtonEffect(MainActivity activity) {
        mainActivity = activity;
    }

    public View addButtonEffect(LinearLayout.LayoutParams paramsTitle,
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

        // The array position is the stored setting value: clicking picture 2 sets buttonEffect to
        // 2, and updateThisView highlights picture 2 when buttonEffect is 2. Reordering the array
        // changes the meaning of saved values.
        final ImageView[] imageDynamic = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            imageDynamic[i] = new ImageView(mainActivity);
            imageDynamic[i].setScaleType(ScaleType.FIT_CENTER);
            // Each of the four pictures receives the same paramsImage instance.
            layoutImage.addView(imageDynamic[i], paramsImage);
        }
        TextView[] textDynamic = new TextView[4];
        for (int i = 0; i < 4; i++) {
            textDynamic[i] = new TextView(mainActivity);
            textDynamic[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textDynamic[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            textDynamic[i].setGravity(Gravity.CENTER);
            textDynamic[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            layoutText.addView(textDynamic[i], paramsText);
        }

        addListener(imageDynamic);
        // Runs once before any click so the current buttonEffect is already highlighted when the
        // section appears.
        updateThisView(imageDynamic);

        textTitle.setText(MText.BUTTON_EFFECT);
        // Each bitmap is decoded at paramsImage's width and height so it matches the size of its
        // image view.
        imageDynamic[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_button_effect_on2, paramsImage.width, paramsImage.height));
        imageDynamic[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_button_effect_on1, paramsImage.width, paramsImage.height));
        imageDynamic[2].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_button_effect_off2, paramsImage.width, paramsImage.height));
        imageDynamic[3].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_button_effect_off1, paramsImage.width, paramsImage.height));
        // Captions are built by joining the shared ON or OFF text with a number.
        textDynamic[0].setText(MText.ON + " 1");
        textDynamic[1].setText(MText.ON + " 2");
        textDynamic[2].setText(MText.OFF + " 1");
        textDynamic[3].setText(MText.OFF + " 2");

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
            // Each handler captures its own index, which becomes the new setting value without any
            // mapping.
            final int p = i;
            image[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new value is stored before touchEffect runs, so if touchEffect consults
                    // buttonEffect it sees the newly chosen mode.
                    mainActivity.dSetting.buttonEffect = p;
                    mainActivity.touchEffect();
                    updateThisView(image);
                }
            });
        }
    }

    /**
     * Every picture is first tinted dark gray with the plain border; the switch then highlights
     * the one whose index equals buttonEffect.
     */
    private void updateThisView(ImageView[] image) {
        for (int i = 0; i < image.length; i++) {
            image[i].setColorFilter(mainActivity.mp.COLOR_GRAY_DARK);
            image[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // A value outside 0 to 3 matches no case, leaving all four pictures unhighlighted.
        switch (mainActivity.dSetting.buttonEffect) {
            case 0:
                image[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
                image[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                image[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
                image[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                image[2].setColorFilter(mainActivity.mp.COLOR_FILTER);
                image[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 3:
                image[3].setColorFilter(mainActivity.mp.COLOR_FILTER);
                image[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
