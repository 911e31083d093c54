/*
 * Builds the three-choice picker for the rehearsal mark style and keeps its highlight in step with
 * mainActivity.dSetting.rehearsalMark. addRehearsalOrder assembles a vertical block with a bold
 * title, a row of three image buttons and a row of three labels, then attaches click listeners and
 * paints the current selection. Here the image position and the stored value are the same number,
 * 0 to 2. The listener writes its index, and updateThisView highlights the image at that value.
 * The caller supplies the three LayoutParams and places the returned View.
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

public class SDRehearsalOrder {

    /**
     * Supplies the view context, the fonts and colors in mp, the bitmap loader mImage,
     * touchEffect, and the shared dSetting this picker reads and writes.
     */
    private MainActivity mainActivity;

    public SDRehearsalOrder(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // View
    // LinearLayout > TextView(title), LinearLayout(image), LinearLayout(label)

    public View addRehearsalOrder(LinearLayout.LayoutParams lpTitle, LinearLayout.LayoutParams lpImage, LinearLayout.LayoutParams lpLabel) {

        // view
        TextView tvRehearsalOrderTitle = new TextView(mainActivity);
        // Pixel unit, so MScale.s20 is taken as a raw pixel size, the same as for the labels.
        tvRehearsalOrderTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        tvRehearsalOrderTitle.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        tvRehearsalOrderTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvRehearsalOrderTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        // view
        LinearLayout llRehearsalOrderImage = new LinearLayout(mainActivity);
        llRehearsalOrderImage.setOrientation(LinearLayout.HORIZONTAL);
        llRehearsalOrderImage.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        LinearLayout llRehearsalOrderLabel = new LinearLayout(mainActivity);
        llRehearsalOrderLabel.setOrientation(LinearLayout.HORIZONTAL);
        llRehearsalOrderLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // view
        ImageView[] ivRehearsalOrderImage = new ImageView[3];
        // Positions 0, 1 and 2 are also the stored rehearsalMark values. lpImage is shared by all
        // three images, and its size later sets the bitmap decode size.
        for (int i = 0; i < ivRehearsalOrderImage.length; i++) {
            ivRehearsalOrderImage[i] = new ImageView(mainActivity);
            ivRehearsalOrderImage[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            llRehearsalOrderImage.addView(ivRehearsalOrderImage[i], lpImage);
        }

        // view
        TextView[] tvRehearsalOrderLabel = new TextView[3];
        // Labels sit in their own row, so label i lines up with image i only as far as the widths
        // in lpLabel and lpImage match.
        for (int i = 0; i < tvRehearsalOrderLabel.length; i++) {
            tvRehearsalOrderLabel[i] = new TextView(mainActivity);
            tvRehearsalOrderLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            tvRehearsalOrderLabel[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            tvRehearsalOrderLabel[i].setGravity(Gravity.CENTER);
            tvRehearsalOrderLabel[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            llRehearsalOrderLabel.addView(tvRehearsalOrderLabel[i], lpLabel);
        }

        // listener
        addListener(ivRehearsalOrderImage);

        // update
        updateThisView(ivRehearsalOrderImage);

        // text
        tvRehearsalOrderTitle.setText(MText.REHEARSAL_MARK);

        // text - image
        ivRehearsalOrderImage[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_rehearsal_mark0, lpImage.width, lpImage.height));
        // Bitmaps are decoded to the lpImage size after updateThisView has run; the filter and
        // border it set stay on each ImageView.
        ivRehearsalOrderImage[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_rehearsal_mark1, lpImage.width, lpImage.height));
        ivRehearsalOrderImage[2].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_rehearsal_mark2, lpImage.width, lpImage.height));

        // text - label
        tvRehearsalOrderLabel[0].setText("A B C");
        // The first two labels are literal strings; only the third comes from MText.
        tvRehearsalOrderLabel[1].setText("INTRO");
        tvRehearsalOrderLabel[2].setText(MText.NUMBER);

        // main layout
        LinearLayout llRehearsalOrder = new LinearLayout(mainActivity);
        llRehearsalOrder.setOrientation(LinearLayout.VERTICAL);
        llRehearsalOrder.setGravity(Gravity.CENTER);

        // Only the title gets explicit params; the two rows take the vertical LinearLayout
        // defaults of full width and content height.
        llRehearsalOrder.addView(tvRehearsalOrderTitle, lpTitle);
        llRehearsalOrder.addView(llRehearsalOrderImage);
        llRehearsalOrder.addView(llRehearsalOrderLabel);

        return llRehearsalOrder;
    }


    // set listener
    private void addListener(final ImageView[] ivRehearsalOrderImage) {

        // rehearsal mark
        for (int i = 0; i < ivRehearsalOrderImage.length; i++) {

            // A final copy on each pass, so each anonymous listener captures its own position.
            final int index = i;
            ivRehearsalOrderImage[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // touch effect
                    mainActivity.touchEffect();

                    // Index and stored value coincide. For example, tapping the third image (index
                    // 2) stores 2, and updateThisView's case 2 highlights image 2.
                    switch (index) {
                        case 0:
                            mainActivity.dSetting.rehearsalMark = 0;
                            break;

                        case 1:
                            mainActivity.dSetting.rehearsalMark = 1;
                            break;

                        case 2:
                            mainActivity.dSetting.rehearsalMark = 2;
                            break;
                    }
                    // Only dSetting changes and this picker is repainted; no save happens here.
                    updateThisView(ivRehearsalOrderImage);      // updateThisView
                }
            });

        }

    }


    private void updateThisView(ImageView[] ivRehearsalOrderImage) {

        // Reset pass: every image is dimmed and given the plain border before the chosen one is
        // highlighted. Without it, an earlier choice would stay highlighted.
        for (int i = 0; i < ivRehearsalOrderImage.length; i++) {
            ivRehearsalOrderImage[i].setColorFilter(mainActivity.mp.COLOR_WHITE_ALPHA);
            ivRehearsalOrderImage[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Any value other than 0, 1 or 2 matches no case and leaves every image dimmed.
        switch (mainActivity.dSetting.rehearsalMark) {
            case 0:
                ivRehearsalOrderImage[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivRehearsalOrderImage[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 1:
                ivRehearsalOrderImage[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivRehearsalOrderImage[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 2:
                ivRehearsalOrderImage[2].setColorFilter(mainActivity.mp.COLOR_FILTER);
                ivRehearsalOrderImage[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }

    }

}
