/*
 * Builds a settings block with four icons, captioned C4_ONLY, ALL_C, ALL_KEY and HIDE_ALL, for
 * which keyboard keys are labelled, and stores the choice as 0 to 3 in m.dSetting.keyboardKey. The
 * icon index and stored code are the same number, so addListener writes the tapped index and
 * updateThisView marks the icon at the stored index. Each tap writes the field and then repaints
 * from it, which keeps the highlight tied to the shared setting.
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

public class SDKeyboardKey {
    /**
     * The activity supplies fonts, colors, bitmap decoding, touch feedback and the settings object
     * holding keyboardKey.
     */
    private MainActivity m;

    public SDKeyboardKey(MainActivity m) {
        this.m = m;
    }

    /**
     * itemParams is reused for all four icons and gives the decode size of their bitmaps;
     * spaceParams is reused for the four captions below them.
     */
    public View addKeyboardKey(LinearLayout.LayoutParams titleParams, LinearLayout.LayoutParams itemParams, LinearLayout.LayoutParams spaceParams){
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

        // Order is C4 only, all C, all keys, hide all; bitmaps, captions and the stored codes 0 to
        // 3 all follow it.
        ImageView imgView[] = new ImageView[4];
        for(int i = 0; i < imgView.length; i++){
            imgView[i] = new ImageView(m);
            imgView[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            layoutIcon.addView(imgView[i], itemParams);
        }

        TextView txtView[] = new TextView[4];
        for(int i = 0; i < txtView.length; i++){
            txtView[i] = new TextView(m);
            txtView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            txtView[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            txtView[i].setGravity(Gravity.CENTER);
            txtView[i].setTextColor(m.mp.COLOR_BLACK);
            layoutText.addView(txtView[i], spaceParams);
        }

        // Handlers and highlight are set before the bitmaps; the tint and border stay on the
        // ImageView and apply to the bitmaps set afterwards.
        addListener(imgView);
        updateThisView(imgView);
        txtTitle.setText(MText.KEYBOARD_KEYS);
        imgView[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_keyboard_only_c4, itemParams.width, itemParams.height));
        imgView[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_keyboard_all_c, itemParams.width, itemParams.height));
        imgView[2].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_keyboard_all_key, itemParams.width, itemParams.height));
        imgView[3].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_keyboard_hide_all, itemParams.width, itemParams.height));
        txtView[0].setText(MText.C4_ONLY);
        txtView[1].setText(MText.ALL_C);
        txtView[2].setText(MText.ALL_KEY);
        txtView[3].setText(MText.HIDE_ALL);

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
                    // Each index stores its own value; default shares the 0 branch, so an
                    // unexpected index falls back to code 0.
                    switch (finalI){
                        case 3:
                            m.dSetting.keyboardKey = 3;
                            break;

                        case 2:
                            m.dSetting.keyboardKey = 2;
                            break;

                        case 1:
                            m.dSetting.keyboardKey = 1;
                            break;

                        case 0:
                        default:
                            m.dSetting.keyboardKey = 0;
                            break;
                    }
                    updateThisView(imgView);
                }
            });
        }
    }

    private void updateThisView(ImageView[] imgView){
        for(int i = 0; i < imgView.length; i++){
            // All icons are dimmed with the white-alpha filter, then the selected one has its
            // filter removed with null so it shows in its own colors instead of being tinted.
            imgView[i].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            imgView[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // A code outside 0 to 3 matches no case, so every icon stays dimmed with a plain border.
        switch (m.dSetting.keyboardKey){
            case 3:
                imgView[3].setColorFilter(null);
                imgView[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 2:
                imgView[2].setColorFilter(null);
                imgView[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 1:
                imgView[1].setColorFilter(null);
                imgView[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 0:
                imgView[0].setColorFilter(null);
                imgView[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
