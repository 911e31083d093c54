/*
 * Draws a transparent layer over the score: a playback cursor, notation selection highlights, a
 * horizontal pitch line, the playback-section highlight, the score's temporary drawing and a
 * recording banner. Callers change what is shown through setPlayback and setHighlight (or their
 * clear variants) and then invalidate the view, because these setters do not redraw. Everything
 * except the banner is drawn inside a save/restore block that applies the score's scroll and zoom,
 * so rectangles kept in score units line up with the score beneath. initContent must run before
 * setOverlayParams or setViewHeight, because both read overlayParams, which is created there. The
 * measured size always comes from viewW and viewH, and setViewHeight recomputes viewH.
 */
package com.talmebex.maestro.score;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * The constructor does not have the standard (Context, AttributeSet) signature, so the view cannot
 * be inflated from XML and the lint warning about it is suppressed.
 */
@SuppressLint("ViewConstructor")
public class Overlay extends View {
    private MainActivity m;
    /**
     * Size reported by onMeasure, whatever the parent's measure spec says; setViewHeight replaces
     * viewH.
     */
    private int viewW = 0, viewH = 0;
    public FrameLayout.LayoutParams overlayParams;
    /**
     * A playbackX of 0 means there is no cursor, because onDraw tests playbackX != 0, so a cursor
     * at x 0 is never drawn.
     */
    private int playbackX = 0, playbackTop = 0, playbackBottom = 0;
    /**
     * Each value uses -1 for "off": a staff of -1 highlights every staff, a To below From draws a
     * caret line instead of rectangles, and a pitch y of -1 hides the horizontal line.
     */
    private int highlightStaff, highlightNotationFrom, highlightNotationTo, highlightPitchY;

    public Overlay(MainActivity m, Context context, int viewW, int viewH) {
        super(context);
        this.m = m;
        this.viewW = viewW;
        this.viewH = viewH;
    }

    /**
     * Also resets the cursor and highlight, so the first draw shows only the temporary drawing or
     * the banner, if either exists.
     */
    public void initContent() {
        overlayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setOverlayParams(MScale.s190, MScale.s50);
        clearPlayback();
        clearHighlight();
    }

    /**
     * Left and right margins follow the activity's navigation bar values. setViewHeight reads
     * topMargin, so call it again after the top margin changes.
     */
    public void setOverlayParams(int top, int bottom) {
        overlayParams.setMargins(m.navigationBarLeft, top, m.navigationBarRight, bottom);
    }

    public void clearPlayback() {
        setPlayback(0, 0, 0);
    }

    /**
     * Coordinates are score units (unzoomed, unscrolled) because the cursor is drawn inside the
     * translated and scaled canvas.
     */
    public void setPlayback(int playbackX, int playbackTop, int playbackBottom) {
        this.playbackX = playbackX;
        this.playbackTop = playbackTop;
        this.playbackBottom = playbackBottom;
    }

    public void clearHighlight() {
        setHighlight(-1, -1, -1, -1);
    }

    /**
     * With From <= To, the notations From..To are filled. With To < From, only a vertical line at
     * From's left edge is drawn. For example, ScoreAction passes (j, k, k, -1) for a single tapped
     * notation.
     */
    public void setHighlight(int highlightStaff, int highlightNotationFrom, int highlightNotationTo, int highlightPitchY) {
        this.highlightStaff = highlightStaff;
        this.highlightNotationFrom = highlightNotationFrom;
        this.highlightNotationTo = highlightNotationTo;
        this.highlightPitchY = highlightPitchY;
    }

    /**
     * The recording text is built with string concatenation inside onDraw, which allocates on
     * every frame; the lint warning for that is suppressed.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Skips all drawing unless at least one layer could show something: a cursor, a highlight,
        // a pitch line, the playback menu, a temporary drawing or an active recording.
        if ((playbackX != 0) || (highlightNotationFrom != -1) || (highlightPitchY != -1) || (m.selectedTop == 1) || m.score.scoreTemp.isTempExist() || m.videoRecorder.isRecording()) {
            canvas.drawColor(m.mp.COLOR_TRANSPARENT);
            //TRANSLATE START (for scroll)---------------------------------------------------------
            canvas.save();
            // Translate, then scale, maps a score point (x, y) to (x*zoom, y*zoom - scrollY). For
            // example, with zoom 1.5 and scroll 300, score y 400 lands at screen y 300.
            canvas.translate(0, -m.score.getScrollY());
            canvas.scale(m.score.zoomScale, m.score.zoomScale);
            // The cursor needs active playback and a viewable sheet: either the user's own music,
            // or purchased concert music whose file version is not newer than the app. ScoreAction
            // applies the same lock test.
            if (m.isPlaying && playbackX != 0 && (m.dConcert.isViewMyMusic() || (m.dConcert.isViewConcertMusic() && m.dConcert.isConcertSheetPurchased() && m.dMusic.fileVersion <= m.VERSION_CODE))) {
                drawPlaybackCursor(canvas);
            }
            if (highlightNotationFrom != -1 && (m.dConcert.isViewMyMusic() || (m.dConcert.isViewConcertMusic() && m.dConcert.isConcertSheetPurchased() && m.dMusic.fileVersion <= m.VERSION_CODE))) {
                // A staff of -1 repeats the same notation range on every staff, giving a column
                // highlight. A staff index outside 0..staffSize-1 draws nothing.
                if (highlightStaff == -1) {
                    for (int i = 0; i < m.staffSize; i++) {
                        drawVerticalHighlight(canvas, i);
                    }
                } else if (highlightStaff >= 0 && highlightStaff < m.staffSize) {
                    drawVerticalHighlight(canvas, highlightStaff);
                }
            }
            // Unlike the notation highlight, the pitch line is not gated by the purchase and
            // version check.
            if (highlightPitchY != -1) {
                drawHorizontalHighlight(canvas);
            }
            // The section is shown only when From >= 0 and To > 0, the top selection is 1, and
            // either the bottom selection is 2, 3 or 4 or playback is paused while not playing
            // all.
            if (m.playback.getPlaybackFrom() >= 0 && m.playback.getPlaybackTo() > 0 && m.selectedTop == 1 && (m.selectedBottom == 2 || m.selectedBottom == 3 || m.selectedBottom == 4 || (m.isPaused && !m.toolbar.isPlayingAll))) {
                drawPlayingParts(canvas);
            }
            // The temporary drawing is drawn while the transform is active, so it is also given in
            // score units.
            if (m.score.scoreTemp.isTempExist()) {
                m.score.scoreTemp.drawTemp(canvas);
            }
            // Restores the untransformed canvas, so the banner below stays fixed on screen
            // regardless of scroll or zoom.
            canvas.restore();
            //TRANSLATE STOP (for scroll)----------------------------------------------------------
            if (m.videoRecorder.isRecording() && !m.dConcert.isViewConcertDialog()) {
                canvas.drawCircle(MScale.s20, MScale.s20, MScale.s10, m.mp.FILL_RED_DARK);
                canvas.drawText(MText.NOW_RECORDING + "   " + m.videoRecorder.timeElapsed, MScale.s40, MScale.s27, m.mp.TEXT_GRAY_DARK_20_LEFT);
                // Anchored at the display width minus a margin; its alignment comes from the
                // paint.
                canvas.drawText("(" + MText.PRESS_THE_BACK_BUTTON_TWICE_TO_END_RECORDING + ")", MainActivity.DW - MScale.s10, MScale.s27, m.mp.TEXT_GRAY_DARK_20_RIGHT);
            }
        }
        // Called after the custom layers, so anything the base View draws ends up on top of them.
        super.onDraw(canvas);
    }

    private void drawPlaybackCursor(Canvas canvas) {
        // A vertical stroke at playbackX spanning playbackTop to playbackBottom in score units.
        canvas.drawLine(playbackX, playbackTop, playbackX, playbackBottom, m.mp.STROKE_BLUE_7);
    }

    private void drawVerticalHighlight(Canvas canvas, int staff) {
        // Range mode fills each notation rectangle; otherwise caret mode draws one line.
        if (highlightNotationTo >= highlightNotationFrom) {
            for (int i = highlightNotationFrom; i <= highlightNotationTo; i++) {
                // Indices outside this staff's notationSize are skipped rather than read, so one
                // range can be applied to staffs of different lengths.
                if (i >= 0 && i < m.staffs.get(staff).notationSize) {
                    //low notations
                    canvas.drawRect(m.staffs.get(staff).notations.get(i).notationR, m.mp.SELECT_HIGHLIGHT);
                    //horizontal adjustment drawing start------------------------------------------
                    if (highlightNotationTo != highlightNotationFrom) {
                        // When a multi-notation range wraps onto a new row (the previous notation
                        // in the range has a different top), the strip from x 0 to the first
                        // notation's left edge is filled, so the highlight starts at the margin.
                        if (m.dNotation.isFirstNotation(staff, i)) {
                            if (i - 1 >= highlightNotationFrom && m.staffs.get(staff).notations.get(i).notationR.top != m.staffs.get(staff).notations.get(i - 1).notationR.top) {
                                canvas.drawRect(0, m.staffs.get(staff).notations.get(i).notationR.top, m.staffs.get(staff).notations.get(i).notationR.left, m.staffs.get(staff).notations.get(i).notationR.bottom, m.mp.SELECT_HIGHLIGHT);
                            }
                        }
                        // For a notation that isFirstNotation or isLastNotation reports on, the
                        // gap between the previous notation's right edge and this one's left edge
                        // is filled. The i - 1 >= 0 check keeps index 0 from reading index -1.
                        if (m.dNotation.isLastNotation(staff, i)) {
                            if (i - 1 >= 0) {
                                canvas.drawRect(m.staffs.get(staff).notations.get(i - 1).notationR.right, m.staffs.get(staff).notations.get(i).notationR.top, m.staffs.get(staff).notations.get(i).notationR.left, m.staffs.get(staff).notations.get(i).notationR.bottom, m.mp.SELECT_HIGHLIGHT);
                            }
                        }
                    }
                    //horizontal adjustment drawing end--------------------------------------------
                }
            }
        } else {
            // Caret mode draws a line down the left edge of notation From, using the pitch paint.
            if (highlightNotationFrom >= 0 && highlightNotationFrom < m.staffs.get(staff).notationSize) {
                canvas.drawLine(m.staffs.get(staff).notations.get(highlightNotationFrom).notationR.left, m.staffs.get(staff).notations.get(highlightNotationFrom).notationR.top, m.staffs.get(staff).notations.get(highlightNotationFrom).notationR.left, m.staffs.get(staff).notations.get(highlightNotationFrom).notationR.bottom, m.mp.PITCH_HIGHLIGHT);
            }
        }
    }

    private void drawHorizontalHighlight(Canvas canvas) {
        // The end x is DW / zoom in score units, which the canvas scale turns back into the full
        // display width. For example, DW 1080 at zoom 1.2 gives 900 units, which is 1080 px.
        canvas.drawLine(0, highlightPitchY, (float) MainActivity.DW / m.score.zoomScale, highlightPitchY, m.mp.PITCH_HIGHLIGHT);
    }

    private void drawPlayingParts(Canvas canvas) {
        // The range is inclusive and is drawn on every staff, visible or not. Indices at or beyond
        // the music's notationSize are skipped.
        for (int i = m.playback.getPlaybackFrom(); i <= m.playback.getPlaybackTo(); i++) {
            if (i < m.dMusic.notationSize) {
                for (int j = 0; j < m.staffSize; j++) {
                    canvas.drawRect(m.staffs.get(j).notations.get(i).notationR, m.mp.SECTION_HIGHLIGHT);
                    //horizontal adjustment drawing start------------------------------------------
                    if (m.dNotation.isFirstNotation(j, i)) {
                        // Unlike the selection highlight, the first notation of a row is always
                        // extended to x 0, whether or not the previous notation is in the section.
                        canvas.drawRect(0, m.staffs.get(j).notations.get(i).notationR.top, m.staffs.get(j).notations.get(i).notationR.left, m.staffs.get(j).notations.get(i).notationR.bottom, m.mp.SECTION_HIGHLIGHT);
                    }
                    if (m.dNotation.isLastNotation(j, i)) {
                        // Fills the gap from the previous notation's right edge to this one's left
                        // edge; index 0 has no previous notation, so it gets no gap fill.
                        if (i - 1 >= 0) {
                            canvas.drawRect(m.staffs.get(j).notations.get(i - 1).notationR.right, m.staffs.get(j).notations.get(i).notationR.top, m.staffs.get(j).notations.get(i).notationR.left, m.staffs.get(j).notations.get(i).notationR.bottom, m.mp.SECTION_HIGHLIGHT);
                        }
                    }
                    //horizontal adjustment drawing end--------------------------------------------
                }
            }
        }
    }

    /**
     * The ad height counts only while the ad is visible. The height is the display height minus
     * the top margin and either the s50 reserve or the ad height plus s5. For example, DH 1920,
     * top margin 200 and ad 150, taking s5 as 5, gives 1565.
     */
    public void setViewHeight(int adHeight) {
        if (!m.isAdVisible) {
            adHeight = 0;
        }
        if (adHeight == 0) {
            viewH = MainActivity.DH - (overlayParams.topMargin + MScale.s50);
        } else {
            viewH = MainActivity.DH - (overlayParams.topMargin + adHeight + MScale.s5);
        }
        // setMeasuredDimension only stores the size; onMeasure applies the same viewW and viewH
        // again on the next layout pass.
        setMeasuredDimension(viewW, viewH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's constraints are measured first and then overridden by the fixed size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(viewW, viewH);
    }
}
