/*
 * Holds the app's system options and the current music's display options as plain int and boolean
 * codes, and turns the display codes into paint attributes. The constructor fills both groups with
 * defaults. applySettingValues then passes each music code through its own setter, which picks a
 * size, typeface, color or alignment for a shared paint in mainActivity.mp, or a row gap in the
 * static MScale.ROW_GAP. Changing a field has no visible effect until its setter or
 * applySettingValues runs, and that call needs the paints in mainActivity.mp to exist already. A
 * code with no matching case leaves the paint as it was.
 */
package com.talmebex.maestro.data;

import android.graphics.Paint;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class DSetting {

    // system settings
    public int buttonEffect;
    /**
     * The system fields are only given defaults here; no method of this class reads them, so
     * applySettingValues never acts on them.
     */
    public boolean isSuggestionOn;
    public int playbackCursorType;
    public boolean isPlayingPitchOn;
    public boolean isNightMode;
    public boolean isPlayAtBackground;
    public boolean isPaperPortrait;
    public boolean isPurchaseHistoryExist;
    public boolean isPlayingPartLoop;
    public int metronomeInstrument;
    public int metronomeVolume;
    public int soundSource;
    public boolean isBarLineAuto;
    public int keyboardKey;
    public boolean instrumentSoundPrecheck;
    public boolean isScrollSmooth;
    public int toolbarOption;

    // music settings
    public int instrumentText;
    /**
     * The switch in each field's setter fixes what its codes mean. lyricPosition, rehearsalMark,
     * rehearsalPosition, measureNumberType, spacing, tempoMarking, isDynamicAtBottom,
     * isBarLineContinue and backgroundType have no setter in this class, so applySettingValues
     * does not touch them.
     */
    public boolean isDynamicAtBottom;
    public int symbolSize;
    public int lyricChordSize;
    public int extraStaffRowGap;
    public int titleFont;
    public int lyricFont;
    public int lyricPosition;
    public int rehearsalMark;
    public int rehearsalPosition;
    public int measureNumberType;
    public int spacing;
    public int lyricAlign;
    public int lyricColor;
    public int tempoMarking;
    public int titleColor;
    public boolean isBarLineContinue;
    public int fingeringSize;
    public int subtitleFont;
    public int subtitleColor;
    public int authorFont;
    public int authorColor;
    public int backgroundType;

    /**
     * Gives the setters access to the paints in mainActivity.mp; the constructor only stores it
     * and changes no paint.
     */
    private MainActivity mainActivity;

    // constructor
    public DSetting (MainActivity mainActivity) {

        this.mainActivity = mainActivity;

        // Only the fields get defaults here. applySettingValues is not called, so the paints keep
        // their current state until it is.
        setSystemSettings();
        setMusicSettings();
    }

    // set system setting variables
    private void setSystemSettings () {

        // Private, so within this class only the constructor resets the system fields.
        buttonEffect = 0;
        isSuggestionOn = true;
        playbackCursorType = 0;
        isPlayingPitchOn = true;
        isNightMode = false;
        isPlayAtBackground = false;
        isPaperPortrait = true;
        isPurchaseHistoryExist = false;
        isPlayingPartLoop = true;
        metronomeInstrument = 0;
        metronomeVolume = 1;
        soundSource = 0;
        isBarLineAuto = false;
        keyboardKey = 0;
        instrumentSoundPrecheck = true;
        isScrollSmooth = false;
        toolbarOption = 0;
    }

    // set default music setting variables
    public void setMusicSettings () {

        // Public, unlike setSystemSettings, so the music fields can be reset on their own. Each 0
        // selects the case 0 branch of its setter: for example, lyricAlign 0 gives CENTER and
        // extraStaffRowGap 0 gives MScale.s180.
        instrumentText = 0;
        isDynamicAtBottom = true;
        symbolSize = 0;
        lyricChordSize = 0;
        extraStaffRowGap = 0;
        titleFont = 0;
        lyricFont = 0;
        lyricPosition = 0;
        rehearsalMark = 0;
        rehearsalPosition = 0;
        measureNumberType = 0;
        spacing = 0;
        lyricAlign = 0;
        lyricColor = 0;
        tempoMarking = 0;
        titleColor = 0;
        isBarLineContinue = true;
        fingeringSize = 0;
        subtitleFont = 0;
        subtitleColor = 0;
        authorFont = 0;
        authorColor = 0;
        backgroundType = 0;
    }

    // apply setting values into variables
    public void applySettingValues () {

        // The setters do not depend on each other, so their order does not matter.
        // setExtraStaffRowGap is the one that writes static MScale state instead of a paint, so
        // its result reaches every reader of MScale.ROW_GAP.
        setExtraStaffRowGap();
        setInstrumentSize();
        setSymbolSize();
        setTitleFont();
        setTitleColor();
        setSubtitleFont();
        setSubtitleColor();
        setAuthorFont();
        setAuthorColor();
        setLyricChordSize();
        setLyricAlign();
        setLyricFont();
        setLyricColor();
        setFingeringSize();
    }

    // set extra gap between staff rows
    public void setExtraStaffRowGap () {

        // Codes -1 to 2 choose s130 up to s280. Because ROW_GAP is static, a code outside that
        // range keeps whatever gap was last assigned.
        switch (extraStaffRowGap) {
            case -1:
                MScale.ROW_GAP = MScale.s130;    // very small gap
                break;
            case 0:
                MScale.ROW_GAP = MScale.s180;    // small gap
                break;
            case 1:
                MScale.ROW_GAP = MScale.s230;    // middle gap
                break;
            case 2:
                MScale.ROW_GAP = MScale.s280;    // large gap
                break;
        }
    }

    // set instrument name text size
    public void setInstrumentSize () {

        // Codes 3 and 4 give the same s40 as code 0, so only 0, 1 and 2 change the result, and 2
        // is the smallest size, not the largest.
        switch (instrumentText) {
            case 0: mainActivity.mp.INSTRUMENT_NAME.setTextSize(MScale.s40);        // small
                break;
            case 1: mainActivity.mp.INSTRUMENT_NAME.setTextSize(MScale.s50);        // middle
                break;
            case 2: mainActivity.mp.INSTRUMENT_NAME.setTextSize(MScale.s30);        // very small
                break;
            case 3: mainActivity.mp.INSTRUMENT_NAME.setTextSize(MScale.s40);
                break;
            case 4: mainActivity.mp.INSTRUMENT_NAME.setTextSize(MScale.s40);
                break;
        }
    }

    // set symbol size
    public void setSymbolSize () {

        // All three symbol paints are set together so that centered, left and right symbols keep
        // one size; only codes 0 and 1 have a case.
        switch (symbolSize) {
            case 0:
                mainActivity.mp.SYMBOL_CENTER.setTextSize(MScale.s40);
                mainActivity.mp.SYMBOL_LEFT.setTextSize(MScale.s40);
                mainActivity.mp.SYMBOL_RIGHT.setTextSize(MScale.s40);
                break;
            case 1:
                mainActivity.mp.SYMBOL_CENTER.setTextSize(MScale.s60);
                mainActivity.mp.SYMBOL_LEFT.setTextSize(MScale.s60);
                mainActivity.mp.SYMBOL_RIGHT.setTextSize(MScale.s60);
                break;
        }
    }

    // set title font
    public void setTitleFont () {

        // Codes 2 to 11 map to FONT_1 to FONT_10, one less than the code, so titleFont 5 gives
        // FONT_4. Code 0 picks FONT_BOLD here, where the subtitle, author and lyric setters pick
        // FONT_REGULAR.
        switch (titleFont) {
            case 0: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_BOLD);
                break;
            case 1: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_ITALIC);
                break;
            case 2: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_1);
                break;
            case 3: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_2);
                break;
            case 4: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_3);
                break;
            case 5: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_4);
                break;
            case 6: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_5);
                break;
            case 7: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_6);
                break;
            case 8: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_7);
                break;
            case 9: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_8);
                break;
            case 10: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_9);
                break;
            case 11: mainActivity.mp.TITLE.setTypeface(mainActivity.mp.FONT_10);
                break;
        }
    }

    // set title color
    public void setTitleColor () {

        // Codes 0 to 5 run black, blue, orange, purple, pink, red; setSubtitleColor and
        // setAuthorColor use the same order.
        switch (titleColor) {
            case 0: mainActivity.mp.TITLE.setColor(mainActivity.mp.COLOR_BLACK);
                break;
            case 1: mainActivity.mp.TITLE.setColor(mainActivity.mp.COLOR_BLUE);
                break;
            case 2: mainActivity.mp.TITLE.setColor(mainActivity.mp.COLOR_ORANGE);
                break;
            case 3: mainActivity.mp.TITLE.setColor(mainActivity.mp.COLOR_PURPLE);
                break;
            case 4: mainActivity.mp.TITLE.setColor(mainActivity.mp.COLOR_PINK);
                break;
            case 5: mainActivity.mp.TITLE.setColor(mainActivity.mp.COLOR_RED);
                break;
        }
    }

    // set subtitle font
    public void setSubtitleFont () {

        // Same font order as setTitleFont, except that code 0 picks FONT_REGULAR.
        switch (subtitleFont) {
            case 0: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_REGULAR);
                break;
            case 1: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_ITALIC);
                break;
            case 2: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_1);
                break;
            case 3: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_2);
                break;
            case 4: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_3);
                break;
            case 5: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_4);
                break;
            case 6: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_5);
                break;
            case 7: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_6);
                break;
            case 8: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_7);
                break;
            case 9: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_8);
                break;
            case 10: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_9);
                break;
            case 11: mainActivity.mp.SUBTITLE.setTypeface(mainActivity.mp.FONT_10);
                break;
        }
    }

    // set subtitle color
    public void setSubtitleColor () {

        // Same color codes as setTitleColor, so equal codes give the title and subtitle the same
        // color.
        switch (subtitleColor) {
            case 0: mainActivity.mp.SUBTITLE.setColor(mainActivity.mp.COLOR_BLACK);
                break;
            case 1: mainActivity.mp.SUBTITLE.setColor(mainActivity.mp.COLOR_BLUE);
                break;
            case 2: mainActivity.mp.SUBTITLE.setColor(mainActivity.mp.COLOR_ORANGE);
                break;
            case 3: mainActivity.mp.SUBTITLE.setColor(mainActivity.mp.COLOR_PURPLE);
                break;
            case 4: mainActivity.mp.SUBTITLE.setColor(mainActivity.mp.COLOR_PINK);
                break;
            case 5: mainActivity.mp.SUBTITLE.setColor(mainActivity.mp.COLOR_RED);
                break;
        }
    }

    // set author font
    public void setAuthorFont () {

        // Matches setSubtitleFont code for code, so equal codes give the subtitle and author the
        // same typeface.
        switch (authorFont) {
            case 0: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_REGULAR);
                break;
            case 1: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_ITALIC);
                break;
            case 2: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_1);
                break;
            case 3: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_2);
                break;
            case 4: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_3);
                break;
            case 5: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_4);
                break;
            case 6: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_5);
                break;
            case 7: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_6);
                break;
            case 8: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_7);
                break;
            case 9: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_8);
                break;
            case 10: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_9);
                break;
            case 11: mainActivity.mp.AUTHOR.setTypeface(mainActivity.mp.FONT_10);
                break;
        }
    }

    // set author color
    public void setAuthorColor () {

        switch (authorColor) {
            case 0: mainActivity.mp.AUTHOR.setColor(mainActivity.mp.COLOR_BLACK);
                break;
            case 1: mainActivity.mp.AUTHOR.setColor(mainActivity.mp.COLOR_BLUE);
                break;
            case 2: mainActivity.mp.AUTHOR.setColor(mainActivity.mp.COLOR_ORANGE);
                break;
            case 3: mainActivity.mp.AUTHOR.setColor(mainActivity.mp.COLOR_PURPLE);
                break;
            case 4: mainActivity.mp.AUTHOR.setColor(mainActivity.mp.COLOR_PINK);
                break;
            case 5: mainActivity.mp.AUTHOR.setColor(mainActivity.mp.COLOR_RED);
                break;
        }
    }

    // set lyric and chord text size
    public void setLyricChordSize () {

        // The lyric and chord paints always share one size. Code 3 is the smallest (s20), so the
        // codes are not in size order.
        switch (lyricChordSize) {
            case 0:
                mainActivity.mp.LYRIC.setTextSize(MScale.s40);
                mainActivity.mp.CHORD.setTextSize(MScale.s40);
                break;
            case 1:
                mainActivity.mp.LYRIC.setTextSize(MScale.s60);
                mainActivity.mp.CHORD.setTextSize(MScale.s60);
                break;
            case 2:
                mainActivity.mp.LYRIC.setTextSize(MScale.s80);
                mainActivity.mp.CHORD.setTextSize(MScale.s80);
                break;
            case 3:
                mainActivity.mp.LYRIC.setTextSize(MScale.s20);
                mainActivity.mp.CHORD.setTextSize(MScale.s20);
                break;
        }
    }

    // set lyric alignment
    public void setLyricAlign () {

        // Default 0 gives CENTER; a value outside -1 to 1 leaves the alignment from the last call
        // in place.
        switch (lyricAlign) {
            case -1: mainActivity.mp.LYRIC.setTextAlign(Paint.Align.LEFT);      // left
                break;
            case 0: mainActivity.mp.LYRIC.setTextAlign(Paint.Align.CENTER);     // center
                break;
            case 1: mainActivity.mp.LYRIC.setTextAlign(Paint.Align.RIGHT);      // right
                break;
        }
    }

    // set lyric font
    public void setLyricFont () {

        // Same font order as setSubtitleFont and setAuthorFont.
        switch (lyricFont) {
            case 0: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_REGULAR);
                break;
            case 1: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_ITALIC);
                break;
            case 2: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_1);
                break;
            case 3: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_2);
                break;
            case 4: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_3);
                break;
            case 5: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_4);
                break;
            case 6: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_5);
                break;
            case 7: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_6);
                break;
            case 8: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_7);
                break;
            case 9: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_8);
                break;
            case 10: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_9);
                break;
            case 11: mainActivity.mp.LYRIC.setTypeface(mainActivity.mp.FONT_10);
                break;
        }
    }

    // set lyric color
    public void setLyricColor () {

        // Codes 4 and 5 give red and pink, the reverse of the title, subtitle and author setters,
        // so at those two codes the lyrics take a different color from the other texts.
        switch (lyricColor) {
            case 0: mainActivity.mp.LYRIC.setColor(mainActivity.mp.COLOR_BLACK);
                break;
            case 1: mainActivity.mp.LYRIC.setColor(mainActivity.mp.COLOR_BLUE);
                break;
            case 2: mainActivity.mp.LYRIC.setColor(mainActivity.mp.COLOR_ORANGE);
                break;
            case 3: mainActivity.mp.LYRIC.setColor(mainActivity.mp.COLOR_PURPLE);
                break;
            case 4: mainActivity.mp.LYRIC.setColor(mainActivity.mp.COLOR_RED);
                break;
            case 5: mainActivity.mp.LYRIC.setColor(mainActivity.mp.COLOR_PINK);
                break;
        }
    }

    // set fingering size
    public void setFingeringSize () {

        // Codes 0 to 2 rise from s20 to s60, so the default 0 is the smallest fingering size.
        switch (fingeringSize) {
            case 0: mainActivity.mp.FINGERING.setTextSize(MScale.s20);
                break;
            case 1: mainActivity.mp.FINGERING.setTextSize(MScale.s40);
                break;
            case 2: mainActivity.mp.FINGERING.setTextSize(MScale.s60);
                break;
        }
    }
}
