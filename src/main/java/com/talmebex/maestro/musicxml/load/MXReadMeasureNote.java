/*
 * Consumes the lines of one MusicXML note element, one tag per call, from the shared line list in
 * m.xmlLoad at readingIndex. Each call checks the current line's prefix, moves the reading index
 * past what it handled and returns true, or returns false without moving so that another reader
 * can try. The opening tag clears the pitch fields, the child tags fill them, and the closing tag
 * turns the collected step and octave into a semitone number, so the fields carry state between
 * calls.
 */
package com.talmebex.maestro.musicxml.load;

import com.talmebex.maestro.main.MainActivity;

public class MXReadMeasureNote {
    private MainActivity m;

    private String pitchStep = ""; // used for <step>
    private int pitchOctave = 0; // used for <octave>
    private int duration = 0;  // used for <duration>
    private int pitchKey = 0;
    private int pitchMidi = 0; //used in calculations

    public MXReadMeasureNote(MainActivity m) {
        this.m = m;
    }

    public boolean readMeasureNote() {
        // Clearing the step here means a note that has no step element still has an empty step at
        // its closing tag.
        if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<note>")) {
            pitchStep = "";
            pitchOctave = 0;
            duration = 0;
            pitchMidi = 0;
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<pitch>") ||
                m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</pitch>"))  {

            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<step>")) {
            // Value elements span three lines (tag, text, closing tag): the index moves to the
            // text, which is read, then past the closing tag.
            m.xmlLoad.readNextLine();
            pitchStep = m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line;
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<octave>")) {
            m.xmlLoad.readNextLine();
            // Integer.valueOf throws NumberFormatException when the text line is not a plain
            // integer.
            pitchOctave = Integer.valueOf(m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line);
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<alter>")) {
            m.xmlLoad.readNextLine();
            // The alter value, such as 1 or -1, is kept in pitchKey.
            pitchKey = Integer.valueOf(m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line);
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<duration>")) {
            m.xmlLoad.readNextLine();
            duration = Integer.valueOf(m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line);
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<voice>")) {
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("<type>")) {
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            m.xmlLoad.readNextLine();
            return true;
        } else if (m.xmlLoad.xmls.get(m.xmlLoad.readingIndex).line.startsWith("</note>")) {

            //Check if NOT a rest
            if (!pitchStep.equals("")) {
                //MIDI
                switch (pitchStep) {
                    case "C":
                        pitchMidi = 0;
                        break;
                    case "D":
                        pitchMidi = 2;
                        break;
                    case "E":
                        pitchMidi = 4;
                        break;
                    case "F":
                        pitchMidi = 5;
                        break;
                    case "G":
                        pitchMidi = 7;
                        break;
                    case "A":
                        pitchMidi = 9;
                        break;
                    case "B":
                        pitchMidi = 11;
                        break;
                }
                // Example: step E in octave 4 gives 4 + 4 * 12 = 52; a step outside C to B keeps
                // the cleared 0 before the octave is added.
                pitchMidi += pitchOctave * 12;     //multiply by octave number
                switch (m.dStaff.getUpdatedClef(m.rows.size() - 1, m.xmlLoad.staffIndex, m.xmlLoad.notationIndex)) {
                    case 1:

                        break;
                    case 2:

                        break;
                }
            }
            m.xmlLoad.readNextLine();
            return true;
        }
        // False means the line belongs to no note tag handled here.
        return false;
    }
}
