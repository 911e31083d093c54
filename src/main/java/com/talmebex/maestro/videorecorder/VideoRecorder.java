/*
 * Records the screen to an MP4 file with MediaProjection and MediaRecorder, optionally with
 * microphone audio. prepareRecording sets the capture mode and either asks for the microphone
 * permission or launches the system screen-capture consent screen. startRecording takes that
 * screen's result code and data, builds the recorder, mirrors the display into its surface and
 * starts a one-second timer. stopRecording clears the mode and stops the projection, and the
 * projection's onStop callback then stops and releases the recorder and cancels the timer.
 * recordingStatus is shared by isRecording, createRecorder and the timer.
 */
package com.talmebex.maestro.videorecorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class VideoRecorder {

    private MainActivity m;

    private MediaProjection mediaProjection;

    /**
     * 0 means idle, 1 means screen only and 2 means screen plus microphone, and any nonzero value
     * counts as recording from prepareRecording onward.
     */
    private int recordingStatus;
    /**
     * Elapsed recording time as mm:ss, advanced by timeThread.
     */
    public String timeElapsed;

    private int timeInSeconds;
    private NumberFormat timeFormatter;
    private Handler timeHandler;

    public VideoRecorder(MainActivity context) {

        m = context;

        recordingStatus = 0;
        timeElapsed = "00:00";
        timeInSeconds = 0;

        // The no-argument Handler binds to the looper of the thread that constructs this object,
        // and the timer ticks run there.
        timeHandler = new Handler();
        // The two-digit pattern turns 5 into "05".
        timeFormatter = new DecimalFormat("00");

    }

    public boolean isRecording() {

        return recordingStatus != 0;

    }

    public void prepareRecording(int captureType) {

        if (Build.VERSION.SDK_INT >= 21) {

            boolean proceed = true;

            // Any other capture type leaves the previous status unchanged.
            switch (captureType) {
                case 1:
                    recordingStatus = 1;
                    break;
                case 2:
                    recordingStatus = 2;
                    break;
            }

            // With the microphone on API 23 or later and no permission, this call requests the
            // permission instead of requesting capture, and the status stays at 2.
            if (recordingStatus == 2 && Build.VERSION.SDK_INT >= 23 && m.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                proceed = false;
                m.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 2000);
            }

            if (proceed) {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) m.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                // The capture consent result comes back under request code 2000, the same code
                // used for the permission request.
                m.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 2000);
            }

        } else {
            m.showToast(MText.DEVICE_NOT_SUPPORTED + "\n\n" + MText.ANDROID_VERSION_OF_THIS_DEVICE_IS_LOW);
        }

    }

    public void stopRecording(boolean invalidate, boolean updateMedia) {

        if (Build.VERSION.SDK_INT >= 21) {

            // Clearing the status first makes a pending timer tick stop rescheduling itself.
            recordingStatus = 0;

            if (mediaProjection != null) {
                // Stopping the projection fires the registered onStop callback, which finishes and
                // releases the recorder.
                mediaProjection.stop();
                mediaProjection = null;
            }

            if (updateMedia) {
                try {
                    // Asks the media scanner to index the same path that createRecorder writes to,
                    // and any failure is ignored.
                    m.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + m.io.pathMain + File.separator + m.dMusic.filename + ".mp4")));
                } catch (Exception ignored) {
                }
            }

            if (invalidate) {
                // Repaints are posted to the UI thread and skipped once the activity is destroyed.
                m.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!m.isDestroyed()) {
                            m.invalidateOverlay();
                            m.invalidateStatus();
                        }
                    }
                });
            }

        }

    }

    public void startRecording(int resultCode, Intent intentData) {

        if (Build.VERSION.SDK_INT >= 21) {

            // The repaint happens right away so the overlay shows the recording state before setup
            // finishes.
            m.invalidateOverlay();
            m.invalidateStatus();

            // Full display metrics come from system resources, the same source createRecorder
            // uses, so the virtual display and the video size match.
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

            final MediaRecorder mediaRecorder = createRecorder();

            // A null recorder means preparation failed, and stopRecording then resets the status
            // to idle.
            if (mediaRecorder == null) {
                m.showToast(MText.DEVICE_NOT_SUPPORTED);
                stopRecording(true, false);
                return;
            }

            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) m.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, intentData);

            // This callback handles recorder cleanup. MediaRecorder.stop throws if no valid data
            // was recorded, so reset and release run in finally either way. The callback then
            // unregisters itself and cancels any pending timer tick.
            MediaProjection.Callback callback = new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    super.onStop();
                    if (mediaRecorder != null) {

                        try {

                            mediaRecorder.stop();

                        } catch (Exception ignored) {
                            m.showToast(MText.ERROR_EXPORTING);
                        } finally {

                            mediaRecorder.reset();
                            mediaRecorder.release();

                        }
                    }
                    if (mediaProjection != null) {
                        mediaProjection.unregisterCallback(this);
                        mediaProjection = null;
                    }

                    timeHandler.removeCallbacks(timeThread);

                }
            };

            try {

                // A null handler delivers callbacks on the calling thread's looper, and
                // registration comes before the virtual display is created.
                mediaProjection.registerCallback(callback, null);
                // The mirror display has the screen's size and density and renders into the
                // recorder's surface, which exists only because createRecorder already called
                // prepare.
                mediaProjection.createVirtualDisplay("MAESTRO", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);

                mediaRecorder.start();

                timeElapsed = "00:00";
                timeInSeconds = 0;

                // The first tick fires one second after recording starts.
                timeHandler.postDelayed(timeThread, 1000);

            } catch (Exception ignored) {
                // Any failure during setup shows an error and returns to idle through
                // stopRecording.
                m.showToast(MText.ERROR_EXPORTING);
                stopRecording(true, false);
            }

        } else {
            m.showToast(MText.DEVICE_NOT_SUPPORTED + "\n\n" + MText.ANDROID_VERSION_OF_THIS_DEVICE_IS_LOW);
            stopRecording(true, false);
        }

    }

    /**
     * Each tick adds one second and reformats it, so 75 seconds gives "01:15". Minutes do not
     * wrap, so 125 minutes prints as "125:00". It reschedules only while recording.
     */
    private Runnable timeThread = new Runnable() {

        @Override
        public void run() {

            timeInSeconds++;
            timeElapsed = timeFormatter.format((timeInSeconds / 60)) + ":" + timeFormatter.format((timeInSeconds % 60));
            m.invalidateOverlay();

            if (isRecording()) {
                timeHandler.postDelayed(this, 1000);
            }

        }

    };

    private MediaRecorder createRecorder() {

        if (Build.VERSION.SDK_INT >= 21) {

            try {

                // The output file is named after the current music file and placed in the main
                // folder, and an existing file there is deleted first.
                String MP4_PATH = m.io.pathMain + File.separator + m.dMusic.filename + ".mp4";

                try {
                    new File(MP4_PATH).delete();
                } catch (Exception ignored) {
                }

                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                MediaRecorder mediaRecorder = new MediaRecorder();

                // The audio source and audio encoder are set only in microphone mode, with sources
                // set before the output format and encoders after it, as MediaRecorder requires.
                if (recordingStatus == 2) {
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                }

                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setOutputFile(MP4_PATH);
                mediaRecorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

                if (recordingStatus == 2) {
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                }

                // The video is encoded at 3 Mbit/s and 16 frames per second.
                mediaRecorder.setVideoEncodingBitRate(3000000);
                mediaRecorder.setVideoFrameRate(16);
                // Any exception up to and including prepare is logged, and the method falls
                // through to return null.
                mediaRecorder.prepare();

                return mediaRecorder;

            } catch (Exception ex) {
                m.myLog("VideoRecorder.createRecorder():" + ex);
            }

        }

        return null;

    }

}
