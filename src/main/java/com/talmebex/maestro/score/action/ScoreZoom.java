/*
 * Zooms by changing the notations per line within 10 to 80 (zoomIn lowers it, which enlarges) and
 * derives a zoom scale rounded to two decimals.
 */
package com.talmebex.maestro.score.action;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class ScoreZoom {

    private MainActivity m;

    public ScoreZoom(MainActivity m) {
        this.m = m;
    }

    public void zoomIn() {
        if (m.score.notationsPerLine > 10) {
            m.score.notationsPerLine--;
            setZoomScale();
        }
    }

    public void zoomOut() {
        if (m.score.notationsPerLine < 80) {
            m.score.notationsPerLine++;
            setZoomScale();
        }
    }

    public void setZoomScale() {
        // The scale fits beginX plus (notationsPerLine + 1) gaps into the display width. For
        // example, width 1080, beginX 100, 19 per line and gap 40 give 1080 / 900 = 1.2.
        m.score.zoomScale = Math.round(((float) MainActivity.DW / (m.dMusic.beginX + (m.score.notationsPerLine + 1) * MScale.NOTATION_GAP) * 100)) / 100f;
    }
}
