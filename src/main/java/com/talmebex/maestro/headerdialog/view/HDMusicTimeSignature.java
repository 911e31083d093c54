/*
 * Builds the time-signature row of the header dialog: a label, two number fields for top and
 * bottom, a checkbox and a symbol image. The number fields write to headerDialog.tempTimeTop and
 * tempTimeBottom, not to dMusic. A blank or unparsable field falls back to the matching dMusic
 * value. After every edit, setTimeCheckBox decides from the temporary pair whether the common-time
 * or alla-breve option is shown, and only the checkbox writes to dMusic.timeCommon.
 */
package com.talmebex.maestro.headerdialog.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Keeps no fields beyond mainActivity. Pending numbers live in mainActivity.headerDialog, and the
 * common-time flag lives in mainActivity.dMusic.
 */
public class HDMusicTimeSignature {
    private MainActivity mainActivity;

    public HDMusicTimeSignature(MainActivity mainActivity1){
        mainActivity = mainActivity1;
    }

    /**
     * Returns a new row on each call, with its watchers and filters bound to this row's own views.
     */
    public View addTimeSignature(){

        final TextView timeSignatureLabel = new TextView(mainActivity);
        timeSignatureLabel.setText(MText.TIME_0_SIGNATURE);
        timeSignatureLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        timeSignatureLabel.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        timeSignatureLabel.setGravity(Gravity.CENTER);
        timeSignatureLabel.setTextColor(mainActivity.mp.COLOR_BLACK);
        final EditText timeTopField = new EditText(mainActivity);
        // The field starts from the pending value in headerDialog rather than from dMusic. The
        // text is set before the watcher is attached, so loading it triggers no write.
        timeTopField.setText(String.valueOf(mainActivity.headerDialog.tempTimeTop));
        timeTopField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        timeTopField.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        timeTopField.setGravity(Gravity.CENTER);
        timeTopField.setTextColor(mainActivity.mp.COLOR_BLACK);
        timeTopField.setSingleLine();
        // IME_ACTION_NEXT moves focus on to the bottom field. The bottom field uses DONE.
        timeTopField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        timeTopField.setInputType(InputType.TYPE_CLASS_NUMBER);
        // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign. The
        // override adds a limit of two characters.
        timeTopField.setFilters(new InputFilter[] { new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // The length test adds the field's whole current text to the inserted text.
                // Example: with "12" in the field, typing "3" gives "123", which is 3 characters,
                // so the insert is rejected by returning "". With "4" in the field, typing "5"
                // gives "45", which passes to the digit check.
                String result = timeTopField.getText() + source.toString();

                if (result.length() > 2){
                    return "";
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
        final TextView slashText = new TextView(mainActivity);
        slashText.setText("/");
        slashText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        slashText.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        slashText.setGravity(Gravity.CENTER);
        slashText.setTextColor(mainActivity.mp.COLOR_BLACK);
        final EditText timeBottomField = new EditText(mainActivity);
        timeBottomField.setText(String.valueOf(mainActivity.headerDialog.tempTimeBottom));
        timeBottomField.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        timeBottomField.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        timeBottomField.setGravity(Gravity.CENTER);
        timeBottomField.setTextColor(mainActivity.mp.COLOR_BLACK);
        timeBottomField.setSingleLine();
        timeBottomField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        timeBottomField.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Same two-character digit filter as the top field, bound to this field's own text.
        timeBottomField.setFilters(new InputFilter[] { new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String result = timeBottomField.getText() + source.toString();

                if (result.length() >2){
                    return "";
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
        final CheckBox timeCommonBox = new CheckBox(mainActivity);
        // The box sits at the right of its slot, next to the symbol image placed after it.
        timeCommonBox.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        final ImageView timeCommonImage = new ImageView(mainActivity);
        timeCommonImage.setColorFilter(mainActivity.mp.COLOR_FILTER);
        timeCommonImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Shrinks the symbol to 80% around its centre. The layout slot keeps its full size.
        timeCommonImage.setScaleX(0.8f);
        timeCommonImage.setScaleY(0.8f);


        // Initialize Views
        setTimeCheckBox(timeCommonBox, timeCommonImage);


        // Listeners
        timeTopField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field does not store 0. It falls back to the saved dMusic.timeTop, so
                // the checkbox test still sees a real value while the user is retyping.
                if(timeTopField.getText().toString() == null || timeTopField.getText().toString().equals("")){
                    mainActivity.headerDialog.tempTimeTop = mainActivity.dMusic.timeTop;
                }
                else{
                    try {
                        mainActivity.headerDialog.tempTimeTop = Integer.parseInt(timeTopField.getText().toString());
                    } catch (NumberFormatException e) {
                        // The input filter lets a decimal point through
                        mainActivity.headerDialog.tempTimeTop = mainActivity.dMusic.timeTop;
                    }
                }
                // Runs after every change, so the checkbox and image appear or hide as soon as the
                // pair becomes or stops being 4/4 or 2/2.
                setTimeCheckBox(timeCommonBox, timeCommonImage);
            }
        });
        timeBottomField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if(timeBottomField.getText().toString() == null || timeBottomField.getText().toString().equals("")){
                    // As with the top field, an empty bottom field falls back to
                    // dMusic.timeBottom.
                    mainActivity.headerDialog.tempTimeBottom = mainActivity.dMusic.timeBottom;
                }
                else{
                    try {
                        mainActivity.headerDialog.tempTimeBottom = Integer.parseInt(timeBottomField.getText().toString());
                    } catch (NumberFormatException e) {
                        // The input filter lets a decimal point through
                        mainActivity.headerDialog.tempTimeBottom = mainActivity.dMusic.timeBottom;
                    }
                }
                setTimeCheckBox(timeCommonBox, timeCommonImage);
            }
        });
        timeCommonBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click listener is the only place in this file that writes timeCommon. The
                // flag is "COMMON" when checked and empty when unchecked, and it goes straight to
                // dMusic.
                if(((CheckBox)view).isChecked()){
                    mainActivity.dMusic.timeCommon = "COMMON";
                }
                else {
                    mainActivity.dMusic.timeCommon = "";
                }
            }
        });


        // Layout
        LinearLayout.LayoutParams layoutParamsTimeSignatureLabel = new  LinearLayout.LayoutParams(MScale.s300, MScale.s80);
        layoutParamsTimeSignatureLabel.setMargins(0, MScale.s10, 0, MScale.s20);
        LinearLayout.LayoutParams layoutParamsTimeTopField = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        layoutParamsTimeTopField.setMargins(MScale.s80, MScale.s10, 0, MScale.s20);
        LinearLayout.LayoutParams layoutParamsSlashText = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        layoutParamsSlashText.setMargins(0, MScale.s10, 0, MScale.s20);
        LinearLayout.LayoutParams layoutParamsTimeBottomField = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        layoutParamsTimeBottomField.setMargins(0, MScale.s10, MScale.s60, MScale.s20);
        LinearLayout.LayoutParams layoutParamsTimeCommonBox = new LinearLayout.LayoutParams(MScale.s60, MScale.s80);
        layoutParamsTimeCommonBox.setMargins(0, MScale.s10, 0, MScale.s20);
        LinearLayout.LayoutParams layoutParamsTimeCommonImage = new LinearLayout.LayoutParams(MScale.s60, MScale.s80);
        layoutParamsTimeCommonImage.setMargins(0, MScale.s10, 0, MScale.s20);

        // A single horizontal row with fixed MScale sizes. The margins on the top and bottom
        // fields leave room on either side of the slash.
        final LinearLayout layoutTimeSignature = new LinearLayout(mainActivity);
        layoutTimeSignature.setOrientation(LinearLayout.HORIZONTAL);
        layoutTimeSignature.setGravity(Gravity.CENTER);
        layoutTimeSignature.addView(timeSignatureLabel, layoutParamsTimeSignatureLabel);
        layoutTimeSignature.addView(timeTopField, layoutParamsTimeTopField);
        layoutTimeSignature.addView(slashText, layoutParamsSlashText);
        layoutTimeSignature.addView(timeBottomField, layoutParamsTimeBottomField);
        layoutTimeSignature.addView(timeCommonBox, layoutParamsTimeCommonBox);
        layoutTimeSignature.addView(timeCommonImage, layoutParamsTimeCommonImage);

        return layoutTimeSignature;
    }

    /**
     * Shows the option only for a pending 4/4 (common-time image) or 2/2 (alla-breve image), with
     * its checked state read from dMusic.timeCommon. Any other pair hides both views. setChecked
     * does not fire the click listener, so dMusic.timeCommon is left as it was.
     */
    private void setTimeCheckBox(CheckBox timeCommonBox, ImageView timeCommonImage){
        if(mainActivity.headerDialog.tempTimeTop == 4 && mainActivity.headerDialog.tempTimeBottom == 4){
            timeCommonBox.setVisibility(View.VISIBLE);
            if(mainActivity.dMusic.timeCommon.equals("COMMON")){
                timeCommonBox.setChecked(true);
            }
            else{
                timeCommonBox.setChecked(false);
            }
            timeCommonImage.setVisibility(View.VISIBLE);
            timeCommonImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.time_signature_common_time, -1,-1));
        }
        else if(mainActivity.headerDialog.tempTimeTop == 2 && mainActivity.headerDialog.tempTimeBottom == 2){
            // The 2/2 case mirrors 4/4. The same "COMMON" flag drives the box, and only the image
            // differs.
            timeCommonBox.setVisibility(View.VISIBLE);
            if(mainActivity.dMusic.timeCommon.equals("COMMON")){
                timeCommonBox.setChecked(true);
            }
            else{
                timeCommonBox.setChecked(false);
            }
            timeCommonImage.setVisibility(View.VISIBLE);
            timeCommonImage.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.time_signature_alla_breve, -1,-1));
        }
        else{
            // INVISIBLE rather than GONE keeps the slots in the layout, so the fields do not shift
            // when the option appears or disappears.
            timeCommonBox.setVisibility(View.INVISIBLE);
            timeCommonBox.setChecked(false);
            timeCommonImage.setVisibility(View.INVISIBLE);

        }
    }



}
