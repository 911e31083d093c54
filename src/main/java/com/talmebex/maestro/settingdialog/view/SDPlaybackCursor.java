/*
 * Builds the four-choice picker for the playback cursor type and keeps its highlight in step with
 * mainActivity.dSetting.playbackCursorType. addPlaybackCursor assembles a vertical block with a
 * bold title, a row of four image buttons and a row of four labels, then attaches click listeners
 * and paints the current selection. Image positions differ from the stored values: the listener
 * turns a position into a stored type, and updateThisView turns the type back into a position.
 * Both switches must therefore change together. The caller supplies the three LayoutParams and
 * places the returned View.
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

public class SDPlaybackCursor {

    /**
     * Source of the view context, the fonts and colors in mp, the bitmap loader mImage,
     * touchEffect, and the shared dSetting read and written by this picker.
     */
    private MainActivity mainActivity;

    public SDPlaybackCursor(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // View
    // LinearLayout > TextView(title), LinearLayout(image), LinearLayout(label)

    public View addPlaybackCursor(LinearLayout.LayoutParams lpTitle, LinearLayout.LayoutParams lpImage, LinearLayout.LayoutParams lpLabel) {

        // view
        TextView tvPlaybackCursorTitle = new TextView(mainActivity);
        // Pixel unit, so MScale.s20 is used as a raw pixel size, the same as for the labels.
        tvPlaybackCursorTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tvPlaybackCursorTitle.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        tvPlaybackCursorTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvPlaybackCursorTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        // view
        LinearLayout llPlaybackCursorImage = new LinearLayout(mainActivity);
        llPlaybackCursorImage.setOrientation(LinearLayout.HORIZONTAL);
        llPlaybackCursorImage.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        LinearLayout llPlaybackCursorLabel = new LinearLayout(mainActivity);
        llPlaybackCursorLabel.setOrientation(LinearLayout.HORIZONTAL);
        llPlaybackCursorLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        ImageView[] ivPlaybackCursorImage = new ImageView[4];
        // Array position is the on-screen order from left to right: first staff, short note,
        // measure, smooth, matching the drawables and labels set below. It is not the stored type
        // value.
        for (int i = 0; i < ivPlaybackCursorImage.length; i++) {
            ivPlaybackCursorImage[i] = new ImageView(mainActivity);
            ivPlaybackCursorImage[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            llPlaybackCursorImage.addView(ivPlaybackCursorImage[i], lpImage);
        }

        // view
        TextView[] tvPlaybackCursorLabel = new TextView[4];
        // Label i sits in a separate row under image i, and their alignment depends only on the
        // widths given by lpLabel and lpImage.
        for (int i = 0; i < tvPlaybackCursorLabel.length; i++) {
            tvPlaybackCursorLabel[i] = new TextView(mainActivity);
            tvPlaybackCursorLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tvPlaybackCursorLabel[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            tvPlaybackCursorLabel[i].setGravity(Gravity.CENTER);
            tvPlaybackCursorLabel[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            llPlaybackCursorLabel.addView(tvPlaybackCursorLabel[i], lpLabel);
        }

        // listener
        addListener(ivPlaybackCursorImage);

        // update
        updateThisView(ivPlaybackCursorImage);

        // text
        tvPlaybackCursorTitle.setText(MText.PLAYBACK_CURSOR);

        // text - image
        ivPlaybackCursorImage[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_playback_cursor_first_staff, lpImage.width, lpImage.height));
        // Each bitmap is decoded to the width and height of lpImage; the filter and background
        // already set by updateThisView stay on the ImageView.
        ivPlaybackCursorImage[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_playback_cursor_short_note, lpImage.width, lpImage.height));
        ivPlaybackCursorImage[2].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_playback_cursor_measure, lpImage.width, lpImage.height));
        ivPlaybackCursorImage[3].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_playback_cursor_smooth, lpImage.width, lpImage.height));

        // text - label
        tvPlaybackCursorLabel[0].setText(MText.FIRST_STAFF);
        tvPlaybackCursorLabel[1].setText(MText.SHORT_NOTE);
        tvPlaybackCursorLabel[2].setText(MText.MEASURE);
        tvPlaybackCursorLabel[3].setText(MText.SMOOTH);

        // main layout
        LinearLayout llPlaybackCursor = new LinearLayout(mainActivity);
        llPlaybackCursor.setOrientation(LinearLayout.VERTICAL);
        llPlaybackCursor.setGravity(Gravity.CENTER);

        // Only the title gets explicit params; the image and label rows take the vertical
        // LinearLayout defaults of full width and content height.
        llPlaybackCursor.addView(tvPlaybackCursorTitle, lpTitle);
        llPlaybackCursor.addView(llPlaybackCursorImage);
        llPlaybackCursor.addView(llPlaybackCursorLabel);

        return llPlaybackCursor;
    }


    // set listener
    private void addListener(final ImageView[] ivPlaybackCursorImage) {

        // playback
        for (int i = 0; i < ivPlaybackCursorImage.length; i++) {

            // A final copy on each pass, so each listener keeps its own position rather than the
            // loop variable.
            final int index = i;
            ivPlaybackCursorImage[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // touch effect
                    mainActivity.touchEffect();

                    // stored type values: 0 first staff, 3 short note, 1 measure, 2 smooth
                    switch (index) {
                        // Trace: tapping the second image gives index 1, which stores 3, and
                        // updateThisView's case 3 then highlights image 1 again. Any change to
                        // this mapping needs the same change in updateThisView.
                        case 0:
                            mainActivity.dSetting.playbackCursorType = 0;
                            break;

                        case 1:
                            mainActivity.dSetting.playbackCursorType = 3;
                            break;

                        case 2:
                            mainActivity.dSetting.playbackCursorType = 1;
                            break;

                        case 3:
                            mainActivity.dSetting.playbackCursorType = 2;
                            break;
                    }
                    // The new type is only written to dSetting, and this picker alone is
                    // repainted; nothing in this method saves it.
                    updateThisView(ivPlaybackCursorImage);      // updateThisView
                }
            });

        }

    }


    private void updateThisView(ImageView[] ivPlaybackCursorImage) {

        // Reset pass: every image is dimmed with COLOR_WHITE_ALPHA and given the plain border, so
        // only the image chosen below stands out.
        for (int i = 0; i < ivPlaybackCursorImage.length; i++) {
            ivPlaybackCursorImage[i].setColorFilter(mainActivity.mp.COLOR_WHITE_ALPHA);
            ivPlaybackCursorImage[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Reverse mapping from stored type to image position. A value outside 0 to 3 matches no
        // case and leaves all four images dimmed, with no error.
        switch (mainActivity.dSetting.playbackCursorType) {
            case 0:
                ivPlaybackCursorImage[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivPlaybackCursorImage[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 3:
                ivPlaybackCursorImage[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivPlaybackCursorImage[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 1:
                ivPlaybackCursorImage[2].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivPlaybackCursorImage[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 2:
                ivPlaybackCursorImage[3].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivPlaybackCursorImage[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }

    }

}
