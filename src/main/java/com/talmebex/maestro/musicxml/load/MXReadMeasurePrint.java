/*
 * Skips the print element of a measure: its opening and closing tags take one line each and a
 * top-system-distance value takes three, and any other line returns false so the caller can try
 * another reader.
 */
package com.talmebex.maestro.musicxml.load;

import com.talmebex.maestro.main.MainActivity;

public class MXReadMeasurePrint {
    private MainActivity m;

    public MXReadMeasurePrint(MainActivity m) {
        this.m = m;
    }

    public boolean readMeasurePrint() {
        if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<print>") ||
                m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</print>")) {
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<top-system-distance>")) {
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }
}
