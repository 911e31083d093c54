/*
 * Draws the score's header text and the labels beside each staff: title, subtitle and author, the
 * tempo mark, the instrument name, and the octave and transpose notes. Every method reads its data
 * and paints from the shared MainActivity. Header items sit at fixed points taken from the score's
 * title and tempo rectangles. Staff labels are placed relative to the staff's line[0] and shifted
 * by scrollY. drawOctave and drawTranspose use the same layout thresholds, and drawTranspose moves
 * aside or up when an octave note is present.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class ScoreTitle {
    private MainActivity activity;

    public ScoreTitle(MainActivity activity_) {
        this.activity = activity_;
    }

    /**
     * Title font 6 lowers the title by s10. The subtitle is centred s40 below the title
     * rectangle's centre, and the author sits at a fixed point s100 in from DW, with no scroll
     * offset.
     */
    public void drawTitle(Canvas canvas) {
        if (activity.dSetting.titleFont == 6) {
            canvas.drawText(activity.dMusic.titleDraw, activity.score.titleR.centerX(), activity.score.titleR.centerY() + MScale.s10, activity.mp.TITLE);
        } else {
            canvas.drawText(activity.dMusic.titleDraw, activity.score.titleR.centerX(), activity.score.titleR.centerY(), activity.mp.TITLE);
        }
        canvas.drawText(activity.dMusic.subtitle, activity.score.titleR.centerX(), activity.score.titleR.centerY() + MScale.s40, activity.mp.SUBTITLE);
        canvas.drawText(activity.dMusic.author, MainActivity.DW - MScale.s100, MScale.s140, activity.mp.AUTHOR);
    }

    /**
     * tempoMarking selects the output. 3 draws nothing, 1 only the note and number, 2 only the
     * marking text, and 5 only the extra text. 4 draws the note, number and extra text. Any other
     * value draws the note, number and marking text, with the extra text appended when it is set.
     */
    public void drawTempo(Canvas canvas) {
        if (activity.dSetting.tempoMarking == 3) {
            return;
        }
        if (activity.dSetting.tempoMarking != 2 && activity.dSetting.tempoMarking != 5) {
            // tempoNote picks the bitmap. 3 and 6 reuse the 2 and 4 bitmaps and add a small filled
            // circle at a fixed offset. A value not listed draws no glyph, but the "=" and the
            // number are still drawn.
            switch (activity.dMusic.tempoNote) {
                case 1:
                    // Value 1 is placed s13 above the rectangle top, s3 higher than the other
                    // bitmaps.
                    canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE1, activity.score.tempoR.left + MScale.s20, activity.score.tempoR.top - MScale.s13, activity.mp.NIGHT_PAINT);
                    break;
                case 2:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE2, activity.score.tempoR.left + MScale.s20, activity.score.tempoR.top - MScale.s10, activity.mp.NIGHT_PAINT);
                    break;
                case 3:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE2, activity.score.tempoR.left + MScale.s20, activity.score.tempoR.top - MScale.s10, activity.mp.NIGHT_PAINT);
                    canvas.drawCircle(activity.score.tempoR.left + MScale.s68, activity.score.tempoR.top + MScale.s44, MScale.s3, activity.mp.FILL_BLACK);
                    break;
                case 4:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE4, activity.score.tempoR.left + MScale.s20, activity.score.tempoR.top - MScale.s10, activity.mp.NIGHT_PAINT);
                    break;
                case 6:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE4, activity.score.tempoR.left + MScale.s20, activity.score.tempoR.top - MScale.s10, activity.mp.NIGHT_PAINT);
                    canvas.drawCircle(activity.score.tempoR.left + MScale.s68, activity.score.tempoR.top + MScale.s44, MScale.s3, activity.mp.FILL_BLACK);
                    break;
                case 8:
                    canvas.drawBitmap(activity.mImage.TOOLBAR_NOTE8, activity.score.tempoR.left + MScale.s20, activity.score.tempoR.top - MScale.s10, activity.mp.NIGHT_PAINT);
                    break;
            }
            canvas.drawText("=", activity.score.tempoR.left + MScale.s90, activity.score.tempoR.top + MScale.s50, activity.mp.TEXT_BLACK_20_CENTER);
            canvas.drawText(String.valueOf(activity.dMusic.tempo), activity.score.tempoR.left + MScale.s130, activity.score.tempoR.top + MScale.s50, activity.mp.TEXT_BLACK_20_CENTER);
        }
        if (activity.dSetting.tempoMarking == 1) {
            return;
        }
        // Modes 4 and 5 show tempoExtra in place of the named marking, even when it is empty.
        if (activity.dSetting.tempoMarking == 4 || activity.dSetting.tempoMarking == 5) {
            canvas.drawText(activity.dMusic.tempoExtra, activity.score.tempoR.left + MScale.s90, activity.score.tempoR.top + MScale.s80, activity.mp.TEXT_ITALIC_BLACK_20_CENTER);
        } else if (activity.dMusic.tempoExtra.equals("")) {
            canvas.drawText(activity.dMusic.getTempoMarking(), activity.score.tempoR.left + MScale.s90, activity.score.tempoR.top + MScale.s80, activity.mp.TEXT_ITALIC_BLACK_20_CENTER);
        } else {
            canvas.drawText(activity.dMusic.getTempoMarking() + ", " + activity.dMusic.tempoExtra, activity.score.tempoR.left + MScale.s35, activity.score.tempoR.top + MScale.s80, activity.mp.TEXT_ITALIC_BLACK_20_LEFT);
        }
    }

    /**
     * No name is drawn for this staff when setInstrumentTextColor() returns true.
     */
    public void drawInstrument(Canvas canvas, int scrollY, int row, int staff) {
        if (activity.dInstrument.setInstrumentTextColor()) {
            return;
        }
        // Clef 3 shows a fixed drums label. Clef 9 stacks four names s40 apart, from instrument1
        // at s160 down to instrument4 at s40 above line[0], and appends instrumentText only to the
        // first.
        if (activity.staffs.get(staff).clef == 3) {
            canvas.drawText(MText.Drums, MScale.s60, activity.staffs.get(staff).line[0] - MScale.s65 - scrollY, activity.mp.INSTRUMENT_NAME);
        } else if (activity.staffs.get(staff).clef == 9) {
            if (activity.staffs.get(staff).instrumentText.equals("")) {
                canvas.drawText(activity.mInstrument.getName(4, activity.staffs.get(staff).instrument1, 0), MScale.s60, activity.staffs.get(staff).line[0] - MScale.s160 - scrollY, activity.mp.INSTRUMENT_NAME);
            } else {
                canvas.drawText(activity.mInstrument.getName(4, activity.staffs.get(staff).instrument1, 0) + " - " + activity.staffs.get(staff).instrumentText, MScale.s60, activity.staffs.get(staff).line[0] - MScale.s160 - scrollY, activity.mp.INSTRUMENT_NAME);
            }
            canvas.drawText(activity.mInstrument.getName(4, activity.staffs.get(staff).instrument2, 0), MScale.s60, activity.staffs.get(staff).line[0] - MScale.s120 - scrollY, activity.mp.INSTRUMENT_NAME);
            canvas.drawText(activity.mInstrument.getName(4, activity.staffs.get(staff).instrument3, 0), MScale.s60, activity.staffs.get(staff).line[0] - MScale.s80 - scrollY, activity.mp.INSTRUMENT_NAME);
            canvas.drawText(activity.mInstrument.getName(4, activity.staffs.get(staff).instrument4, 0), MScale.s60, activity.staffs.get(staff).line[0] - MScale.s40 - scrollY, activity.mp.INSTRUMENT_NAME);
        } else {
            int number = activity.staffs.get(staff).instrument1;
            int subNumber = activity.staffs.get(staff).instrument2;
            boolean instrumentChanged = false;
            // The loop stops at the first notation not above this row, so the last instrument
            // change before the row decides the name.
            for (int notation = 0; notation < activity.staffs.get(staff).notationSize && activity.staffs.get(staff).notations.get(notation).notationR.top < activity.rows.get(row).top; notation++) {
                if (activity.staffs.get(staff).notations.get(notation).extraSymbol2.contains("INSTRUMENT")) {
                    // The result packs two numbers into one. For 19, number is 19 / 8 = 2 and
                    // subNumber is 19 % 8 = 3.
                    int instrument = activity.dInstrument.getChangedInstrumentNumber(activity.staffs.get(staff).notations.get(notation).extraSymbol2);
                    number = instrument / 8;
                    subNumber = instrument % 8;
                    instrumentChanged = true;
                }
            }
            // A changed instrument is shown by name alone, without the duplicate-number suffix or
            // the instrumentText that the unchanged name carries.
            if (instrumentChanged) {
                canvas.drawText(activity.mInstrument.getName(activity.staffs.get(staff).clef, number, subNumber), MScale.s60, activity.staffs.get(staff).line[0] - MScale.s65 - scrollY, activity.mp.INSTRUMENT_NAME);
            } else if (activity.staffs.get(staff).instrumentText.equals("")) {
                canvas.drawText(activity.mInstrument.getName(activity.staffs.get(staff).clef, number, subNumber) + activity.dInstrument.getInstrumentDuplicateNumber(staff), MScale.s60, activity.staffs.get(staff).line[0] - MScale.s65 - scrollY, activity.mp.INSTRUMENT_NAME);
            } else {
                canvas.drawText(activity.mInstrument.getName(activity.staffs.get(staff).clef, number, subNumber) + activity.dInstrument.getInstrumentDuplicateNumber(staff) + " - " + activity.staffs.get(staff).instrumentText, MScale.s60, activity.staffs.get(staff).line[0] - MScale.s65 - scrollY, activity.mp.INSTRUMENT_NAME);
            }
        }
    }

    public void drawOctave(Canvas canvas, int scrollY, int staff) {
        int xPos;
        int yPos;
        // Below 13 notations per line, the label sits at x s180, s40 above line[0]. Denser layouts
        // move it left to s90 and up to s120 above.
        if (activity.score.notationsPerLine < 13) {
            xPos = MScale.s180;
            yPos = activity.staffs.get(staff).line[0] - MScale.s40;
        } else {
            xPos = MScale.s90;
            yPos = activity.staffs.get(staff).line[0] - MScale.s120;
        }
        // Octave values -3 to 3 map to 22vb, 15mb, 8vb, 8va, 15ma and 22va. A value of 0 or any
        // other value draws nothing.
        switch (activity.staffs.get(staff).octave) {
            case -3:
                canvas.drawText("* 22vb", xPos, yPos - scrollY, activity.mp.TEXT_BLACK_30_LEFT);
                return;
            case -2:
                canvas.drawText("* 15mb", xPos, yPos - scrollY, activity.mp.TEXT_BLACK_30_LEFT);
                return;
            case -1:
                canvas.drawText("* 8vb", xPos, yPos - scrollY, activity.mp.TEXT_BLACK_30_LEFT);
                return;
            case 1:
                canvas.drawText("* 8va", xPos, yPos - scrollY, activity.mp.TEXT_BLACK_30_LEFT);
                return;
            case 2:
                canvas.drawText("* 15ma", xPos, yPos - scrollY, activity.mp.TEXT_BLACK_30_LEFT);
                return;
            case 3:
                canvas.drawText("* 22va", xPos, yPos - scrollY, activity.mp.TEXT_BLACK_30_LEFT);
                return;
            default:
                return;
        }
    }

    public void drawTranspose(Canvas canvas, int scrollY, int staff) {
        int xPos;
        int yPos;
        // When an octave note is present, sparse lines move x from s180 to s300. At 19 or more, y
        // rises from s120 to s160 above line[0]. From 13 to 18, x moves from s90 to s210.
        if (activity.score.notationsPerLine < 13) {
            xPos = activity.staffs.get(staff).octave == 0 ? MScale.s180 : MScale.s300;
            yPos = activity.staffs.get(staff).line[0] - MScale.s40;
        } else if (activity.score.notationsPerLine < 13 || activity.score.notationsPerLine >= 19) {
            xPos = MScale.s90;
            if (activity.staffs.get(staff).octave == 0) {
                yPos = activity.staffs.get(staff).line[0] - MScale.s120;
            } else {
                yPos = activity.staffs.get(staff).line[0] - MScale.s160;
            }
        } else {
            xPos = activity.staffs.get(staff).octave == 0 ? MScale.s90 : MScale.s210;
            yPos = activity.staffs.get(staff).line[0] - MScale.s120;
        }
        // Nothing is drawn for transpose 0. For example, transpose -2 prints the label followed by
        // -2.
        if (activity.staffs.get(staff).transpose != 0) {
            canvas.drawText("* " + MText.Transpose_Pitch + " " + activity.staffs.get(staff).transpose, xPos, yPos - scrollY, activity.mp.TEXT_BLACK_30_LEFT);
        }
    }
}
