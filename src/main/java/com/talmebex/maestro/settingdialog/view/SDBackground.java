/*
 * Builds the background section of the settings dialog: a bold title over three rows of five image
 * samples, with spacers between the rows. Sample 0 shows only a square border and sample 1 a plain
 * paper colour. Samples 2 to 14 show the images setting_bg01 to setting_bg13. Tapping any sample
 * stores its array index in mainActivity.dSetting.backgroundType and calls
 * mainActivity.setBackground.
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

public class SDBackground {

    /**
     * Supplies the Context, the colours in mp, the mImage decoder and the dSetting object that
     * receives backgroundType.
     */
    private MainActivity mainActivity;

    public SDBackground(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    /**
     * Returns a new view on each call. sampleLayoutParams sets each cell's size and is also the
     * size passed to the decoder for every image.
     */
    public View addBackground(LinearLayout.LayoutParams titleLayoutParams,
                              LinearLayout.LayoutParams sampleLayoutParams) {

        TextView textViewTitle;
        ImageView[] imageViewSample;

        LinearLayout linearLayoutRoot;
        LinearLayout[] linearLayoutSample;

        textViewTitle = new TextView(mainActivity);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        textViewTitle.setTypeface(mainActivity.mp.FONT_BOLD, 0);
        textViewTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textViewTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        linearLayoutSample = new LinearLayout[3];

        linearLayoutSample[0] = new LinearLayout(mainActivity);
        linearLayoutSample[0].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[0].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        linearLayoutSample[1] = new LinearLayout(mainActivity);
        linearLayoutSample[1].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        linearLayoutSample[2] = new LinearLayout(mainActivity);
        linearLayoutSample[2].setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutSample[2].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Fifteen cells: indices 0 to 4 go in the first row, 5 to 9 in the second and 10 to 14 in
        // the third.
        imageViewSample = new ImageView[15];

        for(int i = 0 ; i < 15 ; i++) {

            imageViewSample[i] = new ImageView(mainActivity);
            // FIT_START scales each image to fit within its cell and aligns it to the top-left
            // corner.
            imageViewSample[i].setScaleType(ImageView.ScaleType.FIT_START);

            // COLOR_FILTER is applied only from index 2 onward, since samples 0 and 1 carry no
            // image of their own.
            if(i >= 2) {
                imageViewSample[i].setColorFilter(mainActivity.mp.COLOR_FILTER);
            }

            if(i >=0 && i < 5) {
                linearLayoutSample[0].addView(imageViewSample[i], sampleLayoutParams);
            }
            else if(i >=5 && i < 10) {
                linearLayoutSample[1].addView(imageViewSample[i], sampleLayoutParams);
            }
            else {
                linearLayoutSample[2].addView(imageViewSample[i], sampleLayoutParams);
            }
        }

        // The listeners depend only on each view's index, so they can be attached before any
        // content is set.
        addListener(imageViewSample);

        textViewTitle.setText(MText.BACKGROUND);
        // Sample 0 gets the square border drawable and sample 1 the paper colour, both set as
        // backgrounds rather than images.
        imageViewSample[0].setBackgroundResource(R.drawable.xml_layout_border_square);
        imageViewSample[1].setBackgroundColor(mainActivity.mp.COLOR_PAPER);
        // Each image sample n from 2 to 14 shows setting_bg(n - 1), decoded through mImage at the
        // cell's width and height. For example, index 7 shows setting_bg06, and a tap on it stores
        // 7.
        imageViewSample[2].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg01, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[3].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg02, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[4].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg03, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[5].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg04, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[6].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg05, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[7].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg06, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[8].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg07, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[9].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg08, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[10].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg09, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[11].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg10, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[12].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg11, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[13].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg12, sampleLayoutParams.width, sampleLayoutParams.height));
        imageViewSample[14].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_bg13, sampleLayoutParams.width, sampleLayoutParams.height));

        // Full-width spacers, s20 pixels tall, separate the three rows.
        LinearLayout.LayoutParams spacingLayoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MScale.s20);

        TextView textViewSpacing1 = new TextView(mainActivity);
        TextView textViewSpacing2 = new TextView(mainActivity);

        linearLayoutRoot = new LinearLayout(mainActivity);
        linearLayoutRoot.setOrientation(LinearLayout.VERTICAL);
        linearLayoutRoot.setGravity(Gravity.CENTER);
        linearLayoutRoot.addView(textViewTitle, titleLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[0]);
        linearLayoutRoot.addView(textViewSpacing1, spacingLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[1]);
        linearLayoutRoot.addView(textViewSpacing2, spacingLayoutParams);
        linearLayoutRoot.addView(linearLayoutSample[2]);

        return linearLayoutRoot;
    }

    /**
     * The index is stored as the background type with no conversion, so reordering the samples
     * above changes which value each tap stores.
     */
    private void addListener(final ImageView[] imageViewSample) {

        for(int i = 0 ; i < imageViewSample.length ; i++) {

            final int finalI = i;
            imageViewSample[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mainActivity.touchEffect();

                    mainActivity.dSetting.backgroundType = finalI;

                    mainActivity.setBackground();
                }
            });
        }
    }
}
