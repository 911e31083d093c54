/*
 * Implements a full-size Android View for editing the current selection on one staff. initContent
 * must run before the view is shown, drawn or touched: it resets the selection, lays out 27 button
 * rects, and creates the editing helpers and eight sub-views. showEdit stores the staff index,
 * notation range and note index, picks a sub-view from the selected notation's type (or a
 * multi-selection view), shows the panel and may play the selected pitch. onDraw and onTouchEvent
 * forward to whichever sub-view viewNumber names. hideEdit resets the selection to -1, saves
 * through mainActivity.io, clears the highlight, refreshes the screen and hides the view.
 */
package com.talmebex.maestro.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.talmebex.maestro.datalist.DNoteList;
import com.talmebex.maestro.edit.sub.EditArpeggio;
import com.talmebex.maestro.edit.sub.EditBeam;
import com.talmebex.maestro.edit.sub.EditClearRemove;
import com.talmebex.maestro.edit.sub.EditClef;
import com.talmebex.maestro.edit.sub.EditCoda;
import com.talmebex.maestro.edit.sub.EditCopy;
import com.talmebex.maestro.edit.sub.EditCrescendo;
import com.talmebex.maestro.edit.sub.EditDaCapoDalSegno;
import com.talmebex.maestro.edit.sub.EditEnding;
import com.talmebex.maestro.edit.sub.EditFine;
import com.talmebex.maestro.edit.sub.EditGlissando;
import com.talmebex.maestro.edit.sub.EditGraceNote;
import com.talmebex.maestro.edit.sub.EditInstrument;
import com.talmebex.maestro.edit.sub.EditKey;
import com.talmebex.maestro.edit.sub.EditLayer;
import com.talmebex.maestro.edit.sub.EditMordent;
import com.talmebex.maestro.edit.sub.EditNote;
import com.talmebex.maestro.edit.sub.EditOctave;
import com.talmebex.maestro.edit.sub.EditPaste;
import com.talmebex.maestro.edit.sub.EditPedal;
import com.talmebex.maestro.edit.sub.EditPitch;
import com.talmebex.maestro.edit.sub.EditPizzicato;
import com.talmebex.maestro.edit.sub.EditRepeatCondition;
import com.talmebex.maestro.edit.sub.EditRepeatNumber;
import com.talmebex.maestro.edit.sub.EditRest;
import com.talmebex.maestro.edit.sub.EditRitardando;
import com.talmebex.maestro.edit.sub.EditSegno;
import com.talmebex.maestro.edit.sub.EditSelectNext;
import com.talmebex.maestro.edit.sub.EditSlur;
import com.talmebex.maestro.edit.sub.EditTempo;
import com.talmebex.maestro.edit.sub.EditTextInput;
import com.talmebex.maestro.edit.sub.EditTime;
import com.talmebex.maestro.edit.sub.EditTrill;
import com.talmebex.maestro.edit.view.EditViewBar;
import com.talmebex.maestro.edit.view.EditViewClear;
import com.talmebex.maestro.edit.view.EditViewClef;
import com.talmebex.maestro.edit.view.EditViewKey;
import com.talmebex.maestro.edit.view.EditViewMultiple;
import com.talmebex.maestro.edit.view.EditViewNote;
import com.talmebex.maestro.edit.view.EditViewRest;
import com.talmebex.maestro.edit.view.EditViewSpace;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

@SuppressWarnings("FieldCanBeLocal")
public class Edit extends View {

    private MainActivity mainActivity;

    /**
     * viewW and viewH come from the constructor's page size and are what onMeasure reports,
     * whatever the parent asks for.
     */
    private int viewW, viewH;

    private boolean isOpen;
    /**
     * All four selection fields hold -1 while the panel is closed. staffIndex indexes
     * mainActivity.staffs, and notationFrom equal to notationTo means a single notation is
     * selected.
     */
    private int staffIndex;
    private int notationFrom, notationTo;
    private int noteIndex;

    /**
     * button holds 27 rects laid out by initContent.
     */
    public RectF button[];

    public EditArpeggio editArpeggio;
    public EditBeam editBeam;
    public EditClearRemove editClearRemove;
    public EditClef editClef;
    public EditCoda editCoda;
    public EditCopy editCopy;
    public EditCrescendo editCrescendo;
    public EditDaCapoDalSegno editDaCapoDalSegno;
    public EditEnding editEnding;
    public EditFine editFine;
    public EditGlissando editGlissando;
    public EditGraceNote editGraceNote;
    public EditInstrument editInstrument;
    public EditKey editKey;
    public EditLayer editLayer;
    public EditMordent editMordent;
    public EditNote editNote;
    public EditOctave editOctave;
    public EditPaste editPaste;
    public EditPedal editPedal;
    public EditPitch editPitch;
    public EditPizzicato editPizzicato;
    public EditRepeatCondition editRepeatCondition;
    public EditRepeatNumber editRepeatNumber;
    public EditRest editRest;
    public EditRitardando editRitardando;
    public EditSegno editSegno;
    public EditSelectNext editSelectNext;
    public EditSlur editSlur;
    public EditTempo editTempo;
    public EditTextInput editTextInput;
    public EditTime editTime;
    public EditTrill editTrill;

    /**
     * These are the values viewNumber can take. -1 is set in initContent, and the default 0
     * matches none of them, so onDraw draws nothing until setView or setClearView runs.
     */
    private static final int VIEW_SPACE = 1;
    private static final int VIEW_NOTE = 2;
    private static final int VIEW_REST = 3;
    private static final int VIEW_BAR = 4;
    private static final int VIEW_KEY = 5;
    private static final int VIEW_CLEF = 6;
    private static final int VIEW_MULTIPLE = 7;
    private static final int VIEW_CLEAR = 8;

    private int viewNumber;
    private EditViewSpace editViewSpace;
    private EditViewNote editViewNote;
    private EditViewRest editViewRest;
    private EditViewBar editViewBar;
    private EditViewKey editViewKey;
    private EditViewClef editViewClef;
    private EditViewMultiple editViewMultiple;
    private EditViewClear editViewClear;

    /**
     * The constructor only stores its arguments; the helpers, sub-views and buttons stay null
     * until initContent runs.
     */
    public Edit(MainActivity mainActivity, Context context, int pageW, int pageH) {
        super(context);
        this.mainActivity = mainActivity;

        viewW = pageW;
        viewH = pageH;
    }

    public void initContent() {

        isOpen = false;
        staffIndex = -1;
        notationFrom = -1;
        notationTo = -1;
        noteIndex = -1;

        // 27 buttons form three rows of 9. Each is (DW - s100) / 9 wide, with an s10 gap before
        // each one.
        int noteEditButtonNumber = 27;
        int noteEditButtonEdge = (MainActivity.DW - MScale.s100) / (noteEditButtonNumber / 3);
        button = new RectF[noteEditButtonNumber];
        for (int n = 0; n < noteEditButtonNumber; n++) {
            // row by row from bottom, start from left to right
            button[n] = new RectF((MScale.s10 + noteEditButtonEdge) * (n % (noteEditButtonNumber / 3)) + MScale.s10,
                    MScale.s250 - MScale.s10 - (MScale.s10 + MScale.TOOLBAR_BUTTON) * (n / (noteEditButtonNumber / 3)) - MScale.TOOLBAR_BUTTON,
                    (MScale.s10 + noteEditButtonEdge) * (n % (noteEditButtonNumber / 3)) + MScale.s10 + noteEditButtonEdge,
                    MScale.s250 - MScale.s10 - (MScale.s10 + MScale.TOOLBAR_BUTTON) * (n / (noteEditButtonNumber / 3)));
        }

        // Every helper and sub-view is built with the same mainActivity.
        editArpeggio = new EditArpeggio(mainActivity);
        editBeam = new EditBeam(mainActivity);
        editClearRemove = new EditClearRemove(mainActivity);
        editClef = new EditClef(mainActivity);
        editCoda = new EditCoda(mainActivity);
        editCopy = new EditCopy(mainActivity);
        editCrescendo = new EditCrescendo(mainActivity);
        editDaCapoDalSegno = new EditDaCapoDalSegno(mainActivity);
        editEnding = new EditEnding(mainActivity);
        editFine = new EditFine(mainActivity);
        editGlissando = new EditGlissando(mainActivity);
        editGraceNote = new EditGraceNote(mainActivity);
        editInstrument = new EditInstrument(mainActivity);
        editKey = new EditKey(mainActivity);
        editLayer = new EditLayer(mainActivity);
        editMordent = new EditMordent(mainActivity);
        editNote = new EditNote(mainActivity);
        editOctave = new EditOctave(mainActivity);
        editPaste = new EditPaste(mainActivity);
        editPedal = new EditPedal(mainActivity);
        editPitch = new EditPitch(mainActivity);
        editPizzicato = new EditPizzicato(mainActivity);
        editRepeatCondition = new EditRepeatCondition(mainActivity);
        editRepeatNumber = new EditRepeatNumber(mainActivity);
        editRest = new EditRest(mainActivity);
        editRitardando = new EditRitardando(mainActivity);
        editSegno = new EditSegno(mainActivity);
        editSelectNext = new EditSelectNext(mainActivity);
        editSlur = new EditSlur(mainActivity);
        editTempo = new EditTempo(mainActivity);
        editTextInput = new EditTextInput(mainActivity);
        editTime = new EditTime(mainActivity);
        editTrill = new EditTrill(mainActivity);

        viewNumber = -1;
        editViewSpace = new EditViewSpace(mainActivity);
        editViewNote = new EditViewNote(mainActivity);
        editViewRest = new EditViewRest(mainActivity);
        editViewBar = new EditViewBar(mainActivity);
        editViewKey = new EditViewKey(mainActivity);
        editViewClef = new EditViewClef(mainActivity);
        editViewMultiple = new EditViewMultiple(mainActivity);
        editViewClear = new EditViewClear(mainActivity);
    }

    /**
     * The fields must be stored before setView, because setView reads them. setView is outside the
     * try block, so an out-of-range staffIndex or notationFrom throws to the caller.
     */
    public void showEdit(int staffIndex, int notationFrom, int notationTo, int noteIndex) {
        isOpen = true;
        this.staffIndex = staffIndex;
        this.notationFrom = notationFrom;
        this.notationTo = notationTo;
        this.noteIndex = noteIndex;
        setView();
        setVisibility(View.VISIBLE);
        // check play pitch
        try {
            // The pitch plays only for a single type 0 notation that has notes, with the
            // playing-pitch setting on. noteIndex is used without a range check, and any exception
            // here is only logged.
            if (this.notationFrom == this.notationTo && mainActivity.dSetting.isPlayingPitchOn) {
                if (mainActivity.staffs.get(this.staffIndex).notationSize > 0 && this.notationFrom < mainActivity.staffs.get(this.staffIndex).notationSize &&
                        mainActivity.staffs.get(this.staffIndex).notations.get(this.notationFrom).type == 0
                        && mainActivity.staffs.get(this.staffIndex).notations.get(this.notationFrom).noteSize > 0) {
                    DNoteList dNoteList = mainActivity.staffs.get(this.staffIndex).notations.get(this.notationFrom).notes.get(this.noteIndex);
                    mainActivity.pitchPlayer.playPitch(this.staffIndex, this.notationFrom, dNoteList.pitch);
                }
            }
        } catch (Exception e) {
            mainActivity.myLog("showEdit():" + e);
        }
    }

    /**
     * The selection is reset before saving. The steps then run in order: save the system, save the
     * music, clear the highlight, update coordinates, invalidate the toolbar, score and overlay,
     * and finally hide the view.
     */
    public void hideEdit() {
        isOpen = false;
        staffIndex = -1;
        notationFrom = -1;
        notationTo = -1;
        noteIndex = -1;
        // save system
        mainActivity.io.ioSystem.saveSystem();
        // save data
        mainActivity.io.ioMusicSave.saveMusic(true);
        // clear highlight
        mainActivity.overlay.clearHighlight();
        // update
        mainActivity.updateCoordinate();
        mainActivity.invalidateToolbar();
        mainActivity.invalidateScore();
        mainActivity.invalidateOverlay();
        setVisibility(View.INVISIBLE);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public int getStaffIndex() {
        return staffIndex;
    }

    public int getNotationFrom() {
        return notationFrom;
    }

    /**
     * The setters only store the value; the sub-view is not chosen again until setView is called.
     */
    public void setNotationFrom(int notationFrom) {
        this.notationFrom = notationFrom;
    }

    public int getNotationTo() {
        // If the stored end lies past the staff's last notation, the last index is returned
        // instead; with 5 notations and notationTo 7, this gives 4. It needs a valid staffIndex,
        // so calling it while closed (staffIndex -1) throws.
        if (notationTo < mainActivity.staffs.get(staffIndex).notationSize) {
            return notationTo;
        } else {
            return mainActivity.staffs.get(staffIndex).notationSize - 1;
        }
    }

    public void setNotationTo(int notationTo) {
        this.notationTo = notationTo;
    }

    public int getNoteIndex() {
        return noteIndex;
    }

    public void setNoteIndex(int noteIndex) {
        this.noteIndex = noteIndex;
    }

    public void setView() {
        if (notationFrom == notationTo) {
            // Types -1 to 4 map to the space, note, rest, bar, key and clef views. Any other type
            // leaves viewNumber unchanged, though invalidate still runs.
            switch (mainActivity.staffs.get(staffIndex).notations.get(notationFrom).type) {
                case -1:
                    viewNumber = VIEW_SPACE;
                    // setY(-s80) lifts the panel; the note view, most bar views and the multiple
                    // and clear views stay at 0.
                    setY(-MScale.s80);
                    break;
                case 0:
                    viewNumber = VIEW_NOTE;
                    setY(0);
                    break;
                case 1:
                    viewNumber = VIEW_REST;
                    setY(-MScale.s80);
                    break;
                case 2:
                    viewNumber = VIEW_BAR;
                    // raise the view for bar value 6 holding two or more notes in the first staff
                    if (mainActivity.staffs.get(0).notations.get(notationFrom).value == 6
                            && mainActivity.staffs.get(0).notations.get(notationFrom).noteSize >= 2) {
                        setY(-MScale.s80);
                    } else {
                        setY(0);
                    }
                    break;
                case 3:
                    viewNumber = VIEW_KEY;
                    setY(-MScale.s80);
                    break;
                case 4:
                    viewNumber = VIEW_CLEF;
                    setY(-MScale.s80);
                    break;
            }
        } else {
            // Any range spanning more than one index gets the multiple view, whatever the types
            // involved.
            viewNumber = VIEW_MULTIPLE;
            setY(0);
        }
        invalidate();
    }

    /**
     * This switches to the clear sub-view without looking at the selection.
     */
    public void setClearView() {
        viewNumber = VIEW_CLEAR;
        setY(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A viewNumber with no matching case, such as -1, draws nothing from the sub-views.
        switch (viewNumber) {
            case VIEW_SPACE:
                editViewSpace.drawThis(canvas);
                break;
            case VIEW_NOTE:
                editViewNote.drawThis(canvas);
                break;
            case VIEW_REST:
                editViewRest.drawThis(canvas);
                break;
            case VIEW_BAR:
                editViewBar.drawThis(canvas);
                break;
            case VIEW_KEY:
                editViewKey.drawThis(canvas);
                break;
            case VIEW_CLEF:
                editViewClef.drawThis(canvas);
                break;
            case VIEW_MULTIPLE:
                editViewMultiple.drawThis(canvas);
                break;
            case VIEW_CLEAR:
                editViewClear.drawThis(canvas);
                break;
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN reaches a sub-view, with coordinates relative to this view truncated to
        // int. Returning true for every event keeps the whole gesture on this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (viewNumber) {
                case VIEW_SPACE:
                    editViewSpace.action(x, y);
                    break;
                case VIEW_NOTE:
                    editViewNote.action(x, y);
                    break;
                case VIEW_REST:
                    editViewRest.action(x, y);
                    break;
                case VIEW_BAR:
                    editViewBar.action(x, y);
                    break;
                case VIEW_KEY:
                    editViewKey.action(x, y);
                    break;
                case VIEW_CLEF:
                    editViewClef.action(x, y);
                    break;
                case VIEW_MULTIPLE:
                    editViewMultiple.action(x, y);
                    break;
                case VIEW_CLEAR:
                    editViewClear.action(x, y);
                    break;
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is always the page size given at construction.
        setMeasuredDimension(viewW, viewH);
    }

}
