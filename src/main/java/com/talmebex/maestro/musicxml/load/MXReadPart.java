/*
 * Reads the part list and part headers of a MusicXML file line by line from m.xmlLoad, driven by
 * repeated readPart calls that each handle the current line and report whether they did. Only a
 * part's opening tag changes state: it moves to the next staff, adding one when needed, and resets
 * the notation and part-staff indexes shared with the measure readers. Every other recognized tag
 * is skipped, either as one wrapper line or as a three-line tag, text and closing tag group.
 */
package com.talmebex.maestro.musicxml.load;

import com.talmebex.maestro.main.MainActivity;

public class MXReadPart {
    private MainActivity m;

    public MXReadPart(MainActivity m) {
        this.m = m;
    }

    public boolean readPart() {
        // The prefix has no closing bracket, so the opening tag matches while it carries its id
        // attribute.
        if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<part id")) {
            //each <part> is considered one entire staff
            m.xmlLoad.staffIndex++;
            // Reaching staffSize means the staff does not exist yet; with two staffs, for example,
            // index 2 calls addStaff.
            if (m.xmlLoad.staffIndex >= m.staffSize) { //create a staff
                m.dStaff.addStaff();
            }
            m.xmlLoad.notationIndex = 0; //start at 0
            m.xmlLoad.partStaffIndex = 1;

            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</part>")) {
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<part-group") ||
                m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</part-group>")) {
            // part-group is matched without a bracket so that its attributes still match.
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<group-symbol>")) {
            //skip opening tag, value and closing tag
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<part-name>")) {
            //skip reading part name
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<part-name-display>") ||
                m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</part-name-display>")) {
            // The closing bracket in the part-name prefix keeps it from matching
            // part-name-display, which is skipped here as one wrapper line.
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<display-text>")) {
            //skip: 1 display text
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<part-abbreviation>")) {
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<part-abbreviation-display>") ||
                m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</part-abbreviation-display>")) {
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<score-instrument") ||
                m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</score-instrument>")) {
            // Matched without a bracket so that attributes still match; its children follow on
            // their own lines.
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<instrument-name>")) {
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<virtual-instrument>") ||
                m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</virtual-instrument>")) {
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<virtual-library>")) {
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<virtual-name>")) {
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        }
        // Returns false without advancing, so a line outside these tags goes to another reader.
        return false;
    }
}
