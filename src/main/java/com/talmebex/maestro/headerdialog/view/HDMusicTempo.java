/*
 * Builds the tempo row of the header dialog and the popup editor that opens when the row is
 * tapped. The row shows a note-value icon, an "=" sign, the beats number and the tempo marking,
 * and setTempoViews fills each of these from mainActivity.dMusic. The popup writes straight into
 * dMusic: tapping the note icon cycles tempoNote, the seek bar and arrow buttons set tempo within
 * 10..500, and the text field sets tempoExtra. When the popup is dismissed the row is redrawn from
 * dMusic, so dMusic is the only link between the row and the editor.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Holds no tempo state of its own; every value shown or edited is read from or written to
 * mainActivity.dMusic.
 */
public class HDMusicTempo {
    /**
     * Supplies the context for every view created here, plus the shared fonts and colours (mp),
     * the image decoder (mImage), the dialog helpers and the music data (dMusic).
     */
    private MainActivity mainActivity;

    public HDMusicTempo(MainActivity mainActivity1){
        mainActivity = mainActivity1;

    }

    /**
     * Returns a new horizontal row each time it is called. The views are captured by the click and
     * dismiss listeners, so the popup can refresh the row that opened it.
     */
    public View addTempo(){

        final TextView tempoLabel = new TextView(mainActivity);
        tempoLabel.setText(MText.TEMPO);
        tempoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tempoLabel.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        tempoLabel.setGravity(Gravity.CENTER);
        tempoLabel.setTextColor(mainActivity.mp.COLOR_BLACK);
        // No bitmap is set here; setTempoViews picks it from dMusic.tempoNote.
        final ImageView noteImage = new ImageView(mainActivity);
        noteImage.setColorFilter(mainActivity.mp.COLOR_FILTER);
        noteImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        noteImage.setPadding(MScale.s10, MScale.s10, MScale.s10, MScale.s10);
        final TextView equalsText = new TextView(mainActivity);
        equalsText.setText("=");
        equalsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        equalsText.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        equalsText.setGravity(Gravity.CENTER);
        equalsText.setTextColor(mainActivity.mp.COLOR_BLACK);
        // Left blank here because setTempoViews fills it with dMusic.tempo just after the views
        // are built.
        final TextView tempoText = new TextView(mainActivity);
        tempoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tempoText.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        tempoText.setGravity(Gravity.CENTER);
        tempoText.setTextColor(mainActivity.mp.COLOR_BLACK);
        final TextView tempoMarkingText = new TextView(mainActivity);
        tempoMarkingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tempoMarkingText.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        tempoMarkingText.setGravity(Gravity.CENTER);
        tempoMarkingText.setTextColor(mainActivity.mp.COLOR_BLACK);

        // Initialize Views
        setTempoViews(noteImage, tempoText, tempoMarkingText, mainActivity.dMusic.tempoExtra);

        // Layout
        LinearLayout.LayoutParams layoutParamsTempoLabel = new LinearLayout.LayoutParams(MScale.s300, MScale.s80);
        // Fixed pixel sizes from MScale keep the label and the tempo group on one line at a set
        // width.
        layoutParamsTempoLabel.setMargins(0, MScale.s10, 0, MScale.s10);
        LinearLayout.LayoutParams layoutParamsTempoNoteImage = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        layoutParamsTempoNoteImage.setMargins(MScale.s20, MScale.s10, 0, MScale.s10);
        LinearLayout.LayoutParams layoutParamsEqualsText = new LinearLayout.LayoutParams(MScale.s50, MScale.s80);
        layoutParamsEqualsText.setMargins(0, MScale.s10, 0, MScale.s10);
        LinearLayout.LayoutParams layoutParamsTempoText = new LinearLayout.LayoutParams(MScale.s120, MScale.s80);
        layoutParamsTempoText.setMargins(0, MScale.s10, 0, MScale.s10);
        LinearLayout.LayoutParams layoutParamsTempoMarkingText = new LinearLayout.LayoutParams(MScale.s230, MScale.s80);
        layoutParamsTempoMarkingText.setMargins(0, MScale.s10, 0, MScale.s10);

        // Only this inner group reacts to taps, so tapping the "Tempo" label beside it opens
        // nothing.
        final LinearLayout layoutTempo = new LinearLayout(mainActivity);
        layoutTempo.setOrientation(LinearLayout.HORIZONTAL);
        layoutTempo.setGravity(Gravity.CENTER);
        layoutTempo.addView(noteImage, layoutParamsTempoNoteImage);
        layoutTempo.addView(equalsText, layoutParamsEqualsText);
        layoutTempo.addView(tempoText, layoutParamsTempoText);
        layoutTempo.addView(tempoMarkingText, layoutParamsTempoMarkingText);
        layoutTempo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.touchEffect();

                // A new dialog and a new editor view are built on every tap. Nothing from an
                // earlier opening is reused, and each opening starts from the current dMusic
                // values.
                final AlertDialog tempoDialog = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP")).create();
                final LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the root is handed to
                // mainActivity.showDialog rather than attached here.
                final View tempoDialogView = inflater.inflate(R.layout.dialog_wrapper, null);
                final LinearLayout layoutTempoDialog = tempoDialogView.findViewById(R.id.wrapper_layout);
                LinearLayout.LayoutParams layoutTempoDialogParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The editor is placed inside the wrapper's inner layout at full width, with
                // height following its content.
                layoutTempoDialog.addView(addTempoView(), layoutTempoDialogParams);
                // The editor changes dMusic while it is open but never touches this row's views.
                // This refresh on dismiss is the only thing that brings the row up to date, this
                // time with tempoExtra included.
                tempoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        setTempoViews(noteImage, tempoText, tempoMarkingText, mainActivity.dMusic.tempoExtra);
                    }
                });
                mainActivity.showDialog(tempoDialog, tempoDialogView, true,
                        0, 0, 0, 0,
                        "", "",
                        false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                        false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                        false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                        true);
            }
        });

        // Outer row: the label first, then the tappable tempo group.
        final LinearLayout layout = new LinearLayout(mainActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(tempoLabel, layoutParamsTempoLabel);
        // Added without layout params, so the group takes the LinearLayout default of wrap-content
        // in both directions.
        layout.addView(layoutTempo);


        return layout;
    }



    /**
     * Builds the editor body shown inside the popup. The body has a title, a tappable note icon
     * with "=" and the number, the marking line, a free-text extra field, and a seek bar with
     * minus and plus arrows. Every control writes to dMusic at once, so changes are not held back
     * until the dialog closes.
     */
    private View addTempoView(){

        // Title
        final TextView label = new TextView(mainActivity);
        label.setText(MText.TEMPO);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        label.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(mainActivity.mp.COLOR_BLACK);

        // Tempo
        final ImageView noteImage = new ImageView(mainActivity);
        noteImage.setColorFilter(mainActivity.mp.COLOR_FILTER);
        noteImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        noteImage.setPadding(MScale.s10, MScale.s10, MScale.s10, MScale.s10);
        // The border sets this icon apart from the plain one in the summary row, because this one
        // can be tapped to change the note value.
        noteImage.setBackgroundResource(R.drawable.xml_layout_border);
        final TextView equalsText = new TextView(mainActivity);
        equalsText.setText("=");
        equalsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        equalsText.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        equalsText.setGravity(Gravity.CENTER);
        equalsText.setTextColor(mainActivity.mp.COLOR_BLACK);
        final TextView tempoText = new TextView(mainActivity);
        tempoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tempoText.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        tempoText.setGravity(Gravity.CENTER);
        tempoText.setTextColor(mainActivity.mp.COLOR_BLACK);
        final TextView tempoMarkingText = new TextView(mainActivity);
        tempoMarkingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tempoMarkingText.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        tempoMarkingText.setGravity(Gravity.CENTER);
        tempoMarkingText.setTextColor(mainActivity.mp.COLOR_BLACK);
        // Edits dMusic.tempoExtra. Because the extra text is shown here, the marking line in this
        // editor is drawn without it.
        final EditText tempoExtraField = new EditText(mainActivity);
        tempoExtraField.setHint(MText.EXTRA_DESCRIPTION);
        // The text is set before the watcher is attached, so loading the current value does not
        // write anything back to dMusic.
        tempoExtraField.setText(mainActivity.dMusic.tempoExtra);
        tempoExtraField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tempoExtraField.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        tempoExtraField.setGravity(Gravity.CENTER);
        tempoExtraField.setTextColor(mainActivity.mp.COLOR_BLACK);
        tempoExtraField.setSingleLine();
        // IME_ACTION_DONE together with setSingleLine gives the keyboard a Done key instead of
        // inserting a newline.
        tempoExtraField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        final SeekBar seekbar = new SeekBar(mainActivity);
        // The bar runs from 0 to 500. Values under 10 are pushed back up by the change listener,
        // so the working range is 10..500.
        seekbar.setMax(500);
        // Set before the change listener is attached, so this first value is not clamped to 10
        // until the bar next changes.
        seekbar.setProgress(mainActivity.dMusic.tempo);
        final ImageView decreaseImage = new ImageView(mainActivity);
        decreaseImage.setColorFilter(mainActivity.mp.COLOR_FILTER);
        decreaseImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        decreaseImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.next_orange, -1, -1));
        // The same arrow drawable as the increase button is reused, turned 180 degrees so it
        // points the other way.
        decreaseImage.setRotation(180);
        final ImageView increaseImage = new ImageView(mainActivity);
        increaseImage.setColorFilter(mainActivity.mp.COLOR_FILTER);
        increaseImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        increaseImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.next_orange, -1, -1));

        // Initialize Views
        setTempoViews(noteImage, tempoText, tempoMarkingText, "");

        // Listeners
        noteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Note values form a fixed cycle: 1→2→3→4→6→8→1. A tempoNote outside this set
                // matches no case and stays as it is.
                mainActivity.touchEffect();

                switch(mainActivity.dMusic.tempoNote){
                    case 1:
                        mainActivity.dMusic.tempoNote = 2;
                        break;
                    case 2:
                        mainActivity.dMusic.tempoNote = 3;
                        break;
                    case 3:
                        mainActivity.dMusic.tempoNote = 4;
                        break;
                    case 4:
                        mainActivity.dMusic.tempoNote = 6;
                        break;
                    case 6:
                        mainActivity.dMusic.tempoNote = 8;
                        break;
                    case 8:
                        mainActivity.dMusic.tempoNote = 1;
                        break;
                }
                // An empty extra is passed because in this editor the extra text sits in its own
                // field, so the marking line shows only getTempoMarking().
                setTempoViews(noteImage, tempoText, tempoMarkingText, "");
            }
        });
        tempoExtraField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(tempoExtraField.getText().toString() == null){
                    tempoExtraField.setText("");
                }
                // Newlines are replaced by spaces before filtering, and the result is trimmed. For
                // example, typing " con brio " stores "con brio". The value is stored on every
                // keystroke.
                mainActivity.dMusic.tempoExtra = mainActivity.filterSystemChar(tempoExtraField.getText().toString().replace("\n", " "), true, true).trim();
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any value under 10 is raised to 10. The nested setProgress call triggers this
                // callback again with 10, and that second run writes the tempo. Example: dragging
                // to 4 ends with a tempo of 10.
                if (progress < 10) {
                    seekbar.setProgress(10);
                    progress = 10;
                }
                // The change is applied for user drags and for programmatic changes alike, so the
                // arrow buttons reach dMusic through this callback too.
                mainActivity.dMusic.tempo = progress;
                setTempoViews(noteImage, tempoText, tempoMarkingText, "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        decreaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.touchEffect();

                // Stops at the floor of 10. Each step calls setProgress, which runs the change
                // listener above and updates dMusic.tempo and the display.
                if (seekbar.getProgress() > 10) {
                    seekbar.setProgress(seekbar.getProgress() - 1);
                }
            }
        });
        increaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.touchEffect();

                // Stops at the bar maximum of 500. As with the decrease button, the change
                // listener does the actual update.
                if (seekbar.getProgress() < 500) {
                    seekbar.setProgress(seekbar.getProgress() + 1);
                }
            }
        });


        // Layout
        LinearLayout.LayoutParams layoutParamsLabel = new LinearLayout.LayoutParams(MScale.s700, MScale.s50);
        // Fixed MScale pixel sizes keep the icon, "=" and number aligned in a single centred row.
        LinearLayout.LayoutParams layoutParamsNoteImage = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        layoutParamsNoteImage.setMargins(MScale.s20, MScale.s10, MScale.s30, MScale.s10);
        LinearLayout.LayoutParams layoutParamsEquals = new LinearLayout.LayoutParams(MScale.s50, MScale.s100);
        LinearLayout.LayoutParams layoutParamsTempoText = new LinearLayout.LayoutParams(MScale.s120, MScale.s100);
        layoutParamsTempoText.setMargins(0, 0, MScale.s10, 0);
        LinearLayout.LayoutParams layoutParamsButtons = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamsSeekBar = new LinearLayout.LayoutParams(MScale.s500, MScale.s100);
        LinearLayout.LayoutParams layoutParamsTempoButton = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        // A single params object is shared by both arrow buttons, so they always get the same size
        // and margins.
        layoutParamsTempoButton.setMargins(MScale.s20, MScale.s10, MScale.s20, MScale.s10);

        final LinearLayout layoutTempoDisplay = new LinearLayout(mainActivity);
        layoutTempoDisplay.setOrientation(LinearLayout.HORIZONTAL);
        layoutTempoDisplay.setGravity(Gravity.CENTER);
        layoutTempoDisplay.addView(noteImage, layoutParamsNoteImage);
        layoutTempoDisplay.addView(equalsText, layoutParamsEquals);
        layoutTempoDisplay.addView(tempoText, layoutParamsTempoText);
        // Arrow buttons sit on each side of the seek bar: decrease on the left, increase on the
        // right.
        final LinearLayout layoutTempoButtons = new LinearLayout(mainActivity);
        layoutTempoButtons.setOrientation(LinearLayout.HORIZONTAL);
        layoutTempoButtons.setGravity(Gravity.CENTER);
        layoutTempoButtons.addView(decreaseImage, layoutParamsTempoButton);
        layoutTempoButtons.addView(seekbar, layoutParamsSeekBar);
        layoutTempoButtons.addView(increaseImage, layoutParamsTempoButton);
        final LinearLayout layout = new LinearLayout(mainActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(label, layoutParamsLabel);
        layout.addView(layoutTempoDisplay);
        // The marking line and the extra field share one wrap-content params object, so each sizes
        // itself to its text.
        layout.addView(tempoMarkingText, layoutParamsButtons);
        layout.addView(tempoExtraField, layoutParamsButtons);
        layout.addView(layoutTempoButtons);
        LinearLayout.LayoutParams layoutParamsLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsLayout.setMargins(MScale.s30, MScale.s50, MScale.s30, MScale.s50);
        // This outer wrapper exists to apply the margins in layoutParamsLayout around the whole
        // editor body.
        final LinearLayout layoutOutside = new LinearLayout(mainActivity);
        layoutOutside.setOrientation(LinearLayout.HORIZONTAL);
        layoutOutside.addView(layout, layoutParamsLayout);


        return layoutOutside;

    }


    /**
     * Redraws the three tempo views from dMusic. The note icon comes from tempoNote, the number
     * from tempo, and the marking from getTempoMarking(). Pass "" for tempoExtra to show the
     * marking alone; any other string is added on a second line.
     */
    private void setTempoViews(ImageView noteImage, TextView tempoText, TextView tempoMarkingText, String tempoExtra){
        // Codes 3 and 6 use the dotted half and dotted quarter images. A tempoNote outside
        // {1,2,3,4,6,8} leaves the previous bitmap in place.
        switch(mainActivity.dMusic.tempoNote){
            case 1:
                noteImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.toolbar2_note1, -1,-1));
                break;
            case 2:
                noteImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.toolbar2_note2, -1,-1));
                break;
            case 3:
                noteImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.toolbar2_note2_dotted, -1,-1));
                break;
            case 4:
                noteImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.toolbar2_note4, -1,-1));
                break;
            case 6:
                noteImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.toolbar2_note4_dotted, -1,-1));
                break;
            case 8:
                noteImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.toolbar2_note8, -1,-1));
                break;
        }
        // Shows the raw integer. For example, a tempo of 120 displays as "120".
        tempoText.setText(String.valueOf(mainActivity.dMusic.tempo));
        // Example: with tempoExtra "dolce" the text is the marking, a newline, then "dolce". With
        // "" no trailing newline is added.
        if(tempoExtra.equals("")){
            tempoMarkingText.setText(mainActivity.dMusic.getTempoMarking());
        }
        else{
            tempoMarkingText.setText(mainActivity.dMusic.getTempoMarking() + "\n" + tempoExtra);
        }
    }


}
