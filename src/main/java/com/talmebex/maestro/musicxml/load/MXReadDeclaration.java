/*
 * Recognizes the opening lines of a MusicXML score in xmlLoad's line list. Each method tests the
 * line at readingIndex against a tag prefix; on a match it advances one line and returns true.
 * Otherwise it returns false without moving, so the loader can try one reader after another on the
 * same line.
 */
package com.talmebex.maestro.musicxml.load;

import com.talmebex.maestro.main.MainActivity;

public class MXReadDeclaration {

    private MainActivity mainActivity;

    public MXReadDeclaration(MainActivity ma) {
        mainActivity = ma;
    }

    // read declaration
    public boolean readDeclaration() {
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<?xml version")) {
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }

    // read DTD
    public boolean readDTD() {
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<!DOCTYPE")) {
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }

    // read score-partwise
    public boolean readScorePartwise() {
        // The opening tag must carry a version attribute, so a bare "<score-partwise>" line is not
        // matched.
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<score-partwise version")
                || mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("</score-partwise>")) {
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }
}
