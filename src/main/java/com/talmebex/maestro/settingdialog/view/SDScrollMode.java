/*
 * Builds the scroll section of the setting dialog, where the user picks fast or smooth scrolling;
 * the choice is kept in the shared boolean m.dSetting.isScrollSmooth. addScrollMode creates a bold
 * title, a row of two text buttons and a row of labels, then stacks them in a vertical
 * LinearLayout that it returns to the caller. addListener makes each button write the flag and
 * then call updateThisView. updateThisView redraws every button as unselected and highlights the
 * one that matches the flag. The same redraw runs once while the view is built, so the dialog
 * opens with the stored choice marked.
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

public class SDScrollMode {

    /*
        Scroll mode option view of the setting dialog.
     */

    private MainActivity m;

    public SDScrollMode(MainActivity m) {
        this.m = m;
    }

    /**
     * this method used to add scroll mode setting into dialog.
     *
     * @param lParamsTitle       is layout params of the title.
     * @param lParamsItem        is layout params of each option button.
     * @param lParamsTitleButton is layout params of each label under the buttons.
     * @return setting custom view.
     */
    public View addScrollMode(LinearLayout.LayoutParams lParamsTitle,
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

        // Two buttons. Index 0 stands for fast (flag false) and index 1 for smooth (flag true).
        // The listener and the highlight logic both rely on this order.
        int NUMBER_MODE = 2;
        final TextView[] textViewMode = new TextView[NUMBER_MODE];
        for (int i = 0; i < NUMBER_MODE; i++) {
            textViewMode[i] = new TextView(m);
            textViewMode[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textViewMode[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            textViewMode[i].setGravity(Gravity.CENTER);
            // Every button gets the same lParamsItem instance from the caller, so its width and
            // height set the size of both options.
            linearLayoutButton.addView(textViewMode[i], lParamsItem);
        }

        final TextView[] textViewLabel = new TextView[NUMBER_MODE];
        for (int i = 0; i < NUMBER_MODE; i++) {
            textViewLabel[i] = new TextView(m);
            textViewLabel[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            textViewLabel[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            textViewLabel[i].setGravity(Gravity.CENTER);
            textViewLabel[i].setTextColor(m.mp.COLOR_BLACK);
            linearLayoutLabel.addView(textViewLabel[i], lParamsTitleButton);
        }

        // The highlight is applied before the texts are set. This order is harmless because
        // updateThisView changes only text color and background, never the text.
        addListener(textViewMode);
        updateThisView(textViewMode);

        textViewTitle.setText(MText.SCROLL);
        textViewMode[0].setText(MText.FAST);
        textViewMode[1].setText(MText.SMOOTH);
        // Both labels are blank, but the label row is still added below the buttons and takes its
        // size from lParamsTitleButton.
        textViewLabel[0].setText("");
        textViewLabel[1].setText("");

        LinearLayout linearLayout = new LinearLayout(m);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        // Only the title gets explicit layout params; the button and label rows use the vertical
        // layout's defaults.
        linearLayout.addView(textViewTitle, lParamsTitle);
        linearLayout.addView(linearLayoutButton);
        linearLayout.addView(linearLayoutLabel);
        return linearLayout;
    }

    /**
     * this method used to add click listeners to the option buttons.
     *
     * @param textViewMode is the option buttons.
     */
    private void addListener(final TextView[] textViewMode) {
        for (int i = 0; i < textViewMode.length; i++) {
            final int finalI = i;
            // finalI copies the loop index into an effectively final local, which the anonymous
            // listener needs in order to capture it.
            textViewMode[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag must be written before updateThisView runs, because updateThisView
                    // reads the flag to decide which button to highlight.
                    m.touchEffect();
                    // Any index other than 0 selects smooth. With exactly two buttons, that means
                    // index 1 sets the flag to true.
                    if (finalI == 0) {
                        m.dSetting.isScrollSmooth = false;
                    } else {
                        m.dSetting.isScrollSmooth = true;
                    }
                    updateThisView(textViewMode);
                }
            });
        }
    }

    /**
     * this method for updating dialog on every click.
     */
    private void updateThisView(TextView[] textViewMode) {
        for (int i = 0; i < textViewMode.length; i++) {
            // Reset pass: every button is first drawn unselected with dark gray text and the plain
            // border, which clears the previous highlight.
            textViewMode[i].setTextColor(m.mp.COLOR_GRAY_DARK);
            textViewMode[i].setBackgroundResource(R.drawable.xml_layout_border);
        }

        // Exactly one button is highlighted. For example, after a tap on smooth the flag is true,
        // so only button 1 gets black text and the blue border.
        if (!m.dSetting.isScrollSmooth) {
            textViewMode[0].setTextColor(m.mp.COLOR_BLACK);
            textViewMode[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else {
            textViewMode[1].setTextColor(m.mp.COLOR_BLACK);
            textViewMode[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
        }
    }
}
