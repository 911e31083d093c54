package com.talmebex.maestro.musicxml;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.musicxml.load.MXReadDeclaration;
import com.talmebex.maestro.musicxml.load.MXReadMeasure;
import com.talmebex.maestro.musicxml.load.MXReadMeasureAttribute;
import com.talmebex.maestro.musicxml.load.MXReadMeasureNote;
import com.talmebex.maestro.musicxml.load.MXReadMeasurePrint;
import com.talmebex.maestro.musicxml.load.MXReadPart;
import com.talmebex.maestro.musicxml.load.MXTrim;
import com.talmebex.maestro.resource.MText;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Imports a MusicXML file from io.pathXML as a new music: the file's lines are kept in xmls, cut by
 * MXTrim to one tag or one value a line, and offered line by line to the readers in musicxml/load,
 * which move readingIndex on and write into the new music.
 */
public class MusicXMLLoad {

    // one line of the xml file
    public static class XMLList {
        public String line;

        public XMLList(String line) {
            this.line = line;
        }
    }

    private MainActivity mainActivity;

    public ArrayList<XMLList> xmls = new ArrayList<>();
    public int readingIndex;
    public int staffIndex;         // staff of the part being read, -1 before the first part
    public int notationIndex;      // where the readers add the next notation
    public int partStaffIndex;     // staffs of the part being read
    public int division;

    public MusicXMLLoad(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void addXML(int index, String line) {
        xmls.add(index, new XMLList(line));
    }

    public void readNextLine() {
        readingIndex++;
    }

    // text between the quotes after key in the current line, e.g. "2" of <clef number="2">
    public String readQuotedValue(String key) {
        String line = xmls.get(readingIndex).line;
        int begin = line.indexOf("\"", line.indexOf(key)) + 1;
        // A line without an opening and a closing quote after key throws; inside loadXML that
        // fails the import.
        return line.substring(begin, line.indexOf("\"", begin));
    }

    public void loadXML(String filename) {
        //**********************************************************
        //read the file; the current music stays when it can't be read
        //**********************************************************
        xmls.clear();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(mainActivity.io.pathXML + File.separator + filename), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) xmls.add(new XMLList(line));
            reader.close();

            // The end check comes after trimming, because only then is the closing tag the start
            // of the last line.
            new MXTrim(mainActivity).trimXML();
            // a file cut short never reaches the closing tag of the score
            if (xmls.isEmpty() || !xmls.get(xmls.size() - 1).line.startsWith("</score-partwise>"))
                throw new IOException("no </score-partwise> at the end");
        } catch (Exception e) {
            mainActivity.showToast(MText.ERROR_IMPORTING_XML_FILE);
            mainActivity.myLog("loadXML():" + e);
            return;
        }

        //**********************************************************
        //initialise
        //**********************************************************
        // a new music of the way newMusic makes it, named after the file, with no author and no
        // time yet: the readers set what the file holds
        mainActivity.dMusic.newMusic();
        mainActivity.io.ioUndo.clearUndo();

        // Only the last extension is cut, e.g. "Sonata.v2.xml" gives "Sonata.v2".
        String title = filename.contains(".") ? filename.substring(0, filename.lastIndexOf(".")) : filename;
        mainActivity.dMusic.title = mainActivity.filterSystemChar(title, true, true);
        mainActivity.dMusic.titleDraw = mainActivity.dMusic.title.replace("_", " ").replace("´", "'");
        mainActivity.dMusic.author = "";
        // -1 means no time signature is read yet.
        mainActivity.dMusic.timeTop = -1;
        mainActivity.dMusic.timeBottom = -1;

        //**********************************************************
        //read the lines; one that no reader takes is skipped
        //**********************************************************
        readingIndex = 0;
        staffIndex = -1;
        notationIndex = 0;
        // A part counts as one staff until a reader reads its staff count.
        partStaffIndex = 1;
        division = 0;
        // new readers, so that nothing of the last file is carried over
        MXReadDeclaration declaration = new MXReadDeclaration(mainActivity);
        MXReadPart part = new MXReadPart(mainActivity);
        MXReadMeasure measure = new MXReadMeasure(mainActivity);
        MXReadMeasureAttribute attribute = new MXReadMeasureAttribute(mainActivity);
        MXReadMeasurePrint print = new MXReadMeasurePrint(mainActivity);
        MXReadMeasureNote note = new MXReadMeasureNote(mainActivity);
        boolean isLoaded = false;
        try {
            while (readingIndex < xmls.size()) {
                // The first reader that takes the line wins. A reader that returns true must move
                // readingIndex on itself, or the loop never advances.
                if (!(declaration.readDeclaration() || declaration.readDTD() || declaration.readScorePartwise()
                        || part.readPart() || measure.readMeasure()
                        || attribute.readMeasureAttribute() || attribute.readMeasureAttributeDivision()
                        || attribute.readMeasureAttributeKey() || attribute.readMeasureAttributeTime()
                        || attribute.readMeasureAttributeStaff() || attribute.readMeasureAttributeClef()
                        || print.readMeasurePrint() || note.readMeasureNote()))
                    readNextLine();
            }
            isLoaded = true;
        } catch (Exception e) {
            mainActivity.showToast(MText.ERROR_IMPORTING_XML_FILE);
            mainActivity.myLog("loadXML():" + e);
            // what was read is dropped
            mainActivity.dMusic.newMusic();
        }
        // The lines are dropped after either outcome; xmls is empty between imports.
        xmls.clear();

        //**********************************************************
        //set new music data
        //**********************************************************
        mainActivity.updateCoordinate();
        mainActivity.dMeasure.updateMeasure(-1);
        mainActivity.updateCoordinate();
        // Only a fully read file is saved. After a failure the blank music is shown but nothing is
        // written.
        if (isLoaded) {
            mainActivity.io.ioMusicSave.saveMusic(true);
            mainActivity.io.ioSystem.saveSystem();
        }
        mainActivity.invalidateToolbar();
        mainActivity.invalidateScore();
    }
}
