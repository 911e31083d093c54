/*
 * Builds the spacing section of the setting dialog as three image buttons captioned default,
 * minimum and manual, bound to m.dSetting.spacing, where button i stores i. A click stores the
 * index, calls m.dMeasure.updateMeasure(-1) and redraws the selection. updateThisView shows the
 * selection through tint and border: it tints every image with COLOR_WHITE_ALPHA and gives it the
 * plain border, then gives the chosen image COLOR_FILTER and the blue border. The three rows are
 * returned inside one vertical LinearLayout.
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

public class SDSpacing {

    /*
        Spacing option view of the setting dialog.
    */

    private MainActivity m ;

    public SDSpacing(MainActivity m) {
        this.m = m;
    }

    /**
     * this method used to add spacing setting into dialog.
     *
     * @param lParamsTitle       is layout params of the title.
     * @param lParamsItem        is layout params of each option button.
     * @param lParamsTitleButton is layout params of each label under the buttons.
     * @return setting custom view.
     */
    public View addSpace(LinearLayout.LayoutParams lParamsTitle,
                         LinearLayout.LayoutParams lParamsItem,
                         LinearLayout.LayoutParams lParamsTitleButton) {

        TextView textViewTitle = new TextView(m);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        textViewTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        textViewTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textViewTitle.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout linearLayoutButton = new LinearLayout(m);
        linearLayoutButton.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LinearLayout linearLayoutLabel = new LinearLayout(m);
        linearLayoutLabel.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Three states; the button index is used directly as the stored spacing value.
        int NUMBER_STATE = 3;
        final ImageView[] imageViewState = new ImageView[NUMBER_STATE];
        for (int i = 0; i < NUMBER_STATE; i++) {
            imageViewState[i] = new ImageView(m);
            imageViewState[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            // lParamsItem is also read further down for its width and height, which set the size
            // the button images are decoded to.
            linearLayoutButton.addView(imageViewState[i], lParamsItem);
        }

        final TextView[] textViewLabel = new TextView[NUMBER_STATE];
        for (int i = 0; i < NUMBER_STATE; i++) {
            textViewLabel[i] = new TextView(m);
            textViewLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textViewLabel[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            textViewLabel[i].setGravity(Gravity.CENTER);
            textViewLabel[i].setTextColor(m.mp.COLOR_BLACK);
            linearLayoutLabel.addView(textViewLabel[i], lParamsTitleButton);
        }

        addListener(imageViewState);
        updateThisView(imageViewState);

        textViewTitle.setText(MText.SPACING);
        // The first two images are decoded to lParamsItem.width by lParamsItem.height. The third
        // reuses the m.mImage.TOOLBAR_SPACE bitmap and gets MScale.s10 padding on every side,
        // which shrinks it inside a button of the same size.
        imageViewState[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_space_default, lParamsItem.width, lParamsItem.height));
        imageViewState[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_space_min, lParamsItem.width, lParamsItem.height));
        imageViewState[2].setPadding(MScale.s10, MScale.s10, MScale.s10, MScale.s10);
        imageViewState[2].setImageBitmap(m.mImage.TOOLBAR_SPACE);
        textViewLabel[0].setText(MText.DEFAULT);
        textViewLabel[1].setText(MText.MINIMUM);
        textViewLabel[2].setText(MText.MANUAL);

        LinearLayout linearLayout = new LinearLayout(m);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(textViewTitle, lParamsTitle);
        linearLayout.addView(linearLayoutButton);
        linearLayout.addView(linearLayoutLabel);
        return linearLayout;
    }

    /**
     * this method used to add click listeners to the option buttons.
     *
     * @param imageViewState is the option buttons.
     */
    private void addListener(final ImageView[] imageViewState) {
        for (int i = 0; i < imageViewState.length; i++) {
            final int finalI = i;
            imageViewState[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    switch (finalI) {
                        // The stored value equals the button index, so updateThisView's cases 0 to
                        // 2 must stay in step with this switch.
                        case 0: m.dSetting.spacing = 0; break;
                        case 1: m.dSetting.spacing = 1; break;
                        case 2: m.dSetting.spacing = 2; break;
                    }
                    // On every spacing change, updateMeasure is called with -1 before the buttons
                    // are redrawn.
                    m.dMeasure.updateMeasure(-1);
                    updateThisView(imageViewState);
                }
            });
        }
    }

    /**
     * this method for updating dialog on every click.
     */
    private void updateThisView(ImageView[] imageViewState) {
        for (int i = 0; i < imageViewState.length; i++) {
            // Every image is first dimmed with COLOR_WHITE_ALPHA and given the plain border, which
            // clears the previous selection.
            imageViewState[i].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            imageViewState[i].setBackgroundResource(R.drawable.xml_layout_border);
        }
        // For example, a spacing of 2 highlights only the manual button at index 2. A value
        // outside 0 to 2 leaves all three buttons dimmed.
        switch (m.dSetting.spacing) {
            case 0: {
                imageViewState[0].setColorFilter(m.mp.COLOR_FILTER);
                imageViewState[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            }
            case 1: {
                imageViewState[1].setColorFilter(m.mp.COLOR_FILTER);
                imageViewState[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            }
            case 2: {
                imageViewState[2].setColorFilter(m.mp.COLOR_FILTER);
                imageViewState[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            }
        }
    }
}
