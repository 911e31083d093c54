/*
 * Builds the two-choice on/off picker for the pitch-sound setting and keeps its highlight in step
 * with mainActivity.dSetting.isPlayingPitchOn. addPitchSound assembles a vertical block with a
 * bold title, a row of two image buttons and a row of two text labels, then attaches click
 * listeners and paints the current selection. A click writes the flag and calls updateThisView,
 * which dims every image and then highlights the one matching the flag, so array position 0 means
 * on and 1 means off. The caller supplies the three LayoutParams and places the returned View.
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

public class SDPitchSound{

    /**
     * Supplies the context for every new view, the fonts and colors in mp, the bitmap loader
     * mImage, touchEffect, and the shared dSetting object that this picker reads and writes.
     */
    private MainActivity mainActivity;

    public SDPitchSound(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // View
    // LinearLayout > TextView(title), LinearLayout(image), LinearLayout(label)

    public View addPitchSound(LinearLayout.LayoutParams lpTitle, LinearLayout.LayoutParams lpImage, LinearLayout.LayoutParams lpLabel) {

        // view
        TextView tvPitchSoundTitle = new TextView(mainActivity);
        // COMPLEX_UNIT_PX makes setTextSize take MScale.s20 as a raw pixel size; the labels below
        // use the same size and unit.
        tvPitchSoundTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tvPitchSoundTitle.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        tvPitchSoundTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvPitchSoundTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        // view
        LinearLayout llPitchSoundImage = new LinearLayout(mainActivity);
        llPitchSoundImage.setOrientation(LinearLayout.HORIZONTAL);
        llPitchSoundImage.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        LinearLayout llPitchSoundLabel = new LinearLayout(mainActivity);
        llPitchSoundLabel.setOrientation(LinearLayout.HORIZONTAL);
        llPitchSoundLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        ImageView[] ivPitchSoundImage = new ImageView[2];
        // Position in this array is the choice index used by addListener and updateThisView: 0 for
        // on, 1 for off. All images share lpImage, whose width and height are reused later as the
        // bitmap decode size.
        for (int i = 0; i < ivPitchSoundImage.length; i++) {
            ivPitchSoundImage[i] = new ImageView(mainActivity);
            ivPitchSoundImage[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            llPitchSoundImage.addView(ivPitchSoundImage[i], lpImage);
        }

        // view
        TextView[] tvPitchSoundLabel = new TextView[2];
        // Labels sit in their own row, so label i lines up under image i only as far as the widths
        // in lpLabel and lpImage match.
        for (int i = 0; i < tvPitchSoundLabel.length; i++) {
            tvPitchSoundLabel[i] = new TextView(mainActivity);
            tvPitchSoundLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tvPitchSoundLabel[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            tvPitchSoundLabel[i].setGravity(Gravity.CENTER);
            tvPitchSoundLabel[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            llPitchSoundLabel.addView(tvPitchSoundLabel[i], lpLabel);
        }

        // listener
        addListener(ivPitchSoundImage);

        // update
        updateThisView(ivPitchSoundImage);

        // text
        tvPitchSoundTitle.setText(MText.PLAY_PITCH_SOUND);

        // text - image
        ivPitchSoundImage[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_play_pitch_on, lpImage.width, lpImage.height));
        // The highlight from updateThisView is a color filter and background on the ImageView
        // itself, so loading the bitmaps after it does not clear it.
        ivPitchSoundImage[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_play_pitch_off, lpImage.width, lpImage.height));

        // text - label
        tvPitchSoundLabel[0].setText(MText.ON);
        tvPitchSoundLabel[1].setText(MText.OFF);

        // main layout
        LinearLayout llPitchSound = new LinearLayout(mainActivity);
        llPitchSound.setOrientation(LinearLayout.VERTICAL);
        llPitchSound.setGravity(Gravity.CENTER);

        // Only the title gets explicit params; the two rows take the vertical LinearLayout
        // defaults of full width and content height.
        llPitchSound.addView(tvPitchSoundTitle, lpTitle);
        llPitchSound.addView(llPitchSoundImage);
        llPitchSound.addView(llPitchSoundLabel);

        return llPitchSound;
    }


    // set listener
    private void addListener(final ImageView[] ivPitchSoundImage) {

        // play pitch
        for (int i = 0; i < ivPitchSoundImage.length; i++) {

            // A fresh final copy on each pass lets each anonymous listener capture its own choice,
            // because the loop variable i cannot be captured.
            final int index = i;
            ivPitchSoundImage[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // touch effect
                    mainActivity.touchEffect();

                    // Index 0 sets the flag true and index 1 sets it false; the two-element array
                    // allows no other index.
                    switch (index) {
                        case 0:
                            mainActivity.dSetting.isPlayingPitchOn = true;
                            break;

                        case 1:
                            mainActivity.dSetting.isPlayingPitchOn = false;
                            break;
                    }
                    // The flag goes straight into dSetting, and only this picker is repainted;
                    // nothing here saves it.
                    updateThisView(ivPitchSoundImage);      // updateThisView
                }
            });

        }
    }


    /**
     * Two passes: first every image gets COLOR_WHITE_ALPHA and the plain border, then one image
     * gets COLOR_FILTER and the blue border. Without the reset, the previously chosen image would
     * stay highlighted after a switch.
     */
    private void updateThisView(ImageView[] ivPitchSoundImage) {

        for (int i = 0; i < ivPitchSoundImage.length; i++) {
            ivPitchSoundImage[i].setColorFilter(mainActivity.mp.COLOR_WHITE_ALPHA);
            ivPitchSoundImage[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Because the flag is a boolean, exactly one image ends up highlighted. For example, false
        // leaves image 0 dimmed and highlights image 1.
        if (mainActivity.dSetting.isPlayingPitchOn) {
            ivPitchSoundImage[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
            ivPitchSoundImage[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            ivPitchSoundImage[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
            ivPitchSoundImage[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }

}
