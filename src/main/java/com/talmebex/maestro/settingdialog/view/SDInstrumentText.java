/*
 * Builds a settings block with five icons for how instrument names are shown, with captions under
 * them, and stores the choice as a code in m.dSetting.instrumentText. addInstrumentText creates
 * the views, addListener gives each icon a handler, and updateThisView marks the icon that matches
 * the stored code. The stored codes do not follow icon order, so the switch in the listener and
 * the switch in updateThisView are inverse maps and must be changed together. After each tap the
 * handler calls m.dSetting.setInstrumentSize with the new code already stored, then repaints.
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

public class SDInstrumentText {
    /**
     * The activity supplies fonts, colors, bitmap decoding, touch feedback and the settings object
     * holding instrumentText.
     */
    private MainActivity m;

    public SDInstrumentText(MainActivity m) {
        this.m = m;
    }

    public View addInstrumentText(LinearLayout.LayoutParams titleParams, LinearLayout.LayoutParams itemParams, LinearLayout.LayoutParams spaceParams){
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

        // Icon order is small, medium, large, transparent, hidden, matching the bitmaps and
        // captions set below; both switches index into this same order.
        ImageView imgView[] = new ImageView[5];
        for(int i = 0; i < imgView.length; i++){
            imgView[i] = new ImageView(m);
            imgView[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            layoutIcon.addView(imgView[i], itemParams);
        }

        TextView txtView[] = new TextView[5];
        for(int i = 0; i < txtView.length; i++){
            txtView[i] = new TextView(m);
            txtView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            txtView[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            txtView[i].setGravity(Gravity.CENTER);
            txtView[i].setTextColor(m.mp.COLOR_BLACK);
            layoutText.addView(txtView[i], spaceParams);
        }

        // Handlers and highlight go on before the bitmaps; the tint and border belong to the
        // ImageView and still apply to the bitmaps set afterwards.
        addListener(imgView);
        updateThisView(imgView);
        txtTitle.setText(MText.INSTRUMENT_NAME);
        imgView[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_instrument_text_small, itemParams.width, itemParams.height));
        imgView[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_instrument_text_medium, itemParams.width, itemParams.height));
        imgView[2].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_instrument_text_large, itemParams.width, itemParams.height));
        imgView[3].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_instrument_text_alpha, itemParams.width, itemParams.height));
        imgView[4].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_instrument_text_hidden, itemParams.width, itemParams.height));
        txtView[0].setText(MText.SMALL);
        txtView[1].setText(MText.MEDIUM);
        txtView[2].setText(MText.LARGE);
        txtView[3].setText(MText.TRANSPARENT);
        txtView[4].setText(MText.HIDE);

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
                    // Icon index to stored code: 0 gives 2, 1 gives 0, 2 gives 1, 3 gives 3, 4
                    // gives 4. For example, tapping the medium icon (index 1) stores 0, and case 0
                    // in updateThisView then marks imgView[1]. An index outside these falls to
                    // default and stores 2.
                    switch (finalI){
                        case 0:
                        default:
                            m.dSetting.instrumentText = 2;
                            break;

                        case 1:
                            m.dSetting.instrumentText = 0;
                            break;

                        case 2:
                            m.dSetting.instrumentText = 1;
                            break;

                        case 3:
                            m.dSetting.instrumentText = 3;
                            break;

                        case 4:
                            m.dSetting.instrumentText = 4;
                            break;
                    }
                    // Called after the code is written so it sees the new value, and before the
                    // repaint.
                    m.dSetting.setInstrumentSize();
                    updateThisView(imgView);
                }
            });
        }
    }

    private void updateThisView(ImageView[] imgView){
        // Every icon is reset to the white-alpha tint and plain border before one is marked, so no
        // earlier highlight survives.
        for(int i = 0; i < imgView.length; i++){
            imgView[i].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            imgView[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Inverse of the listener mapping: code 2 marks icon 0, code 0 marks icon 1, code 1 marks
        // icon 2, and codes 3 and 4 mark their own index. A code outside 0 to 4 matches no case,
        // so every icon stays unmarked.
        switch (m.dSetting.instrumentText){
            case 4:
                imgView[4].setColorFilter(m.mp.COLOR_FILTER);
                imgView[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 3:
                imgView[3].setColorFilter(m.mp.COLOR_FILTER);
                imgView[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 2:
                imgView[0].setColorFilter(m.mp.COLOR_FILTER);
                imgView[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 1:
                imgView[2].setColorFilter(m.mp.COLOR_FILTER);
                imgView[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case 0:
                imgView[1].setColorFilter(m.mp.COLOR_FILTER);
                imgView[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
