/*
 * Drives MainActivity under Robolectric on a 1280 by 720 landscape screen with native drawing, so
 * rendered pages and views hold real pixels and texts. Each test works like a user: it taps
 * toolbar buttons and score points, and clicks dialog rows found by their text. It then checks the
 * activity's data, the files and MediaStore entries it writes, the intents it starts, its toasts
 * and what its views draw. Most tests use the base class's activity m at the running API level;
 * startAt builds a fresh one at another level, with or without storage permission. waitForSaves
 * polls io.isSaveTaskRunning, since saves run on their own thread. restart builds a new activity
 * to prove a choice was written and read back.
 */
package com.talmebex.maestro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talmebex.maestro.data.DSetting;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.permission.Permission;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The screens that need no class of their own (export, share, video, header dialog,
 * settings, help, feedback, permission, zoom and scrolling, status bar), driven from the program's
 * start by toolbar and score touches.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest extends MaestroTestBase {

    /**
     * Read once when the class loads, before any test calls setSdk, so it holds the real level to
     * go back to.
     */
    private static final int SDK = Build.VERSION.SDK_INT;

    /**
     * With the executor replaced by a direct call, execute runs the task's work at once on the
     * test thread, so a button press has written its files before the next assertion.
     */
    @Before
    public void runTasksInPlace() {
        // AsyncTasks (the export) run where they are started, so a touch finishes its work
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * setSdk writes a static field that outlives the test. Without this reset, a test that started
     * at API 28 would leave the next one at 28 too.
     */
    @After
    public void restoreSdk() {
        setSdk(SDK);
    }

    // ------------------------------------------------------------------ 1. export images

    @Test
    public void exportPngGoesThroughThePreviewAndWritesThePagesTurnedByTheOrientation() throws Exception {
        // Collects, by file name, what the export inserts into the primary external images
        // collection; pages decodes it from here.
        Map<String, ByteArrayOutputStream> files = captureMediaStore(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY));
        // Three rows of notes fit on one portrait page but need two landscape ones, as checked
        // below.
        addNotesUntilRows(3);

        // Bottom button 5 of the system menu opens the export dialog.
        system(5);
        // from API 29 the export menu offers no video and no share rows
        assertNull(find(dialog(), MText.RECORD + "\n(" + MText.SCREEN_ONLY + ")"));
        assertNull(find(dialog(), MText.SEND_APP_LINK));
        click(dialog(), MText.IMAGE + " (PNG)");
        // the preview shows the first page, cached in the app's files
        assertTrue(m.getFileStreamPath(m.cachePreview).exists());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the export's posted steps and its toast time to run before the checks.
        idle(100);
        assertEquals(MText.EXPORTING_SUCCESSFUL, ShadowToast.getTextOfLatestToast());
        List<Bitmap> portrait = pages(files, m.dMusic.filename, "png");
        assertEquals(1, portrait.size());
        // A portrait page is 1500 by 2100 pixels. The landscape check below expects the same
        // numbers swapped.
        assertEquals(1500, portrait.get(0).getWidth());
        assertEquals(2100, portrait.get(0).getHeight());
        // darkPixels samples every second pixel of the first 1500 rows, 750 by 750 points here.
        // More than 2000 dark samples means notes and lines were drawn, not an empty page.
        assertTrue("the page holds the score", darkPixels(portrait.get(0), 0, 1500) > 2000);

        // the orientation choice in the export dialog turns the pages and is saved at once
        files.clear();
        // files was just cleared, so pages below counts only what this second export writes.
        system(5);
        // clickable walks up from the label to the view holding the listener. The switch is stored
        // in dSetting at once, before any export.
        clickable(find(dialog(), MText.PAGE_0_ORIENTATION)).performClick();
        assertFalse(m.dSetting.isPaperPortrait);
        click(dialog(), MText.IMAGE + " (PNG)");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        List<Bitmap> landscape = pages(files, m.dMusic.filename, "png");
        // The same three rows no longer fit the shorter landscape page and run onto a second one.
        assertEquals(2, landscape.size());
        for (Bitmap page : landscape) {
            assertEquals(2100, page.getWidth());
            assertEquals(1500, page.getHeight());
            assertTrue(darkPixels(page, 0, 1000) > 2000);
        }
        // A new activity reads the saved settings, proving the orientation choice was written, not
        // only held in memory.
        assertFalse(restart().dSetting.isPaperPortrait);
    }

    @Test
    public void exportJpgBelowApi29WritesIntoPathMainAndPdfIsPreviewedToo() throws Exception {
        // At API 28 with storage granted, pages go as real files into io.pathMain named with _001.
        // They do not pass through MediaStore with the _(001) names that pages looks for.
        m = startAt(28, true);
        system(5);
        click(dialog(), MText.IMAGE + " (JPG)");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        File page = new File(m.io.pathMain, m.dMusic.filename + "_001.jpg");
        assertTrue(page.exists());
        Bitmap bitmap = BitmapFactory.decodeFile(page.getPath());
        assertEquals(1500, bitmap.getWidth());
        // Samples the upper half of the page for drawn score.
        assertTrue(darkPixels(bitmap, 0, bitmap.getHeight() / 2) > 500);
        assertEquals(MText.EXPORTING_SUCCESSFUL, ShadowToast.getTextOfLatestToast());
        // PDF goes through the same preview (Robolectric has no PdfDocument to save it with)
        system(5);
        click(dialog(), MText.IMAGE + " (PDF)");
        // The PDF choice shows the same preview with a SAVE button; the test stops before saving.
        assertEquals(MText.SAVE, dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNotNull(find(dialog(), "< " + MText.PREVIEW + " >"));
    }

    @Test
    public void aPageThatCannotBeWrittenEndsTheExportWithTheError() throws Exception {
        m = startAt(28, true);
        // a folder stands where the first page goes
        assertTrue(new File(m.io.pathMain, m.dMusic.filename + "_001.jpg").mkdirs());
        system(5);
        click(dialog(), MText.IMAGE + " (JPG)");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // One failed page is enough to give the error toast instead of the success one.
        assertEquals(MText.ERROR_EXPORTING, ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ 2. share

    @Test
    public void shareSendsTheEditableFileAfterABackupAndTheAppLink() throws Exception {
        m = startAt(28, true);
        tapTop(1);
        tapBottom(8);   // zooming in saves the music
        waitForSaves();
        system(5);
        click(dialog(), MText.SEND_EDITABLE_0_MAESTRO_FILE);
        // a backup copy is kept first
        String[] backups = new File(m.io.pathBackup).list();
        // Sharing makes exactly one backup, named with the music's filename followed by an
        // underscore.
        assertEquals(1, backups.length);
        assertTrue(backups[0].startsWith(m.dMusic.filename + "_"));
        // The share is wrapped in a chooser, with the real SEND_MULTIPLE intent as its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // a content link that the receiving app may read (a file link is refused from API 24)
        assertEquals("content", uris.get(0).getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the link answers with the file's display name, the column a receiving app reads
        // to name what it got.
        Cursor name = m.getContentResolver().query(uris.get(0), null, null, null, null);
        assertTrue(name.moveToFirst());
        assertEquals(m.dMusic.filename + ".ay", name.getString(name.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        name.close();
        // The sent bytes are compared with the file saved in the data folder, not with the backup
        // copy.
        File saved = new File(m.io.pathData, m.dMusic.filename + ".ay");
        try (InputStream sent = m.getContentResolver().openInputStream(uris.get(0))) {
            assertArrayEquals("the sent file is the saved music", Files.readAllBytes(saved.toPath()), sent.readAllBytes());
        }

        system(5);
        click(dialog(), MText.SEND_APP_LINK);
        send = shadowOf(m).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The app link goes as plain text holding the store's details address for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.talmebex.maestro"));
    }

    // ------------------------------------------------------------------ 3. video

    @Test
    public void videoRecordingStartsFromTheCapturePromptAndEndsOnCancelOrBack() {
        m = startAt(28, true);
        system(5);
        click(dialog(), MText.RECORD + "\n(" + MText.SCREEN_ONLY + ")");
        // Recording counts as started as soon as the row is clicked, before the capture prompt is
        // answered.
        assertTrue(m.videoRecorder.isRecording());
        // the screen-capture prompt is asked for with request 2000; a cancelled one stops it
        ShadowActivity.IntentForResult prompt = shadowOf(m).getNextStartedActivityForResult();
        assertTrue(isCapturePrompt(prompt.intent));
        assertEquals(2000, prompt.requestCode);
        // receiveResult delivers the prompt's answer to the activity as the system would; here it
        // is a cancel with no data.
        shadowOf(m).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        assertEquals(MText.RECORDING_CANCELLED, ShadowToast.getTextOfLatestToast());
        assertFalse(m.videoRecorder.isRecording());

        // granted: the recording runs, with its clock and the watermark in the status bar
        system(5);
        click(dialog(), MText.RECORD + "\n(" + MText.SCREEN_ONLY + ")");
        // Answers the next prompt with a granted result carrying the projection token from
        // captureGrant.
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivityForResult().intent, Activity.RESULT_OK, captureGrant());
        // After 2.1 seconds the clock shows two whole seconds, written as minutes and seconds,
        // "00:02".
        idle(2100);
        assertTrue(m.videoRecorder.isRecording());
        assertEquals("00:02", m.videoRecorder.timeElapsed);
        assertTrue(textsDrawnBy(m.status).contains(MText.MAESTRO + " - " + MText.Download_Free_From_Google_Play));
        // back first leaves the menu, then ends the recording, and the video is handed to the gallery
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(m.videoRecorder.isRecording());
        // The second back, with no menu left open, stops the recording.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(MText.RECORDING_ENDED, ShadowToast.getTextOfLatestToast());
        assertFalse(m.videoRecorder.isRecording());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast carries the video's file link, <filename>.mp4 in io.pathMain, for the
        // gallery to pick up.
        assertEquals(Uri.fromFile(new File(m.io.pathMain, m.dMusic.filename + ".mp4")), broadcasts.get(broadcasts.size() - 1).getData());
        // the clock stops with it
        idle(1000);
        // Taken a second after the stop; three seconds later it must not have moved.
        String stopped = m.videoRecorder.timeElapsed;
        idle(3000);
        assertEquals(stopped, m.videoRecorder.timeElapsed);
    }

    @Test
    public void videoWithAudioAsksForTheMicrophoneBeforeThePrompt() {
        m = startAt(28, true);
        system(5);
        click(dialog(), MText.RECORD + "\n(" + MText.WITH_AUDIO + ")");
        // The microphone request uses 2000 too, the same code as the capture prompt.
        assertEquals(2000, shadowOf(m).getLastRequestedPermission().requestCode);
        answerPermission(Manifest.permission.RECORD_AUDIO, false);
        assertEquals(MText.RECORDING_CANCELLED, ShadowToast.getTextOfLatestToast());
        assertFalse(m.videoRecorder.isRecording());

        system(5);
        click(dialog(), MText.RECORD + "\n(" + MText.WITH_AUDIO + ")");
        // Only after this grant does the capture prompt come, and recording is already on while it
        // waits.
        answerPermission(Manifest.permission.RECORD_AUDIO, true);
        ShadowActivity.IntentForResult prompt = shadowOf(m).getNextStartedActivityForResult();
        assertTrue(isCapturePrompt(prompt.intent));
        assertEquals(2000, prompt.requestCode);
        assertTrue(m.videoRecorder.isRecording());
    }

    // ------------------------------------------------------------------ 4. header dialog

    @Test
    public void headerDialogFieldsChangeTheMusicAndAreSavedWhenItCloses() throws Exception {
        // The title area is tapped at the centre of titleR, which opens the header dialog.
        tapScore(m.score.titleR.centerX(), m.score.titleR.centerY());
        AlertDialog header = dialog();
        // Rows by index: 0 file name, 1 tag, 2 title, 3 subtitle, 4 author, 5 tempo, 6 time
        // signature, then one block per staff from 7 on.
        ViewGroup rows = header.findViewById(R.id.wrapper_layout);
        ((EditText) editIn(rows.getChildAt(0))).setText("My_Song");
        // One click on the tag label moves it from WORKING to COMPLETED, as asserted after
        // closing.
        clickable(find(rows.getChildAt(1), "WORKING")).performClick();
        ((EditText) editIn(rows.getChildAt(2))).setText("Ode");
        ((EditText) editIn(rows.getChildAt(3))).setText("for joy");
        ((EditText) editIn(rows.getChildAt(4))).setText("Ludwig");
        // tempo: its own popup writes the music at once
        clickable(find(rows.getChildAt(5), String.valueOf(m.dMusic.tempo))).performClick();
        ((SeekBar) first(dialog().getWindow().getDecorView(), SeekBar.class)).setProgress(90);
        // Closes the tempo popup; seek position 90 is already in dMusic.tempo.
        dialog().dismiss();
        // time signature: 3/4
        ViewGroup time = (ViewGroup) rows.getChildAt(6);
        ((EditText) time.getChildAt(1)).setText("");
        ((EditText) time.getChildAt(1)).setText("3");
        // Still 4: unlike tempo, the time signature typed into the row reaches dMusic only when
        // the header dialog closes.
        assertEquals(4, m.dMusic.timeTop);

        // Closing the header dialog applies the fields, renames the music and starts the save,
        // which waitForSaves lets finish.
        header.dismiss();
        idle(10);
        waitForSaves();
        assertEquals("My_Song", m.dMusic.filename);
        assertEquals("COMPLETED", m.dMusic.tag);
        assertEquals("Ode", m.dMusic.title);
        assertEquals("for joy", m.dMusic.subtitle);
        assertEquals("Ludwig", m.dMusic.author);
        assertEquals(90, m.dMusic.tempo);
        assertEquals(3, m.dMusic.timeTop);
        // The saved file follows the new name, My_Song.ay.
        List<String> saved = Files.readAllLines(new File(m.io.pathData, "My_Song.ay").toPath());
        assertEquals(List.of("Ode", "for joy", "Ludwig", "90", "3", "4"), saved.subList(0, 6));
        assertEquals("COMPLETED", saved.get(7));

        // an empty name, or one that another music has, reopens the dialog
        tapScore(m.score.titleR.centerX(), m.score.titleR.centerY());
        header = dialog();
        ((EditText) editIn(((ViewGroup) header.findViewById(R.id.wrapper_layout)).getChildAt(0))).setText("");
        // An empty name is refused on close: a toast is shown and the dialog opens again.
        header.dismiss();
        idle(10);
        assertEquals(MText.PLEASE_ENTER_A_VALID_FILE_NAME, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        dialog().dismiss();
        idle(10);
        // An empty Taken.ay in the data folder is enough to make that name count as taken.
        new File(m.io.pathData, "Taken.ay").createNewFile();
        tapScore(m.score.titleR.centerX(), m.score.titleR.centerY());
        header = dialog();
        ((EditText) editIn(((ViewGroup) header.findViewById(R.id.wrapper_layout)).getChildAt(0))).setText("Taken");
        header.dismiss();
        idle(10);
        assertEquals(MText.FILE_EXISTS + "\n" + MText.PLEASE_TRY_ANOTHER_NAME, ShadowToast.getTextOfLatestToast());
        // A new dialog object is shown, not the closed one, while the music keeps its last valid
        // name.
        assertNotEquals(header, dialog());
        assertTrue(dialog().isShowing());
        assertEquals("My_Song", m.dMusic.filename);
    }

    @Test
    public void headerDialogStaffChoicesChangeTheStaffsAndAreSaved() throws Exception {
        tapStaff(0);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // ADD STAFF
        idle(10);
        assertEquals(2, m.staffSize);
        tapStaff(1);
        AlertDialog header = dialog();
        // The new staff's block in the header dialog, at child 7 + 1 through staffRow.
        ViewGroup staff = staffRow(header, 1);

        // instrument: the second of the list
        m.headerDialog.instrumentTextView[1].performClick();
        // The second clickable text of the instrument list gives instrument2 = 1.
        clickables(dialog(), TextView.class).get(1).performClick();
        assertEquals(1, m.staffs.get(1).instrument2);
        dialog().dismiss();
        // clef: bass
        m.headerDialog.clefLayout[1].performClick();
        clickables(dialog(), ImageView.class).get(1).performClick();
        assertEquals(1, m.staffs.get(1).clef);
        // key signature: two sharps
        m.headerDialog.keyLayout[1].performClick();
        clickables(dialog(), ImageView.class).get(2).performClick();   // the first row holds only "none"
        assertEquals(2, m.staffs.get(1).keys[0]);
        // octave: +1
        clickable(m.headerDialog.octaveLayout[1].getChildAt(0)).performClick();
        // The fifth clickable image of the octave popup sets octave to 1.
        clickables(dialog(), ImageView.class).get(4).performClick();
        assertEquals(1, m.staffs.get(1).octave);
        // transpose: +2
        clickable(m.headerDialog.transposeLayout[1].getChildAt(0)).performClick();
        ((SeekBar) first(dialog().getWindow().getDecorView(), SeekBar.class)).setProgress(13);
        dialog().dismiss();
        // Seek position 13 ends as transpose 2 once the popup closes.
        assertEquals(2, m.staffs.get(1).transpose);
        // volume
        clickable(find(staff, MText.VOLUME)).performClick();
        ((SeekBar) first(dialog().getWindow().getDecorView(), SeekBar.class)).setProgress(40);
        dialog().dismiss();
        assertEquals(40, m.staffs.get(1).volume);
        // keyboard colour, line colour, bracket, show/hide
        int keyboard = m.staffs.get(1).keyboardColor, line = m.staffs.get(1).lineColor;
        int bracket = m.staffs.get(1).bracketTop, visibility = m.staffs.get(1).visibility;
        clickable(find(staff, MText.KEYBOARD_COLOR)).performClick();
        clickable(find(staff, MText.LINE_COLOR)).performClick();
        // The first clickable image in the block's first row toggles the bracket.
        clickables(staff.getChildAt(0), ImageView.class).get(0).performClick();
        clickable(find(staff, MText.SHOW)).performClick();
        assertEquals(keyboard + 1, m.staffs.get(1).keyboardColor);
        assertEquals(line + 1, m.staffs.get(1).lineColor);
        assertNotEquals(bracket, m.staffs.get(1).bracketTop);
        assertNotEquals(visibility, m.staffs.get(1).visibility);

        // move the staff up: the dialog closes and the music is saved with the new order
        Object moved = m.staffs.get(1);
        // The first image beside the MOVE label moves the staff up one place.
        clickables((View) find(staff, MText.MOVE).getParent(), ImageView.class).get(0).performClick();
        idle(10);
        waitForSaves();
        // The very same staff object now sits at index 0.
        assertEquals(moved, m.staffs.get(0));
        assertFalse(header.isShowing());
        // After the restart, the moved staff is read back first, with every choice made above.
        m = restart();
        assertEquals(2, m.staffSize);
        assertEquals(1, m.staffs.get(0).instrument2);
        assertEquals(keyboard + 1, m.staffs.get(0).keyboardColor);
        assertEquals(line + 1, m.staffs.get(0).lineColor);
        assertNotEquals(bracket, m.staffs.get(0).bracketTop);
        assertNotEquals(visibility, m.staffs.get(0).visibility);
        assertEquals(1, m.staffs.get(0).clef);
        assertEquals(2, m.staffs.get(0).keys[0]);
        assertEquals(1, m.staffs.get(0).octave);
        assertEquals(2, m.staffs.get(0).transpose);
        assertEquals(40, m.staffs.get(0).volume);

        // remove the staff, after the confirmation
        tapStaff(0);
        // REMOVE asks for confirmation; only the positive button takes the staff out.
        clickable(find(staffRow(dialog(), 0), MText.REMOVE)).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(1, m.staffSize);
        // The staff left is the one that was moved down, still with clef 0.
        assertEquals(0, m.staffs.get(0).clef);
    }

    @Test
    public void headerDialogInstrumentOpensThePercussionAndCustomListsByClef() {
        tapStaff(0);
        // clefs are laid out 0, 1 | 2, 5, 6, 7, 8 | 3, 4, 9
        m.headerDialog.clefLayout[0].performClick();
        // With that order, clickable image 8 is clef 4 and image 9 is clef 9.
        clickables(dialog(), ImageView.class).get(8).performClick();
        assertEquals(4, m.staffs.get(0).clef);
        m.headerDialog.instrumentTextView[0].performClick();
        // Clef 4 turns the instrument list into the mono-tone percussion list.
        assertNotNull(find(dialog(), MText.MONO_TONE_PERCUSSION));
        // For this clef the list's second entry sets instrument1, not instrument2.
        clickables(dialog(), TextView.class).get(1).performClick();
        assertEquals(1, m.staffs.get(0).instrument1);
        dialog().dismiss();

        m.headerDialog.clefLayout[0].performClick();
        clickables(dialog(), ImageView.class).get(9).performClick();
        assertEquals(9, m.staffs.get(0).clef);
        m.headerDialog.instrumentTextView[0].performClick();
        // Clef 9 brings the custom percussion list instead.
        assertNotNull(find(dialog(), MText.CUSTOM_PERCUSSION));
        // one percussion per line: the line tabs come before the list
        click(dialog(), MText.LINE + " 2");
        clickables(dialog(), TextView.class).get(5).performClick();
        assertEquals(1, m.staffs.get(0).instrument2);
        assertEquals(1, m.staffs.get(0).instrument1);
    }

    // ------------------------------------------------------------------ 5. settings

    @Test
    public void settingsEveryTabOpensAndEveryChoiceChangesTheSettingsAndIsSavedOnClose() {
        // Every public instance field of DSetting, taken before any choice.
        Map<String, Object> before = settings(m.dSetting);
        // The toolbar's bottom edge now, to see it move up when the one-line toolbar is chosen.
        int toolbarHeight = (int) m.toolbar.toolbarBackground.backgroundBottom.bottom;
        system(7);
        ViewGroup main = dialog().findViewById(R.id.setting_layout);
        // Tab headers sit two levels down in the dialog's first child; the open tab's options sit
        // in its third child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.getChildAt(0)).getChildAt(0);
        assertEquals(10, tabs.getChildCount());
        for (int tab = 0; tab < 10; tab++) {
            tabs.getChildAt(tab).performClick();
            ViewGroup page = (ViewGroup) ((ViewGroup) main.getChildAt(2)).getChildAt(0);
            List<View> options = clickables(page, View.class);
            assertTrue("tab " + tab, options.size() >= 2);
            // Every visible option of every tab is clicked in layout order. Where a tab offers
            // several choices for one setting, the last one clicked is what stays.
            for (View option : options) {
                String owner = shadowOf(option).getOnClickListener().getClass().getName();
                // these three close the dialog or turn the screen; they have their own tests
                if (!owner.contains("SDColorMode") && !owner.contains("SDLanguage") && !owner.contains("SDScreenDirection")) option.performClick();
            }
        }
        Map<String, Object> chosen = settings(m.dSetting);
        Set<String> unchanged = new HashSet<>();
        // Collects the names whose value equals the snapshot. equals compares the boxed values, so
        // ints and booleans compare by value.
        for (String name : before.keySet()) if (before.get(name).equals(chosen.get(name))) unchanged.add(name);
        // every setting moved, but the paper (export dialog), the purchase flag (no choice), night
        // mode (left out above) and background play, whose last choice is its default
        assertEquals(Set.of("isPaperPortrait", "isPurchaseHistoryExist", "isNightMode", "isPlayAtBackground"), unchanged);
        // the screen follows: the one-line toolbar and the last background
        assertEquals(1, m.dSetting.toolbarOption);
        // A smaller bottom edge means the toolbar now takes fewer pixels.
        assertTrue(m.toolbar.toolbarBackground.backgroundBottom.bottom < toolbarHeight);
        assertEquals(14, m.dSetting.backgroundType);
        // The last background choice puts a bitmap on the window.
        assertTrue(m.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);

        dialog().dismiss();
        idle(10);
        waitForSaves();
        m = restart();
        // The restarted activity reads back exactly the chosen settings, field by field.
        assertEquals(chosen, settings(m.dSetting));
    }

    @Test
    public void colourModeSwitchesNightModeForDialogsAndPaints() {
        // The night palette replaces this colour, so its value now is kept to compare.
        int white = m.mp.COLOR_WHITE;
        system(7);
        View dark = find(dialog(), MText.DARK);
        // The images row is the second child of the DARK label's grandparent; its second image
        // picks dark.
        ViewGroup images = (ViewGroup) ((ViewGroup) dark.getParent().getParent()).getChildAt(1);
        images.getChildAt(1).performClick();
        idle(10);
        assertTrue(m.dSetting.isNightMode);
        // Choosing the mode closes the settings dialog.
        assertFalse(dialog().isShowing());
        // Popups now use the black dialog style.
        assertEquals(R.style.DialogPopupBlack, m.getDialogStyle(MainActivity.DIALOG_POPUP));
        assertNotEquals(white, m.mp.COLOR_WHITE);
        waitForSaves();
        assertTrue(restart().dSetting.isNightMode);
    }

    @Test
    public void languageChoiceSwitchesTheTextsAndIsKept() {
        // MText holds its texts in static fields; their current values are kept to see them
        // change.
        String sound = MText.SOUND, piano = m.mInstrument.getName(0, 0, 0);
        system(7);
        // Clicks the row labelled with the German language name.
        click(dialog(), "\uD83C\uDDE9\uD83C\uDDEA\n" + MText.GERMAN);
        assertEquals("de", m.languageSelected);
        assertFalse(dialog().isShowing());
        // The same static fields now hold the German texts, and the instrument names change with
        // them.
        assertNotEquals(sound, MText.SOUND);
        assertNotEquals(piano, m.mInstrument.getName(0, 0, 0));
        String german = MText.SOUND;
        // the settings tabs show the new texts
        system(7);
        // Reopened settings show the German text of SOUND among their labels.
        assertNotNull(find(dialog(), german));
        dialog().dismiss();
        waitForSaves();
        m = restart();
        assertEquals("de", m.languageSelected);
        assertEquals(german, MText.SOUND);
    }

    @Test
    public void screenDirectionChoiceIsKept() {
        system(7);
        View direction = find(dialog(), MText.SCREEN_DIRECTION);
        // The images beside the label are the directions: image 1 is reverse landscape and image 2
        // portrait.
        ViewGroup images = (ViewGroup) ((ViewGroup) direction.getParent()).getChildAt(1);
        // reverse landscape keeps the orientation: the views are laid out again at once
        images.getChildAt(1).performClick();
        idle(10);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, m.getRequestedOrientation());
        // After a turn that keeps landscape, m still shows its score and the dialog stays open.
        assertEquals(m.score, content(m));
        assertTrue(dialog().isShowing());
        images.getChildAt(2).performClick();
        idle(10);
        // screenDirection 2 is portrait, which the restart below applies again.
        assertEquals(2, m.screenDirection);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, m.getRequestedOrientation());
        m = restart();
        assertEquals(2, m.screenDirection);
        // The restarted activity lays out for portrait from the kept choice.
        assertFalse(m.isLandscape());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, m.getRequestedOrientation());
    }

    // ------------------------------------------------------------------ 6. help

    @Test
    public void helpEveryTopicOpensWithItsPictures() {
        // 28 help topics, each a clickable tile of the help dialog in layout order.
        for (int topic = 0; topic < 28; topic++) {
            system(6);
            View tile = clickables(dialog(), View.class).get(topic);
            tile.performClick();
            View pager = dialog().findViewById(R.id.wrapper_layout);
            List<ImageView> images = all(pager, ImageView.class);
            // Each topic page has exactly three images: back arrow, picture and next arrow, in
            // that order.
            assertEquals(3, images.size());
            ImageView back = images.get(0), picture = images.get(1), next = images.get(2);
            Bitmap first = ((BitmapDrawable) picture.getDrawable()).getBitmap();
            next.performClick();
            // a topic of its own has more than one page; the fallback has one
            assertEquals("topic " + topic, View.VISIBLE, back.getVisibility());
            assertFalse("topic " + topic, first.sameAs(((BitmapDrawable) picture.getDrawable()).getBitmap()));
            dialog().dismiss();
        }
    }

    // ------------------------------------------------------------------ 7. feedback menu

    @Test
    public void feedbackMenuRatesShowsThePolicyAndOpensTheWriteDialog() {
        // Bottom button 8 of the system menu opens the feedback menu.
        system(8);
        click(dialog(), MText.RATE);
        Intent rate = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // RATE opens the store page of this package through the market: scheme.
        assertEquals("market://details?id=com.talmebex.maestro", rate.getDataString());

        system(8);
        click(dialog(), "TERMS OF SERVICE");
        Intent policy = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The terms open as a web page over https.
        assertTrue(policy.getDataString().startsWith("https://"));

        system(8);
        click(dialog(), MText.SEND_FEEDBACK);
        // The write dialog holds the message field that feedback is typed into.
        assertNotNull(dialog().findViewById(R.id.feedback_message));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void withoutAStoreAppTheRateRowDoesNothing() {
        // the host refuses an intent that no installed app takes
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        system(8);
        click(dialog(), MText.RATE);
        // No start is recorded and the activity keeps running, so the refused start is handled.
        assertNull(shadowOf(m).getNextStartedActivity());
        assertFalse(m.isFinishing());
    }

    // ------------------------------------------------------------------ 8. permission screen

    @Test
    public void permissionScreenDrawsItsTextsAndGoesOnOnlyAfterAGrant() {
        // Without the storage permission at API 28, startup shows the Permission view in place of
        // the score.
        m = startAt(28, false);
        View screen = content(m);
        assertTrue(screen instanceof Permission);
        // Exactly these four strings, in this order, are what the view draws.
        assertEquals(List.of(m.getString(R.string.MAESTRO_SAVES_DATA_LOCALLY),
                m.getString(R.string.PERMISSION_IS_REQUIRED_TO_SAVE_THE_MUSIC_DATA_ON_THE_DEVICE_1),
                m.getString(R.string.PERMISSION_IS_REQUIRED_TO_SAVE_THE_MUSIC_DATA_ON_THE_DEVICE_2),
                m.getString(R.string.TAP_TO_CONTINUE)), textsDrawnBy(screen));

        tap(screen, 10, 10);
        // The storage request uses code 1000.
        assertEquals(1000, shadowOf(m).getLastRequestedPermission().requestCode);
        answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // After a refusal the Permission view stays and loading never completes; a tap asks again.
        idle(600);
        assertTrue(content(m) instanceof Permission);
        assertFalse(m.isLoadingComplete);

        tap(screen, 10, 10);
        answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        idle(600);
        // Only a grant completes loading and swaps the score in as content.
        assertTrue(m.isLoadingComplete);
        assertEquals(m.score, content(m));
    }

    // ------------------------------------------------------------------ 9. zoom, scrolling, status

    @Test
    public void zoomButtonsAndKeysChangeTheScaleAndSaveTheMusic() throws Exception {
        // Zoom is checked against this starting scale and by notations per line.
        float scale = m.score.zoomScale;
        tapTop(1);
        tapBottom(8);   // zoom in
        // With one step per press, 19 after one zoom in and 21 after two zoom outs put the start
        // at 20.
        assertEquals(19, m.score.notationsPerLine);
        assertTrue(m.score.zoomScale > scale);
        tapBottom(7);   // zoom out
        tapBottom(7);
        assertEquals(21, m.score.notationsPerLine);
        assertTrue(m.score.zoomScale < scale);
        // Read as one step per key, three = presses from 21 and one - press land on 19.
        key(KeyEvent.KEYCODE_EQUALS);
        key(KeyEvent.KEYCODE_EQUALS);
        key(KeyEvent.KEYCODE_EQUALS);
        key(KeyEvent.KEYCODE_MINUS);
        assertEquals(19, m.score.notationsPerLine);
        // the zoom is kept with the music
        waitForSaves();
        assertEquals("19", Files.readAllLines(new File(m.io.pathData, m.dMusic.filename + ".ay").toPath()).get(8));
    }

    @Test
    public void scrollButtonsMoveTheScoreARowAtATime() {
        addNotesUntilRows(3);
        // the score is drawn, which sets its height
        textsDrawnBy(m.score.innerView);
        idle(10);
        tapBottom(8);   // down
        // In this menu, bottom button 8 scrolls down. scrollY lands on the next row's top, scaled
        // by zoomScale and cut to an int.
        assertEquals((int) (m.rows.get(1).top * m.score.zoomScale), m.score.getScrollY());
        tapBottom(8);
        assertEquals((int) (m.rows.get(2).top * m.score.zoomScale), m.score.getScrollY());
        tapBottom(7);   // up
        assertEquals((int) (m.rows.get(1).top * m.score.zoomScale), m.score.getScrollY());
    }

    @Test
    public void statusBarShowsTheMenuAndThenTheBatteryAndTheHintIsCleared() {
        assertFalse(textsDrawnBy(m.status).contains(MText.SYSTEM));
        tapTop(0);
        assertTrue(textsDrawnBy(m.status).contains(MText.SYSTEM));
        // About five seconds later, the status bar goes back to the battery level.
        idle(5100);
        assertFalse(textsDrawnBy(m.status).contains(MText.SYSTEM));
        assertTrue(textsDrawnBy(m.status).contains(m.mBattery.batteryLevel + "%"));
        // the hint box over the toolbar shows what is set, until the next touch on the score
        m.toolbar.toolbarHint.setHint("C4", "");
        assertTrue(textsDrawnBy(m.toolbar).contains("C4"));
        // Any tap on the score, here near its bottom middle, clears the hint.
        tapScore(MainActivity.DW / 2f, m.score.getHeight() - 10);
        assertFalse(textsDrawnBy(m.toolbar).contains("C4"));
    }

    // ================================================================== helpers

    private void setSdk(int sdk) {
        // ReflectionHelpers writes SDK_INT even though it is static final, so code checking
        // Build.VERSION sees the chosen level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** Starts the program anew on the given API level, with or without the storage permission. */
    private MainActivity startAt(int sdk, boolean storageGranted) {
        setSdk(sdk);
        // Granting before the build lets the startup permission check pass. Grants stay on the
        // application for the rest of the test.
        if (storageGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // setup runs the activity through create, start and resume; the idle then lets its delayed
        // startup work finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600);
        return activity;
    }

    /**
     * What the system's capture prompt returns when granted: a projection token. No shadow stands
     * for MediaProjection, so a bare binder takes the token's place.
     */
    private Intent captureGrant() {
        Intent grant = new Intent();
        grant.putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder());
        return grant;
    }

    /** The system's answer to the pending permission request, as it delivers it. */
    private void answerPermission(String permission, boolean granted) {
        // The grant is made first, so a later permission check agrees with the granted answer.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The permission request shows up as an activity started for a result. Its intent is
        // answered with the names and results extras that the system's permission screen returns.
        ShadowActivity.IntentForResult request = shadowOf(m).getNextStartedActivityForResult();
        Intent answer = new Intent();
        answer.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission});
        answer.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(m).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle(10);
    }

    private boolean isCapturePrompt(Intent intent) {
        MediaProjectionManager projection = (MediaProjectionManager) m.getSystemService(Activity.MEDIA_PROJECTION_SERVICE);
        // filterEquals compares action, data, type, package, component and categories but no
        // extras, which is enough to tell the prompt.
        return projection.createScreenCaptureIntent().filterEquals(intent);
    }

    /** The program started again, reading what the last one saved. */
    private MainActivity restart() {
        waitForSaves();
        // storageGranted false only means no new grant; grants made earlier still hold.
        return startAt(Build.VERSION.SDK_INT, false);
    }

    /** Saves run on their own thread; waits until none has run for a while. */
    private void waitForSaves() {
        // quiet counts rounds in a row with no save running; a running save resets it to zero.
        int quiet = 0;
        // At most 500 rounds of about 20 ms each, roughly 10 seconds in all. The wait ends after 5
        // quiet rounds, about 100 ms.
        for (int i = 0; i < 500 && quiet < 5; i++) {
            idle(10);
            try {
                // The save runs on its own thread, so real time has to pass, not just the looper.
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
            quiet = m.io.isSaveTaskRunning ? 0 : quiet + 1;
        }
    }

    private void tapTop(int button) {
        // buttonTop rectangles are in toolbar view coordinates, so their centres can be tapped
        // directly.
        RectF r = m.toolbar.toolbarMenuTop.buttonTop[button];
        tap(m.toolbar, r.centerX(), r.centerY());
    }

    /** A bottom button, as drawn for the selected top menu. */
    private void tapBottom(int button) {
        textsDrawnBy(m.toolbar);
        RectF r = m.toolbar.toolbarMenuBottom.buttonBottom[button];
        tap(m.toolbar, r.centerX(), r.centerY());
    }

    /** System menu (top button 0), then one of its bottom buttons, once any save has ended. */
    private void system(int button) {
        waitForSaves();
        // Only taps when another top menu is selected, so an already open system menu is left
        // alone.
        if (m.selectedTop != 0) tapTop(0);
        tapBottom(button);
    }

    private void key(int code) {
        // A full press, down then up, as a keyboard sends it.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle(10);
    }

    /** A tap on the score at a point, once any save has ended (touches wait while saving). */
    private void tapScore(float x, float y) {
        waitForSaves();
        tap(m.score.innerView, x, y);
    }

    /** A tap on the instrument name of a staff in the first row. */
    private void tapStaff(int staff) {
        float zoom = m.score.zoomScale;
        android.graphics.Rect r = m.staffs.get(staff).infoR;
        // infoR is in score coordinates, so it is shifted by the first row's shiftY and scaled by
        // zoom. For example, centre y 100, shiftY 40 and zoom 1.5 give y 90.
        tapScore(r.centerX() * zoom, (r.centerY() - m.score.shiftY(0)) * zoom);
    }

    /** Note tool: a touch at the right end of the last row. */
    private void addNoteAtTheEnd() {
        float zoom = m.score.zoomScale;
        int last = m.rows.size() - 1;
        // line[2] of the first staff, moved into the last row by its shiftY and scaled by zoom,
        // gives the touch's y.
        float y = (m.staffs.get(0).line[2] - m.score.shiftY(last)) * zoom;
        // x sits MScale.s20 in from the right end of the width DW.
        float x = MainActivity.DW - MScale.s20;
        // Down, move and up at one point make a plain touch for the note tool.
        touch(m.score.innerView, MotionEvent.ACTION_DOWN, x, y);
        touch(m.score.innerView, MotionEvent.ACTION_MOVE, x, y);
        touch(m.score.innerView, MotionEvent.ACTION_UP, x, y);
        waitForSaves();
    }

    /** The staff block of a staff in the header dialog. */
    private ViewGroup staffRow(AlertDialog header, int staff) {
        // Children 0 to 6 are the fixed header rows, so staff n's block is child 7 + n.
        return (ViewGroup) ((ViewGroup) header.findViewById(R.id.wrapper_layout)).getChildAt(7 + staff);
    }

    private AlertDialog dialog() {
        // The dialog shown most recently; one that isn't an AlertDialog would fail the cast.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private View content(Activity activity) {
        // The first child of the content frame is the view the activity set as its content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void click(Dialog dialog, String text) {
        View view = find(dialog, text);
        // The missing text becomes the failure message, naming the row not found.
        assertNotNull(text, view);
        clickable(view).performClick();
        idle(10);
    }

    private View find(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    private View find(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            // Exact text match; the first hit in depth-first order wins.
            if (view.getText().toString().equals(text)) return view;
        }
        return null;
    }

    /**
     * A label often has no listener of its own, so this climbs to the nearest ancestor that has
     * one.
     */
    private View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private View editIn(View row) {
        return first(row, EditText.class);
    }

    private <T extends View> T first(View root, Class<T> type) {
        return all(root, type).get(0);
    }

    private <T extends View> List<T> clickables(Dialog dialog, Class<T> type) {
        return clickables(dialog.getWindow().getDecorView(), type);
    }

    /** Views with a click listener, in the order they are laid out. */
    private <T extends View> List<T> clickables(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (T view : all(root, type)) {
            // Hidden views are left out, so the indexes used by the tests count visible ones only.
            if (view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) found.add(view);
        }
        return found;
    }

    private <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first with the parent before its children, which is the order the tests index
        // into.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts a view draws, through a canvas that writes them down. */
    private List<String> textsDrawnBy(View view) {
        final List<String> texts = new ArrayList<>();
        // At least 1 by 1, since a bitmap can't be made with zero width or height before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only this drawText overload is recorded; text drawn through the other overloads
                // is not captured.
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    private static int darkPixels(Bitmap bitmap, int fromY, int toY) {
        int count = 0;
        // Every second row and column: a 1500-wide page over rows 0 to 1500 gives 750 by 750
        // samples.
        for (int y = fromY; y < toY; y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int p = bitmap.getPixel(x, y);
                // A pixel counts as dark when its blue, green and red bytes are each under 128;
                // alpha is ignored.
                if ((p & 0xff) < 128 && ((p >> 8) & 0xff) < 128 && ((p >> 16) & 0xff) < 128) count++;
            }
        }
        return count;
    }

    /** Notes added by touch (note tool) until the score has that many rows. */
    private void addNotesUntilRows(int rows) {
        // Top menu 2 then bottom button 2 picks the note tool; top menu 2 is tapped again at the
        // end.
        tapTop(2);
        tapBottom(2);
        // Up to 100 notes, stopping as soon as the row count is reached.
        for (int i = 0; i < 100 && m.rows.size() < rows; i++) {
            addNoteAtTheEnd();
        }
        assertEquals(rows, m.rows.size());
        tapTop(2);
    }

    /** The pages written for the music, decoded, in page order. */
    private List<Bitmap> pages(Map<String, ByteArrayOutputStream> files, String filename, String extension) {
        List<Bitmap> pages = new ArrayList<>();
        // Pages run from 1 to the number of captured files, each found by its _(NNN) suffix. If
        // two names match, the last one seen is used.
        for (int page = 1; page <= files.size(); page++) {
            String name = null;
            for (String file : files.keySet()) {
                // For page 2 of "Song" as png, a name such as Song_(002).png matches both tests.
                if (file.startsWith(filename + "_") && file.endsWith(String.format("_(%03d).", page) + extension)) name = file;
            }
            // A missing page fails with all captured names in the message.
            assertNotNull(files.keySet() + " page " + page, name);
            byte[] bytes = files.get(name).toByteArray();
            pages.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        return pages;
    }

    /** The public setting fields, by name. */
    private static Map<String, Object> settings(DSetting setting) {
        Map<String, Object> values = new HashMap<>();
        for (Field field : DSetting.class.getFields()) {
            // Static fields are skipped, so only per-instance settings are compared.
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                values.put(field.getName(), field.get(setting));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return values;
    }
}
