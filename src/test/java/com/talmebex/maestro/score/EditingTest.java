/*
 * Drives the editor with simulated taps, drags and key presses and checks the notations that
 * result on the first staff. pick opens a top toolbar menu and picks a bottom slot. drop and its
 * variants turn a content point into screen coordinates through screenPoint, send down, move and
 * up touches to the score view, and wait for the background save with settle. Results are read as
 * type:value strings through notationsOf, chord notes through noteAt, and saves through the number
 * of undo files named after the music. Drawing is checked by rendering views into Recorder, a
 * Canvas that keeps the bitmaps, texts and vertical lines it is given.
 */
package com.talmebex.maestro.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.talmebex.maestro.MaestroTestBase;
import com.talmebex.maestro.datalist.DNotationList;
import com.talmebex.maestro.datalist.DStaffList;
import com.talmebex.maestro.resource.MScale;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The drag-and-drop tools of the bottom toolbar (ScoreTemp), the tip row (MTip), the edit
 * panel and the external keyboard, driven by touches and keys.
 */
public class EditingTest extends MaestroTestBase {

    // ---------------------------------------------------------------- jobs

    @Test
    public void aQuarterNoteDroppedOnALineGoesThereAndASecondOnItMakesAChord() {
        // Menu 2, slot 2 is the quarter note of the test name; on an empty staff dropAfterLast
        // aims at beginX.
        pick(2, 2);
        dropAfterLast(-2);                                  // the second line from the top
        DNotationList note = staff().notations.get(0);
        assertEquals(0, note.type);
        assertEquals(1, note.noteSize);
        // pitchY puts pitch 0 on line[2] and adds pitch * PITCH_GAP, so negative pitches lie above
        // that line.
        assertEquals(-2, note.notes.get(0).pitch);
        assertEquals(2, note.notes.get(0).length);

        // The same tool dropped onto an existing note adds a chord note to it instead of a new
        // notation, so noteSize grows while the count of type 0 stays one.
        dropOn(0, 2);                                       // the fourth line, on the same note
        assertEquals(2, staff().notations.get(0).noteSize);
        assertEquals(1, countOfType(0));
    }

    @Test
    public void restsBarsRepeatsClefTimeAndKeyAreInsertedAfterTheNotationUnderThePoint() {
        // Each later drop aims at the last notation at pitch 0, and each new notation lands right
        // after it, so the list order follows the order of the picks.
        pick(2, 2);
        dropAfterLast(0);
        pick(3, 2);
        dropOn(0, 0);                                       // a quarter rest after the note
        pick(4, 0);
        dropOnLast();
        pick(4, 3);
        dropOnLast();
        pick(4, 5);
        dropOnLast();
        pick(4, 6);
        dropOnLast();
        pick(7, 7);
        dropOnLast();

        // Read against the picks: 0:2 is the note, 1:2 the rest, (4,0) gives the bar 2:0, (4,3)
        // the repeat 2:3, (4,5) the clef 4:0, (4,6) the time 2:6 and (7,7) the key 3:0.
        assertEquals("[0:2, 1:2, 2:0, 2:3, 4:0, 2:6, 3:0]", notationsOf(staff()).toString());
        DNotationList time = staff().notations.get(indexOf(2, 6));
        // A dropped time signature carries the music's current time in the accidental fields of
        // its first two notes, the same layout the import test reads.
        assertEquals(m.dMusic.timeTop, time.notes.get(0).accidental);
        assertEquals(m.dMusic.timeBottom, time.notes.get(1).accidental);
    }

    @Test
    public void relationshipMarksLandOnTheNotationUnderThePoint() {
        threeEighthsAndAChordOnTheFirst();

        // Each relationship tool is dropped on a chosen notation of the three eighths, and only
        // that notation is checked.
        pick(5, 6);
        dropOn(0, 0);
        assertEquals(1, staff().notations.get(0).tuplet);   // a triplet over the three eighths
        pick(5, 1);
        dropOn(0, 0);
        assertEquals(1, staff().notations.get(0).beam);
        pick(5, 2);
        dropOn(0, 0);
        assertEquals(1, staff().notations.get(0).slur);
        pick(5, 3);
        // At pitch -2 the tie marks the notation and the chord note at that pitch; noteAt finds
        // notes by pitch so the order inside the chord does not matter.
        dropOn(0, -2);
        assertTrue(staff().notations.get(0).isTied);
        assertTrue(staff().notations.get(0).notes.get(noteAt(0, -2)).isTied);
        assertFalse(staff().notations.get(0).notes.get(noteAt(0, 0)).isTied);
        pick(5, 4);
        dropOn(1, 0);
        assertEquals(1, staff().notations.get(1).glissando);
        pick(5, 7);
        dropOn(1, 0);
        assertTrue(staff().notations.get(1).isGhostNote);
        pick(5, 0);
        dropOn(2, 0);
        assertEquals(1, staff().notations.get(2).notes.get(0).dot);

        // The test also requires the score to render with these marks without throwing.
        drawScore();
    }

    @Test
    public void articulationsAccidentalsAndDynamicsLandOnTheNotationUnderThePoint() {
        threeEighthsAndAChordOnTheFirst();

        pick(6, 3);
        dropOn(1, 0);
        assertEquals(3, staff().notations.get(1).articulation);         // fermata
        pick(6, 6);
        dropOn(0, 0);
        assertEquals(0, staff().notations.get(0).arpeggioType);
        pick(6, 7);
        dropOn(0, 0);
        assertEquals(2, staff().notations.get(0).graceNoteType);
        // Slot 8 turns the menu to its second page, so the same slot numbers now reach other
        // tools: (6,7) gives the 8vb below, where on the first page it gave a grace note.
        pick(6, 8);                                                     // second page
        pick(6, 0);
        dropOn(2, 0);
        assertEquals(11, staff().notations.get(2).articulation);        // staccatissimo
        pick(6, 2);
        dropOn(0, 0);
        assertEquals("BOW_DOWN", staff().notations.get(0).extraSymbol1);
        pick(6, 4);
        dropOn(1, 0);
        assertEquals("REHEARSAL", staff().notations.get(1).extraSymbol1);
        pick(6, 5);
        dropOn(2, 0);
        assertEquals("BREATH", staff().notations.get(2).extraSymbol1);
        pick(6, 7);
        dropOn(2, 0);
        assertEquals(-1, staff().notations.get(2).octave);              // 8vb

        pick(7, 1);
        dropOn(0, -2);
        // The accidental goes only to the chord note at the dropped pitch; the other note's
        // accidental is checked to stay at -1.
        assertEquals(1, staff().notations.get(0).notes.get(noteAt(0, -2)).accidental);
        assertEquals(-1, staff().notations.get(0).notes.get(noteAt(0, 0)).accidental);

        pick(8, 5);
        dropOn(1, 0);
        assertEquals(5, staff().notations.get(1).dynamic);              // f
        // Paging again reaches the second set of menu 8, where slot 0 gives the hairpin stored as
        // dynamic 100.
        pick(8, 8);
        pick(8, 0);
        dropOn(2, 0);
        assertEquals(100, staff().notations.get(2).dynamic);            // crescendo hairpin

        drawScore();
    }

    @Test
    public void aDropWhereTheToolCannotGoChangesNothingAndSavesNothing() {
        pick(2, 2);
        dropAfterLast(0);                                   // one quarter note
        pick(3, 2);
        dropAfterLast(0);                                   // then a quarter rest
        // Snapshot of the notations and the undo files, compared after the three drops that cannot
        // apply.
        String before = notationsOf(staff()).toString();
        int undo = undoCount();

        pick(5, 3);
        dropOn(1, 0);                                       // a tie on the rest
        pick(6, 6);
        dropOn(0, 0);                                       // an arpeggio on one note
        pick(5, 6);
        dropOn(0, 0);                                       // a triplet with one notation after it

        assertFalse(staff().notations.get(1).isTied);
        assertEquals(-1, staff().notations.get(0).arpeggioType);
        assertEquals(0, staff().notations.get(0).tuplet);
        assertEquals(before, notationsOf(staff()).toString());
        // An unchanged undo count shows that a rejected drop saves nothing.
        assertEquals(undo, undoCount());
    }

    @Test
    public void theEditPanelChangesPitchAndLengthCopiesAndPastesAndSavesWhenClosed() {
        pick(2, 2);
        dropAfterLast(0);
        // A second tap on the picked slot turns the tool off, after which a tap on the score opens
        // the edit panel instead of dropping.
        tapRect(m.toolbar, m.toolbar.toolbarMenuBottom.buttonBottom[2]);  // the tool off: taps select
        int undo = undoCount();

        tapScore(0, 0);
        assertTrue(m.edit.isOpen());
        // Raising the pitch lowers the stored value, 0 to -1, which fits pitchY placing higher
        // notes at smaller y.
        tapEdit(14);                                        // pitch up
        assertEquals(-1, staff().notations.get(0).notes.get(0).pitch);
        tapEdit(0);                                         // copy; the panel closes and saves
        settle();
        assertFalse(m.edit.isOpen());
        // Each save adds one undo file, so closing after the pitch change adds exactly one.
        assertEquals(undo + 1, undoCount());

        // The tap aims at pitch -1 because the note now sits there.
        tapScore(0, -1);
        tapEdit(1);                                         // paste after it
        settle();
        assertEquals(2, countOfType(0));
        // The pasted note carries the copied pitch, -1.
        assertEquals(-1, staff().notations.get(indexOfLast(0)).notes.get(0).pitch);

        tapScore(0, -1);
        tapEdit(11);                                        // one step shorter
        settle();
        assertFalse(m.edit.isOpen());
        // Length goes from 2 to 3, so a larger length value is a shorter note.
        assertEquals(3, staff().notations.get(0).notes.get(0).length);
        // Three saves in all: after the copy, the paste and the length change.
        assertEquals(undo + 3, undoCount());
    }

    @Test
    public void theTipRowShowsATipAndATopButtonTapChangesIt() {
        String first = drawnTip();
        assertEquals(m.mTip.getTip(), first);
        assertFalse(first.isEmpty());

        // Two taps on the same top button open the menu and then close it.
        tapRect(m.toolbar, m.toolbar.toolbarMenuTop.buttonTop[3]);  // open a menu and close it
        tapRect(m.toolbar, m.toolbar.toolbarMenuTop.buttonTop[3]);

        String second = drawnTip();
        assertEquals(m.mTip.getTip(), second);
        assertNotEquals(first, second);
    }

    @Test
    public void theKeyboardOpensMenusPicksToolsZoomsPlaysAndUndoes() {
        // The grave key and the digits select top menus by number, while letters pick a menu and a
        // slot at once: E gives 2:2, K gives 3:7 and Z gives 4:0.
        key(KeyEvent.KEYCODE_GRAVE);
        assertEquals(0, m.selectedTop);
        key(KeyEvent.KEYCODE_7);
        assertEquals(7, m.selectedTop);
        key(KeyEvent.KEYCODE_E);
        assertEquals("2:2", m.selectedTop + ":" + m.selectedBottom);
        key(KeyEvent.KEYCODE_K);
        assertEquals("3:7", m.selectedTop + ":" + m.selectedBottom);
        key(KeyEvent.KEYCODE_Z);
        assertEquals("4:0", m.selectedTop + ":" + m.selectedBottom);

        // Minus fits one more notation on each line and equals takes it back, so one press of each
        // restores the count.
        int perLine = m.score.notationsPerLine;
        key(KeyEvent.KEYCODE_MINUS);
        assertEquals(perLine + 1, m.score.notationsPerLine);
        key(KeyEvent.KEYCODE_EQUALS);
        assertEquals(perLine, m.score.notationsPerLine);
        settle();

        key(KeyEvent.KEYCODE_Q);                            // a whole note, dropped twice
        dropAfterLast(0);
        dropAfterLast(0);
        assertEquals(2, countOfType(0));
        key(KeyEvent.KEYCODE_FORWARD_DEL);
        settle();
        assertEquals(1, countOfType(0));

        key(KeyEvent.KEYCODE_SPACE);
        // Space toggles playback; the state is polled because it changes only after queued work
        // runs.
        assertTrue(waitUntil(() -> m.isPlaying && m.playback.isPlayerActive()));
        key(KeyEvent.KEYCODE_SPACE);
        assertTrue(waitUntil(() -> !m.isPlaying));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void draggingShowsTheToolAndTheInsertCaretBeforeTheNextNotation() {
        pick(2, 2);
        dropAfterLast(0);
        dropAfterLast(0);
        pick(3, 2);

        // The centre of the first note at pitch 0, so the rest is dragged over that note.
        float[] p = screenPoint(staff().notations.get(0).notationR.centerX(), pitchY(0, 0));
        touch(m.score, MotionEvent.ACTION_DOWN, p[0], p[1]);
        // After down and move but before up, the tool's temporary image exists and the overlay
        // shows it.
        touch(m.score, MotionEvent.ACTION_MOVE, p[0], p[1]);
        assertTrue(m.score.scoreTemp.isTempExist());
        Recorder overlay = record(m.overlay);
        // The caret is expected at the left edge of the next notation, where a drop after the note
        // under the point would insert.
        int caretX = staff().notations.get(1).notationR.left;
        assertTrue(overlay.bitmaps.contains(m.mImage.TOOLBAR_REST4));
        // Recorder keeps only lines whose two x ends are equal, and the caret's x must be among
        // them.
        assertTrue(overlay.verticalLinesX.contains((float) caretX));

        touch(m.score, MotionEvent.ACTION_UP, p[0], p[1]);
        settle();
        assertFalse(m.score.scoreTemp.isTempExist());
        // The rest is inserted between the two notes, and the temporary image is gone after the
        // up.
        assertEquals("[0:2, 1:2, 0:2]", notationsOf(staff()).toString());

        // a dragged note names its pitch over the toolbar until it is let go
        pick(2, 2);
        touch(m.score, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(m.score, MotionEvent.ACTION_MOVE, p[0], p[1]);
        // The pitch name is set during the drag and cleared to an empty string once the note is
        // let go.
        assertFalse(m.toolbar.toolbarHint.hint1.isEmpty());
        touch(m.score, MotionEvent.ACTION_UP, p[0], p[1]);
        settle();
        assertEquals("", m.toolbar.toolbarHint.hint1);
    }

    @Test
    public void withManualSpacingASpaceGoesAfterANoteAndANoteTakesThePlaceOfASpace() {
        // Spacing 2 is the manual spacing mode, under which notationsOf also lists spaces as
        // -1:-1.
        m.dSetting.spacing = 2;
        pick(2, 1);
        dropAfterLast(0);                                   // a half note
        pick(2, 7);
        dropOn(0, 0);                                       // the space tool
        assertEquals("[0:1, -1:-1]", notationsOf(staff()).toString());
        dropOn(1, 0);                                       // a space on a space: nothing
        assertEquals("[0:1, -1:-1]", notationsOf(staff()).toString());

        pick(2, 2);
        dropOn(1, 0);
        // A note dropped on the space replaces it, so the list stays at two entries.
        assertEquals("[0:1, 0:2]", notationsOf(staff()).toString());
    }

    @Test
    public void drumsKeepToTheirPitchesAndOneLineStavesToTheLine() {
        // Clef 3 is the drum staff of the test name; a note dropped far below the staff is pulled
        // to pitch 5.
        staff().clef = 3;
        pick(2, 2);
        dropAfterLast(9);                                   // far below the staff
        assertEquals(5, staff().notations.get(0).notes.get(0).pitch);
        dropOn(0, 4);
        dropOn(0, 3);                                       // 3 may not join a chord holding 4
        assertEquals(2, staff().notations.get(0).noteSize);

        // Clef 4 is the one-line staff: a drop at -3 is pulled to pitch 0, on the line.
        staff().clef = 4;
        dropAfterLast(-3);
        assertEquals(0, staff().notations.get(indexOfLast(0)).notes.get(0).pitch);
    }

    @Test
    public void aSecondFingerOrADropOffTheStaffsCancelsTheTool() {
        pick(2, 2);
        // A point just after beginX on the middle line of staff 0.
        float[] p = screenPoint(m.dMusic.beginX + MScale.NOTATION_GAP, pitchY(0, 0));
        touch(m.score, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(m.score, MotionEvent.ACTION_MOVE, p[0], p[1]);
        // A second pointer going down during the drag cancels the tool, so the up that follows
        // inserts nothing.
        touch(m.score, MotionEvent.ACTION_POINTER_1_DOWN, p[0], p[1]);
        touch(m.score, MotionEvent.ACTION_UP, p[0], p[1]);
        settle();
        assertFalse(m.score.scoreTemp.isTempExist());
        assertEquals(0, staff().notationSize);

        pick(2, 2);
        // s10 above the first row's top lies off every staff, so the drop is ignored.
        drop(m.dMusic.beginX + MScale.NOTATION_GAP, m.rows.get(0).top - MScale.s10);  // above the row
        assertEquals(0, staff().notationSize);
    }

    // ---------------------------------------------------------------- helpers

    private DStaffList staff() {
        return m.staffs.get(0);
    }

    /** Draws the toolbar as a frame would, so that its bottom buttons are laid out as active. */
    private void frame() {
        // The bitmap is one pixel larger than the view, so a view of zero width or height still
        // gets a valid bitmap, which createBitmap would otherwise refuse.
        m.toolbar.draw(new Canvas(Bitmap.createBitmap(m.toolbar.getWidth() + 1, m.toolbar.getHeight() + 1, Bitmap.Config.ARGB_8888)));
    }

    /** Opens top menu `top` (unless open) and picks its bottom slot `bottom` (unless picked). */
    private void pick(int top, int bottom) {
        // The top tap is skipped when the menu is already open, because tapping an open menu's
        // button closes it.
        if (m.selectedTop != top) tapRect(m.toolbar, m.toolbar.toolbarMenuTop.buttonTop[top]);
        frame();
        // Slot 8 is tapped even when it is selected because it turns pages; any other slot is left
        // alone when selected, since a second tap would turn its tool off.
        if (m.selectedBottom != bottom || bottom == 8) tapRect(m.toolbar, m.toolbar.toolbarMenuBottom.buttonBottom[bottom]);
        frame();
    }

    private void tapRect(View view, RectF r) {
        tap(view, r.centerX(), r.centerY());
    }

    private void tapEdit(int button) {
        tapRect(m.edit, m.edit.button[button]);
    }

    private void key(int code) {
        // Down and up are both sent, then the looper idles and a frame is drawn, so the key's
        // effects and the toolbar layout are in place before asserting.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle(10);
        frame();
    }

    /** Content y of a pitch on staff 0, in the row of notation k (or of the last row). */
    private float pitchY(int k, int pitch) {
        // Rows sit at different heights, so the gap between the staff's top and the notation's row
        // top is subtracted; a k outside the list, such as -1 on an empty staff, uses the staff's
        // own top and the gap is zero.
        int rowTop = k >= 0 && k < staff().notationSize ? staff().notations.get(k).notationR.top : staff().top;
        return staff().line[2] + pitch * MScale.PITCH_GAP - (staff().top - rowTop);
    }

    private float[] screenPoint(float x, float y) {
        // Half a unit is added so the point falls inside the content pixel, then the point is
        // scaled by the zoom, moved by the inner view's offset and corrected for the scroll.
        return new float[]{(x + 0.5f) * m.score.zoomScale + m.score.innerView.getLeft() - m.score.getScrollX(),
                (y + 0.5f) * m.score.zoomScale + m.score.innerView.getTop() - m.score.getScrollY()};
    }

    /** Drags the picked tool to a content point of the score and lets go there. */
    private void drop(float x, float y) {
        float[] p = screenPoint(x, y);
        touch(m.score, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(m.score, MotionEvent.ACTION_MOVE, p[0], p[1]);
        touch(m.score, MotionEvent.ACTION_UP, p[0], p[1]);
        settle();
    }

    private void dropOn(int k, int pitch) {
        drop(staff().notations.get(k).notationR.centerX(), pitchY(k, pitch));
    }

    private void dropOnLast() {
        dropOn(staff().notationSize - 1, 0);
    }

    private void dropAfterLast(int pitch) {
        int n = staff().notationSize;
        // The drop goes 2 units past the right edge of the last notation, in that notation's row,
        // so the tool is appended rather than dropped onto it.
        drop(n == 0 ? m.dMusic.beginX : staff().notations.get(n - 1).notationR.right + 2, pitchY(n - 1, pitch));
    }

    private void tapScore(int k, int pitch) {
        float[] p = screenPoint(staff().notations.get(k).notationR.centerX(), pitchY(k, pitch));
        tap(m.score, p[0], p[1]);
    }

    /** Waits for the background save that a change starts. */
    private void settle() {
        // The result is ignored, so after the 5 s limit the test goes on and its asserts decide.
        waitUntil(() -> !m.io.isSaveTaskRunning);
    }

    /** Runs the main looper and lets other threads work until the condition holds (or 5 s). */
    private boolean waitUntil(BooleanSupplier condition) {
        // Each round sleeps 30 ms so other threads can run, then idles the main looper; the
        // condition is checked again after the loop, so a timeout returns false.
        long end = System.currentTimeMillis() + 5000;
        do {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle(10);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    private int undoCount() {
        // listFiles gives null when the folder is missing or cannot be read, which counts as zero;
        // only names that contain the music's file name are counted.
        File[] files = new File(m.io.pathUndo).listFiles();
        int count = 0;
        if (files != null) for (File f : files) if (f.getName().contains(m.dMusic.filename)) count++;
        return count;
    }

    /** "type:value" of every notation that is not a space (spaces too under manual spacing). */
    private List<String> notationsOf(DStaffList s) {
        List<String> list = new ArrayList<>();
        for (DNotationList n : s.notations)
            if (n.type != -1 || m.dSetting.spacing == 2) list.add(n.type + ":" + n.value);
        return list;
    }

    private int countOfType(int type) {
        int count = 0;
        for (DNotationList n : staff().notations) if (n.type == type) count++;
        return count;
    }

    private int indexOf(int type, int value) {
        for (int i = 0; i < staff().notationSize; i++)
            if (staff().notations.get(i).type == type && staff().notations.get(i).value == value) return i;
        return -1;
    }

    private int indexOfLast(int type) {
        // Scans from the end, so the latest notation of that type wins.
        for (int i = staff().notationSize - 1; i >= 0; i--) if (staff().notations.get(i).type == type) return i;
        return -1;
    }

    /**
     * Returns the chord note index with that pitch on notation k, or -1.
     */
    private int noteAt(int k, int pitch) {
        for (int i = 0; i < staff().notations.get(k).noteSize; i++)
            if (staff().notations.get(k).notes.get(i).pitch == pitch) return i;
        return -1;
    }

    /** Eighth notes at 0, 1 and 2 (middle line), and a second note (pitch -2) on the first. */
    private void threeEighthsAndAChordOnTheFirst() {
        pick(2, 3);
        dropAfterLast(0);
        dropAfterLast(0);
        dropAfterLast(0);
        dropOn(0, -2);
        assertEquals("[0:3, 0:3, 0:3]", notationsOf(staff()).toString());
        assertEquals(2, staff().notations.get(0).noteSize);
    }

    private void drawScore() {
        m.score.innerView.draw(new Canvas(Bitmap.createBitmap(m.score.innerView.getWidth() + 1, m.score.innerView.getHeight() + 1, Bitmap.Config.ARGB_8888)));
    }

    private String drawnTip() {
        frame();
        Recorder toolbar = record(m.toolbar);
        // An empty string comes back when the tip was not drawn, so the caller's comparison with
        // getTip fails.
        for (String text : toolbar.texts) if (text.equals(m.mTip.getTip())) return text;
        return "";
    }

    private Recorder record(View view) {
        // One pixel extra on each side for the same zero-size reason as in frame.
        Recorder recorder = new Recorder(Bitmap.createBitmap(view.getWidth() + 1, view.getHeight() + 1, Bitmap.Config.ARGB_8888));
        view.draw(recorder);
        return recorder;
    }

    /** A canvas that keeps what is drawn on it. */
    private static class Recorder extends Canvas {
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        final List<Float> verticalLinesX = new ArrayList<>();

        Recorder(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // None of the overrides call super, so the recorded calls paint nothing on the bitmap.
            bitmaps.add(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Lines whose two x ends differ are not recorded.
            if (startX == stopX) verticalLinesX.add(startX);
        }
    }
}
