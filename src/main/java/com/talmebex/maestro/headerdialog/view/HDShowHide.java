/*
 * Builds a clickable row that cycles one staff's visibility field through 0, 1 and 2, and shows a
 * label and icon for the current value. Each tap increments the value in m.staffs, wraps anything
 * above 2 back to 0, and redraws the row. The same mapping also runs once at build time, so the
 * row starts out matching the stored value. Value 0 shows SHOW with tick_yes, 1 shows HIDE with
 * hide_staff shrunk to 70 %, and 2 shows HIDE with tick_no.
 */
package com.talmebex.maestro.headerdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HDShowHide {
    private MainActivity m;

    public HDShowHide(MainActivity m) {
        this.m = m;
    }

    /**
     * staffIndex must be a valid index into m.staffs; the listener reads it again on every tap.
     */
    public View addShowHide(final int staffIndex) {

        final TextView textView;
        final ImageView imageView;

        textView = new TextView(m);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textView.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(m.mp.COLOR_BLACK);

        // This override must follow the default size set above.
        if (m.isSmallText) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        }

        imageView = new ImageView(m);
        imageView.setColorFilter(m.mp.COLOR_FILTER);
        imageView.setScaleType(ScaleType.FIT_CENTER);

        LinearLayout.LayoutParams innerParams1 = new LinearLayout.LayoutParams(MScale.s100, MScale.s75);
        LinearLayout.LayoutParams innerParams2 = new LinearLayout.LayoutParams(MScale.s50, MScale.s50);

        LinearLayout innerLayout = new LinearLayout(m);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout.setGravity(Gravity.CENTER);
        innerLayout.addView(textView, innerParams1);
        innerLayout.addView(imageView, innerParams2);
        // The listener is on the inner row, so taps on the label or the icon both advance the
        // state.
        innerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                m.touchEffect();
                // From 2 the increment gives 3, which resets to 0; from 0 or 1 it just moves up by
                // one. A negative stored value climbs by one per tap and falls to the default
                // case, which leaves the row unchanged until the value reaches 0.
                m.staffs.get(staffIndex).visibility++;
                if (m.staffs.get(staffIndex).visibility > 2) {
                    m.staffs.get(staffIndex).visibility = 0;
                }
                switch (m.staffs.get(staffIndex).visibility) {
                    case 0:
                        textView.setText(MText.SHOW);
                        // Cases 0 and 2 reset the scale to 1 because case 1 shrinks the icon, and
                        // the view would otherwise keep that smaller scale.
                        imageView.setScaleX(1);
                        imageView.setScaleY(1);
                        imageView.setImageBitmap(m.mImage.decodeResource(R.drawable.tick_yes, -1, -1));
                        break;

                    case 1:
                        textView.setText(MText.HIDE);
                        imageView.setScaleX(.7f);
                        imageView.setScaleY(.7f);
                        imageView.setImageBitmap(m.mImage.decodeResource(R.drawable.hide_staff, -1, -1));
                        break;

                    case 2:
                        textView.setText(MText.HIDE);
                        imageView.setScaleX(1);
                        imageView.setScaleY(1);
                        imageView.setImageBitmap(m.mImage.decodeResource(R.drawable.tick_no, -1, -1));
                        break;

                    default:
                        break;
                }
            }
        });

        // The initial display repeats the click switch case for case, so a change to one must be
        // made in both. A stored value outside 0..2 leaves the label empty and the icon unset
        // here.
        switch (m.staffs.get(staffIndex).visibility) {
            case 0:
                textView.setText(MText.SHOW);
                imageView.setScaleX(1);
                imageView.setScaleY(1);
                imageView.setImageBitmap(m.mImage.decodeResource(R.drawable.tick_yes, -1, -1));
                break;

            case 1:
                textView.setText(MText.HIDE);
                imageView.setScaleX(.7f);
                imageView.setScaleY(.7f);
                imageView.setImageBitmap(m.mImage.decodeResource(R.drawable.hide_staff, -1, -1));
                break;

            case 2:
                textView.setText(MText.HIDE);
                imageView.setScaleX(1);
                imageView.setScaleY(1);
                imageView.setImageBitmap(m.mImage.decodeResource(R.drawable.tick_no, -1, -1));
                break;

            default:
                break;
        }

        // The inner row is wrapped in a vertical layout with side margins, and only that wrapper
        // is returned.
        LinearLayout.LayoutParams lparam1;
        lparam1 = new LinearLayout.LayoutParams(MScale.s150, MScale.s75);
        lparam1.setMargins(MScale.s25, 0, MScale.s25, 0);

        LinearLayout layout;
        layout = new LinearLayout(m);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(innerLayout, lparam1);
        return layout;
    }
}
