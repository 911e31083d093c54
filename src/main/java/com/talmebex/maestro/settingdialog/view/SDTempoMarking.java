/*
 * Builds the tempo-marking section of the settings dialog: a bold heading, a row of five icons, a
 * blank gap, and a second row holding one more icon. Each icon stands for a value of
 * m.dSetting.tempoMarking, but the icon order differs from the value order. The click handler and
 * updateThisView each carry one half of this fixed mapping, and the two halves must stay inverse
 * to each other. A tap stores the value and repaints, and the highlight is read back from the same
 * field.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDTempoMarking {
    private MainActivity m;

    public SDTempoMarking(MainActivity m) {
        this.m = m;
    }

    /**
     * Uses six icons that share lpIcon, whose width and height also set the decoded bitmap size;
     * gapLp adds an s20-high spacer between the two icon rows.
     */
    public View addTempoMarking(LinearLayout.LayoutParams lp1, LinearLayout.LayoutParams lpIcon) {
        LinearLayout.LayoutParams gapLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MScale.s20);
        TextView gap1 = new TextView(m);

        // declare component
        TextView sdTempoInfo = new TextView(m);
        sdTempoInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        sdTempoInfo.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        sdTempoInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        sdTempoInfo.setTextColor(m.mp.COLOR_BLACK);

        // declare layout
        LinearLayout sdTempoMarkIconLayout1 = new LinearLayout(m);
        sdTempoMarkIconLayout1.setOrientation(LinearLayout.HORIZONTAL);
        sdTempoMarkIconLayout1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout sdTempoMarkIconLayout2 = new LinearLayout(m);
        sdTempoMarkIconLayout2.setOrientation(LinearLayout.HORIZONTAL);
        sdTempoMarkIconLayout2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // add component to layout
        ImageView[] sdTempoMarkingIcons = new ImageView[6];
        for (int i = 0; i < 6; i++) {
            sdTempoMarkingIcons[i] = new ImageView(m);
            sdTempoMarkingIcons[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Positions 0 to 4 fill the first row, and position 5 sits alone in the second row
            // below the gap.
            if (0 <= i && i < 5) {
                sdTempoMarkIconLayout1.addView(sdTempoMarkingIcons[i], lpIcon);
            } else {
                sdTempoMarkIconLayout2.addView(sdTempoMarkingIcons[i], lpIcon);
            }

        }

        // Listeners and the initial highlight come before the bitmaps; repainting changes only the
        // filter and background, so the images set afterwards do not undo it.
        addListener(sdTempoMarkingIcons);
        updateThisView(sdTempoMarkingIcons);

        sdTempoInfo.setText(MText.TEMPO_MARKING);
        sdTempoMarkingIcons[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tempo0, lpIcon.width, lpIcon.height));
        sdTempoMarkingIcons[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tempo1, lpIcon.width, lpIcon.height));
        sdTempoMarkingIcons[2].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tempo2, lpIcon.width, lpIcon.height));
        sdTempoMarkingIcons[3].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tempo3, lpIcon.width, lpIcon.height));
        sdTempoMarkingIcons[4].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tempo4, lpIcon.width, lpIcon.height));
        // Position 5 shows the setting_tick_no image and maps to tempoMarking 3 in the handler,
        // not 5.
        sdTempoMarkingIcons[5].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tick_no, lpIcon.width, lpIcon.height));

        // layout
        LinearLayout sdTempoMarkLayout = new LinearLayout(m);
        sdTempoMarkLayout.setOrientation(LinearLayout.VERTICAL);
        sdTempoMarkLayout.setGravity(Gravity.CENTER);
        sdTempoMarkLayout.addView(sdTempoInfo, lp1);
        sdTempoMarkLayout.addView(sdTempoMarkIconLayout1);
        sdTempoMarkLayout.addView(gap1, gapLp);
        sdTempoMarkLayout.addView(sdTempoMarkIconLayout2);
        return sdTempoMarkLayout;
    }

    /**
     * Each handler captures its position in finalI and translates it to a stored value. Positions
     * 0 to 2 keep their own number, while 3 maps to 4, 4 maps to 5 and 5 maps to 3; for example,
     * tapping the lone icon in the second row stores 3.
     */
    private void addListener(final ImageView[] views) {
        for (int i = 0; i < views.length; i++) {
            final int finalI = i;
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();

                    switch (finalI) {
                        case 0:
                            m.dSetting.tempoMarking = 0;
                            break;
                        case 1:
                            m.dSetting.tempoMarking = 1;
                            break;
                        case 2:
                            m.dSetting.tempoMarking = 2;
                            break;
                        case 3:
                            m.dSetting.tempoMarking = 4;
                            break;
                        case 4:
                            m.dSetting.tempoMarking = 5;
                            break;
                        case 5:
                            m.dSetting.tempoMarking = 3;
                            break;
                    }

                    // Repaints from the stored value, so the mapping in updateThisView must
                    // exactly undo the one in this switch.
                    updateThisView(views);
                }
            });
        }
    }

    /**
     * Resets all six icons to the dimmed filter and the plain border, then marks the one whose
     * position matches tempoMarking.
     */
    private void updateThisView(ImageView[]views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            views[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Inverse mapping: values 0 to 2 light the same position, 3 lights position 5, 4 lights
        // position 3 and 5 lights position 4. For example, tempoMarking 4 highlights the fourth
        // icon of the first row. Values outside 0 to 5 leave every icon unmarked.
        switch (m.dSetting.tempoMarking) {
            case 0:
                views[0].setColorFilter(m.mp.COLOR_FILTER);
                views[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                views[1].setColorFilter(m.mp.COLOR_FILTER);
                views[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 2:
                views[2].setColorFilter(m.mp.COLOR_FILTER);
                views[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 3:
                views[5].setColorFilter(m.mp.COLOR_FILTER);
                views[5].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 4:
                views[3].setColorFilter(m.mp.COLOR_FILTER);
                views[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 5:
                views[4].setColorFilter(m.mp.COLOR_FILTER);
                views[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
