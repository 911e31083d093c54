/*
 * Drives the app through key events, touches and dialog clicks to check how music, backups, undo
 * snapshots, settings, the feedback draft and the crash log reach storage and come back. Most
 * edits are followed by waitSaved, because saving runs on its own thread and the checks read files
 * under the app's data, backup and undo folders. Dialogs are never held by the helpers; each step
 * fetches the newest one from the Robolectric shadow. The restart helper stops the current
 * activity and builds a fresh one on the same storage, so any value checked afterwards was read
 * back from disk.
 */
package com.talmebex.maestro.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talmebex.maestro.MaestroTestBase;
import com.talmebex.maestro.datalist.DStaffList;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;

/** The storage layer: music files, file dialog, undo, backups, settings, crash log. */
public class StorageTest extends MaestroTestBase {

    // ---------------------------------------------------------------- jobs

    @Test
    public void newMusicAtStartIsSavedAndReopenedAtNextStart() throws Exception {
        String name = m.dMusic.filename;
        // A new music's name is checked to hold only letters, digits and underscores, which keeps
        // name plus .ay usable as a file name.
        assertTrue(name.matches("[A-Za-z0-9_]+"));
        // The music created at start has no notation on the first staff, so the count of three
        // after restart comes only from the three drops.
        assertEquals(0, m.staffs.get(0).notationSize);

        // only drag and drop edits it
        dropNote();
        dropNote();
        dropNote();
        waitSaved();
        assertTrue(musicFile(name).exists());

        // restart waits for saves, calls onStop and builds a new activity, which must reopen the
        // same name with all three notes.
        MainActivity next = restart();
        assertEquals(name, next.dMusic.filename);
        assertEquals(3, next.staffs.get(0).notationSize);
    }

    @Test
    public void fileDialogMakesNewMusicListsAndOpensIt() throws Exception {
        // One note makes the first music differ from the empty second one, so a count of 1 later
        // shows which music was opened.
        dropNote();
        waitSaved();
        String first = m.dMusic.filename;

        openFileDialog();
        clickPositive();   // NEW MUSIC
        waitSaved();
        String second = m.dMusic.filename;
        assertNotEquals(first, second);
        assertEquals(0, m.staffs.get(0).notationSize);
        assertTrue(musicFile(second).exists());

        // WORKING lists both; open the first and mark it completed in the header dialog
        entry(openFileDialog(), first).performClick();
        assertEquals(first, m.dMusic.filename);
        assertEquals(1, m.staffs.get(0).notationSize);
        // The WORKING toggle lives in the header dialog; its change is stored only after the
        // header closes and the save finishes.
        AlertDialog header = openHeader();
        findText(header, "WORKING").performClick();
        closeHeader(header);
        waitSaved();

        AlertDialog dialog = openFileDialog();
        // With the first music now completed, the default list shows only the second one.
        assertTrue(findText(dialog, second) != null && findText(dialog, first) == null);
        findText(dialog, "COMPLETED").performClick();
        // After the tab click the test reads the newest dialog again instead of reusing the old
        // reference.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(findText(dialog, first) != null && findText(dialog, second) == null);
    }

    @Test
    public void deletingKeepsABackupThatTheBackupTabOpens() throws Exception {
        // a name that the next new music (named by the clock) can't take again
        m.dMusic.filename = "To_delete";
        dropNote();
        waitSaved();
        String name = m.dMusic.filename;

        // delete the open music: a backup copy is kept and the editor gets a new music
        deleteButton(openFileDialog(), name).performClick();
        clickPositive();
        waitSaved();
        assertFalse(musicFile(name).exists());
        // Exactly one copy must match the backup pattern, the name followed by an underscore,
        // eight digits, an underscore and six digits.
        assertEquals(1, backups(name).length);
        assertNotEquals(name, m.dMusic.filename);
        assertEquals(0, m.staffs.get(0).notationSize);

        // The backup's file name without .ay is what the BACKUP tab shows and what the opened
        // music is then called.
        String backup = backups(name)[0].getName().replace(".ay", "");
        findText(openFileDialog(), "BACKUP").performClick();
        entry(ShadowAlertDialog.getLatestAlertDialog(), backup).performClick();
        assertEquals(backup, m.dMusic.filename);
        assertEquals(1, m.staffs.get(0).notationSize);

        // the restored music is kept: the next start reopens it
        MainActivity next = restart();
        assertEquals(backup, next.dMusic.filename);
        assertEquals(1, next.staffs.get(0).notationSize);
    }

    @Test
    public void headerRenameRefusesTakenNameAndRemovesEmptyMusicFile() throws Exception {
        // Each positive click in the file dialog makes a new music, and the wait lets its first
        // save finish before its name is read.
        openFileDialog();
        clickPositive();
        waitSaved();
        String taken = m.dMusic.filename;
        openFileDialog();
        clickPositive();
        waitSaved();
        String empty = m.dMusic.filename;
        // two new musics in the same second still get their own names
        assertNotEquals(taken, empty);

        // the music's own name is valid; a taken one is refused
        assertTrue(closeHeaderWithName(empty));
        waitSaved();
        // A taken name reopens the header; the helper closes that copy unchanged and returns
        // false, and the toast names the conflict.
        assertFalse(closeHeaderWithName(taken));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(MText.FILE_EXISTS));
        assertEquals(empty, m.dMusic.filename);
        waitSaved();

        // A free name renames the open music: its old empty file is removed and the other music's
        // file stays.
        assertTrue(closeHeaderWithName("Renamed"));
        waitSaved();
        assertEquals("Renamed", m.dMusic.filename);
        assertFalse(musicFile(empty).exists());
        assertTrue(musicFile("Renamed").exists());
        assertTrue(musicFile(taken).exists());
    }

    @Test
    public void undoGoesBackOneSnapshotFromKeyAndButton() throws Exception {
        dropNote();
        waitSaved();
        dropNote();
        waitSaved();
        // Each finished save leaves one snapshot in the undo folder, so two drops leave two files.
        assertEquals(2, new File(m.io.pathUndo).list().length);

        // Forward delete undoes: one note remains and the newest snapshot is removed from the
        // folder.
        key(KeyEvent.KEYCODE_FORWARD_DEL);
        waitSaved();
        assertEquals(1, m.staffs.get(0).notationSize);
        assertEquals(1, new File(m.io.pathUndo).list().length);

        dropNote();
        waitSaved();
        assertEquals(2, m.staffs.get(0).notationSize);
        // bottom button 8 of the notes menu
        key(KeyEvent.KEYCODE_E);
        toolbarTap(true, 8);
        waitSaved();
        assertEquals(1, m.staffs.get(0).notationSize);
        // the music file holds the undone state
        assertEquals(read(new File(m.io.pathUndo, m.dMusic.filename + "_1.ay")), read(musicFile(m.dMusic.filename)));
    }

    @Test
    public void leavingTheAppKeepsABackup() throws Exception {
        dropNote();
        waitSaved();
        key(KeyEvent.KEYCODE_BACK);   // clears the note tool
        key(KeyEvent.KEYCODE_BACK);   // asks to exit
        clickPositive();
        // Confirming the exit finishes the activity and leaves one timestamped backup of the saved
        // music.
        assertTrue(m.isFinishing());
        assertEquals(1, backups(m.dMusic.filename).length);
    }

    @Test
    public void backupsOlderThan15DaysMoveWhenListsAreRead() throws Exception {
        File old = new File(m.io.pathBackup, "Old_20000101_000000.ay");
        // The fresh backup takes the current time in file-name format while the old one is stamped
        // far back, so only the old one is aged enough to move.
        File fresh = new File(m.io.pathBackup, "Fresh_" + m.mTime.getTimeInFileFormat() + ".ay");
        write(old, "x");
        write(fresh, "y");

        // Reading the lists starts the move; the test polls until the old file is in the
        // old-backup folder and gone from the backup folder.
        openFileDialog();
        waitFor(() -> new File(m.io.pathBackupOld, old.getName()).exists() && !old.exists());
        assertTrue(fresh.exists());
    }

    @Test
    public void legacyFolderIsMigratedAtStart() throws Exception {
        dropNote();
        waitSaved();
        // A legacy tree is built by hand: a copy of a real saved music under data, a working-file
        // record naming it, and a settings file.
        File legacy = new File(m.io.pathLegacy);
        File song = new File(legacy, "data/Legacy_song.ay");
        song.getParentFile().mkdirs();
        Files.copy(musicFile(m.dMusic.filename).toPath(), song.toPath());
        write(new File(legacy, "system/" + new File(m.io.fileWorkingFile).getName()), "Legacy_song\n");
        // settings: the fifth line is night mode
        write(new File(legacy, "system/" + new File(m.io.fileSystem).getName()), "0\ntrue\n0\ntrue\ntrue\n");

        // At the next start the legacy data is copied into the current data folder and the legacy
        // folder is renamed with a Legacy suffix.
        MainActivity next = restart();
        assertTrue(new File(next.io.pathData, "Legacy_song.ay").exists());
        assertFalse(legacy.exists());
        assertTrue(new File(m.io.pathLegacy + "Legacy").exists());
        // The working-file record decides which music opens, and the fifth settings line turns
        // night mode on.
        assertEquals("Legacy_song", next.dMusic.filename);
        assertEquals(1, next.staffs.get(0).notationSize);
        assertTrue(next.dSetting.isNightMode);
    }

    @Test
    public void languageAndScreenDirectionAreUsedAtNextStart() throws Exception {
        // German sets the language code at once; the second image button of the screen-direction
        // section sets direction 1.
        findText(openSettings(), MText.GERMAN).performClick();
        assertEquals("de", m.languageSelected);
        settingOption(openSettings(), MText.SCREEN_DIRECTION, 1).performClick();
        assertEquals(1, m.screenDirection);
        m.settingDialog.closeDialog();

        // The restart shows both values were stored, not only held by the old activity.
        MainActivity next = restart();
        assertEquals("de", next.languageSelected);
        assertEquals(1, next.screenDirection);
    }

    @Test
    public void settingsUniqueIdAndGuestTicketsSurviveARestart() throws Exception {
        // Option 1 of the colour-mode section turns night mode on.
        settingOption(openSettings(), MText.COLOR_MODE, 1).performClick();
        assertTrue(m.dSetting.isNightMode);
        String id = m.dConcert.uniqueID;
        // The unique id is checked for a fixed length of 21 and must return unchanged after the
        // restart.
        assertEquals(21, id.length());
        m.dConcert.ticketGuest = 1;
        // The guest ticket count is set directly and saved through the system store, whose write
        // the following wait covers.
        m.io.ioSystem.saveGuestTicket();
        waitSaved();

        MainActivity next = restart();
        assertTrue(next.dSetting.isNightMode);
        assertEquals(id, next.dConcert.uniqueID);
        assertEquals(1, next.dConcert.ticketGuest);
    }

    @Test
    public void feedbackDraftIsKeptAcrossARestart() throws Exception {
        systemButton(8);
        ((View) findText(ShadowAlertDialog.getLatestAlertDialog(), MText.SEND_FEEDBACK).getParent()).performClick();
        AlertDialog write = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup root = (ViewGroup) write.getWindow().getDecorView();
        ((EditText) root.findViewById(com.talmebex.maestro.R.id.feedback_subject)).setText("Subject");
        ((EditText) root.findViewById(com.talmebex.maestro.R.id.feedback_message)).setText("line 1\nline 2");

        // The draft is only typed, never sent; the new activity still shows it, and the message
        // comes back with a newline after its last line.
        MainActivity next = restart();
        assertEquals("Subject", next.feedbackWriteDialog.feedbackSubject);
        assertEquals("line 1\nline 2\n", next.feedbackWriteDialog.feedbackMessage);
    }

    @Test
    public void uncaughtExceptionLeavesTheLogThatIsSentAtTheNextGreeting() throws Exception {
        // readFilesCloud throws StringIndexOutOfBoundsException for this input on its own thread,
        // and the stored log starts with that exception and names the method.
        crashOnOtherThread();
        String log = m.io.ioError.getErrorLog();
        assertTrue(log.startsWith("java.lang.StringIndexOutOfBoundsException"));
        assertTrue(log.contains("FileDialogReadFile.readFilesCloud"));

        // a crash before loading is done is written, marked, and then dropped
        MainActivity loading = Robolectric.buildActivity(MainActivity.class).setup().get();
        crashOnOtherThread();
        // The private cache-error file starts with the before-loading mark, the error log stays
        // NO_ERROR, and the file is then gone.
        assertTrue(read(m.getFileStreamPath(m.cacheError)).startsWith("error before loading classes"));
        assertEquals("NO_ERROR", m.io.ioError.getErrorLog());
        assertFalse(m.getFileStreamPath(m.cacheError).exists());
        // After idling, the activity built above still finishes loading despite the crash.
        idle(600);
        assertTrue(loading.isLoadingComplete);
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void illegalCopyMarkIsKeptInPrivateFilesAndStopsTheNextStart() throws Exception {
        // The illegal-copy mark is a file in the app's private storage; at the next start the
        // activity finishes, which restart accepts.
        m.io.ioError.setIllegalCopy();
        assertTrue(m.getFileStreamPath(m.cacheNotAllowed).exists());
        assertTrue(restart().isFinishing());
    }

    @Test
    public void serverMusicIsStoredAndOpenedButAConcertLeavesTheUsersFilesAlone() throws Exception {
        dropNote();
        waitSaved();
        String text = read(musicFile(m.dMusic.filename));
        String[] before = new File(m.io.pathData).list();

        // Inserting a NEW STAFF block with four zero lines gives the concert a second staff, while
        // the data folder keeps its file count.
        m.io.ioDB.getConcertMusic(text.replace("NEW STAFF", "NEW STAFF\n0\n0\n0\n0\nNEW STAFF"));
        assertEquals(2, m.staffSize);
        assertEquals(before.length, new File(m.io.pathData).list().length);

        // Unlike a concert, cloud music is written under its given name, becomes the open music
        // and is reopened at the next start.
        m.io.ioDB.getCloudMusic("Cloud_song", text);
        assertEquals("Cloud_song", m.dMusic.filename);
        assertEquals(1, m.staffSize);
        assertEquals(text, read(musicFile("Cloud_song")));
        assertEquals("Cloud_song", restart().dMusic.filename);
    }

    @Test
    public void aConcertSavedWithAShorterSettingsRecordTakesTheDefaultsOfTheMissingSettings() throws Exception {
        dropNote();
        waitSaved();
        // as an older version saved it: the settings record ends after its twelfth value
        List<String> lines = Files.readAllLines(musicFile(m.dMusic.filename).toPath());
        lines.set(9, String.join("&", Arrays.copyOf(lines.get(9).split("&", -1), 12)) + "&");
        // the user's own music has other colours and fonts
        m.dSetting.titleColor = 2;
        m.dSetting.authorFont = 1;

        m.io.ioDB.getConcertMusic(String.join("\n", lines) + "\n");
        assertEquals(1, m.staffs.get(0).notationSize);
        assertEquals(0, m.dSetting.titleColor);
        assertEquals(0, m.dSetting.authorFont);
    }

    @Test
    public void aMidiFileWithTheCommon480TicksAQuarterKeepsThatStepAsItsTempo() throws Exception {
        File midi = new File(m.getCacheDir(), "song.mid");
        // An empty sequence at 480 ticks per quarter note is written to a cache file, so the
        // loader finds only that resolution in it.
        Sequence sequence = new Sequence(Sequence.PPQ, 480);
        sequence.createTrack();
        MidiSystem.write(sequence, 0, midi);
        new IOMidiLoad(m).loadMidi(Uri.fromFile(midi));
        assertEquals(480, m.dMusic.tempo);
    }

    @Test
    public void leavingWithANeverSavedMusicMakesNoBackupFile() {
        // With nothing dropped, the first back asks to exit; the music was never saved, so neither
        // a music file nor a backup exists.
        key(KeyEvent.KEYCODE_BACK);
        clickPositive();
        assertTrue(m.isFinishing());
        assertFalse(musicFile(m.dMusic.filename).exists());
        assertEquals(0, new File(m.io.pathBackup).list().length);
    }

    // ---------------------------------------------------------------- helpers

    private File musicFile(String name) {
        // Music files sit in the data folder as name plus .ay; the File is built whether or not it
        // exists.
        return new File(m.io.pathData, name + ".ay");
    }

    private File[] backups(String name) {
        // For To_delete, a file named To_delete_12345678_123456.ay matches; listFiles returns null
        // when the backup folder is missing.
        return new File(m.io.pathBackup).listFiles((dir, n) -> n.matches(name + "_\\d{8}_\\d{6}\\.ay"));
    }

    private void key(int code) {
        // Only a key-down is dispatched, then the helper idles briefly.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle(10);
    }

    /** A quarter note (key E), dragged onto the middle line after the last notation of staff 0. */
    private void dropNote() {
        key(KeyEvent.KEYCODE_E);
        DStaffList staff = m.staffs.get(0);
        // An empty staff takes the music's begin x; otherwise x is one past the right edge of the
        // last notation, so each drop lands after the one before.
        int x = staff.notationSize == 0 ? m.dMusic.beginX : staff.notations.get(staff.notationSize - 1).notationR.right + 1;
        // y is the staff's middle line, index 2, minus the score's vertical shift for the last
        // row.
        int y = staff.line[2] - m.score.shiftY(m.rows.size() - 1);
        // Staff coordinates are unscaled, so both are multiplied by the zoom: x 100 at zoom 1.5 is
        // touched at 150.
        float z = m.score.zoomScale;
        // Down, move and up at one point make a drag that ends where it began.
        touch(m.score.innerView, MotionEvent.ACTION_DOWN, x * z, y * z);
        touch(m.score.innerView, MotionEvent.ACTION_MOVE, x * z, y * z);
        touch(m.score.innerView, MotionEvent.ACTION_UP, x * z, y * z);
        // a drop while a save runs is refused ("saving in progress"), so each waits for its save
        waitSaved();
    }

    /** Taps a top or bottom toolbar button; the toolbar is drawn first, as it marks active buttons. */
    private void toolbarTap(boolean bottom, int index) {
        // A bitmap MainActivity.DW wide and 200 high is drawn into only so the toolbar runs its
        // drawing; the button rectangles are read after it.
        m.toolbar.draw(new Canvas(Bitmap.createBitmap(MainActivity.DW, 200, Bitmap.Config.ARGB_8888)));
        RectF r = bottom ? m.toolbar.toolbarMenuBottom.buttonBottom[index] : m.toolbar.toolbarMenuTop.buttonTop[index];
        tap(m.toolbar, r.centerX(), r.centerY());
    }

    /** The positive button of the dialog on top; its listener runs from the main looper. */
    private void clickPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    /** A button of the System menu (top button 0, which stays open after a tap). */
    private void systemButton(int index) {
        // Top button 0 is tapped only when another top menu is selected.
        if (m.selectedTop != 0) toolbarTap(false, 0);
        toolbarTap(true, index);
    }

    private AlertDialog openFileDialog() {
        systemButton(0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private AlertDialog openSettings() {
        waitSaved();
        systemButton(7);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The image button at index in the setting section with the given title. */
    private View settingOption(AlertDialog dialog, String title, int index) {
        // The section is the title text's parent; its second child holds the image buttons, taken
        // by position.
        ViewGroup section = (ViewGroup) findText(dialog, title).getParent();
        return ((ViewGroup) section.getChildAt(1)).getChildAt(index);
    }

    /** The clickable title part of a file dialog entry. */
    private View entry(AlertDialog dialog, String filename) {
        ViewGroup card = (ViewGroup) findText(dialog, filename).getParent().getParent();
        return card.getChildAt(1);
    }

    private View deleteButton(AlertDialog dialog, String filename) {
        // The delete button is the second child of the name text's direct parent, one level below
        // the entry card that entry uses.
        return ((ViewGroup) findText(dialog, filename).getParent()).getChildAt(1);
    }

    /** The header dialog, opened by a tap on the title. */
    private AlertDialog openHeader() {
        Rect title = m.score.titleR;
        // The tap hits the centre of the score's title rectangle.
        tap(m.score.innerView, title.centerX(), title.centerY());
        AlertDialog header = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(header.isShowing());
        return header;
    }

    /**
     * Closes it with back; returns false when the name was refused (the dialog reopens), after
     * closing the reopened one unchanged.
     */
    private boolean closeHeader(AlertDialog header) {
        header.onBackPressed();
        idle(10);
        // If the newest dialog is still the one just closed, nothing reopened and the name was
        // accepted.
        if (ShadowAlertDialog.getLatestAlertDialog() == header) return true;
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        idle(10);
        return false;
    }

    private boolean closeHeaderWithName(String name) {
        AlertDialog header = openHeader();
        // The first EditText in the header's view tree, found depth first, is taken as the name
        // field.
        findFirstEditText(header.getWindow().getDecorView()).setText(name);
        return closeHeader(header);
    }

    private static EditText findFirstEditText(View v) {
        // The walk goes depth first in child order and returns null when the tree holds no
        // EditText.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findFirstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static TextView findText(AlertDialog dialog, String text) {
        return findText(dialog.getWindow().getDecorView(), text);
    }

    private static TextView findText(View v, String text) {
        // EditTexts are skipped so typed text never matches; a label matches exactly or when it
        // ends with a newline and the text, as 12 then a newline then Song matches Song.
        if (v instanceof TextView && !(v instanceof EditText)) {
            String s = ((TextView) v).getText().toString();
            if (s.equals(text) || s.endsWith("\n" + text)) return (TextView) v;
        }
        // Only visible groups are searched, so text in hidden tabs or sections is never returned.
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Leaves the app (onStop) and starts it again on the same storage. */
    private MainActivity restart() {
        waitSaved();
        // Only onStop is called on the old activity before the new one is built and set up on the
        // same storage.
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(m);
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A start counts as done once loading completes or the activity finishes, as it does after
        // the illegal-copy mark.
        idle(600);
        assertTrue(next.isLoadingComplete || next.isFinishing());
        return next;
    }

    /** An uncaught exception in the app's own code, on a thread of its own. */
    private void crashOnOtherThread() throws InterruptedException {
        // On its own thread the exception reaches the uncaught handler instead of the test, and
        // join returns after that handler has run on the dying thread.
        Thread t = new Thread(() -> m.fileDialog.readFile.readFilesCloud(new String[]{"one`quote"}));
        t.start();
        t.join();
    }

    /** Save tasks run on their own thread; waits until none runs and the main looper is idle. */
    private void waitSaved() {
        // The flag is polled twice, and each poll ends with an idle, so a save started by work run
        // during the first idle is waited for too.
        waitFor(() -> !m.io.isSaveTaskRunning);
        waitFor(() -> !m.io.isSaveTaskRunning);
    }

    private void waitFor(BooleanSupplier done) {
        // The limit is five seconds; a first 100 ms sleep gives a just-started task time to set
        // its flag, then polling every 20 ms fails with timed out once the limit passes.
        long end = System.currentTimeMillis() + 5000;
        try {
            Thread.sleep(100);
            while (!done.getAsBoolean()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            // Interruption is rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
        idle(10);
    }

    private static void write(File f, String text) throws Exception {
        // Parent folders are made first, so files can go into folders the app has not created,
        // such as the legacy tree.
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write(text);
        }
    }

    private static String read(File f) throws Exception {
        // A missing File object fails here; the bytes are then decoded with the platform charset.
        assertNotNull(f);
        return new String(Files.readAllBytes(f.toPath()));
    }
}
