/*
 * Builds the staff-gap picker for the settings dialog: a bold header over a row of four framed
 * images, with a row of captions beneath. Tapping an image writes -1, 0, 1 or 2 to
 * mainActivity.dSetting.extraStaffRowGap and then calls setExtraStaffRowGap on it. It then re-runs
 * updateThisView, which gives the image matching the stored value the blue border and every other
 * image the plain border. The same updateThisView pass runs once while building, so the row opens
 * already showing the current setting.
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class SDStaffRowGap {

    /**
     * Supplies the context for every view created here and the shared dSetting object that the
     * picker reads and writes.
     */
    private MainActivity mainActivity;

    public SDStaffRowGap(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Returns a new container on each call for the caller to attach. Each image is decoded at the
     * width and height of layoutParamsView, so the bitmap size matches the frame it fills.
     */
    public View addStaffGap() {
        LinearLayout.LayoutParams layoutParamsHeader = new LinearLayout.LayoutParams(MATCH_PARENT, mainActivity.ms.s50);
        layoutParamsHeader.setMargins(mainActivity.ms.s10, 0, mainActivity.ms.s10, 0);

        // Image frames and captions share the width ms.s150 and the same side margins, so each
        // caption sits centred under its image even though the two rows are separate layouts.
        LinearLayout.LayoutParams layoutParamsView = new LinearLayout.LayoutParams(mainActivity.ms.s150, mainActivity.ms.s100);
        layoutParamsView.setMargins(mainActivity.ms.s10, 0, mainActivity.ms.s10, 0);
        LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(mainActivity.ms.s150, WRAP_CONTENT);
        layoutParamsText.setMargins(mainActivity.ms.s10, 0, mainActivity.ms.s10, 0);

        LinearLayout layoutBody = new LinearLayout(mainActivity);
        layoutBody.setOrientation(LinearLayout.HORIZONTAL);
        layoutBody.setGravity(Gravity.CENTER);

        LinearLayout layoutLabel = new LinearLayout(mainActivity);
        layoutLabel.setOrientation(LinearLayout.HORIZONTAL);
        layoutLabel.setGravity(Gravity.CENTER);

        TextView textHeader = new TextView(mainActivity);
        textHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s20);
        textHeader.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        textHeader.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textHeader.setTextColor(mainActivity.mp.COLOR_BLACK);

        // Array position encodes the gap value: index i stands for value i - 1 in both addListener
        // and updateThisView. Reordering the images therefore means changing both switches, the
        // bitmaps and the captions together.
        ImageView[] view = new ImageView[4];
        for (int i = 0; i < view.length; i++) {
            view[i] = new ImageView(mainActivity);
            view[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            layoutBody.addView(view[i], layoutParamsView);
        }

        TextView[] label = new TextView[4];
        for (int i = 0; i < label.length; i++) {
            label[i] = new TextView(mainActivity);
            label[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s20);
            label[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            label[i].setGravity(Gravity.CENTER);
            label[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            layoutLabel.addView(label[i], layoutParamsText);
        }

        // Marks the current setting before any tap; without the updateThisView call no image would
        // be outlined until the user first tapped one.
        addListener(view);
        updateThisView(view);

        textHeader.setText("STAFF GAP");

        view[0].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_staff_gap_narrow, layoutParamsView.width, layoutParamsView.height));
        view[1].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_staff_gap_default, layoutParamsView.width, layoutParamsView.height));
        view[2].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_staff_gap_wide, layoutParamsView.width, layoutParamsView.height));
        view[3].setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.setting_staff_gap_very_wide, layoutParamsView.width, layoutParamsView.height));

        label[0].setText("NARROW");
        label[1].setText("DEFAULT");
        label[2].setText("WIDE");
        label[3].setText("VERY WIDE");

        LinearLayout layoutContainer = new LinearLayout(mainActivity);
        layoutContainer.setOrientation(LinearLayout.VERTICAL);
        layoutContainer.setGravity(Gravity.CENTER);
        layoutContainer.addView(textHeader, layoutParamsHeader);
        layoutContainer.addView(layoutBody);
        layoutContainer.addView(layoutLabel);

        return layoutContainer;

    }

    /**
     * Each listener captures its own index in finalI, because the loop variable cannot be used
     * inside the anonymous class. For example, tapping view[3] stores 2 and tapping view[0] stores
     * -1.
     */
    private void addListener(final ImageView[] view) {
        for (int i = 0; i < view.length; i++) {
            final int finalI = i;

            view[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.touchEffect();

                    switch (finalI) {
                        case 0:
                            mainActivity.dSetting.extraStaffRowGap = -1;
                            break;
                        case 1:
                            mainActivity.dSetting.extraStaffRowGap = 0;
                            break;
                        case 2:
                            mainActivity.dSetting.extraStaffRowGap = 1;
                            break;
                        case 3:
                            mainActivity.dSetting.extraStaffRowGap = 2;
                            break;
                    }

                    // Runs after the switch so that setExtraStaffRowGap acts on the value just
                    // stored.
                    mainActivity.dSetting.setExtraStaffRowGap();

                    updateThisView(view);
                }
            });

        }
    }

    /**
     * Resets all four images to the white-alpha filter and plain border, then recolours at most
     * one. A stored value outside -1..2 leaves all four plain.
     */
    private void updateThisView(ImageView[] view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setColorFilter(mainActivity.mp.COLOR_WHITE_ALPHA);
            view[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        switch (mainActivity.dSetting.extraStaffRowGap) {
            case -1:
                view[0].setColorFilter(mainActivity.mp.COLOR_FILTER);
                view[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 0:
                view[1].setColorFilter(mainActivity.mp.COLOR_FILTER);
                view[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                view[2].setColorFilter(mainActivity.mp.COLOR_FILTER);
                view[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                view[3].setColorFilter(mainActivity.mp.COLOR_FILTER);
                view[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
