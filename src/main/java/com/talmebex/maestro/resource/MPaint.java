/*
 * Builds and holds the app's shared drawing styles: typefaces loaded from the activity's assets, a
 * day/night palette kept as int color fields, and many preconfigured Android Paint objects exposed
 * as public fields for drawing code to use directly. Setup happens in two phases. The constructor
 * creates every object in a fixed order, giving most paints their style, width, font, alignment
 * and size but no palette color. setColor then reads the night-mode flag from m.dSetting, rewrites
 * the palette, recolors the paints in place, switches the inverting color filter on or off, and
 * finally calls back into the settings and activity. Calling setColor again after the flag changes
 * switches themes without rebuilding anything.
 */
package com.talmebex.maestro.resource;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talmebex.maestro.main.MainActivity;

/**
 * setColor mutates these Paint objects in place, so code holding a reference to one sees the new
 * theme color without fetching it again; copies of the int COLOR_ fields or of COLOR_FILTER do not
 * follow a later switch.
 */
public class MPaint {

    /**
     * Kept so that setColor can build a fresh inverting filter from it each time night mode turns
     * on, even after the day branch has dropped COLOR_FILTER to null.
     */
    private ColorMatrix invertMatrix;

    /**
     * Non-null right after construction, null after setColor runs in day mode, and a new inverting
     * filter after it runs in night mode, so any reader must accept null.
     */
    public ColorMatrixColorFilter COLOR_FILTER;
    /**
     * No color is ever set on this paint here; only its color filter changes. It has no filter in
     * day mode and the inverting filter in night mode, so anything drawn through it at night has
     * its RGB channels inverted.
     */
    public Paint NIGHT_PAINT;

    /**
     * Loaded once in the constructor and never replaced. FONT_1 to FONT_10 are not given to any
     * paint in this class and are only exposed for callers.
     */
    public Typeface
            FONT_REGULAR,
            FONT_BOLD,
            FONT_ITALIC,
            FONT_TIME_SIGNATURE,
            FONT_1,
            FONT_2,
            FONT_3,
            FONT_4,
            FONT_5,
            FONT_6,
            FONT_7,
            FONT_8,
            FONT_9,
            FONT_10;

    /**
     * Starts with the day values from initColor and is overwritten by each setColor call. Because
     * these are plain ints, code should read the field at draw time rather than keep a copy.
     */
    public int
            COLOR_BLACK,
            COLOR_GRAY_LIGHT,
            COLOR_GRAY_MEDIUM,
            COLOR_GRAY_DARK,
            COLOR_GRAY_DARKER,
            COLOR_GRAY_ALPHA,
            COLOR_GREEN,
            COLOR_GREEN_LIGHT,
            COLOR_BLUE,
            COLOR_BLUE_LIGHT,
            COLOR_YELLOW,
            COLOR_YELLOW_LIGHT,
            COLOR_PURPLE,
            COLOR_PURPLE_LIGHT,
            COLOR_ORANGE,
            COLOR_ORANGE_LIGHT,
            COLOR_BROWN,
            COLOR_BROWN_LIGHT,
            COLOR_PINK,
            COLOR_PINK_LIGHT,
            COLOR_RED,
            COLOR_RED_LIGHT,
            COLOR_WHITE,
            COLOR_WHITE_ALPHA,
            COLOR_TRANSPARENT,
            COLOR_PAPER,
            COLOR_HIGHLIGHT,
            COLOR_SECTION_HIGHLIGHT,
            COLOR_SUGGESTION_HIGHLIGHT;

    /**
     * These four paints are not touched by setColor, so their colors stay as set in
     * initGreetingText in both themes.
     */
    public Paint GREETING_TITLE,
            GREETING_SUBTITLE,
            GREETING_VERSION,
            PERMISSION_BOLD;

    /**
     * In setColor the plain name takes the _LIGHT palette color and the _DARK name takes the base
     * color. For example, FILL_GREEN gets COLOR_GREEN_LIGHT and FILL_GREEN_DARK gets COLOR_GREEN.
     */
    public Paint
            FILL_BLACK,
            FILL_WHITE,
            FILL_GRAY,
            FILL_GREEN,
            FILL_GREEN_DARK,
            FILL_BLUE,
            FILL_BLUE_DARK,
            FILL_YELLOW,
            FILL_YELLOW_DARK,
            FILL_PURPLE,
            FILL_PURPLE_DARK,
            FILL_ORANGE,
            FILL_ORANGE_DARK,
            FILL_BROWN,
            FILL_BROWN_DARK,
            FILL_PINK,
            FILL_PINK_DARK,
            FILL_RED,
            FILL_RED_DARK,
            FILL_WHITE_ALPHA;

    /**
     * The number in each name matches the MScale width the paint is given, except STROKE_GRAY_1,
     * which uses a literal width of 1.
     */
    public Paint
            STROKE_BLACK_2,
            STROKE_BLACK_3,
            STROKE_BLACK_4,
            STROKE_BLACK_6,
            STROKE_BLACK_8,
            STROKE_BLACK_10,
            STROKE_GRAY_1,
            STROKE_GRAY_2,
            STROKE_GRAY_4,
            STROKE_GRAY_LIGHT_40,
            STROKE_WHITE_5,
            STROKE_BLUE_7,
            STROKE_FILL_BLACK_2,
            STROKE_ROUND_BLACK_4;

    /**
     * Each name gives color, MScale text size and alignment. In setColor, the TEXT_GRAY paint
     * takes COLOR_GRAY_DARK and the TEXT_GRAY_DARK paints take COLOR_GRAY_DARKER.
     */
    public Paint TEXT_ITALIC_BLACK_20_CENTER,
            TEXT_ITALIC_BLACK_20_LEFT,
            TEXT_BLACK_15_CENTER,
            TEXT_BLACK_20_CENTER,
            TEXT_BLACK_20_LEFT,
            TEXT_BLACK_20_RIGHT,
            TEXT_BLACK_25_CENTER,
            TEXT_BLACK_30_CENTER,
            TEXT_BLACK_30_LEFT,
            TEXT_BLACK_30_RIGHT,
            TEXT_BLACK_40_LEFT,
            TEXT_BLACK_40_BOLD_CENTER,
            TEXT_WHITE_40_BOLD_CENTER,
            TEXT_GRAY_20_CENTER,
            TEXT_GRAY_DARK_20_LEFT,
            TEXT_GRAY_DARK_20_RIGHT,
            TEXT_RED_20_CENTER,
            TEXT_BLUE_20_CENTER,
            TEXT_ORANGE_20_LEFT;

    public Paint SELECT_HIGHLIGHT,
            PITCH_HIGHLIGHT,
            SECTION_HIGHLIGHT,
            SUGGESTION_HIGHLIGHT,
            STAFF_LINE,
            TITLE,
            SUBTITLE,
            AUTHOR,
            TIME_SIGNATURE,
            SUGGESTION,
            TIP,
            LYRIC,
            CHORD,
            FINGERING,
            INSTRUMENT_NAME,
            KEYBOARD_SHORTCUT,
            MULTIREST,
            SYMBOL_CENTER,
            SYMBOL_LEFT,
            SYMBOL_RIGHT,
            SYMBOL_TOOLBAR,
            RECORDING_VIDEO_WATERMARK;

    /**
     * Supplies the AssetManager for font loading during construction, and later the night-mode
     * flag and the closing callbacks in setColor.
     */
    private MainActivity m;

    /**
     * The constructor does not call setColor, so until it is called every palette-colored paint
     * keeps the Paint default color.
     */
    public MPaint(MainActivity m) {
        this.m = m;

        // This must run before initGreetingText, initText and initOther, because they pass the
        // FONT_ fields to setTypeface. If it ran later, those fields would still be null and the
        // paints would fall back to the default typeface.
        initFont();
        // This must run before initGreetingText, which copies COLOR_BLACK into PERMISSION_BOLD.
        // Before this line the int is 0, which as ARGB is fully transparent.
        initColor();
        initGreetingText();
        initFill();
        initStroke();
        initText();
        initOther();
        // This must run before any setColor call, since setColor dereferences NIGHT_PAINT and
        // builds its night filter from invertMatrix.
        initNightFilter();
    }

    /**
     * Each call reads a font file from the assets of the activity, so construction loads fourteen
     * typefaces from assets.
     */
    private void initFont() {
        FONT_REGULAR = Typeface.createFromAsset(m.getAssets(), "fonts/RobotoRegular.ttf");
        FONT_BOLD = Typeface.createFromAsset(m.getAssets(), "fonts/RobotoBlack.ttf");
        FONT_ITALIC = Typeface.createFromAsset(m.getAssets(), "fonts/BitterItalic.ttf");
        FONT_TIME_SIGNATURE = Typeface.createFromAsset(m.getAssets(), "fonts/FatFaceRegular.ttf");
        FONT_1 = Typeface.createFromAsset(m.getAssets(), "fonts/CharmRegular.ttf");
        FONT_2 = Typeface.createFromAsset(m.getAssets(), "fonts/DancingScriptRegular.ttf");
        FONT_3 = Typeface.createFromAsset(m.getAssets(), "fonts/BungeeRegular.ttf");
        FONT_4 = Typeface.createFromAsset(m.getAssets(), "fonts/ItimRegular.ttf");
        FONT_5 = Typeface.createFromAsset(m.getAssets(), "fonts/PressStart2PRegular.ttf");
        FONT_6 = Typeface.createFromAsset(m.getAssets(), "fonts/EastSeaDokdo.ttf");
        FONT_7 = Typeface.createFromAsset(m.getAssets(), "fonts/IndieFlower.ttf");
        FONT_8 = Typeface.createFromAsset(m.getAssets(), "fonts/PermanentMarker.ttf");
        FONT_9 = Typeface.createFromAsset(m.getAssets(), "fonts/FrederickatheGreat.ttf");
        FONT_10 = Typeface.createFromAsset(m.getAssets(), "fonts/Monoton.ttf");
    }

    /**
     * These are the same values that the day branch of setColor writes, so the palette reads as
     * day until setColor runs. Changing a day color means editing both places.
     */
    private void initColor() {
        // setColor never reassigns this field, so it stays transparent in both themes.
        this.COLOR_TRANSPARENT = Color.TRANSPARENT;
        this.COLOR_BLACK = Color.rgb(0, 0, 0);
        this.COLOR_GRAY_LIGHT = Color.rgb(240, 240, 240);
        this.COLOR_GRAY_MEDIUM = Color.rgb(220, 220, 220);
        this.COLOR_GRAY_DARK = Color.rgb(200, 200, 200);
        this.COLOR_GRAY_DARKER = Color.rgb(150, 150, 150);
        // In Color.argb the alpha comes first: 180 out of 255 is about 71 percent opaque, over a
        // mid gray.
        this.COLOR_GRAY_ALPHA = Color.argb(180, 180, 180, 180);
        this.COLOR_GREEN = Color.rgb(119, 192, 67);
        this.COLOR_GREEN_LIGHT = Color.rgb(142, 206, 169);
        this.COLOR_BLUE = Color.rgb(32, 138, 230);
        this.COLOR_BLUE_LIGHT = Color.rgb(119, 197, 216);
        this.COLOR_YELLOW = Color.rgb(255, 222, 0);
        this.COLOR_YELLOW_LIGHT = Color.rgb(233, 225, 146);
        this.COLOR_PURPLE = Color.rgb(67, 75, 159);
        this.COLOR_PURPLE_LIGHT = Color.rgb(168, 181, 246);
        this.COLOR_ORANGE = Color.rgb(243, 123, 33);
        this.COLOR_ORANGE_LIGHT = Color.rgb(239, 190, 153);
        this.COLOR_BROWN = Color.rgb(139, 94, 60);
        this.COLOR_BROWN_LIGHT = Color.rgb(239, 201, 143);
        this.COLOR_PINK = Color.rgb(228, 75, 155);
        this.COLOR_PINK_LIGHT = Color.rgb(240, 177, 175);
        this.COLOR_RED = Color.rgb(238, 36, 36);
        this.COLOR_RED_LIGHT = Color.rgb(230, 154, 148);
        this.COLOR_WHITE = Color.rgb(255, 255, 255);
        this.COLOR_WHITE_ALPHA = Color.argb(180, 255, 255, 255);
        this.COLOR_PAPER = Color.rgb(240, 227, 190);
        // An alpha of 100 is about 39 percent opacity, so highlight fills drawn with this color
        // let the content underneath show through. The section and suggestion highlights below use
        // the same alpha.
        this.COLOR_HIGHLIGHT = Color.argb(100, 27, 89, 234);
        this.COLOR_SECTION_HIGHLIGHT = Color.argb(100, 142, 206, 169);
        this.COLOR_SUGGESTION_HIGHLIGHT = Color.argb(100, 253, 83, 13);
    }

    /**
     * The first three paints use the fixed Color.DKGRAY. PERMISSION_BOLD copies the value
     * COLOR_BLACK holds at this moment, which is day black, and setColor never reassigns any of
     * the four.
     */
    private void initGreetingText() {
        GREETING_TITLE = new Paint();
        GREETING_TITLE.setAntiAlias(true);
        GREETING_TITLE.setStyle(Paint.Style.FILL);
        GREETING_TITLE.setColor(Color.DKGRAY);
        GREETING_TITLE.setTextAlign(Paint.Align.CENTER);
        GREETING_TITLE.setTypeface(FONT_BOLD);
        GREETING_TITLE.setTextSize(MScale.s120);

        GREETING_SUBTITLE = new Paint();
        GREETING_SUBTITLE.setAntiAlias(true);
        GREETING_SUBTITLE.setStyle(Paint.Style.FILL);
        GREETING_SUBTITLE.setColor(Color.DKGRAY);
        GREETING_SUBTITLE.setTextAlign(Paint.Align.CENTER);
        GREETING_SUBTITLE.setTypeface(FONT_REGULAR);
        GREETING_SUBTITLE.setTextSize(MScale.s25);

        GREETING_VERSION = new Paint();
        GREETING_VERSION.setAntiAlias(true);
        GREETING_VERSION.setStyle(Paint.Style.FILL);
        GREETING_VERSION.setColor(Color.DKGRAY);
        GREETING_VERSION.setTextAlign(Paint.Align.LEFT);
        GREETING_VERSION.setTypeface(FONT_REGULAR);
        GREETING_VERSION.setTextSize(MScale.s18);

        PERMISSION_BOLD = new Paint();
        PERMISSION_BOLD.setAntiAlias(true);
        PERMISSION_BOLD.setStyle(Paint.Style.FILL);
        PERMISSION_BOLD.setColor(COLOR_BLACK);
        PERMISSION_BOLD.setTextAlign(Paint.Align.CENTER);
        PERMISSION_BOLD.setTypeface(FONT_BOLD);
        PERMISSION_BOLD.setTextSize(MScale.s25);
    }

    /**
     * Only the fill style is set. Antialiasing is left off, so shape edges are not smoothed, and
     * each color is assigned later by setColor.
     */
    private void initFill() {
        FILL_BLACK = new Paint();
        FILL_BLACK.setStyle(Paint.Style.FILL);

        FILL_WHITE = new Paint();
        FILL_WHITE.setStyle(Paint.Style.FILL);

        FILL_GRAY = new Paint();
        FILL_GRAY.setStyle(Paint.Style.FILL);

        FILL_GREEN = new Paint();
        FILL_GREEN.setStyle(Paint.Style.FILL);

        FILL_GREEN_DARK = new Paint();
        FILL_GREEN_DARK.setStyle(Paint.Style.FILL);

        FILL_BLUE = new Paint();
        FILL_BLUE.setStyle(Paint.Style.FILL);

        FILL_BLUE_DARK = new Paint();
        FILL_BLUE_DARK.setStyle(Paint.Style.FILL);

        FILL_YELLOW = new Paint();
        FILL_YELLOW.setStyle(Paint.Style.FILL);

        FILL_YELLOW_DARK = new Paint();
        FILL_YELLOW_DARK.setStyle(Paint.Style.FILL);

        FILL_PURPLE = new Paint();
        FILL_PURPLE.setStyle(Paint.Style.FILL);

        FILL_PURPLE_DARK = new Paint();
        FILL_PURPLE_DARK.setStyle(Paint.Style.FILL);

        FILL_PINK = new Paint();
        FILL_PINK.setStyle(Paint.Style.FILL);

        FILL_PINK_DARK = new Paint();
        FILL_PINK_DARK.setStyle(Paint.Style.FILL);

        FILL_BROWN = new Paint();
        FILL_BROWN.setStyle(Paint.Style.FILL);

        FILL_BROWN_DARK = new Paint();
        FILL_BROWN_DARK.setStyle(Paint.Style.FILL);

        FILL_ORANGE = new Paint();
        FILL_ORANGE.setStyle(Paint.Style.FILL);

        FILL_ORANGE_DARK = new Paint();
        FILL_ORANGE_DARK.setStyle(Paint.Style.FILL);

        FILL_RED = new Paint();
        FILL_RED.setStyle(Paint.Style.FILL);

        FILL_RED_DARK = new Paint();
        FILL_RED_DARK.setStyle(Paint.Style.FILL);

        FILL_WHITE_ALPHA = new Paint();
        FILL_WHITE_ALPHA.setStyle(Paint.Style.FILL);
    }

    /**
     * In STROKE style only the outline is drawn, with the width centred on the path. Antialiasing
     * smooths the edges of these lines.
     */
    private void initStroke() {
        STROKE_BLACK_2 = new Paint();
        STROKE_BLACK_2.setAntiAlias(true);
        STROKE_BLACK_2.setStyle(Paint.Style.STROKE);
        STROKE_BLACK_2.setStrokeWidth(MScale.s2);

        STROKE_BLACK_3 = new Paint();
        STROKE_BLACK_3.setAntiAlias(true);
        STROKE_BLACK_3.setStyle(Paint.Style.STROKE);
        STROKE_BLACK_3.setStrokeWidth(MScale.s3);

        STROKE_BLACK_4 = new Paint();
        STROKE_BLACK_4.setAntiAlias(true);
        STROKE_BLACK_4.setStyle(Paint.Style.STROKE);
        STROKE_BLACK_4.setStrokeWidth(MScale.s4);

        STROKE_BLACK_6 = new Paint();
        STROKE_BLACK_6.setAntiAlias(true);
        STROKE_BLACK_6.setStyle(Paint.Style.STROKE);
        STROKE_BLACK_6.setStrokeWidth(MScale.s6);

        STROKE_BLACK_8 = new Paint();
        STROKE_BLACK_8.setAntiAlias(true);
        STROKE_BLACK_8.setStyle(Paint.Style.STROKE);
        STROKE_BLACK_8.setStrokeWidth(MScale.s8);

        STROKE_BLACK_10 = new Paint();
        STROKE_BLACK_10.setAntiAlias(true);
        STROKE_BLACK_10.setStyle(Paint.Style.STROKE);
        STROKE_BLACK_10.setStrokeWidth(MScale.s10);

        STROKE_GRAY_1 = new Paint();
        STROKE_GRAY_1.setAntiAlias(true);
        STROKE_GRAY_1.setStyle(Paint.Style.STROKE);
        // A literal width of 1 rather than an MScale value, so this line does not scale with
        // MScale.
        STROKE_GRAY_1.setStrokeWidth(1);

        STROKE_GRAY_2 = new Paint();
        STROKE_GRAY_2.setAntiAlias(true);
        STROKE_GRAY_2.setStyle(Paint.Style.STROKE);
        STROKE_GRAY_2.setStrokeWidth(MScale.s2);

        STROKE_GRAY_4 = new Paint();
        STROKE_GRAY_4.setAntiAlias(true);
        STROKE_GRAY_4.setStyle(Paint.Style.STROKE);
        STROKE_GRAY_4.setStrokeWidth(MScale.s4);

        STROKE_GRAY_LIGHT_40 = new Paint();
        STROKE_GRAY_LIGHT_40.setAntiAlias(true);
        STROKE_GRAY_LIGHT_40.setStyle(Paint.Style.STROKE);
        STROKE_GRAY_LIGHT_40.setStrokeWidth(MScale.s40);

        STROKE_WHITE_5 = new Paint();
        STROKE_WHITE_5.setAntiAlias(true);
        STROKE_WHITE_5.setStyle(Paint.Style.STROKE);
        STROKE_WHITE_5.setStrokeWidth(MScale.s5);

        STROKE_BLUE_7 = new Paint();
        STROKE_BLUE_7.setAntiAlias(true);
        STROKE_BLUE_7.setStyle(Paint.Style.STROKE);
        STROKE_BLUE_7.setStrokeWidth(MScale.s7);

        STROKE_FILL_BLACK_2 = new Paint();
        STROKE_FILL_BLACK_2.setAntiAlias(true);
        // FILL_AND_STROKE fills the shape and also strokes its outline, so the drawn area grows by
        // half the stroke width on every side.
        STROKE_FILL_BLACK_2.setStyle(Paint.Style.FILL_AND_STROKE);
        STROKE_FILL_BLACK_2.setStrokeWidth(MScale.s2);

        STROKE_ROUND_BLACK_4 = new Paint();
        STROKE_ROUND_BLACK_4.setAntiAlias(true);
        STROKE_ROUND_BLACK_4.setStyle(Paint.Style.STROKE);
        STROKE_ROUND_BLACK_4.setStrokeWidth(MScale.s4);
        // CornerPathEffect rounds the sharp joins between path segments with a radius of
        // MScale.s5. It affects paths drawn with this paint, not single lines.
        STROKE_ROUND_BLACK_4.setPathEffect(new CornerPathEffect(MScale.s5));
    }

    /**
     * Alignment decides which point of the text sits at the x coordinate passed to drawText:
     * CENTER puts the middle there, LEFT puts the start there, and RIGHT puts the end there.
     */
    private void initText() {
        TEXT_ITALIC_BLACK_20_CENTER = new Paint();
        TEXT_ITALIC_BLACK_20_CENTER.setAntiAlias(true);
        TEXT_ITALIC_BLACK_20_CENTER.setStyle(Paint.Style.FILL);
        TEXT_ITALIC_BLACK_20_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_ITALIC_BLACK_20_CENTER.setTypeface(FONT_ITALIC);
        TEXT_ITALIC_BLACK_20_CENTER.setTextSize(MScale.s20);

        TEXT_ITALIC_BLACK_20_LEFT = new Paint();
        TEXT_ITALIC_BLACK_20_LEFT.setAntiAlias(true);
        TEXT_ITALIC_BLACK_20_LEFT.setStyle(Paint.Style.FILL);
        TEXT_ITALIC_BLACK_20_LEFT.setTextAlign(Paint.Align.LEFT);
        TEXT_ITALIC_BLACK_20_LEFT.setTypeface(FONT_ITALIC);
        TEXT_ITALIC_BLACK_20_LEFT.setTextSize(MScale.s20);

        TEXT_BLACK_15_CENTER = new Paint();
        TEXT_BLACK_15_CENTER.setAntiAlias(true);
        TEXT_BLACK_15_CENTER.setStyle(Paint.Style.FILL);
        TEXT_BLACK_15_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_BLACK_15_CENTER.setTypeface(FONT_REGULAR);
        TEXT_BLACK_15_CENTER.setTextSize(MScale.s15);

        TEXT_BLACK_20_CENTER = new Paint();
        TEXT_BLACK_20_CENTER.setAntiAlias(true);
        TEXT_BLACK_20_CENTER.setStyle(Paint.Style.FILL);
        TEXT_BLACK_20_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_BLACK_20_CENTER.setTypeface(FONT_REGULAR);
        TEXT_BLACK_20_CENTER.setTextSize(MScale.s20);

        TEXT_BLACK_20_LEFT = new Paint();
        TEXT_BLACK_20_LEFT.setAntiAlias(true);
        TEXT_BLACK_20_LEFT.setStyle(Paint.Style.FILL);
        TEXT_BLACK_20_LEFT.setTextAlign(Paint.Align.LEFT);
        TEXT_BLACK_20_LEFT.setTypeface(FONT_REGULAR);
        TEXT_BLACK_20_LEFT.setTextSize(MScale.s20);

        TEXT_BLACK_20_RIGHT = new Paint();
        TEXT_BLACK_20_RIGHT.setAntiAlias(true);
        TEXT_BLACK_20_RIGHT.setStyle(Paint.Style.FILL);
        TEXT_BLACK_20_RIGHT.setTextAlign(Paint.Align.RIGHT);
        TEXT_BLACK_20_RIGHT.setTypeface(FONT_REGULAR);
        TEXT_BLACK_20_RIGHT.setTextSize(MScale.s20);

        TEXT_BLACK_25_CENTER = new Paint();
        TEXT_BLACK_25_CENTER.setAntiAlias(true);
        TEXT_BLACK_25_CENTER.setStyle(Paint.Style.FILL);
        TEXT_BLACK_25_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_BLACK_25_CENTER.setTypeface(FONT_REGULAR);
        TEXT_BLACK_25_CENTER.setTextSize(MScale.s25);

        TEXT_BLACK_30_CENTER = new Paint();
        TEXT_BLACK_30_CENTER.setAntiAlias(true);
        TEXT_BLACK_30_CENTER.setStyle(Paint.Style.FILL);
        TEXT_BLACK_30_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_BLACK_30_CENTER.setTypeface(FONT_REGULAR);
        TEXT_BLACK_30_CENTER.setTextSize(MScale.s30);

        TEXT_BLACK_30_LEFT = new Paint();
        TEXT_BLACK_30_LEFT.setAntiAlias(true);
        TEXT_BLACK_30_LEFT.setStyle(Paint.Style.FILL);
        TEXT_BLACK_30_LEFT.setTextAlign(Paint.Align.LEFT);
        TEXT_BLACK_30_LEFT.setTypeface(FONT_REGULAR);
        TEXT_BLACK_30_LEFT.setTextSize(MScale.s30);

        TEXT_BLACK_30_RIGHT = new Paint();
        TEXT_BLACK_30_RIGHT.setAntiAlias(true);
        TEXT_BLACK_30_RIGHT.setStyle(Paint.Style.FILL);
        TEXT_BLACK_30_RIGHT.setTextAlign(Paint.Align.RIGHT);
        TEXT_BLACK_30_RIGHT.setTypeface(FONT_REGULAR);
        TEXT_BLACK_30_RIGHT.setTextSize(MScale.s30);

        TEXT_BLACK_40_LEFT = new Paint();
        TEXT_BLACK_40_LEFT.setAntiAlias(true);
        TEXT_BLACK_40_LEFT.setStyle(Paint.Style.FILL);
        TEXT_BLACK_40_LEFT.setTextAlign(Paint.Align.LEFT);
        TEXT_BLACK_40_LEFT.setTypeface(FONT_REGULAR);
        TEXT_BLACK_40_LEFT.setTextSize(MScale.s40);

        TEXT_BLACK_40_BOLD_CENTER = new Paint();
        TEXT_BLACK_40_BOLD_CENTER.setAntiAlias(true);
        TEXT_BLACK_40_BOLD_CENTER.setStyle(Paint.Style.FILL);
        TEXT_BLACK_40_BOLD_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_BLACK_40_BOLD_CENTER.setTypeface(FONT_BOLD);
        TEXT_BLACK_40_BOLD_CENTER.setTextSize(MScale.s40);

        // setColor gives this paint COLOR_WHITE, which in night mode is the dark gray (50, 50,
        // 50), not white.
        TEXT_WHITE_40_BOLD_CENTER = new Paint();
        TEXT_WHITE_40_BOLD_CENTER.setAntiAlias(true);
        TEXT_WHITE_40_BOLD_CENTER.setStyle(Paint.Style.FILL);
        TEXT_WHITE_40_BOLD_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_WHITE_40_BOLD_CENTER.setTypeface(FONT_BOLD);
        TEXT_WHITE_40_BOLD_CENTER.setTextSize(MScale.s40);

        TEXT_GRAY_20_CENTER = new Paint();
        TEXT_GRAY_20_CENTER.setAntiAlias(true);
        TEXT_GRAY_20_CENTER.setStyle(Paint.Style.FILL);
        TEXT_GRAY_20_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_GRAY_20_CENTER.setTypeface(FONT_REGULAR);
        TEXT_GRAY_20_CENTER.setTextSize(MScale.s20);

        TEXT_GRAY_DARK_20_LEFT = new Paint();
        TEXT_GRAY_DARK_20_LEFT.setAntiAlias(true);
        TEXT_GRAY_DARK_20_LEFT.setStyle(Paint.Style.FILL);
        TEXT_GRAY_DARK_20_LEFT.setTextAlign(Paint.Align.LEFT);
        TEXT_GRAY_DARK_20_LEFT.setTypeface(FONT_REGULAR);
        TEXT_GRAY_DARK_20_LEFT.setTextSize(MScale.s20);

        TEXT_GRAY_DARK_20_RIGHT = new Paint();
        TEXT_GRAY_DARK_20_RIGHT.setAntiAlias(true);
        TEXT_GRAY_DARK_20_RIGHT.setStyle(Paint.Style.FILL);
        TEXT_GRAY_DARK_20_RIGHT.setTextAlign(Paint.Align.RIGHT);
        TEXT_GRAY_DARK_20_RIGHT.setTypeface(FONT_REGULAR);
        TEXT_GRAY_DARK_20_RIGHT.setTextSize(MScale.s20);

        TEXT_RED_20_CENTER = new Paint();
        TEXT_RED_20_CENTER.setAntiAlias(true);
        TEXT_RED_20_CENTER.setStyle(Paint.Style.FILL);
        TEXT_RED_20_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_RED_20_CENTER.setTypeface(FONT_REGULAR);
        TEXT_RED_20_CENTER.setTextSize(MScale.s20);

        TEXT_BLUE_20_CENTER = new Paint();
        TEXT_BLUE_20_CENTER.setAntiAlias(true);
        TEXT_BLUE_20_CENTER.setStyle(Paint.Style.FILL);
        TEXT_BLUE_20_CENTER.setTextAlign(Paint.Align.CENTER);
        TEXT_BLUE_20_CENTER.setTypeface(FONT_REGULAR);
        TEXT_BLUE_20_CENTER.setTextSize(MScale.s20);

        TEXT_ORANGE_20_LEFT = new Paint();
        TEXT_ORANGE_20_LEFT.setAntiAlias(true);
        TEXT_ORANGE_20_LEFT.setStyle(Paint.Style.FILL);
        TEXT_ORANGE_20_LEFT.setTextAlign(Paint.Align.LEFT);
        TEXT_ORANGE_20_LEFT.setTypeface(FONT_REGULAR);
        TEXT_ORANGE_20_LEFT.setTextSize(MScale.s20);
    }

    /**
     * Role-based paints. Highlight and staff paints get their colors from the palette in setColor,
     * and most text roles here do too, apart from those noted below.
     */
    private void initOther() {
        SELECT_HIGHLIGHT = new Paint();
        SELECT_HIGHLIGHT.setStyle(Paint.Style.FILL);

        PITCH_HIGHLIGHT = new Paint();
        // With FILL_AND_STROKE and a stroke width of MScale.s30, a shape drawn with this paint
        // extends by half of s30 beyond its edges on every side. A thin rectangle therefore
        // becomes a wide band. SUGGESTION_HIGHLIGHT below works the same way.
        PITCH_HIGHLIGHT.setStyle(Paint.Style.FILL_AND_STROKE);
        PITCH_HIGHLIGHT.setStrokeWidth(MScale.s30);

        SECTION_HIGHLIGHT = new Paint();
        SECTION_HIGHLIGHT.setStyle(Paint.Style.FILL);

        SUGGESTION_HIGHLIGHT = new Paint();
        SUGGESTION_HIGHLIGHT.setStyle(Paint.Style.FILL_AND_STROKE);
        SUGGESTION_HIGHLIGHT.setStrokeWidth(MScale.s30);

        STAFF_LINE = new Paint();
        STAFF_LINE.setAntiAlias(true);
        STAFF_LINE.setStyle(Paint.Style.STROKE);
        STAFF_LINE.setStrokeWidth(MScale.s2);

        // TITLE, SUBTITLE, AUTHOR and LYRIC get no color anywhere in this class, unlike the other
        // text roles that setColor recolors.
        TITLE = new Paint();
        TITLE.setAntiAlias(true);
        TITLE.setStyle(Paint.Style.FILL);
        TITLE.setTextAlign(Paint.Align.CENTER);
        TITLE.setTypeface(FONT_BOLD);
        TITLE.setTextSize(MScale.s40);

        SUBTITLE = new Paint();
        SUBTITLE.setAntiAlias(true);
        SUBTITLE.setStyle(Paint.Style.FILL);
        SUBTITLE.setTextAlign(Paint.Align.CENTER);
        SUBTITLE.setTypeface(FONT_REGULAR);
        SUBTITLE.setTextSize(MScale.s20);

        AUTHOR = new Paint();
        AUTHOR.setAntiAlias(true);
        AUTHOR.setStyle(Paint.Style.FILL);
        AUTHOR.setTextAlign(Paint.Align.RIGHT);
        AUTHOR.setTypeface(FONT_REGULAR);
        AUTHOR.setTextSize(MScale.s20);

        TIME_SIGNATURE = new Paint();
        TIME_SIGNATURE.setAntiAlias(true);
        TIME_SIGNATURE.setStyle(Paint.Style.FILL);
        TIME_SIGNATURE.setTextAlign(Paint.Align.CENTER);
        TIME_SIGNATURE.setTypeface(FONT_TIME_SIGNATURE);
        TIME_SIGNATURE.setTextSize(MScale.s75);

        SUGGESTION = new Paint();
        SUGGESTION.setAntiAlias(true);
        SUGGESTION.setStyle(Paint.Style.FILL);
        SUGGESTION.setTextAlign(Paint.Align.CENTER);
        SUGGESTION.setTypeface(FONT_BOLD);
        SUGGESTION.setTextSize(MScale.s25);

        TIP = new Paint();
        TIP.setAntiAlias(true);
        TIP.setStyle(Paint.Style.FILL);
        TIP.setTextAlign(Paint.Align.LEFT);
        TIP.setTypeface(FONT_BOLD);
        TIP.setTextSize(MScale.s25);

        LYRIC = new Paint();
        LYRIC.setAntiAlias(true);
        LYRIC.setStyle(Paint.Style.FILL);
        LYRIC.setTextAlign(Paint.Align.CENTER);
        LYRIC.setTypeface(FONT_REGULAR);
        LYRIC.setTextSize(MScale.s40);

        CHORD = new Paint();
        CHORD.setAntiAlias(true);
        CHORD.setStyle(Paint.Style.FILL);
        CHORD.setTextAlign(Paint.Align.CENTER);
        CHORD.setTypeface(FONT_REGULAR);
        CHORD.setTextSize(MScale.s40);

        FINGERING = new Paint();
        FINGERING.setAntiAlias(true);
        FINGERING.setStyle(Paint.Style.FILL);
        FINGERING.setTextAlign(Paint.Align.CENTER);
        FINGERING.setTypeface(FONT_REGULAR);
        FINGERING.setTextSize(MScale.s40);

        INSTRUMENT_NAME = new Paint();
        INSTRUMENT_NAME.setAntiAlias(true);
        INSTRUMENT_NAME.setStyle(Paint.Style.FILL);
        INSTRUMENT_NAME.setTextAlign(Paint.Align.LEFT);
        INSTRUMENT_NAME.setTypeface(FONT_ITALIC);
        INSTRUMENT_NAME.setTextSize(MScale.s40);

        // setColor gives this paint the constant Color.GRAY rather than a palette field, so it
        // looks the same in both themes.
        KEYBOARD_SHORTCUT = new Paint();
        KEYBOARD_SHORTCUT.setAntiAlias(true);
        KEYBOARD_SHORTCUT.setStyle(Paint.Style.FILL);
        KEYBOARD_SHORTCUT.setTextAlign(Paint.Align.LEFT);
        KEYBOARD_SHORTCUT.setTypeface(FONT_REGULAR);
        KEYBOARD_SHORTCUT.setTextSize(MScale.s15);

        MULTIREST = new Paint();
        MULTIREST.setAntiAlias(true);
        MULTIREST.setStyle(Paint.Style.FILL);
        MULTIREST.setTextAlign(Paint.Align.CENTER);
        MULTIREST.setTypeface(FONT_BOLD);
        MULTIREST.setTextSize(MScale.s50);

        SYMBOL_CENTER = new Paint();
        SYMBOL_CENTER.setAntiAlias(true);
        SYMBOL_CENTER.setStyle(Paint.Style.FILL);
        SYMBOL_CENTER.setTextAlign(Paint.Align.CENTER);
        SYMBOL_CENTER.setTypeface(FONT_ITALIC);
        SYMBOL_CENTER.setTextSize(MScale.s40);

        SYMBOL_LEFT = new Paint();
        SYMBOL_LEFT.setAntiAlias(true);
        SYMBOL_LEFT.setStyle(Paint.Style.FILL);
        SYMBOL_LEFT.setTextAlign(Paint.Align.LEFT);
        SYMBOL_LEFT.setTypeface(FONT_ITALIC);
        SYMBOL_LEFT.setTextSize(MScale.s40);

        SYMBOL_RIGHT = new Paint();
        SYMBOL_RIGHT.setAntiAlias(true);
        SYMBOL_RIGHT.setStyle(Paint.Style.FILL);
        SYMBOL_RIGHT.setTextAlign(Paint.Align.RIGHT);
        SYMBOL_RIGHT.setTypeface(FONT_ITALIC);
        SYMBOL_RIGHT.setTextSize(MScale.s40);

        SYMBOL_TOOLBAR = new Paint();
        SYMBOL_TOOLBAR.setAntiAlias(true);
        SYMBOL_TOOLBAR.setStyle(Paint.Style.FILL);
        SYMBOL_TOOLBAR.setTextAlign(Paint.Align.CENTER);
        SYMBOL_TOOLBAR.setTypeface(FONT_ITALIC);
        SYMBOL_TOOLBAR.setTextSize(MScale.s25);

        RECORDING_VIDEO_WATERMARK = new Paint();
        RECORDING_VIDEO_WATERMARK.setAntiAlias(true);
        RECORDING_VIDEO_WATERMARK.setStyle(Paint.Style.FILL);
        RECORDING_VIDEO_WATERMARK.setTextAlign(Paint.Align.LEFT);
        RECORDING_VIDEO_WATERMARK.setTypeface(FONT_BOLD);
        RECORDING_VIDEO_WATERMARK.setTextSize(MScale.s20);
    }

    /**
     * Sets up the night-mode inversion used by COLOR_FILTER and NIGHT_PAINT.
     */
    private void initNightFilter() {
        // inverts the RGB channels and keeps alpha
        invertMatrix = new ColorMatrix();
        // A ColorMatrix is 4 rows of 5, row-major. Each output channel is its row dotted with (R,
        // G, B, A, 1), so these rows give R' = 255 − R, G' = 255 − G, B' = 255 − B and A' = A. For
        // example, COLOR_BLUE (32, 138, 230) becomes (223, 117, 25).
        invertMatrix.set(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0
        });
        // This makes COLOR_FILTER non-null after construction even though the palette holds day
        // values. The first setColor call brings the two in line.
        COLOR_FILTER = new ColorMatrixColorFilter(invertMatrix);
        // Starts with no color filter; only the night branch of setColor attaches one.
        NIGHT_PAINT = new Paint();
    }

    /**
     * Must be called after construction and again whenever m.dSetting.isNightMode changes. It
     * picks a palette, pushes that palette into the existing paints, and then notifies settings
     * and the activity.
     */
    public void setColor() {
        // The flag is read fresh on each call, and m.dSetting must already exist here because it
        // is dereferenced unconditionally.
        if (!m.dSetting.isNightMode) {
            // Dropping the filter from NIGHT_PAINT as well means drawing through it no longer
            // inverts anything. Readers of COLOR_FILTER will see null.
            COLOR_FILTER = null;
            NIGHT_PAINT.setColorFilter(null);
            // The day values duplicate initColor exactly, so the two lists must be kept in step.
            this.COLOR_BLACK = Color.rgb(0, 0, 0);
            this.COLOR_GRAY_LIGHT = Color.rgb(240, 240, 240);
            this.COLOR_GRAY_MEDIUM = Color.rgb(220, 220, 220);
            this.COLOR_GRAY_DARK = Color.rgb(200, 200, 200);
            this.COLOR_GRAY_DARKER = Color.rgb(150, 150, 150);
            this.COLOR_GRAY_ALPHA = Color.argb(180, 180, 180, 180);
            this.COLOR_GREEN = Color.rgb(119, 192, 67);
            this.COLOR_GREEN_LIGHT = Color.rgb(142, 206, 169);
            this.COLOR_BLUE = Color.rgb(32, 138, 230);
            this.COLOR_BLUE_LIGHT = Color.rgb(119, 197, 216);
            this.COLOR_YELLOW = Color.rgb(255, 222, 0);
            this.COLOR_YELLOW_LIGHT = Color.rgb(233, 225, 146);
            this.COLOR_PURPLE = Color.rgb(67, 75, 159);
            this.COLOR_PURPLE_LIGHT = Color.rgb(168, 181, 246);
            this.COLOR_ORANGE = Color.rgb(243, 123, 33);
            this.COLOR_ORANGE_LIGHT = Color.rgb(239, 190, 153);
            this.COLOR_BROWN = Color.rgb(139, 94, 60);
            this.COLOR_BROWN_LIGHT = Color.rgb(239, 201, 143);
            this.COLOR_PINK = Color.rgb(228, 75, 155);
            this.COLOR_PINK_LIGHT = Color.rgb(240, 177, 175);
            this.COLOR_RED = Color.rgb(238, 36, 36);
            this.COLOR_RED_LIGHT = Color.rgb(230, 154, 148);
            this.COLOR_WHITE = Color.rgb(255, 255, 255);
            this.COLOR_WHITE_ALPHA = Color.argb(180, 255, 255, 255);
            this.COLOR_PAPER = Color.rgb(240, 227, 190);
            this.COLOR_HIGHLIGHT = Color.argb(100, 27, 89, 234);
            this.COLOR_SECTION_HIGHLIGHT = Color.argb(100, 142, 206, 169);
            this.COLOR_SUGGESTION_HIGHLIGHT = Color.argb(100, 253, 83, 13);
        } else {
            // A new filter object is made on every night-mode call, built from the stored
            // invertMatrix.
            COLOR_FILTER = new ColorMatrixColorFilter(invertMatrix);
            NIGHT_PAINT.setColorFilter(COLOR_FILTER);
            // Black becomes 240 gray here, not the full inversion 255. Most other night colors in
            // this branch are exact inversions.
            this.COLOR_BLACK = Color.rgb(240, 240, 240);
            this.COLOR_GRAY_LIGHT = Color.rgb(15, 15, 15);
            this.COLOR_GRAY_MEDIUM = Color.rgb(35, 35, 35);
            // GRAY_DARK and GRAY_DARKER are not exact inversions: 200 would give 55 and 150 would
            // give 105. In night mode GRAY_DARKER (155) is lighter than GRAY_DARK (105), the
            // reverse of day.
            this.COLOR_GRAY_DARK = Color.rgb(105, 105, 105);
            this.COLOR_GRAY_DARKER = Color.rgb(155, 155, 155);
            this.COLOR_GRAY_ALPHA = Color.argb(180, 75, 75, 75);
            // The chromatic colors here are 255 minus each day channel, the same transform the
            // night filter applies. For example, COLOR_GREEN (119, 192, 67) becomes (255 − 119,
            // 255 − 192, 255 − 67) = (136, 63, 188).
            this.COLOR_GREEN = Color.rgb(136, 63, 188);
            this.COLOR_GREEN_LIGHT = Color.rgb(113, 49, 86);
            this.COLOR_BLUE = Color.rgb(223, 117, 25);
            this.COLOR_BLUE_LIGHT = Color.rgb(136, 58, 39);
            this.COLOR_YELLOW = Color.rgb(0, 33, 255);
            this.COLOR_YELLOW_LIGHT = Color.rgb(22, 30, 109);
            this.COLOR_PURPLE = Color.rgb(188, 180, 96);
            this.COLOR_PURPLE_LIGHT = Color.rgb(87, 74, 9);
            this.COLOR_ORANGE = Color.rgb(12, 132, 222);
            this.COLOR_ORANGE_LIGHT = Color.rgb(16, 65, 102);
            this.COLOR_BROWN = Color.rgb(116, 161, 195);
            this.COLOR_BROWN_LIGHT = Color.rgb(16, 54, 112);
            this.COLOR_PINK = Color.rgb(27, 180, 100);
            this.COLOR_PINK_LIGHT = Color.rgb(15, 78, 80);
            this.COLOR_RED = Color.rgb(17, 219, 219);
            this.COLOR_RED_LIGHT = Color.rgb(25, 101, 107);
            // White becomes a dark gray of 50 rather than the full inversion 0, and WHITE_ALPHA
            // below uses the same gray with its alpha of 180 kept.
            this.COLOR_WHITE = Color.rgb(50, 50, 50);
            this.COLOR_WHITE_ALPHA = Color.argb(180, 50, 50, 50);
            // The paper color is an exact inversion: (240, 227, 190) becomes (15, 28, 65).
            this.COLOR_PAPER = Color.rgb(15, 28, 65);
            // Alpha stays at 100 while RGB inverts: (27, 89, 234) becomes (228, 166, 21).
            this.COLOR_HIGHLIGHT = Color.argb(100, 228, 166, 21);
            this.COLOR_SECTION_HIGHLIGHT = Color.argb(100, 113, 49, 86);
            this.COLOR_SUGGESTION_HIGHLIGHT = Color.argb(100, 2, 172, 242);
        }

        // From here on both branches share the same code, recoloring the existing Paint objects
        // from whichever palette was just chosen.
        FILL_BLACK.setColor(COLOR_BLACK);
        FILL_WHITE.setColor(COLOR_WHITE);
        // FILL_GRAY takes the lightest gray, not a mid gray.
        FILL_GRAY.setColor(COLOR_GRAY_LIGHT);
        FILL_GREEN.setColor(COLOR_GREEN_LIGHT);
        FILL_GREEN_DARK.setColor(COLOR_GREEN);
        FILL_BLUE.setColor(COLOR_BLUE_LIGHT);
        FILL_BLUE_DARK.setColor(COLOR_BLUE);
        FILL_YELLOW.setColor(COLOR_YELLOW_LIGHT);
        FILL_YELLOW_DARK.setColor(COLOR_YELLOW);
        FILL_PURPLE.setColor(COLOR_PURPLE_LIGHT);
        FILL_PURPLE_DARK.setColor(COLOR_PURPLE);
        FILL_PINK.setColor(COLOR_PINK_LIGHT);
        FILL_PINK_DARK.setColor(COLOR_PINK);
        FILL_BROWN.setColor(COLOR_BROWN_LIGHT);
        FILL_BROWN_DARK.setColor(COLOR_BROWN);
        FILL_ORANGE.setColor(COLOR_ORANGE_LIGHT);
        FILL_ORANGE_DARK.setColor(COLOR_ORANGE);
        FILL_RED.setColor(COLOR_RED_LIGHT);
        FILL_RED_DARK.setColor(COLOR_RED);
        FILL_WHITE_ALPHA.setColor(COLOR_WHITE_ALPHA);

        STROKE_BLACK_2.setColor(COLOR_BLACK);
        STROKE_BLACK_3.setColor(COLOR_BLACK);
        STROKE_BLACK_4.setColor(COLOR_BLACK);
        STROKE_BLACK_6.setColor(COLOR_BLACK);
        STROKE_BLACK_8.setColor(COLOR_BLACK);
        STROKE_BLACK_10.setColor(COLOR_BLACK);
        // The gray strokes take COLOR_GRAY_DARK, while STROKE_GRAY_LIGHT_40 takes
        // COLOR_GRAY_LIGHT.
        STROKE_GRAY_1.setColor(COLOR_GRAY_DARK);
        STROKE_GRAY_2.setColor(COLOR_GRAY_DARK);
        STROKE_GRAY_4.setColor(COLOR_GRAY_DARK);
        STROKE_GRAY_LIGHT_40.setColor(COLOR_GRAY_LIGHT);
        STROKE_WHITE_5.setColor(COLOR_WHITE);
        STROKE_BLUE_7.setColor(COLOR_BLUE);
        STROKE_FILL_BLACK_2.setColor(COLOR_BLACK);
        STROKE_ROUND_BLACK_4.setColor(COLOR_BLACK);

        TEXT_ITALIC_BLACK_20_CENTER.setColor(COLOR_BLACK);
        TEXT_ITALIC_BLACK_20_LEFT.setColor(COLOR_BLACK);
        TEXT_BLACK_15_CENTER.setColor(COLOR_BLACK);
        TEXT_BLACK_20_CENTER.setColor(COLOR_BLACK);
        TEXT_BLACK_20_LEFT.setColor(COLOR_BLACK);
        TEXT_BLACK_20_RIGHT.setColor(COLOR_BLACK);
        TEXT_BLACK_25_CENTER.setColor(COLOR_BLACK);
        TEXT_BLACK_30_CENTER.setColor(COLOR_BLACK);
        TEXT_BLACK_30_LEFT.setColor(COLOR_BLACK);
        TEXT_BLACK_30_RIGHT.setColor(COLOR_BLACK);
        TEXT_BLACK_40_LEFT.setColor(COLOR_BLACK);
        TEXT_BLACK_40_BOLD_CENTER.setColor(COLOR_BLACK);
        TEXT_WHITE_40_BOLD_CENTER.setColor(COLOR_WHITE);
        // TEXT_GRAY takes GRAY_DARK and the TEXT_GRAY_DARK pair take GRAY_DARKER, so the name sits
        // one step lighter than the field it reads.
        TEXT_GRAY_20_CENTER.setColor(COLOR_GRAY_DARK);
        TEXT_GRAY_DARK_20_LEFT.setColor(COLOR_GRAY_DARKER);
        TEXT_GRAY_DARK_20_RIGHT.setColor(COLOR_GRAY_DARKER);
        TEXT_RED_20_CENTER.setColor(COLOR_RED);
        TEXT_BLUE_20_CENTER.setColor(COLOR_BLUE);
        TEXT_ORANGE_20_LEFT.setColor(COLOR_ORANGE);

        // SELECT_HIGHLIGHT and PITCH_HIGHLIGHT share COLOR_HIGHLIGHT, so they always show the same
        // translucent tint.
        SELECT_HIGHLIGHT.setColor(COLOR_HIGHLIGHT);
        PITCH_HIGHLIGHT.setColor(COLOR_HIGHLIGHT);
        SECTION_HIGHLIGHT.setColor(COLOR_SECTION_HIGHLIGHT);
        SUGGESTION_HIGHLIGHT.setColor(COLOR_SUGGESTION_HIGHLIGHT);
        STAFF_LINE.setColor(COLOR_BLACK);
        TIME_SIGNATURE.setColor(COLOR_BLACK);
        // SUGGESTION and TIP both use COLOR_PURPLE, which in night mode is the inverted (188, 180,
        // 96).
        SUGGESTION.setColor(COLOR_PURPLE);
        TIP.setColor(COLOR_PURPLE);
        CHORD.setColor(COLOR_BLACK);
        FINGERING.setColor(COLOR_BLACK);
        INSTRUMENT_NAME.setColor(COLOR_BLACK);
        KEYBOARD_SHORTCUT.setColor(Color.GRAY);
        MULTIREST.setColor(COLOR_BLACK);
        SYMBOL_CENTER.setColor(COLOR_BLACK);
        SYMBOL_LEFT.setColor(COLOR_BLACK);
        SYMBOL_RIGHT.setColor(COLOR_BLACK);
        SYMBOL_TOOLBAR.setColor(COLOR_BLACK);
        // The watermark takes COLOR_ORANGE, so its hue also changes between themes.
        RECORDING_VIDEO_WATERMARK.setColor(COLOR_ORANGE);

        // These calls come last, after every palette field and paint above has been updated.
        // Anything they read from this object therefore already holds the new theme's values.
        m.dSetting.setTitleColor();
        m.dSetting.setSubtitleColor();
        m.dSetting.setAuthorColor();
        m.dSetting.setLyricColor();
        // Called after the settings callbacks as the final step of the theme switch.
        m.setBackground();
    }

}
