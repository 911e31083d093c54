/*
 * Bridges a Flutter method channel to native sound and file export on Android. One handler routes
 * calls from Dart to two playback paths: a BASS MIDI synthesizer fed by two in-memory soundfonts,
 * and MediaPlayer instances playing MIDI assets or a cached file. Fields hold the shared state:
 * one BASS channel handle, the font handles, two players, the loop flags and a countdown timer, so
 * each new sound replaces the previous one on its path. initSoundfont must run before the preview
 * and synth calls, and startPlayback before pause, resume, duration and position. Exports write
 * bytes to shared storage by file path below Android 10 and through MediaStore from Android 10 on.
 */
package com.talmebex.maestro;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSMIDI;
import com.un4seen.bass.BASSenc;
import com.un4seen.bass.BASSenc_MP3;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class MainActivity extends FlutterActivity {
    /**
     * The one BASS channel handle that every synth feature shares: previews, looped playback and
     * MP3 export each free the current handle before creating their own, so starting any of them
     * ends the sound the others were making. A value of 0 means no channel; creation failures
     * return 0, and the play methods then return early without sending events.
     */
    private int stream;
    /**
     * Handles of the two loaded soundfonts, set in initSoundfont and left at 0 when loading fails.
     * setSoundfont copies them into its font entries, and releaseSoundfont passes them to
     * BASS_MIDI_FontFree.
     */
    private int generalFontHandle, didgeridooFontHandle;
    /**
     * Name of the channel used in both directions: Dart calls arrive through handler, and this
     * class sends disableSoundfont, playbackStart and playbackStop back over the same channel.
     */
    private static final String _channel = "com.talmebex.maestro";
    private MethodChannel methodChannel;

    /**
     * Loop settings from the last startPlayback call. They are read again when playback ends (in
     * playbackEndSync or the timer's onFinish), so a restart repeats the same arguments without
     * Dart sending them again.
     */
    boolean _isPlayAll=false, _isPlayingPartLoop=false;
    /**
     * Used by startPlayback as the count of MIDI channel indexes 0 to n-1 that receive event 9.
     * When playback ends, a value of -1 makes the loop handlers send playbackStop instead of
     * restarting.
     */
    int _midiListLength;

    /**
     * Player for the cached playback file when the synth path is not used. startPlayback creates a
     * new one each time; releaseMediaPlayer sets the field back to null, and the status methods
     * treat null as not playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Player for short asset previews and the asset test sound. It is only created by
     * initPitchPlayer, so every preview method checks for null and does nothing before
     * initSoundfont has run or after releaseSoundfont.
     */
    private MediaPlayer pitchPlayer;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine){
        // Plugins are registered before the channel is created, so that the engine is fully set up
        // when the first Dart call can arrive.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // The channel is kept in a field because the synth and timer callbacks use it later to
        // send events to Dart, not only to receive calls.
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), _channel);
        methodChannel.setMethodCallHandler(handler);
    }

    /**
     * Writes to logcat with the tag "ml"; the asset preview paths use it to report exceptions that
     * they otherwise swallow.
     */
    private void myDebug(String s) { Log.d("ml", "!--- Android: " + s); }
    /**
     * Written by the initSoundfont and playTestSound calls. initSoundfont uses it to choose the
     * BASS_Init flags, and playTestSound plays the asset file instead of the synth only when it is
     * -1.
     */
    private int soundSource=0;

    /**
     * Dispatches calls by method name. Export calls reply false on any exception. Duration and
     * position calls reply with an error. The other guarded calls skip result.success when their
     * argument casts or playback calls throw.
     */
    private final MethodChannel.MethodCallHandler handler = (call, result) -> {
        switch (call.method) {
            case "initSoundfont":
                // Stored in the field before the call, because initSoundfont reads the field and
                // does not take a parameter. This case has no try block, so a missing or
                // non-integer argument throws out of the handler before initSoundfont runs.
                soundSource = (int) call.argument("soundSource");
                initSoundfont();
                result.success(null);
                break;
            case "releaseSoundfont":
                // The timer is cancelled before the players are released: a later onFinish would
                // otherwise call startPlayback, which builds a new MediaPlayer after the release.
                if (midiTimer != null) {
                    midiTimer.cancel();
                }
                releaseMediaPlayer();
                releasePitchPlayer();
                // The synth is freed after the players. None of these steps depend on each other's
                // result, since each release method catches its own exceptions.
                releaseSoundfont();
                result.success(null);
                break;
            case "playTestSound":
                soundSource = (int) call.argument("soundSource");
                playTestSound();
                result.success(null);
                break;
            case "playPitch":
                try {
                    // All four arguments must be present with the right type: a null unboxed to
                    // boolean or int throws here before playPitch starts, and the reply is then
                    // skipped.
                    playPitch((boolean) call.argument("isSoundfont"), (boolean) call.argument("isDrum"), (int) call.argument("instrument"), (int) call.argument("pitch"));
                    result.success(null);
                } catch (Exception e) {
                }
                break;
            case "playPercussionSound":
                try {
                    playPercussionSound((boolean) call.argument("isSoundfont"), (int) call.argument("pitch"));
                    result.success(null);
                } catch (Exception e) {
                }
                break;
            case "playInstrumentSound":
                try {
                    playInstrumentSound((boolean) call.argument("isSoundfont"), (int) call.argument("instrument"));
                    result.success(null);
                } catch (Exception e) {
                }
                break;
            case "resumePlayback":
                try {
                    // The reply carries the position in milliseconds, read just before playback
                    // resumes, so Dart can line up its own position display.
                    result.success(resumePlayback((boolean) call.argument("isSoundfont")));
                } catch (Exception e) {
                }
                break;
            case "stopPlayback":
                try {
                    stopPlayback((boolean) call.argument("isSoundfont"));
                    result.success(null);
                } catch (Exception e) {
                }
                break;
            case "pausePlayback":
                try {
                    pausePlayback((boolean) call.argument("isSoundfont"));
                    result.success(null);
                } catch (Exception e) {
                }
                break;
            case "startPlayback":
                try {
                    // The three extra arguments are stored in fields by startPlayback and reused
                    // when the playback end handlers restart a looped part.
                    startPlayback((boolean) call.argument("isSoundfont"),(boolean) call.argument("isPlayAll"),(boolean) call.argument("isPlayingPartLoop"),(int) call.argument("midiListLength"));
                    result.success(null);
                } catch (Exception e) {
                }
                break;
            case "isMusicPlayerPlaying":
                try {
                    // Replies true only while the chosen path is actually playing; a paused or
                    // stopped stream or player gives false.
                    result.success(isMusicPlayerPlaying((boolean) call.argument("isSoundfont")));
                } catch (Exception e) {
                }
                break;
            case "getDuration":
                try {
                    result.success(getDuration((boolean) call.argument("isSoundfont")));
                } catch (Exception e) {
                    result.error("getDuration", e.toString(), null);
                }
                break;
            case "getCurrentPosition":
                try {
                    result.success(getCurrentPosition((boolean) call.argument("isSoundfont")));
                } catch (Exception e) {
                    result.error("getCurrentPosition", e.toString(), null);
                }
                break;
            case "exportMidi":
                try {
                    // The byte list arrives as integers; exportMidi writes each one as a single
                    // byte, so a value above 255 keeps only its low 8 bits.
                    result.success(exportMidi((String) call.argument("filename"), (ArrayList<Integer>) call.argument("data")));
                } catch (Exception e) {
                    result.success(false);
                }
                break;
            case "exportMP3":
                try {
                    // midiPath is read and tempPath is written by the encoder before the result is
                    // copied to shared storage under mp3Filename.
                    result.success(exportMP3((int) call.argument("midiListSize"), (String) call.argument("midiPath"), (String) call.argument("tempPath"), (String) call.argument("mp3Filename")));
                } catch (Exception e) {
                    result.success(false);
                }
                break;
            case "exportImage":
                try {
                    result.success(exportImage((boolean) call.argument("isPreview"), (String) call.argument("filename"), (byte[]) call.argument("data")));
                } catch (Exception e) {
                    result.success(false);
                }
                break;
            case "exportPDF":
                try {
                    result.success(exportPDF((String) call.argument("filename"), (byte[]) call.argument("data")));
                } catch (Exception e) {
                    result.success(false);
                }
                break;
            default:
                // Any method name not listed here gets the standard not-implemented reply, which
                // the Dart side receives as an exception.
                result.notImplemented();
        }
    };


    /**
     * The field is set to null only after release, and the other methods use that null to tell
     * whether a player exists. Exceptions from stop or release are swallowed here.
     */
    private void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch(Exception e) {}
    }

    /**
     * A fresh player at half volume on both channels. The completion listener only stops the
     * player, so the next preview can follow the same stop, reset and setDataSource order.
     */
    private void initPitchPlayer() {
        pitchPlayer = new MediaPlayer();
        pitchPlayer.setVolume(0.5f, 0.5f);
        // The listener posts to the UI thread and checks the field again, because
        // releasePitchPlayer may have cleared it before the posted code runs.
        pitchPlayer.setOnCompletionListener(mediaPlayer1 -> runOnUiThread(() -> {
                    if (pitchPlayer != null)
                        pitchPlayer.stop();
                }
        ));
    }

    private void releasePitchPlayer() {
        try {
            if (pitchPlayer != null) {
                pitchPlayer.stop();
                pitchPlayer.release();
                pitchPlayer = null;
            }
        } catch(Exception e) {}
    }

    /**
     * The previous fonts are freed, then handles and stream are zeroed. If any later step fails,
     * the fields then never keep values from the previous session.
     */
    private void initSoundfont() {
        releaseSoundfont();
        generalFontHandle = 0;
        didgeridooFontHandle = 0;
        stream = 0;
        try {
            // The MediaPlayers are rebuilt before BASS is initialised. Asset playback therefore keeps
            // working even when the BASS_Init calls below fail and "disableSoundfont" is sent.
            releaseMediaPlayer();
            releasePitchPlayer();
            initPitchPlayer();

            releaseSoundfont();
            // Two branches pick opposite BASS_Init flags. A soundSource outside {0, -1} uses
            // 131072 below Android 10 and 2 from Android 10 on; 0 or -1 uses 2 below Android 10
            // and 131072 from it on. Example: soundSource 1 on Android 9 takes 131072, soundSource
            // 0 on Android 9 takes 2. Each failure sends disableSoundfont and returns with both
            // font handles and stream still at 0.
            if (soundSource != 0 && soundSource != -1) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (!BASS.BASS_Init(-1, 44100, 131072))
                    {
                        methodChannel.invokeMethod("disableSoundfont", null);
                        return;
                    }
                }
                else
                {
                    if (!BASS.BASS_Init(-1, 44100, 2))
                    {
                        methodChannel.invokeMethod("disableSoundfont", null);
                        return;
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (!BASS.BASS_Init(-1, 44100, 2))
                    {
                        methodChannel.invokeMethod("disableSoundfont", null);
                        return;
                    }
                }
                else
                {
                    if (!BASS.BASS_Init(-1, 44100, 131072))
                    {
                        methodChannel.invokeMethod("disableSoundfont", null);
                        return;
                    }
                }
            }


            // From here on BASS is running. The fonts are loaded fully into memory instead of
            // being opened by path, because packaged assets are not plain files on disk.
            AssetManager assetManager = getAssets();

            try {
                FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();
                // Flutter assets are stored under their own lookup keys inside the APK, so the
                // asset paths are translated before AssetManager can open them.
                String soundfont = flutterLoader.getLookupKeyForAsset("assets/sounds/soundfonts/sf_general_user_gs.sf2");
                String didgeridoo = flutterLoader.getLookupKeyForAsset("assets/sounds/soundfonts/sf_didgeridoo.sf2");

                InputStream istr=assetManager.open(soundfont);
                // The buffer is sized by available() and filled by one read. The whole font is
                // held in memory, and that is why OutOfMemoryError is caught below.
                byte[] buffer=new byte[istr.available()];
                istr.read(buffer);

                InputStream istr2=assetManager.open(didgeridoo);
                byte[] buffer2=new byte[istr2.available()];
                istr2.read(buffer2);

                // BASS_MIDI_FontInit returns 0 when it fails. The check further down needs both
                // handles to be nonzero before the font table is applied.
                generalFontHandle = BASSMIDI.BASS_MIDI_FontInit(java.nio.ByteBuffer.wrap(buffer), 0);
                didgeridooFontHandle = BASSMIDI.BASS_MIDI_FontInit(java.nio.ByteBuffer.wrap(buffer2), 0);

                istr.close();
                istr2.close();
            } catch (OutOfMemoryError | Exception e) {
                generalFontHandle = 0;
                didgeridooFontHandle = 0;

                methodChannel.invokeMethod("disableSoundfont", null);
            }
            // stream is still 0 at this point, since both the earlier zeroing and releaseSoundfont
            // leave it at 0. The fonts are therefore applied to handle 0 and not to a playing
            // stream.
            if (generalFontHandle != 0 && didgeridooFontHandle != 0) {
                // extended font array flag combined with the entry count
                BASSMIDI.BASS_MIDI_StreamSetFonts(stream, setSoundfont(8), 0x01000008);
            }
        } catch(Exception e) {
            methodChannel.invokeMethod("disableSoundfont", null);
        }
    }

    /**
     * Builds the font table passed to BASS_MIDI_StreamSetFonts. Every entry takes the general font
     * except index 6, which takes the didgeridoo font. Indexes 0 to 6 map one source bank and
     * preset to destination preset 128 + n in bank 0; for example n = 3 maps sbank 4, spreset 126
     * to dpreset 131. Indexes 7 and above set all three fields to -1, so with length 8 the last
     * entry is the only such one.
     */
    private BASSMIDI.BASS_MIDI_FONTEX[] setSoundfont(int length) {
        BASSMIDI.BASS_MIDI_FONTEX[] mf = new BASSMIDI.BASS_MIDI_FONTEX[length];
        for (int n = 0; n < length; n++) {
            mf[n] = new BASSMIDI.BASS_MIDI_FONTEX();
            mf[n].font = generalFontHandle;
            mf[n].dbank = 0;
            mf[n].dbanklsb = 0;
            switch (n) {
                case 0:
                    mf[n].dpreset = n + 128;
                    mf[n].sbank = 8;
                    mf[n].spreset = 24;
                    break;
                case 1:
                    mf[n].dpreset = n + 128;
                    mf[n].sbank = 1;
                    mf[n].spreset = 123;
                    break;
                case 2:
                    mf[n].dpreset = n + 128;
                    mf[n].sbank = 2;
                    mf[n].spreset = 127;
                    break;
                case 3:
                    mf[n].dpreset = n + 128;
                    mf[n].sbank = 4;
                    mf[n].spreset = 126;
                    break;
                case 4:
                    mf[n].dpreset = n + 128;
                    mf[n].sbank = 2;
                    mf[n].spreset = 126;
                    break;
                case 5:
                    mf[n].dpreset = n + 128;
                    mf[n].sbank = 5;
                    mf[n].spreset = 125;
                    break;
                case 6:
                    mf[n].font = didgeridooFontHandle;
                    mf[n].dpreset = n + 128;
                    mf[n].sbank = 0;
                    mf[n].spreset = 0;
                    break;
                // Reached only for n of 7 or more. This entry keeps the general font handle with
                // -1 for the destination preset, source bank and source preset.
                default:
                    mf[n].dpreset = -1;
                    mf[n].sbank = -1;
                    mf[n].spreset = -1;
                    break;
            }
        }
        return mf;
    }

    /**
     * BASS_Free runs before the fonts are freed, and stream is set to 0. The font handle fields
     * keep their values; initSoundfont zeroes them after its own call to this method.
     */
    private void releaseSoundfont() {
        try {
            BASS.BASS_Free();
            BASSMIDI.BASS_MIDI_FontFree(generalFontHandle);
            BASSMIDI.BASS_MIDI_FontFree(didgeridooFontHandle);
            stream = 0;
        } catch(Exception e) {}
    }

    private void playTestSound() {
        // Both sound sources are stopped first, so the test sound never overlaps a synth preview
        // or an asset preview.
        soundfontStop();
        if (pitchPlayer != null)
            pitchPlayer.stop();

        // Every value except -1 uses the synth, including 0, even though initSoundfont groups 0
        // with -1 when it picks the BASS_Init flags.
        if (soundSource != -1) {
            // utilize synth to play test sound
            try {
                BASS.BASS_StreamFree(stream);
                // A new one-channel stream replaces the previous one. If creation fails Dart gets
                // disableSoundfont, the same signal used when initialisation fails.
                stream = BASSMIDI.BASS_MIDI_StreamCreate(1, 2, 0);
                if (stream == 0) {
                    methodChannel.invokeMethod("disableSoundfont", null);
                    return;
                }

                // play soundfont stream: setup events followed by a C-E-G-C arpeggio
                BASSMIDI.BASS_MIDI_EVENT events[] = new BASSMIDI.BASS_MIDI_EVENT[1 + (5 * 2)];
                events[0] = new BASSMIDI.BASS_MIDI_EVENT();
                events[0].event = 9;
                events[0].param = 0x3fff;
                events[1] = new BASSMIDI.BASS_MIDI_EVENT();
                events[1].event = 6;
                events[1].param = 0;
                events[2] = new BASSMIDI.BASS_MIDI_EVENT();
                events[2].event = 2;
                events[2].param = 0;
                events[3 + (0 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (0 * 2) + 0].event = 1;
                events[3 + (0 * 2) + 0].param = BASS.Utils.MAKEWORD(60, 100); // C3
                // Times are converted from seconds to byte positions on this stream, so they
                // follow its own sample format. Each note starts when the previous one is
                // released; the last C sounds from 1.5 s to 2.5 s, twice as long as the others.
                events[3 + (0 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0.0);
                events[3 + (0 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (0 * 2) + 1].event = 1;
                events[3 + (0 * 2) + 1].param = BASS.Utils.MAKEWORD(60, 0); // C3
                events[3 + (0 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0.5);
                events[3 + (1 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (1 * 2) + 0].event = 1;
                events[3 + (1 * 2) + 0].param = BASS.Utils.MAKEWORD(64, 100); // E3
                events[3 + (1 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0.5);
                events[3 + (1 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (1 * 2) + 1].event = 1;
                events[3 + (1 * 2) + 1].param = BASS.Utils.MAKEWORD(64, 0); // E3
                events[3 + (1 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.0);
                events[3 + (2 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (2 * 2) + 0].event = 1;
                events[3 + (2 * 2) + 0].param = BASS.Utils.MAKEWORD(67, 100); // G3
                events[3 + (2 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.0);
                events[3 + (2 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (2 * 2) + 1].event = 1;
                events[3 + (2 * 2) + 1].param = BASS.Utils.MAKEWORD(67, 0); // G3
                events[3 + (2 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.5);
                events[3 + (3 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (3 * 2) + 0].event = 1;
                events[3 + (3 * 2) + 0].param = BASS.Utils.MAKEWORD(72, 100); // C4
                events[3 + (3 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.5);
                events[3 + (3 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (3 * 2) + 1].event = 1;
                events[3 + (3 * 2) + 1].param = BASS.Utils.MAKEWORD(72, 0); // C4
                events[3 + (3 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 2.5);
                // The count passed here has to match the filled slots (11), or BASS would read the
                // unfilled slots or leave events out.
                BASSMIDI.BASS_MIDI_StreamEvents(stream, 134217728, events, 11);

                // Playback starts only after all events are queued and the attribute is set, so
                // the first note already uses that setting. The same attribute value is used by
                // every synth path in this class.
                BASS.BASS_ChannelSetAttribute(stream, 73729, 70.0f);
                BASS.BASS_ChannelPlay(stream, false);
            } catch(Exception e) {
                methodChannel.invokeMethod("disableSoundfont", null);
            }
        } else {
            // utilize asset to play test sound
            try {
                // When pitchPlayer is null nothing plays and nothing is reported to Dart.
                if (pitchPlayer != null) {
                    FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();
                    String testSoundFile = flutterLoader.getLookupKeyForAsset("assets/sounds/precheck/soundtest.mid");

                    AssetManager assetManager = getAssets();
                    AssetFileDescriptor fileDescriptor = assetManager.openFd(testSoundFile);

                    // MediaPlayer accepts setDataSource only in the Idle state, so reset comes
                    // first; prepare must then finish before start.
                    pitchPlayer.reset();
                    // Offset and length are needed because the asset lives inside the APK file,
                    // and the descriptor points at that whole file, not at the asset alone.
                    pitchPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    pitchPlayer.prepare();
                    pitchPlayer.start();
                }
            } catch(Exception e) {
                myDebug("playTestSound():" + e);
            }
        }
    }

    /**
     * Sync callback attached by startPlayback to the end of the synth stream. It may run outside
     * the main thread, so its work is posted to the UI thread before it touches the channel or
     * restarts playback.
     */
    BASS.SYNCPROC playbackEndSync = new BASS.SYNCPROC()
    {
        public void SYNCPROC(int handle, int channel, int data, Object user)
        {
            runOnUiThread(() -> {
                // Restart happens only for a part loop that is not play-all and has a length other
                // than -1. For example, isPlayAll false, isPlayingPartLoop true and length 4
                // restarts and sends playbackStart. isPlayAll true, or a length of -1, sends
                // playbackStop.
                if(_isPlayAll==false && _isPlayingPartLoop) // if loop part
                {
                    if (_isPlayingPartLoop) {
                        try {
                            if (_midiListLength!=-1) {
                                // startPlayback rebuilds the stream from the cached file and
                                // attaches a new end sync, so the loop keeps going until the flags
                                // change or playback is stopped.
                                startPlayback(true, _isPlayAll, _isPlayingPartLoop, _midiListLength);
                                methodChannel.invokeMethod("playbackStart", null);
                            }else{
                                methodChannel.invokeMethod("playbackStop", null);
                            }
                        } catch (Exception e) {
                            methodChannel.invokeMethod("playbackStop", null);
                        }
                    } else {
                        methodChannel.invokeMethod("playbackStop", null);
                    }
                }
                else
                {
                    methodChannel.invokeMethod("playbackStop", null);
                }
            });
        }
    };

    /**
     * Freeing the old stream also silences it, so this path has no separate soundfontStop call.
     * Five events: three setup events and one note pair; the start event keeps the default pos of
     * 0, and the release comes at 0.3 s.
     */
    private void playPitch(boolean isSoundfont, boolean isDrum, int instrument, int pitch) {
        if (isSoundfont) {
            // play sound with soundfont
            BASS.BASS_StreamFree(stream);
            stream = BASSMIDI.BASS_MIDI_StreamCreate(1, 2, 0);
            if (stream == 0) return;

            BASSMIDI.BASS_MIDI_EVENT events[] = new BASSMIDI.BASS_MIDI_EVENT[1 + (2 * 2)];
            {
                events[0] = new BASSMIDI.BASS_MIDI_EVENT();
                events[0].event = 9;
                events[0].param = 0x3fff;
                events[1] = new BASSMIDI.BASS_MIDI_EVENT();
                events[1].event = 6;
                if (!isDrum) {
                    events[1].param = 0; // melodic channel
                } else {
                    events[1].param = 1; // drum channel
                }
                events[2] = new BASSMIDI.BASS_MIDI_EVENT();
                events[2].event = 2;
                // The instrument number is sent in both the melodic and the drum case; only event
                // 6 differs between them.
                events[2].param = instrument;
                events[3 + (0 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (0 * 2) + 0].event = 1;
                events[3 + (0 * 2) + 0].param = BASS.Utils.MAKEWORD(pitch, 100);
                events[3 + (0 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
                events[3 + (0 * 2) + 1].event = 1;
                events[3 + (0 * 2) + 1].param=BASS.Utils.MAKEWORD(pitch, 0);
                events[3 + (0 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0.3);
            }
            // Five events match the five filled slots (3 setup + 1 pair).
            BASSMIDI.BASS_MIDI_StreamEvents(stream, 134217728, events, 5);

            BASS.BASS_ChannelSetAttribute(stream, 73729, 70.0f);
            BASS.BASS_ChannelPlay(stream, false);

        } else {
            // play sound with asset
            try {
                if (pitchPlayer != null) {
                    // stop and reset run before the asset is opened, so any preview still sounding
                    // is cut off even when the new asset is missing.
                    pitchPlayer.stop();
                    pitchPlayer.reset();

                    FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();

                    if (isDrum) {
                        // File name built from the pitch alone; for example pitch 38 opens
                        // assets/sounds/pitch_drum/pitch_drum_38.mid. A missing file makes openFd
                        // throw, and the exception is only logged.
                        String drumSoundFile = flutterLoader.getLookupKeyForAsset("assets/sounds/pitch_drum/pitch_drum_" + pitch + ".mid");

                        AssetManager assetManager = getAssets();
                        AssetFileDescriptor fileDescriptor = assetManager.openFd(drumSoundFile);

                        pitchPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    } else {
                        // Instruments are stored in folders of eight. For example instrument 25
                        // with pitch 60 gives group 3, item 1 and the asset
                        // assets/sounds/pitch_3/pitch_3_1_60.mid.
                        int group = instrument / 8;
                        int item = instrument % 8;

                        String instrumentSoundFile = flutterLoader.getLookupKeyForAsset("assets/sounds/pitch_" + group + "/pitch_" + group + "_" + item + "_" + pitch + ".mid");

                        AssetManager assetManager = getAssets();
                        AssetFileDescriptor fileDescriptor = assetManager.openFd(instrumentSoundFile);

                        pitchPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    }

                    pitchPlayer.prepare();
                    pitchPlayer.start();
                }
            } catch (Exception e) {
                myDebug("playPitch():" + e);
            }
        }
    }

    /**
     * The synth path plays the same drum key four times at 0.5 s spacing (0 to 2.0 s), on the
     * event 6 setting used for drums in playPitch and with event 2 set to 0. The asset path plays
     * the single-hit file used by playPitch for drums.
     */
    private void playPercussionSound(boolean isSoundfont, int pitch) {
        if (isSoundfont) {
            // play sound with soundfont
            soundfontStop();
            BASS.BASS_StreamFree(stream);
            stream = BASSMIDI.BASS_MIDI_StreamCreate(1, 2, 0);
            if (stream == 0) return;

            BASSMIDI.BASS_MIDI_EVENT events[] = new BASSMIDI.BASS_MIDI_EVENT[1+(5*2)];

            events[0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[0].event = 9;
            events[0].param = 0x3fff;
            events[1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[1].event = 6;
            events[1].param = 1;
            events[2] = new BASSMIDI.BASS_MIDI_EVENT();
            events[2].event = 2;
            events[2].param = 0;
            events[3 + (0 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (0 * 2) + 0].event = 1;
            events[3 + (0 * 2) + 0].param=BASS.Utils.MAKEWORD(pitch, 100);
            events[3 + (0 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0);
            events[3 + (0 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (0 * 2) + 1].event = 1;
            events[3 + (0 * 2) + 1].param=BASS.Utils.MAKEWORD(pitch, 0);
            events[3 + (0 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0.5);
            events[3 + (1 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (1 * 2) + 0].event = 1;
            events[3 + (1 * 2) + 0].param=BASS.Utils.MAKEWORD(pitch, 100);
            events[3 + (1 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0.5);
            events[3 + (1 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (1 * 2) + 1].event = 1;
            events[3 + (1 * 2) + 1].param=BASS.Utils.MAKEWORD(pitch, 0);
            events[3 + (1 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.0);
            events[3 + (2 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (2 * 2) + 0].event = 1;
            events[3 + (2 * 2) + 0].param=BASS.Utils.MAKEWORD(pitch, 100);
            events[3 + (2 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.0);
            events[3 + (2 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (2 * 2) + 1].event = 1;
            events[3 + (2 * 2) + 1].param=BASS.Utils.MAKEWORD(pitch, 0);
            events[3 + (2 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.5);
            events[3 + (3 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (3 * 2) + 0].event = 1;
            events[3 + (3 * 2) + 0].param=BASS.Utils.MAKEWORD(pitch, 100);
            events[3 + (3 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.5);
            events[3 + (3 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (3 * 2) + 1].event = 1;
            events[3 + (3 * 2) + 1].param=BASS.Utils.MAKEWORD(pitch, 0);
            events[3 + (3 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 2.0);

            // Eleven events: 3 setup events plus 4 hits of 2 events each.
            BASSMIDI.BASS_MIDI_StreamEvents(stream, 134217728, events, 11);

            BASS.BASS_ChannelSetAttribute(stream, 73729, 70.0f);
            BASS.BASS_ChannelPlay(stream, false);
        } else {
            // play sound with asset
            try {
                if (pitchPlayer != null) {
                    FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();

                    // Same asset name as the drum case in playPitch; example pitch 42 opens
                    // pitch_drum_42.mid.
                    String pitchSoundFile = flutterLoader.getLookupKeyForAsset("assets/sounds/pitch_drum/pitch_drum_" + pitch + ".mid");

                    AssetManager assetManager = getAssets();
                    AssetFileDescriptor fileDescriptor = assetManager.openFd(pitchSoundFile);

                    pitchPlayer.stop();
                    pitchPlayer.reset();
                    pitchPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    pitchPlayer.prepare();
                    pitchPlayer.start();
                }
            } catch (Exception e) {
                myDebug("playPercussionSound():" + e);
            }
        }
    }

    /**
     * Nineteen events: 3 setup and 16 note events. Keys 60, 64, 67 and 72 play one after another
     * from 0 to 2.0 s. The same keys then start again at 2.0, 2.25, 2.5 and 2.75 s and are all
     * released together at 3.5 s, so they end as one chord.
     */
    private void playInstrumentSound(boolean isSoundfont, int instrument) {
        if (isSoundfont) {
            // play sound with soundfont
            soundfontStop();
            BASS.BASS_StreamFree(stream);
            stream = BASSMIDI.BASS_MIDI_StreamCreate(1, 2, 0);
            if (stream == 0) return;

            BASSMIDI.BASS_MIDI_EVENT events[] = new BASSMIDI.BASS_MIDI_EVENT[1+(9*2)];

            events[0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[0].event = 9;
            events[0].param = 0x3fff;

            events[1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[1].event = 6;
            events[1].param = 0;
            events[2] = new BASSMIDI.BASS_MIDI_EVENT();
            events[2].event = 2;
            events[2].param = instrument;
            events[3 + (0 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (0 * 2) + 0].event = 1;
            events[3 + (0 * 2) + 0].param=BASS.Utils.MAKEWORD(60, 100);
            events[3 + (0 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0);
            events[3 + (0 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (0 * 2) + 1].event = 1;
            events[3 + (0 * 2) + 1].param=BASS.Utils.MAKEWORD(60, 0);
            events[3 + (0 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0.5);
            events[3 + (1 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (1 * 2) + 0].event = 1;
            events[3 + (1 * 2) + 0].param=BASS.Utils.MAKEWORD(64, 100);
            events[3 + (1 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 0.5);
            events[3 + (1 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (1 * 2) + 1].event = 1;
            events[3 + (1 * 2) + 1].param=BASS.Utils.MAKEWORD(64, 0);
            events[3 + (1 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.0);
            events[3 + (2 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (2 * 2) + 0].event = 1;
            events[3 + (2 * 2) + 0].param=BASS.Utils.MAKEWORD(67, 100);
            events[3 + (2 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.0);
            events[3 + (2 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (2 * 2) + 1].event = 1;
            events[3 + (2 * 2) + 1].param=BASS.Utils.MAKEWORD(67, 0);
            events[3 + (2 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.5);
            events[3 + (3 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (3 * 2) + 0].event = 1;
            events[3 + (3 * 2) + 0].param=BASS.Utils.MAKEWORD(72, 100);
            events[3 + (3 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 1.5);
            events[3 + (3 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (3 * 2) + 1].event = 1;
            events[3 + (3 * 2) + 1].param=BASS.Utils.MAKEWORD(72, 0);
            events[3 + (3 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 2.0);

            events[3 + (4 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (4 * 2) + 0].event = 1;
            // From here the start events are not paired with releases: these four keys stay held,
            // and the four release events at 3.5 s follow them.
            events[3 + (4 * 2) + 0].param=BASS.Utils.MAKEWORD(60, 100);
            events[3 + (4 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 2.0);
            events[3 + (4 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (4 * 2) + 1].event = 1;
            events[3 + (4 * 2) + 1].param=BASS.Utils.MAKEWORD(64, 100);
            events[3 + (4 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 2.25);
            events[3 + (5 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (5 * 2) + 0].event = 1;
            events[3 + (5 * 2) + 0].param=BASS.Utils.MAKEWORD(67, 100);
            events[3 + (5 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 2.5);
            events[3 + (5 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (5 * 2) + 1].event = 1;
            events[3 + (5 * 2) + 1].param=BASS.Utils.MAKEWORD(72, 100);
            events[3 + (5 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 2.75);

            events[3 + (6 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (6 * 2) + 0].event = 1;
            events[3 + (6 * 2) + 0].param=BASS.Utils.MAKEWORD(60, 0);
            events[3 + (6 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 3.5);
            events[3 + (6 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (6 * 2) + 1].event = 1;
            events[3 + (6 * 2) + 1].param=BASS.Utils.MAKEWORD(64, 0);
            events[3 + (6 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 3.5);
            events[3 + (7 * 2) + 0] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (7 * 2) + 0].event = 1;
            events[3 + (7 * 2) + 0].param=BASS.Utils.MAKEWORD(67, 0);
            events[3 + (7 * 2) + 0].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 3.5);
            events[3 + (7 * 2) + 1] = new BASSMIDI.BASS_MIDI_EVENT();
            events[3 + (7 * 2) + 1].event = 1;
            events[3 + (7 * 2) + 1].param=BASS.Utils.MAKEWORD(72, 0);
            events[3 + (7 * 2) + 1].pos = (int) BASS.BASS_ChannelSeconds2Bytes(stream, 3.5);

            // Count 19 matches the array length of 1 + 9 * 2 and the 19 filled slots.
            BASSMIDI.BASS_MIDI_StreamEvents(stream, 134217728, events, 19);

            BASS.BASS_ChannelSetAttribute(stream, 73729, 70.0f);
            BASS.BASS_ChannelPlay(stream, false);
        } else {
            // play sound with asset
            try {
                if (pitchPlayer != null) {
                    FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();

                    int group = instrument / 8;
                    int item = instrument % 8;

                    // The asset path always uses the pitch 60 file of the instrument; for example
                    // instrument 8 opens assets/sounds/pitch_1/pitch_1_0_60.mid.
                    String instrumentSoundFile = flutterLoader.getLookupKeyForAsset("assets/sounds/pitch_" + group + "/pitch_" + group + "_" + item + "_60.mid");

                    AssetManager assetManager = getAssets();
                    AssetFileDescriptor fileDescriptor = assetManager.openFd(instrumentSoundFile);

                    pitchPlayer.stop();
                    pitchPlayer.reset();
                    pitchPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    pitchPlayer.prepare();
                    pitchPlayer.start();
                }
            } catch (Exception e) {
                myDebug("playInstrumentSound():" + e);
            }
        }
    }

    /**
     * Returns the position in milliseconds from just before playback resumes, or 0 when no
     * MediaPlayer exists. A timer is rebuilt only if one existed, so resuming never starts end
     * handling that was not set up by startPlayback.
     */
    private int resumePlayback(boolean isSoundfont) {
        int pos = 0;
        if (isSoundfont) {
            pos = getStreamPosition();
            soundfontResume();
        } else {
            if (mediaPlayer != null) {
                pos = mediaPlayer.getCurrentPosition();
                mediaPlayer.start();
                if (midiTimer!=null){
                    // setMidiTimer counts down the time that remains. For example a duration of
                    // 60000 ms paused at 15000 ms gives a new timer of 45000 ms.
                    setMidiTimer();
                }
            }
        }
        return pos;
    }

    /**
     * The synth stop keeps the stream handle. On the MediaPlayer side reset puts the player back
     * to Idle, and the timer is cancelled so onFinish cannot restart a stopped player.
     */
    private void stopPlayback(boolean isSoundfont) {
        if (isSoundfont) {
            soundfontStop();
        } else {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    if (midiTimer != null) {
                        midiTimer.cancel();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * CountDownTimer cannot be paused, so pausing cancels it and resumePlayback builds a new one
     * from the remaining time.
     */
    private void pausePlayback(boolean isSoundfont) {
        if (isSoundfont) {
            soundfontPause();
        } else {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    if (midiTimer != null) {
                        midiTimer.cancel();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The loop fields are written before anything can fail, so the end handlers see the new values
     * even when the stream or player cannot be created.
     */
    private void startPlayback(boolean isSoundfont, boolean isPlayAll, boolean isPlayingPartLoop, int midiListLength) {
        _isPlayAll=isPlayAll;
        _isPlayingPartLoop=isPlayingPartLoop;
        _midiListLength=midiListLength;

        if (isSoundfont) {
            BASS.BASS_StreamFree(stream);
            // Both branches play the same file, cache_pbk.ay in the app's private files directory;
            // this method does not create that file. A failed open returns before the events, the
            // sync and play.
            stream = BASSMIDI.BASS_MIDI_StreamCreateFile(getFileStreamPath("cache_pbk.ay").getAbsolutePath(), 0, 0, 2, 1);
            if (stream == 0) return;

            // Event 9 with value 0x3fff goes to each channel index below midiListLength; for
            // example length 3 sends it to channels 0, 1 and 2.
            for (int i = 0; i < midiListLength; i++)
                BASSMIDI.BASS_MIDI_StreamEvent(stream, i, 9, 0x3fff);
            // Flags 0 with mask 8192 clear the flag bit that the mask selects and leave the other
            // flags unchanged.
            BASS.BASS_ChannelFlags(stream, 0, 8192);

            // The end sync is attached to this new handle, so each start registers it once on the
            // stream that is playing.
            BASS.BASS_ChannelSetSync(stream, BASS.BASS_SYNC_END, 0, playbackEndSync, 0);

            BASS.BASS_ChannelSetAttribute(stream, 73729, 70.0f);
            BASS.BASS_ChannelSetAttribute(stream, BASS.BASS_ATTRIB_VOL, 1.5f);
            // The second argument true starts playback from the beginning instead of from the
            // current position.
            BASS.BASS_ChannelPlay(stream, true);
        } else {
            try {
                // A new MediaPlayer is created on each start after releasing the previous one.
                releaseMediaPlayer();
                // A new MediaPlayer is built for each start. prepare runs synchronously, so
                // duration and position are known when setMidiTimer reads them.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(getFileStreamPath("cache_pbk.ay").getAbsolutePath());
                mediaPlayer.prepare();
                mediaPlayer.start();

                setMidiTimer();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Drives the end of playback on the MediaPlayer path in place of the BASS end sync. Only one
     * timer runs at a time, because setMidiTimer cancels the previous one.
     */
    private CountDownTimer midiTimer;
    private void setMidiTimer() {
        if (midiTimer != null) {
            midiTimer.cancel();
        }

        if (mediaPlayer!=null)
        {
            // Length is the time remaining in milliseconds. onTick does nothing, so the 1000 ms
            // interval has no effect; only onFinish matters. When mediaPlayer is null no new timer
            // is made, and the cancelled old one stays in the field.
            midiTimer = new CountDownTimer(mediaPlayer.getDuration()-mediaPlayer.getCurrentPosition(), 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    runOnUiThread(() -> {
                        // Same decision as in playbackEndSync, but the restart passes false and so
                        // rebuilds the MediaPlayer and a new timer.
                        if(_isPlayAll==false && _isPlayingPartLoop) // if loop part
                        {
                            if (_isPlayingPartLoop) {
                                try {
                                    if (_midiListLength!=-1) {
                                        startPlayback(false, _isPlayAll, _isPlayingPartLoop, _midiListLength);
                                        methodChannel.invokeMethod("playbackStart", null);
                                    }else{
                                        methodChannel.invokeMethod("playbackStop", null);
                                    }
                                } catch (Exception e) {
                                    methodChannel.invokeMethod("playbackStop", null);
                                }
                            } else {
                                methodChannel.invokeMethod("playbackStop", null);
                            }
                        }
                        else
                        {
                            methodChannel.invokeMethod("playbackStop", null);
                        }
                    });
                }
            }.start();

        }
    }

    /**
     * Resumes from the current position (second argument false). The try blocks in these three
     * wrappers only catch exceptions; the BASS call results are ignored.
     */
    private void soundfontResume() {
        try {
            BASS.BASS_ChannelPlay(stream, false);
        } catch (Exception e) {
        }
    }

    private void soundfontStop() {
        try {
            BASS.BASS_ChannelStop(stream);
        } catch (Exception e) {
        }
    }

    private void soundfontPause() {
        try {
            BASS.BASS_ChannelPause(stream);
        } catch (Exception e) {
        }
    }

    /**
     * Length in bytes is converted to seconds, then to milliseconds, and the cast truncates. For
     * example 2.5 s gives 2500 and 1.0007 s gives 1000.
     */
    private int getStreamDuration() {
        return (int) (1000 * BASS.BASS_ChannelBytes2Seconds(stream, BASS.BASS_ChannelGetLength(stream, 0)));
    }

    /**
     * Same conversion as the duration, using the current play position; for example 0.25 s gives
     * 250.
     */
    private int getStreamPosition() {
        return (int) (1000 * BASS.BASS_ChannelBytes2Seconds(stream, BASS.BASS_ChannelGetPosition(stream, 0)));
    }

    private boolean isMusicPlayerPlaying(boolean isSoundfont) {
        if (isSoundfont) {
            try {
                // Only the playing state counts. Paused, stalled or stopped states all give false.
                if (BASS.BASS_ChannelIsActive(stream) == BASS.BASS_ACTIVE_PLAYING) // is playing
                    return true;
                else
                    return false;
            } catch (Exception e) {
                return false;
            }
        } else {
            if (mediaPlayer == null) return false;
            return mediaPlayer.isPlaying();
        }

    }

    /**
     * Both paths report milliseconds: the stream value is derived from bytes, and the player value
     * comes straight from MediaPlayer.
     */
    private int getDuration(boolean isSoundfont) {
        if (isSoundfont) {
            return getStreamDuration();
        } else {
            // Throws if no MediaPlayer was started. The handler then replies with an error.
            return mediaPlayer.getDuration();
        }

    }

    private int getCurrentPosition(boolean isSoundfont) {
        if (isSoundfont) {
            return getStreamPosition();
        } else {
            // Like getDuration, this throws when no MediaPlayer exists, and the handler turns that
            // into an error reply.
            return mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Below Android 10 the bytes go straight into the Music folder of external storage, followed
     * by a media scan broadcast. From Android 10 on a MediaStore audio row is inserted as pending,
     * filled, then marked not pending. Each list element is written as one byte with only its low
     * 8 bits, so 300 is written as 44. Returns false when a write step fails.
     */
    private boolean exportMidi(String filename, ArrayList<Integer> data) {
        boolean res = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String root = Environment.getExternalStorageDirectory().toString() + java.io.File.separator + "Music";
            File myDir = new File(root);

            if (!myDir.exists()) {
                // mkdir creates only the last folder, so this relies on the storage root already
                // existing.
                new File(root).mkdir();
            }

            File targetFile = new File(root + File.separator + filename);

            // Delete old file
            try {
                // File.delete returns false instead of throwing when the file is absent, so this
                // step always falls through to the write.
                new File(root + File.separator + filename).delete();
            } catch (Exception e) {
            }

            // Save a file: path of old version < Android 10
            try {
                FileOutputStream out = new FileOutputStream(targetFile);
                for (int i = 0; i < data.size(); i++) {
                    out.write(data.get(i));
                }
                out.close();
            } catch (Exception e) {
                res = false;
            }

            // The scan broadcast asks the media scanner to index the new file so other apps can
            // list it.
            sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + root + File.separator + filename)));
        } else {
            try {
                ContentResolver resolver = null;
                Uri contentUri = null;
                Uri uri = null;
                ContentValues values = new ContentValues();
                OutputStream outStream = null;
                try {
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                    // While IS_PENDING is 1 the new item is hidden from other apps; it is cleared
                    // after the bytes are written.
                    values.put(MediaStore.Files.FileColumns.IS_PENDING, 1);
                    resolver = getContentResolver();
                    contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    uri = resolver.insert(contentUri, values);

                    if (uri == null) {
                        res = false;
                    } else {
                        outStream = resolver.openOutputStream(uri);
                        if (outStream == null) {
                            res = false;
                        }

                        DataOutputStream os = new DataOutputStream(outStream);

                        // copy data
                        for (int i = 0; i < data.size(); i++) {
                            os.write(data.get(i));
                        }
                        os.close();

                        // Clearing IS_PENDING through update publishes the finished file.
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        resolver.update(uri, values, null, null);
                    }
                } catch (Exception e) {
                    // The pending row is deleted on failure, so no empty or partial entry stays
                    // visible in the media collection.
                    if (uri != null) {
                        resolver.delete(uri, null, null);
                    }

                    res = false;
                } finally {
                    if (outStream != null) {
                        outStream.close();
                    }
                }
            } catch (Exception e) {
                res = false;
            }
        }

        return res;
    }

    /**
     * Turns a MIDI file into MP3 through a decoding stream and an MP3 encoder writing to tempPath,
     * then copies that file to shared storage. It reuses the shared stream field, so any synth
     * sound stops first. A stream creation failure returns false before anything is written.
     */
    private boolean exportMP3(int midiListSize, String midiPath, String tempPath, String mp3Filename) {
        BASS.BASS_StreamFree(stream);
        stream = BASSMIDI.BASS_MIDI_StreamCreateFile(midiPath, 0, 0, BASS.BASS_STREAM_DECODE, 44100); // decoding stream feeding the encoder
        if (stream == 0) return false;

        // Same per-channel event and flag clearing as startPlayback, so the export uses the same
        // settings as playback.
        for (int i = 0; i < midiListSize; i++)
            BASSMIDI.BASS_MIDI_StreamEvent(stream, i, 9, 0x3fff);
        BASS.BASS_ChannelFlags(stream, 0, 8192);

        // The encoder is attached to the decoding channel and receives every block read from it
        // below, writing MP3 data to tempPath.
        int enc=BASSenc_MP3.BASS_Encode_MP3_StartFile(stream,"",0,tempPath);

        ByteBuffer buf = ByteBuffer.allocateDirect(20000);
        // Reading the whole length in 20000-byte blocks pulls all audio through the encoder. For
        // example a length of 50000 reads at 0, 20000 and 40000: three reads covering 60000 bytes,
        // more than the 50000 needed. The buffer contents are discarded.
        long a, len = BASS.BASS_ChannelGetLength(stream, BASS.BASS_POS_BYTE);
        for (a = 0; a < len; a += 20000) { // decode it...

            BASS.BASS_ChannelGetData(stream, buf, 20000);
        }

        // The encoder is stopped before the stream is freed and before tempPath is copied, so the
        // MP3 file is complete when it is read.
        BASSenc.BASS_Encode_Stop(enc);
        BASS.BASS_StreamFree(stream);

        boolean res=true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String root = Environment.getExternalStorageDirectory().toString() + java.io.File.separator + "Music";
            File myDir = new File(root);

            if (!myDir.exists()) {
                new File(root).mkdir();
            }

            // Delete old file
            try {
                new File(root + File.separator + mp3Filename).delete();
            } catch (Exception e) {
            }

            // Save a new file to local folder: path of old version < Android 10
            try {
                InputStream input = new FileInputStream(tempPath);
                OutputStream output = new FileOutputStream(root + File.separator + mp3Filename);
                // The copy runs in 1024-byte chunks, so only one small buffer is held in memory at
                // a time.
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
                input.close();
                output.close();
            } catch (Exception e) {
                res = false;
            }

            sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + root + File.separator + mp3Filename)));
        } else {
            try {
                ContentResolver resolver = null;
                Uri contentUri = null;
                Uri uri = null;
                ContentValues values = new ContentValues();
                OutputStream outStream = null;
                try {
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, mp3Filename);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                    values.put(MediaStore.Files.FileColumns.IS_PENDING, 1);
                    resolver = getContentResolver();
                    contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    uri = resolver.insert(contentUri, values);

                    if (uri == null) {
                        res = false;
                    } else {
                        // The encoded file is copied into the MediaStore row in 1024-byte chunks,
                        // the same way as the file copy below Android 10.
                        outStream = resolver.openOutputStream(uri);
                        if (outStream == null) {
                            res = false;
                        }
                        InputStream input = new FileInputStream(tempPath);
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = input.read(buffer)) != -1) {
                            outStream.write(buffer, 0, bytesRead);
                        }
                        input.close();
                        outStream.close();

                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        resolver.update(uri, values, null, null);
                    }
                } catch (Exception e) {
                    if (uri != null) {
                        resolver.delete(uri, null, null);
                    }

                    res = false;
                }
            } catch (Exception e) {
                res = false;
            }
        }

        return res;
    }

    /**
     * A preview goes to the app's private files as preview_<filename>; for example a.png becomes
     * preview_a.png. Any other call saves to the Picture folder or to the MediaStore images
     * collection. An exception at any step returns false.
     */
    private boolean exportImage(boolean isPreview, String filename, byte[] data) {
        boolean res = true;
        try {
            if (isPreview) {
                java.io.File dirs_preview = getBaseContext().getFileStreamPath("preview_" + filename);
                if (dirs_preview.exists()) {
                    dirs_preview.delete();
                }
                // The old preview is deleted and an empty file is created, then the bytes are
                // written over it in full.
                dirs_preview.createNewFile();

                FileOutputStream fos = new FileOutputStream(dirs_preview);
                fos.write(data);
                fos.close();
            } else // Save to gallery
            {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Saved to a folder named Picture in the root of external storage, followed by
                    // the same scan broadcast as the other exports.
                    String root = Environment.getExternalStorageDirectory().toString() + java.io.File.separator + "Picture";
                    File myDir = new File(root);

                    if (!myDir.exists()) {
                        new File(root).mkdir();
                    }

                    // Delete old file
                    File targetFile = new File(root + File.separator + filename);
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }

                    // Save a new file: path of old version < Android 10
                    FileOutputStream fos = new FileOutputStream(targetFile);
                    fos.write(data);
                    fos.close();

                    sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + root + File.separator + filename)));
                } else {
                    try {
                        ContentResolver resolver = null;
                        Uri contentUri = null;
                        Uri uri = null;
                        ContentValues values = new ContentValues();
                        OutputStream outStream = null;
                        try {
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                            // Image rows go into the images collection with a generic image MIME
                            // type, so the actual format is not recorded here.
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                            values.put(MediaStore.Files.FileColumns.IS_PENDING, 1);
                            resolver = getContentResolver();
                            contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                            uri = resolver.insert(contentUri, values);

                            if (uri == null) {
                                res = false;
                            } else {
                                outStream = resolver.openOutputStream(uri);

                                if (outStream == null) {
                                    res = false;
                                }

                                outStream.write(data);
                                outStream.close();

                                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                resolver.update(uri, values, null, null);
                            }
                        } catch (Exception e) {
                            if (uri != null) {
                                resolver.delete(uri, null, null);
                            }

                            res = false;
                        }
                    } catch (Exception e) {
                        myDebug("error:" + e);
                        res = false;
                    }
                }
            }
        } catch (Exception e) {
            res = false;
        }
        return res;
    }

    /**
     * Below Android 10 the PDF goes to the Download folder plus a scan broadcast. From Android 10
     * on it becomes a pending row in the general files collection with type application/pdf. A
     * failure at any step returns false.
     */
    private boolean exportPDF(String filename, byte[] data) {
        boolean res = true;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String root = Environment.getExternalStorageDirectory().toString() + java.io.File.separator + "Download";
                File myDir = new File(root);

                if (!myDir.exists()) {
                    new File(root).mkdir();
                }

                // Delete old files
                File targetFile = new File(root + File.separator + filename);
                if (targetFile.exists()) {
                    targetFile.delete();
                }

                // Save a new file: path of old version < Android 10
                FileOutputStream fos = new FileOutputStream(targetFile);
                fos.write(data);
                fos.close();

                sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + root + File.separator + filename)));
            } else {
                try {

                    ContentResolver resolver = null;
                    Uri contentUri = null;
                    Uri uri = null;
                    ContentValues values = new ContentValues();
                    OutputStream outStream = null;
                    try {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        values.put(MediaStore.Files.FileColumns.IS_PENDING, 1);
                        resolver = getContentResolver();
                        // MediaStore.Files is used because a PDF fits neither the audio nor the
                        // images collection used by the other exports.
                        contentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                        uri = resolver.insert(contentUri, values);

                        if (uri == null) {
                            res = false;
                        } else {
                            outStream = resolver.openOutputStream(uri);
                            if (outStream == null) {
                                res = false;
                            }

                            outStream.write(data);
                            outStream.close();

                            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                            resolver.update(uri, values, null, null);
                        }
                    } catch (Exception e) {
                        // Here res is set before the pending row is deleted, so the result stays
                        // false even if that delete throws into the outer catch.
                        res = false;
                        if (uri != null) {
                            resolver.delete(uri, null, null);

                        }
                    }
                } catch (Exception e) {
                    myDebug("error:" + e);

                    res = false;
                }

            }

        } catch (Exception e) {
            res = false;
        }
        return res;
    }
}
