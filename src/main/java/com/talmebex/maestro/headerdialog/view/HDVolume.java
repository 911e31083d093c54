/*
 * Builds the volume row of the header dialog for one staff, and the pop-up that edits it.
 * addVolume returns a horizontal row with a tappable caption and a label holding the staff's
 * volume, and tapping the caption opens showSelectionDialog. In the dialog, a seek bar over 0..100
 * is the only place that writes m.staffs.get(staffIndex).volume. The two arrow buttons only move
 * the seek bar by one step, so every change passes through its listener, which also refreshes the
 * dialog reading and the outer number.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HDVolume {
    /**
     * Activity that supplies the context, styling, staff list, image decoding and dialog display
     * used by both methods.
     */
    private MainActivity m;

    public HDVolume(MainActivity m) {
        this.m = m;
    }

    /**
     * staffIndex must be a valid index into m.staffs. Only the caption is clickable; the number on
     * the right is handed to the dialog so it can be kept up to date.
     */
    public View addVolume(final int staffIndex) {
        final TextView rightView;
        TextView leftView = new TextView(m);
        leftView.setText(MText.VOLUME);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        leftView.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        leftView.setGravity(Gravity.LEFT | Gravity.CENTER);
        leftView.setTextColor(m.mp.COLOR_BLACK);
        leftView.setPadding(MScale.s30, 0, 0, 0);
        // Only the caption switches to the small size; the number label stays at s25.
        if (m.isSmallText)
            leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        rightView = new TextView(m);
        // Shows the stored volume as a plain number, so 80 reads "80".
        rightView.setText(String.valueOf(m.staffs.get(staffIndex).volume));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        rightView.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        rightView.setGravity(Gravity.CENTER);
        rightView.setTextColor(m.mp.COLOR_BLACK);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();
                showSelectionDialog(staffIndex, rightView);
            }
        });

        LinearLayout.LayoutParams leftViewParams = new LinearLayout.LayoutParams(MScale.s160, MScale.s75);
        LinearLayout.LayoutParams rightViewParams = new LinearLayout.LayoutParams(MScale.s70, MScale.s75);
        // Together with the caption's left padding of s30, this insets the row by s30 on both
        // sides.
        rightViewParams.setMargins(0, 0, MScale.s30, 0);

        LinearLayout wLayout = new LinearLayout(m);
        wLayout.setOrientation(LinearLayout.HORIZONTAL);
        wLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        wLayout.addView(leftView, leftViewParams);
        wLayout.addView(rightView, rightViewParams);

        return wLayout;
    }

    private void showSelectionDialog(final int staffIndex, final TextView outerTextView) {
        AlertDialog dialog;

        final SeekBar mvDialogSeekBar;
        // Volume is used as progress with no offset, because both start at 0.
        int mvDialogSeekBarProgress = m.staffs.get(staffIndex).volume;

        LinearLayout.LayoutParams mvDialogPartParams;
        LinearLayout.LayoutParams mvDialogInstrumentParams;
        LinearLayout.LayoutParams mvDialogVolumeParams;
        LinearLayout.LayoutParams mvDialogPickVolumeParams;
        LinearLayout.LayoutParams mvDialogSeekBarParams;

        TextView mvDialogPart = new TextView(m);
        mvDialogPart.setText("# " + (staffIndex + 1));
        mvDialogPart.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        mvDialogPart.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        mvDialogPart.setGravity(Gravity.CENTER);
        mvDialogPart.setTextColor(m.mp.COLOR_BLACK);

        TextView mvDialogInstrument = new TextView(m);
        String instrumentText = m.mInstrument.getName(m.staffs.get(staffIndex).clef, m.staffs.get(staffIndex).instrument1, m.staffs.get(staffIndex).instrument2) + m.dInstrument.getInstrumentDuplicateNumber(staffIndex);
        mvDialogInstrument.setText(instrumentText);
        mvDialogInstrument.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s30);
        mvDialogInstrument.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        mvDialogInstrument.setGravity(Gravity.CENTER);
        mvDialogInstrument.setTextColor(m.mp.COLOR_BLACK);

        final TextView mvDialogVolume = new TextView(m);
        // The dialog reading starts from the outer label's text, which holds the current volume as
        // set by addVolume or by an earlier dialog.
        mvDialogVolume.setText(MText.VOLUME + " " + outerTextView.getText());
        mvDialogVolume.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        mvDialogVolume.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        mvDialogVolume.setGravity(Gravity.CENTER);
        mvDialogVolume.setTextColor(m.mp.COLOR_BLACK);

        final ImageView mvDialogDown = new ImageView(m);
        mvDialogDown.setColorFilter(m.mp.COLOR_FILTER);
        mvDialogDown.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mvDialogDown.setImageBitmap(m.mImage.decodeResource(R.drawable.next_orange, -1, -1));
        // Both arrows use the same drawable. The rotated one steps down and the unrotated one
        // steps up.
        mvDialogDown.setRotation(180);

        final ImageView mvDialogUp = new ImageView(m);
        mvDialogUp.setColorFilter(m.mp.COLOR_FILTER);
        mvDialogUp.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mvDialogUp.setImageBitmap(m.mImage.decodeResource(R.drawable.next_orange, -1, -1));

        mvDialogSeekBar = new SeekBar(m);
        mvDialogSeekBar.setMax(100);
        // Progress is set before any listener is attached, so opening the dialog does not write
        // back to the staff.
        mvDialogSeekBar.setProgress(mvDialogSeekBarProgress);
        mvDialogDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();

                // The check stops at 0. Each setProgress that changes the value runs
                // onProgressChanged below, which stores the new volume.
                if (mvDialogSeekBar.getProgress() > 0)
                    mvDialogSeekBar.setProgress(mvDialogSeekBar.getProgress() - 1);
            }
        });
        mvDialogUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.touchEffect();

                // Stops at 100, the seek bar maximum; from 99 one tap gives 100, and further taps
                // do nothing.
                if (mvDialogSeekBar.getProgress() < 100)
                    mvDialogSeekBar.setProgress(mvDialogSeekBar.getProgress() + 1);
            }
        });

        mvDialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for drags and arrow taps alike, because fromUser is not checked.
                m.staffs.get(staffIndex).volume = progress;
                mvDialogVolume.setText(MText.VOLUME + " " + m.staffs.get(staffIndex).volume);
                // Keeps the row built by addVolume in step while the dialog is open.
                outerTextView.setText(String.valueOf(m.staffs.get(staffIndex).volume));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mvDialogPartParams = new LinearLayout.LayoutParams(MScale.s600, MScale.s50);
        mvDialogPartParams.setMargins(MScale.s50, MScale.s25, MScale.s50, 0);
        mvDialogInstrumentParams = new LinearLayout.LayoutParams(MScale.s600, MScale.s50);
        mvDialogInstrumentParams.setMargins(MScale.s50, 0, MScale.s50, MScale.s50);
        mvDialogVolumeParams = new LinearLayout.LayoutParams(MScale.s250, MScale.s80);
        // Both arrows share these square s80 params and sit on either side of the s250 reading in
        // the middle row.
        mvDialogPickVolumeParams = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        mvDialogSeekBarParams = new LinearLayout.LayoutParams(MScale.s600, MScale.s100);
        mvDialogSeekBarParams.setMargins(MScale.s50, 0, MScale.s50, MScale.s50);

        LinearLayout mvDialogSeekBarLayout = new LinearLayout(m);
        mvDialogSeekBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        mvDialogSeekBarLayout.setGravity(Gravity.CENTER);
        mvDialogSeekBarLayout.addView(mvDialogDown, mvDialogPickVolumeParams);
        mvDialogSeekBarLayout.addView(mvDialogVolume, mvDialogVolumeParams);
        mvDialogSeekBarLayout.addView(mvDialogUp, mvDialogPickVolumeParams);

        View v = ((LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        LinearLayout lLayout = (LinearLayout) v.findViewById(R.id.wrapper_layout);
        lLayout.addView(mvDialogPart, mvDialogPartParams);
        lLayout.addView(mvDialogInstrument, mvDialogInstrumentParams);
        // The arrow-and-reading row is added with default params, between the instrument name and
        // the seek bar.
        lLayout.addView(mvDialogSeekBarLayout);
        lLayout.addView(mvDialogSeekBar, mvDialogSeekBarParams);

        AlertDialog.Builder builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
        dialog = builder.create();
        // Every change is already stored on the staff as it happens, so closing the dialog needs
        // no further step to keep the volume.
        m.showDialog(dialog, v, true, 0, 0, 0, 0, "", "", false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false);
    }

}
