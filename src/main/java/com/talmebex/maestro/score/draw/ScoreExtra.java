/*
 * Draws the extras attached to one notation of a staff: chord text, lyrics, breath and rehearsal
 * marks, bow marks, instrument-change names and fingerings. Each method reads staff i and notation
 * k from m.staffs, adds offsets from MScale and picks a variant from values in m.dSetting, then
 * paints on the given Canvas. Every y coordinate has scrollMove subtracted once, so the mark moves
 * with the vertical scroll. No state is kept besides m, so the methods can be called in any order.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreExtra {

    private MainActivity m;

    public ScoreExtra(MainActivity m) {
        this.m = m;
    }

    /**
     * Chord text is handled first, then lyrics; each is drawn only when its string is non-empty.
     * The chord x is always cx + MScale.s15; only the y differs between the three cases.
     */
    public void drawTexts(Canvas canvas, int scrollMove, int i, int k, int cx) {
        if (!m.staffs.get(i).notations.get(k).textChord.equals("")) {
            if (m.staffs.get(i).notations.get(k).extraSymbol1.equals("REHEARSAL")) {
                // Canvas y grows downward, so a highest-note y less than line[0] means the
                // notation reaches above that line; the text is then lifted to line[0] -
                // MScale.s180, otherwise it sits at line[0] - MScale.s20.
                if(m.dNote.getHighestPitchY(i, k) < m.staffs.get(i).line[0]) {
                    canvas.drawText(m.staffs.get(i).notations.get(k).textChord, cx + MScale.s15, m.staffs.get(i).line[0] - MScale.s180 - scrollMove, m.mp.CHORD);
                }
                else {
                    canvas.drawText(m.staffs.get(i).notations.get(k).textChord, cx + MScale.s15, m.staffs.get(i).line[0] - MScale.s20 - scrollMove, m.mp.CHORD);
                }
            } else {
                // Chord text that is not a rehearsal sits at a fixed height from the staff top,
                // whatever the pitch.
                canvas.drawText(m.staffs.get(i).notations.get(k).textChord, cx + MScale.s15, m.staffs.get(i).top + MScale.s60 - scrollMove, m.mp.CHORD);
            }
        }
        // LYRIC
        if (!m.staffs.get(i).notations.get(k).textLyric.equals("")) {
            String temp;
            temp = m.staffs.get(i).notations.get(k).textLyric;
            // lyricAlign shifts the lyric x by MScale.s20: -1 to the left, 1 to the right, and 0
            // or any other value leaves cx as passed in.
            switch (m.dSetting.lyricAlign) {
                case -1:
                    cx -= MScale.s20;
                    break;
                case 1:
                    cx += MScale.s20;
                    break;
                case 0:
                    break;
            }
            // Lyrics start five STAFF_GAP below line[4], or six when clef is 3. lyricPosition -3,
            // -2 and -1 then lower the start by one, two or three MScale.s50 steps, 1 raises it by
            // one step, and other values keep it.
            int topY = m.staffs.get(i).line[4] + MScale.STAFF_GAP * 5;
            if (m.staffs.get(i).clef == 3) {
                topY = m.staffs.get(i).line[4] + MScale.STAFF_GAP * 6;
            }
            switch (m.dSetting.lyricPosition) {
                case -3:
                    topY += MScale.s50;
                    break;
                case -2:
                    topY += MScale.s100;
                    break;
                case -1:
                    topY += MScale.s150;
                    break;
                case 1:
                    topY -= MScale.s50;
                    break;
            }
            // A backtick splits the lyric into lines: the piece before it is drawn, the rest is
            // kept, and y advances by a gap set by lyricChordSize, with no advance for sizes
            // outside 0 to 3. For example "la`lo" with size 0 draws "la" at topY and "lo" at topY
            // + MScale.s35.
            while (temp.contains("`")) {
                canvas.drawText(temp.substring(0, temp.indexOf("`")), cx + MScale.s15, topY - scrollMove, m.mp.LYRIC);
                temp = temp.substring(temp.indexOf("`") + 1, temp.length());
                switch (m.dSetting.lyricChordSize) {
                    case 0:
                        topY += MScale.s35;
                        break;
                    case 1:
                        topY += MScale.s50;
                        break;
                    case 2:
                        topY += MScale.s65;
                        break;
                    case 3:
                        topY += MScale.s20;
                        break;
                }
            }
            // The text after the last backtick, or the whole string if it has none, is drawn last.
            canvas.drawText(temp, cx + MScale.s15, topY - scrollMove, m.mp.LYRIC);
        }
    }

    /**
     * The breath mark is placed MScale.s10 left of cx and MScale.s100 above line[0], whatever the
     * notation's pitch.
     */
    public void drawBreathMark(Canvas canvas, int scrollMove, int i, int cx) {
        canvas.drawBitmap(m.mImage.TOOLBAR_BREATH_MARK, cx - MScale.s10, m.staffs.get(i).line[0] - MScale.s100 - scrollMove, m.mp.NIGHT_PAINT);
    }

    public void drawRehearsalMark(Canvas canvas, int scrollMove, int i, int k, int cx, boolean showLeft) {
        // The base y is already scrolled; rehearsalPosition -1 lowers it by MScale.s50, 1 raises
        // it by MScale.s50, 2 raises it by MScale.s100, and other values keep it.
        int localY = m.staffs.get(i).top + MScale.s60 - scrollMove;
        switch (m.dSetting.rehearsalPosition) {
            case -1:
                localY += MScale.s50;
                break;
            case 1:
                localY -= MScale.s50;
                break;
            case 2:
                localY -= MScale.s100;
                break;
        }
        m.mPath.drawRehearsalMark(canvas, m.dExtra.getRehearsalText(i, k, showLeft), cx + MScale.s15, localY, false);
    }

    public void drawBowDownUp(Canvas canvas, int scrollMove, int i, int k, boolean isDownUpBow) {
        int localX = m.staffs.get(i).notations.get(k).notationR.centerX() - MScale.s5;
        if (!m.staffs.get(i).notations.get(k).isUp) {
            localX -= MScale.s5;
        }
        // The bow mark starts MScale.s70 above the highest note; when the stem is up or the
        // notation is layered, it rises a further MScale.s80 unless layerMultiple contains
        // "TAIL_DOWN".
        int localY = m.dNote.getHighestPitchY(i, k) - MScale.s70;
        if (m.staffs.get(i).notations.get(k).isUp || m.dNotation.isLayered(i, k)) {
            if (!m.staffs.get(i).notations.get(k).layerMultiple.contains("TAIL_DOWN")) {
                localY -= MScale.s80;
            }
        }
        // A mark that would fall lower than line[0] - MScale.s30, as happens for low notes, is
        // raised to that height.
        if (localY > m.staffs.get(i).line[0] - MScale.s30) {
            localY = m.staffs.get(i).line[0] - MScale.s30;
        }

        if(isDownUpBow) {
            m.mPath.drawDownBow(canvas, localX, localY - scrollMove);
        }
        else {
            m.mPath.drawUpBow(canvas, localX, localY - scrollMove);
        }
    }

    public void drawInstrumentChange(Canvas canvas, int scrollMove, int i, int k, String instName) {
        // When setInstrumentTextColor returns true, nothing is drawn.
        if(m.dInstrument.setInstrumentTextColor()) {
            return;
        }
        int typeChanged = m.dInstrument.getChangedInstrumentNumber(instName);
        // The changed number holds two values in base 8; for example, 19 gives instType 2 and
        // instNumber 3, which select the name together with the clef.
        int instType = typeChanged / 8;
        int instNumber = typeChanged % 8;

        canvas.drawText(m.mInstrument.getName(m.staffs.get(i).clef, instType, instNumber), m.staffs.get(i).notations.get(k).notationR.right, m.staffs.get(i).line[0] - MScale.s65 - scrollMove, m.mp.INSTRUMENT_NAME);
    }

    public void drawFingering(Canvas canvas, int scrollMove, int i, int k, int n) {
        int localX = m.staffs.get(i).notations.get(k).notationR.left;
        int localY = m.dNote.getPitchY(i, k, n) + MScale.s8 - scrollMove;
        // fingeringSize 1 or 2 lowers the text by MScale.s7 or MScale.s14; other values keep the
        // base offset of MScale.s8 below the note's pitch y.
        switch (m.dSetting.fingeringSize) {
            case 1:
                localY += MScale.s7;
                break;
            case 2:
                localY += MScale.s14;
                break;
        }
        // With accidental -1 the text starts at the notation's left edge; any other accidental
        // value moves it MScale.s20 further left.
        if (m.staffs.get(i).notations.get(k).notes.get(n).accidental == -1) {
            canvas.drawText(m.staffs.get(i).notations.get(k).notes.get(n).fingering, localX, localY, m.mp.FINGERING);
        }
        else {
            canvas.drawText(m.staffs.get(i).notations.get(k).notes.get(n).fingering, localX - MScale.s20, localY, m.mp.FINGERING);
        }
    }
}
