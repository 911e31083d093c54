/*
 * Converts layout sizes designed for a 1280-wide reference into integer sizes for the current
 * width held in MainActivity.DW. Constructing an MScale first computes a factor rounded to two
 * decimals. It then scales a fixed set of reference numbers into the public static sN fields and
 * copies chosen sN values into named constants for the toolbar, staff rows, key signatures, notes,
 * beams, articulations, octave marks and drum notation. All results are static fields, so every
 * reader sees the values from the most recent construction, and each stays 0 until the first one.
 */
package com.talmebex.maestro.resource;

import com.talmebex.maestro.main.MainActivity;

public class MScale {

    /**
     * Ratio of the current width to the 1280 reference, kept to two decimal places; set by
     * initScale and read by scale.
     */
    private static double SCALE;

    /**
     * Each sN holds scale(N), the reference size N converted to the current width and rounded up;
     * for example, s30 is 45 when the factor is 1.5.
     */
    public static int s2, s3, s4, s5, s6, s7, s8, s9, s10, s11;
    public static int s12, s13, s14, s15, s16, s17, s18, s19, s20;
    public static int s21, s22, s23, s24, s25, s26, s27, s28, s29;
    public static int s30, s31, s32, s33, s34, s35, s36, s37, s38, s39;
    public static int s40, s42, s43, s44, s45, s46, s47, s48, s50, s51;
    public static int s52, s53, s54, s55, s56, s57, s58, s60, s62, s64;
    public static int s65, s66, s68, s70, s72, s74, s75, s76, s77, s78, s80, s82, s84;
    public static int s85, s88, s90, s92, s94, s95, s100, s102, s105, s110;
    public static int s115, s120, s122, s130, s140, s150, s160, s170, s175, s180, s190;
    public static int s200, s210, s220, s230, s235, s240, s250, s260, s265, s270;
    public static int s280, s300, s320, s330, s340, s350, s360, s370;
    public static int s380, s390, s400, s410, s420, s450, s500, s520, s540;
    public static int s550, s570, s600, s650, s700, s760, s800, s830;
    public static int s850, s900, s920, s950, s1000, s1100, s1200;

    /**
     * None of the named constants is scaled on its own; each is a copy of one sN field, so
     * resizing one means choosing a different sN or adding a new one in initGeneral.
     */
    public static int TOOLBAR_BUTTON, TOOLBAR_BUTTON_HALF;

    public static int ROW_GAP, FIRST_STAFF_Y;
    public static int STAFF_GAP, PITCH_GAP;
    public static int NOTATION_GAP, NOTATION_AREA_LEFT, NOTATION_AREA_RIGHT;

    public static int KEY_X, ACCIDENTAL_X, FLAT_Y, SHARP_Y, NATURAL_Y;

    public static int LEDGER_LEFT, LEDGER_RIGHT;

    public static int NOTE_HEAD_Y, NOTE_TAIL_DOWN_Y;
    public static int NOTE_STEM_UP_X, NOTE_STEM_DOWN_X, NOTE_STEM_UP_Y, NOTE_STEM_DOWN_Y, NOTE_STEM_LENGTH;

    public static int BEAM_FULL_X, BEAM_HALF_X, BEAM_HALF_Y;
    public static int TIE_X, TIE_Y, SLUR_Y;

    public static int TRIPLET_X, TRIPLET_Y;

    public static int ACCENT_X, ACCENT_Y;

    public static int TENUTO_X, TENUTO_Y;

    public static int TRILL_X, TRILL_Y;

    public static int OCTAVE_8VA_Y, OCTAVE_8VB_Y, PEDAL_Y, RITARDANDO_Y;

    public static int DRUM_X, DRUM_X_HALF, DRUM_EXTRA_Y, DRUM_CIRCLE, DRUM_HINT_Y;

    public static int SUGGESTION_Y;

    /**
     * Order matters: initScale must run first because scale reads SCALE, and initGeneral must run
     * before every later init method because they copy the sN fields; reordering would leave
     * constants at 0 or at values from an earlier width.
     */
    public MScale() {
        initScale();
        initGeneral();
        initToolbar();
        initRowGap();
        initStaffPitchGap();
        initNotationGap();
        initKey();
        initSuggestion();
        initLedger();
        initNoteTail();
        initBeam();
        initTieSlur();
        initTriplet();
        initAccent();
        initTenuto();
        initTrill();
        initOctave();
        initDrum();
    }

    private void initScale() {
        // Divides as doubles so that a width below 1280 gives a fraction rather than 0; for
        // example, a width of 1080 gives 0.84375.
        SCALE = (double) MainActivity.DW / (double) 1280;
        // Rounds to hundredths: 0.84375 * 100 = 84.375, which rounds to 84 and is divided back to
        // 0.84.
        long scaleTemp = Math.round(SCALE * 100d);
        SCALE = (double) scaleTemp / 100d;
    }

    /**
     * Each line stores scale(N) in the field named sN; a new size needs both a field declared
     * above and a line here, or it stays 0.
     */
    private void initGeneral() {
        s2 = scale(2);
        s3 = scale(3);
        s4 = scale(4);
        s5 = scale(5);
        s6 = scale(6);
        s7 = scale(7);
        s8 = scale(8);
        s9 = scale(9);
        s10 = scale(10);
        s11 = scale(11);
        s12 = scale(12);
        s13 = scale(13);
        s14 = scale(14);
        s15 = scale(15);
        s16 = scale(16);
        s17 = scale(17);
        s18 = scale(18);
        s19 = scale(19);
        s20 = scale(20);
        s21 = scale(21);
        s22 = scale(22);
        s23 = scale(23);
        s24 = scale(24);
        s25 = scale(25);
        s26 = scale(26);
        s27 = scale(27);
        s28 = scale(28);
        s29 = scale(29);
        s30 = scale(30);
        s31 = scale(31);
        s32 = scale(32);
        s33 = scale(33);
        s34 = scale(34);
        s35 = scale(35);
        s36 = scale(36);
        s37 = scale(37);
        s38 = scale(38);
        s39 = scale(39);
        s40 = scale(40);
        s42 = scale(42);
        s43 = scale(43);
        s44 = scale(44);
        s45 = scale(45);
        s46 = scale(46);
        s47 = scale(47);
        s48 = scale(48);

        s50 = scale(50);
        s51 = scale(51);
        s52 = scale(52);
        s53 = scale(53);
        s54 = scale(54);
        s55 = scale(55);
        s56 = scale(56);
        s57 = scale(57);
        s58 = scale(58);

        s60 = scale(60);
        s62 = scale(62);
        s64 = scale(64);
        s65 = scale(65);
        s66 = scale(66);
        s68 = scale(68);

        s70 = scale(70);
        s72 = scale(72);
        s74 = scale(74);
        s75 = scale(75);
        s76 = scale(76);
        s77 = scale(77);
        s78 = scale(78);

        s80 = scale(80);
        s82 = scale(82);
        s84 = scale(84);
        s85 = scale(85);
        s88 = scale(88);

        s90 = scale(90);
        s92 = scale(92);
        s94 = scale(94);
        s95 = scale(95);
        s100 = scale(100);
        s102 = scale(102);
        s105 = scale(105);
        s110 = scale(110);
        s115 = scale(115);
        s120 = scale(120);
        s122 = scale(122);
        s130 = scale(130);
        s140 = scale(140);
        s150 = scale(150);
        s160 = scale(160);
        s170 = scale(170);
        s175 = scale(175);
        s180 = scale(180);
        s190 = scale(190);
        s200 = scale(200);
        s210 = scale(210);
        s220 = scale(220);
        s230 = scale(230);
        s235 = scale(235);
        s240 = scale(240);
        s250 = scale(250);
        s260 = scale(260);
        s265 = scale(265);
        s270 = scale(270);
        s280 = scale(280);
        s300 = scale(300);
        s320 = scale(320);
        s330 = scale(330);
        s340 = scale(340);
        s350 = scale(350);
        s360 = scale(360);
        s370 = scale(370);
        s380 = scale(380);
        s390 = scale(390);
        s400 = scale(400);
        s410 = scale(410);
        s420 = scale(420);
        s450 = scale(450);
        s500 = scale(500);
        s520 = scale(520);
        s540 = scale(540);
        s550 = scale(550);
        s570 = scale(570);
        s600 = scale(600);
        s650 = scale(650);
        s700 = scale(700);
        s760 = scale(760);
        s800 = scale(800);
        s830 = scale(830);
        s850 = scale(850);
        s900 = scale(900);
        s920 = scale(920);
        s950 = scale(950);
        s1000 = scale(1000);
        s1100 = scale(1100);
        s1200 = scale(1200);
    }

    /**
     * Later init methods only copy sN values computed in initGeneral, so they follow any change of
     * SCALE without further arithmetic.
     */
    private void initToolbar() {
        TOOLBAR_BUTTON = s70;
        TOOLBAR_BUTTON_HALF = s35;
    }

    private void initRowGap() {
        ROW_GAP = s180;
        FIRST_STAFF_Y = s300;
    }

    private void initStaffPitchGap() {
        STAFF_GAP = s30;
        PITCH_GAP = s15;
    }

    private void initNotationGap() {
        NOTATION_GAP = s90;
        NOTATION_AREA_LEFT = s20;
        NOTATION_AREA_RIGHT = s70;
    }

    private void initKey() {
        KEY_X = s25;
        ACCIDENTAL_X = s48;
        FLAT_Y = s50;
        SHARP_Y = s37;
        NATURAL_Y = s35;
    }

    private void initSuggestion() {
        SUGGESTION_Y = s100;
    }

    private void initLedger() {
        LEDGER_LEFT = s12;
        LEDGER_RIGHT = s37;
    }

    private void initNoteTail() {
        // This is the only negative constant set here, so it offsets in the opposite direction to
        // the other Y values.
        NOTE_HEAD_Y = -s105;
        NOTE_STEM_UP_X = s32;
        // Chained assignment gives both NOTE_STEM_DOWN_X and NOTE_STEM_UP_Y the value of s2.
        NOTE_STEM_DOWN_X = NOTE_STEM_UP_Y = s2;
        NOTE_STEM_DOWN_Y = s5;
        NOTE_STEM_LENGTH = s102;
        NOTE_TAIL_DOWN_Y = s122;
    }

    private void initBeam() {
        BEAM_FULL_X = s60;
        BEAM_HALF_X = s37;
        BEAM_HALF_Y = s22;
    }

    private void initTieSlur() {
        TIE_X = s35;
        TIE_Y = s20;
        SLUR_Y = s30;
    }

    private void initTriplet() {
        TRIPLET_X = s30;
        TRIPLET_Y = s25;
    }

    private void initAccent() {
        ACCENT_X = s15;
        ACCENT_Y = s50;
    }

    private void initTenuto() {
        TENUTO_X = s18;
        TENUTO_Y = s50;
    }

    private void initTrill() {
        TRILL_X = s15;
        TRILL_Y = s50;
    }

    private void initOctave() {
        OCTAVE_8VA_Y = s15;
        OCTAVE_8VB_Y = s5;
        PEDAL_Y = s20;
        RITARDANDO_Y = s60;
    }

    private void initDrum() {
        DRUM_X = s30;
        DRUM_X_HALF = s15;
        DRUM_EXTRA_Y = s80;
        DRUM_CIRCLE = s10;
        DRUM_HINT_Y = s200;
    }

    /**
     * Multiplies by SCALE and rounds up, so any positive size yields at least 1 while SCALE is
     * positive; with SCALE 0.84, scale(2) = ceil(1.68) = 2 and scale(37) = ceil(31.08) = 32.
     */
    private int scale(double size) {
        return (int) Math.ceil(size * SCALE);
    }
}
