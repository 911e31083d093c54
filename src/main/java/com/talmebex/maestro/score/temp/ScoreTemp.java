/*
 * Turns a drag from the bottom toolbar into an edit of the score. While the finger moves, initTemp
 * finds the visible staff, notation, nearest chord note and pitch under it, and highlights that
 * place. drawTemp paints the tool icon at the finger, with a preview note head or rest. On
 * release, endTemp runs performTool at the kept place. The temp fields are the only state these
 * calls share, and clearTemp resets them after every release. A tool that succeeds saves the music
 * and the system settings; a tool that performTool refuses by returning false saves nothing.
 */
package com.talmebex.maestro.score.temp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.talmebex.maestro.datalist.DNotationList;
import com.talmebex.maestro.datalist.DStaffList;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MImage;
import com.talmebex.maestro.resource.MScale;

/**
 * The drag-and-drop tool of the bottom toolbar (top menus 2 to 8). initTemp follows the finger and
 * keeps the staff, notation, note and pitch under it; endTemp performs the selected tool there.
 * Coordinates are content coordinates, already divided by the zoom. Notation rectangles hold each
 * row's own Y, while staff lines hold the last row's, so pitches are read after adding the row's
 * shiftY.
 */
public class ScoreTemp {
    private MainActivity m;
    /**
     * Set by every initTemp, even one that finds no place, so the icon is still drawn; endTemp
     * also checks tempStaff and tempNotation before acting.
     */
    private boolean isExist;
    /**
     * tempShift is the matched row's shiftY; adding it to a row Y gives the Y that the staff lines
     * use.
     */
    private int tempX, tempY, tempShift;
    // -1 means none; tempNotation equal to notationSize means "after the last notation"
    private int tempStaff, tempNotation, tempNote, tempPitch;

    /**
     * Text drawn for the dynamics tools on the first page, indexed by selectedBottom, because
     * those slots have no bitmap.
     */
    private static final String[] DYNAMICS_PAGE_1 = {"ppp", "pp", "p", "mp", "mf", "f", "ff", "fff"};
    /**
     * Slots 0 and 1 are null because page two draws crescendo and decrescendo as bitmaps, so this
     * text is never reached for them.
     */
    private static final String[] DYNAMICS_PAGE_2 = {null, null, "sfz", "rfz", "fp", "pf", "mute", "unmute"};
    /**
     * Dynamics value passed to addDynamics for page two by slot; page one passes the slot itself.
     */
    private static final int[] DYNAMICS_PAGE_2_VALUE = {100, 200, 301, 302, 311, 312, 313, 314};

    public ScoreTemp(MainActivity m) {
        // Until initContent or clearTemp runs, the index fields hold 0 rather than -1.
        this.m = m;
    }

    public void initContent() {
        clearTemp();
    }

    public void clearTemp() {
        isExist = false;
        tempX = 0;
        tempY = 0;
        tempShift = 0;
        tempStaff = -1;
        tempNotation = -1;
        tempNote = -1;
        // tempPitch has no "none" value; 0 is simply the pitch on line[2].
        tempPitch = 0;
    }

    public boolean isTempExist() {
        return isExist;
    }

    //---------------------------------------------------------------------------------------------
    //FIND the place under the finger and highlight it
    //---------------------------------------------------------------------------------------------
    public void initTemp(int x, int y) {
        isExist = true;
        tempX = x;
        tempY = y;
        // tempShift and tempPitch are not reset here, so a miss leaves the previous values in
        // them.
        tempStaff = -1;
        tempNotation = -1;
        tempNote = -1;

        // Only the first row whose band holds y is searched, and within it the first matching
        // staff; the break at the end stops at that row even when no staff matched.
        for (int i = 0; i < m.rows.size(); i++) {
            if (y >= m.rows.get(i).top && y <= m.rows.get(i).bottom) {
                tempShift = m.score.shiftY(i);
                for (int j = 0; j < m.staffSize; j++) {
                    // Hidden staffs are skipped. Example: a shiftY of 300 and a finger y of 100
                    // test the staff bands at 400.
                    if (m.staffs.get(j).visibility == ViewGroup.VISIBLE && y + tempShift >= m.staffs.get(j).top && y + tempShift <= m.staffs.get(j).bottom) {
                        tempStaff = j;
                        break;
                    }
                }
                break;
            }
        }
        // The icon still follows the finger (isExist is true), but endTemp will do nothing.
        if (tempStaff == -1) {
            m.overlay.clearHighlight();
            m.toolbar.toolbarHint.setHint("", "");
            return;
        }

        DStaffList staff = m.staffs.get(tempStaff);
        // inverse of DNote.getPitchY
        tempPitch = Math.round((float) (y + tempShift - staff.line[2]) / MScale.PITCH_GAP);
        if (staff.clef == 3) {
            // drums keep to the range that EditPitch allows
            tempPitch = Math.max(-8, Math.min(5, tempPitch));
        } else if (staff.clef == 4) {
            // the single line
            tempPitch = 0;
        }

        // Notation rectangles use each row's own Y, so the unshifted x and y are tested here.
        for (int k = 0; k < staff.notationSize; k++) {
            if (staff.notations.get(k).notationR.contains(x, y)) {
                tempNotation = k;
                break;
            }
        }
        // right of the last notation (or anywhere right of the header on an empty staff): append
        if (tempNotation == -1) {
            if (staff.notationSize == 0) {
                // On an empty staff only x is checked; the staff band check above already bounds
                // y.
                if (x >= m.dMusic.beginX - MScale.NOTATION_AREA_LEFT) tempNotation = 0;
            } else {
                DNotationList last = staff.notations.get(staff.notationSize - 1);
                // Appending needs the point right of the last rectangle and within its vertical
                // span; elsewhere there is no place.
                if (x >= last.notationR.right && y >= last.notationR.top && y <= last.notationR.bottom) tempNotation = staff.notationSize;
            }
        }
        if (tempNotation == -1) {
            m.overlay.clearHighlight();
            m.toolbar.toolbarHint.setHint("", "");
            return;
        }

        // within a chord, the note nearest the pitch
        if (tempNotation < staff.notationSize && staff.notations.get(tempNotation).type == 0) {
            for (int l = 0; l < staff.notations.get(tempNotation).noteSize; l++) {
                if (tempNote == -1 || Math.abs(staff.notations.get(tempNotation).notes.get(l).pitch - tempPitch) < Math.abs(staff.notations.get(tempNotation).notes.get(tempNote).pitch - tempPitch))
                    tempNote = l;
            }
        }

        // Subtracting tempShift converts back to the row's own Y, which the overlay uses.
        int pitchY = staff.line[2] + tempPitch * MScale.PITCH_GAP - tempShift;
        // a note shows the name of its pitch over the toolbar while it is dragged
        if (m.selectedTop == 2 && !isSpaceTool()) {
            int instantPitch = m.playback.thisPitchInstant.getInstantPitch(tempStaff, tempNotation, tempPitch, 0);
            m.toolbar.toolbarHint.setHint(m.playback.thisPitchText.getPitchText1(instantPitch), m.playback.thisPitchText.getPitchText2(instantPitch, false));
        }
        if (isInsertTool()) {
            // Example: a note dropped on note 3 gives index 3, which is in place, so 3..3 is
            // highlighted. A rest dropped on note 3 gives index 4 and the caret (4, 3). A bar on
            // space 3 gives (3, 2), while a clef (slot 5) on that space stays in place.
            int index = getInsertIndex();
            // from = to marks the notation changed in place (a space, or a chord); to < from is
            // the insert caret. Bars are always inserted, even on a space.
            boolean isInPlace = index == tempNotation && index < staff.notationSize && !(m.selectedTop == 4 && m.selectedBottom != 5);
            m.overlay.setHighlight(tempStaff, index, isInPlace ? index : index - 1, pitchY);
        } else if (tempNotation < staff.notationSize) {
            // Tools that mark an existing notation highlight it, at the chosen note's Y when there
            // is a note and -1 otherwise; the append position has nothing to mark.
            m.overlay.setHighlight(tempStaff, tempNotation, tempNotation, tempNote == -1 ? -1 : m.dNote.getPitchY(tempStaff, tempNotation, tempNote) - tempShift);
        } else {
            m.overlay.clearHighlight();
        }
    }

    //---------------------------------------------------------------------------------------------
    //DRAW the tool at the finger (canvas already scrolled and scaled)
    //---------------------------------------------------------------------------------------------
    public void drawTemp(Canvas canvas) {
        // The icon is centred horizontally on the finger and drawn MScale.s150 above it.
        int iconX = tempX - MScale.TOOLBAR_BUTTON_HALF;
        int iconY = tempY - MScale.s150;
        Bitmap bitmap = getToolBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, iconX, iconY, m.mp.NIGHT_PAINT);
        } else if (m.selectedTop == 8 && m.selectedBottom >= 0 && m.selectedBottom < 8) {
            String text = m.isBottomMenuFirstPage ? DYNAMICS_PAGE_1[m.selectedBottom] : DYNAMICS_PAGE_2[m.selectedBottom];
            if (text != null) canvas.drawText(text, tempX, iconY + MScale.TOOLBAR_BUTTON_HALF, m.mp.SYMBOL_TOOLBAR);
        } else if (m.selectedTop == 6 && !m.isBottomMenuFirstPage && m.selectedBottom == 4) {
            m.mPath.drawRehearsalMark(canvas, "A", tempX, iconY + MScale.TOOLBAR_BUTTON_HALF, true);
        }

        // Previews need a found place and a slot from 0 to 7, and a space tool has no preview.
        if (tempStaff == -1 || tempNotation == -1 || m.selectedBottom < 0 || m.selectedBottom > 7 || isSpaceTool()) return;
        if (m.selectedTop == 2) {
            // Ledger lines and the head follow the finger's x, not the notation's x; the slot
            // index is the note value.
            m.score.scoreNote.drawLedger(canvas, tempShift, tempStaff, tempX, tempPitch, tempPitch, false);
            m.score.scoreNote.drawNoteHead(canvas, tempShift, tempX, m.staffs.get(tempStaff).line[2] + tempPitch * MScale.PITCH_GAP, m.selectedBottom, true);
        } else if (m.selectedTop == 3) {
            m.score.scoreRest.drawRest(canvas, tempShift, tempStaff, tempNotation, tempX, m.selectedBottom);
        }
    }

    //---------------------------------------------------------------------------------------------
    //END: perform the tool at the kept place, then save (which also makes the undo point)
    //---------------------------------------------------------------------------------------------
    public void endTemp() {
        // Top menus 0 and 1 never edit here; clearTemp runs whether or not a tool succeeded.
        if (isExist && tempStaff != -1 && tempNotation != -1 && m.selectedTop >= 2 && m.selectedBottom >= 0 && m.selectedBottom <= 7) {
            if (performTool()) {
                m.io.ioMusicSave.saveMusic(true);
                m.io.ioSystem.saveSystem();
            }
        }
        clearTemp();
    }

    private boolean performTool() {
        // The first switch handles inserting tools and returns; every other case reaches the marks
        // switch below, including case 7 with slots 0 to 6.
        int s = tempStaff, n = tempNotation, slot = m.selectedBottom;
        DStaffList staff = m.staffs.get(s);
        switch (m.selectedTop) {
            case 2:
                if (isSpaceTool()) return insert(-1, -1);
                // A note dropped on a note notation joins its chord instead of inserting.
                if (n < staff.notationSize && staff.notations.get(n).type == 0) return addChordNote(s, n, slot);
                int index = getInsertIndex();
                // The slot is the note value given both to the new notation and to its first note.
                m.dNotation.addNotation(s, index, 0, slot);
                m.dNote.addNote(s, index, tempPitch, slot);
                m.dMeasure.updateMeasure(index);
                return true;
            case 3:
                return isSpaceTool() ? insert(-1, -1) : insert(1, slot);
            case 4:
                // Slots 0 to 4 insert bars with that value, 5 a clef (type 4) and 6 a time
                // signature; slot 7 has no tool.
                if (slot <= 4) return insert(2, slot);
                if (slot == 5) return insert(4, 0);
                if (slot == 6) return insertTime();
                return false;
            case 7:
                if (slot == 7) return insert(3, 0);
                break;
        }

        // marks apply to the notation under the point
        if (n >= staff.notationSize) return false;
        DNotationList notation = staff.notations.get(n);
        // An empty note notation counts as neither a note nor a rest.
        boolean isNote = notation.type == 0 && notation.noteSize > 0;
        boolean isNoteRest = isNote || notation.type == 1;
        switch (m.selectedTop) {
            case 5:
                switch (slot) {
                    case 0:
                        // Since isNote means a non-empty chord, initTemp has set tempNote. A note
                        // takes a dot while its chosen note has fewer than two; a rest takes one
                        // unless it is already double dotted.
                        if (isNote && notation.notes.get(tempNote).dot < 2) m.dExtra.addDot(s, n, tempNote);
                        else if (notation.type == 1 && !notation.isDoubleDotted) m.dExtra.addDot(s, n, -1);
                        else return false;
                        m.dMeasure.updateMeasure(n);
                        return true;
                    case 1:
                        int beam = getBeam(s, n);
                        if (beam == 0) return false;
                        m.dExtra.addBeam(s, n, beam);
                        return true;
                    case 2:
                        if (!isNote) return false;
                        m.dExtra.addSlur(s, n);
                        return true;
                    case 3:
                        if (!isNote) return false;
                        m.dExtra.addTie(s, n, tempNote);
                        return true;
                    case 4:
                        if (!isNote) return false;
                        m.dExtra.addGlissando(s, n, true);
                        return true;
                    case 5:
                    case 6:
                        // duplets are the 2/4 family, triplets the 1/3/5 family
                        if (!isNoteRest || m.dTuplet.getWritableTuplet(s, n, slot == 6) == -1) return false;
                        m.dTuplet.addTuplet(s, n, slot == 5 ? 2 : 1);
                        m.dMeasure.updateMeasure(n);
                        return true;
                    case 7:
                        if (!isNote) return false;
                        m.dExtra.addGhostNote(s, n);
                        return true;
                }
                return false;
            case 6:
                if (m.isBottomMenuFirstPage) {
                    // On page one, slots 0 to 5 are articulation numbers, an arpeggio needs at
                    // least two notes, and slot 7 is the grace note.
                    if (slot <= 5 && isNoteRest) m.dExtra.addArticulation(s, n, slot);
                    else if (slot == 6 && isNote && notation.noteSize >= 2) m.dExtra.addArpeggio(s, n);
                    else if (slot == 7 && isNote) m.dExtra.addGraceNote(s, n);
                    else return false;
                    return true;
                }
                switch (slot) {
                    case 0:
                    case 1:
                        if (!isNoteRest) return false;
                        // Page two's first two slots are stored as articulations 11 and 12.
                        m.dExtra.addArticulation(s, n, slot == 0 ? 11 : 12);
                        return true;
                    case 2:
                    case 3:
                        if (!isNote) return false;
                        if (slot == 2) m.dExtra.addDownBow(s, n);
                        else m.dExtra.addUpBow(s, n);
                        return true;
                    case 4:
                        // A rehearsal mark is accepted on any notation, bars included.
                        m.dExtra.addRehearsalMark(s, n);
                        return true;
                    case 5:
                        if (!isNoteRest) return false;
                        m.dExtra.addBreathMark(s, n);
                        return true;
                    default:
                        if (!isNoteRest) return false;
                        // Only slots 6 and 7 reach default, since endTemp limits slots to 7: 6
                        // gives +1 and 7 gives -1.
                        m.dExtra.addOctave(s, n, slot == 6 ? 1 : -1);
                        return true;
                }
            case 7:
                if (!isNote) return false;
                // Slot 7 (key signature) was handled in the first switch, so only accidentals 0 to
                // 6 arrive here.
                m.dExtra.addAccidental(s, n, tempNote, slot);
                return true;
            case 8:
                if (!isNoteRest) return false;
                // Both pages accept notes and rests only.
                m.dExtra.addDynamics(s, n, m.isBottomMenuFirstPage ? slot : DYNAMICS_PAGE_2_VALUE[slot]);
                return true;
        }
        return false;
    }

    /**
     * Inserts a notation where EditPaste would put it: in place of a space, otherwise after the
     * notation under the point.
     */
    private boolean insert(int type, int value) {
        // Types used here: -1 space, 1 rest, 2 bar, 3 key signature, 4 clef.
        int index = getInsertIndex();
        // a space dropped on a space changes nothing
        if (type == -1 && index < m.staffs.get(tempStaff).notationSize && m.staffs.get(tempStaff).notations.get(index).type == -1)
            return false;
        // For a space dropped on a space, getInsertIndex returns that space's own index, which is
        // why the check above matches it.
        m.dNotation.addNotation(tempStaff, index, type, value);
        // a new bar changes the measures on both of its sides
        m.dMeasure.updateMeasure(type == 2 ? -1 : index);
        return true;
    }

    /**
     * A bar of value 6 on every staff, whose two notes carry the top and the bottom in their
     * accidental fields; it starts with the music's time signature.
     */
    private boolean insertTime() {
        int index = getInsertIndex();
        m.dNotation.addNotation(tempStaff, index, 2, 6);
        for (int i = 0; i < m.staffSize; i++) {
            // Notes at pitches 0 and 1 are added on each staff at index before their accidental
            // fields are set.
            m.dNote.addNote(i, index, 0, 0);
            m.dNote.addNote(i, index, 1, 0);
            m.staffs.get(i).notations.get(index).notes.get(0).accidental = m.dMusic.timeTop;
            m.staffs.get(i).notations.get(index).notes.get(1).accidental = m.dMusic.timeBottom;
        }
        m.dMeasure.updateMeasure(-1);
        return true;
    }

    private boolean addChordNote(int s, int n, int length) {
        // A pitch already in the chord is refused, and nothing is saved.
        if (m.dNote.isNotePitchExist(s, n, tempPitch)) return false;
        // drums may not hold pitches 3 and 4 together (as in EditPitch)
        if (m.staffs.get(s).clef == 3 && ((tempPitch == 3 && m.dNote.isNotePitchExist(s, n, 4)) || (tempPitch == 4 && m.dNote.isNotePitchExist(s, n, 3))))
            return false;
        // Read before addNote, which would make the length exist. Measures are recomputed only
        // when the chord gains a new length.
        boolean isNewLength = !m.dNote.isNoteLengthExist(s, n, length);
        m.dNote.addNote(s, n, tempPitch, length);
        if (isNewLength) m.dMeasure.updateMeasure(n);
        return true;
    }

    /**
     * The beam EditBeam would add from notation n: 0 for none, else 1 (or 2 for a drum beam that
     * can only go down).
     */
    private int getBeam(int s, int n) {
        DStaffList staff = m.staffs.get(s);
        // The start must be a note notation whose minimum value is at least 3.
        if (staff.notations.get(n).type != 0 || m.dNotation.getNotationMinValue(s, n) < 3) return 0;
        for (int j = n + 1; j < staff.notationSize; j++) {
            int type = staff.notations.get(j).type;
            // Rests and spaces between the two notes are skipped; any other notation type ends the
            // search with 0.
            if (type == 1 || type == -1) continue;
            if (type != 0 || m.dNotation.getNotationMinValue(s, j) < 3
                    || !(staff.notations.get(n).layerMultiple.equals("") || staff.notations.get(j).layerMultiple.contains("TAIL")))
                return 0;
            // Off drums, the first qualifying note gives 1.
            if (staff.clef != 3) return 1;
            // For drums, the walk back skips rests and spaces. A note found first is the head; any
            // other notation makes n the head; reaching the start leaves -1, which is passed as 0.
            int head = -1;
            for (int k = n - 1; k >= 0; k--) {
                if (staff.notations.get(k).type == 0) {
                    head = k;
                    break;
                } else if (staff.notations.get(k).type != 1 && staff.notations.get(k).type != -1) {
                    head = n;
                    break;
                }
            }
            return m.dExtra.getDrawableBeam(s, n, head < 0 ? 0 : head, j);
        }
        return 0;
    }

    //---------------------------------------------------------------------------------------------
    //TOOLS
    //---------------------------------------------------------------------------------------------
    private boolean isSpaceTool() {
        // Slot 7 of notes and rests is the space only when spacing is 2, matching the
        // TOOLBAR_SPACE icon.
        return (m.selectedTop == 2 || m.selectedTop == 3) && m.selectedBottom == 7 && m.dSetting.spacing == 2;
    }

    private boolean isInsertTool() {
        // Bar slot 7 has no tool and is left out; menu 7 inserts only the key signature in slot 7.
        return m.selectedTop == 2 || m.selectedTop == 3 || (m.selectedTop == 4 && m.selectedBottom <= 6) || (m.selectedTop == 7 && m.selectedBottom == 7);
    }

    /**
     * Where an inserted notation goes: on a space it replaces the space, a note dropped on a note
     * joins its chord, anything else goes after the notation under the point.
     */
    private int getInsertIndex() {
        DStaffList staff = m.staffs.get(tempStaff);
        // Past the last notation, append at the end.
        if (tempNotation >= staff.notationSize) return staff.notationSize;
        int type = staff.notations.get(tempNotation).type;
        if (type == -1 || (type == 0 && m.selectedTop == 2 && !isSpaceTool())) return tempNotation;
        return tempNotation + 1;
    }

    /**
     * Returns null for null entries and for slots beyond a page's array (bar slot 7, all of
     * dynamics page one), which makes drawTemp fall back to text.
     */
    private Bitmap getToolBitmap() {
        MImage i = m.mImage;
        Bitmap[] tools;
        switch (m.selectedTop) {
            case 2:
                tools = new Bitmap[]{i.TOOLBAR_NOTE1, i.TOOLBAR_NOTE2, i.TOOLBAR_NOTE4, i.TOOLBAR_NOTE8, i.TOOLBAR_NOTE16, i.TOOLBAR_NOTE32, i.TOOLBAR_NOTE64,
                        m.dSetting.spacing == 2 ? i.TOOLBAR_SPACE : i.TOOLBAR_NOTE128};
                break;
            case 3:
                tools = new Bitmap[]{i.TOOLBAR_REST1, i.TOOLBAR_REST2, i.TOOLBAR_REST4, i.TOOLBAR_REST8, i.TOOLBAR_REST16, i.TOOLBAR_REST32, i.TOOLBAR_REST64,
                        m.dSetting.spacing == 2 ? i.TOOLBAR_SPACE : i.TOOLBAR_REST128};
                break;
            case 4:
                tools = new Bitmap[]{i.TOOLBAR_BAR, i.TOOLBAR_BAR_DOT, i.TOOLBAR_BAR_DOUBLE, i.TOOLBAR_REPEAT_BEGIN, i.TOOLBAR_REPEAT_END, i.TOOLBAR_CLEF, i.TOOLBAR_TIME_SIGNATURE};
                break;
            case 5:
                tools = new Bitmap[]{i.TOOLBAR_DOT, i.TOOLBAR_BEAM, i.TOOLBAR_SLUR, i.TOOLBAR_TIE, i.TOOLBAR_GLISSANDO, i.TOOLBAR_DUPLET, i.TOOLBAR_TRIPLET, i.TOOLBAR_GHOST_NOTE};
                break;
            case 6:
                tools = m.isBottomMenuFirstPage
                        ? new Bitmap[]{i.TOOLBAR_STACCATO, i.TOOLBAR_ACCENT, i.TOOLBAR_TENUTO, i.TOOLBAR_FERMATA, i.TOOLBAR_TRILL, i.TOOLBAR_TREMOLO, i.TOOLBAR_ARPEGGIO, i.TOOLBAR_GRACE_NOTE_ACCIACCATURA}
                        : new Bitmap[]{i.TOOLBAR_STACCATISSIMO, i.TOOLBAR_MORDENT, i.TOOLBAR_BOW_DOWN, i.TOOLBAR_BOW_UP, null, i.TOOLBAR_BREATH_MARK, i.TOOLBAR_8VA, i.TOOLBAR_8VB};
                break;
            case 7:
                tools = new Bitmap[]{i.TOOLBAR_FLAT, i.TOOLBAR_SHARP, i.TOOLBAR_NATURAL, i.TOOLBAR_DOUBLE_FLAT, i.TOOLBAR_DOUBLE_SHARP, i.TOOLBAR_QUARTER_FLAT, i.TOOLBAR_QUARTER_SHARP, i.TOOLBAR_KEY_SIGNATURE};
                break;
            case 8:
                tools = m.isBottomMenuFirstPage ? new Bitmap[0] : new Bitmap[]{i.TOOLBAR_CRESCENDO, i.TOOLBAR_DECRESCENDO};
                break;
            default:
                return null;
        }
        return m.selectedBottom >= 0 && m.selectedBottom < tools.length ? tools[m.selectedBottom] : null;
    }
}
