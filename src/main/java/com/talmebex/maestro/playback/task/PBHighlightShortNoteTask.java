/*
 * Highlights notes of the score in step with playback. doInBackground walks voice 0 of the play
 * list bar by bar, picks for each bar the voice with the most timed notations, and publishes that
 * voice's highlight indexes as their start times come up. It keeps its own running time and sleeps
 * until the player's current position reaches it, so the highlights follow the player rather than
 * a free clock. onProgressUpdate runs on the UI thread; it scrolls the score to keep the column in
 * view when auto-scrolling, then marks that column on the overlay. The activity is held only
 * weakly and is read through activityRef.get() at every step.
 */
package com.talmebex.maestro.playback.task;

import android.os.AsyncTask;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

import java.lang.ref.WeakReference;

public class PBHighlightShortNoteTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Weak, so the activity can be collected while the task runs; once cleared, get() returns null
     * and the resulting exception ends the task through the catch.
     */
    private WeakReference<MainActivity> activityRef;

    /**
     * Playback time in milliseconds before which nothing is published; earlier notations are still
     * walked and timed so totalTime reaches this point correctly.
     */
    private int fromPosition;

    public PBHighlightShortNoteTask(MainActivity activity, int fromPosition)  {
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
            // totalTime is the running end time in whole milliseconds; milliFrac carries the
            // dropped fractions so rounding does not drift.
            int totalTime = 0, notationTime;
            double milliFrac = 0;
            int noteCount = 0;
            // barLeft to barRight is the current bar's notation range; barRight stays -1 until a
            // bar closes, which makes the highlight step below skip.
            int barLeft = 0, barRight = -1;
            int maxNoteCount = 0, barMaxNotation = 0;
            // Bars are found on voice 0 only, and the loop stops as soon as the player reports it
            // is no longer active.
            for (int nbar = 0; activityRef.get().playback.isPlayerActive() && nbar < activityRef.get().playback.playList.get(0).notationSize; nbar++) {
                // A bar closes at a bar-line notation or at the last notation, so a trailing bar
                // without a bar line is still played.
                if (nbar >= 0 && nbar < activityRef.get().playback.playList.get(0).notationSize && (activityRef.get().playback.playList.get(0).notations.get(nbar).isBar || nbar == activityRef.get().playback.playList.get(0).notationSize - 1)) {
                    // find maximum short note voice
                    maxNoteCount = 0;
                    barMaxNotation = 0;
                    // Picks the voice with the most positive-time notations in this bar; the
                    // strict comparison keeps the earlier voice on ties, e.g. counts 3, 5, 5
                    // choose voice 1. Every voice is indexed with voice 0's positions, and a
                    // shorter voice throws and ends the task.
                    voiceLoop:
                    for (int mainVoice = 0; mainVoice < activityRef.get().playback.playList.size(); mainVoice++) {
                        noteCount = 0;
                        for (int notation = barLeft; notation <= nbar; notation++) {
                            // a ritardando bar is highlighted with the first voice
                            if (activityRef.get().playback.playList.get(mainVoice).notations.get(notation).ritardandoRatio != 1.0) {
                                // A notation with ritardandoRatio other than 1.0 in the voice
                                // being scanned sends the whole bar to voice 0, dropping any voice
                                // already chosen.
                                barMaxNotation = 0;
                                break voiceLoop;
                            }
                            if (activityRef.get().playback.playList.get(mainVoice).notations.get(notation).timeMilliSecond > 0) {
                                noteCount++;
                            }
                        }
                        if (noteCount > maxNoteCount) {
                            maxNoteCount = noteCount;
                            barMaxNotation = mainVoice;
                        }
                    }
                    barRight = nbar;
                }

                // Skips notations that do not close a bar, and bars that start past the chosen
                // voice's length.
                if (barLeft >= activityRef.get().playback.playList.get(barMaxNotation).notationSize || barRight == -1)
                    continue;

                // highlight notes on right bar
                for (int notation = barLeft; notation <= barRight; notation++) {
                    // Only positive-time notations are highlighted, and only once the running time
                    // has reached fromPosition.
                    if (activityRef.get().playback.playList.get(barMaxNotation).notations.get(notation).timeMilliSecond > 0) {
                        if (totalTime >= fromPosition) {
                            publishProgress(0, activityRef.get().playback.playList.get(barMaxNotation).notations.get(notation).highlightIndex);
                        }
                    }
                    // Worked example: two notations of 250.6 ms give 250 with milliFrac 0.6, then
                    // 251 with milliFrac 0.2, so totalTime is 501 against an exact 501.2.
                    notationTime = (int) activityRef.get().playback.playList.get(barMaxNotation).notations.get(notation).timeMilliSecond;
                    double fraction = activityRef.get().playback.playList.get(barMaxNotation).notations.get(notation).timeMilliSecond - (double) notationTime;
                    if (fraction > 0) milliFrac += fraction;
                    if (milliFrac >= 1.0) {
                        ++notationTime;
                        --milliFrac;
                    }
                    totalTime += notationTime;

                    // Waits until the player reaches this notation's end, e.g. position 300 and
                    // totalTime 501 sleeps 201 ms; if the player is already past it, the next
                    // notation follows at once.
                    if (activityRef.get().playback.getCurrentPosition() < totalTime)
                        Thread.sleep(totalTime - activityRef.get().playback.getCurrentPosition());
                } //highlight each notation
                // The next bar starts after this one, and barRight back at -1 keeps the highlight
                // step idle until the next boundary.
                barLeft = barRight + 1;
                barRight = -1;
                barMaxNotation = 0;
                noteCount = 0;
            }//for each bar

        } catch (Exception e) {

        }
        // Reached when the loop ends or after any exception, such as an InterruptedException from
        // sleep, which the empty catch swallows.
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        try {
            // Code 0 is the only code doInBackground publishes; values[1] is the highlight index.
            if (values[0] == 0) {
                // && binds before ||, so own music qualifies by itself while concert music also
                // needs the sheet purchased.
                if (activityRef.get().dConcert.isViewMyMusic() || activityRef.get().dConcert.isViewConcertMusic() && activityRef.get().dConcert.isConcertSheetPurchased()) {
                    if (activityRef.get().isScrollingAuto && values[1] < activityRef.get().dMusic.notationSize) {
                        // The empty branch means no scroll: the column from the first staff's top
                        // to the last staff's bottom already lies inside the window from scrollY /
                        // zoomScale to that plus (DH minus vertical padding) / zoomScale.
                        if (activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top > activityRef.get().score.getScrollY() / activityRef.get().score.zoomScale && activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom < activityRef.get().score.getScrollY() / activityRef.get().score.zoomScale + (MainActivity.DH - activityRef.get().score.getPaddingTop() - activityRef.get().score.getPaddingBottom()) / activityRef.get().score.zoomScale) {
                        } else {
                            // A column that fits in that window is scrolled so its top sits
                            // MScale.s100 below the view's top, or MScale.s200 for lines of 50 or
                            // more notations, scaled back by zoomScale.
                            if (activityRef.get().staffs.get(activityRef.get().staffSize - 1).notations.get(values[1]).notationR.bottom - activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top < (MainActivity.DH - activityRef.get().score.getPaddingTop() - activityRef.get().score.getPaddingBottom()) / activityRef.get().score.zoomScale) {
                                if (activityRef.get().score.notationsPerLine < 50)
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top - MScale.s100) * activityRef.get().score.zoomScale));
                                else
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top - MScale.s200) * activityRef.get().score.zoomScale));
                            } else if (activityRef.get().dNotation.isFirstNotation(0, values[1]) || (values[1] - 1 >= 0 && activityRef.get().dNotation.isFirstNotation(0, values[1] - 1))) {
                                // A column taller than the window is scrolled only when
                                // isFirstNotation is true for this index or the one before, with
                                // the same offsets.
                                if (activityRef.get().score.notationsPerLine < 50)
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top - MScale.s100) * activityRef.get().score.zoomScale));
                                else
                                    activityRef.get().score.smoothScrollTo(0, (int) ((activityRef.get().staffs.get(0).notations.get(values[1]).notationR.top - MScale.s200) * activityRef.get().score.zoomScale));
                            }
                        }//if else
                    }   //if
                }

                // The scroll above still runs after playback stops; only the highlight is skipped
                // then, as is an index beyond the first or last staff.
                if (!activityRef.get().isPlaying || values[1] >= activityRef.get().staffs.get(0).notationSize || values[1] >= activityRef.get().staffs.get(activityRef.get().staffSize - 1).notationSize)     return;
                activityRef.get().overlay.setHighlight(-1, values[1], values[1], -1);
                activityRef.get().invalidateOverlay();
            }
        } catch (Exception e) {

        }
    }
}
