/*
 * Builds the settings-dialog section where the user picks manual or automatic bar-line drawing,
 * kept in the shared dSetting.isBarLineAuto flag. addBarLineAutoDrawing stacks a bold title, a row
 * of two text buttons and a row of two empty captions, and returns the container for the caller to
 * attach. Each button's click handler writes the flag and calls updateThisView, which repaints
 * both buttons so only the one matching the flag is highlighted. The flag is read again on every
 * repaint, so the section opens showing whatever value dSetting already held.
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
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDBarLineAutoDrawing {
    /**
     * Supplies the context for each new view, the shared fonts and colours in mp, and the dSetting
     * object whose flag this section reads and writes.
     */
    private MainActivity mainActivity;

    public SDBarLineAutoDrawing(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * The same paramsButton instance is given to both buttons and paramsText to both captions; the
     * returned layout has no parent yet.
     */
    public View addBarLineAutoDrawing(LinearLayout.LayoutParams paramsTitle,
                                      LinearLayout.LayoutParams paramsButton, LinearLayout.LayoutParams paramsText) {
        TextView textTitle = new TextView(mainActivity);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        textTitle.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        textTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        final LinearLayout layoutButton = new LinearLayout(mainActivity);
        layoutButton.setOrientation(LinearLayout.HORIZONTAL);
        layoutButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LinearLayout layoutText = new LinearLayout(mainActivity);
        layoutText.setOrientation(LinearLayout.HORIZONTAL);
        layoutText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Index 0 stands for manual (flag false) and index 1 for automatic (flag true);
        // addListener and updateThisView both rely on this order and on there being two entries.
        final TextView[] textButton = new TextView[2];
        for (int i = 0; i < 2; i++) {
            textButton[i] = new TextView(mainActivity);
            textButton[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textButton[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            textButton[i].setGravity(Gravity.CENTER);
            // Equal padding on all sides keeps the label clear of the border drawable set later by
            // updateThisView.
            textButton[i].setPadding(MScale.s20, MScale.s20, MScale.s20, MScale.s20);
            layoutButton.addView(textButton[i], paramsButton);
        }
        TextView[] textText = new TextView[2];
        for (int i = 0; i < 2; i++) {
            textText[i] = new TextView(mainActivity);
            textText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textText[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            textText[i].setGravity(Gravity.CENTER);
            textText[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            layoutText.addView(textText[i], paramsText);
        }

        // The first repaint runs before any click, so the highlight matches the stored flag as
        // soon as the section is shown.
        addListener(textButton);
        updateThisView(textButton);

        textTitle.setText(MText.DRAWING_BAR_LINE);
        textButton[0].setText(MText.MANUAL);
        textButton[1].setText(MText.AUTO);
        // Both captions are empty, so this row only reserves height under the buttons.
        textText[0].setText("");
        textText[1].setText("");

        LinearLayout layout = new LinearLayout(mainActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(textTitle, paramsTitle);
        layout.addView(layoutButton);
        layout.addView(layoutText);
        return layout;
    }

    private void addListener(final TextView[] text) {
        for (int i = 0; i < text.length; i++) {
            // Each handler captures its own copy of the loop index, so button 0 always sets manual
            // and button 1 always sets automatic.
            final int p = i;
            text[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.touchEffect();
                    if (p == 0) {
                        mainActivity.dSetting.isBarLineAuto = false;
                    } else {
                        mainActivity.dSetting.isBarLineAuto = true;
                    }
                    // Repainting the whole array, not just the clicked view, is what clears the
                    // highlight from the previously chosen button.
                    updateThisView(text);
                }
            });
        }
    }

    /**
     * Resets every entry to dark-gray text on the plain border, then gives exactly one black text
     * and the blue border: index 0 when isBarLineAuto is false, index 1 when it is true.
     */
    private void updateThisView(TextView[] text) {
        for (int i = 0; i < text.length; i++) {
            text[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
            text[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        if (!mainActivity.dSetting.isBarLineAuto) {
            text[0].setTextColor(mainActivity.mp.COLOR_BLACK);
            text[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            text[1].setTextColor(mainActivity.mp.COLOR_BLACK);
            text[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
