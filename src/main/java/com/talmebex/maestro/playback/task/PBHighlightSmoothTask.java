/*
 * Moves a playback cursor smoothly across the score. doInBackground walks voice 0 bar by bar, sums
 * the time of each bar's non-bar notations, and publishes in 5 ms steps an x position that slides
 * across the bar's width. At every bar, the animation length is corrected by how far the player's
 * current position differs from the time the task expected, so the cursor resyncs each bar.
 * onProgressUpdate on the UI thread applies the auto-scroll rules, then draws the cursor on the
 * overlay from the first staff's top to the last staff's bottom.
 */
package com.talmebex.maestro.playback.task;

import android.os.AsyncTask;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

import java.lang.ref.WeakReference;

public class PBHighlightSmoothTask extends AsyncTask<Void, Integer, Void> {
    private WeakReference<MainActivity> activityRef;
    /**
     * Playback time in milliseconds before which cursor positions are not published; earlier bars
     * are still timed and slept through.
     */
    private int fromPosition;

    public PBHighlightSmoothTask(MainActivity activity, int fromPosition)  {
        this.activityRef = new WeakReference<>(activity);
        this.fromPosition = fromPosition;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // totalTime is the expected playback time at the start of the current bar; barTime is
            // that bar's summed notation time.
            double totalTime = 0;
            double barTime = 0;
            int noteCount = 0;
            int barLeft = 0, barRight = -1;

            for (int nbar = 0; activityRef.get().playback.isPlayerActive() && nbar < activityRef.get().playback.playList.get(0).notationSize; nbar++) {
                // Waits for the first notation's own time before anything is published.
                if (nbar == 0)
                    Thread.sleep((int) activityRef.get().playback.playList.get(0).notations.get(nbar).timeMilliSecond);
                // nbar == 0 also closes a segment, so the first notation is animated alone; the
                // last notation closes a trailing bar without a bar line.
                if (nbar >= 0 && nbar < activityRef.get().playback.playList.get(0).notationSize && (activityRef.get().playback.playList.get(0).notations.get(nbar).isBar || nbar == activityRef.get().playback.playList.get(0).notationSize - 1 || nbar == 0)) {
                    // count the notations of the bar and sum their time
                    noteCount = 0;
                    // noteCount includes bar-line notations, which widen the pixel span, while
                    // only non-bar notations add time.
                    for (int notation = barLeft; notation <= nbar; notation++) {
                        noteCount++;
                        if (!activityRef.get().playback.playList.get(0).notations.get(notation).isBar) {
                            barTime += activityRef.get().playback.playList.get(0).notations.get(notation).timeMilliSecond;
                        }
                    }
                    barRight = nbar;
                }

                if (barLeft >= activityRef.get().playback.playList.get(0).notationSize || barRight == -1)
                    continue;

                // highlight notes on right bar
                int currentPosition = activityRef.get().playback.getCurrentPosition();
                // timeGap is positive when the player is ahead of the expected time and negative
                // when behind; updatedTotalTime thus equals the current position.
                double timeGap = currentPosition - totalTime;
                double updatedTotalTime = totalTime + timeGap;

                // highlight smooth each notation
                double totalBarTime = barTime - timeGap;
                // The bar's animation is shortened by timeGap, e.g. barTime 2000 with the player
                // 150 ms ahead gives 1850 ms; the cursor starts at the bar's first notation's left
                // edge on staff 0 plus NOTATION_AREA_LEFT.
                double xPos = activityRef.get().staffs.get(0).notations.get(activityRef.get().playback.playList.get(0).notations.get(barLeft).highlightIndex).notationR.left + MScale.NOTATION_AREA_LEFT;
                // The cursor travels NOTATION_GAP per counted notation, spread over totalBarTime /
                // 5 steps, e.g. a 200-pixel span over 1000 ms moves 1 pixel per step.
                int pixelGap = MScale.NOTATION_GAP * noteCount;
                double increment = (double) pixelGap / (totalBarTime / 5);
                // When totalBarTime is zero or negative no step runs, and the bar ends at once
                // without sleeping.
                for (double i = 0; i < totalBarTime; i += 5) {
                    xPos += increment;
                    // updatedTotalTime is fixed for the bar, so the bar is shown or suppressed as
                    // a whole against fromPosition.
                    if (updatedTotalTime >= fromPosition) {
                        publishProgress(0, activityRef.get().playback.playList.get(0).notations.get(barLeft).highlightIndex, (int) xPos);
                    }
                    Thread.sleep(5);
                } //highlight each notation
                barLeft = barRight + 1;
                barRight = -1;
                barTime = 0;
                noteCount = 0;
                // updatedTotalTime + totalBarTime equals totalTime + barTime, so the expected time
                // advances by scheduled time alone, e.g. totalTime 4000, barTime 2000 and the
                // player at 4150 still give 6000.
                totalTime = updatedTotalTime + totalBarTime;
            }//for each bar

        } catch (Exception e) {

        }
        // Reached when the loop ends or after any exception, including an interrupted sleep, which
        // the empty catch swallows.
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        try {
            // values[1] is the highlight index of the bar's first notation, values[2] the cursor
            // x.
            if (values[0] == 0) {
                // && binds before ||, so own music qualifies by itself while concert music also
                // needs the sheet purchased.
                if (activityRef.get().dConcert.isViewMyMusic() || activityRef.get().dConcert.isViewConcertMusic() && activityRef.get().dConcert.isConcertSheetPurchased()) {
                    if (activityRef.get().isScrollingAuto && values[1] < activityRef.get().dMusic.notationSize) {
                        // The empty branch means no scroll, because the whole column is already
                        // inside the visible window.
                        if (activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top > activityRef.get().score.getScrollY() / activityRef.get().score.zoomScale && activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom < activityRef.get().score.getScrollY() / activityRef.get().score.zoomScale + (MainActivity.DH - activityRef.get().score.getPaddingTop() - activityRef.get().score.getPaddingBottom()) / activityRef.get().score.zoomScale) {
                        } else {
                            // A column that fits in the window is scrolled to sit MScale.s100
                            // below the view's top, or MScale.s200 for lines of 50 or more
                            // notations.
                            if (activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom - activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top < (MainActivity.DH - activityRef.get().score.getPaddingTop() - activityRef.get().score.getPaddingBottom()) / activityRef.get().score.zoomScale) {
                                if (activityRef.get().score.notationsPerLine < 50)
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top - MScale.s100) * activityRef.get().score.zoomScale));
                                else
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top - MScale.s200) * activityRef.get().score.zoomScale));
                            } else if (activityRef.get().dNotation.isFirstNotation(0, values[1]) || (values[1] - 1 >= 0 && activityRef.get().dNotation.isFirstNotation(0, values[1] - 1))) {
                                // A taller column is scrolled only when isFirstNotation is true
                                // for this index or the one before.
                                if (activityRef.get().score.notationsPerLine < 50)
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top - MScale.s100) * activityRef.get().score.zoomScale));
                                else
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top - MScale.s200) * activityRef.get().score.zoomScale));
                            }
                        }//if else
                    }   //if
                }

                // The scroll above still runs after playback stops; only the cursor update is
                // skipped then.
                if (!activityRef.get().isPlaying || values[1] >= activityRef.get().staffs.get(0).notationSize || values[1] >= activityRef.get().staffs.get(activityRef.get().staffSize - 1).notationSize)
                    return;
                // Draws the cursor at x values[2] across the column's full height.
                activityRef.get().overlay.setPlayback(values[2], activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top, activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom);
                activityRef.get().invalidateOverlay();
            }
        }catch (Exception e) {

        }
    }

}
