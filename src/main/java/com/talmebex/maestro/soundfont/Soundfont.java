/*
 * Loads two bundled soundfonts into the BASS MIDI library and plays notes, test sounds and whole
 * MIDI files through them, and can also render a MIDI file to MP3. initSoundfont() does the
 * loading on a background thread: it copies the fonts from raw resources to files, restarts the
 * BASS output, loads both fonts and installs the preset mapping built by setSoundfont().
 * playPitch(), preparePlayback() and saveMP3() all share the stream field, and each frees it and
 * creates a new one. The transport calls and position getters act on whichever stream is current.
 * isSoundfontValid tells callers whether this path can be used, and a failed load or stream
 * creation clears it.
 */
package com.talmebex.maestro.soundfont;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSMIDI;
import com.un4seen.bass.BASSenc;
import com.un4seen.bass.BASSenc_MP3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class Soundfont
{
    private MainActivity m;
    /**
     * isSoundfontValid is set only after both fonts load and is cleared whenever a stream cannot
     * be created; isLoop is read by the end sync; isCheckNeeded is set when the general font file
     * is freshly copied.
     */
    private boolean isSoundfontValid, isLoop, isCheckNeeded;
    /**
     * Handles returned by BASS_MIDI_FontInit; 0 means not loaded, which is also the state after
     * releaseSoundfont().
     */
    private int generalSoundfont, didgeridooSoundfont;
    /**
     * Handle of the current BASS channel, 0 before any stream is created; each stream-creating
     * method replaces it.
     */
    public int stream;
    private SoundfontPlayList thisPlayList;

    public Soundfont(MainActivity m)
    {
        this.m = m;
        this.thisPlayList = new SoundfontPlayList(m);
    }

    /**
     * Resets the flags synchronously, then does all loading off the UI thread, so the fonts are
     * not ready when this returns and isPlayingWithSoundFont() stays false until the thread
     * finishes.
     */
    public void initSoundfont()
    {
        // The font handles stay until releaseSoundfont() below has freed the loaded fonts.
        isLoop = isSoundfontValid = isCheckNeeded = false;
        stream = 0;

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    isSoundfontValid = false;
                    // If either copy fails, the thread stops before BASS is touched, leaving the
                    // fonts unloaded and the flag false.
                    if(!extractSoundfont(R.raw.sf_general_user_gs, m.io.fileSoundfont0)) return;
                    if(!extractSoundfont(R.raw.sf_didgeridoo, m.io.fileSoundfont1)) return;

                    // Frees any earlier BASS session and fonts first, since BASS_Init fails when
                    // the device is already initialised.
                    releaseSoundfont();
                    // The init flag depends on both the sound source and the API level: sources 0
                    // and -1 use 2 below API 29 and 131072 from 29 on, and any other source uses
                    // the reverse, so source 0 on API 30 passes 131072.
                    if(m.dSetting.soundSource == 0 || m.dSetting.soundSource == -1)
                    {
                        if (Build.VERSION.SDK_INT < 29)
                        {
                            if (!BASS.BASS_Init(-1, 44100, 2))
                            {
                                m.myLog("initSoundfont:error initialising bass library"); return;
                            }
                        }
                        else
                        {
                            if (!BASS.BASS_Init(-1, 44100, 131072))
                            {
                                m.myLog("initSoundfont:error initialising bass library"); return;
                            }
                        }
                    }
                    else
                    {
                        if (Build.VERSION.SDK_INT < 29)
                        {
                            if (!BASS.BASS_Init(-1, 44100, 131072))
                            {
                                m.myLog("initSoundfont:error initialising bass library"); return;
                            }
                        }
                        else
                        {
                            if (!BASS.BASS_Init(-1, 44100, 2))
                            {
                                m.myLog("initSoundfont:error initialising bass library"); return;
                            }
                        }
                    }

                    // Both fonts must load; if either handle is 0 the flag stays false and only a
                    // log entry records it.
                    generalSoundfont = BASSMIDI.BASS_MIDI_FontInit(m.io.fileSoundfont0, 0);
                    didgeridooSoundfont = BASSMIDI.BASS_MIDI_FontInit(m.io.fileSoundfont1, 0);

                    if(generalSoundfont != 0 && didgeridooSoundfont != 0)
                    {
                        // stream is still 0 here, so BASSMIDI takes the eight-entry mapping as its
                        // default font set for streams created afterwards.
                        BASSMIDI.BASS_MIDI_StreamSetFonts(stream, setSoundfont(8), 16777224);
                        isSoundfontValid = true;
                    }
                    else
                        m.myLog("initSoundfont:error initialising soundfonts");

                    // The sound-source dialog appears only when the general font was copied during
                    // this run; it is posted to the UI thread and skipped if the activity is
                    // already destroyed.
                    if(isCheckNeeded)
                    {
                        m.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (!m.isDestroyed()) showSoundTestDialog();
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    // Any exception in the sequence leaves the fonts marked unusable.
                    m.myLog("initSoundfont:" + e);
                    isSoundfontValid = false;
                }
            }
        }).start();
    }

    /**
     * Copies a raw resource to copyPath unless a file of the same size is already there, using
     * available() on the resource stream as its size. Returns false only when an exception occurs,
     * which makes initSoundfont() stop.
     */
    private boolean extractSoundfont(int sfID, String copyPath)
    {
        try
        {
            InputStream myInput = m.getResources().openRawResource(sfID);
            File outFile = new File(copyPath);
            // A missing file triggers a copy, and so does a 10-byte file against a 12-byte
            // resource; matching sizes skip the write.
            if (!outFile.exists() || outFile.exists() && myInput.available() != outFile.length())
            {
                if (outFile.exists()) outFile.delete();
                OutputStream myOutput = new FileOutputStream(copyPath);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) != -1)
                {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.close();
                // Only a fresh copy of the general font requests the sound-source dialog, so it
                // shows when that file was absent or its size differed.
                if(copyPath.equals(m.io.fileSoundfont0)) isCheckNeeded = true;
                m.myLog("copied soundfont:" + copyPath);
            }
            myInput.close();
        }
        catch (Exception ex)
        {
            m.myLog("extractSoundfont():" + ex);
            return false;
        }
        return true;
    }

    /**
     * Builds the preset mapping passed to BASS_MIDI_StreamSetFonts; every entry reads from the
     * general font except entry 6, which reads the didgeridoo font.
     */
    private BASSMIDI.BASS_MIDI_FONTEX[] setSoundfont(int size)
    {
        BASSMIDI.BASS_MIDI_FONTEX[] mf = new BASSMIDI.BASS_MIDI_FONTEX[size];
        for (int i = 0; i < size; i++)
        {
            mf[i] = new BASSMIDI.BASS_MIDI_FONTEX();
            mf[i].font = generalSoundfont;
            mf[i].dbank = 0;
            mf[i].dbanklsb = 0;
            switch(i)
            {
                // Entries 0 to 6 place a chosen source bank and preset at destination preset 128 +
                // i. For example, i = 3 maps bank 4 preset 126 to preset 131, and i = 6 maps bank
                // 0 preset 0 of the didgeridoo font to 134. Entry 7 gets -1 for all three fields.
                case 0: mf[i].dpreset = i + 128; mf[i].sbank = 8; mf[i].spreset = 24; break;
                case 1: mf[i].dpreset = i + 128; mf[i].sbank = 1; mf[i].spreset = 123; break;
                case 2: mf[i].dpreset = i + 128; mf[i].sbank = 2; mf[i].spreset = 127; break;
                case 3: mf[i].dpreset = i + 128; mf[i].sbank = 4; mf[i].spreset = 126; break;
                case 4: mf[i].dpreset = i + 128; mf[i].sbank = 2; mf[i].spreset = 126; break;
                case 5: mf[i].dpreset = i + 128; mf[i].sbank = 5; mf[i].spreset = 125; break;
                case 6: mf[i].font = didgeridooSoundfont; mf[i].dpreset = i + 128; mf[i].sbank = 0; mf[i].spreset = 0; break;
                default: mf[i].dpreset = -1; mf[i].sbank = -1; mf[i].spreset = -1; break;
            }
        }
        return mf;
    }

    /**
     * Offers the soundfont (checked by default, soundSource 0) or the device MIDI output
     * (soundSource -1). Each click changes the setting at once and plays a test sound with it, and
     * Confirm saves the setting.
     */
    private void showSoundTestDialog()
    {
        RadioGroup radioGroup = new RadioGroup(m);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        LinearLayout.LayoutParams rParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, MScale.s80);
        rParam.setMargins(MScale.s50, 0, MScale.s50, MScale.s20);
        // Declared final so each click listener can reach both buttons.
        final RadioButton[] radioButton = new RadioButton[2];
        for (int i = 0; i < radioButton.length; i++)
        {
            radioButton[i] = new RadioButton(m);
            radioButton[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, m.DIALOG_TEXT_SIZE);
            radioButton[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            radioButton[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            radioButton[i].setTextColor(m.mp.COLOR_BLACK);
            switch (i)
            {
                case 0: radioButton[i].setText(MText.SOUNDFONT + " (" + MText.recommended + ")"); radioButton[i].setChecked(true); break;
                case 1: radioButton[i].setText(MText.DEVICE_MIDI); radioButton[i].setChecked(false); break;
                default: break;
            }
            final int finalI = i;
            radioButton[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    switch (finalI)
                    {
                        // Each branch sets both buttons explicitly, so the clicked one is checked
                        // and the other is not.
                        case 0: m.dSetting.soundSource = 0;
                            radioButton[0].setChecked(true);
                            radioButton[1].setChecked(false);
                            break;

                        case 1: m.dSetting.soundSource = -1;
                            radioButton[0].setChecked(false);
                            radioButton[1].setChecked(true);
                            break;

                        default: break;
                    }
                    m.pitchPlayer.playTestSound();
                }
            });
            radioGroup.addView(radioButton[i], rParam);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
        builder.setPositiveButton(MText.CONFIRM, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                m.touchEffect(); dialog.dismiss();
                m.io.ioSystem.saveSystem();
            }
        });
        LayoutInflater inflater = (LayoutInflater) m.getSystemService(MainActivity.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.dialog_wrapper, null);
        LinearLayout lL = dialogLayout.findViewById(R.id.wrapper_layout);
        lL.addView(radioGroup);
        AlertDialog alert = builder.create();
        m.showDialog(alert, dialogLayout, true, MScale.s1000, MScale.s800, MScale.s1200, MScale.s1000, MText.CHOOSE_SOUND_SOURCE, MText.SOUND_SOURCE_CAN_BE_CHANGED_FROM_SETTINGS_LATER_ON, true, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false);
    }

    /**
     * Frees the BASS output before the fonts and zeroes all three handles, so later code sees an
     * unloaded state; exceptions are only logged.
     */
    public void releaseSoundfont()
    {
        try
        {
            BASS.BASS_Free();
            BASSMIDI.BASS_MIDI_FontFree(generalSoundfont);
            BASSMIDI.BASS_MIDI_FontFree(didgeridooSoundfont);
            generalSoundfont = didgeridooSoundfont = 0;
            stream = 0;
        }
        catch (Exception e)
        {
            m.myLog("releaseSoundfont():" + e);
        }
    }

    public boolean isPlayingWithSoundFont()
    {
        // True only when the selected source is not the device MIDI output (-1) and both fonts
        // loaded.
        return m.dSetting.soundSource != -1 && isSoundfontValid;
    }

    public boolean isPlaying()
    {
        return BASS.BASS_ChannelIsActive(stream) == BASS.BASS_ACTIVE_PLAYING;
    }

    public int getCurrentPosition()
    {
        // Converts the byte position to seconds, then to milliseconds truncated toward zero, so
        // 2.3456 s gives 2345.
        return (int)(BASS.BASS_ChannelBytes2Seconds(stream, BASS.BASS_ChannelGetPosition(stream, BASS.BASS_POS_BYTE)) * 1000.0);
    }

    public int getDuration()
    {
        // Same conversion as getCurrentPosition(), applied to the channel length.
        return (int)(BASS.BASS_ChannelBytes2Seconds(stream, BASS.BASS_ChannelGetLength(stream, BASS.BASS_POS_BYTE)) * 1000.0);
    }

    /**
     * Discards the previous stream and creates a fresh MIDI stream for each note. If creation
     * fails, the fonts are marked invalid and nothing plays; otherwise the play list sends the
     * note.
     */
    public void playPitch(boolean isPlaying, int playPitch, int velocity)
    {
        BASS.BASS_StreamFree(stream);
        stream = BASSMIDI.BASS_MIDI_StreamCreate(1, 2, 0);
        if(stream == 0)
        {
            isSoundfontValid = false; return;
        }
        thisPlayList.playPitch(isPlaying, playPitch, velocity);
    }

    public void playTestSound()
    {
        thisPlayList.playTestSound();
    }

    public void playInstrumentSound(int trackNo)
    {
        thisPlayList.playInstrumentSound(trackNo);
    }

    public void playPercussionSound(int trackNo)
    {
        thisPlayList.playPercussionSound(trackNo);
    }

    /**
     * Opens the cached playback file from app storage as the new stream and prepares it for
     * start(); on failure the fonts are marked invalid and nothing else is set.
     */
    public void preparePlayback(boolean isLoop)
    {
        BASS.BASS_StreamFree(stream);
        stream = BASSMIDI.BASS_MIDI_StreamCreateFile(m.getFileStreamPath(m.cachePlayback).getAbsolutePath(), 0, 0, 2, 1);
        if(stream == 0)
        {
            isSoundfontValid = false; return;
        }
        // Sends the same event to channel i for each midiList entry, so the number of channels
        // touched follows that list's size.
        for (int i = 0; i < m.playback.midiList.size(); i++)
            BASSMIDI.BASS_MIDI_StreamEvent(stream, i, 9, 16383);
        BASS.BASS_ChannelFlags(stream, 0, 8192);

        // The end sync is what stops or loops playback; isLoop is kept in a field because the sync
        // reads it when the stream finishes.
        BASS.BASS_ChannelSetSync(stream, BASS.BASS_SYNC_END, 0, playbackEndSync, 0);
        BASS.BASS_ChannelSetAttribute(stream, 73729, 70.0f);
        BASS.BASS_ChannelSetAttribute(stream, 2, 1.8f);
        this.isLoop = isLoop;
    }

    /**
     * Called by BASS when the stream ends. Without looping it stops playback; with looping it
     * restarts from the beginning, resets the keyboard to white and reruns the playback tasks from
     * 0. Any exception falls back to stopping.
     */
    BASS.SYNCPROC playbackEndSync = new BASS.SYNCPROC()
    {
        @Override
        public void SYNCPROC(int handle, int channel, int data, Object user)
        {
            if(!isLoop) m.playback.stop();
            else
            {
                try
                {
                    start();
                    m.toolbar.toolbarKeyboard.setKeyboardColor(Color.WHITE, 0, 0);
                    m.playback.runTasks(0);
                }
                catch (Exception e)
                {
                    m.playback.stop();
                }
            }
        }
    };

    public void start()
    {
        // Passing true plays from the beginning of the stream.
        BASS.BASS_ChannelPlay(stream, true);
    }

    public void resume()
    {
        // Passing false continues from the current position, as after pause().
        BASS.BASS_ChannelPlay(stream, false);
    }

    public void pause()
    {
        BASS.BASS_ChannelPause(stream);
    }

    public void stop()
    {
        BASS.BASS_ChannelStop(stream);
    }

    /**
     * Renders inputPath to MP3 at outputPath synchronously: a decode-only stream at 44100 Hz feeds
     * an MP3 encoder that writes the file as data is pulled. If the stream cannot be created, a
     * toast is shown and isPreparingMusic is cleared.
     */
    public void saveMP3(String inputPath, String outputPath)
    {
        BASS.BASS_StreamFree(stream);
        stream = BASSMIDI.BASS_MIDI_StreamCreateFile(inputPath, 0, 0, BASS.BASS_STREAM_DECODE, 44100);
        if(stream == 0)
        {
            m.showToast(MText.ERROR_SAVING_MP3_FILE);
            m.playback.isPreparingMusic = false;
            return;
        }
        for (int i = 0; i < m.playback.midiList.size(); i++)
            BASSMIDI.BASS_MIDI_StreamEvent(stream, i, 9, 16383);
        BASS.BASS_ChannelFlags(stream, 0, 8192);
        int enc = BASSenc_MP3.BASS_Encode_MP3_StartFile(stream, "", 0, outputPath);

        ByteBuffer buff = ByteBuffer.allocateDirect(20000);
        long len = BASS.BASS_ChannelGetLength(stream, BASS.BASS_POS_BYTE);
        // Requests 20000 bytes per pass until the counter reaches the length, so a 50000-byte
        // length gives three reads, at 0, 20000 and 40000.
        for (long a = 0; a < len; a += 20000) BASS.BASS_ChannelGetData(stream, buff, 20000); // decode a chunk

        BASSenc.BASS_Encode_Stop(enc); // finished, stop the encoder

        BASS.BASS_StreamFree(stream);
    }
}
