/*
 * Reads a measure's attributes block from xmlLoad's line list: divisions, key, time signature,
 * staves and clef. The list holds a tag, its text and its closing tag on separate lines, so a
 * value reader steps to the text line, parses it, then steps over the text and the closing tag.
 * Values met while notationIndex is 0 are written straight into the staff or music settings, while
 * later ones become notations inserted at notationIndex, which then advances. Time and clef parts
 * arrive on several lines and wait in fields until their closing tag, so one instance must see
 * those lines in document order.
 */
package com.talmebex.maestro.musicxml.load;

import com.talmebex.maestro.main.MainActivity;

public class MXReadMeasureAttribute {

    private MainActivity mainActivity;

    public MXReadMeasureAttribute(MainActivity ma) {
        mainActivity = ma;
    }

    /**
     * This flag is only ever set to true, by a time tag with a common or cut symbol on the first
     * staff; nothing in this class sets it back to false.
     */
    private boolean isTimeCommon = false;
    /**
     * -1 marks a value not yet read. Both are reset at each time tag on the first staff, and the
     * time is applied only when both were read.
     */
    private int timeTop = -1;
    private int timeBottom = -1;
    /**
     * This is a zero-based offset from the part's first staff, taken from the clef's number
     * attribute: number="2" gives 1, and no attribute gives 0.
     */
    private int number = 0;
    /**
     * Sign and line carry over from one clef to the next, so a clef without a line element reuses
     * the previous clef's line.
     */
    private String clefSign = "";
    private int clefLine = 0;

    // read attribute
    public boolean readMeasureAttribute() {
        // Only the wrapper tags are consumed here; the child elements are left to the readers
        // below.
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<attributes>")
                || mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("</attributes>")) {
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }

    // read measure attribute division
    public boolean readMeasureAttributeDivision() {
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<divisions>")) {
            mainActivity.xmlLoad.readNextLine();
            // Integer.valueOf throws NumberFormatException on a non-numeric text line, and the
            // division is stored on xmlLoad rather than in this class.
            mainActivity.xmlLoad.division = Integer.valueOf(mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line);
            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }

    // read measure attribute key
    public boolean readMeasureAttributeKey() {
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<key>")
                || mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("</key>")) {
            mainActivity.xmlLoad.readNextLine();
            return true;
        } else if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<fifths>")) {
            mainActivity.xmlLoad.readNextLine();
            // At notationIndex 0 the fifths value is written only to the current staff, not to the
            // whole part.
            if (mainActivity.xmlLoad.notationIndex == 0) {
                mainActivity.staffs.get(mainActivity.xmlLoad.staffIndex).keys[0]
                        = Integer.valueOf(mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line);
                mainActivity.updateCoordinate();

            } else {
                int key = Integer.valueOf(mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line);
                // A later key change inserts the same notation into each of the part's
                // partStaffIndex staves at one notationIndex, then updates the measure and
                // advances once. Example: with staffIndex 0, partStaffIndex 2 and key -1, staves 0
                // and 1 both get it.
                for (int i = 0; i < mainActivity.xmlLoad.partStaffIndex; i++)
                    mainActivity.dNotation.addNotation(mainActivity.xmlLoad.staffIndex + i, mainActivity.xmlLoad.notationIndex,
                            3, key);
                mainActivity.dMeasure.updateMeasure(mainActivity.xmlLoad.notationIndex);
                mainActivity.xmlLoad.notationIndex++;
                mainActivity.updateCoordinate();
            }
            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            return true;
        } else if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<mode>")) {
            // The mode is skipped unused: its tag, its text and its closing tag.
            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }

    // read measure attribute time
    public boolean readMeasureAttributeTime() {
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<time")) {
            // Only the first staff records the time; on other staves the time lines are just
            // consumed.
            if (mainActivity.xmlLoad.staffIndex == 0) {
                if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.contains("common")
                        || mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.contains("cut"))
                    isTimeCommon = true;
                timeTop = -1;
                timeBottom = -1;
            }
            mainActivity.xmlLoad.readNextLine();
            return true;
        } else if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<beats>")) {
            mainActivity.xmlLoad.readNextLine();
            if (mainActivity.xmlLoad.staffIndex == 0)
                timeTop = Integer.valueOf(mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line);
            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            return true;
        } else if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<beat-type>")) {
            mainActivity.xmlLoad.readNextLine();
            if (mainActivity.xmlLoad.staffIndex == 0)
                timeBottom = Integer.valueOf(mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line);
            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            return true;
        } else if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("</time>")) {
            // A time lacking beats or beat-type, or one read on another staff, is consumed with no
            // effect.
            if (timeTop != -1 && timeBottom != -1 && mainActivity.xmlLoad.staffIndex == 0) {
                if (isTimeCommon)
                    mainActivity.dMusic.timeCommon = "COMMON";
                if (mainActivity.xmlLoad.notationIndex == 0) {
                    // first time here
                    mainActivity.dMusic.timeTop = timeTop;
                    mainActivity.dMusic.timeBottom = timeBottom;
                    mainActivity.updateCoordinate();

                } else {
                    // For a mid-piece change, one notation is added on staff 0. Then, on every
                    // staff, notes 0 and 1 at this index carry the top and bottom numbers in their
                    // accidental fields; for example, 3/4 stores 3 and 4.
                    mainActivity.dNotation.addNotation(0, mainActivity.xmlLoad.notationIndex, 2, 6);
                    for (int i = 0; i< mainActivity.staffSize; i++) {
                        mainActivity.dNote.addNote(i, mainActivity.xmlLoad.notationIndex, 0, 0);
                        mainActivity.dNote.addNote(i, mainActivity.xmlLoad.notationIndex, 1, 0);
                        mainActivity.staffs.get(i).notations.get(mainActivity.xmlLoad.notationIndex).notes
                                .get(0).accidental = timeTop;
                        mainActivity.staffs.get(i).notations.get(mainActivity.xmlLoad.notationIndex).notes
                                .get(1).accidental = timeBottom;
                    }
                    mainActivity.dMeasure.updateMeasure(mainActivity.xmlLoad.notationIndex);
                    mainActivity.xmlLoad.notationIndex++;
                    mainActivity.updateCoordinate();
                }
            }
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }

    // read measure attribute staff
    public boolean readMeasureAttributeStaff() {
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<staves>")) {
            mainActivity.xmlLoad.readNextLine();

            // This local staffSize is the part's own staff count, not mainActivity.staffSize,
            // which is the score-wide total used in the loop below.
            int staffSize = Integer.valueOf(mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line);
            // partStaffIndex only grows here, keeping the largest staves count seen.
            if (staffSize > mainActivity.xmlLoad.partStaffIndex)
                mainActivity.xmlLoad.partStaffIndex = staffSize;
            // Staves are added until the part's last staff exists, and the loop ends only once
            // addStaff raises mainActivity.staffSize. Example: staffIndex 2 with 2 staves in a
            // 3-staff score adds one staff.
            while (mainActivity.xmlLoad.staffIndex + mainActivity.xmlLoad.partStaffIndex > mainActivity.staffSize)
                mainActivity.dStaff.addStaff();
            if (mainActivity.xmlLoad.notationIndex == 0) {
                // the key is read before the staves, copy it to the other staves of the part
                for (int i = 1; i < staffSize; i++)
                    mainActivity.staffs.get(mainActivity.xmlLoad.staffIndex + i).keys[0]
                            = mainActivity.staffs.get(mainActivity.xmlLoad.staffIndex).keys[0];
                mainActivity.updateCoordinate();
            }

            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }

    // read clef
    public boolean readMeasureAttributeClef() {
        if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<clef")) {
            number = 0;
            if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.contains("number=")) {
                number = Integer.valueOf(mainActivity.xmlLoad.readQuotedValue("number=")) - 1;
            }
            mainActivity.xmlLoad.readNextLine();
            return true;
        } else if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<sign>")) {
            mainActivity.xmlLoad.readNextLine();
            clefSign = mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line;
            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            return true;
        } else if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("<line>")) {
            mainActivity.xmlLoad.readNextLine();
            clefLine = Integer.valueOf(mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line);
            mainActivity.xmlLoad.readNextLine();
            mainActivity.xmlLoad.readNextLine();
            return true;
        } else if (mainActivity.xmlLoad.xmls.get(mainActivity.xmlLoad.readingIndex).line.startsWith("</clef>")) {
            int clefSign = 0;
            if (this.clefSign.equals("G") && clefLine == 2)
                clefSign = 0;
            else if (this.clefSign.equals("F") && clefLine == 4)
                clefSign = 1;
            else if (this.clefSign.equals("C") && clefLine == 3)
                clefSign = 2;
            else if (this.clefSign.equals("C") && clefLine == 4)
                clefSign = 7;
            else if (this.clefSign.equals("C") && clefLine == 1)
                clefSign = 5;
            else if (this.clefSign.equals("C") && clefLine == 2)
                clefSign = 6;
            else if (this.clefSign.equals("C") && clefLine == 5)
                clefSign = 8;
            else if (this.clefSign.equals("percussion"))
                clefSign = 4;
            // A clef read at the start sets the staff's clef directly, while a later one inserts a
            // notation carrying the clef code on that staff.
            if (mainActivity.xmlLoad.notationIndex == 0) {
                mainActivity.staffs.get(mainActivity.xmlLoad.staffIndex+number).clef = clefSign;
                mainActivity.updateCoordinate();
            } else {
                mainActivity.dNotation.addNotation(mainActivity.xmlLoad.staffIndex+number,
                        mainActivity.xmlLoad.notationIndex, 4, clefSign);
                mainActivity.dMeasure.updateMeasure(mainActivity.xmlLoad.notationIndex);
                mainActivity.xmlLoad.notationIndex++;
                mainActivity.updateCoordinate();
                // add key
                if (mainActivity.staffs.get(mainActivity.xmlLoad.staffIndex+number).keys[0] != 0) {
                    mainActivity.dNotation.addNotation(mainActivity.xmlLoad.staffIndex + number, mainActivity.xmlLoad.notationIndex,
                            3, mainActivity.staffs.get(mainActivity.xmlLoad.staffIndex+number).keys[0]);
                    mainActivity.dMeasure.updateMeasure(mainActivity.xmlLoad.notationIndex);
                    mainActivity.xmlLoad.notationIndex++;
                    mainActivity.updateCoordinate();
                }
            }
            mainActivity.xmlLoad.readNextLine();
            return true;
        }
        return false;
    }
}
