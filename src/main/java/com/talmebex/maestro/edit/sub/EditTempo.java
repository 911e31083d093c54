/*
 * Shows and edits a tempo change stored on staff 0 at the first selected notation. The tempo is
 * kept as an articulation value of 1000 plus the tempo, so drawThis reads any articulation of 1000
 * or more back as a tempo. Tapping button 11 opens a dialog built by addChangeTempoView, whose
 * seek bar listener writes each change straight into the score. Dismissing the dialog hides the
 * edit panel.
 */
package com.talmebex.maestro.edit.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditTempo
{
    private MainActivity m;


    public EditTempo(MainActivity mainActivity)
    {
        // Dependencies //
        m = mainActivity;
    }


    // Draw This //
    public void drawThis(Canvas canvas)
    {
        // Background //
        canvas.drawRoundRect(m.edit.button[11], MScale.s10, MScale.s10, m.mp.FILL_WHITE);
        // Text  //
        if (m.staffs.get(0).notations.get(m.edit.getNotationFrom()).articulation >= 1000)
        {
            // Tempo is read from staff 0 whichever staff is selected. For example, an articulation
            // of 1120 shows as 120 under the TEMPO label.
            canvas.drawText(MText.TEMPO, m.edit.button[11].centerX(), m.edit.button[11].centerY() - MScale.s6, m.mp.TEXT_BLACK_20_CENTER);
            canvas.drawText(String.valueOf(m.staffs.get(0).notations.get(m.edit.getNotationFrom()).articulation - 1000), m.edit.button[11].centerX(), m.edit.button[11].centerY() + MScale.s20, m.mp.TEXT_BLACK_20_CENTER);
        }
        else
        {
            // Below 1000 the articulation holds no tempo, so the button offers a tempo change
            // instead.
            canvas.drawText(MText.CHANGE_TEMPO_1, m.edit.button[11].centerX(), m.edit.button[11].centerY() - MScale.s6, m.mp.TEXT_BLACK_20_CENTER);
            canvas.drawText(MText.CHANGE_TEMPO_2, m.edit.button[11].centerX(), m.edit.button[11].centerY() + MScale.s20, m.mp.TEXT_BLACK_20_CENTER);
        }
    }


    // Actions //
    public boolean action(int x, int y)
    {
        if (m.edit.button[11].contains(x, y))  // TEMPO
        {
            showChangeTempoDialog();
            return true;
        }
        else return false;
    }

    private void showChangeTempoDialog()
    {
        m.touchEffect();
        // The notation index is taken from the selection start at tap time and captured as a final
        // parameter, so later selection changes do not retarget the open dialog.
        final AlertDialog changeTempoDialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();
        View wrapper = ((LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);

        // Create Views //
        LinearLayout wrapperLayout = (LinearLayout) wrapper.findViewById(R.id.wrapper_layout);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tempo panel goes into the inflated wrapper's wrapper_layout at full width, and that
        // wrapper is what showDialog displays.
        wrapperLayout.addView(addChangeTempoView(m.edit.getNotationFrom()), params1);

        // Show Dialog //
        changeTempoDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            // Any dismissal ends editing. The seek bar listener has already written the tempo, so
            // nothing is saved here.
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                // Update //
                m.edit.hideEdit();
            }
        });
        m.showDialog(changeTempoDialog, wrapper, true,
                0, 0, 0, 0,
                "", "", false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, true);
    }
    
    /**
     * Builds the dialog content for one notation: a title, a row of clear, decrease, readout,
     * increase and a-tempo controls, and a seek bar from 0 to 500 that holds the value. The
     * buttons only move the seek bar, and only its listener edits the score.
     */
    private View addChangeTempoView(final int notationIndex)
    {
        /** Create Views **/
        // Title //
        TextView title = new TextView(m);
        title.setText(MText.NEW_TEMPO);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        title.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(m.mp.COLOR_BLACK);

        // Tempo //
        final TextView tempoText = new TextView(m);
        tempoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tempoText.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        tempoText.setGravity(Gravity.CENTER);
        tempoText.setTextColor(m.mp.COLOR_BLACK);

        // Decrease //
        final ImageView decrease = new ImageView(m);
        decrease.setColorFilter(m.mp.COLOR_FILTER);
        decrease.setScaleType(ImageView.ScaleType.FIT_CENTER);
        decrease.setImageBitmap(m.mImage.decodeResource(R.drawable.next_orange, -1, -1));
        decrease.setRotation(180);

        // Increase //
        final ImageView increase = new ImageView(m);
        increase.setColorFilter(m.mp.COLOR_FILTER);
        increase.setScaleType(ImageView.ScaleType.FIT_CENTER);
        increase.setImageBitmap(m.mImage.decodeResource(R.drawable.next_orange, -1, -1));

        // Clear (0) //
        TextView clear = new TextView(m);
        clear.setText(MText.CLEAR);
        clear.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        clear.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        clear.setGravity(Gravity.CENTER);
        clear.setTextColor(m.mp.COLOR_BLACK);
        clear.setBackgroundResource(R.drawable.xml_layout_border);

        // A Tempo (Original) //
        TextView aTempo = new TextView(m);
        aTempo.setText("A TEMPO");
        aTempo.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        aTempo.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        aTempo.setGravity(Gravity.CENTER);
        aTempo.setTextColor(m.mp.COLOR_BLACK);
        aTempo.setBackgroundResource(R.drawable.xml_layout_border);
        
        // Seekbar //
        final SeekBar seekBar = new SeekBar(m);
        // Progress is the tempo itself. Values under 10 mean no tempo change, as the listener
        // below applies.
        seekBar.setMax(500);

        // Set Initial Tempo //
        if (m.staffs.get(0).notations.get(m.edit.getNotationFrom()).articulation >= 1000)
        {
            // These setProgress calls run before the listener is attached, so opening the dialog
            // shows the stored value, for example 1090 as 90, without touching the score.
            tempoText.setText(String.valueOf(m.staffs.get(0).notations.get(notationIndex).articulation - 1000));
            seekBar.setProgress(m.staffs.get(0).notations.get(notationIndex).articulation - 1000);
        }
        else
        {
            // With no stored tempo, the dialog starts at the piece tempo from dMusic, still
            // without writing it.
            tempoText.setText(String.valueOf(m.dMusic.tempo));
            seekBar.setProgress(m.dMusic.tempo);
        }

        
        /** Actions **/
        // Decrease //
        decrease.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                m.touchEffect();
                // Decrease stops at 10 and never steps down into the no-change range.
                if (seekBar.getProgress() > 10 ) seekBar.setProgress(seekBar.getProgress() - 1);
            }
        });

        // Increase //
        increase.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                m.touchEffect();
                // Increase steps by one up to 500. From the no-change range it jumps to 10: from
                // 0, a tap sets 1 and then 10, and the listener runs for both.
                if (seekBar.getProgress() < 500) seekBar.setProgress(seekBar.getProgress() + 1);
                if (seekBar.getProgress() < 10) seekBar.setProgress(10);
            }
        });

        // Clear //
        clear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                m.touchEffect();
                // Progress 0 makes the listener remove the tempo articulation and show NO_CHANGE.
                seekBar.setProgress(0);
            }
        });

        // A Tempo //
        aTempo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                m.touchEffect();
                // Setting 0 first forces a change even when progress already equals the piece
                // tempo, because SeekBar notifies only on a new value. The listener removes the
                // mark and then, for a dMusic tempo of 10 or more, writes that tempo back as an
                // explicit mark.
                seekBar.setProgress(0);
                seekBar.setProgress(m.dMusic.tempo);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Runs for drags and button-driven changes alike, ignoring fromUser, so every step
                // edits the score at once. Under 10 the articulation is removed. Otherwise any
                // ritardando at the notation is removed first, then progress + 1000 is stored (96
                // becomes 1096), and the readout shows the stored value minus 1000.
                if (progress < 10)
                {
                    m.dExtra.removeArticulation(0, notationIndex);
                    tempoText.setText(MText.NO_CHANGE);
                }
                else
                {
                    m.dExtra.removeRitardando(notationIndex);
                    m.dExtra.addArticulation(0, notationIndex, progress + 1000);
                    tempoText.setText(String.valueOf(m.staffs.get(0).notations.get(notationIndex).articulation - 1000));
                }

                // Update //
                m.edit.invalidate();
                m.invalidateScore();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        
        /** Layout Params **/
        // Title //
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(MScale.s800, MScale.s80);
        titleParams.setMargins(MScale.s20, 0, MScale.s20, MScale.s20);
        // Tempo //
        LinearLayout.LayoutParams tempoParams = new LinearLayout.LayoutParams(MScale.s200, MScale.s80);
        // Decrease //
        LinearLayout.LayoutParams decreaseParams = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        // Increase //
        LinearLayout.LayoutParams increaseParams = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        // Clear //
        LinearLayout.LayoutParams clearParams = new LinearLayout.LayoutParams(MScale.s120, MScale.s50);
        // Clear and a-tempo get s40 on their outer side and s60 toward the arrows, spreading the
        // row out from its centre.
        clearParams.setMargins(MScale.s40, 0, MScale.s60, 0);
        // A Tempo //
        LinearLayout.LayoutParams aTempoParams = new LinearLayout.LayoutParams(MScale.s120, MScale.s50);
        aTempoParams.setMargins(MScale.s60, 0, MScale.s40, 0);
        // Seekbar //
        LinearLayout.LayoutParams seekbarParams = new LinearLayout.LayoutParams(MScale.s800, MScale.s100);
        seekbarParams.setMargins(MScale.s20, 0, MScale.s20, 0);

        
        /** Setup View Layout **/
        // Groups //
        LinearLayout tempoSettings = new LinearLayout(m);  // Horizontal
        tempoSettings.setOrientation(LinearLayout.HORIZONTAL);
        tempoSettings.setGravity(Gravity.CENTER);
        tempoSettings.addView(clear, clearParams);
        tempoSettings.addView(decrease, decreaseParams);
        tempoSettings.addView(tempoText, tempoParams);
        tempoSettings.addView(increase, increaseParams);
        tempoSettings.addView(aTempo, aTempoParams);

        LinearLayout wrapperLayout = new LinearLayout(m);  // Vertical
        wrapperLayout.setOrientation(LinearLayout.VERTICAL);
        wrapperLayout.setGravity(Gravity.CENTER);
        wrapperLayout.addView(title, titleParams);
        wrapperLayout.addView(tempoSettings);
        wrapperLayout.addView(seekBar, seekbarParams);

        LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The outer horizontal wrapper holds the panel with these margins on every side.
        wrapperParams.setMargins(MScale.s30, MScale.s50, MScale.s30, MScale.s50);

        LinearLayout wrapper = new LinearLayout(m);
        wrapper.setOrientation(LinearLayout.HORIZONTAL);
        wrapper.addView(wrapperLayout, wrapperParams);

        return wrapper;
    }


} // Class Ends //
