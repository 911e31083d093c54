/*
 * One note inside a notation: pitch and length come from the constructor, and the defaults are
 * accidental -1, no dot, not tied and empty fingering.
 */
package com.talmebex.maestro.datalist;

public class DNoteList {

    public int pitch, length, accidental;
    public int dot;
    public boolean isTied;
    public String fingering;

    public DNoteList(int pitch, int length) {
        this.pitch = pitch;
        this.length = length;

        accidental = -1;
        dot = 0;
        isTied = false;
        fingering = "";
    }

}
