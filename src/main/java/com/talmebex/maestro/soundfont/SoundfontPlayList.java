/*
 * Builds short scripted MIDI sequences as arrays of BASSMIDI events and plays them on the one
 * stream handle kept in mainActivity.soundfont.stream. Each method first sets the same header of
 * volume, drum-mode and program events. It then adds timed note-on and note-off pairs, whose
 * positions are seconds converted to bytes of that stream, passes the array to
 * BASS_MIDI_StreamEvents, sets a channel attribute and starts playback. playTestSound,
 * playInstrumentSound and playPercussionSound free the current stream and create a new one first,
 * so each call replaces whatever was sounding. playPitch instead reuses the existing stream, so
 * that stream must already exist when it is called.
 */
package com.talmebex.maestro.soundfont;

import com.talmebex.maestro.main.MainActivity;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSMIDI;
import com.un4seen.bass.BASSMIDI.BASS_MIDI_EVENT;

public class SoundfontPlayList {
    /**
     * Source of the shared stream handle: every method reads mainActivity.soundfont.stream and
     * three of the four overwrite it, so this object and any other code using that field share one
     * stream.
     */
    private MainActivity mainActivity;

    /**
     * Only stores the activity; this class creates no stream until one of the play methods that
     * recreate the stream runs.
     */
    public SoundfontPlayList(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Queues one short note on the current stream without recreating it. isOn sets drum mode on
     * (param 1) or off (param 0), bank is sent as the program number, and note sounds at velocity
     * 100 from position 0 until 0.3 seconds.
     */
    public void playPitch(boolean isOn, int bank, int note) {
        // Five events: three header settings, then one note-on and its matching note-off.
        BASS_MIDI_EVENT[] soundEvents = new BASS_MIDI_EVENT[5];
        soundEvents[0] = new BASS_MIDI_EVENT();
        soundEvents[0].event = 0x9; // MIDI_EVENT_MASTERVOL;
        soundEvents[0].param = 16383; // full volume
        soundEvents[1] = new BASS_MIDI_EVENT();
        soundEvents[1].event = 6; // MIDI_EVENT_DRUMS;
        if (!isOn) {
            soundEvents[1].param = 0;
        } else {
            soundEvents[1].param = 1;
        }
        soundEvents[2] = new BASS_MIDI_EVENT();
        soundEvents[2].event = 2; // MIDI_EVENT_PROGRAM;
        // bank is passed straight through as the program value, with no range check in this
        // method.
        soundEvents[2].param = bank;
        soundEvents[3] = new BASS_MIDI_EVENT();
        soundEvents[3].event = 1;// MIDI_EVENT_NOTE;
        // MAKEWORD puts the note in the low byte and the velocity in the high byte, so note 60
        // gives 60 + 100 * 256 = 25660. pos is not set here, so it keeps Java's default of 0, the
        // same position the header events use.
        soundEvents[3].param = BASS.Utils.MAKEWORD(note, 100);

        soundEvents[4] = new BASS_MIDI_EVENT();
        soundEvents[4].event = 1; // MIDI_EVENT_NOTE;
        // A note event with velocity 0 acts as the note-off for the note started above, as in
        // standard MIDI.
        soundEvents[4].param = BASS.Utils.MAKEWORD(note, 0);
        // The byte offset depends on the stream's own format, so the same 0.3 seconds maps to
        // different byte counts for different sample formats; the result is narrowed to int to fit
        // the pos field.
        soundEvents[4].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.3); // Set off pos

        // All five events are submitted in one call; the count argument must be kept equal to the
        // array length if events are added or removed.
        BASSMIDI.BASS_MIDI_StreamEvents(mainActivity.soundfont.stream, 134217728, soundEvents, 5);
        // Every method applies this same attribute with the value 70, so changing it here alone
        // would make this path behave differently from the others.
        BASS.BASS_ChannelSetAttribute(mainActivity.soundfont.stream, 73729, 70f);
        // false continues from the stream's current position rather than restarting it; this
        // matters here because playPitch reuses a stream that earlier calls already played.
        BASS.BASS_ChannelPlay(mainActivity.soundfont.stream, false);
    }

    /**
     * Plays a fixed test arpeggio in melodic mode with program 0. Notes 60, 64, 67 and 72 (C, E, G
     * and the C above, in standard MIDI numbering) start at 0, 0.5, 1.0 and 1.5 seconds; the first
     * three last 0.5 seconds each and the last is held until 2.5 seconds.
     */
    public void playTestSound() {
        // free current stream before creating another
        BASS.BASS_StreamFree(mainActivity.soundfont.stream);

        // create a new MIDI stream
        mainActivity.soundfont.stream = BASSMIDI.BASS_MIDI_StreamCreate(1, 2, 0);

        // A zero handle means stream creation failed, and returning here skips the whole event
        // setup; the shared field is then left holding 0.
        if (mainActivity.soundfont.stream == 0) {
            return;
        }

        // Eleven slots: three header events plus an on/off pair for each of the four notes.
        BASS_MIDI_EVENT[] soundEvents = new BASS_MIDI_EVENT[11];
        soundEvents[0] = new BASS_MIDI_EVENT();
        soundEvents[0].event = 0x9; // MIDI_EVENT_MASTERVOL;
        soundEvents[0].param = 16383; // full volume
        soundEvents[1] = new BASS_MIDI_EVENT();
        soundEvents[1].event = 6; // MIDI_EVENT_DRUMS;
        soundEvents[1].param = 0;
        soundEvents[2] = new BASS_MIDI_EVENT();
        soundEvents[2].event = 2; // MIDI_EVENT_PROGRAM;
        soundEvents[2].param = 0;
        soundEvents[3] = new BASS_MIDI_EVENT();
        soundEvents[3].event = 1;// MIDI_EVENT_NOTE;
        soundEvents[3].param = BASS.Utils.MAKEWORD(60, 100);
        soundEvents[3].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.0); // set on pos
        soundEvents[4] = new BASS_MIDI_EVENT();
        soundEvents[4].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[4].param = BASS.Utils.MAKEWORD(60, 0);
        // Note 64 starts at the same 0.5-second position where 60 stops, and the off event comes
        // first in the array, so the two notes follow each other without overlap.
        soundEvents[4].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.5); // Set off pos
        soundEvents[5] = new BASS_MIDI_EVENT();
        soundEvents[5].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[5].param = BASS.Utils.MAKEWORD(64, 100);
        soundEvents[5].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.5); // set on pos
        soundEvents[6] = new BASS_MIDI_EVENT();
        soundEvents[6].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[6].param = BASS.Utils.MAKEWORD(64, 0);
        soundEvents[6].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.0); // Set off pos
        soundEvents[7] = new BASS_MIDI_EVENT();
        soundEvents[7].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[7].param = BASS.Utils.MAKEWORD(67, 100);
        soundEvents[7].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.0); // set on pos
        soundEvents[8] = new BASS_MIDI_EVENT();
        soundEvents[8].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[8].param = BASS.Utils.MAKEWORD(67, 0);
        soundEvents[8].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.5); // Set off pos
        soundEvents[9] = new BASS_MIDI_EVENT();
        soundEvents[9].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[9].param = BASS.Utils.MAKEWORD(72, 100);
        soundEvents[9].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.5); // set on pos
        soundEvents[10] = new BASS_MIDI_EVENT();
        soundEvents[10].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[10].param = BASS.Utils.MAKEWORD(72, 0);
        // The last note is held twice as long as the others, stopping at 2.5 seconds instead of
        // 2.0.
        soundEvents[10].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 2.5); // Set off pos

        // The count of 11 matches the array length and must be kept equal to it.
        BASSMIDI.BASS_MIDI_StreamEvents(mainActivity.soundfont.stream, 134217728, soundEvents, 11);
        BASS.BASS_ChannelSetAttribute(mainActivity.soundfont.stream, 73729, 70f);
        BASS.BASS_ChannelPlay(mainActivity.soundfont.stream, false);
    }

    /**
     * Plays the program given by bank: the same rising four-note figure as playTestSound, with the
     * top note cut at 2.0 seconds. The four notes are then struck again one by one, every 0.25
     * seconds from 2.0 to 2.75, so they build into a held chord that ends all at once at 3.5
     * seconds.
     */
    public void playInstrumentSound(int bank) {
        // free current stream before creating another
        BASS.BASS_StreamFree(mainActivity.soundfont.stream);

        // create a new MIDI stream
        mainActivity.soundfont.stream = BASSMIDI.BASS_MIDI_StreamCreate(1, 2, 0);

        if (mainActivity.soundfont.stream == 0) {
            return;
        }

        // Nineteen slots: three header events, eight events for the arpeggio, four staggered
        // note-ons and four shared note-offs.
        BASS_MIDI_EVENT[] soundEvents = new BASS_MIDI_EVENT[19];
        soundEvents[0] = new BASS_MIDI_EVENT();
        soundEvents[0].event = 0x9; // MIDI_EVENT_MASTERVOL;
        soundEvents[0].param = 16383; // full volume
        soundEvents[1] = new BASS_MIDI_EVENT();
        soundEvents[1].event = 6; // MIDI_EVENT_DRUMS;
        soundEvents[1].param = 0;
        soundEvents[2] = new BASS_MIDI_EVENT();
        soundEvents[2].event = 2; // MIDI_EVENT_PROGRAM;
        soundEvents[2].param = bank;
        soundEvents[3] = new BASS_MIDI_EVENT();
        soundEvents[3].event = 1;// MIDI_EVENT_NOTE;
        soundEvents[3].param = BASS.Utils.MAKEWORD(60, 100);
        soundEvents[3].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.0); // set on pos
        soundEvents[4] = new BASS_MIDI_EVENT();
        soundEvents[4].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[4].param = BASS.Utils.MAKEWORD(60, 0);
        soundEvents[4].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.5); // Set off pos
        soundEvents[5] = new BASS_MIDI_EVENT();
        soundEvents[5].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[5].param = BASS.Utils.MAKEWORD(64, 100);
        soundEvents[5].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.5); // set on pos
        soundEvents[6] = new BASS_MIDI_EVENT();
        soundEvents[6].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[6].param = BASS.Utils.MAKEWORD(64, 0);
        soundEvents[6].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.0); // Set off pos
        soundEvents[7] = new BASS_MIDI_EVENT();
        soundEvents[7].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[7].param = BASS.Utils.MAKEWORD(67, 100);
        soundEvents[7].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.0); // Set on pos
        soundEvents[8] = new BASS_MIDI_EVENT();
        soundEvents[8].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[8].param = BASS.Utils.MAKEWORD(67, 0);
        soundEvents[8].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.5); // Set off pos
        soundEvents[9] = new BASS_MIDI_EVENT();
        soundEvents[9].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[9].param = BASS.Utils.MAKEWORD(72, 100);
        soundEvents[9].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.5); // set on pos
        soundEvents[10] = new BASS_MIDI_EVENT();
        soundEvents[10].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[10].param = BASS.Utils.MAKEWORD(72, 0);
        // Note 72 is released at 2.0 instead of 2.5 as in playTestSound, so the arpeggio ends
        // exactly where the chord section begins; note 72 is struck again at 2.75.
        soundEvents[10].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 2.0); // Set off pos
        soundEvents[11] = new BASS_MIDI_EVENT();
        soundEvents[11].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[11].param = BASS.Utils.MAKEWORD(60, 100);
        // Chord section: none of these note-ons has a matching note-off until 3.5 seconds, so each
        // new note joins the ones still sounding, and at 2.75 seconds all four of 60, 64, 67 and
        // 72 are on.
        soundEvents[11].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 2.0); //set on pos
        soundEvents[12] = new BASS_MIDI_EVENT();
        soundEvents[12].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[12].param = BASS.Utils.MAKEWORD(64, 100);
        soundEvents[12].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 2.25); // Set on pos
        soundEvents[13] = new BASS_MIDI_EVENT();
        soundEvents[13].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[13].param = BASS.Utils.MAKEWORD(67, 100);
        soundEvents[13].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 2.5); // set on pos
        soundEvents[14] = new BASS_MIDI_EVENT();
        soundEvents[14].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[14].param = BASS.Utils.MAKEWORD(72, 100);
        soundEvents[14].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 2.75); // Set on pos
        soundEvents[15] = new BASS_MIDI_EVENT();
        soundEvents[15].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[15].param = BASS.Utils.MAKEWORD(60, 0);
        // The four note-offs share the 3.5-second position, so the whole chord stops at once.
        soundEvents[15].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 3.5); // Set off pos
        soundEvents[16] = new BASS_MIDI_EVENT();
        soundEvents[16].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[16].param = BASS.Utils.MAKEWORD(64, 0);
        soundEvents[16].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 3.5); // Set off pos
        soundEvents[17] = new BASS_MIDI_EVENT();
        soundEvents[17].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[17].param = BASS.Utils.MAKEWORD(67, 0);
        soundEvents[17].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 3.5); // Set off pos
        soundEvents[18] = new BASS_MIDI_EVENT();
        soundEvents[18].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[18].param = BASS.Utils.MAKEWORD(72, 0);
        soundEvents[18].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 3.5); // Set off pos

        // The count of 19 must stay equal to the number of events built above.
        BASSMIDI.BASS_MIDI_StreamEvents(mainActivity.soundfont.stream, 134217728, soundEvents, 19);
        BASS.BASS_ChannelSetAttribute(mainActivity.soundfont.stream, 73729, 70f);
        BASS.BASS_ChannelPlay(mainActivity.soundfont.stream, false);
    }

    /**
     * @param bankDec percussion note number in decimal value (not hex value)
     */
    public void playPercussionSound(int bankDec) {
        // free current stream before creating another
        BASS.BASS_StreamFree(mainActivity.soundfont.stream);

        // create a new MIDI stream
        mainActivity.soundfont.stream = BASSMIDI.BASS_MIDI_StreamCreate(1, 2, 0);

        // Same failure check as the other methods: with a zero handle no events are queued and
        // nothing plays.
        if (mainActivity.soundfont.stream == 0) {
            return;
        }

        // Eleven slots: the three header events plus four on/off pairs of the same note.
        BASS_MIDI_EVENT[] soundEvents = new BASS_MIDI_EVENT[11];
        soundEvents[0] = new BASS_MIDI_EVENT();
        soundEvents[0].event = 0x9; // MIDI_EVENT_MASTERVOL;
        soundEvents[0].param = 16383; // full volume
        soundEvents[1] = new BASS_MIDI_EVENT();
        soundEvents[1].event = 6; // MIDI_EVENT_DRUMS;
        // Drum mode is switched on so that bankDec is treated as a percussion note number rather
        // than a pitch; the program stays at 0.
        soundEvents[1].param = 1;
        soundEvents[2] = new BASS_MIDI_EVENT();
        soundEvents[2].event = 2; // MIDI_EVENT_PROGRAM;
        soundEvents[2].param = 0;
        soundEvents[3] = new BASS_MIDI_EVENT();
        soundEvents[3].event = 1;// MIDI_EVENT_NOTE;
        // bankDec becomes the note byte of MAKEWORD, and MIDI note numbers run from 0 to 127; for
        // example, 38 gives 38 + 100 * 256 = 9638.
        soundEvents[3].param = BASS.Utils.MAKEWORD(bankDec, 100);
        soundEvents[3].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.0); // set on pos
        soundEvents[4] = new BASS_MIDI_EVENT();
        soundEvents[4].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[4].param = BASS.Utils.MAKEWORD(bankDec, 0);
        soundEvents[4].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.5); // Set off pos
        // Each hit lasts 0.5 seconds, and the next one starts at the same position, with the off
        // event first in the array; this gives four evenly spaced strikes at 0, 0.5, 1.0 and 1.5
        // seconds.
        soundEvents[5] = new BASS_MIDI_EVENT();
        soundEvents[5].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[5].param = BASS.Utils.MAKEWORD(bankDec, 100);
        soundEvents[5].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 0.5); // set on pos
        soundEvents[6] = new BASS_MIDI_EVENT();
        soundEvents[6].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[6].param = BASS.Utils.MAKEWORD(bankDec, 0);
        soundEvents[6].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.0); // Set off pos
        soundEvents[7] = new BASS_MIDI_EVENT();
        soundEvents[7].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[7].param = BASS.Utils.MAKEWORD(bankDec, 100);
        soundEvents[7].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.0); // set on pos
        soundEvents[8] = new BASS_MIDI_EVENT();
        soundEvents[8].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[8].param = BASS.Utils.MAKEWORD(bankDec, 0);
        soundEvents[8].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.5); // Set off pos
        soundEvents[9] = new BASS_MIDI_EVENT();
        soundEvents[9].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[9].param = BASS.Utils.MAKEWORD(bankDec, 100);
        soundEvents[9].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 1.5); // set on pos
        soundEvents[10] = new BASS_MIDI_EVENT();
        soundEvents[10].event = 1; // MIDI_EVENT_NOTE;
        soundEvents[10].param = BASS.Utils.MAKEWORD(bankDec, 0);
        // The fourth strike ends at 2.0 seconds, which closes the pattern.
        soundEvents[10].pos = (int) BASS.BASS_ChannelSeconds2Bytes(mainActivity.soundfont.stream, 2.0); // Set off pos

        // All eleven events are queued in one call before playback starts below, so the whole
        // pattern is in place when the stream begins.
        BASSMIDI.BASS_MIDI_StreamEvents(mainActivity.soundfont.stream, 134217728, soundEvents, 11);

        // Same attribute and value of 70 as the other methods, kept the same so every preview
        // plays at a matching setting.
        BASS.BASS_ChannelSetAttribute(mainActivity.soundfont.stream, 73729, 70f);

        // play the stream (continue from current position)
        BASS.BASS_ChannelPlay(mainActivity.soundfont.stream, false);
    }
}
