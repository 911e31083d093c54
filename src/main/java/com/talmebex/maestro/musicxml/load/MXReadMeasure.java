/*
 * Handles measure boundaries in xmlLoad's line list. Each opening or closing measure tag is
 * consumed and reported as read, and an opening tag on the first staff may also insert a notation
 * before the measure's content.
 */
package com.talmebex.maestro.musicxml.load;

import com.talmebex.maestro.main.MainActivity;

public class MXReadMeasure {

    private MainActivity mainActivity;

    public MXReadMeasure(MainActivity ma) {
        mainActivity = ma;
    }

    // read measure
    public boolean readMeasure() {
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<measure number=")) {
            // add a bar line before every measure except the first, only while reading the first staff
            if (!mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<measure number=\"1\"")
                && mainActivity.xmlLoad.staffIndex == 0) {
                mainActivity.dNotation.addNotation(mainActivity.xmlLoad.staffIndex, mainActivity.xmlLoad.notationIndex, 2, 0);
                mainActivity.dMeasure.updateMeasure(mainActivity.xmlLoad.notationIndex);
                // updateMeasure runs with the index of the inserted element, and then
                // notationIndex moves past it so that later content is inserted after the bar.
                mainActivity.xmlLoad.notationIndex++;
                mainActivity.updateCoordinate();
            }
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("</measure>")) {
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }
}
