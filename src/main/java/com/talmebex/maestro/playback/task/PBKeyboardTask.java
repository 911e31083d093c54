package com.talmebex.maestro.playback.task;

import android.os.AsyncTask;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.playback.list.PBMidiList;

import java.lang.ref.WeakReference;

public class PBKeyboardTask extends AsyncTask<Void, Integer, Void>
{
    /** Variables used by the class. */
    private WeakReference<MainActivity> activityRef;
    private int fromPosition;

    /** @param activityRef A reference of the MainActivity class.
     *  @param fromPosition The position to start drawing on the keyboard. */
    public PBKeyboardTask(MainActivity activityRef, int fromPosition)
    {
        // Held weakly so a running task does not keep the activity alive; every later get() may
        // then return null, which the catch blocks turn into an early stop.
        this.activityRef = new WeakReference<>(activityRef);
        this.fromPosition = fromPosition;
    }

    /** {@inheritDoc} */
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    /** {@inheritDoc} */
    @Override
    protected Void doInBackground(Void... action)
    {
        int currentPosition[];
        double nextPosition[];
        boolean slurTrack[];
        int currentBPM;

        int thisTempo[];

        int thisKeyboardMode[];

        // Any failure while sizing the arrays, such as the activity being gone, ends the task
        // without drawing anything.
        try
        {
            // Refresh the toolbar once before any events are read, so time and duration show from
            // the start.
            publishProgress(1, 0, 0, 0, 0);

            //Setup Arrays.
            currentPosition = new int[activityRef.get().playback.midiList.size()];
            nextPosition = new double[activityRef.get().playback.midiList.size()];
            slurTrack = new boolean[activityRef.get().playback.midiList.size()];
            // HEADER_INFO[5] is the base BPM. Every track starts at it, and the tempo ratio at
            // line 169 divides by this same value.
            currentBPM = activityRef.get().playback.HEADER_INFO[5];

            thisTempo = new int[activityRef.get().playback.midiList.size()];

            //Reset variables.
            for (int tracks = 0; tracks < activityRef.get().playback.midiList.size(); tracks++)
            {
                currentPosition[tracks] = 0;
                nextPosition[tracks] = 0;
                slurTrack[tracks] = false;
                thisTempo[tracks] = currentBPM;
            }

            // Zero-filled by Java, so each track's keyboard mode is 0 until a pitch bend event
            // sets it.
            thisKeyboardMode = new int[activityRef.get().playback.midiList.size()];
        }catch(Exception e){ return null; }

        //Read midi file.
        try
        {
            // Polls until the player stops. A track whose events have all been read keeps hitting
            // the continue below, so this loop only ends when playback ends.
            while(activityRef.get().playback.isPlayerActive())
            {
                for (int i = 0; i < activityRef.get().playback.midiList.size(); i++)
                {
                    //Skip any track whose command list has ended.
                    if (currentPosition[i] >= activityRef.get().playback.midiList.get(i).commandList.size())
                    {
                        // This is a continue, not a break, so tracks after a finished one are
                        // still read in this pass.
                        continue;
                    }

                    // Tempo meta event (FF 51 03). Its three data bytes are stored in the next
                    // command's slots 0 to 2.
                    if(activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[1] == 0xFF &&
                            activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[2] == 0x51 &&
                            activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[3] == 0x03)
                    {
                        // Builds the 24-bit microseconds-per-quarter value, big-endian, masking
                        // each byte to 8 bits.
                        thisTempo[i] = (((((activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]+1).command[0]) << 16) & 0xFF0000) |
                                ((activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]+1).command[1] << 8) & 0xFF00) |
                                (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]+1).command[2] & 0xFF)));
                        // Scaled against 500000, the MIDI default. For example, 600000 with a base
                        // BPM of 120 gives 600000 / 500000 * 120 = 144.
                        thisTempo[i] = (int)((((double)thisTempo[i] / 500000) * currentBPM));
                    }

                    //Test for Pitch Bend.
                    if (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[1] >= 0xE0 &&
                            activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[1] < 0xF0)
                    {
                        // Only these five pitch-bend values change the mode, to a value from -2 to
                        // 2. Any other value keeps the track's previous mode.
                        switch(activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[3])
                        {
                            case 0x10:  thisKeyboardMode[i] = -2; break;
                            case 0x30:  thisKeyboardMode[i] = -1; break;
                            case 0x40:  thisKeyboardMode[i] = 0;  break;
                            case 0x50:  thisKeyboardMode[i] = 1;  break;
                            case 0x70:  thisKeyboardMode[i] = 2;  break;
                        }
                    }


                    //Test for Note On.
                    if (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[1] >= 0x90 &&
                            activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[1] < 0xA0)
                    {
                        //Only do if this is a valid Track to draw on the keyboard.
                        if (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[2] > 0 &&
                                activityRef.get().playback.midiList.get(i).keyboardColor != 0)
                        {
                            //Only do this for Channel 10.
                            if (activityRef.get().playback.midiList.get(i).channel == 0x09)
                            {
                                // On channel 10 the drawn key comes from the track type, not from
                                // the note number. Fixed percussion always lights key 41.
                                if (activityRef.get().playback.midiList.get(i).isPercussion)
                                {
                                    //Publish Progress to run on UI thread - Send to Keyboard.
                                    publishProgress(0,
                                            getPercussionPitch(),
                                            0,
                                            activityRef.get().playback.midiList.get(i).keyboardColor,
                                            0);
                                }else if (activityRef.get().playback.midiList.get(i).isCustomPercussion)
                                {
                                    //Publish Progress to run on UI thread - Send to Keyboard.
                                    publishProgress(0,
                                            getCustomPercussionPitch(i, currentPosition[i]),
                                            0,
                                            activityRef.get().playback.midiList.get(i).keyboardColor,
                                            0);
                                }else
                                {
                                    //Publish Progress to run on UI thread - Send to Keyboard.
                                    publishProgress(0,
                                            getDrumsPitch(i, currentPosition[i]),
                                            0,
                                            activityRef.get().playback.midiList.get(i).keyboardColor,
                                            0);
                                }
                            }else
                            {
                                    //Publish Progress to run on UI thread - Send to Keyboard.
                                publishProgress(0,
                                        activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[2],
                                        0,
                                        activityRef.get().playback.midiList.get(i).keyboardColor,
                                        thisKeyboardMode[i]);
                            }
                        }

                        //Draw Preview Notes on the keyboard.
                        if (currentPosition[i] + 1 < activityRef.get().playback.midiList.get(i).commandList.size())
                        {
                            // Refresh only when the next event falls on a later tick, so the notes
                            // of a chord cause one refresh instead of one per note.
                            if (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i] + 1).tickAt > activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).tickAt)
                            {
                                // Nothing before the requested start position triggers a redraw.
                                if (nextPosition[i] >= fromPosition)
                                {
                                    publishProgress(1, 0, 0, 0, 0);
                                }
                            }
                        }

                        //Keep reading the file if the Next/Slur Length is greater then 0.
                        if (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[0] > 0)
                        {
                            // Adds the note's length in milliseconds: (60000 / base BPM) per
                            // quarter, times ticks / 120, times the tempo ratio. For example, with
                            // base 120, 120 ticks and thisTempo 120: 500 * 120 / 120 * 1 = 500 ms.
                            nextPosition[i] = nextPosition[i] + (((60000 / (double)activityRef.get().playback.HEADER_INFO[5]) * (double)activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[0]) / 120) * ((double)thisTempo[i] / currentBPM);
                        }

                        // A Note On always advances right away. Its release is timed by the Note
                        // Off that follows.
                        currentPosition[i]++;
                    }else if (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[1] >= 0x80 &&
                            activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[1] < 0x90)
                    {
                        //Only process Note Off if the tick is more then the tick at.
                        if (nextPosition[i] < activityRef.get().playback.getCurrentPosition())
                        {
                            // A Note Off is visited twice. The first visit adds its slur length
                            // and sets the flag. A later visit, once playback passes that new
                            // time, releases the key and advances.
                            if (slurTrack[i])
                            {
                                slurTrack[i] = false;

                                //Only do if this is a valid Track to draw on the keyboard.
                                if (activityRef.get().playback.midiList.get(i).keyboardColor != 0)
                                {
                                    //Only do this for Channel 10.
                                    if (activityRef.get().playback.midiList.get(i).channel == 0x09)
                                    {
                                        if (activityRef.get().playback.midiList.get(i).isPercussion)
                                        {
                                            //Publish Progress to run on UI thread - Send to Keyboard.
                                            publishProgress(0,
                                                    getPercussionPitch(),
                                                    1,
                                                    0,
                                                    0);
                                        }else if (activityRef.get().playback.midiList.get(i).isCustomPercussion)
                                        {
                                            //Publish Progress to run on UI thread - Send to Keyboard.
                                            publishProgress(0,
                                                    getCustomPercussionPitch(i, currentPosition[i]),
                                                    1,
                                                    0,
                                                    0);
                                        }else
                                        {
                                            //Publish Progress to run on UI thread - Send to Keyboard.
                                            publishProgress(0,
                                                    getDrumsPitch(i, currentPosition[i]),
                                                    1,
                                                    0,
                                                    0);
                                        }
                                    }else
                                    {
                                            //Publish Progress to run on UI thread - Send to Keyboard.
                                        publishProgress(0,
                                                activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[2],
                                                1,
                                                0,
                                                0);
                                    }
                                }

                                // Only slurred notes cause a refresh when they are released.
                                if (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).slurCounter > 0)
                                {
                                    if(nextPosition[i] >= fromPosition)
                                    {
                                        publishProgress(1, 0, 0, 0, 0);
                                    }
                                }

                                currentPosition[i]++;
                            }else
                            {
                                // The position is not advanced here, so the same Note Off is
                                // checked again on a later pass.
                                slurTrack[i] = true;

                                if (activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[0] > 0)
                                {
                                    nextPosition[i] = nextPosition[i] + (((60000 / (double)activityRef.get().playback.HEADER_INFO[5]) * (double)activityRef.get().playback.midiList.get(i).commandList.get(currentPosition[i]).command[0]) / 120) * ((double)thisTempo[i] / currentBPM);
                                }
                            }
                        }
                    }else
                    {
                        // Every other event type is skipped without affecting timing.
                        currentPosition[i]++;
                    }
                }
            }
        }catch(Exception e){ return null; }

        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void onProgressUpdate(Integer... deviceAction)
    {
        super.onProgressUpdate(deviceAction);

        MainActivity activity = activityRef.get();
        if (activity == null)
        {
            return;
        }

        //Check what we should do.
        switch(deviceAction[0])
        {
            // Layout of the update values: [0] is the action (0 for a key, 1 for a refresh), [1]
            // is the pitch, [2] is 0 to press or 1 to release, [3] is the color and [4] is the
            // keyboard mode.
            case 0:
            {
                if (deviceAction[2] == 0)
                {
                    activity.toolbar.toolbarKeyboard.setKeyboardColor(deviceAction[1], deviceAction[3], deviceAction[4]);
                }
                if (deviceAction[2] == 1)
                {
                    // Releasing a key clears its color and resets its mode to 0.
                    activity.toolbar.toolbarKeyboard.setKeyboardColor(deviceAction[1], 0, 0);
                }
            }break;

            case 1:
            {
                // A failure while reading the times is ignored, so the toolbar is still redrawn
                // below.
                try
                {
                    activity.toolbar.toolbarPlaybackTime.setPlaybackTime("TIME_NOW", activity.playback.getCurrentPosition());
                    activity.toolbar.toolbarPlaybackTime.setPlaybackTime("TIME_END", activity.playback.getDuration());
                }catch (Exception e){}
                activity.invalidateToolbar();
            }break;
        }
    }

    /** Returns the keyboard pitch for a General Midi drums note.
     *  @param thisTrack The current track being used.
     *  @param thisCommandList The position of the music being played.
     *  @return The keyboard pitch for the drums note, or 0 if it is not mapped. */
    private int getDrumsPitch(int thisTrack, int thisCommandList)
    {
        // Maps General MIDI drum note numbers onto the keys shown on the keyboard. Any unmapped
        // note gives 0.
        switch(activityRef.get().playback.midiList.get(thisTrack).commandList.get(thisCommandList).command[2])
        {
            case 35: return 36;
            case 50: return 47;
            case 38: return 38;
            case 49: return 51;
            case 46: return 46;
            case 42: return 42;
            case 44: return 44;
            case 48: return 41;
            case 51: return 49;
            case 45: return 43;
            case 43: return 45;
            case 41: return 40;
        }

        return 0;
    }

    /** Returns the keyboard pitch for a custom percussion note, matched against the track's percussion keys.
     *  @param thisTrack The current track being used.
     *  @param thisCommandList The position of the music being played.
     *  @return The keyboard pitch for the percussion note, or 0 if it is not matched. */
    private int getCustomPercussionPitch(int thisTrack, int thisCommandList)
    {
        // The checks run in order from percussion1 to percussion4, so if two slots share a key,
        // the earlier slot's pitch wins.
        if (activityRef.get().playback.midiList.get(thisTrack).commandList.get(thisCommandList).command[2] == activityRef.get().playback.thisPitchDrum.getPercussionKey(activityRef.get().playback.midiList.get(thisTrack).percussion1))
        {
            return 47;
        }else if (activityRef.get().playback.midiList.get(thisTrack).commandList.get(thisCommandList).command[2] == activityRef.get().playback.thisPitchDrum.getPercussionKey(activityRef.get().playback.midiList.get(thisTrack).percussion2))
        {
            return 45;
        }else if (activityRef.get().playback.midiList.get(thisTrack).commandList.get(thisCommandList).command[2] == activityRef.get().playback.thisPitchDrum.getPercussionKey(activityRef.get().playback.midiList.get(thisTrack).percussion3))
        {
            return 43;
        }else if (activityRef.get().playback.midiList.get(thisTrack).commandList.get(thisCommandList).command[2] == activityRef.get().playback.thisPitchDrum.getPercussionKey(activityRef.get().playback.midiList.get(thisTrack).percussion4))
        {
            return 41;
        }

        return 0;
    }

    /** Returns the keyboard pitch used for percussion tracks.
     *  @return The percussion pitch. */
    private int getPercussionPitch()
    {
        return 41;
    }
}
