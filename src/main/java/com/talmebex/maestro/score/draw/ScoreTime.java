/*
 * Draws a staff's time signature. drawHeaderTimeSignature scans the staff's notations above a row
 * to find the signature in force there and passes it to drawTimeSignature, which paints either a
 * common-time or alla-breve bitmap or two stacked numerals, offset by scrollY.
 */
package com.talmebex.maestro.score.draw;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreTime {
    private MainActivity activity;

    public ScoreTime(MainActivity activity_) {
        this.activity = activity_;
    }

    public void drawHeaderTimeSignature(Canvas canvas, int scrollY, int row, int staff) {
        int top = activity.dMusic.timeTop;
        int bottom = activity.dMusic.timeBottom;
        boolean headerTimeSignatureChanged = false;
        for (int notation = 0; notation < activity.staffs.get(staff).notationSize; notation++) {
            if (activity.staffs.get(staff).notations.get(notation).notationR.top >= activity.rows.get(row).top) {
                break;
            }
            try {
                // Notations are scanned in list order until one reaches this row. Each type 2,
                // value 6 notation with two or more notes holds the numerator and denominator in
                // the accidentals of its first two notes, and the last such notation wins.
                if (activity.staffs.get(staff).notations.get(notation).type == 2 && activity.staffs.get(staff).notations.get(notation).value == 6 && activity.staffs.get(staff).notations.get(notation).noteSize > 1) {
                    top = activity.staffs.get(staff).notations.get(notation).notes.get(0).accidental;
                    bottom = activity.staffs.get(staff).notations.get(notation).notes.get(1).accidental;
                    // A signature lying exactly one row height above this row's top marks a change
                    // on the previous row, so this row redraws the header; row 0 always does.
                    if (activity.staffs.get(staff).notations.get(notation).notationR.top == activity.rows.get(row).top - activity.rows.get(row).height) {
                        headerTimeSignatureChanged = true;
                    }
                }
            } catch (Exception e) {
                top = activity.dMusic.timeTop;
                bottom = activity.dMusic.timeBottom;
                activity.myLog("drawHeaderTimeSignature():" + e);
            }
        }
        if (row == 0 || headerTimeSignatureChanged) {
            drawTimeSignature(canvas, scrollY, staff, top, bottom, activity.dMusic.beginX - MScale.s90);
        }
    }

    public void drawTimeSignature(Canvas canvas, int scrollY, int staff, int top, int bottom, int x) {
        // 4/4 and 2/2 are drawn as the common-time or alla-breve bitmap only when timeCommon is
        // "COMMON".
        if (top == 4 && bottom == 4 && activity.dMusic.timeCommon.equals("COMMON")) {
            canvas.drawBitmap(activity.mImage.TIME_SIGNATURE_COMMON_TIME, x - MScale.s20, activity.staffs.get(staff).line[0] - scrollY, activity.mp.NIGHT_PAINT);
        } else if (top == 2 && bottom == 2 && activity.dMusic.timeCommon.equals("COMMON")) {
            canvas.drawBitmap(activity.mImage.TIME_SIGNATURE_ALLA_BREVE, x - MScale.s20, activity.staffs.get(staff).line[0] - scrollY, activity.mp.NIGHT_PAINT);
        } else {
            try {
                canvas.drawText(String.valueOf(top), x + MScale.s30, activity.staffs.get(staff).line[2] - MScale.s3 - scrollY, activity.mp.TIME_SIGNATURE);
                canvas.drawText(String.valueOf(bottom), x + MScale.s30, activity.staffs.get(staff).line[4] - MScale.s3 - scrollY, activity.mp.TIME_SIGNATURE);
            } catch (Exception e) {
                activity.myLog("drawTimeSignature():" + e);
            }
        }
    }
}
