/*
 * Keeps the current playback position and the total length as HH:MM:SS strings and draws them
 * right-aligned on the status line, with a sound-source label on the left. setPlaybackTime
 * converts milliseconds and stores the result in one of the two fields, chosen by a key string.
 * The constructor sets both fields to 00:00:00, so drawThis never concatenates null.
 */
package com.talmebex.maestro.toolbar.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class ToolbarPlaybackTime {

    private MainActivity m;

    public String playbackTimeNow;
    public String playbackTimeEnd;

    private String secondsStr;
    private String minutesStr;
    private String hoursStr;

    public ToolbarPlaybackTime(MainActivity context) {

        m = context;

        setPlaybackTime("TIME_NOW", 0);
        setPlaybackTime("TIME_END", 0);

    }

    public void drawThis(Canvas canvas) {

        // The soundfont label wins while it is playing, and sound source 0 or 1 without it shows
        // the loading error in black.
        if (m.soundfont.isPlayingWithSoundFont()) {
            canvas.drawText(MText.SOUNDFONT + " #1", MScale.s15, MScale.s80, m.mp.TEXT_GRAY_DARK_20_LEFT);
        } else {
            if (m.dSetting.soundSource == 0 || m.dSetting.soundSource == 1) {
                canvas.drawText(MText.DEVICE_MIDI + " (" + MText.ERROR_LOADING_SOUNDFONT + ")", MScale.s15, MScale.s80, m.mp.TEXT_BLACK_20_LEFT);
            } else {
                canvas.drawText(MText.DEVICE_MIDI, MScale.s15, MScale.s80, m.mp.TEXT_GRAY_DARK_20_LEFT);
            }
        }

        // The time text is right-aligned 7 scaled units in from the display's right edge.
        canvas.drawText(playbackTimeNow + " / " + playbackTimeEnd, MainActivity.DW - MScale.s7, MScale.s80, m.mp.TEXT_GRAY_DARK_20_RIGHT);

    }

    public void setPlaybackTime(String where, long totalTicksInMilliseconds) {

        // For example, 3,725,000 ms gives 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes and 1 hour,
        // which becomes "01:02:05". Hours are also taken modulo 60, so 60 hours shows as 00.
        long seconds = (totalTicksInMilliseconds / 1000) % 60;
        long minutes = (totalTicksInMilliseconds / (1000 * 60)) % 60;
        long hours = (totalTicksInMilliseconds / (1000 * 60 * 60)) % 60;

        secondsStr = String.valueOf(seconds);
        minutesStr = String.valueOf(minutes);
        hoursStr = String.valueOf(hours);

        // Values below ten get a leading zero so each field has two digits.
        if (seconds < 10) secondsStr = "0" + seconds;
        if (minutes < 10) minutesStr = "0" + minutes;
        if (hours < 10) hoursStr = "0" + hours;

        // A key other than the two handled ones updates neither field, though the helper strings
        // still change.
        switch (where) {
            case "TIME_NOW":
                playbackTimeNow = hoursStr + ":" + minutesStr + ":" + secondsStr;
                break;
            case "TIME_END":
                playbackTimeEnd = hoursStr + ":" + minutesStr + ":" + secondsStr;
                break;
        }

    }

}
