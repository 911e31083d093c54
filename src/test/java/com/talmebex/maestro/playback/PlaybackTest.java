/*
 * Drives the editor's playback end to end under Robolectric: the helpers build a score on staff 0,
 * press toolbar and score buttons by tapping their drawn rectangles, and then read back the MIDI
 * file the app writes to its playback cache. Each test sets the settings it needs on the activity
 * (sound source, loop, background play, key) before writing the score, because the playback file
 * is built from that state when play starts. Players and exporters report on other threads, so
 * every check on them polls through waitUntil, which keeps the main looper running. Played pitches
 * are compared as standard MIDI note numbers, where C4 is 60.
 */
package com.talmebex.maestro.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmebex.maestro.MaestroTestBase;
import com.talmebex.maestro.datalist.DNoteList;
import com.talmebex.maestro.export.view.EDShare;
import com.talmebex.maestro.resource.MText;
import com.talmebex.maestro.soundfont.Soundfont;
import com.un4seen.bass.BASSMIDI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

/**
 * Playback: play, pause, sections, metronome, pitch on entry, previews, audio export and
 * background play, on the BASS stand-in (soundfont) and on Robolectric's MediaPlayer (device MIDI).
 */
public class PlaybackTest extends MaestroTestBase {

    /**
     * Marker for writeScore meaning "bar line instead of a note"; it is far above the treble
     * positions 0 to 6 used here, so it cannot be mistaken for one.
     */
    private static final int BAR = 100;
    // treble clef staff positions
    private static final int C4 = 6, D4 = 5, E4 = 4, F4 = 3, A4 = 1, B4 = 0;

    /**
     * Every data source handed to the shadow MediaPlayer, in order; tests check clip and file
     * playback by looking for a source here. JUnit makes a new test instance per test, so the list
     * starts empty each time.
     */
    private final List<DataSource> mediaSources = new ArrayList<>();

    /**
     * Installed before each test so that preparing a player never fails and reports a duration,
     * with no preparation delay.
     */
    @Before
    public void hostMediaPlayer() {
        // Robolectric's MediaPlayer plays any source; the playback file for its MIDI length
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            mediaSources.add(source);
            // The playback cache file reports the real length of the MIDI file written to it, in
            // milliseconds, so position checks against getDuration match the score. It is read
            // when the source is prepared, so the file must already exist by then.
            if (source.equals(DataSource.toDataSource(cacheFile().getAbsolutePath())))
                return new ShadowMediaPlayer.MediaInfo((int) (playbackFile().getMicrosecondLength() / 1000), 0);
            // Any other source (pitch clips, the sound test) reports a fixed 300 ms.
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void playAllRunsOnTheSoundfontAndEndsByItself() {
        // Four quarter notes C, D, E, F, which come back from the file as 60, 62, 64, 65.
        writeScore(C4, D4, E4, F4);
        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        assertTrue(m.soundfont.isPlayingWithSoundFont());
        Sequence sequence = playbackFile();
        assertEquals(Arrays.asList(60, 62, 64, 65), notes(sequence));
        int duration = (int) (sequence.getMicrosecondLength() / 1000);
        // The duration is microseconds divided by 1000, truncated, so a 1 ms tolerance covers
        // rounding on the player's side.
        assertEquals(duration, m.playback.getDuration(), 1);
        idle(500);
        assertTrue(m.playback.getCurrentPosition() >= 500);
        // the keyboard task shows the times
        assertTrue(waitUntil(() -> !m.toolbar.toolbarPlaybackTime.playbackTimeEnd.equals("00:00:00")));

        // A second press of the same button stops playback, and a third starts it again from the
        // top.
        playbackButton(0);
        assertTrue(waitUntil(() -> !m.isPlaying && !m.playback.isPlayerActive()));

        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        // Idling for the whole duration lets the player reach its end, and the end alone must
        // clear isPlaying.
        idle(duration);
        assertTrue(waitUntil(() -> !m.isPlaying));
    }

    @Test
    public void deviceMidiPlaysTheFileThroughMediaPlayer() {
        // -1 selects the device MIDI path instead of the soundfont (0, as set in
        // instrumentPreviewAndSoundTestPlay).
        m.dSetting.soundSource = -1;
        writeScore(C4, D4, E4, F4);
        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        // The proof that MediaPlayer was used is that it was given the same cache file the
        // soundfont path writes.
        assertTrue(mediaSources.contains(DataSource.toDataSource(cacheFile().getAbsolutePath())));
        assertEquals(Arrays.asList(60, 62, 64, 65), notes(playbackFile()));
        idle(m.playback.getDuration() + 100);
        assertTrue(waitUntil(() -> !m.isPlaying));
    }

    @Test
    public void pauseHoldsThePositionAndResumes() {
        writeScore(C4, D4, E4, F4, C4, D4, E4, F4);
        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        idle(300);
        playbackButton(1);
        // During playback, bottom button 1 pauses. The position must then hold still across a full
        // second of idle time.
        assertTrue(waitUntil(() -> m.isPaused && !m.playback.isPlayerActive()));
        int position = m.playback.getCurrentPosition();
        idle(1000);
        assertEquals(position, m.playback.getCurrentPosition());

        playbackButton(1);
        assertTrue(waitUntil(() -> !m.isPaused && m.playback.isPlayerActive()));
        idle(300);
        assertTrue(m.playback.getCurrentPosition() >= position + 300);
        assertTrue(m.isPlaying);

        // Pausing again and pressing play (button 0) must also clear the pause and make the player
        // active.
        playbackButton(1);
        assertTrue(waitUntil(() -> m.isPaused));
        playbackButton(0);
        assertTrue(waitUntil(() -> !m.isPaused && m.playback.isPlayerActive()));
    }

    @Test
    public void aSectionPlaysFromToAndLoops() {
        // Button 3 arms "from" and button 4 arms "to", and each takes the next tapped notation.
        // Button 2 plays just that section; the bounds are inclusive, so notations 1 and 2 give D
        // and E (62, 64).
        m.dSetting.isPlayingPartLoop = true;
        writeScore(C4, D4, E4, F4);
        playbackButton(3);
        tapNotation(1);
        playbackButton(4);
        tapNotation(2);
        assertEquals(1, m.playback.getPlaybackFrom());
        assertEquals(2, m.playback.getPlaybackTo());

        playbackButton(2);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        assertEquals(Arrays.asList(62, 64), notes(playbackFile()));
        int duration = m.playback.getDuration();
        // The check stops 100 ms short of the end and then steps past it; with looping on, the
        // position must fall back below that mark while playback continues.
        idle(duration - 100);
        assertTrue(m.playback.getCurrentPosition() >= duration - 100);
        idle(100);
        // it starts again at its end
        assertTrue(waitUntil(() -> m.playback.getCurrentPosition() < duration - 100));
        assertTrue(m.isPlaying);
    }

    @Test
    public void theMetronomeAddsItsTrack() {
        writeScore(C4, D4, E4, F4);
        // With nothing playing, the button that pauses during playback turns the metronome on
        // instead.
        playbackButton(1);
        assertTrue(m.isMetronomeOn);
        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        Sequence sequence = playbackFile();
        // The metronome adds a second track whose clicks are on channel 9, the General MIDI
        // percussion channel, while the score notes stay on channel 0.
        assertEquals(2, sequence.getTracks().length);
        assertEquals(Arrays.asList(60, 62, 64, 65), notes(sequence));
        assertFalse(channelNotes(sequence, 9).isEmpty());
    }

    @Test
    public void theEnteredPitchSoundsInTheKey() {
        m.dSetting.soundSource = -1;
        m.dSetting.isPlayingPitchOn = true;
        // keys[0] = 1 puts F sharp in the key. Notation 1's natural lasts to the end of the bar,
        // so notation 0 sounds 66 and notation 2 sounds 65.
        m.staffs.get(0).keys[0] = 1; // G major
        writeScore(F4, F4, F4);
        accidental(1, 2); // natural, for the rest of the bar
        tapNotation(0);
        assertTrue(m.edit.isOpen());
        assertTrue(waitUntil(() -> mediaSources.contains(pitchClip(66))));
        // closing the edit saves the music; the score refuses touches until that is done
        assertTrue(waitUntil(() -> {
            // tapNotation first closes the open edit; the score ignores taps until the save
            // finishes, so this retries until notation 2's edit opens.
            tapNotation(2);
            return m.edit.isOpen();
        }));
        assertTrue(waitUntil(() -> mediaSources.contains(pitchClip(65))));
    }

    @Test
    public void instrumentPreviewAndSoundTestPlay() {
        // the sound source dialog of the first start plays the test sound on each choice
        assertTrue(waitUntil(() -> findText(dialogRoot(), MText.DEVICE_MIDI) != null));
        // Each choice in the first-start sound source dialog both sets soundSource and plays a
        // test sound: a raw resource through MediaPlayer for device MIDI, and a BASS stream for
        // the soundfont.
        findText(dialogRoot(), MText.DEVICE_MIDI).performClick();
        assertEquals(-1, m.dSetting.soundSource);
        assertTrue(waitUntil(() -> mediaSources.contains(DataSource.toDataSource(m,
                Uri.parse("android.resource://com.talmebex.maestro/raw/soundtest")))));
        findText(dialogRoot(), MText.SOUNDFONT + " (" + MText.recommended + ")").performClick();
        assertEquals(0, m.dSetting.soundSource);
        assertTrue(waitUntil(() -> m.soundfont.isPlaying()));

        // The stream handle is saved so that the preview of the new instrument can be told apart
        // from the test sound that is still playing.
        int testStream = m.soundfont.stream;
        m.dSetting.instrumentSoundPrecheck = true;
        m.headerDialog.showDialog(0, false);
        m.headerDialog.instrumentTextView[0].performClick();
        findText(dialogRoot(), m.mInstrument.getName(0, 2, 3)).performClick();
        assertEquals(2, m.staffs.get(0).instrument1);
        assertEquals(3, m.staffs.get(0).instrument2);
        assertTrue(waitUntil(() -> m.soundfont.stream != testStream && m.soundfont.isPlaying()));
    }

    @Test
    public void exportWritesTheMidiAndTheMp3() throws Exception {
        writeScore(C4, D4, E4, F4);
        // Media store inserts under the audio collection are captured by file name, so the
        // exported bytes can be read back.
        Map<String, ByteArrayOutputStream> files = captureMediaStore(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY));

        openExportDialog();
        findText(dialogRoot(), MText.AUDIO + " (MID)").performClick();
        assertTrue(waitUntil(() -> MText.EXPORTING_SUCCESSFUL.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Arrays.asList(60, 62, 64, 65), notes(midi(exported(files, ".mid"))));

        ShadowToast.reset();
        openExportDialog();
        findText(dialogRoot(), MText.AUDIO + " (MP3)").performClick();
        assertTrue(waitUntil(() -> MText.EXPORTING_SUCCESSFUL.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(exported(files, ".mp3").length > 0);
        // The temporary file used during MP3 export must be gone once it succeeds.
        assertFalse(new File(m.io.pathSystem, "temp_exporting.ay").exists());
    }

    @Test
    public void sendMusicWritesTheMp3() {
        writeScore(C4, D4, E4, F4);
        Map<String, ByteArrayOutputStream> files = captureMediaStore(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY));
        AlertDialog dialog = new AlertDialog.Builder(m).create();
        // The share view is built directly on a bare dialog and searched for its send-music entry.
        findText((ViewGroup) new EDShare(m).addShare(dialog), MText.SEND_MUSIC).performClick();
        // Exactly one non-empty file must appear, and the worker must have cleared isPlaying by
        // the time it has been written.
        assertTrue(waitUntil(() -> files.size() == 1 && files.values().iterator().next().size() > 0 && !m.isPlaying));
        String name = files.keySet().iterator().next();
        assertTrue(name.startsWith(m.dMusic.filename) && name.endsWith(".mp3"));
    }

    @Test
    public void withoutBackgroundPlayPauseReleasesAndResumeRebuilds() {
        m.dSetting.isPlayAtBackground = false;
        writeScore(C4, D4, E4, F4);
        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));

        // Without background play, pausing the activity stops playback and releases the soundfont.
        // Resuming reloads it, and play then works again.
        new Instrumentation().callActivityOnPause(m);
        assertTrue(waitUntil(() -> !m.isPlaying));
        assertFalse(m.soundfont.isPlaying());

        new Instrumentation().callActivityOnResume(m);
        assertTrue(waitUntil(() -> m.soundfont.isPlayingWithSoundFont()));
        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
    }

    @Test
    public void withBackgroundPlayPauseKeepsPlaying() {
        m.dSetting.isPlayAtBackground = true;
        writeScore(C4, D4, E4, F4);
        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        // With background play on, pausing the activity leaves both the flag and the player
        // running.
        new Instrumentation().callActivityOnPause(m);
        idle(100);
        assertTrue(m.isPlaying);
        assertTrue(m.playback.isPlayerActive());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void accidentalsOverTheKeyLastUntilTheBarLine() {
        // Trace: notations are 0 F, 1 F natural, 2 F, 3 bar, 4 F, 5 C sharp. The natural carries
        // to notation 2 (65, 65), the bar line restores the key's F sharp (66), and C sharp is 61.
        m.staffs.get(0).keys[0] = 1; // G major: F sharp
        writeScore(F4, F4, F4, BAR, F4, C4);
        accidental(1, 2); // natural
        accidental(5, 1); // sharp
        assertEquals(Arrays.asList(66, 65, 65, 66, 61), playedNotes());
    }

    @Test
    public void flatKeysAndDoubleAccidentals() {
        // With B flat and E flat in the key: B is 71 - 1 = 70, E is 64 - 1 = 63, A stays 69, A
        // double sharp is 71, and D double flat is 62 - 2 = 60.
        m.staffs.get(0).keys[0] = -2; // B flat, E flat
        writeScore(B4, E4, A4, A4, D4);
        accidental(3, 4); // double sharp
        accidental(4, 3); // double flat
        assertEquals(Arrays.asList(70, 63, 69, 71, 60), playedNotes());
    }

    @Test
    public void aQuarterToneKeyBendsItsNotes() {
        m.staffs.get(0).keys[0] = 1;
        m.staffs.get(0).keys[1] = 1; // quarter-tone sharp on F
        writeScore(C4, F4);
        Sequence sequence = play();
        assertEquals(Arrays.asList(60, 65), notes(sequence));
        List<Integer> bends = new ArrayList<>();
        // Collects the high data byte (data2) of every pitch-bend message in any track. The note
        // numbers stay 60 and 65, so the quarter tone can only show up as a bend.
        for (MidiEvent event : events(sequence))
            if (event.getMessage() instanceof ShortMessage && ((ShortMessage) event.getMessage()).getCommand() == ShortMessage.PITCH_BEND)
                bends.add(((ShortMessage) event.getMessage()).getData2());
        assertTrue(bends.toString(), bends.contains(80) && !bends.contains(48));
    }

    @Test
    public void aTrillRisesToTheNoteOfTheKey() {
        m.staffs.get(0).keys[0] = 1; // G major: the trill above E is F sharp
        writeScore(E4);
        // Articulation 12 is what this test sets for the trill on notation 0. The upper note must
        // follow the key (F sharp, 66), never the plain F (65).
        m.staffs.get(0).notations.get(0).articulation = 12;
        List<Integer> notes = playedNotes();
        assertTrue(notes.toString(), notes.contains(66));
        assertFalse(notes.toString(), notes.contains(65));
    }

    @Test
    public void aSectionEndingBeforeItsStartPlaysToTheEnd() {
        // The section is set backwards (from 2, to 1). The code then moves "to" out to
        // notationSize, so notations 2 and 3 play (64, 65).
        writeScore(C4, D4, E4, F4);
        playbackButton(3);
        tapNotation(2);
        playbackButton(4);
        tapNotation(1);
        assertEquals(m.dMusic.notationSize, m.playback.getPlaybackTo());
        playbackButton(2);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        assertEquals(Arrays.asList(64, 65), notes(playbackFile()));
    }

    @Test
    public void aSectionAfterTheSegnoGoesBackToTheSegnoAndKeepsTheMeterInForce() {
        // Indices after the insert below: 0 C, 1 bar (segno), 2 meter bar, 3 D, 4 E, 5 bar. The
        // segno is attached before the insert, while index 1 is still the first bar line.
        writeScore(C4, BAR, D4, E4, BAR);
        m.dExtra.addArticulation(0, 1, 302);   // the first bar is a segno
        // a time change to 6/8 before the section: bar of value 6 whose two notes hold 6 and 8
        m.dNotation.addNotation(0, 2, 2, 6);
        // Both notes go onto the inserted bar at index 2. The accidental fields then hold 6 and 8,
        // as the comment above describes.
        m.dNote.addNote(0, 2, 0, 0);
        m.dNote.addNote(0, 2, 1, 0);
        accidental(2, 6);
        ((DNoteList) m.staffs.get(0).notations.get(2).notes.get(1)).accidental = 8;
        m.updateCoordinate();
        playbackButton(1);   // the metronome counts the beat in force
        // The section starts at index 3 (D), after the meter change, and so it must still count
        // 6/8.
        playbackButton(3);
        tapNotation(3);
        playbackButton(2);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        Sequence sequence = playbackFile();
        // the final bar goes back to the segno, not to the first note
        assertEquals(Arrays.asList(62, 64, 62, 64), notes(sequence));
        // after the count-in, clicks come every eighth (60 ticks), not every quarter
        TreeSet<Long> ticks = new TreeSet<>();
        // Distinct tick times of channel 9 note-ons. The TreeSet merges clicks at the same tick
        // and sorts them, and the gap between the second and third is compared.
        for (MidiEvent event : events(sequence))
            if (event.getMessage() instanceof ShortMessage && ((ShortMessage) event.getMessage()).getChannel() == 9
                    && ((ShortMessage) event.getMessage()).getCommand() == ShortMessage.NOTE_ON) ticks.add(event.getTick());
        List<Long> clicks = new ArrayList<>(ticks);
        assertEquals(60, clicks.get(2) - clicks.get(1));
    }

    @Test
    public void sixteenMelodicStaffsWithTheirOwnInstrumentsAllPlayTheirNotes() {
        // The score starts with one staff, so fifteen more make sixteen, each with its own
        // instrument1 and one quarter C.
        for (int i = 1; i < 16; i++) m.dStaff.addStaff();
        for (int i = 0; i < 16; i++) {
            m.staffs.get(i).instrument1 = i;
            m.dNotation.addNotation(i, 0, 0, 2);
            m.dNote.addNote(i, 0, C4, 2);
        }
        m.updateCoordinate();
        Sequence sequence = play();
        int notes = 0;
        // Note-ons are summed over all sixteen MIDI channels, so the test does not depend on which
        // channel each staff gets; one note per staff gives 16.
        for (int channel = 0; channel < 16; channel++) notes += channelNotes(sequence, channel).size();
        assertEquals(16, notes);
    }

    @Test
    public void loadingTheSoundfontsAgainFreesTheFontsLoadedBefore() throws Exception {
        assertTrue(waitUntil(() -> m.soundfont.isPlayingWithSoundFont()));
        // generalSoundfont is private, so reflection reads the font handle held before reloading.
        Field general = Soundfont.class.getDeclaredField("generalSoundfont");
        general.setAccessible(true);
        int before = general.getInt(m.soundfont);
        m.soundfont.initSoundfont();   // as choosing a sound source in the settings does
        assertTrue(waitUntil(() -> m.soundfont.isPlayingWithSoundFont()));
        // The earlier handle was already freed by initSoundfont, so freeing it again is expected
        // to report failure.
        assertFalse("the earlier font is freed", BASSMIDI.BASS_MIDI_FontFree(before));
    }

    @Test
    public void deviceMidiRefusesAnInstrumentThatNeedsASoundfont() {
        m.dSetting.soundSource = -1;
        // Instrument 16 on the device MIDI path must give the "soundfont needed" toast instead of
        // playing.
        m.staffs.get(0).instrument1 = 16;
        writeScore(C4);
        playbackButton(0);
        assertTrue(waitUntil(() -> MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_MUSIC.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitUntil(() -> !m.isPlaying));
        assertFalse(m.playback.isPlayerActive());
    }

    // ------------------------------------------------------------------ helpers

    /** Appends quarter notes at the given treble staff positions to staff 0 (BAR: a bar line). */
    private void writeScore(int... positions) {
        // Each entry is appended at the current notationSize, so a call adds to whatever the staff
        // already holds.
        for (int position : positions) {
            int n = m.staffs.get(0).notationSize;
            if (position == BAR) {
                // A bar line is a notation with no notes. A note is a notation plus one note at
                // the staff position.
                m.dNotation.addNotation(0, n, 2, 0);
            } else {
                m.dNotation.addNotation(0, n, 0, 2);
                m.dNote.addNote(0, n, position, 2);
            }
        }
        // Coordinates are recomputed once after all inserts, so tapNotation and the playback code
        // see laid-out positions.
        m.updateCoordinate();
        idle(50);
    }

    /**
     * Sets the accidental code of the first note in the notation; the codes used here are 1 sharp,
     * 2 natural, 3 double flat and 4 double sharp.
     */
    private void accidental(int notation, int accidental) {
        ((DNoteList) m.staffs.get(0).notations.get(notation).notes.get(0)).accidental = accidental;
    }

    /** Plays all with the toolbar, returning the playback file written for it. */
    private Sequence play() {
        // The file is read only after the player is active, since it is written before the player
        // starts.
        playbackButton(0);
        assertTrue(waitUntil(() -> m.playback.isPlayerActive()));
        return playbackFile();
    }

    private List<Integer> playedNotes() {
        return notes(play());
    }

    /** Touches a button of the playback menu, as the toolbar shows it. */
    private void playbackButton(int i) {
        // The toolbar is drawn before its rectangles are read, and again after switching the top
        // menu, so the tapped bottom rectangle belongs to the playback menu (top button 1).
        drawToolbar();
        if (m.selectedTop != 1) {
            tapRect(m.toolbar.toolbarMenuTop.buttonTop[1]);
            drawToolbar();
        }
        tapRect(m.toolbar.toolbarMenuBottom.buttonBottom[i]);
    }

    private void openExportDialog() {
        drawToolbar();
        if (m.selectedTop != 0) {
            tapRect(m.toolbar.toolbarMenuTop.buttonTop[0]);
            drawToolbar();
        }
        // Export is bottom button 5 of top menu 0.
        tapRect(m.toolbar.toolbarMenuBottom.buttonBottom[5]);
    }

    private void drawToolbar() {
        // Bitmap.createBitmap rejects a zero width or height, so the size is at least 1 pixel even
        // before the toolbar is laid out.
        m.toolbar.draw(new Canvas(Bitmap.createBitmap(Math.max(1, m.toolbar.getWidth()), Math.max(1, m.toolbar.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    private void tapRect(RectF r) {
        // Taps the centre of the button, then lets the looper handle the touch.
        tap(m.toolbar, r.centerX(), r.centerY());
        idle(50);
    }

    /** Touches notation n of staff 0 on the score (a touch while editing only closes the edit). */
    private void tapNotation(int n) {
        // Notation rectangles are in score units, so they are scaled by zoomScale into the inner
        // view's pixels; for example, a centre of (40, 20) at zoom 1.5 becomes a tap at (60, 30).
        View inner = m.score.getChildAt(0);
        // A tap while editing only closes the edit, so the spare tap at the corner closes it first
        // and the real tap then reaches notation n.
        if (m.edit.isOpen()) tap(inner, 0, 0);
        RectF r = new RectF(m.staffs.get(0).notations.get(n).notationR);
        tap(inner, r.centerX() * m.score.zoomScale, r.centerY() * m.score.zoomScale);
        idle(50);
    }

    private ViewGroup dialogRoot() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Null when no dialog has been shown yet; findText accepts null, so polling lambdas can
        // run before the dialog appears.
        return dialog == null ? null : (ViewGroup) dialog.getWindow().getDecorView();
    }

    private static TextView findText(ViewGroup group, String text) {
        if (group == null) return null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth-first, returning the first match in child order. contentEquals compares a
            // CharSequence, which getText may return as a styled span rather than a String.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return (TextView) child;
            if (child instanceof ViewGroup) {
                TextView found = findText((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs the looper in small steps until the condition holds; players work on other threads.
     * Once it holds, the looper runs once more, for what a worker posted before it (isPlaying).
     */
    private boolean waitUntil(BooleanSupplier condition) {
        // bounded by the real time, not a count: worker threads are slow on a loaded machine
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            if (condition.getAsBoolean()) {
                // One more idle step runs anything a worker posted just before the condition
                // became true, such as the isPlaying update.
                idle(2);
                return true;
            }
            idle(2);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
        // A last check after the deadline, so a condition that becomes true at the very end still
        // passes.
        return condition.getAsBoolean();
    }

    private File cacheFile() {
        // The playback MIDI file lives in the app's private files directory under the name the
        // activity holds in cachePlayback.
        return m.getFileStreamPath(m.cachePlayback);
    }

    private DataSource pitchClip(int pitch) {
        // The resource URI of the clip for the given MIDI pitch; it is compared with the recorded
        // sources by DataSource equality.
        return DataSource.toDataSource(m, Uri.parse("android.resource://com.talmebex.maestro/raw/pitch_0_0_" + pitch));
    }

    /** The bytes written to the media store's one entry with the given extension. */
    private static byte[] exported(Map<String, ByteArrayOutputStream> files, String extension) {
        List<String> names = new ArrayList<>();
        for (String name : files.keySet()) if (name.endsWith(extension)) names.add(name);
        // Fails when no entry, or more than one entry, has the extension, and lists the names
        // found in the message.
        assertEquals(names.toString(), 1, names.size());
        return files.get(names.get(0)).toByteArray();
    }

    private Sequence playbackFile() {
        try {
            return midi(Files.readAllBytes(cacheFile().toPath()));
        } catch (java.io.IOException e) {
            // An unreadable cache file becomes a test failure that keeps the original exception as
            // its cause.
            throw new AssertionError(e);
        }
    }

    private static Sequence midi(byte[] bytes) {
        try {
            // Parses the bytes as a standard MIDI file, which covers both the cache file and the
            // exported .mid.
            return MidiSystem.getSequence(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            throw new AssertionError("unreadable MIDI", e);
        }
    }

    private static List<MidiEvent> events(Sequence sequence) {
        List<MidiEvent> events = new ArrayList<>();
        for (Track track : sequence.getTracks())
            for (int i = 0; i < track.size(); i++) events.add(track.get(i));
        // All tracks are merged and sorted by tick; List.sort is stable, so events at the same
        // tick keep their track order.
        events.sort((a, b) -> Long.compare(a.getTick(), b.getTick()));
        return events;
    }

    /** Note-on pitches of staff 0 (channel 0), in time order. */
    private static List<Integer> notes(Sequence sequence) {
        // Staff 0 is read from channel 0, as every single-staff test here expects.
        return channelNotes(sequence, 0);
    }

    private static List<Integer> channelNotes(Sequence sequence, int channel) {
        List<Integer> notes = new ArrayList<>();
        for (MidiEvent event : events(sequence))
            if (event.getMessage() instanceof ShortMessage) {
                ShortMessage message = (ShortMessage) event.getMessage();
                // A note-on with velocity 0 counts as a note-off in MIDI, so only positive
                // velocities count as notes.
                if (message.getCommand() == ShortMessage.NOTE_ON && message.getData2() > 0 && message.getChannel() == channel)
                    notes.add(message.getData1());
            }
        return notes;
    }
}
