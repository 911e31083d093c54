/*
 * Builds the settings section for lyric placement: a bold title, a row of five image buttons, and
 * a row of five captions below them, stacked in a vertical LinearLayout that is returned to the
 * caller. Tapping an icon writes a value into the shared m.dSetting.lyricPosition and then
 * repaints the whole icon row, so only the icon matching the stored value is highlighted. The icon
 * order (up, default, down 1 to 3) does not follow the stored numbers: icon 0 stores 1, icon 1
 * stores 0, and icons 2 to 4 store -3, -2 and -1. The click switch and the switch in
 * updateThisView must keep that mapping in step.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDLyricPosition {

    /**
     * The activity supplies the Context for every new view, the fonts and colours in m.mp, bitmap
     * decoding in m.mImage, the touch feedback, and the m.dSetting object this section reads and
     * writes.
     */
    private MainActivity m;

    public SDLyricPosition(MainActivity m) {
        this.m = m;
    }

    /**
     * iconParam lays out the title, iconItemParam each icon, and textItemParam each caption. The
     * width and height of iconItemParam also set the size at which the icon bitmaps are decoded.
     * The returned layout has no parent yet.
     */
    public View addLyricPosition(LinearLayout.LayoutParams iconParam, LinearLayout.LayoutParams iconItemParam, LinearLayout.LayoutParams textItemParam) {

        TextView title = new TextView(m);
        // A unit of 0 is TypedValue.COMPLEX_UNIT_PX, so MScale.s20 is applied as raw pixels rather
        // than sp.
        title.setTextSize(0, MScale.s20);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(m.mp.COLOR_BLACK);


        LinearLayout iconRow = new LinearLayout(m);
        iconRow.setOrientation(LinearLayout.HORIZONTAL);
        iconRow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LinearLayout textRow = new LinearLayout(m);
        textRow.setOrientation(LinearLayout.HORIZONTAL);
        textRow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);


        // Icons and captions are matched by index, so both arrays must keep the same length and
        // the same order as the images and texts assigned further down.
        ImageView[] icon = new ImageView[5];
        for (int j = 0; j < icon.length; j++) {
            icon[j] = new ImageView(m);
            icon[j].setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconRow.addView(icon[j], iconItemParam);
        }

        TextView[] item = new TextView[5];
        for (int j = 0; j < item.length; j++) {
            item[j] = new TextView(m);
            item[j].setTextSize(0, MScale.s20);
            item[j].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            item[j].setGravity(Gravity.CENTER);
            item[j].setTextColor(m.mp.COLOR_BLACK);
            textRow.addView(item[j], textItemParam);
        }

        // updateThisView runs once at build time so the current setting is already highlighted
        // when the section first appears. It only changes tint and background, so setting the
        // bitmaps afterwards does not undo it.
        addListener(icon);
        updateThisView(icon);

        title.setText(MText.LYRIC_POSITION);
        icon[0].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_lyric_position_up, iconItemParam.width, iconItemParam.height));
        icon[1].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_lyric_position_default, iconItemParam.width, iconItemParam.height));
        icon[2].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_lyric_position_down1, iconItemParam.width, iconItemParam.height));
        icon[3].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_lyric_position_down2, iconItemParam.width, iconItemParam.height));
        icon[4].setImageBitmap(m.mImage.decodeResource(R.drawable.setting_lyric_position_down3, iconItemParam.width, iconItemParam.height));
        item[0].setText(MText.UP);
        item[1].setText(MText.DEFAULT);
        item[2].setText(MText.DOWN_1);
        item[3].setText(MText.DOWN_2);
        item[4].setText(MText.DOWN_3);


        LinearLayout mainLayout = new LinearLayout(m);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(title, iconParam);
        mainLayout.addView(iconRow);
        mainLayout.addView(textRow);
        return mainLayout;
    }

    private void addListener(final ImageView[] tv) {
        for (int i = 0; i < tv.length; i++) {
            // Copying the loop index into a final local lets each anonymous listener keep its own
            // slot number.
            final int finalI = i;
            tv[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    m.touchEffect();
                    // Example: tapping the fourth icon (finalI 3, captioned down 2) stores -2, and
                    // updateThisView then maps -2 back to tv[3].
                    switch (finalI) {
                        case 0:
                            m.dSetting.lyricPosition = 1;
                            break;
                        case 1:
                            m.dSetting.lyricPosition = 0;
                            break;
                        case 2:
                            m.dSetting.lyricPosition = -3;
                            break;
                        case 3:
                            m.dSetting.lyricPosition = -2;
                            break;
                        case 4:
                            m.dSetting.lyricPosition = -1;
                            break;
                    }

                    // Every icon is repainted after each tap, which clears the previous highlight.
                    updateThisView(tv);
                }
            });
        }
    }

    private void updateThisView(ImageView[] tv) {
        for (int j = 0; j < tv.length; j++) {
            // Every icon is first reset to the unselected tint and plain border. The switch below
            // then marks at most one icon.
            tv[j].setColorFilter(m.mp.COLOR_WHITE_ALPHA);
            tv[j].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // A stored value other than 1, 0, -3, -2 or -1 matches no case, so no icon is highlighted.
        switch (m.dSetting.lyricPosition) {
            case 1:
                tv[0].setColorFilter(m.mp.COLOR_FILTER);
                tv[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 0:
                tv[1].setColorFilter(m.mp.COLOR_FILTER);
                tv[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case -3:
                tv[2].setColorFilter(m.mp.COLOR_FILTER);
                tv[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case -2:
                tv[3].setColorFilter(m.mp.COLOR_FILTER);
                tv[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case -1:
                tv[4].setColorFilter(m.mp.COLOR_FILTER);
                tv[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
