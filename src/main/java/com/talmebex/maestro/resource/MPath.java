package com.talmebex.maestro.resource;

import static com.talmebex.maestro.resource.MScale.*;

import android.graphics.Canvas;
import android.graphics.Path;

import com.talmebex.maestro.main.MainActivity;

/**
 * Draws music symbols with one reused Path, so methods in this class are not safe to run at the
 * same time on one instance. All sizes come from the statically imported scale values s2, s3 and
 * so on, so shapes scale with them.
 */
public class MPath {

    /**
     * Held for its paint set m.mp and, in the hidden-staff method, the score zoom scale.
     */
    private MainActivity m;
    private Path path;

    /**
     * Constructor
     * Initializes the Path variable which is reused for all Path drawing operations instead of
     * creating a new one for each drawing call.
     *
     * @param m MainActivity reference
     */
    public MPath(MainActivity m) {
        this.m = m;
        this.path = new Path();
    }

    /**
     * Draw Staff Bracket
     * The staff bracket symbol
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the location
     * @param y      The y coordinate of the center of the symbol
     * @param top    Top staff bracket, else bottom staff bracket
     */
    public void drawStaffBracket(Canvas canvas, int x, int y, boolean top) {
        // The shared path is reset before each shape. Every draw method does this, because the
        // single Path instance is reused across all calls.
        path.reset();
        path.moveTo(x, y);
        // The two brackets mirror each other around y. The second curve returns past y by s2 so
        // the filled stroke closes with a thin tip.
        if (top) {
            path.quadTo(x + s20, y - s6, x + s30, y - s15);
            path.quadTo(x + s20, y - s3, x + s10, y + s2);
        } else {
            path.quadTo(x + s20, y + s6, x + s30, y + s15);
            path.quadTo(x + s20, y + s3, x + s10, y - s2);
        }
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Head Whole
     * The note head symbol used for drawing the whole note
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawNoteHeadWhole(Canvas canvas, int x, int y) {

        // Outer Outline
        path.reset();
        // Three nested outlines drawn with a thick stroke build up the ring shape of the whole
        // note head. Each outline is narrower than the last, and their shared top and bottom
        // points keep the hole oval.
        path.moveTo(s4 + x, y - s6);
        path.quadTo(s18 + x, y - s20, s32 + x, y - s6);
        path.quadTo(s36 + x, y, s32 + x, y + s6);
        path.quadTo(s18 + x, y + s20, s4 + x, y + s6);
        path.quadTo(x, y, s4 + x, y - s6);
        canvas.drawPath(path, m.mp.STROKE_BLACK_4);

        // Middle Outline
        path.reset();
        path.moveTo(s6 + x, y - s6);
        path.quadTo(s18 + x, y - s20, s30 + x, y - s6);
        path.quadTo(s32 + x, y, s30 + x, y + s6);
        path.quadTo(s18 + x, y + s20, s6 + x, y + s6);
        path.quadTo(s4 + x, y, s6 + x, y - s6);
        canvas.drawPath(path, m.mp.STROKE_BLACK_4);

        // Inner Outline
        path.reset();
        path.moveTo(s10 + x, y - s6);
        path.quadTo(s18 + x, y - s20, s26 + x, y - s6);
        path.quadTo(s28 + x, y, s26 + x, y + s6);
        path.quadTo(s18 + x, y + s20, s10 + x, y + s6);
        path.quadTo(s8 + x, y, x + s10, y - s6);
        canvas.drawPath(path, m.mp.STROKE_BLACK_4);
    }

    /**
     * Draw Note Head White
     * The note head symbol used for drawing the white note
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawNoteHeadWhite(Canvas canvas, int x, int y) {

        // Outer Outline
        path.reset();
        // All three outlines share their end points; only the top and bottom control points move
        // inward. This gives a thick rim with a hollow center.
        path.moveTo(s4 + x, y - s2);
        path.quadTo(s18 + x, y - s18, s30 + x, y - s10);
        path.quadTo(s34 + x, y - s5, s30 + x, y + s2);
        path.quadTo(s17 + x, y + s18, s4 + x, y + s10);
        path.quadTo(x, y + s5, s4 + x, y - s2);
        canvas.drawPath(path, m.mp.STROKE_BLACK_4);

        // Middle Outline
        path.reset();
        path.moveTo(s4 + x, y - s2);
        path.quadTo(s18 + x, y - s14, s30 + x, y - s10);
        path.quadTo(s34 + x, y - s5, s30 + x, y + s2);
        path.quadTo(s17 + x, y + s14, s4 + x, y + s10);
        path.quadTo(x, y + s5, s4 + x, y - s2);
        canvas.drawPath(path, m.mp.STROKE_BLACK_4);

        // Inner Outline
        path.reset();
        path.moveTo(s4 + x, y - s2);
        path.quadTo(s18 + x, y - s10, s30 + x, y - s10);
        path.quadTo(s34 + x, y - s5, s30 + x, y + s2);
        path.quadTo(s17 + x, y + s10, s4 + x, y + s10);
        path.quadTo(x, y + s5, x + s4, y - s2);
        canvas.drawPath(path, m.mp.STROKE_BLACK_4);
    }

    /**
     * Draw Note Head Black
     * The note head symbol used for drawing the black note
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawNoteHeadBlack(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(s4 + x, y - s2);
        path.quadTo(s18 + x, y - s18, s30 + x, y - s10);
        path.quadTo(s34 + x, y - s5, s30 + x, y + s2);
        path.quadTo(s17 + x, y + s18, s4 + x, y + s10);
        path.quadTo(x, y + s5, x + s4, y - s2);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 8 Up
     * The note tail symbol used for drawing the eighth note (up-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the top of the tail
     */
    public void drawNoteTail8Up(Canvas canvas, int x, int y) {
        path.reset();
        // The flag is filled, and the straight segments after the curve fill in the area where it
        // joins the stem.
        path.moveTo(x, y + s15);
        path.quadTo(x + s45, y + s40, x + s20, y + s90);
        path.quadTo(x + s40, y + s40, x, y + s30);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s2, y + s5);
        path.lineTo(x + s10, y + s30);
        path.lineTo(x, y + s30);
        path.lineTo(x, y + s7);
        path.lineTo(x + s15, y + s30);
        path.lineTo(x, y + s30);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 8 Down
     * The note tail symbol used for drawing the eighth note (down-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the bottom of the tail
     */
    public void drawNoteTail8Down(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x, y - s15);
        path.quadTo(x + s45, y - s40, x + s25, y - s85);
        path.quadTo(x + s40, y - s40, x, y - s30);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s2, y - s5);
        path.lineTo(x + s10, y - s30);
        path.lineTo(x, y - s30);
        path.lineTo(x, y - s7);
        path.lineTo(x + s15, y - s30);
        path.lineTo(x, y - s30);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 16 Up
     * The note tail symbol used for drawing the sixteenth note (up-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the top of the tail
     */
    public void drawNoteTail16Up(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x, y + s10);

        path.quadTo(x + s43, y + s35, x + s27, y + s65);
        path.quadTo(x + s40, y + s35, x, y + s22);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s22);
        path.lineTo(x, y + s22);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        // y is a copy of the argument, so this shift only moves the second flag within this call.
        // The caller's y is unchanged.
        y += s23;

        path.reset();
        path.moveTo(x, y + s10);

        path.quadTo(x + s45, y + s35, x + s20, y + s75);
        path.quadTo(x + s40, y + s35, x, y + s22);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s22);
        path.lineTo(x, y + s22);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 16 Down
     * The note tail symbol used for drawing the sixteenth note (down-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the bottom of the tail
     */
    public void drawNoteTail16Down(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x, y - s10);

        path.quadTo(x + s43, y - s35, x + s27, y - s65);
        path.quadTo(x + s40, y - s35, x, y - s22);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s22);
        path.lineTo(x, y - s22);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        // For down-stem tails the flags are stacked upward, so the offset is subtracted.
        y -= s23;

        path.reset();
        path.moveTo(x, y - s10);

        path.quadTo(x + s45, y - s35, x + s20, y - s75);
        path.quadTo(x + s40, y - s35, x, y - s22);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s22);
        path.lineTo(x, y - s22);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 32 Up
     * The note tail symbol used for drawing the thirty-second note (up-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the top of the tail
     */
    public void drawNoteTail32Up(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        // Each extra flag starts s17 further along the stem. Only the last one uses the longer,
        // wider curve, which makes the outermost flag stand out.
        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s45, y + s30, x + s20, y + s65);
        path.quadTo(x + s42, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 32 Down
     * The note tail symbol used for drawing the thirty-second note (down-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the bottom of the tail
     */
    public void drawNoteTail32Down(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s45, y - s30, x + s20, y - s65);
        path.quadTo(x + s42, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 64 Up
     * The note tail symbol used for drawing the sixty-fourth note (up-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the top of the tail
     */
    public void drawNoteTail64Up(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s45, y + s30, x + s20, y + s65);
        path.quadTo(x + s42, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 64 Down
     * The note tail symbol used for drawing the sixty-fourth note (down-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the bottom of the tail
     */
    public void drawNoteTail64Down(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s45, y - s30, x + s20, y - s65);
        path.quadTo(x + s42, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 128 Up
     * The note tail symbol used for drawing the hundred and twenty-eighth note (up-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the top of the tail
     */
    public void drawNoteTail128Up(Canvas canvas, int x, int y) {

        // The start is moved up by one s17 step, so five flags fit where the 64 tail draws four.
        // The short stem piece drawn here extends the stem up to meet the extra flag.
        y -= s17;
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, y + s17);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s40, y + s30, x + s27, y + s52);
        path.quadTo(x + s37, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y += s17;

        path.reset();
        path.moveTo(x, y + s7);

        path.quadTo(x + s45, y + s30, x + s20, y + s65);
        path.quadTo(x + s42, y + s30, x, y + s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y + s16);
        path.lineTo(x, y + s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Note Tail 128 Down
     * The note tail symbol used for drawing the hundred and twenty-eighth note (down-stem)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the tail
     * @param y      The y coordinate of the bottom of the tail
     */
    public void drawNoteTail128Down(Canvas canvas, int x, int y) {

        // This mirrors the up version: the start is moved down by s17 and the stem is extended
        // downward before the flags are stacked upward.
        y += s17;
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, y - s17);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s40, y - s30, x + s27, y - s52);
        path.quadTo(x + s37, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        y -= s17;

        path.reset();
        path.moveTo(x, y - s7);

        path.quadTo(x + s45, y - s30, x + s20, y - s65);
        path.quadTo(x + s42, y - s30, x, y - s16);
        path.lineTo(x, y);
        path.lineTo(x + s2, y);
        path.lineTo(x + s7, y - s16);
        path.lineTo(x, y - s16);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Rest1
     * The symbol used to draw a rest of whole note length (positioned under a line)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the line center
     */
    public void drawRest1(Canvas canvas, int x, int y) {

        // The block hangs below the line at y, and a wider line stroke is drawn over the block's
        // top edge.
        path.reset();
        path.moveTo(x + s10, y);
        path.lineTo(x + s40, y);
        path.lineTo(x + s40, y + s15);
        path.lineTo(x + s10, y + s15);
        path.lineTo(x + s10, y);
        canvas.drawPath(path, m.mp.FILL_BLACK);

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + s50, y);

        canvas.drawPath(path, m.mp.STROKE_BLACK_2);
    }

    /**
     * Draw Rest2
     * The symbol used to draw a rest of half note length (positioned on top of a line)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the line center
     */
    public void drawRest2(Canvas canvas, int x, int y) {
        path.reset();
        // This block stands on top of the line at y, the mirror image of the whole-rest block.
        path.moveTo(x + s10, y);
        path.lineTo(x + s40, y);
        path.lineTo(x + s40, y - s15);
        path.lineTo(x + s10, y - s15);
        path.lineTo(x + s10, y);
        canvas.drawPath(path, m.mp.FILL_BLACK);

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + s50, y);

        canvas.drawPath(path, m.mp.STROKE_BLACK_2);
    }

    /**
     * Draw Rest4
     * The symbol used to draw a rest of quarter note length
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the top left corner of the symbol
     */
    public void drawRest4(Canvas canvas, int x, int y) {

        path.reset();
        path.moveTo(x + s20, y + s15);
        path.lineTo(x + s37, y + s35);
        path.lineTo(x + s25, y + s57);
        path.lineTo(x + s40, y + s85);
        path.quadTo(x + s15, y + s80, x + s25, y + s100);
        path.quadTo(x, y + s70, x + s30, y + s75);
        path.lineTo(x + s15, y + s50);
        path.lineTo(x + s25, y + s30);
        path.lineTo(x + s20, y + s15);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.moveTo(x + s37, y + s35);
        path.quadTo(x + s17, y + s57, x + s40, y + s85);

        canvas.drawPath(path, m.mp.STROKE_BLACK_4);
    }

    /**
     * Draw Rest8
     * The symbol used to draw a rest of eighth note length
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the top left corner of the symbol
     */
    public void drawRest8(Canvas canvas, int x, int y) {

        path.reset();
        // Each rest hook is a dot plus a curl. Rests with more hooks stack extra dot-and-curl
        // pairs lower and further left along the slanted stem.
        path.addCircle(x + s17, y + s42, s6, Path.Direction.CW);
        path.moveTo(x + s17, y + s46);
        path.quadTo(x + s30, y + s50, x + s40, y + s40);
        path.lineTo(x + s22, y + s85);
        path.lineTo(x + s18, y + s85);
        path.lineTo(x + s38, y + s42);
        path.quadTo(x + s30, y + s52, x + s17, y + s48);

        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Rest16
     * The symbol used to draw a rest of sixteenth note length
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the top left corner of the symbol
     */
    public void drawRest16(Canvas canvas, int x, int y) {

        path.reset();
        path.addCircle(x + s12, y + s42, s6, Path.Direction.CW);
        path.moveTo(x + s12, y + s46);
        path.quadTo(x + s25, y + s50, x + s33, y + s40);
        path.quadTo(x + s25, y + s52, x + s12, y + s48);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s22, y + s12, s6, Path.Direction.CW);
        path.moveTo(x + s22, y + s16);
        path.quadTo(x + s35, y + s20, x + s45, y + s10);
        path.lineTo(x + s18, y + s85);
        path.lineTo(x + s13, y + s85);
        path.lineTo(x + s43, y + s12);
        path.quadTo(x + s35, y + s22, x + s22, y + s18);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Rest32
     * The symbol used to draw a rest of thirty-second note length
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the top left corner of the symbol
     */
    public void drawRest32(Canvas canvas, int x, int y) {

        path.reset();
        path.addCircle(x + s7, y + s72, s6, Path.Direction.CW);
        path.moveTo(x + s7, y + s76);
        path.quadTo(x + s20, y + s80, x + s27, y + s70);
        path.quadTo(x + s20, y + s82, x + s7, y + s78);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s17, y + s42, s6, Path.Direction.CW);
        path.moveTo(x + s17, y + s46);
        path.quadTo(x + s30, y + s50, x + s38, y + s40);
        path.quadTo(x + s30, y + s52, x + s17, y + s48);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s27, y + s12, s6, Path.Direction.CW);
        path.moveTo(x + s27, y + s16);
        path.quadTo(x + s40, y + s20, x + s50, y + s10);
        path.lineTo(x + s13, y + s115);
        path.lineTo(x + s8, y + s115);
        path.lineTo(x + s48, y + s12);
        path.quadTo(x + s40, y + s22, x + s27, y + s18);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Rest64
     * The symbol used to draw a rest of sixty-fourth note length
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the top left corner of the symbol
     */
    public void drawRest64(Canvas canvas, int x, int y) {

        path.reset();
        path.addCircle(x + s2, y + s84, s6, Path.Direction.CW);
        path.moveTo(x + s2, y + s88);
        path.quadTo(x + s15, y + s92, x + s22, y + s82);
        path.quadTo(x + s15, y + s94, x + s2, y + s90);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s12, y + s60, s6, Path.Direction.CW);
        path.moveTo(x + s12, y + s64);
        path.quadTo(x + s25, y + s68, x + s32, y + s58);
        path.quadTo(x + s25, y + s70, x + s12, y + s66);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s22, y + s36, s6, Path.Direction.CW);
        path.moveTo(x + s22, y + s40);
        path.quadTo(x + s35, y + s44, x + s42, y + s34);
        path.quadTo(x + s35, y + s46, x + s22, y + s42);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s32, y + s12, s6, Path.Direction.CW);
        path.moveTo(x + s32, y + s16);
        path.quadTo(x + s45, y + s20, x + s55, y + s10);
        path.lineTo(x + s8, y + s115);
        path.lineTo(x + s4, y + s115);
        path.lineTo(x + s53, y + s12);
        path.quadTo(x + s45, y + s22, x + s32, y + s18);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Rest128
     * The symbol used to draw a rest of hundred and twenty-eighth note length
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the top left corner of the symbol
     */
    public void drawRest128(Canvas canvas, int x, int y) {

        path.reset();
        path.addCircle(x + s2, y + s84, s6, Path.Direction.CW);
        path.moveTo(x + s2, y + s88);
        path.quadTo(x + s15, y + s92, x + s22, y + s82);
        path.quadTo(x + s15, y + s94, x + s2, y + s90);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s10, y + s66, s6, Path.Direction.CW);
        path.moveTo(x + s10, y + s70);
        path.quadTo(x + s23, y + s74, x + s30, y + s64);
        path.quadTo(x + s23, y + s76, x + s10, y + s72);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s18, y + s48, s6, Path.Direction.CW);
        path.moveTo(x + s18, y + s52);
        path.quadTo(x + s31, y + s56, x + s38, y + s46);
        path.quadTo(x + s31, y + s58, x + s18, y + s54);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s26, y + s30, s6, Path.Direction.CW);
        path.moveTo(x + s26, y + s34);
        path.quadTo(x + s39, y + s38, x + s46, y + s28);
        path.quadTo(x + s39, y + s40, x + s26, y + s36);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.addCircle(x + s34, y + s12, s6, Path.Direction.CW);
        path.moveTo(x + s34, y + s16);
        path.quadTo(x + s47, y + s20, x + s57, y + s10);
        path.lineTo(x + s8, y + s115);
        path.lineTo(x + s4, y + s115);
        path.lineTo(x + s55, y + s12);
        path.quadTo(x + s47, y + s22, x + s34, y + s18);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Key Flat
     * The symbol used to draw the flat key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeyFlat(Canvas canvas, int x, int y) {

        path.reset();
        path.moveTo(x + s30, y - s50);
        path.lineTo(x + s30, y + s15);
        path.moveTo(x + s30, y - s10);
        path.quadTo(x + s60, y - s20, x + s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x + s30, y - s10);
        path.quadTo(x + s55, y - s17, x + s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x + s30, y - s10);
        path.quadTo(x + s50, y - s14, x + s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);
    }

    /**
     * Draw Key Sharp
     * The symbol used to draw the sharp key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeySharp(Canvas canvas, int x, int y) {

        path.reset();
        path.moveTo(x + s20, y - s6);
        path.lineTo(x + s45, y - s14);

        path.moveTo(x + s20, y + s14);
        path.lineTo(x + s45, y + s6);
        canvas.drawPath(path, m.mp.STROKE_BLACK_8);

        path.reset();
        path.moveTo(x + s28, y - s32);
        path.lineTo(x + s28, y + s30);

        path.moveTo(x + s37, y - s35);
        path.lineTo(x + s37, y + s27);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);
    }

    /**
     * Draw Key Natural
     * The symbol used to draw the natural key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeyNatural(Canvas canvas, int x, int y) {

        path.reset();
        path.moveTo(x + s27, y - s10);
        path.lineTo(x + s40, y - s15);
        path.lineTo(x + s40, y + s32);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x + s40, y + s10);
        path.lineTo(x + s27, y + s15);
        path.lineTo(x + s27, y - s32);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x + s27, y - s8);
        path.lineTo(x + s40, y - s13);

        path.moveTo(x + s27, y - s6);
        path.lineTo(x + s40, y - s11);

        path.moveTo(x + s27, y - s4);
        path.lineTo(x + s40, y - s9);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x + s40, y + s8);
        path.lineTo(x + s27, y + s13);

        path.moveTo(x + s40, y + s6);
        path.lineTo(x + s27, y + s11);

        path.moveTo(x + s40, y + s4);
        path.lineTo(x + s27, y + s9);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);
    }

    /**
     * Draw Key Double Flat
     * The symbol used to draw the double flat key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom right of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeyDoubleFlat(Canvas canvas, int x, int y) {
        // The two flats are placed s20 apart, centered around x.
        drawKeyFlat(canvas, x - s15, y);
        drawKeyFlat(canvas, x + s5, y);
    }

    /**
     * Draw Key Double Sharp
     * The symbol used to draw the double sharp key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom right of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeyDoubleSharp(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x + s23, y - s7);
        path.lineTo(x + s37, y + s7);
        path.moveTo(x + s23, y + s7);
        path.lineTo(x + s37, y - s7);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        // Four filled squares sit at the ends of the crossing strokes.
        path.moveTo(x + s15, y - s15);
        path.lineTo(x + s25, y - s15);
        path.lineTo(x + s25, y - s5);
        path.lineTo(x + s15, y - s5);
        path.lineTo(x + s15, y - s15);
        canvas.drawPath(path, m.mp.FILL_BLACK);

        path.reset();
        path.moveTo(x + s35, y - s15);
        path.lineTo(x + s45, y - s15);
        path.lineTo(x + s45, y - s5);
        path.lineTo(x + s35, y - s5);
        path.lineTo(x + s35, y - s15);
        canvas.drawPath(path, m.mp.FILL_BLACK);

        path.reset();
        path.moveTo(x + s15, y + s5);
        path.lineTo(x + s25, y + s5);
        path.lineTo(x + s25, y + s15);
        path.lineTo(x + s15, y + s15);
        path.lineTo(x + s15, y + s5);
        canvas.drawPath(path, m.mp.FILL_BLACK);

        path.reset();
        path.moveTo(x + s35, y + s5);
        path.lineTo(x + s45, y + s5);
        path.lineTo(x + s45, y + s15);
        path.lineTo(x + s35, y + s15);
        path.lineTo(x + s35, y + s5);
        canvas.drawPath(path, m.mp.FILL_BLACK);
    }

    /**
     * Draw Key Quarter Flat
     * The symbol used to draw the quarter-flat key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeyQuarterFlat(Canvas canvas, int x, int y) {
        // The flat shape is mirrored by negating its x offsets, then shifted right by s70 so the
        // mirrored shape stays on the same side of x as the normal flat.
        x += s70;
        path.reset();
        path.moveTo(x - s30, y - s50);
        path.lineTo(x - s30, y + s15);
        path.moveTo(x - s30, y - s10);
        path.quadTo(x - s60, y - s20, x - s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x - s30, y - s10);
        path.quadTo(x - s55, y - s17, x - s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x - s30, y - s10);
        path.quadTo(x - s50, y - s14, x - s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);
    }

    /**
     * Draw Key Quarter Sharp
     * The symbol used to draw the quarter-sharp key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeyQuarterSharp(Canvas canvas, int x, int y) {

        path.reset();
        path.moveTo(x + s25, y - s6);
        path.lineTo(x + s40, y - s14);

        path.moveTo(x + s25, y + s14);
        path.lineTo(x + s40, y + s6);
        canvas.drawPath(path, m.mp.STROKE_BLACK_8);

        path.reset();
        path.moveTo(x + s32, y - s35);
        path.lineTo(x + s32, y + s27);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);
    }

    /**
     * Draw Key Three-Quarter Flat
     * The symbol used to draw the three-quarter-flat key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeyThreeQuarterFlat(Canvas canvas, int x, int y) {
        drawKeyFlat(canvas, x, y);
        // A normal flat is drawn at x, then a mirrored flat whose stem lands at x + s52 - s30 = x
        // + s22. That places the two stems s8 apart.
        x += s52;

        path.reset();
        path.moveTo(x - s30, y - s50);
        path.lineTo(x - s30, y + s15);
        path.moveTo(x - s30, y - s10);
        path.quadTo(x - s60, y - s20, x - s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x - s30, y - s10);
        path.quadTo(x - s55, y - s17, x - s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);

        path.reset();
        path.moveTo(x - s30, y - s10);
        path.quadTo(x - s50, y - s14, x - s30, y + s15);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);
    }

    /**
     * Draw Key Three-Quarter Sharp
     * The symbol used to draw the three-quarter-sharp key amendment at the start of staff
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom left of the symbol
     * @param y      The y coordinate of the center of the symbol
     */
    public void drawKeyThreeQuarterSharp(Canvas canvas, int x, int y) {

        path.reset();
        path.moveTo(x + s15, y - s6);
        path.lineTo(x + s45, y - s14);

        path.moveTo(x + s15, y + s14);
        path.lineTo(x + s45, y + s6);
        canvas.drawPath(path, m.mp.STROKE_BLACK_8);

        path.reset();
        path.moveTo(x + s22, y - s31);
        path.lineTo(x + s22, y + s31);

        path.moveTo(x + s30, y - s33);
        path.lineTo(x + s30, y + s29);

        path.moveTo(x + s38, y - s35);
        path.lineTo(x + s38, y + s27);
        canvas.drawPath(path, m.mp.STROKE_BLACK_3);
    }

    /**
     * Draw Fermata
     * Draw fermata symbol
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the symbol
     * @param y      The y coordinate of the bottom of the symbol
     */
    public void drawFermata(Canvas canvas, int x, int y) {

        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + s20, y - s30, x + s40, y);
        path.quadTo(x + s20, y - s32, x, y);
        canvas.drawPath(path, m.mp.STROKE_BLACK_2);
        // The dot is drawn separately with a filled circle, not as part of the path.
        canvas.drawCircle(x + s20, y - s3, s5, m.mp.FILL_BLACK);
    }

    /**
     * Draw Slur
     * Draw Slur symbol, a quadratic bezier used to denote a chain of notes
     *
     * @param canvas The canvas on which to draw
     * @param x1     Start point x coordinate
     * @param x2     Control point x coordinate
     * @param x3     End point x coordinate
     * @param y1     Start point y coordinate
     * @param y2     Control point y coordinate
     * @param y3     End point y coordinate
     */
    public void drawSlur(Canvas canvas, int x1, int x2, int x3, int y1, int y2, int y3) {
        path.reset();
        path.moveTo(x1, y1);
        path.quadTo(x2, y2, x3, y3);
        // The return curve uses a control point s2 higher, so the slur becomes a closed sliver
        // that is thicker in the middle and thin at the ends. This relies on y decreasing upward
        // on the canvas.
        path.quadTo(x2, y2 - s2, x1, y1);
        canvas.drawPath(path, m.mp.STROKE_BLACK_2);
    }

    /**
     * Draw Staccatissimo
     * The symbol used to denote staccatissimo (filled wedge)
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the left of the note
     * @param y      The y coordinate of the note
     * @param top    True if the wedge is above the note
     */
    public void drawStaccatissimo(Canvas canvas, int x, int y, boolean top) {
        // The wedge is shifted right from the note's left edge, and its 10-wide base starts here.
        x = x + s12;

        if (top) {
            // The wedge sits s55 away from the note on the chosen side. Its point always faces the
            // note.
            y = y - s55;
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x + s5, y + s15);
            path.lineTo(x + s10, y);
            path.lineTo(x, y);
        } else {
            y = y + s55;
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x + s5, y - s15);
            path.lineTo(x + s10, y);
            path.lineTo(x, y);
        }
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
    }

    /**
     * Draw Mordent
     * The symbol used to denote mordent (zigzag line)
     *
     * @param canvas        The canvas on which to draw
     * @param x             The x coordinate of the left of the symbol
     * @param y             The y coordinate of the note
     * @param upward        True if the mordent is drawn above a note
     * @param hideLongLines True if the vertical line should be hidden
     */
    public void drawMordent(Canvas canvas, int x, int y, boolean upward, boolean hideLongLines) {

        if (upward) {
            // The ornament sits s45 above or below the note center.
            y = y - s45;
        } else {
            y = y + s45;
        }

        path.reset();
        path.moveTo(x - s5, y + s5);
        path.lineTo(x + s5, y - s5);
        path.lineTo(x + s15, y + s5);
        path.lineTo(x + s25, y - s5);
        path.lineTo(x + s35, y + s5);
        path.lineTo(x + s45, y - s5);
        canvas.drawPath(path, m.mp.STROKE_BLACK_4);

        path.reset();
        path.moveTo(x + s7, y - s7);
        path.lineTo(x + s17, y + s3);
        path.lineTo(x + s13, y + s7);
        path.lineTo(x + s3, y - s3);
        path.lineTo(x + s7, y - s7);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        path.reset();
        path.moveTo(x + s27, y - s7);
        path.lineTo(x + s37, y + s3);
        path.lineTo(x + s33, y + s7);
        path.lineTo(x + s23, y - s3);
        path.lineTo(x + s27, y - s7);
        canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);

        // The vertical stroke through the zigzag is drawn only when hideLongLines is false.
        if (!hideLongLines) {
            path.reset();
            path.moveTo(x + s19, y - s12);
            path.lineTo(x + s19, y + s12);
            canvas.drawPath(path, m.mp.STROKE_BLACK_4);
        }
    }

    /**
     * Draw Rehearsal Mark
     * Draws the boxed label (the INTRO label gets a wider box) used to denote the start of a mark
     *
     * @param canvas  The canvas on which to draw
     * @param label   The label to be boxed and drawn center
     * @param x       The x coordinate of the center of the symbol
     * @param y       The y coordinate of the baseline of the label
     * @param toolbar True to draw with the toolbar paint and a small box
     */
    public void drawRehearsalMark(Canvas canvas, String label, int x, int y, boolean toolbar) {

        // The toolbar box is a fixed 40 by 40 square around the label. It does not depend on the
        // label or the text size.
        if (toolbar) {
            // Text for the label
            canvas.drawText(label, x, y, m.mp.SYMBOL_TOOLBAR);

            // Box
            path.reset();
            path.moveTo(x - s20, y - s28);
            path.lineTo(x + s20, y - s28);
            path.lineTo(x + s20, y + s12);
            path.lineTo(x - s20, y + s12);
            path.lineTo(x - s20, y - s28);
            canvas.drawPath(path, m.mp.STROKE_BLACK_2);
        } else {
            // Text for the label
            canvas.drawText(label, x, y, m.mp.SYMBOL_CENTER);

            // Rectangle for the label
            path.reset();
            // Two box sizes are chosen by comparing the paint's current text size with s40
            // exactly. Any other text size gets the larger box.
            if (m.mp.SYMBOL_CENTER.getTextSize() == s40) {
                // Matching is exact and case-sensitive; only the label "INTRO" gets the wide box,
                // three times the usual half-width.
                if (!label.equals("INTRO")) {
                    path.moveTo(x - s30, y - s45);
                    path.lineTo(x + s30, y - s45);
                    path.lineTo(x + s30, y + s15);
                    path.lineTo(x - s30, y + s15);
                    path.lineTo(x - s30, y - s45);
                } else {
                    path.moveTo(x - s90, y - s45);
                    path.lineTo(x + s90, y - s45);
                    path.lineTo(x + s90, y + s15);
                    path.lineTo(x - s90, y + s15);
                    path.lineTo(x - s90, y - s45);
                }
            } else {
                if (!label.equals("INTRO")) {
                    path.moveTo(x - s40, y - s60);
                    path.lineTo(x + s40, y - s60);
                    path.lineTo(x + s40, y + s20);
                    path.lineTo(x - s40, y + s20);
                    path.lineTo(x - s40, y - s60);
                } else {
                    path.moveTo(x - s120, y - s60);
                    path.lineTo(x + s120, y - s60);
                    path.lineTo(x + s120, y + s20);
                    path.lineTo(x - s120, y + s20);
                    path.lineTo(x - s120, y - s60);
                }
            }
            canvas.drawPath(path, m.mp.STROKE_BLACK_2);
        }
    }

    /**
     * Draw Arpeggio
     * Draw arpeggio symbol
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the line
     * @param y1     The y coordinate of the start of the line
     * @param y2     The y coordinate of the end of the line
     * @param arrow  1 draws an arrow head at the end of the line
     */
    public void drawArpeggio(Canvas canvas, int x, int y1, int y2, int arrow) {
        int y;

        path.reset();
        path.moveTo(x, y1);
        // Each pass adds one zig and one zag over s30 of height. After the loop, y is the first
        // step at or past y2, so the wave can overshoot y2 by up to s30. When y1 >= y2 the loop is
        // skipped and only the closing stroke is drawn.
        for (y = y1; y < y2; y += s30) {
            path.lineTo(x + s8, y + s10);
            path.lineTo(x - s8, y + s30);
        }
        path.lineTo(x + s5, y + s10);
        canvas.drawPath(path, m.mp.STROKE_ROUND_BLACK_4);

        // The same wave is traced three times with slightly different offsets, all with the same
        // round-stroke paint. The overlap thickens the line unevenly.
        path.reset();
        path.moveTo(x, y1);
        for (y = y1; y < y2; y += s30) {
            path.lineTo(x + s6, y + s12);
            path.lineTo(x - s6, y + s28);
        }
        path.lineTo(x + s5, y + s10);
        canvas.drawPath(path, m.mp.STROKE_ROUND_BLACK_4);

        path.reset();
        path.moveTo(x, y1);
        for (y = y1; y < y2; y += s30) {
            path.lineTo(x + s6, y + s8);
            path.lineTo(x - s6, y + s28);
        }
        path.lineTo(x + s5, y + s10);
        canvas.drawPath(path, m.mp.STROKE_ROUND_BLACK_4);

        // y still holds the value left by the last loop, so the arrow head sits where the wave
        // stopped, not at y2. Only the value 1 draws it; any other value skips the arrow.
        if (arrow == 1) {
            path.reset();
            path.moveTo(x - s10, y);
            path.lineTo(x + s10, y);
            path.lineTo(x, y + s20);
            path.lineTo(x - s10, y);
            canvas.drawPath(path, m.mp.STROKE_FILL_BLACK_2);
        }
    }

    /**
     * Draw Glissando
     * Draw glissando symbol
     *
     * @param canvas The canvas on which to draw
     * @param x1     The x coordinate of the start of the line
     * @param y1     The y coordinate of the start of the line
     * @param x2     The x coordinate of the end of the line
     * @param y2     The y coordinate of the end of the line
     */
    public void drawGlissando(Canvas canvas, int x1, int y1, int x2, int y2) {
        int y;
        // The start-to-end distance is rounded down to an int and used as a vertical length. The
        // wave is always drawn straight down from (x1, y1), whatever direction the end point lies
        // in. For example, from (0,0) to (30,40) the distance is 50, and y2 becomes y1 + 50 - s20.
        int distance = (int) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
        // y2 is overwritten here, so the y2 argument only counts through the distance above.
        // Stopping s20 short leaves room for the closing stroke after the loops.
        y2 = y1 + distance - s20;

        path.reset();
        path.moveTo(x1 - s3, y1);
        // If distance is at most s20, the loop body never runs, and only the moveTo and the final
        // lineTo are drawn.
        for (y = y1; y < y2; y += s30) {
            path.lineTo(x1 + s8, y + s10);
            path.lineTo(x1 - s8, y + s30);
        }
        path.lineTo(x1 + s3, y + s10);
        canvas.drawPath(path, m.mp.STROKE_ROUND_BLACK_4);

        path.reset();
        path.moveTo(x1 - s3, y1);
        for (y = y1; y < y2; y += s30) {
            path.lineTo(x1 + s6, y + s12);
            path.lineTo(x1 - s6, y + s28);
        }
        path.lineTo(x1 + s3, y + s10);
        canvas.drawPath(path, m.mp.STROKE_ROUND_BLACK_4);

        path.reset();
        path.moveTo(x1 - s3, y1);
        for (y = y1; y < y2; y += s30) {
            path.lineTo(x1 + s6, y + s8);
            path.lineTo(x1 - s6, y + s28);
        }
        path.lineTo(x1 + s3, y + s10);
        canvas.drawPath(path, m.mp.STROKE_ROUND_BLACK_4);
    }

    /**
     * Draw Down-Bow
     * Draw down-bow symbol
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom center of the symbol
     * @param y      The y coordinate of the bottom center of the symbol
     */
    public void drawDownBow(Canvas canvas, int x, int y) {
        path.reset();
        // The two thick strokes s5 apart merge into one solid bar at the top.
        path.moveTo(x - s18, y - s30);
        path.lineTo(x + s22, y - s30);
        path.moveTo(x - s18, y - s25);
        path.lineTo(x + s22, y - s25);
        canvas.drawPath(path, m.mp.STROKE_BLACK_10);

        path.reset();
        path.moveTo(x - s18, y - s34);
        path.lineTo(x - s18, y - s3);
        canvas.drawPath(path, m.mp.STROKE_BLACK_2);

        path.reset();
        path.moveTo(x + s22, y - s34);
        path.lineTo(x + s22, y - s3);
        canvas.drawPath(path, m.mp.STROKE_BLACK_2);
    }

    /**
     * Draw Up-Bow
     * Draw up-bow symbol
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the bottom center of the symbol
     * @param y      The y coordinate of the bottom center of the symbol
     */
    public void drawUpBow(Canvas canvas, int x, int y) {
        path.reset();
        path.moveTo(x - s15, y - s50);
        path.lineTo(x, y);
        path.lineTo(x + s15, y - s50);
        canvas.drawPath(path, m.mp.STROKE_BLACK_2);
    }

    /**
     * Draw Hidden Staff
     * Draws a zigzag line across the visible width marking a hidden staff
     *
     * @param canvas The canvas to paint on
     * @param y      The y coordinate of the line center
     */
    public void drawHiddenStaff(Canvas canvas, int y) {

        // x is advanced inside the loop body by the zigzag segments
        for (int x = 0; x < (MainActivity.DW / m.score.zoomScale); ) {
            path.reset();
            path.moveTo(x, y);
            for (int i = 0; i < 10; i++) {
                if (i % 2 == 0) {
                    x += s50;
                    path.lineTo(x, y - s25);
                } else {
                    x += s30;
                    path.lineTo(x, y);
                }
            }
            // This tail segment runs past the final x and is not added to x, so each run overlaps
            // the start of the next run by one rising stroke.
            path.lineTo(x + s50, y - s25);
            canvas.drawPath(path, m.mp.STROKE_GRAY_LIGHT_40);
        }
    }

    /**
     * Draw Battery
     * The symbol used to draw a battery
     *
     * @param canvas The canvas on which to draw
     * @param x      The x coordinate of the top left corner of the symbol
     * @param y      The y coordinate of the top of the battery body
     * @param level  The charge level (0-100) of the battery
     */
    public void drawBattery(Canvas canvas, int x, int y, int level) {

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + s14, y);
        path.lineTo(x + s14, y + s20);
        path.lineTo(x, y + s20);
        path.lineTo(x, y);
        canvas.drawPath(path, m.mp.STROKE_GRAY_2);

        path.reset();
        path.moveTo(x + s3, y - s2);
        path.lineTo(x + s11, y - s2);
        canvas.drawPath(path, m.mp.STROKE_GRAY_4);

        // Each bar lights at a fixed threshold from the bottom up; levels below 25 show an empty
        // body. The thresholds are not evenly spaced; the top bar needs 90.
        if (level >= 25) {
            path.reset();
            path.moveTo(x + s2, y + s16);
            path.lineTo(x + s12, y + s16);
            canvas.drawPath(path, m.mp.STROKE_GRAY_4);
        }

        if (level >= 50) {
            path.reset();
            path.moveTo(x + s2, y + s12);
            path.lineTo(x + s12, y + s12);
            canvas.drawPath(path, m.mp.STROKE_GRAY_4);
        }

        if (level >= 75) {
            path.reset();
            path.moveTo(x + s2, y + s8);
            path.lineTo(x + s12, y + s8);
            canvas.drawPath(path, m.mp.STROKE_GRAY_4);
        }

        if (level >= 90) {
            path.reset();
            path.moveTo(x + s2, y + s4);
            path.lineTo(x + s12, y + s4);
            canvas.drawPath(path, m.mp.STROKE_GRAY_4);
        }
    }
}
