/*
 * Builds the remove-staff row of the header dialog: a label and the tick_no icon that together act
 * as one button. Tapping the row opens a yes/no confirmation. Yes removes the staff at staffIndex,
 * updates coordinates and measures, saves the system and the music, redraws the score, and closes
 * both the confirmation and the dialog passed in as mainDialog. No only closes the confirmation.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class HDRemove {
    private MainActivity m;

    public HDRemove(MainActivity m) {
        this.m = m;
    }

    /**
     * mainDialog is the dialog that hosts this row; it is closed only after a confirmed removal.
     */
    public View addRemove(final AlertDialog mainDialog, final int staffIndex) {

        TextView textView1 = new TextView(m);
        textView1.setText(MText.REMOVE);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textView1.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        textView1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView1.setTextColor(m.mp.COLOR_BLACK);
        // The left padding moves the label away from the row's left edge.
        textView1.setPadding(MScale.s30, 0, 0, 0);

        // Small-text mode replaces the size set above, so this check must come after that call.
        if (m.isSmallText) {
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        }

        ImageView imageView;
        imageView = new ImageView(m);
        imageView.setColorFilter(m.mp.COLOR_FILTER);
        imageView.setScaleType(ScaleType.FIT_CENTER);
        imageView.setImageBitmap(m.mImage.decodeResource(R.drawable.tick_no, -1, -1));
        imageView.setBackgroundResource(R.drawable.xml_layout_border);

        LinearLayout.LayoutParams lparam1 = new LinearLayout.LayoutParams(
                MScale.s150, MScale.s60);
        LinearLayout.LayoutParams lparam2 = new LinearLayout.LayoutParams(
                MScale.s50, MScale.s50);
        lparam2.setMargins(MScale.s15, 0, MScale.s45, 0);

        LinearLayout layout = new LinearLayout(m);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(textView1, lparam1);
        layout.addView(imageView, lparam2);
        // The listener sits on the whole row, so a tap on either the label or the icon opens the
        // confirmation.
        layout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                m.touchEffect();
                AlertDialog.Builder dbuilder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
                dbuilder.setPositiveButton(MText.YES, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        m.touchEffect();
                        // The steps run as follows: remove the staff, recompute coordinates,
                        // update measures with -1, save the system, save the music with true, then
                        // recompute coordinates once more before invalidating, so the redraw uses
                        // the last coordinate pass.
                        m.dStaff.removeStaff(staffIndex);
                        m.updateCoordinate();
                        m.dMeasure.updateMeasure(-1);
                        m.io.ioSystem.saveSystem();
                        m.io.ioMusicSave.saveMusic(true);
                        m.updateCoordinate();
                        m.invalidateScore();
                        // Closing mainDialog as well discards the header dialog that was built
                        // around the removed staff.
                        dialog.dismiss();
                        mainDialog.dismiss();
                    }
                });
                dbuilder.setNegativeButton(MText.NO, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        m.touchEffect();
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = dbuilder.create();
                // Unlike the octave picker, this dialog passes no custom view. Instead it supplies
                // MScale sizes, a title and a message.
                m.showDialog(dialog, null, false, MScale.s800, MScale.s400,
                        MScale.s1200, MScale.s800, MText.REMOVE_STAFF,
                        MText.Delete_this_staff_and_its_contents, true,
                        m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, true,
                        m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false,
                        m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                        false);
            }
        });

        // The clickable row is wrapped in a vertical layout with equal top and bottom margins, and
        // only that wrapper is returned.
        LinearLayout.LayoutParams lparam3 = new LinearLayout.LayoutParams(
                MScale.s260, MScale.s60);
        lparam3.setMargins(0, MScale.s45, 0, MScale.s45);

        LinearLayout layout2 = new LinearLayout(m);
        layout2.setOrientation(LinearLayout.VERTICAL);
        layout2.setGravity(Gravity.CENTER);
        layout2.addView(layout, lparam3);
        return layout2;
    }
}
