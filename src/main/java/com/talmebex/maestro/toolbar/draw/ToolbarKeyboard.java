/*
 * Draws a small piano keyboard of 36 white and 25 black rounded keys, and lets callers tint single
 * keys and mark quarter-tone accidentals on them. The constructor lays out the key rectangles once
 * from the activity's DW value and MScale sizes, then clears all marks through setKeyboardColor.
 * Callers change state with setKeyboardColor using note numbers 36 to 95, or -1 to clear, and
 * drawThis paints from the three mark arrays each time it runs, so changes show on the next draw.
 * Night mode and the label style are read from mainActivity.dSetting at draw time, not stored
 * here.
 */
package com.talmebex.maestro.toolbar.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ToolbarKeyboard {

    //Private declarations
    private RectF[] keyboardWhite;
    /**
     * Black key rectangles, five for every seven white keys, each centred on a white key's right
     * edge.
     */
    private RectF[] keyboardBlack;
    /**
     * Fill code per white key, indexed like keyboardWhite. 0 is the plain key colour and 1 to 5
     * pick a coloured fill. Any other value leaves the key unfilled, but it is still outlined.
     */
    private int[] keyboardWhiteColor;
    /**
     * Same codes as keyboardWhiteColor, indexed like keyboardBlack. A black key with any value
     * outside 0 to 5 is not drawn at all.
     */
    private int[] keyboardBlackColor;
    /**
     * Accidental marker per white key: 1, 2, -1 and -2 each pick one bitmap, and 0 or any other
     * value draws none. Black keys have no such array, so setKeyboardColor drops the quarterTone
     * argument for them.
     */
    private int[] keyboardWhiteQuarterTone;
    private MainActivity mainActivity;

    /**
     * The activity is kept because drawThis reads paints, bitmaps and settings from it on every
     * call.
     */
    public ToolbarKeyboard(MainActivity mainActivity1) {
        mainActivity = mainActivity1;

        //Variable for white key width & height
        final int DW5 = mainActivity.DW/35;
        final int DH = MScale.s95;

        /*Initiating arrays*/
        keyboardWhite = new RectF[36];
        for (int i = 0; i < keyboardWhite.length; i++) {
            // Keys sit side by side with no gap, and key i runs from DW5*i to DW5*(i+1). For
            // example, with DW5 = 20, key 3 spans 60 to 80. The top starts MScale.s10 above zero.
            keyboardWhite[i] = new RectF(DW5*i, 0-MScale.s10, (DW5*i)+DW5, DH);
        }

        // Black keys come in groups of five: group g = i/5 is built on white key g*7. Then i%5
        // picks white offset 0, 1, 3, 4 or 5, which leaves no black key after offsets 2 and 6.
        // Each key is 2*(DW5/3) wide and half the white height. For example, i = 7 is group 1,
        // remainder 2, so it centres on white key 10's right edge. Five groups reach white key 33
        // at most.
        keyboardBlack = new RectF[25];
        for (int i = 0; i < keyboardBlack.length; i++) {
            if (i%5 == 0) {
                keyboardBlack[i] = new RectF(keyboardWhite[(i/5)*7].right - (DW5/3), 0-MScale.s10, keyboardWhite[(i/5)*7].right + (DW5/3), DH/2);
            } else if (i%5 == 1) {
                keyboardBlack[i] = new RectF(keyboardWhite[((i/5)*7)+1].right - (DW5/3), 0-MScale.s10, keyboardWhite[((i/5)*7)+1].right + (DW5/3), DH/2);
            } else if (i%5 == 2) {
                keyboardBlack[i] = new RectF(keyboardWhite[((i/5)*7)+3].right - (DW5/3), 0-MScale.s10, keyboardWhite[((i/5)*7)+3].right + (DW5/3), DH/2);
            } else if (i%5 == 3) {
                keyboardBlack[i] = new RectF(keyboardWhite[((i/5)*7)+4].right - (DW5/3), 0-MScale.s10, keyboardWhite[((i/5)*7)+4].right + (DW5/3), DH/2);
            } else if (i%5 == 4) {
                keyboardBlack[i] = new RectF(keyboardWhite[((i/5)*7)+5].right - (DW5/3), 0-MScale.s10, keyboardWhite[((i/5)*7)+5].right + (DW5/3), DH/2);
            }
        }

        // The colour and marker arrays take their lengths from the rectangle arrays, so one index
        // works for both sides in drawThis and setKeyboardColor.
        keyboardWhiteColor = new int[keyboardWhite.length];
        keyboardBlackColor = new int[keyboardBlack.length];
        keyboardWhiteQuarterTone = new int[keyboardWhite.length];
        // This call must come after the three arrays are allocated. Note -1 zeroes every entry,
        // and the switch that follows then does nothing.
        setKeyboardColor(-1, 0, 0);
    }

    /**
     * Paints in layers, where later layers cover earlier ones where they overlap. The order is
     * white fills with outlines, then black keys, then quarter-tone bitmaps, then the label chosen
     * by dSetting.keyboardKey.
     */
    public void drawThis(Canvas canvas) {

        /*White keys*/
        for (int i = 0; i < keyboardWhite.length; i++) {
            // For code 0 the fill swaps between FILL_WHITE and FILL_BLACK with night mode. This is
            // the opposite pairing to black keys, so the two kinds of key differ in both modes.
            switch (keyboardWhiteColor[i]) {
                case 0:
                    if (!mainActivity.dSetting.isNightMode) {
                        canvas.drawRoundRect(keyboardWhite[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_WHITE);
                    } else {
                        canvas.drawRoundRect(keyboardWhite[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_BLACK);
                    }
                    break;
                case 1:
                    canvas.drawRoundRect(keyboardWhite[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_GREEN_DARK);
                    break;
                case 2:
                    canvas.drawRoundRect(keyboardWhite[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_YELLOW_DARK);
                    break;
                case 3:
                    canvas.drawRoundRect(keyboardWhite[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_BLUE_DARK);
                    break;
                case 4:
                    canvas.drawRoundRect(keyboardWhite[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_PINK_DARK);
                    break;
                case 5:
                    canvas.drawRoundRect(keyboardWhite[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_PURPLE_DARK);
                    break;
                default:
                    //Do nothing
                    break;
            }
            // Every white key gets this outline whatever its code. It is drawn after the fill so
            // it is not covered.
            canvas.drawRoundRect(keyboardWhite[i], MScale.s5, MScale.s5, mainActivity.mp.STROKE_GRAY_2);
        }

        /*Black keys*/
        for (int i = 0; i < keyboardBlack.length; i++) {
            // Unlike white keys, a plain black key (code 0) gets no outline. Only codes 1 to 5 add
            // STROKE_GRAY_2 after the fill.
            switch (keyboardBlackColor[i]) {
                case 0:
                    if (!mainActivity.dSetting.isNightMode) {
                        canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_BLACK);
                    } else {
                        canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_WHITE);
                    }
                    break;
                case 1:
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_GREEN_DARK);
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.STROKE_GRAY_2);
                    break;
                case 2:
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_YELLOW_DARK);
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.STROKE_GRAY_2);
                    break;
                case 3:
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_BLUE_DARK);
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.STROKE_GRAY_2);
                    break;
                case 4:
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_PINK_DARK);
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.STROKE_GRAY_2);
                    break;
                case 5:
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.FILL_PURPLE_DARK);
                    canvas.drawRoundRect(keyboardBlack[i], MScale.s5, MScale.s5, mainActivity.mp.STROKE_GRAY_2);
                    break;
                default:
                    //Do nothing
                    break;
            }
        }

        // Markers are placed relative to each white key's left and bottom edges, shifted left and
        // up by MScale offsets that differ slightly per bitmap. Any value outside the four cases
        // draws nothing, since the switch has no default.
        for (int i = 0; i < keyboardWhite.length; i++) {
            switch (keyboardWhiteQuarterTone[i]) {
                case 1:
                    canvas.drawBitmap(mainActivity.mImage.TOOLBAR_QUARTER_SHARP, (int)keyboardWhite[i].left - MScale.s18, (int)keyboardWhite[i].bottom - MScale.s65, mainActivity.mp.NIGHT_PAINT);
                    break;
                case 2:
                    canvas.drawBitmap(mainActivity.mImage.TOOLBAR_THREE_QUARTER_SHARP, (int)keyboardWhite[i].left - MScale.s16, (int)keyboardWhite[i].bottom - MScale.s62, mainActivity.mp.NIGHT_PAINT);
                    break;
                case -1:
                    canvas.drawBitmap(mainActivity.mImage.TOOLBAR_QUARTER_FLAT, (int)keyboardWhite[i].left - MScale.s18, (int)keyboardWhite[i].bottom - MScale.s62, mainActivity.mp.NIGHT_PAINT);
                    break;
                case -2:
                    canvas.drawBitmap(mainActivity.mImage.TOOLBAR_THREE_QUARTER_FLAT, (int)keyboardWhite[i].left - MScale.s17, (int)keyboardWhite[i].bottom - MScale.s62, mainActivity.mp.NIGHT_PAINT);
                    break;
            }
        }

        /*Keyboard Key Diagram*/
        switch (mainActivity.dSetting.keyboardKey) {
            // Every text baseline uses white key 0's bottom, which equals every white key's bottom
            // because all of them share DH.
            case 0:
                /*Middle C "C4"*/
                canvas.drawText("C4",
                        keyboardWhite[14].centerX(),
                        keyboardWhite[0].bottom - MScale.s15,
                        mainActivity.mp.TEXT_GRAY_20_CENTER);
                break;
            // Labels every seventh white key from index 7. With note 36 on white key 0 in
            // setKeyboardColor, these keys hold notes 48, 60, 72 and 84.
            case 1:
                /*Regular Interval C "C"*/
                canvas.drawText("C3",
                        keyboardWhite[7].centerX(),
                        keyboardWhite[0].bottom - MScale.s15,
                        mainActivity.mp.TEXT_GRAY_20_CENTER);
                canvas.drawText("C4",
                        keyboardWhite[14].centerX(),
                        keyboardWhite[0].bottom - MScale.s15,
                        mainActivity.mp.TEXT_GRAY_20_CENTER);
                canvas.drawText("C5",
                        keyboardWhite[21].centerX(),
                        keyboardWhite[0].bottom - MScale.s15,
                        mainActivity.mp.TEXT_GRAY_20_CENTER);
                canvas.drawText("C6",
                        keyboardWhite[28].centerX(),
                        keyboardWhite[0].bottom - MScale.s15,
                        mainActivity.mp.TEXT_GRAY_20_CENTER);
                break;
            case 2:
                /*All letter "C..C"*/
                for (int i = 7; i <= 28; i++) {
                    // Index 7 is taken as C, so (i - 7) % 7 walks the letters. For example, i = 17
                    // gives 10 % 7 = 3, which is F, and i = 28 gives 0, a C again. White keys 0 to
                    // 6 and 29 to 35 get no letter.
                    canvas.drawText(String.valueOf("CDEFGAB".charAt((i - 7) % 7)),
                            keyboardWhite[i].centerX(),
                            keyboardWhite[0].bottom - MScale.s15,
                            mainActivity.mp.TEXT_GRAY_20_CENTER);
                }
                // Drawn at s32 above the bottom instead of s15, so the octave digit sits above the
                // letter C on key 14.
                canvas.drawText("4",
                        keyboardWhite[14].centerX(),
                        keyboardWhite[0].bottom - MScale.s32,
                        mainActivity.mp.TEXT_GRAY_20_CENTER);
                break;
            default:
                //DO nothing
                break;
        }
    }

    /**
     * Sets the fill code, and for white keys the marker, of the single key a note number maps to;
     * all other keys keep their values. To show a new set, a caller clears with -1 first. Notes
     * below 36 or above 95 are ignored, and no note ever reaches white key 35.
     */
    public void setKeyboardColor(int note, int color, int quarterTone) {
        // Reset branch: every code and marker goes back to 0. color and quarterTone go unused
        // here, because -1 then falls to the switch default.
        if (note == -1) {
            for (int i = 0; i < keyboardWhite.length; i++) {
                keyboardWhiteColor[i] = 0;
                keyboardWhiteQuarterTone[i] = 0;
            }
            for (int i = 0; i < keyboardBlack.length; i++) {
                keyboardBlackColor[i] = 0;
            }
        }

        // Notes 36 to 95 step by semitone, and each run of 12 covers 7 white and 5 black keys. The
        // pattern is white, black, white, black, white, white, black, white, black, white, black,
        // white. For example, 61 is one above 60 (white key 14) and lands on black key 10, which
        // the constructor centres on white key 14's right edge.
        switch (note) {
            case 36:
                keyboardWhiteColor[0] = color;
                keyboardWhiteQuarterTone[0] = quarterTone;
                break;
            // Black cases set only the colour; the quarterTone argument has nowhere to go and is
            // dropped.
            case 37:
                keyboardBlackColor[0] = color;
                break;
            case 38:
                keyboardWhiteColor[1] = color;
                keyboardWhiteQuarterTone[1] = quarterTone;
                break;
            case 39:
                keyboardBlackColor[1] = color;
                break;
            case 40:
                keyboardWhiteColor[2] = color;
                keyboardWhiteQuarterTone[2] = quarterTone;
                break;
            case 41:
                keyboardWhiteColor[3] = color;
                keyboardWhiteQuarterTone[3] = quarterTone;
                break;
            case 42:
                keyboardBlackColor[2] = color;
                break;
            case 43:
                keyboardWhiteColor[4] = color;
                keyboardWhiteQuarterTone[4] = quarterTone;
                break;
            case 44:
                keyboardBlackColor[3] = color;
                break;
            case 45:
                keyboardWhiteColor[5] = color;
                keyboardWhiteQuarterTone[5] = quarterTone;
                break;
            case 46:
                keyboardBlackColor[4] = color;
                break;
            case 47:
                keyboardWhiteColor[6] = color;
                keyboardWhiteQuarterTone[6] = quarterTone;
                break;
            case 48:
                keyboardWhiteColor[7] = color;
                keyboardWhiteQuarterTone[7] = quarterTone;
                break;
            case 49:
                keyboardBlackColor[5] = color;
                break;
            case 50:
                keyboardWhiteColor[8] = color;
                keyboardWhiteQuarterTone[8] = quarterTone;
                break;
            case 51:
                keyboardBlackColor[6] = color;
                break;
            case 52:
                keyboardWhiteColor[9] = color;
                keyboardWhiteQuarterTone[9] = quarterTone;
                break;
            case 53:
                keyboardWhiteColor[10] = color;
                keyboardWhiteQuarterTone[10] = quarterTone;
                break;
            case 54:
                keyboardBlackColor[7] = color;
                break;
            case 55:
                keyboardWhiteColor[11] = color;
                keyboardWhiteQuarterTone[11] = quarterTone;
                break;
            case 56:
                keyboardBlackColor[8] = color;
                break;
            case 57:
                keyboardWhiteColor[12] = color;
                keyboardWhiteQuarterTone[12] = quarterTone;
                break;
            case 58:
                keyboardBlackColor[9] = color;
                break;
            case 59:
                keyboardWhiteColor[13] = color;
                keyboardWhiteQuarterTone[13] = quarterTone;
                break;
            // Note 60 maps to white key 14, the key that drawThis labels C4.
            case 60:
                keyboardWhiteColor[14] = color;
                keyboardWhiteQuarterTone[14] = quarterTone;
                break;
            case 61:
                keyboardBlackColor[10] = color;
                break;
            case 62:
                keyboardWhiteColor[15] = color;
                keyboardWhiteQuarterTone[15] = quarterTone;
                break;
            case 63:
                keyboardBlackColor[11] = color;
                break;
            case 64:
                keyboardWhiteColor[16] = color;
                keyboardWhiteQuarterTone[16] = quarterTone;
                break;
            case 65:
                keyboardWhiteColor[17] = color;
                keyboardWhiteQuarterTone[17] = quarterTone;
                break;
            case 66:
                keyboardBlackColor[12] = color;
                break;
            case 67:
                keyboardWhiteColor[18] = color;
                keyboardWhiteQuarterTone[18] = quarterTone;
                break;
            case 68:
                keyboardBlackColor[13] = color;
                break;
            case 69:
                keyboardWhiteColor[19] = color;
                keyboardWhiteQuarterTone[19] = quarterTone;
                break;
            case 70:
                keyboardBlackColor[14] = color;
                break;
            case 71:
                keyboardWhiteColor[20] = color;
                keyboardWhiteQuarterTone[20] = quarterTone;
                break;
            case 72:
                keyboardWhiteColor[21] = color;
                keyboardWhiteQuarterTone[21] = quarterTone;
                break;
            case 73:
                keyboardBlackColor[15] = color;
                break;
            case 74:
                keyboardWhiteColor[22] = color;
                keyboardWhiteQuarterTone[22] = quarterTone;
                break;
            case 75:
                keyboardBlackColor[16] = color;
                break;
            case 76:
                keyboardWhiteColor[23] = color;
                keyboardWhiteQuarterTone[23] = quarterTone;
                break;
            case 77:
                keyboardWhiteColor[24] = color;
                keyboardWhiteQuarterTone[24] = quarterTone;
                break;
            case 78:
                keyboardBlackColor[17] = color;
                break;
            case 79:
                keyboardWhiteColor[25] = color;
                keyboardWhiteQuarterTone[25] = quarterTone;
                break;
            case 80:
                keyboardBlackColor[18] = color;
                break;
            case 81:
                keyboardWhiteColor[26] = color;
                keyboardWhiteQuarterTone[26] = quarterTone;
                break;
            case 82:
                keyboardBlackColor[19] = color;
                break;
            case 83:
                keyboardWhiteColor[27] = color;
                keyboardWhiteQuarterTone[27] = quarterTone;
                break;
            case 84:
                keyboardWhiteColor[28] = color;
                keyboardWhiteQuarterTone[28] = quarterTone;
                break;
            case 85:
                keyboardBlackColor[20] = color;
                break;
            case 86:
                keyboardWhiteColor[29] = color;
                keyboardWhiteQuarterTone[29] = quarterTone;
                break;
            case 87:
                keyboardBlackColor[21] = color;
                break;
            case 88:
                keyboardWhiteColor[30] = color;
                keyboardWhiteQuarterTone[30] = quarterTone;
                break;
            case 89:
                keyboardWhiteColor[31] = color;
                keyboardWhiteQuarterTone[31] = quarterTone;
                break;
            case 90:
                keyboardBlackColor[22] = color;
                break;
            case 91:
                keyboardWhiteColor[32] = color;
                keyboardWhiteQuarterTone[32] = quarterTone;
                break;
            case 92:
                keyboardBlackColor[23] = color;
                break;
            case 93:
                keyboardWhiteColor[33] = color;
                keyboardWhiteQuarterTone[33] = quarterTone;
                break;
            case 94:
                keyboardBlackColor[24] = color;
                break;
            case 95:
                keyboardWhiteColor[34] = color;
                keyboardWhiteQuarterTone[34] = quarterTone;
                break;
            // The default also catches -1 after the reset above, so a clear never colours a key.
            default:
                //Do nothing
                break;
        }
    }

}
