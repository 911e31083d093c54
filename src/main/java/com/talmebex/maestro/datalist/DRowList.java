/*
 * One row's vertical band: height is fixed at bottom minus top when built, and isDrawn starts
 * false.
 */
package com.talmebex.maestro.datalist;

public class DRowList {

    public int top, bottom, height;
    public boolean isDrawn;

    public DRowList(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
        this.height = bottom - top;

        isDrawn = false;
    }

}
