/*
 * Background task that highlights the score one measure at a time in step with the player.
 * doInBackground scans the first play list entry's notations and treats each bar notation, or the
 * final notation, as a measure end. It sums the durations of the measure's non-bar notations and
 * publishes its first and last highlight indices once the measure's start time reaches
 * fromPosition. It then sleeps until the player reaches the measure's end. onProgressUpdate
 * scrolls toward the measure's first notation and highlights the range through its last. The
 * activity is held weakly, and any exception ends the work silently.
 */
package com.talmebex.maestro.playback.task;

import android.os.AsyncTask;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

import java.lang.ref.WeakReference;

public class PBHighlightMeasureTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Weak, so the task does not keep the activity reachable. A null from get() throws and is
     * swallowed by the try blocks.
     */
    private WeakReference<MainActivity> activityRef;
    /**
     * Start point in player milliseconds: measures that start before it are waited on but not
     * highlighted.
     */
    private int fromPosition;

    //=======================================================
    public PBHighlightMeasureTask(MainActivity activity,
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
        // Index of the first notation of the measure being collected.
        int startIndex = 0;
        // -1 means no measure end has been found since the last publish.
        int lastIndex = -1;
        // Duration sum of the current measure, reset after each publish.
        double totalBarTimeMS = 0;
        // Start time of the current measure, built from truncated measure totals.
        double timeMS = 0;

        try
        {
            // The player is checked before each notation, so stopping playback ends the scan.
            for (int n = 0; activityRef.get().playback.isPlayerActive()
                    && n < activityRef.get().playback.playList.get(0).notationSize; n++)
            {
                // A bar line or the last notation closes the current measure
                if (n >= 0 && n < activityRef.get().playback.playList.get(0).notationSize
                        && (activityRef.get().playback.playList.get(0).notations.get(n).isBar ||
                        n == activityRef.get().playback.playList.get(0).notationSize - 1)) {

                    // Bar notations add no time to the sum, but the range still runs up to and
                    // includes the closing notation.
                    for (int x = startIndex; x <= n; x++) {
                        if (!activityRef.get().playback.playList.get(0).notations.get(x).isBar)
                            totalBarTimeMS += activityRef.get().playback.playList.get(0).notations
                                    .get(x).timeMilliSecond;
                    }

                    // lastIndex is the closing notation itself, so a bar notation becomes the
                    // range's end.
                    lastIndex = n;
                }

                // E.g. notations A 500, B 500, bar, C 1000, bar: at 0 ms publish A through the
                // first bar, then sleep until 1000. At 1000 publish C through the second bar, then
                // sleep until 2000.
                if (startIndex < activityRef.get().playback.playList.get(0).notationSize &&
                        (lastIndex != -1)) {

                    // timeMS is still the measure's start here, so fromPosition is compared with
                    // where the measure begins.
                    if (timeMS >= fromPosition)
                        publishProgress(0, activityRef.get().playback.playList.get(0)
                                        .notations.get(startIndex).highlightIndex,
                                activityRef.get().playback.playList.get(0)
                                        .notations.get(lastIndex).highlightIndex);

                    // The cast drops each measure total's fraction, and nothing carries it into
                    // the next measure.
                    timeMS += (int) totalBarTimeMS;

                    // Waits only for the gap to the player's position; if the player is already
                    // past the measure's end, the scan goes straight on.
                    if (activityRef.get().playback.getCurrentPosition() < timeMS)
                        Thread.sleep((int) timeMS - activityRef.get().playback.getCurrentPosition());

                    // The next measure starts right after the closing notation, and the state is
                    // cleared for it.
                    startIndex = lastIndex + 1;
                    lastIndex = -1;
                    totalBarTimeMS = 0;
                }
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
            // values[1] is the measure's first notation index and values[2] its last; both index
            // each staff's notations directly.
            if (values[0] == 0) {
                if ((activityRef.get().dConcert.isViewMyMusic()
                        || (activityRef.get().dConcert.isViewConcertMusic() &&
                        activityRef.get().dConcert.isConcertSheetPurchased()))) {
                    // Scrolling is keyed on the first notation of the measure only.
                    if (activityRef.get().isScrollingAuto && values[1] < activityRef.get().dMusic.notationSize) {
                        // Not fully on screen: staff 0 top at or above the scroll top, or
                        // last-staff bottom at or below the viewport bottom, in unzoomed units.
                        if (!(activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top > (activityRef.get().score.getScrollY() / activityRef.get().score.zoomScale)) ||
                                !(activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom <
                                        (activityRef.get().score.getScrollY() / activityRef.get().score.zoomScale) + ((MainActivity.DH -
                                        activityRef.get().score.getPaddingTop() - (activityRef.get().score.getPaddingBottom())) / activityRef.get().score.zoomScale))) {
                            // If the notation's column fits in the viewport, staff 0's top is
                            // placed a margin below the top edge, scaled back to pixels by
                            // zoomScale.
                            if ((activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom -
                                    activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top) <
                                    (MainActivity.DH - (activityRef.get().score.getPaddingTop()) -
                                            (activityRef.get().score.getPaddingBottom())) / activityRef.get().score.zoomScale) {

                                // The margin is MScale.s100 under 50 notations per line, otherwise
                                // MScale.s200.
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
                                // the previous notation is a first notation per dNotation,
                                // otherwise keep the view.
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

                // Both ends of the range must exist on staff 0 and on the last staff before
                // anything is highlighted.
                if (activityRef.get().isPlaying && values[1] < activityRef.get().staffs.get(0).notationSize &&
                        values[1] < activityRef.get().staffs.get(activityRef.get().staffSize - 1).notationSize &&
                        values[2] < activityRef.get().staffs.get(0).notationSize &&
                        values[2] < activityRef.get().staffs.get(activityRef.get().staffSize - 1).notationSize) {

                    // Do not highlight up to a notation of type 2; stop one before it
                    if (activityRef.get().staffs.get(0).notations.get(values[2]).type == 2) {
                        // At index 0 the end is left as it is.
                        if (values[2] - 1 >= 0)
                            values[2] = values[2] - 1;
                    }

                    // Highlights notations values[1] through values[2]; the -1 arguments are
                    // passed as they are.
                    activityRef.get().overlay.setHighlight(-1, values[1], values[2], -1);
                    activityRef.get().invalidateOverlay();
                }
            }
        }
        catch (Exception e){

        }
    }
}
