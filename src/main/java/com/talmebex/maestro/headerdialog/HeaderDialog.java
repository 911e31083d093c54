/*
 * Builds and shows the score header dialog: the views from addFilename through addTimeSignature,
 * then one settings block per staff. Opening copies the header from m.dMusic into the public temp
 * fields. The dismiss handler writes those values back only after the filename passes its checks,
 * then saves the score and the system data; a rejected name reopens the dialog instead. The
 * per-staff view arrays are public and rebuilt on each open, and updateInstrumentText writes into
 * one of them. The isOpen flag stops a second showDialog call from building a second dialog while
 * one is open.
 */
package com.talmebex.maestro.headerdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.headerdialog.view.HDBracket;
import com.talmebex.maestro.headerdialog.view.HDClef;
import com.talmebex.maestro.headerdialog.view.HDInstrument;
import com.talmebex.maestro.headerdialog.view.HDInstrumentSelectCustom;
import com.talmebex.maestro.headerdialog.view.HDInstrumentSelectInstrument;
import com.talmebex.maestro.headerdialog.view.HDInstrumentSelectPercussion;
import com.talmebex.maestro.headerdialog.view.HDKeySignature;
import com.talmebex.maestro.headerdialog.view.HDKeyboard;
import com.talmebex.maestro.headerdialog.view.HDLineColor;
import com.talmebex.maestro.headerdialog.view.HDMoveStaff;
import com.talmebex.maestro.headerdialog.view.HDMusicAuthor;
import com.talmebex.maestro.headerdialog.view.HDMusicFilename;
import com.talmebex.maestro.headerdialog.view.HDMusicSubtitle;
import com.talmebex.maestro.headerdialog.view.HDMusicTag;
import com.talmebex.maestro.headerdialog.view.HDMusicTempo;
import com.talmebex.maestro.headerdialog.view.HDMusicTimeSignature;
import com.talmebex.maestro.headerdialog.view.HDMusicTitle;
import com.talmebex.maestro.headerdialog.view.HDOctave;
import com.talmebex.maestro.headerdialog.view.HDRemove;
import com.talmebex.maestro.headerdialog.view.HDShowHide;
import com.talmebex.maestro.headerdialog.view.HDTranspose;
import com.talmebex.maestro.headerdialog.view.HDVolume;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HeaderDialog {
    private MainActivity m;
    private HDMusicFilename thisMusicFilename;
    private HDMusicTag thisMusicTag;
    private HDMusicTitle thisMusicTitle;
    private HDMusicSubtitle thisMusicSubtitle;
    private HDMusicAuthor thisMusicAuthor;
    private HDMusicTempo thisMusicTempo;
    private HDMusicTimeSignature thisMusicTimeSignature;
    private HDBracket thisBracket;
    private HDInstrument thisInstrument;
    private HDInstrumentSelectInstrument thisInstrumentSelectInstrument;
    private HDInstrumentSelectPercussion thisInstrumentSelectPercussion;
    private HDInstrumentSelectCustom thisInstrumentSelectCustom;
    private HDShowHide thisShowHide;
    private HDVolume thisVolume;
    private HDOctave thisOctave;
    private HDTranspose thisTranspose;
    private HDKeyboard thisKeyboard;
    private HDClef thisClef;
    private HDKeySignature thisKeySignature;
    private HDLineColor thisLineColor;
    private HDMoveStaff thisMoveStaff;
    private HDRemove thisRemove;

    /**
     * Each array has one entry per staff and is sized to m.staffSize when showDialog runs, so
     * updateInstrumentText needs showDialog to have run first.
     */
    public TextView[] instrumentTextView;
    public LinearLayout[] instrumentLayout;
    public LinearLayout[] octaveLayout;
    public LinearLayout[] transposeLayout;
    public LinearLayout[] keyboardLayout;
    public LinearLayout[] clefLayout;
    public LinearLayout[] keyLayout;

    /**
     * The dismiss handler sets this back to false, and it must do so before any reopen.
     */
    private boolean isOpen;

    /**
     * Each section helper is created once here and reused by every showDialog call.
     */
    public HeaderDialog(MainActivity m) {
        this.m = m;

        thisMusicFilename = new HDMusicFilename(this.m);
        thisMusicTag = new HDMusicTag(this.m);
        thisMusicTitle = new HDMusicTitle(this.m);
        thisMusicSubtitle = new HDMusicSubtitle(this.m);
        thisMusicAuthor = new HDMusicAuthor(this.m);
        thisMusicTempo = new HDMusicTempo(this.m);
        thisMusicTimeSignature = new HDMusicTimeSignature(this.m);
        thisBracket = new HDBracket(this.m);
        thisInstrument = new HDInstrument(this.m);
        thisInstrumentSelectInstrument = new HDInstrumentSelectInstrument(this.m);
        thisInstrumentSelectPercussion = new HDInstrumentSelectPercussion(this.m);
        thisInstrumentSelectCustom = new HDInstrumentSelectCustom(this.m);
        thisShowHide = new HDShowHide(this.m);
        thisVolume = new HDVolume(this.m);
        thisOctave = new HDOctave(this.m);
        thisTranspose = new HDTranspose(this.m);
        thisKeyboard = new HDKeyboard(this.m);
        thisClef = new HDClef(this.m);
        thisKeySignature = new HDKeySignature(this.m);
        thisLineColor = new HDLineColor(this.m);
        thisMoveStaff = new HDMoveStaff(this.m);
        thisRemove = new HDRemove(this.m);

        isOpen = false;
    }

    /**
     * Working copies of the score header, loaded from m.dMusic when the dialog opens and written
     * back only when the dismiss handler accepts the filename.
     */
    public String tempFilename;
    public String tempTag;
    public String tempTitle;
    public String tempSubtitle;
    public String tempAuthor;
    public int tempTimeTop;
    public int tempTimeBottom;

    public void showDialog(final int selectedStaff, final boolean isScroll) {
        // A call made while the dialog is open returns without building anything.
        if(isOpen) return;
        else isOpen = true;

        //Save old data
        tempFilename = m.dMusic.filename;
        tempTag = m.dMusic.tag;
        tempTitle = m.dMusic.title;
        tempSubtitle = m.dMusic.subtitle;
        tempAuthor = m.dMusic.author;
        tempTimeTop = m.dMusic.timeTop;
        tempTimeBottom = m.dMusic.timeBottom;

        //Add buttons
        AlertDialog.Builder builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_FULL_ALPHA"));
        // Adding a staff dismisses the dialog, which runs the dismiss handler below, so the header
        // is also checked and saved.
        builder.setPositiveButton(MText.ADD_STAFF, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                m.touchEffect();
                m.dStaff.addStaff();
                // When getNumberOfInstruments reports 15 or more, the new staff, last in m.staffs,
                // takes both instrument values of staff 0.
                if (m.dInstrument.getNumberOfInstruments() >= 15) {
                    m.staffs.get(m.staffSize - 1).instrument1 =
                            m.staffs.get(0).instrument1;
                    m.staffs.get(m.staffSize - 1).instrument2 =
                            m.staffs.get(0).instrument2;
                }
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();

        //Add items
        LayoutInflater li = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every section is stacked into wrapper_layout, while the outer view is the one scrolled
        // further down.
        final View view = li.inflate(R.layout.dialog_wrapper, null);
        final LinearLayout wrapper = (LinearLayout) view.findViewById(R.id.wrapper_layout);

        LinearLayout.LayoutParams layoutTempParams;
        layoutTempParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        wrapper.addView(thisMusicFilename.addFilename(), layoutTempParams);
        wrapper.addView(thisMusicTag.addTag(), layoutTempParams);
        wrapper.addView(thisMusicTitle.addTitle(), layoutTempParams);
        wrapper.addView(thisMusicSubtitle.addSubtitle(), layoutTempParams);
        wrapper.addView(thisMusicAuthor.addAuthor(), layoutTempParams);
        wrapper.addView(thisMusicTempo.addTempo(), layoutTempParams);
        wrapper.addView(thisMusicTimeSignature.addTimeSignature(), layoutTempParams);

        // These arrays are replaced on every open, so any reference to an earlier array points at
        // views that are no longer shown.
        instrumentTextView = new TextView[m.staffSize];
        instrumentLayout = new LinearLayout[m.staffSize];
        octaveLayout = new LinearLayout[m.staffSize];
        transposeLayout = new LinearLayout[m.staffSize];
        keyboardLayout = new LinearLayout[m.staffSize];
        clefLayout = new LinearLayout[m.staffSize];
        keyLayout = new LinearLayout[m.staffSize];

        // These layouts are only needed while building, so they stay local.
        LinearLayout [] selectLayout = new LinearLayout[m.staffSize];
        LinearLayout [] typeLayout = new LinearLayout[m.staffSize];
        LinearLayout [] varLayout = new LinearLayout[m.staffSize];
        LinearLayout [] bracketLayout = new LinearLayout[m.staffSize];
        LinearLayout [] selectVarLayout = new LinearLayout[m.staffSize];
        LinearLayout [] staffLayout = new LinearLayout[m.staffSize];

        //Staffs
        for(int staff = 0; staff < m.staffSize; staff++) {
            //Instrument name
            instrumentTextView[staff] = new TextView(m);
            // Its text is set later through updateInstrumentText.
            instrumentTextView[staff].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            instrumentTextView[staff].setTypeface(m.mp.FONT_BOLD, 0);
            instrumentTextView[staff].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            instrumentTextView[staff].setTextColor(m.mp.COLOR_BLACK);

            //Layouts
            instrumentLayout[staff] = new LinearLayout(m);
            instrumentLayout[staff].setOrientation(LinearLayout.VERTICAL);
            instrumentLayout[staff].setGravity(Gravity.CENTER);
            octaveLayout[staff] = new LinearLayout(m);
            octaveLayout[staff].setOrientation(LinearLayout.VERTICAL);
            octaveLayout[staff].setGravity(Gravity.CENTER);
            transposeLayout[staff] = new LinearLayout(m);
            transposeLayout[staff].setOrientation(LinearLayout.VERTICAL);
            transposeLayout[staff].setGravity(Gravity.CENTER);
            keyboardLayout[staff] = new LinearLayout(m);
            keyboardLayout[staff].setOrientation(LinearLayout.HORIZONTAL);
            keyboardLayout[staff].setGravity(Gravity.CENTER);
            clefLayout[staff] = new LinearLayout(m);
            clefLayout[staff].setOrientation(LinearLayout.VERTICAL);
            clefLayout[staff].setGravity(Gravity.CENTER);
            keyLayout[staff] = new LinearLayout(m);
            keyLayout[staff].setOrientation(LinearLayout.VERTICAL);
            keyLayout[staff].setGravity(Gravity.CENTER);
            selectLayout[staff] = new LinearLayout(m);
            selectLayout[staff].setOrientation(LinearLayout.HORIZONTAL);
            selectLayout[staff].setGravity(Gravity.CENTER);
            typeLayout[staff] = new LinearLayout(m);
            typeLayout[staff].setOrientation(LinearLayout.HORIZONTAL);
            typeLayout[staff].setGravity(Gravity.CENTER);
            varLayout[staff] = new LinearLayout(m);
            varLayout[staff].setOrientation(LinearLayout.HORIZONTAL);
            varLayout[staff].setGravity(Gravity.CENTER);
            bracketLayout[staff] = new LinearLayout(m);
            bracketLayout[staff].setOrientation(LinearLayout.VERTICAL);
            bracketLayout[staff].setGravity(Gravity.CENTER);
            selectVarLayout[staff] = new LinearLayout(m);
            selectVarLayout[staff].setOrientation(LinearLayout.VERTICAL);
            selectVarLayout[staff].setGravity(Gravity.CENTER);
            staffLayout[staff] = new LinearLayout(m);
            staffLayout[staff].setOrientation(LinearLayout.HORIZONTAL);
            staffLayout[staff].setGravity(Gravity.CENTER);

            //SelectLayout
            selectLayout[staff].addView(thisInstrument.addInstrument(staff));
            selectLayout[staff].addView(thisShowHide.addShowHide(staff));
            selectLayout[staff].addView(thisVolume.addVolume(staff));

            //TypeLayout
            typeLayout[staff].addView(thisOctave.addOctave(staff));
            typeLayout[staff].addView(thisTranspose.addTranspose(staff));
            typeLayout[staff].addView(thisKeyboard.addKeyboard(staff));

            //varLayout
            varLayout[staff].addView(thisClef.addClef(staff));
            varLayout[staff].addView(thisKeySignature.addKeySignature(staff));
            varLayout[staff].addView(thisLineColor.addLineColor(staff));
            // Move and remove receive the dialog itself, while the other staff sections take only
            // the staff index.
            varLayout[staff].addView(thisMoveStaff.addMoveStaff(dialog, staff));
            varLayout[staff].addView(thisRemove.addRemove(dialog, staff));

            //addBracket
            bracketLayout[staff].addView(thisBracket.addBracket(staff, true));
            bracketLayout[staff].addView(thisBracket.addBracket(staff, false));

            //selectVarLayout
            selectVarLayout[staff].addView(selectLayout[staff]);
            selectVarLayout[staff].addView(typeLayout[staff]);
            selectVarLayout[staff].addView(varLayout[staff]);

            //staffLayout
            staffLayout[staff].addView(bracketLayout[staff]);
            staffLayout[staff].addView(selectVarLayout[staff]);

            // The selected staff gets the orange-border drawable with a white fill. Other staffs
            // alternate, with even indexes gray and odd ones left without a background; e.g. with
            // staff 1 selected, staffs 0 and 2 are gray.
            if(staff == selectedStaff) {
                staffLayout[staff].setBackgroundResource(R.drawable.xml_layout_border_square_orange);
                // The cast holds only if that drawable resource inflates to a GradientDrawable.
                GradientDrawable gradientDrawable = (GradientDrawable)staffLayout[staff].getBackground();
                gradientDrawable.setColor(m.mp.COLOR_WHITE);
            }
            else if(staff%2 == 0) {
                staffLayout[staff].setBackgroundColor(m.mp.COLOR_GRAY_MEDIUM);
            }

            wrapper.addView(staffLayout[staff], layoutTempParams);
        }

        //OnDismiss
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            public void onDismiss(DialogInterface dialog){
                String temp;
                // Spaces become underscores before the checks, so "My Song" is checked and stored
                // as "My_Song".
                temp = tempFilename.replace(' ', '_');

                // On a rejected name, isOpen is cleared first, because the guard at the top of
                // showDialog would otherwise return at once. The reopened dialog does not scroll,
                // and it reloads the temp fields from m.dMusic, which is still unchanged, so the
                // values entered before are not carried over.
                if(temp.equals("")) {
                    m.showToast(MText.PLEASE_ENTER_A_VALID_FILE_NAME);
                    isOpen = false;
                    showDialog(selectedStaff, false);
                }
                else if(!m.io.isFilenameValid(temp, true)) {
                    m.showToast(MText.FILE_EXISTS + "\n" + MText.PLEASE_TRY_ANOTHER_NAME);
                    isOpen = false;
                    showDialog(selectedStaff, false);
                }
                else {
                    //Filename changed: remove the old file if the score is empty and clear undo history
                    if(!m.dMusic.filename.equals(temp)) {
                        if(m.dMusic.notationSize == 0) {
                            m.io.removeFile(m.dMusic.filename);
                        }
                        m.io.ioUndo.clearUndo();
                    }
                    // The temp values are copied back only here, after the filename checks pass;
                    // newlines in title, subtitle and author become spaces.
                    m.dMusic.filename = temp;
                    m.dMusic.tag = tempTag;
                    m.dMusic.title = tempTitle.replace("\n", " ");
                    // titleDraw is built from the cleaned title, so it has no newlines, and its
                    // underscores are also shown as spaces.
                    m.dMusic.titleDraw = m.dMusic.title.replace("_", " ").replace("´", "'"); //Replace ´ with '
                    m.dMusic.subtitle = tempSubtitle.replace("\n", " ").replace("´", "'"); //Replace ´ with '
                    m.dMusic.author = tempAuthor.replace("\n", " ");
                    m.dMusic.timeTop = tempTimeTop;
                    m.dMusic.timeBottom = tempTimeBottom;

                    // updateCoordinate runs before updateMeasure and again after saving, followed
                    // by invalidateScore.
                    m.updateCoordinate();

                    m.dMeasure.updateMeasure(-1);

                    //Save
                    m.io.ioMusicSave.saveMusic(true);
                    m.io.ioSystem.saveSystem();

                    isOpen = false;

                    m.updateCoordinate();
                    m.invalidateScore();
                }
            }

        });

        //ScrollDown
        view.post(new Runnable() { 
            public void run() { 

                if(isScroll) {
                    view.scrollTo(0, MScale.s520 + 
                            selectedStaff * MScale.s300 - 
                            MScale.s20);
                }

            } 
        });

        // Show the dialog
        m.showDialog(dialog, view, true, 0, 0, 0, 0, "", "",
                true, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                true);

    }

    /**
     * The name from m.mInstrument is uppercased, and the staff's instrumentText is added after " -
     * " unless that text is empty or the clef is 3. For example, a name "Violin" with text "I"
     * shows "VIOLIN - I". The staff index must point at a view built by the last showDialog.
     */
    public void updateInstrumentText(int staff) {
        if(!m.staffs.get(staff).instrumentText.equals("") &&
                m.staffs.get(staff).clef != 3) {
            instrumentTextView[staff].setText(
                    m.mInstrument.getName(
                            m.staffs.get(staff).clef,
                            m.staffs.get(staff).instrument1,
                            m.staffs.get(staff).instrument2
                    ).toUpperCase() +
                            " - " +
                            m.staffs.get(staff).instrumentText);
        }
        else {
            instrumentTextView[staff].setText(
                    m.mInstrument.getName(
                            m.staffs.get(staff).clef,
                            m.staffs.get(staff).instrument1,
                            m.staffs.get(staff).instrument2
                    ).toUpperCase());
        }
    }

    /**
     * A type of 4 or 9 goes to the percussion or custom dialog, and any other value opens the
     * regular instrument list. The custom dialog's selectedLine is reset to 0 before each opening.
     */
    public void showInstrumentSelectionDialog(final int staff, int line, int type) {
        if(type == 4) {
            thisInstrumentSelectPercussion.showPercussionSelectionDialog(staff, line);
        }
        else if(type == 9) {
            thisInstrumentSelectCustom.selectedLine = 0;
            thisInstrumentSelectCustom.showCustomPercussionSelectionDialog(staff, line);
        }
        else {
            thisInstrumentSelectInstrument.showInstrumentSelectionDialog(staff, line);
        }
    }

}
