/*
 * Builds the play-at-background setting: a bold title, a row of two tick images for yes and no,
 * and a row beneath with the matching Enabled and Disabled labels. Tapping a tick sets
 * mainActivity.dSetting.isPlayAtBackground to true for the first tick and false for the second.
 * Both ticks are then redrawn so that only the current choice is highlighted. Only the tick images
 * respond to taps; the labels have no listener.
 */
package com.talmebex.maestro.settingdialog.view;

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

public class SDBackgroundPlay {

    /**
     * Supplies the Context, the fonts and colours in mp, the mImage decoder and the dSetting flag
     * this section toggles.
     */
    private MainActivity mainActivity;

    public SDBackgroundPlay(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    /**
     * tickLayoutParams sizes each tick and is also its decode size. choiceLayoutParams sizes each
     * label, and the caller's widths decide whether each label lines up under its tick.
     */
    public View addBackgroundPlay(LinearLayout.LayoutParams titleLayoutParams,
                                  LinearLayout.LayoutParams tickLayoutParams,
                                  LinearLayout.LayoutParams choiceLayoutParams) {

        TextView textViewTitle;
        ImageView[] imageViewTick;
        TextView[] textViewChoice;

        LinearLayout linearLayoutRoot;
        LinearLayout[] linearLayoutSample;

        textViewTitle = new TextView(mainActivity);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        textViewTitle.setTypeface(mainActivity.mp.FONT_BOLD, 0);
        textViewTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textViewTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        linearLayoutSample = new LinearLayout[2];

        linearLayoutSample[0] = new LinearLayout(mainActivity);
        linearLayoutSample[0].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[0].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        linearLayoutSample[1] = new LinearLayout(mainActivity);
        linearLayoutSample[1].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Tick 0 stands for yes and tick 1 for no. Both go in the first row.
        imageViewTick = new ImageView[2];

        for(int i = 0 ; i < 2 ; i++) {

            imageViewTick[i] = new ImageView(mainActivity);
            imageViewTick[i].setScaleType(ImageView.ScaleType.FIT_CENTER);

            linearLayoutSample[0].addView(imageViewTick[i], tickLayoutParams);
        }

        // The labels in the second row follow the same order as the ticks, Enabled first.
        textViewChoice = new TextView[2];

        for(int i = 0 ; i < 2 ; i++) {

            textViewChoice[i] = new TextView(mainActivity);
            textViewChoice[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textViewChoice[i].setTypeface(mainActivity.mp.FONT_REGULAR, 0);
            textViewChoice[i].setGravity(Gravity.CENTER);
            textViewChoice[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            linearLayoutSample[1].addView(textViewChoice[i], choiceLayoutParams);
        }

        // The highlight is drawn from the stored flag before the bitmaps are assigned below.
        addListener(imageViewTick);
        updateThisView(imageViewTick);

        textViewTitle.setText(MText.PLAY_AT_BACKGROUND);

        imageViewTick[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_tick_yes, tickLayoutParams.width, tickLayoutParams.height));
        imageViewTick[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_tick_no, tickLayoutParams.width, tickLayoutParams.height));

        textViewChoice[0].setText(MText.ENABLED);
        textViewChoice[1].setText(MText.DISABLED);

        linearLayoutRoot = new LinearLayout(mainActivity);
        linearLayoutRoot.setOrientation(LinearLayout.VERTICAL);
        linearLayoutRoot.setGravity(Gravity.CENTER);
        linearLayoutRoot.addView(textViewTitle, titleLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[0]);
        linearLayoutRoot.addView(linearLayoutSample[1]);

        return linearLayoutRoot;
    }

    private void addListener(final ImageView[] imageViewTick) {

        for(int i = 0 ; i < imageViewTick.length ; i++) {

            final int finalI = i;
            imageViewTick[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mainActivity.touchEffect();

                    // Index 0 means enabled; the only other index, 1, means disabled. The flag is
                    // written directly and the ticks are redrawn, with no other call on dSetting.
                    if(finalI == 0) {
                        mainActivity.dSetting.isPlayAtBackground = true;
                    }
                    else {
                        mainActivity.dSetting.isPlayAtBackground = false;
                    }

                    updateThisView(imageViewTick);
                }
            });
        }
    }

    /**
     * First resets both ticks to the dark grey filter and plain border, then gives the tick
     * matching the flag COLOR_FILTER and the blue border. For example, false marks tick 1.
     */
    private void updateThisView(ImageView[] imageViewTick) {

        for(int i = 0 ; i < imageViewTick.length ; i++) {

            imageViewTick[i].setColorFilter(mainActivity.mp.COLOR_GRAY_DARK);
            imageViewTick[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        if(mainActivity.dSetting.isPlayAtBackground) {

            imageViewTick[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
            imageViewTick[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
        else {

            imageViewTick[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
            imageViewTick[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
