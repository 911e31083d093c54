/*
 * Builds the three-choice picker for screen direction and applies a choice straight away. It reads
 * and writes mainActivity.screenDirection rather than dSetting, and each click saves the value
 * through mainActivity.io before acting on it. addScreenDirection assembles a title, a row of
 * three images and a row of three label views, then attaches listeners and paints the current
 * choice. On a click, the listener checks whether the choice crosses between landscape (positions
 * 0 and 1) and portrait (position 2). If it does, only setScreenDirection runs; otherwise the
 * navigation bar and views are refreshed and this picker is repainted.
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

public class SDScreenDirection {

    /**
     * Besides the view context, fonts, colors and bitmap loader, this holds screenDirection, io,
     * isLandscape and the refresh methods this picker calls.
     */
    private MainActivity mainActivity;

    public SDScreenDirection(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // View
    // LinearLayout > TextView(title), LinearLayout(image), LinearLayout(label)

    public View addScreenDirection(LinearLayout.LayoutParams lpTitle, LinearLayout.LayoutParams lpImage, LinearLayout.LayoutParams lpLabel) {

        // view
        TextView tvScreenDirectionTitle = new TextView(mainActivity);
        // Pixel unit, so MScale.s20 is used as a raw pixel size.
        tvScreenDirectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tvScreenDirectionTitle.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        tvScreenDirectionTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvScreenDirectionTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        // view
        LinearLayout llScreenDirectionImage = new LinearLayout(mainActivity);
        llScreenDirectionImage.setOrientation(LinearLayout.HORIZONTAL);
        llScreenDirectionImage.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        LinearLayout llScreenDirectionLabel = new LinearLayout(mainActivity);
        llScreenDirectionLabel.setOrientation(LinearLayout.HORIZONTAL);
        llScreenDirectionLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        ImageView[] ivScreenDirectionImage = new ImageView[3];
        // Position equals the stored screenDirection: 0 normal, 1 inverted, 2 portrait, following
        // the drawables set below. lpImage is shared and also sets the decode size.
        for (int i = 0; i < ivScreenDirectionImage.length; i++) {
            ivScreenDirectionImage[i] = new ImageView(mainActivity);
            ivScreenDirectionImage[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            llScreenDirectionImage.addView(ivScreenDirectionImage[i], lpImage);
        }

        // view
        TextView[] tvScreenDirectionLabel = new TextView[3];
        // The label views are created and laid out in their own row beneath the images.
        for (int i = 0; i < tvScreenDirectionLabel.length; i++) {
            tvScreenDirectionLabel[i] = new TextView(mainActivity);
            tvScreenDirectionLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tvScreenDirectionLabel[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            tvScreenDirectionLabel[i].setGravity(Gravity.CENTER);
            tvScreenDirectionLabel[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            llScreenDirectionLabel.addView(tvScreenDirectionLabel[i], lpLabel);
        }

        // listener
        addListener(ivScreenDirectionImage);

        // update
        updateThisView(ivScreenDirectionImage);

        // text
        tvScreenDirectionTitle.setText(MText.SCREEN_DIRECTION);

        // image text
        ivScreenDirectionImage[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_screen_direction_normal, lpImage.width, lpImage.height));
        // Bitmaps are decoded to the lpImage size; the highlight set earlier by updateThisView
        // stays on the ImageView.
        ivScreenDirectionImage[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_screen_direction_inverted, lpImage.width, lpImage.height));
        // Padding of MScale.s10 on every side makes FIT_CENTER scale the portrait image into a
        // smaller area within the same lpImage cell.
        ivScreenDirectionImage[2].setPadding(MScale.s10, MScale.s10, MScale.s10, MScale.s10);
        ivScreenDirectionImage[2].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_screen_direction_portrait, lpImage.width, lpImage.height));

        // main layout
        LinearLayout llScreenDirection = new LinearLayout(mainActivity);
        llScreenDirection.setOrientation(LinearLayout.VERTICAL);
        llScreenDirection.setGravity(Gravity.CENTER);

        // Only the title gets explicit params; the rows take the vertical LinearLayout defaults of
        // full width and content height.
        llScreenDirection.addView(tvScreenDirectionTitle, lpTitle);
        llScreenDirection.addView(llScreenDirectionImage);
        llScreenDirection.addView(llScreenDirectionLabel);

        return llScreenDirection;
    }


    // set listener
    private void addListener(final ImageView[] ivScreenDirectionImage) {

        // screen direction
        for (int i = 0; i < ivScreenDirectionImage.length; i++) {

            // A final copy on each pass, so each listener keeps its own position.
            final int index = i;
            ivScreenDirectionImage[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // touch effect
                    mainActivity.touchEffect();

                    // true when the choice switches between landscape and portrait
                    boolean isOrientationChange = mainActivity.isLandscape() && index == 2;
                    // Trace: in landscape, tapping index 2 sets the flag on the line above, while
                    // tapping 0 or 1 leaves it false. In portrait, tapping 0 or 1 sets it here,
                    // while tapping 2 leaves it false.
                    if (!mainActivity.isLandscape() && (index == 0 || index == 1)) {
                        isOrientationChange = true;
                    }

                    switch (index) {
                        case 0:
                            mainActivity.screenDirection = 0;
                            break;

                        case 1:
                            mainActivity.screenDirection = 1;
                            break;

                        case 2:
                            mainActivity.screenDirection = 2;
                            break;
                    }
                    // The value is saved before either branch runs, so both paths persist the new
                    // choice.
                    mainActivity.io.saveScreenDirection();
                    // For a same-orientation choice, this calls setScreenDirection, then
                    // initNavigationBar and setViews, then repaints this picker. The other branch
                    // calls only setScreenDirection and does not repaint the picker here.
                    if (!isOrientationChange) {
                        mainActivity.setScreenDirection();
                        mainActivity.initNavigationBar();
                        mainActivity.setViews();
                        updateThisView(ivScreenDirectionImage);      // updateThisView
                    } else {
                        mainActivity.setScreenDirection();
                    }
                }
            });

        }

    }


    private void updateThisView(ImageView[] ivScreenDirectionImage) {

        // Reset pass: every image is dimmed and given the plain border before the current choice
        // is highlighted.
        for (int i = 0; i < ivScreenDirectionImage.length; i++) {
            ivScreenDirectionImage[i].setColorFilter(mainActivity.mp.COLOR_WHITE_ALPHA);
            ivScreenDirectionImage[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Any other screenDirection value matches no case and leaves all three images dimmed.
        switch (mainActivity.screenDirection) {
            case 0:
                ivScreenDirectionImage[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivScreenDirectionImage[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 1:
                ivScreenDirectionImage[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivScreenDirectionImage[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 2:
                ivScreenDirectionImage[2].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivScreenDirectionImage[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }

}
