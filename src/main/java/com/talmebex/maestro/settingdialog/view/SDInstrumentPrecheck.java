/*
 * Builds a settings block with a title, a row of two tick icons and a row of captions under them,
 * which switches the instrument sound precheck flag on or off. addInstrumentPrecheck creates the
 * views, wires the icons through addListener and marks the current choice through updateThisView.
 * Each tap writes the boolean into m.dSetting.instrumentSoundPrecheck and then repaints both icons
 * from that field, so the highlight follows the shared setting rather than the view that was
 * tapped.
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

public class SDInstrumentPrecheck {
    /**
     * The activity supplies fonts, colors, bitmap decoding, touch feedback and the settings object
     * this block reads and writes.
     */
    private MainActivity m;

    public SDInstrumentPrecheck(MainActivity m) {
        this.m = m;
    }

    /**
     * titleParams lays out the title, itemParams is reused for both icons and also gives the width
     * and height the bitmaps are decoded at, and spaceParams is reused for both captions in the
     * second row.
     */
    public View addInstrumentPrecheck(LinearLayout.LayoutParams titleParams, LinearLayout.LayoutParams itemParams, LinearLayout.LayoutParams spaceParams){
        TextView txtTitle = new TextView(m);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        txtTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        txtTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        txtTitle.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout layoutIcon = new LinearLayout(m);
        layoutIcon.setOrientation(LinearLayout.HORIZONTAL);
        layoutIcon.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout layoutText = new LinearLayout(m);
        layoutText.setOrientation(LinearLayout.HORIZONTAL);
        layoutText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // Index 0 is the enabled choice and index 1 the disabled choice; the bitmaps, captions,
        // addListener and updateThisView all rely on this order.
        ImageView imgView[] = new ImageView[2];
        for(int i = 0; i < imgView.length; i++){
            imgView[i] = new ImageView(m);
            imgView[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            layoutIcon.addView(imgView[i], itemParams);
        }

        TextView txtView[] = new TextView[2];
        for(int i = 0; i < txtView.length; i++){
            txtView[i] = new TextView(m);
            txtView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            txtView[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            txtView[i].setGravity(Gravity.CENTER);
            txtView[i].setTextColor(m.mp.COLOR_BLACK);
            layoutText.addView(txtView[i], spaceParams);
        }

        // Handlers and highlight are applied before the bitmaps are set; the tint and border
        // belong to the ImageView, so they also apply to the bitmaps assigned below.
        addListener(imgView);
        updateThisView(imgView);
        txtTitle.setText(MText.INSTRUMENT_SOUND_PRECHECK);
        imgView[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tick_yes, itemParams.width, itemParams.height));
        imgView[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_tick_no, itemParams.width, itemParams.height));
        txtView[0].setText(MText.ENABLED);
        txtView[1].setText(MText.DISABLED);

        LinearLayout layoutAll = new LinearLayout(m);
        layoutAll.setOrientation(LinearLayout.VERTICAL);
        layoutAll.setGravity(Gravity.CENTER);
        layoutAll.addView(txtTitle, titleParams);
        layoutAll.addView(layoutIcon);
        layoutAll.addView(layoutText);
        return layoutAll;
    }

    private void addListener(final ImageView[] imgView){
        for(int i = 0; i < imgView.length; i++){
            final int finalI = i;
            imgView[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    // Index 0 and any unexpected index both turn the precheck on; only index 1
                    // turns it off.
                    switch (finalI){
                        case 0:
                        default:
                            m.dSetting.instrumentSoundPrecheck = true;
                            break;

                        case 1:
                            m.dSetting.instrumentSoundPrecheck = false;
                            break;
                    }
                    // Repainting from the stored flag rather than from v keeps exactly one of the
                    // two icons marked.
                    updateThisView(imgView);
                }
            });
        }
    }

    private void updateThisView(ImageView[] imgView){
        // Both icons are first reset to the dark gray tint and plain border, which clears the
        // previous selection before the current one is marked blue.
        for(int i = 0; i < imgView.length; i++){
            imgView[i].setColorFilter(m.mp.COLOR_GRAY_DARK);
            imgView[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        if(m.dSetting.instrumentSoundPrecheck){
            imgView[0].setColorFilter(m.mp.COLOR_FILTER);
            imgView[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            imgView[1].setColorFilter(m.mp.COLOR_FILTER);
            imgView[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
