/*
 * Builds the four-choice picker for the rehearsal mark position and keeps its highlight in step
 * with mainActivity.dSetting.rehearsalPosition. addRehearsalPosition assembles a vertical block
 * with a bold title, a row of four image buttons and a row of four labels, then attaches click
 * listeners and paints the current selection. In every case the stored value is the image position
 * minus one, from -1 to 2. The listener writes that value, and updateThisView maps it back to
 * position value plus one. The caller supplies the three LayoutParams and places the returned
 * View.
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

public class SDRehearsalPosition {

    /**
     * Supplies the view context, the fonts and colors in mp, the bitmap loader mImage,
     * touchEffect, and the shared dSetting this picker reads and writes.
     */
    private MainActivity mainActivity;

    public SDRehearsalPosition(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // View
    // LinearLayout > TextView(title), LinearLayout(image), LinearLayout(label)

    public View addRehearsalPosition(LinearLayout.LayoutParams lpTitle, LinearLayout.LayoutParams lpImage, LinearLayout.LayoutParams lpLabel) {

        // view
        TextView tvRehearsalPositionTitle = new TextView(mainActivity);
        // Pixel unit, so MScale.s20 is a raw pixel size, the same as for the labels.
        tvRehearsalPositionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tvRehearsalPositionTitle.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        tvRehearsalPositionTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvRehearsalPositionTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        // view
        LinearLayout llRehearsalPositionImage = new LinearLayout(mainActivity);
        llRehearsalPositionImage.setOrientation(LinearLayout.HORIZONTAL);
        llRehearsalPositionImage.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        LinearLayout llRehearsalPositionLabel = new LinearLayout(mainActivity);
        llRehearsalPositionLabel.setOrientation(LinearLayout.HORIZONTAL);
        llRehearsalPositionLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        ImageView[] ivRehearsalPositionImage = new ImageView[4];
        // The left-to-right order down, default, up 1, up 2 follows the drawables and labels set
        // below; position i stores i minus 1. All images share lpImage, which also sets the bitmap
        // decode size.
        for (int i = 0; i < ivRehearsalPositionImage.length; i++) {
            ivRehearsalPositionImage[i] = new ImageView(mainActivity);
            ivRehearsalPositionImage[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            llRehearsalPositionImage.addView(ivRehearsalPositionImage[i], lpImage);
        }

        // view
        TextView[] tvRehearsalPositionLabel = new TextView[4];
        // Labels form a separate row, so their alignment under the images depends on the widths in
        // lpLabel and lpImage.
        for (int i = 0; i < tvRehearsalPositionLabel.length; i++) {
            tvRehearsalPositionLabel[i] = new TextView(mainActivity);
            tvRehearsalPositionLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tvRehearsalPositionLabel[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            tvRehearsalPositionLabel[i].setGravity(Gravity.CENTER);
            tvRehearsalPositionLabel[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            llRehearsalPositionLabel.addView(tvRehearsalPositionLabel[i], lpLabel);
        }

        // listener
        addListener(ivRehearsalPositionImage);

        // update
        updateThisView(ivRehearsalPositionImage);

        // text
        tvRehearsalPositionTitle.setText(MText.REHEARSAL_MARK_POSITION);

        // text - image
        ivRehearsalPositionImage[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_rehearsal_position_down, lpImage.width, lpImage.height));
        // Each bitmap is decoded to the lpImage size; the filter and border set earlier by
        // updateThisView stay on the ImageView.
        ivRehearsalPositionImage[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_rehearsal_position_default, lpImage.width, lpImage.height));
        ivRehearsalPositionImage[2].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_rehearsal_position_up1, lpImage.width, lpImage.height));
        ivRehearsalPositionImage[3].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_rehearsal_position_up2, lpImage.width, lpImage.height));

        // text - label
        tvRehearsalPositionLabel[0].setText(MText.DOWN);
        tvRehearsalPositionLabel[1].setText(MText.DEFAULT);
        tvRehearsalPositionLabel[2].setText(MText.UP_1);
        tvRehearsalPositionLabel[3].setText(MText.UP_2);

        // main layout
        LinearLayout llRehearsalPosition = new LinearLayout(mainActivity);
        llRehearsalPosition.setOrientation(LinearLayout.VERTICAL);
        llRehearsalPosition.setGravity(Gravity.CENTER);

        // Only the title gets explicit params; the rows take the vertical LinearLayout defaults of
        // full width and content height.
        llRehearsalPosition.addView(tvRehearsalPositionTitle, lpTitle);
        llRehearsalPosition.addView(llRehearsalPositionImage);
        llRehearsalPosition.addView(llRehearsalPositionLabel);

        return llRehearsalPosition;
    }


    // set listener
    private void addListener(final ImageView[] ivRehearsalPositionImage) {

        // rehearsal mark position
        for (int i = 0; i < ivRehearsalPositionImage.length; i++) {

            // A final copy on each pass, so each listener keeps its own position.
            final int index = i;
            ivRehearsalPositionImage[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // touch effect
                    mainActivity.touchEffect();

                    // stored position values: -1 down, 0 default, 1 up 1, 2 up 2
                    switch (index) {
                        // Trace: tapping the first image (index 0) stores -1, and updateThisView's
                        // case -1 highlights image 0. Tapping index 3 stores 2, and case 2
                        // highlights image 3. Both switches must keep this offset of one.
                        case 0:
                            mainActivity.dSetting.rehearsalPosition = -1;
                            break;

                        case 1:
                            mainActivity.dSetting.rehearsalPosition = 0;
                            break;

                        case 2:
                            mainActivity.dSetting.rehearsalPosition = 1;
                            break;

                        case 3:
                            mainActivity.dSetting.rehearsalPosition = 2;
                            break;
                    }
                    // Only dSetting is written and this picker repainted; nothing here saves the
                    // value.
                    updateThisView(ivRehearsalPositionImage);      // updateThisView
                }
            });

        }

    }


    private void updateThisView(ImageView[] ivRehearsalPositionImage) {

        // Reset pass: every image is dimmed and given the plain border, so the previous choice
        // loses its highlight before the new one gets it.
        for (int i = 0; i < ivRehearsalPositionImage.length; i++) {
            ivRehearsalPositionImage[i].setColorFilter(mainActivity.mp.COLOR_WHITE_ALPHA);
            ivRehearsalPositionImage[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // A value below -1 or above 2 matches no case and leaves every image dimmed.
        switch (mainActivity.dSetting.rehearsalPosition) {
            case -1:
                ivRehearsalPositionImage[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivRehearsalPositionImage[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 0:
                ivRehearsalPositionImage[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivRehearsalPositionImage[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 1:
                ivRehearsalPositionImage[2].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivRehearsalPositionImage[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 2:
                ivRehearsalPositionImage[3].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivRehearsalPositionImage[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }

    }

}
