/*
 * Lays out and draws a nine-button toolbar in one of two modes chosen by dSetting.toolbarOption.
 * Mode 0 stacks a top menu row over a bottom row, s190 tall in all. Mode 1 folds both into one s95
 * row in which the bottom buttons reuse the top buttons' rectangles. setToolbarButtons computes
 * every button rectangle, sets the view height, and pushes that same height into the overlay
 * parameters and the score's top padding so they start below the bar. onDraw chooses what to draw
 * from the playback state, the concert view and the selected top item. onTouchEvent sends each
 * press to the top or bottom action handler according to the area it hits. initContent must run
 * before setToolbarButtons, and both must run before the first draw or touch.
 */
package com.talmebex.maestro.toolbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.toolbar.action.ToolbarActionBottom;
import com.talmebex.maestro.toolbar.action.ToolbarActionTop;
import com.talmebex.maestro.toolbar.draw.ToolbarBackground;
import com.talmebex.maestro.toolbar.draw.ToolbarConcertTitle;
import com.talmebex.maestro.toolbar.draw.ToolbarHint;
import com.talmebex.maestro.toolbar.draw.ToolbarKeyboard;
import com.talmebex.maestro.toolbar.draw.ToolbarMenuBottom;
import com.talmebex.maestro.toolbar.draw.ToolbarMenuTop;
import com.talmebex.maestro.toolbar.draw.ToolbarPlaybackTime;

public class Toolbar extends View {

    private MainActivity m;
    private int viewW;
    private int viewH;

    /* **************************************** TOOLBAR */
    public final int TOOLBAR_SIZE = 9;
    public final int BUTTONS_BOTTOM_QTY = 9;
    /**
     * Width of one toolbar button; it is zero until initToolbar computes it.
     */
    private int BUTTON_W = 0;

    public boolean isPlayingAll;

    public ToolbarBackground toolbarBackground;

    public ToolbarMenuTop toolbarMenuTop;
    public ToolbarMenuBottom toolbarMenuBottom;
    public ToolbarKeyboard toolbarKeyboard;

    public ToolbarPlaybackTime toolbarPlaybackTime;
    public ToolbarConcertTitle toolbarConcertTitle;
    public ToolbarHint toolbarHint;

    public ToolbarActionTop toolbarActionTop;
    public ToolbarActionBottom toolbarActionBottom;
    /* -------------------------------------------------- TOOLBAR */


    public Toolbar(MainActivity m, Context context, int w, int h) {
        super(context);

        this.m = m;
        this.viewW = w;
        this.viewH = h;
    }

    public void initContent() {
        initToolbar();
    }

    /* **************************************** TOOLBAR */
    private void initToolbar() {
        // Nine buttons and ten s10 gaps fill the width, so 9 × BUTTON_W + s100 ≤ DW, and any
        // remainder of the integer division is left at the right edge.
        BUTTON_W = (MainActivity.DW - MScale.s100) / TOOLBAR_SIZE;
        isPlayingAll = true;

        toolbarBackground = new ToolbarBackground(m);
        toolbarMenuTop = new ToolbarMenuTop(m);
        toolbarMenuBottom = new ToolbarMenuBottom(m);
        toolbarKeyboard = new ToolbarKeyboard(m);
        toolbarPlaybackTime = new ToolbarPlaybackTime(m);
        toolbarConcertTitle = new ToolbarConcertTitle(m);
        toolbarHint = new ToolbarHint(m);

        toolbarActionTop = new ToolbarActionTop(m);
        toolbarActionBottom = new ToolbarActionBottom(m);
    }

    /**
     * Any toolbarOption other than 0 or 1 leaves every rectangle and the view size unchanged.
     */
    public void setToolbarButtons() {

        // toolbar option 0: two lines, 1: single line
        switch(m.dSetting.toolbarOption) {
            case 1:
                toolbarBackground.backgroundTop.set(0, 0
                        , MainActivity.DW, MScale.s95);

                // A zero-size rectangle at (-1, -1), so the bottom-background test in onTouchEvent
                // never matches in single-line mode.
                toolbarBackground.backgroundBottom.set(-1, -1
                        , -1, -1);

                for(int i = 0; i < TOOLBAR_SIZE; i++) {
                    // Button i starts at s10 + (s10 + BUTTON_W) × i; for example, i = 2 gives left
                    // = 3 × s10 + 2 × BUTTON_W, and right is that plus BUTTON_W.
                    toolbarMenuTop.buttonTop[i].set(MScale.s10 + (MScale.s10 + BUTTON_W) * i
                            , MScale.s10
                            , MScale.s10 + (MScale.s10 + BUTTON_W) * i + BUTTON_W
                            , MScale.s10 + MScale.TOOLBAR_BUTTON);

                    // The shade band covers the lowest s20 of the button and reaches s5 below it.
                    toolbarMenuTop.buttonTopShade[i].set(toolbarMenuTop.buttonTop[i].left, toolbarMenuTop.buttonTop[i].bottom - MScale.s20
                            , toolbarMenuTop.buttonTop[i].right, toolbarMenuTop.buttonTop[i].bottom + MScale.s5);

                    // The bottom buttons sit on the same spots as the top ones, and onDraw and
                    // onTouchEvent tell the two apart by m.selectedTop.
                    toolbarMenuBottom.buttonBottom[i].set(toolbarMenuTop.buttonTop[i].left, toolbarMenuTop.buttonTop[i].top
                            , toolbarMenuTop.buttonTop[i].right, toolbarMenuTop.buttonTop[i].bottom);
                }

                // The concert hall button spans bottom buttons 1 and 2 as one wide target.
                toolbarMenuBottom.concertHallButton.set(toolbarMenuBottom.buttonBottom[1].left, toolbarMenuBottom.buttonBottom[1].top
                        , toolbarMenuBottom.buttonBottom[2].right, toolbarMenuBottom.buttonBottom[2].bottom);

                m.overlay.setOverlayParams(MScale.s95, MScale.s50);
                m.overlay.setViewHeight(m.mAd.adBanner.getHeight());

                // Moves the score content down by the toolbar height and keeps its existing bottom
                // padding.
                m.score.setPadding(0, MScale.s95, 0, m.score.getPaddingBottom());

                viewH = MScale.s95;

                setMeasuredDimension(viewW, viewH);

                break;

            case 0:
                toolbarBackground.backgroundTop.set(0, 0
                        , MainActivity.DW, MScale.s95);

                // The bottom row starts s2 below the top background, which leaves a thin gap, and
                // it ends at s190.
                toolbarBackground.backgroundBottom.set(0, toolbarBackground.backgroundTop.bottom + MScale.s2
                        , MainActivity.DW, MScale.s190);

                for(int i = 0; i < TOOLBAR_SIZE; i++) {
                    toolbarMenuTop.buttonTop[i].set(MScale.s10 + (MScale.s10 + BUTTON_W) * i
                            , MScale.s10
                            , MScale.s10 + (MScale.s10 + BUTTON_W) * i + BUTTON_W
                            , MScale.s10 + MScale.TOOLBAR_BUTTON);

                    toolbarMenuTop.buttonTopShade[i].set(toolbarMenuTop.buttonTop[i].left, toolbarMenuTop.buttonTop[i].bottom - MScale.s20
                            , toolbarMenuTop.buttonTop[i].right, toolbarMenuTop.buttonTop[i].bottom + MScale.s5);

                    // Bottom buttons sit s12 into the second background, in the same columns as
                    // the top row.
                    toolbarMenuBottom.buttonBottom[i].set(toolbarMenuTop.buttonTop[i].left, toolbarBackground.backgroundBottom.top + MScale.s12
                            , toolbarMenuTop.buttonTop[i].right, toolbarBackground.backgroundBottom.top + MScale.s12 + MScale.TOOLBAR_BUTTON);
                }

                toolbarMenuBottom.concertHallButton.set(toolbarMenuBottom.buttonBottom[1].left, toolbarMenuBottom.buttonBottom[1].top
                        , toolbarMenuBottom.buttonBottom[2].right, toolbarMenuBottom.buttonBottom[2].bottom);

                m.overlay.setOverlayParams(MScale.s190, MScale.s50);
                m.overlay.setViewHeight(m.mAd.adBanner.getHeight());

                m.score.setPadding(0, MScale.s190, 0, m.score.getPaddingBottom());

                viewH = MScale.s190;

                setMeasuredDimension(viewW, viewH);

                break;
        }
    }

    /* -------------------------------------------------- TOOLBAR */

    @Override
    protected void onDraw(Canvas canvas) {

        toolbarBackground.drawThis(canvas);

        // During playback the keyboard and playback time take the place of the menus.
        if(!m.isPlaying) {
            if(m.dConcert.isViewMyMusic()) {
                // In single-line mode the top menu shows only until a top item is selected, and
                // after that the shared row shows the bottom menu.
                if(m.dSetting.toolbarOption == 0
                        || (m.dSetting.toolbarOption == 1 && m.selectedTop == -1))
                    toolbarMenuTop.drawThis(canvas);

            } else if(m.dConcert.isViewConcertMusic()) {
                if(m.dSetting.toolbarOption == 0)
                    toolbarConcertTitle.drawThis(canvas);
            }
        } else {
            toolbarKeyboard.drawThis(canvas);
            toolbarPlaybackTime.drawThis(canvas);
        }

        // && binds tighter than ||, so in two-line mode the bottom menu is drawn even during
        // playback, while single-line mode needs both a selected top item and no playback.
        if(m.dSetting.toolbarOption == 0
                || (m.dSetting.toolbarOption == 1 && m.selectedTop != -1) && !m.isPlaying)
            toolbarMenuBottom.drawThis(canvas);

        toolbarHint.drawThis(canvas);

        // dialog
        if(m.dConcert.isViewConcertDialog()) {
            // Drawn after everything else, so the white fill covers the whole toolbar while the
            // dialog is open.
            canvas.drawColor(m.mp.COLOR_WHITE);
        }

        // edit mode
        if(m.edit.isOpen()) {
            canvas.drawColor(m.mp.COLOR_WHITE);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // click event
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            int mX = (int) event.getX();
            int mY = (int) event.getY();

            // click any toolbar button will clear temp
            if(m.score.scoreTemp.isTempExist()) {
                // A value of -1 means nothing is selected, so resetting both returns single-line
                // mode to its top menu.
                m.selectedTop = -1;
                m.selectedBottom = -1;

                m.isBottomMenuFirstPage = true;

                m.score.scoreTemp.clearTemp();
                m.overlay.clearHighlight();
                toolbarHint.setHint("", "");

                // invalidate toolbar and overlay
                m.invalidateToolbar();
                m.invalidateOverlay();
                // The press that clears the temp is consumed here and does not also trigger a
                // button.
                return true;
            }

            if(toolbarBackground.backgroundTop.contains(mX, mY) && !m.isPlaying && m.dConcert.isViewMyMusic()) {
                if(m.dSetting.toolbarOption == 0)
                    toolbarActionTop.selectTop(mX, mY);
                else {
                    // In single-line mode the shared row acts as the top menu until an item is
                    // picked, and then as the bottom menu.
                    if(m.selectedTop == -1)
                        toolbarActionTop.selectTop(mX, mY);
                    else
                        toolbarActionBottom.selectBottom(mX, mY);
                }
            } else if(toolbarBackground.backgroundBottom.contains(mX, mY) || (m.dConcert.isViewConcertMusic() && !m.isPlaying && m.dSetting.toolbarOption == 1)) {
                // This branch is also reached for concert music views in single-line mode when
                // nothing is playing, wherever the press lands, because the top branch requires
                // the my-music view.
                toolbarActionBottom.selectBottom(mX, mY);
            }
        }

        // Returning true for every action, and not only for ACTION_DOWN, keeps this view receiving
        // the rest of each gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Reports the width from the constructor and the height set by setToolbarButtons, in place
        // of the parent's measurement.
        setMeasuredDimension(viewW, viewH);
    }
}
