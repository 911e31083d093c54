/*
 * Builds the header row for the share section, a tinted share icon followed by the bold SHARE
 * label, and returns it unattached for the caller to place above the share buttons or wherever it
 * needs.
 */
package com.talmebex.maestro.export.view;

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

public class EDShareTitle {

    private MainActivity m;

    public EDShareTitle(MainActivity m) {
        this.m = m;
    }

    public View addShareTitle() {

        ImageView imageIcon = new ImageView(m);
        // The shared COLOR_FILTER recolors the icon, so it follows the activity's tint rather than
        // the colors drawn in the resource.
        imageIcon.setColorFilter(m.mp.COLOR_FILTER);
        imageIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageIcon.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar0_share, -1, -1));

        TextView textTitle = new TextView(m);
        textTitle.setText("SHARE");
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        textTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textTitle.setTextColor(m.mp.COLOR_BLACK);

        // The icon is an s80 square and the label is s920 wide at the same s80 height, so both
        // share one line at equal height; the label's own left gravity keeps its text right next
        // to the icon.
        LinearLayout.LayoutParams paramsImageIcon = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        LinearLayout.LayoutParams paramsTextTitle = new LinearLayout.LayoutParams(MScale.s920, MScale.s80);

        LinearLayout horizontalLayout = new LinearLayout(m);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setGravity(Gravity.CENTER);
        horizontalLayout.addView(imageIcon, paramsImageIcon);
        horizontalLayout.addView(textTitle, paramsTextTitle);

        return horizontalLayout;
    }

}
