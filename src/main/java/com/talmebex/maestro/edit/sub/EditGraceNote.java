/*
 * Builds and handles the grace-note editor for the notation picked in the shared edit state. A
 * toolbar button is painted and hit-tested, and a tap on it opens a dialog whose rows change that
 * notation's graceNoteType, graceNotePitch and graceNoteAccidental fields. Every row finds the
 * notation through activity.staffs, edit.getStaffIndex() and edit.getNotationFrom(), so those
 * indices must stay valid while the dialog is open. resetViews is the one place that assembles the
 * dialog body. The length, pitch, key and add buttons call it again after each change so the rows
 * are rebuilt from the updated fields, while the type and position rows update their own label and
 * icon in place. Each change ends with invalidateScore, and dismissing the dialog hides the edit
 * overlay.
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
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Keeps no editing state of its own: every method reads the staff and notation from activity.edit
 * when it runs, so it always acts on whatever notation is selected at that moment.
 */
public class EditGraceNote {

    /**
     * Shared application object that supplies the staffs being edited, the edit selection and
     * toolbar button rectangles, paints, fonts, images, the dialog helper and the grace-note
     * decoding helpers in dExtra.
     */
    private MainActivity activity;

    public EditGraceNote(MainActivity activity) {
        this.activity = activity;
    }

    // Edit Grace Note
    public void drawThis(Canvas canvas) {
        // Paints the white rounded background in toolbar slot 23, the same rectangle that action
        // hit-tests.
        canvas.drawRoundRect(activity.edit.button[23], MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
        // Shifts the icon left of the slot centre by TOOLBAR_BUTTON_HALF and aligns its top with
        // the slot top, drawing it with NIGHT_PAINT.
        canvas.drawBitmap(activity.mImage.TOOLBAR_GRACE_NOTE_ACCIACCATURA, activity.edit.button[23].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[23].top, activity.mp.NIGHT_PAINT);
    }

    /**
     * Returns true only when the touch lies inside button 23, after opening the dialog, so the
     * caller can stop handling that touch; any other point returns false with no side effects.
     */
    public boolean action(int x, int y) {
        if (activity.edit.button[23].contains(x, y)) {
            showGraceNoteDialog();
            return true;
        } else {
            return false;
        }
    }

    private void showGraceNoteDialog() {
        // Gives tap feedback before the dialog is built.
        activity.touchEffect();
        // DIALOG_POPUP selects the activity's popup theme for the builder.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, activity.getDialogStyle("DIALOG_POPUP")).create();
        // The inflated wrapper's wrapper_layout child is the container every row goes into, and it
        // is passed down so row listeners can rebuild it.
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        LinearLayout wrapperLayout = (LinearLayout) view.findViewById(R.id.wrapper_layout);
        LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fills the container before the dialog is shown, so it first appears with the notation's
        // current fields.
        resetViews(wrapperLayout, wrapperParams);

        // However the dialog closes, grace-note editing ends by hiding the edit overlay.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                activity.edit.hideEdit();
            }
        });
        // Places the dialog on the side away from the note. A note whose centre x is left of DW /
        // 2 / zoomScale gets the dialog at top right, otherwise at top left. For example, with DW
        // 1080 and zoomScale 1, a note centred at x 300 is below 540, so the dialog goes right.
        if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).notationR.centerX() < MainActivity.DW / 2 / activity.score.zoomScale) {
            alertDialog.getWindow().setGravity(Gravity.RIGHT | Gravity.TOP);
        } else {
            alertDialog.getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
        }
        // Shows the inflated view as the dialog content through the activity's shared dialog
        // helper.
        activity.showDialog(alertDialog, view, true, 0, 0, 0, 0, "", "", false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK, false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK, false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK, true);
    }

    /**
     * Rebuilds the whole dialog body from the current notation fields in a fixed top-to-bottom
     * order: optional type row, length, position, then a pitch row and an optional key row for
     * each grace note, then the add button. Listeners that change length, pitch, accidental or
     * count call this again, which throws away the old rows together with the values their
     * listeners captured.
     */
    private void resetViews(LinearLayout wrapperLayout, LinearLayout.LayoutParams wrapperParams) {
        // Clears first so that a rebuild never duplicates rows.
        wrapperLayout.removeAllViews();
        // The type row appears only for magnitude 1 or 2, the two values it toggles between. The
        // sign is ignored because it only records before or after the note, as addChangePosition
        // shows.
        if (Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType) == 1 || Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType) == 2) {
            wrapperLayout.addView(addChangeType(), wrapperParams);
        }
        // The length row gets the container and params so its buttons can trigger a rebuild.
        wrapperLayout.addView(addChangeLength(wrapperLayout, wrapperParams), wrapperParams);
        wrapperLayout.addView(addChangePosition(), wrapperParams);
        // counter is the number of grace notes dExtra derives from graceNoteType. pitch and
        // accidental are per-note arrays derived from the stored backtick-joined strings, and each
        // must hold at least counter entries because the rows index them up to counter - 1.
        int counter = activity.dExtra.getGraceNoteCounter(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType);
        int[] pitch = activity.dExtra.getGraceNotePitch(counter, activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNotePitch);
        int[] accidental = activity.dExtra.getGraceNoteAccidental(counter, activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteAccidental);
        // One pitch row per grace note, each followed by its key row, in note index order.
        for (int count = 0; count < counter; count++) {
            wrapperLayout.addView(addChangePitch(counter, count, pitch, wrapperLayout, wrapperParams), wrapperParams);
            // Staffs with clef 3, 4 or 9 get no key row, so their accidentals can't be changed
            // here. addAnotherGraceNote also treats these clefs separately when it picks the new
            // pitch.
            if (activity.staffs.get(activity.edit.getStaffIndex()).clef != 3 && activity.staffs.get(activity.edit.getStaffIndex()).clef != 4 && activity.staffs.get(activity.edit.getStaffIndex()).clef != 9) {
                wrapperLayout.addView(addChangeKey(counter, count, accidental, wrapperLayout, wrapperParams), wrapperParams);
            }
        }
        // The add button is always added last, so rows for a new note appear above it after the
        // rebuild.
        wrapperLayout.addView(addAnotherGraceNote(wrapperLayout, wrapperParams), wrapperParams);
    }

    /**
     * Builds the row that toggles between appoggiatura (magnitude 1) and acciaccatura (magnitude
     * 2) while keeping the sign, so the before or after position is kept. The label and icon
     * update in place instead of through a rebuild, which is enough because toggling never changes
     * which rows the dialog needs.
     */
    private View addChangeType() {
        final TextView textview = new TextView(activity);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textview.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(activity.mp.COLOR_BLACK);
        final ImageView imageview = new ImageView(activity);
        imageview.setColorFilter(activity.mp.COLOR_FILTER);
        imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageview.setY(MScale.s12);
        // A 300-wide label slot and an 80-square icon slot sit side by side inside the bordered
        // row.
        LinearLayout.LayoutParams innerParams1 = new LinearLayout.LayoutParams(MScale.s300, MScale.s80);
        innerParams1.setMargins(0, 0, MScale.s10, 0);
        LinearLayout.LayoutParams innerParams2 = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        innerParams2.setMargins(0, 0, MScale.s20, 0);
        LinearLayout innerLayout = new LinearLayout(activity);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout.setGravity(Gravity.CENTER);
        innerLayout.setBackgroundResource(R.drawable.xml_layout_border);
        innerLayout.addView(textview, innerParams1);
        innerLayout.addView(imageview, innerParams2);
        // The whole bordered row is the tap target, not just the icon.
        innerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.touchEffect();
                // Flips 1 to 2 and 2 to 1 for grace notes before the main note, and -1 to -2 and
                // -2 to -1 for those after it. A type of 0 matches neither branch and stays
                // unchanged.
                if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > 0) {
                    if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType == 1) {
                        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = 2;
                    } else {
                        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = 1;
                    }
                } else if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 0) {
                    if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType == -1) {
                        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = -2;
                    } else {
                        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = -1;
                    }
                }
                // Refreshes the label and icon from the new magnitude; any magnitude other than 1
                // or 2 leaves them as they were.
                switch (Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType)) {
                    case 1:
                        textview.setText(MText.APPOGGIATURA);
                        imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.grace_note_appoggiatura, -1, -1));
                        break;
                    case 2:
                        textview.setText(MText.ACCIACCATURA);
                        imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.grace_note_acciaccatura, -1, -1));
                        break;
                }
                // Redraws the score so the changed grace-note symbol appears at once.
                activity.invalidateScore();
            }
        });
        // Sets the first label and icon from the stored magnitude before the row is returned.
        switch (Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType)) {
            case 1:
                textview.setText(MText.APPOGGIATURA);
                imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.grace_note_appoggiatura, -1, -1));
                break;
            case 2:
                textview.setText(MText.ACCIACCATURA);
                imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.grace_note_acciaccatura, -1, -1));
                break;
        }
        // This is the first row when present, so it takes the larger s25 top margin;
        // addChangeLength shrinks its own top margin in that case.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(MScale.s20, MScale.s25, MScale.s20, MScale.s5);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(innerLayout, layoutParams);
        return layout;
    }

    /**
     * Builds the length row: a left icon steps one value down the note-icon series, a right icon
     * steps one up, and the label sits between them. Each step changes graceNoteType by tens and
     * rebuilds the dialog so the icons show the new length.
     */
    private View addChangeLength(final LinearLayout wrapperLayout, final LinearLayout.LayoutParams wrapperParams) {
        final ImageView imageview1 = new ImageView(activity);
        imageview1.setColorFilter(activity.mp.COLOR_FILTER);
        imageview1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Shrinks the note icons to 70 percent of their view size.
        imageview1.setScaleX(0.7f);
        imageview1.setScaleY(0.7f);
        final TextView textview = new TextView(activity);
        textview.setText(MText.LENGTH);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textview.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(activity.mp.COLOR_BLACK);
        final ImageView imageview2 = new ImageView(activity);
        imageview2.setColorFilter(activity.mp.COLOR_FILTER);
        imageview2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageview2.setScaleX(0.7f);
        imageview2.setScaleY(0.7f);
        // absoluteValue comes from dExtra for the selected staff and notation. It indexes the
        // note-icon series below, where index 0 shows toolbar2_note1 and index 7 shows
        // toolbar2_note128.
        final int absoluteValue = activity.dExtra.getGraceNoteAbsoluteValue(activity.edit.getStaffIndex(), activity.edit.getNotationFrom());
        // The shorter-length button exists only when the magnitude of graceNoteType is above 20.
        // For 1, 2 or values in the tens, the left slot stays in place but shows nothing.
        if (Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType) > 20) {
            // Shows the icon one step before absoluteValue; for example, absoluteValue 4 selects
            // case 3, toolbar2_note8.
            switch (absoluteValue - 1) {
                case 0:
                    imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note1, -1, -1));
                    break;
                case 1:
                    imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note2, -1, -1));
                    break;
                case 2:
                    imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note4, -1, -1));
                    break;
                case 3:
                    imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note8, -1, -1));
                    break;
                case 4:
                    imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note16, -1, -1));
                    break;
                case 5:
                    imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note32, -1, -1));
                    break;
                case 6:
                    imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note64, -1, -1));
                    break;
                case 7:
                    imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note128, -1, -1));
                    break;
            }
            // The listener reads graceNoteType when tapped, not the value seen while building the
            // row.
            imageview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.touchEffect();
                    // Stepping down from a magnitude below 20 falls back to the single
                    // acciaccatura value, 2 or -2, keeping the sign.
                    if (Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType) < 20) {
                        if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > 0) {
                            activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = 2;
                        } else if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 0) {
                            activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = -2;
                        }
                    } else {
                        // Otherwise moves the magnitude ten toward zero: 31 becomes 21, and for
                        // negatives -31 - 10 * -1 gives -21.
                        if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > 0) {
                            activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType - 10;
                        } else if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 0) {
                            activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType - 10 * -1;
                        }
                    }
                    // Rebuilds every row because the new magnitude can change which buttons and
                    // icons are shown.
                    resetViews(wrapperLayout, wrapperParams);
                    activity.invalidateScore();
                }
            });
        } else {
            // INVISIBLE keeps the 80-wide slot in the layout, so the label does not shift when
            // this button is absent.
            imageview1.setVisibility(View.INVISIBLE);
        }
        // The longer-length button is offered only while absoluteValue is below 7, because case 7
        // (toolbar2_note128) is the last icon in the series.
        if (absoluteValue < 7) {
            // Shows the icon one step after absoluteValue; for example, absoluteValue 3 selects
            // case 4, toolbar2_note16.
            switch (absoluteValue + 1) {
                case 0:
                    imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note1, -1, -1));
                    break;
                case 1:
                    imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note2, -1, -1));
                    break;
                case 2:
                    imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note4, -1, -1));
                    break;
                case 3:
                    imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note8, -1, -1));
                    break;
                case 4:
                    imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note16, -1, -1));
                    break;
                case 5:
                    imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note32, -1, -1));
                    break;
                case 6:
                    imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note64, -1, -1));
                    break;
                case 7:
                    imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar2_note128, -1, -1));
                    break;
            }
            imageview2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.touchEffect();
                    // From a single grace note (magnitude below 10), the first lengthening jumps
                    // straight to 21 or -21.
                    if (Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType) < 10) {
                        if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > 0) {
                            activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = 21;
                        } else if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 0) {
                            activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = -21;
                        }
                    } else {
                        // Otherwise moves the magnitude ten away from zero, so 21 becomes 31 and
                        // -21 becomes -31 while the units digit is kept.
                        if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > 0) {
                            activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType + 10;
                        } else if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 0) {
                            activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType - 10;
                        }
                    }
                    // Rebuild so that both length icons and their visibility follow the new value.
                    resetViews(wrapperLayout, wrapperParams);
                    activity.invalidateScore();
                }
            });
        } else {
            // Hidden at the top of the range, so no icon past toolbar2_note128 is asked for.
            imageview2.setVisibility(View.INVISIBLE);
        }
        // Icon, label and icon widths of s80, s210 and s80 with s20 outer margins match the pitch
        // row, so the two kinds of row line up.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        params1.setMargins(MScale.s20, 0, 0, 0);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(MScale.s210, MScale.s80);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        params3.setMargins(0, 0, MScale.s20, 0);
        LinearLayout innerLayout = new LinearLayout(activity);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout.setGravity(Gravity.CENTER);
        innerLayout.setBackgroundResource(R.drawable.xml_layout_border);
        innerLayout.addView(imageview1, params1);
        innerLayout.addView(textview, params2);
        innerLayout.addView(imageview2, params3);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When the type row sits above, this row's top margin shrinks to s5 because that row
        // already has s25 at its top. Otherwise this is the first row and takes s25 itself.
        if (Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType) == 1 || Math.abs(activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType) == 2) {
            params4.setMargins(MScale.s20, MScale.s5, MScale.s20, MScale.s5);
        } else {
            params4.setMargins(MScale.s20, MScale.s25, MScale.s20, MScale.s5);
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(innerLayout, params4);
        return layout;
    }

    /**
     * Builds the row that moves the grace notes before or after the main note by negating
     * graceNoteType, which leaves its magnitude unchanged. Like the type row, it updates its own
     * label and icon instead of rebuilding.
     */
    private View addChangePosition() {
        final TextView textview = new TextView(activity);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textview.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(activity.mp.COLOR_BLACK);
        final ImageView imageview = new ImageView(activity);
        imageview.setColorFilter(activity.mp.COLOR_FILTER);
        imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageview.setY(MScale.s12);
        LinearLayout.LayoutParams innerParams1 = new LinearLayout.LayoutParams(MScale.s300, MScale.s80);
        innerParams1.setMargins(0, 0, MScale.s10, 0);
        LinearLayout.LayoutParams innerParams2 = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        innerParams2.setMargins(0, 0, MScale.s20, 0);
        LinearLayout innerLayout = new LinearLayout(activity);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout.setGravity(Gravity.CENTER);
        innerLayout.setBackgroundResource(R.drawable.xml_layout_border);
        innerLayout.addView(textview, innerParams1);
        innerLayout.addView(imageview, innerParams2);
        innerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.touchEffect();
                // For example, 21 becomes -21 and -12 becomes 12. A type of 0 stays 0, and neither
                // label branch below runs.
                activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = -activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType;
                // Positive means before the note and negative means after; the after case uses the
                // mirrored appoggiatura icon.
                if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > 0) {
                    textview.setText(MText.BEFORE_NOTE);
                    imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.grace_note_appoggiatura, -1, -1));
                } else if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 0) {
                    textview.setText(MText.AFTER_NOTE);
                    imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.grace_note_appoggiatura_after, -1, -1));
                }
                activity.invalidateScore();
            }
        });
        // Initial label and icon from the stored sign; a type of 0 leaves both empty.
        if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > 0) {
            textview.setText(MText.BEFORE_NOTE);
            imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.grace_note_appoggiatura, -1, -1));
        } else if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 0) {
            textview.setText(MText.AFTER_NOTE);
            imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.grace_note_appoggiatura_after, -1, -1));
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom margin s25 sets this row apart from the per-note rows that follow.
        layoutParams.setMargins(MScale.s20, MScale.s5, MScale.s20, MScale.s25);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(innerLayout, layoutParams);
        return layout;
    }

    /**
     * Builds the pitch row for grace note i of counter. The up icon raises and the down icon
     * lowers that note's pitch by one, and either one writes the whole pitch string back. pitch is
     * the decoded array from resetViews; it is read here and never changed.
     */
    private View addChangePitch(final int counter, final int i, final int[] pitch, final LinearLayout wrapperLayout, final LinearLayout.LayoutParams wrapperParams) {
        final ImageView imageview1 = new ImageView(activity);
        imageview1.setColorFilter(activity.mp.COLOR_FILTER);
        imageview1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageview1.setImageBitmap(activity.mImage.decodeResource(R.drawable.next_purple, -1, -1));
        // Both buttons use the same next_purple bitmap, rotated 90 degrees here and -90 for the
        // other, so they point opposite ways.
        imageview1.setRotation(90);
        final TextView textview = new TextView(activity);
        textview.setText(MText.PITCH);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textview.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(activity.mp.COLOR_BLACK);
        final ImageView imageview2 = new ImageView(activity);
        imageview2.setColorFilter(activity.mp.COLOR_FILTER);
        imageview2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageview2.setImageBitmap(activity.mImage.decodeResource(R.drawable.next_purple, -1, -1));
        imageview2.setRotation(-90);
        // One-element arrays let the anonymous listeners change these values, because captured
        // locals must be final.
        final int[] pitchInt = {pitch[i]};
        // Each click appends a full joined string to this accumulator. A second click in the same
        // row is avoided because every click ends in resetViews, which replaces the row and its
        // listeners with fresh ones.
        final String[] pitchResult = {""};
        imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.touchEffect();
                pitchInt[0]++;
                // Rejoins all counter pitches in index order, using the changed value at i and
                // putting a backtick between neighbours but none after the last. For example,
                // counter 3, pitch {5, 7, 9}, i 1: an up click gives "5`8`9".
                for (int c2 = 0; c2 < counter; c2++) {
                    if (i==c2) {
                        pitchResult[0] +=  pitchInt[0];
                    } else {
                        pitchResult[0] += pitch[c2];
                    }
                    if (counter>1 && c2 < counter - 1) {
                        pitchResult[0] += "`";
                    }
                }
                // Replaces the stored string as a whole, so every other note's pitch is written
                // back unchanged from the array.
                activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNotePitch = pitchResult[0];
                // The rebuild re-decodes the new string, so the new pitch row starts from the new
                // value.
                resetViews(wrapperLayout, wrapperParams);
                activity.invalidateScore();
            }
        });
        imageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.touchEffect();
                // Mirror of the up button: with pitch {5, 7, 9} and i 1, a down click gives
                // "5`6`9".
                pitchInt[0]--;
                for (int c2 = 0; c2 < counter; c2++) {
                    if (i==c2) {
                        pitchResult[0] +=  pitchInt[0];
                    } else {
                        pitchResult[0] += pitch[c2];
                    }
                    if (counter>1 && c2 < counter - 1) {
                        pitchResult[0] += "`";
                    }
                }
                activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNotePitch = pitchResult[0];
                resetViews(wrapperLayout, wrapperParams);
                activity.invalidateScore();
            }
        });
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        params1.setMargins(MScale.s20, 0, 0, 0);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(MScale.s210, MScale.s80);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        params3.setMargins(0, 0, MScale.s20, 0);
        LinearLayout innerLayout = new LinearLayout(activity);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout.setGravity(Gravity.CENTER);
        innerLayout.setBackgroundResource(R.drawable.xml_layout_border);
        innerLayout.addView(imageview1, params1);
        innerLayout.addView(textview, params2);
        innerLayout.addView(imageview2, params3);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.setMargins(MScale.s20, MScale.s25, MScale.s20, MScale.s5);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(innerLayout, params4);
        return layout;
    }

    /**
     * Builds the key row for grace note i. Each tap on the bordered row cycles that note's
     * accidental through -1, 0, 1, 2 and back to -1, writes the whole accidental string back, and
     * rebuilds the dialog.
     */
    private View addChangeKey(final int counter, final int i, final int[] accidental, final LinearLayout wrapperLayout, final LinearLayout.LayoutParams wrapperParams) {
        final TextView textview = new TextView(activity);
        textview.setText(MText.KEY);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textview.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(activity.mp.COLOR_BLACK);
        final ImageView imageview = new ImageView(activity);
        imageview.setColorFilter(activity.mp.COLOR_FILTER);
        imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageview.setScaleX(1.2f);
        imageview.setScaleY(1.2f);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(MScale.s200, MScale.s80);
        params1.setMargins(0, 0, MScale.s5, 0);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(MScale.s200, MScale.s50);
        params2.setMargins(MScale.s5, MScale.s15, 0, MScale.s15);
        LinearLayout innerLayout = new LinearLayout(activity);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout.setGravity(Gravity.CENTER);
        innerLayout.setBackgroundResource(R.drawable.xml_layout_border);
        innerLayout.addView(textview, params1);
        innerLayout.addView(imageview, params2);
        // Starts from the decoded value, so the first tap moves on from what is stored.
        final int[] accidentalInt = {accidental[i]};
        final String[] accidentalResult = {""};
        innerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.touchEffect();
                // Wraps after 2: 2 goes to 3, which resets to -1, so a tap here only ever stores a
                // value from -1 to 2.
                accidentalInt[0]++;
                if (accidentalInt[0] > 2) {
                    accidentalInt[0] = -1;
                }
                // Rejoins the values the same way as the pitch row. For example, counter 2,
                // accidental {-1, 1}, i 0: a tap turns -1 into 0 and stores "0`1".
                for (int count = 0; count < counter; count++) {
                    if (i == count) {
                        accidentalResult[0] += accidentalInt[0];
                    } else {
                        accidentalResult[0] += accidental[count];
                    }
                    if (counter > 1 && count < counter - 1) {
                        accidentalResult[0] += "`";
                    }
                }
                activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteAccidental = accidentalResult[0];
                // The rebuild replaces this row, so the captured value and the empty accumulator
                // start fresh for the next tap.
                resetViews(wrapperLayout, wrapperParams);
                activity.invalidateScore();
            }
        });
        // Icon for the current value: -1 shows an empty image, 0 flat, 1 sharp and 2 natural. Any
        // other stored value leaves the icon unset.
        switch (accidentalInt[0]) {
            case -1:
                imageview.setImageBitmap(activity.mImage.decodeResource(activity.mp.COLOR_TRANSPARENT, -1, -1));
                break;
            case 0:
                imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar7_flat, -1, -1));
                break;
            case 1:
                imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar7_sharp, -1, -1));
                break;
            case 2:
                imageview.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar7_natural, -1, -1));
                break;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(MScale.s20, MScale.s5, MScale.s20, MScale.s25);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(innerLayout, layoutParams);
        return layout;
    }

    /**
     * Builds the final row, a full-width button that adds one grace note. It raises the count
     * encoded in graceNoteType and appends one entry to both the pitch and accidental strings
     * before rebuilding, so rows for the new note appear.
     */
    private View addAnotherGraceNote(final LinearLayout wrapperLayout, final LinearLayout.LayoutParams wrapperParams) {
        final TextView textview = new TextView(activity);
        textview.setText(MText.ADD_ANOTHER);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        textview.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(activity.mp.COLOR_BLACK);
        textview.setBackgroundResource(R.drawable.xml_layout_border);
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.touchEffect();
                // For positive types, a single grace note (below 10) becomes 12; otherwise the
                // value grows by one, for example 12 to 13 or 23 to 24. Negative types mirror
                // this: -2 becomes -12 and -12 becomes -13. Zero is left unchanged.
                if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > 0) {
                    if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 10) {
                        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = 12;
                    } else {
                        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType =  activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType + 1;
                    }
                } else if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType < 0) {
                    if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType > -10) {
                        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType = -12;
                    } else {
                        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType =  activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteType - 1;
                    }
                }
                // The new note copies the first main note's pitch on clefs 3, 4 and 9, and sits
                // one below it on other clefs. notes.get(0) needs the notation to hold at least
                // one note.
                if (activity.staffs.get(activity.edit.getStaffIndex()).clef == 3 || activity.staffs.get(activity.edit.getStaffIndex()).clef == 4 || activity.staffs.get(activity.edit.getStaffIndex()).clef == 9) {
                    activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNotePitch = activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNotePitch + "`" + String.valueOf( activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).notes.get(0).pitch);
                } else {
                    // For example, on another clef with first note pitch 15, a stored "14" becomes
                    // "14`14".
                    activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNotePitch = activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNotePitch + "`" + String.valueOf( activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).notes.get(0).pitch - 1);
                }
                // Appends -1, the value addChangeKey shows as an empty icon, matching the entry
                // just added to the pitch string.
                activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteAccidental = activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).graceNoteAccidental + "`-1" ;
                // The rebuild adds the new note's pitch and key rows above this button.
                resetViews(wrapperLayout, wrapperParams);
                activity.invalidateScore();
            }
        });
        // A fixed width with s25 margins above and below sets the button apart as the last row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MScale.s410, MScale.s80);
        layoutParams.setMargins(MScale.s20, MScale.s25, MScale.s20, MScale.s25);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(textview, layoutParams);
        return layout;
    }
}
