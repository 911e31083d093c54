/*
 * Builds the lyric alignment section of the settings screen: a bold title above a row of three
 * text buttons for left, center and right. Each button's listener writes a code into
 * m.dSetting.lyricAlign, calls m.dSetting.setLyricAlign() and repaints the row. Both the listeners
 * and the highlight code read that one field, so the highlighted button always follows the stored
 * code.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;

public class SDLyricAlign {
    /**
     * Activity that supplies the sizes (ms), fonts and colors (mp), the shared settings object
     * (dSetting) and the touch feedback.
     */
    private MainActivity m;

    public SDLyricAlign(MainActivity m) {
        this.m = m;
    }

    /**
     * Builds a new layout on each call. The buttons can only be reached through the listeners
     * attached to them.
     */
    public View addLyricAlign() {

        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, m.ms.s50);
        textParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        //View(button) Size and Margin
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(m.ms.s150, m.ms.s100);
        viewParam.setMargins(m.ms.s10, 0, m.ms.s10, 0);

        LinearLayout l1 = new LinearLayout(m);
        l1.setOrientation(LinearLayout.HORIZONTAL);
        l1.setGravity(Gravity.CENTER);
        TextView title = new TextView(m);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, m.ms.s20);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(m.mp.COLOR_BLACK);
        // Array order gives each button its meaning: index 0 is LEFT, 1 is CENTER and 2 is RIGHT,
        // matching the cases in addListener and updateThisView.
        final TextView[] tView = new TextView[3];
        for (int i = 0; i < tView.length; i++) {
            tView[i] = new TextView(m);
            tView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, m.ms.s20);
            tView[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            tView[i].setPadding(m.ms.s20, m.ms.s20, m.ms.s20, m.ms.s20);
            tView[i].setTextColor(m.mp.COLOR_BLACK);
            l1.addView(tView[i], viewParam);
        }
        // Listeners and highlight are set before the labels, which works because neither touches
        // the text. updateThisView replaces the black text color set in the loop above.
        addListener(tView);
        updateThisView(tView);

        title.setText("LYRIC ALIGNMENT");
        tView[0].setText("LEFT");
        tView[0].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tView[1].setText("CENTER");
        tView[1].setGravity(Gravity.CENTER);
        tView[2].setText("RIGHT");
        tView[2].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        //Create LinearLayout and add all the view in it
        LinearLayout ll = new LinearLayout(m);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        ll.addView(title, textParam);
        ll.addView(l1);

        return ll;
    }

    private void addListener(final TextView[] i) {
        for (int j = 0; j < i.length; j++) {
            // Copies the loop index into a final local so each anonymous listener keeps its own
            // button index.
            final int finalI1 = j;
            i[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.touchEffect();
                    // Maps the button index to the stored code: 0 gives -1, 1 gives 0 and 2 gives
                    // 1.
                    switch (finalI1) {
                        case 0:
                            m.dSetting.lyricAlign = -1;
                            break;
                        case 1:
                            m.dSetting.lyricAlign = 0;
                            break;
                        case 2:
                            m.dSetting.lyricAlign = 1;
                            break;
                    }
                    // Runs after the field is assigned so it sees the new code.
                    m.dSetting.setLyricAlign();
                    updateThisView(i);
                }
            });
        }
    }

    /**
     * Resets every button to gray text on the plain border, then highlights at most one button. A
     * code other than -1, 0 or 1 leaves all three gray; for example, code 1 selects i[2], the
     * RIGHT button.
     */
    private void updateThisView(TextView[] i) {
        for (int j = 0; j < i.length; j++) {
            i[j].setTextColor(m.mp.COLOR_GRAY_DARK);
            i[j].setBackgroundResource(R.drawable.xml_layout_border);
        }
        switch (m.dSetting.lyricAlign) {
            case -1:
                i[0].setTextColor(m.mp.COLOR_BLACK);
                i[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 0:
                i[1].setTextColor(m.mp.COLOR_BLACK);
                i[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
            case 1:
                i[2].setTextColor(m.mp.COLOR_BLACK);
                i[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
