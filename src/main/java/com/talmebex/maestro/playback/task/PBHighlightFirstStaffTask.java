/*
 * Background task that walks the first play list entry's notations in step with the player,
 * highlighting each sounding notation and scrolling the score to keep it in view. doInBackground
 * adds each notation's duration to a running millisecond time. Once that start time reaches
 * fromPosition, it publishes the notation's highlight index, then sleeps until the player's
 * position catches up. onProgressUpdate runs on the UI thread and reads the layout of staff 0 and
 * the last staff at that index to decide on scrolling, then sets the overlay highlight while
 * playback runs. A collected activity or any other exception ends the work silently.
 */
package com.talmebex.maestro.playback.task;

import android.os.AsyncTask;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

import java.lang.ref.WeakReference;

public class PBHighlightFirstStaffTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Held weakly, so the task does not keep the activity reachable. Every get() may return null,
     * and the resulting exception is swallowed by the try blocks.
     */
    private WeakReference<MainActivity> activityRef;
    /**
     * Start point in player milliseconds: notations that start before it are still timed and
     * waited on but are not highlighted.
     */
    private int fromPosition;

    //=======================================================
    public PBHighlightFirstStaffTask(MainActivity activity,
                                     int fromPosition) {
        this.activityRef = new WeakReference<>(activity);
        this.fromPosition = fromPosition;
    }

    //=======================================================

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    //=======================================================

    @Override
    protected Void doInBackground(Void... voids) {

        // extraTimeMS carries the fractional milliseconds that the int time cannot hold.
        double timeMilliSecond, extraTimeMS = 0;
        // Start time of the current notation in whole milliseconds, compared with the player
        // position.
        int time = 0;

        try
        {
            // The player is checked before each notation, so stopping playback ends the loop at
            // the next notation.
            for (int n = 0; activityRef.get().playback.isPlayerActive()
                    && n < activityRef.get().playback.playList.get(0).notationSize; n++)
            {
                // Zero-length notations are never highlighted but still pass through the timing
                // below. time is still this notation's start here.
                if(activityRef.get().playback.playList.get(0).notations.get(n).timeMilliSecond > 0) {
                    if (time >= fromPosition)
                        publishProgress(0, activityRef.get().playback.playList.get(0)
                                .notations.get(n).highlightIndex);
                }

                timeMilliSecond = activityRef.get().playback.playList.get(0).notations.get(n)
                        .timeMilliSecond;

                // Accumulate the fractional milliseconds and add them once they reach a whole millisecond
                if (timeMilliSecond - (int) timeMilliSecond > 0)
                    extraTimeMS = extraTimeMS + (timeMilliSecond - (int) timeMilliSecond);

                // E.g. three notations of 333.5 ms: time goes 333, then 334 + 333 = 667 once the
                // halves add up to 1, then 1000, against an exact 1000.5.
                if (extraTimeMS >= 1) {
                    time++;
                    extraTimeMS = extraTimeMS - 1;
                }

                // time now holds this notation's end, which is also the next one's start.
                time += (int) timeMilliSecond;

                // Waits only for the gap to the player's position. If the player is already past,
                // the next notation follows at once. An interrupted sleep throws and ends the task
                // through the catch.
                if (activityRef.get().playback.getCurrentPosition() < time)
                    Thread.sleep(time - activityRef.get().playback.getCurrentPosition());
            }
        }
        catch (Exception e){
            return null;
        }

        return null;
    }

    //=======================================================

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        try {
            // Tag 0 is the only kind of update published. values[1] is used directly as an index
            // into each staff's notations.
            if (values[0] == 0) {
                // Auto scrolling only happens when viewing own music or purchased concert music.
                // The highlight step further down does not depend on this.
                if ((activityRef.get().dConcert.isViewMyMusic()
                        || (activityRef.get().dConcert.isViewConcertMusic() &&
                        activityRef.get().dConcert.isConcertSheetPurchased()))) {
                    if (activityRef.get().isScrollingAuto && values[1] < activityRef.get().dMusic.notationSize) {
                        // Scrolls only if the notation is not fully on screen: its staff 0 top is
                        // at or above the scroll top, or its last-staff bottom is at or below the
                        // viewport bottom. Both are compared in unzoomed score units, with scroll
                        // and DH minus padding divided by zoomScale.
                        if (!(activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top > (activityRef.get().score.getScrollY() / activityRef.get().score.zoomScale)) ||
                                !(activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom <
                                        (activityRef.get().score.getScrollY() / activityRef.get().score.zoomScale) + ((MainActivity.DH -
                                        activityRef.get().score.getPaddingTop() - (activityRef.get().score.getPaddingBottom())) / activityRef.get().score.zoomScale))) {
                            // If the column from staff 0 top to last-staff bottom fits in the
                            // viewport, staff 0's top is scrolled to a margin below the top edge,
                            // converted back to pixels by zoomScale.
                            if ((activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom -
                                    activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top) <
                                    (MainActivity.DH - (activityRef.get().score.getPaddingTop()) -
                                            (activityRef.get().score.getPaddingBottom())) / activityRef.get().score.zoomScale) {

                                // The margin is MScale.s100 when notationsPerLine is under 50,
                                // otherwise MScale.s200.
                                if (activityRef.get().score.notationsPerLine < 50) {
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0)
                                            .notations.get(values[1]).notationR.top - MScale.s100) * activityRef.get().score.zoomScale));
                                } else {
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0)
                                            .notations.get(values[1]).notationR.top - MScale.s200) * activityRef.get().score.zoomScale));
                                }
                            } else if (activityRef.get().dNotation.isFirstNotation(0, values[1]) ||
                                    (values[1] - 1 >= 0 && activityRef.get().dNotation.isFirstNotation(0, values[1] - 1))) {

                                // The column is taller than the viewport: scroll only when this or
                                // the previous notation is a first notation per dNotation on staff
                                // 0, and otherwise leave the view as it is.
                                if (activityRef.get().score.notationsPerLine < 50) {
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0)
                                            .notations.get(values[1]).notationR.top - MScale.s100) * activityRef.get().score.zoomScale));
                                } else {
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0)
                                            .notations.get(values[1]).notationR.top - MScale.s200) * activityRef.get().score.zoomScale));
                                }
                            }
                        }
                    }
                }

                // The index must exist on both staffs the highlight spans. The first and last
                // index passed are the same notation, and the -1 arguments go to setHighlight
                // unchanged.
                if (activityRef.get().isPlaying && values[1] < activityRef.get().staffs.get(0).notationSize &&
                        values[1] < activityRef.get().staffs.get(activityRef.get().staffSize - 1).notationSize) {

                    activityRef.get().overlay.setHighlight(-1, values[1], values[1], -1);
                    activityRef.get().invalidateOverlay();
                }
            }
        }
        catch (Exception e){

        }
    }
}
