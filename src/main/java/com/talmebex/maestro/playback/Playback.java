/*
 * Runs playback and export of the score held by MainActivity, using either the soundfont engine or
 * a MediaPlayer as the sound backend. playMusic works on a worker thread in a fixed order: it
 * shows a progress dialog, works out the notation range, checks each staff can be voiced, then
 * builds the play list, the MIDI list and the saved file. After that it either reports the export
 * or starts sound and launches the highlight and keyboard tasks through runTasks. Between stages
 * it checks isPreparingMusic, which the dialog's back-key handler clears, so a cancel takes effect
 * at the next check. stop, pause and resume act on whichever backend is active and cancel or
 * restart those tasks, sharing state through MainActivity flags such as isPlaying, isPaused and
 * selectedBottom.
 */
package com.talmebex.maestro.playback;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.playback.list.PBKeyList;
import com.talmebex.maestro.playback.list.PBMidiList;
import com.talmebex.maestro.playback.list.PBPlayList;
import com.talmebex.maestro.playback.sub.PBKey;
import com.talmebex.maestro.playback.sub.PBMidi;
import com.talmebex.maestro.playback.sub.PBPitchConverter;
import com.talmebex.maestro.playback.sub.PBPitchDrum;
import com.talmebex.maestro.playback.sub.PBPitchGlissando;
import com.talmebex.maestro.playback.sub.PBPitchInstant;
import com.talmebex.maestro.playback.sub.PBPitchMidi;
import com.talmebex.maestro.playback.sub.PBPitchText;
import com.talmebex.maestro.playback.sub.PBPitchTrill;
import com.talmebex.maestro.playback.sub.PBPlay;
import com.talmebex.maestro.playback.task.PBHighlightFirstStaffTask;
import com.talmebex.maestro.playback.task.PBHighlightMeasureTask;
import com.talmebex.maestro.playback.task.PBHighlightShortNoteTask;
import com.talmebex.maestro.playback.task.PBHighlightSmoothTask;
import com.talmebex.maestro.playback.task.PBKeyboardTask;
import com.talmebex.maestro.resource.MText;

import java.io.File;
import java.util.ArrayList;

public class Playback {

    public int[] HEADER_HEADER = {0x4D, 0x54, 0x68, 0x64, 0x00, 0x00, 0x00, 6};
    public int[] HEADER_INFO = {0x00, 0x01,
            0x00, (byte) 0x01,
            0x00, 120
    };

    public boolean isPreparingMusic; // true while the music is being prepared
    /**
     * These lists are created here and exposed to the playback helpers; this class does not read
     * or fill them itself.
     */
    public ArrayList<PBKeyList> keyList;
    public ArrayList<PBPlayList> playList;
    public ArrayList<PBMidiList> midiList;
    public PBKey thisKey;
    public PBPlay thisPlay;
    public PBMidi thisMidi;
    public PBPitchConverter thisPitchConverter;
    public PBPitchInstant thisPitchInstant;
    public PBPitchMidi thisPitchMidi;
    public PBPitchTrill thisPitchTrill;
    public PBPitchText thisPitchText;
    public PBPitchDrum thisPitchDrum;
    public PBPitchGlissando thisPitchGlissando;
    /**
     * Handles to the running cursor-highlight and keyboard tasks, kept so cancelTasks can stop
     * them before new ones start; null when none is running.
     */
    private AsyncTask thisHighlightTask, thisKeyboardTask;
    private MainActivity mainActivity;
    /**
     * Used only when the soundfont engine is not active. releaseMediaPlayer sets it to null, and
     * playMusic creates a new one on its next run.
     */
    private MediaPlayer mediaPlayer;
    private ProgressDialog progressDialog;

    /**
     * -1 means unset; setPlaybackSection and playMusic turn it into a real index before use.
     */
    private int playbackFrom = -1, playbackTo = -1;

    /**
     * Builds every helper once, passing the activity to those that need it, so the helpers live as
     * long as this object.
     */
    public Playback(MainActivity activity) {
        mainActivity = activity;
        keyList = new ArrayList<>();
        playList = new ArrayList<>();
        midiList = new ArrayList<>();
        thisKey = new PBKey(mainActivity);
        thisPlay = new PBPlay(mainActivity);
        thisMidi = new PBMidi(mainActivity);
        thisPitchConverter = new PBPitchConverter();
        thisPitchInstant = new PBPitchInstant(mainActivity);
        thisPitchMidi = new PBPitchMidi(mainActivity);
        thisPitchTrill = new PBPitchTrill(mainActivity);
        thisPitchText = new PBPitchText(mainActivity);
        thisPitchDrum = new PBPitchDrum();
        thisPitchGlissando = new PBPitchGlissando();
        mediaPlayer = new MediaPlayer();
        progressDialog = new ProgressDialog(mainActivity, R.style.DialogPopupBlack);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be closed by the back key or an outside touch; a cancel only goes
        // through the key listener below.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Reacts only to the key-down of back. Clearing isPreparingMusic does not close
                // the dialog; the worker in playMusic sees the flag at its next check, then closes
                // the dialog and stops.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // when user cancels the loading music
                    progressDialog.setMessage(MText.STOP_LEARNING_MUSIC);
                    isPreparingMusic = false;
                }
                // Returning true consumes every key, so the dialog never handles one itself.
                return true;
            }
        });
    }

    /**
     * Sets one bound, then normalizes both: an unset start becomes 0, and an end not above the
     * start becomes notationSize. Example with notationSize 20 and both unset: "FROM", 5 gives
     * from 5 and, since 5 >= -1, to 20. Then "TO", 3 gives to 3, and since 5 >= 3 it is reset to
     * 20. An unknown section string changes neither value but still applies the defaults.
     */
    public void setPlaybackSection(String section, int sectionValue) {
        switch (section) {
            case "FROM":
                playbackFrom = sectionValue;
                break;
            case "TO":
                playbackTo = sectionValue;
                break;
        }
        // if fromValue is -1 (default)
        if (playbackFrom == -1) playbackFrom = 0;
        // if toValue <= fromValue
        if (playbackFrom >= playbackTo) playbackTo = mainActivity.dMusic.notationSize;
    }

    public int getPlaybackFrom() {
        return playbackFrom;
    }

    public int getPlaybackTo() {
        return playbackTo;
    }

    /**
     * Any exception from stopping or releasing is ignored, so this can be called whatever state
     * the player is in.
     */
    public void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops the active backend on a separate thread, then cancels the tasks and clears the flags
     * at once on the calling thread, without waiting for the audio to stop. The stopped
     * MediaPlayer is reset rather than released, so playMusic can give it a new data source.
     */
    public void stop() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mainActivity.soundfont.isPlayingWithSoundFont()) {
                    mainActivity.soundfont.stop();
                } else {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
        cancelTasks();

        // reset the playback state
        mainActivity.isPlaying = false;
        mainActivity.isPaused = false;
        mainActivity.selectedBottom = -1; // deselect all
        // The view changes are posted to the UI thread because stop is also called from worker
        // threads and player callbacks.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A posted runnable may run after the activity is destroyed, so every UI block
                // here checks isDestroyed first.
                if (!mainActivity.isDestroyed()) {
                    mainActivity.toolbar.toolbarKeyboard.setKeyboardColor(-1, 0, 0);
                    mainActivity.overlay.clearPlayback();
                    mainActivity.overlay.clearHighlight();
                    mainActivity.invalidateToolbar();
                    mainActivity.invalidateOverlay();
                }
            }
        });
    }

    /**
     * The flag update, the backend pause and the task cancel all run on the new thread, not the
     * caller's.
     */
    public void pause() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainActivity.isPaused = true;
                if (mainActivity.soundfont.isPlayingWithSoundFont()) {
                    mainActivity.soundfont.pause();
                } else {
                    try {
                        if (mediaPlayer != null) mediaPlayer.pause();
                    } catch (Exception e) {
                    }
                }
                cancelTasks();
            }
        }).start();
    }

    /**
     * Reads the current position before restarting the backend, so the highlight tasks restart
     * from the point where playback was paused.
     */
    public void resume() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainActivity.isPaused = false;
                // Restores the selection that stop clears to -1: 0 when playing the whole score, 2
                // otherwise.
                if(mainActivity.toolbar.isPlayingAll) mainActivity.selectedBottom = 0;
                else mainActivity.selectedBottom = 2;
                final int currentPositionF;
                int currentPosition = 0;
                if (mainActivity.soundfont.isPlayingWithSoundFont()) {
                    currentPosition = mainActivity.soundfont.getCurrentPosition();
                    mainActivity.soundfont.resume();
                } else {
                    // This branch assumes mediaPlayer is not null, as it is after a playMusic run
                    // that has not been followed by releaseMediaPlayer.
                    currentPosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.start();
                }
                currentPositionF = currentPosition;
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mainActivity.isDestroyed()) {
                            mainActivity.toolbar.toolbarKeyboard.setKeyboardColor(-1, 0, 0); // clear keyboard highlight
                            mainActivity.invalidateToolbar();
                            // runTasks is called only inside the UI runnable, with the position
                            // captured in the final copy above.
                            runTasks(currentPositionF);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * exportingCondition -1 means play aloud; 2 prepares an audio file and shares it; any other
     * value exports and reports success or failure. isPlayAll ignores the stored section and
     * covers the whole score.
     */
    public void playMusic(final boolean isPlayAll, final int exportingCondition) {
        new Thread(new Runnable() {
            int from, to;

            @Override
            public void run() {
                try {
                    // The player may have been set to null by releaseMediaPlayer, so a new one is
                    // made before any later use.
                    if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
                    // show progress dialog
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!mainActivity.isDestroyed()) {
                                // The dialog text follows the same exportingCondition cases that
                                // decide the final step.
                                if (exportingCondition == -1)
                                    progressDialog.setMessage(MText.LEARNING_HOW_TO_PLAY);
                                else if (exportingCondition == 2)
                                    progressDialog.setMessage(MText.PREPARING_AUDIO_FILE);
                                else {
                                    progressDialog.setMessage(MText.RECORDING_MASTERPIECE);
                                }
                                progressDialog.show();
                                if (progressDialog.isShowing()) {
                                    // The dialog width is 60% of MainActivity.DW in landscape and
                                    // 80% in portrait. Setting the layout and font only works once
                                    // show has created the window, hence the isShowing check.
                                    if (mainActivity.isLandscape())
                                        progressDialog.getWindow().setLayout((int) (0.6 * MainActivity.DW), ViewGroup.LayoutParams.WRAP_CONTENT);
                                    else
                                        progressDialog.getWindow().setLayout((int) (0.8 * MainActivity.DW), ViewGroup.LayoutParams.WRAP_CONTENT);
                                    TextView progressDialogText = progressDialog.findViewById(android.R.id.message);
                                    if (progressDialogText != null) {
                                        progressDialogText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.DIALOG_TEXT_SIZE);
                                        progressDialogText.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
                                    }
                                }
                                // These flags are set inside the posted runnable, so they may
                                // change after the worker has already moved on to the steps below.
                                mainActivity.isPlaying = true;
                                mainActivity.isPaused = false;
                                mainActivity.invalidateScore();
                            }
                        }
                    });

                    // Cleared by the back key or by the soundfont check below; read after each
                    // build stage.
                    isPreparingMusic = true;
                    mainActivity.toolbar.toolbarKeyboard.setKeyboardColor(-1, 0, 0); // clear keyboard highlight
                    // The stored end is inclusive, so to is one past it. Example with notationSize
                    // 20: from 2 and playbackTo 7 give to 8. A playbackTo that is -1, equals from,
                    // or is 20 or more is replaced by 20, giving to 20.
                    if (isPlayAll) {
                        from = 0;
                        to = mainActivity.dMusic.notationSize;
                    } else {
                        from = playbackFrom;
                        if (playbackTo != -1 && playbackTo < mainActivity.dMusic.notationSize
                                && playbackTo != playbackFrom) {
                            to = playbackTo + 1;
                        } else {
                            playbackTo = mainActivity.dMusic.notationSize;
                            to = playbackTo;
                        }
                    }
                    // An empty or reversed range, such as a score with notationSize 0, ends here
                    // with a toast, and nothing is built.
                    if (to - from <= 0) {
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mainActivity.isDestroyed()) {
                                    mainActivity.showToast(MText.NOTHING_TO_PLAY);
                                    closeProgressDialog();
                                    stop();
                                }
                            }
                        });
                    } else {
                        // Without the soundfont engine, any staff that is not a drums channel and
                        // has an instrument1 value of 16 or more cancels preparation. The loop
                        // does not break, so each such staff posts its own toast and stop call.
                        for (int staffIndex = 0; staffIndex < mainActivity.staffSize; staffIndex++) {
                            if (!mainActivity.soundfont.isPlayingWithSoundFont() &&
                                    !mainActivity.dInstrument.isDrumsChannel(staffIndex) &&
                                    mainActivity.staffs.get(staffIndex).instrument1 >= 16) {
                                // this instrument needs a soundfont: stop preparing
                                isPreparingMusic = false;
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!mainActivity.isDestroyed()) {
                                            // For soundSource 0 or 1 the message adds the
                                            // soundfont-loading error text.
                                            if (mainActivity.dSetting.soundSource == 0 ||
                                                    mainActivity.dSetting.soundSource == 1)
                                                mainActivity.showToast(MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_MUSIC + "\n\n" + MText.ERROR_LOADING_SOUNDFONT);
                                            else
                                                mainActivity.showToast(MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_MUSIC);
                                            closeProgressDialog();
                                            stop();
                                        }
                                    }
                                });
                            }
                        }
                        // build the play list
                        thisPlay.setPlayList(from, to);
                        // First cancel check, after the play list is built; it also catches the
                        // soundfont cancel from the loop above.
                        if (!isPreparingMusic) {
                            closeProgressDialog();
                            stop();
                            return;
                        }
                        // build the midi list
                        thisMidi.setMidiList();
                        if (!isPreparingMusic) {
                            closeProgressDialog();
                            stop();
                            return;
                        }
                        // save the midi file
                        final boolean exportResult = mainActivity.io.ioMidiSave.saveMidi(exportingCondition);

                        // Third check, after saving. exportResult is used only for the export
                        // toast below, not to decide whether to go on playing.
                        if (!isPreparingMusic) {
                            closeProgressDialog();
                            stop();
                            return;
                        }
                        // Export path: no sound is started, and the dialog is closed and playback
                        // state cleared once the result is shown.
                        if (exportingCondition != -1) {
                            // exporting file
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!mainActivity.isDestroyed()) {
                                        // share music file
                                        if (exportingCondition == 2) {
                                            try {
                                                // Sharing is attempted only below API level 29; on
                                                // newer versions this branch just closes the dialog
                                                // and stops.
                                                if (Build.VERSION.SDK_INT < 29) {
                                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                    shareIntent.setType("audio/mp3");
                                                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + mainActivity.io.pathMain + File.separator + mainActivity.dMusic.filename + ".mp3"));
                                                    mainActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                                                }
                                            } catch (Exception e) {
                                                mainActivity.showToast(MText.ERROR_SENDING_MUSIC_FILE + "\n\n" + MText.SELECTED_APPLICATION_DO_NOT_SUPPORT_SENDING_THIS_FILE + "\n(" + MText.TRY_GMAIL_OR_GOOGLE_DRIVE + ")");
                                                mainActivity.myLog("shareMusic():" + e);
                                            }
                                        } else {
                                            // Plain exports report the result of saveMidi.
                                            if (exportResult)
                                                mainActivity.showToast(MText.EXPORTING_SUCCESSFUL);
                                            else mainActivity.showToast(MText.ERROR_EXPORTING);
                                        }

                                        closeProgressDialog();
                                        stop();
                                    }
                                }
                            });
                        } else {
                            // playing music
                            try {
                                // play the music
                                if (mainActivity.soundfont.isPlayingWithSoundFont()) {
                                    // Looping is passed to the soundfont engine only when playing
                                    // a section with the loop setting on; a full-score play never
                                    // loops.
                                    if (!isPlayAll && mainActivity.dSetting.isPlayingPartLoop) {
                                        mainActivity.soundfont.preparePlayback(true);
                                    } else {
                                        mainActivity.soundfont.preparePlayback(false);
                                    }
                                    mainActivity.soundfont.start();
                                } else {
                                    // On the MediaPlayer path looping is done here instead: on
                                    // completion the player is restarted from the start and the
                                    // tasks rerun from position 0. A failed restart or a
                                    // non-looping play ends in stop.
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        public void onCompletion(MediaPlayer mp) {
                                            if (!isPlayAll && mainActivity.dSetting.isPlayingPartLoop) {
                                                try {
                                                    mediaPlayer.start();
                                                    mainActivity.toolbar.toolbarKeyboard.setKeyboardColor(-1, 0, 0); // clear highlight
                                                    runTasks(0);
                                                } catch (Exception e) {
                                                    stop();
                                                }
                                            } else {
                                                stop();
                                            }
                                        }
                                    });
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not go on to call the completion listener.
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                            stop();
                                            return true;
                                        }
                                    });
                                    // Reads the file named by cachePlayback from the app's private
                                    // files directory. The player must be idle for this, which a
                                    // new player or one reset by stop is.
                                    mediaPlayer.setDataSource(mainActivity.getFileStreamPath(mainActivity.cachePlayback).getAbsolutePath());
                                    mediaPlayer.prepare();
                                    mediaPlayer.start();
                                }
                                // run tasks
                                runTasks(0);
                                // The dialog is closed only after sound and the tasks have
                                // started, so it covers the time spent in prepare.
                                closeProgressDialog();
                            } catch (Exception e) {
                                // Any failure while starting either backend shows an error, logs
                                // it, and resets playback state.
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!mainActivity.isDestroyed()) {
                                            mainActivity.showToast(MText.ERROR_PLAYING_MUSIC + "\n\n" + MText.PLEASE_TRY_AGAIN);
                                            mainActivity.myLog("playMusic1():" + e);
                                            closeProgressDialog();
                                            stop();
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches failures from any earlier stage, including the MIDI building and
                    // saving, with the same recovery.
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!mainActivity.isDestroyed()) {
                                mainActivity.showToast(MText.ERROR_PLAYING_MUSIC + "\n\n" + MText.PLEASE_TRY_AGAIN);
                                mainActivity.myLog("playMusic2():" + e);
                                closeProgressDialog();
                                stop();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Can be called from any thread; the dismiss always runs on the UI thread, and only when the
     * dialog is still showing.
     */
    private void closeProgressDialog() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mainActivity.isDestroyed()) {
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Interrupts each running task and clears its handle, so a second call does nothing.
     * Exceptions are ignored.
     */
    private void cancelTasks() {
        try {
            if (thisHighlightTask != null) {
                thisHighlightTask.cancel(true);
                thisHighlightTask = null;
            }
            if (thisKeyboardTask != null) {
                thisKeyboardTask.cancel(true);
                thisKeyboardTask = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always cancels the old tasks first, so only one highlight task and one keyboard task run at
     * a time. Both start from position and use the thread-pool executor, so they run at the same
     * time rather than one after the other.
     */
    public void runTasks(int position) {
        try {
            cancelTasks();
            // playbackCursorType 0 to 3 picks the highlight style. Any other value starts no
            // highlight task, leaving thisHighlightTask null after the cancel.
            switch (mainActivity.dSetting.playbackCursorType) {
                case 0:
                    thisHighlightTask = new PBHighlightFirstStaffTask(mainActivity, position)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                case 1:
                    thisHighlightTask = new PBHighlightMeasureTask(mainActivity, position)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                case 2:
                    thisHighlightTask = new PBHighlightSmoothTask(mainActivity, position)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                case 3:
                    thisHighlightTask = new PBHighlightShortNoteTask(mainActivity, position)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
            }
            // The keyboard task starts whatever the cursor type.
            thisKeyboardTask = new PBKeyboardTask(mainActivity, position)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
        }
    }

    // playback info
    public boolean isPlayerActive() {
        // Asks the soundfont engine when it is active. Otherwise a released (null) player counts
        // as not active.
        if (mainActivity.soundfont.isPlayingWithSoundFont()) {
            if (mainActivity.soundfont.isPlaying()) return true;
            else return false;
        } else return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Returns the position from whichever backend is active, the same source resume uses to
     * restart the tasks.
     */
    public int getCurrentPosition() {
        if (mainActivity.soundfont.isPlayingWithSoundFont())
            return mainActivity.soundfont.getCurrentPosition();
        else return mediaPlayer.getCurrentPosition();
    }

    /**
     * Like getCurrentPosition, picks the soundfont engine when it is active and otherwise asks the
     * MediaPlayer.
     */
    public int getDuration() {
        if (mainActivity.soundfont.isPlayingWithSoundFont())
            return mainActivity.soundfont.getDuration();
        else return mediaPlayer.getDuration();
    }
}
