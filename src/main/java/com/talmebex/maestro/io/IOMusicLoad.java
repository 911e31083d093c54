/*
 * Loads a saved score from a line-based text file into the shared state reachable from
 * MainActivity: the music header, the score settings and the staffs with their notations and
 * notes. The file is read in one pass. First come the header lines, then one settings line of
 * "&"-separated values, then a version number that decides which later fields exist. After that
 * come staff blocks, each opened by "NEW STAFF" and made of staff parameter lines in a fixed
 * order, followed by one "&"-separated line per notation with its notes after commas. The
 * readDefault overloads turn empty fields into defaults. A string-index failure triggers a
 * backup-and-resave recovery for real files, while any other failure resets to new music. Every
 * path ends by recomputing the layout and redrawing.
 */
package com.talmebex.maestro.io;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * Holds no state of its own besides the activity reference. Every value it parses is written
 * straight into the activity's music, setting and staff objects, so a load replaces whatever score
 * was open.
 */
public class IOMusicLoad {

    /**
     * Gives access to every model object the loader fills: dMusic, dSetting, staffs, dNote,
     * dExtra, dMeasure, score and io.
     */
    private MainActivity mainActivity;

    public IOMusicLoad(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Parses filePath into the open score. When scroll is true the view returns to the top
     * afterwards. When saveUndo is true an undo snapshot is taken, but only after the whole file
     * has parsed without an exception.
     */
    public void loadMusic(final String filePath, final boolean scroll, final boolean saveUndo) {
        // The fixed name "crt_cache_2019" is not a real path. It selects the app-private file
        // named by cacheConcert, and it changes later steps: the background is forced off, every
        // staff is made visible, and no recovery save happens on error.
        boolean isCache = filePath.equals("crt_cache_2019");
        try {
            BufferedReader reader;
            // openFileInput resolves the name inside the app's own file storage, while any other
            // path is opened directly from the file system.
            if (isCache) reader = new BufferedReader(new InputStreamReader(mainActivity.openFileInput(mainActivity.cacheConcert)));
            else reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)));

            // Header lines are read strictly in order with no field names, so inserting a header
            // line would shift every later read. A missing title line gives null, and the replace
            // on the next line then throws, which lands in the generic catch and resets to new
            // music.
            mainActivity.dMusic.title = reader.readLine();
            // titleDraw is the display form of the title. For example, "My_Song´s" becomes "My
            // Song's", while the stored title keeps the underscores.
            mainActivity.dMusic.titleDraw = mainActivity.dMusic.title.replace("_", " ").replace("´", "'");
            // Only the subtitle gets the ´ to apostrophe swap; the author line is stored exactly
            // as read.
            mainActivity.dMusic.subtitle = reader.readLine().replace("´", "'");
            mainActivity.dMusic.author = reader.readLine();
            // Tempo and both time-signature numbers must be plain integers. A malformed value
            // throws NumberFormatException and the whole load falls back to new music.
            mainActivity.dMusic.tempo = Integer.parseInt(reader.readLine());
            mainActivity.dMusic.timeTop = Integer.parseInt(reader.readLine());
            mainActivity.dMusic.timeBottom = Integer.parseInt(reader.readLine());
            mainActivity.dMusic.timeCommon = reader.readLine();
            mainActivity.dMusic.tag = reader.readLine();
            // Any tag other than exactly "COMPLETED", including an empty one, is normalized to
            // "WORKING".
            if (!mainActivity.dMusic.tag.equals("COMPLETED")) mainActivity.dMusic.tag = "WORKING";

            // The line is consumed whether or not it parses. An unreadable or missing value falls
            // back to 20 notations per line instead of aborting the load.
            try { mainActivity.score.notationsPerLine = Integer.parseInt(reader.readLine()); }
            catch (Exception e) { mainActivity.score.notationsPerLine = 20; }

            //read music settings.
            String line = reader.readLine();
            // A line starting with "LYRICS:" leaves all current settings untouched and also skips
            // applySettingValues and setBackground below. The line survives as lyricLine for the
            // lyric conversion after the staffs are read.
            if (line.startsWith("LYRICS:")) { } //old lyric line, no settings data.
            else {
                // A settings line with no "&" at all, such as an empty line, takes the defaults
                // and still goes through applySettingValues and setBackground below.
                if (!line.contains("&")) { //no settings data. Set default settings value.
                    mainActivity.dSetting.setMusicSettings();
                }
                else {
                    // The settings record is "&"-separated, and every value, including the last,
                    // is followed by "&". Newer formats only append values. So each nested
                    // contains("&") check means "the file has at least this many more fields", and
                    // any tail a shorter record lacks keeps the default set here first, whatever
                    // music was open before. New settings must be appended at the innermost level.
                    mainActivity.dSetting.setMusicSettings();
                    // A parse failure on any field, or a missing "&" that makes indexOf return -1
                    // and substring throw, is caught below. Then every setting is reset to
                    // defaults rather than keeping a half-read mix.
                    try {
                        // Each statement takes the text before the first "&", parses it with a
                        // default for empty text, then cuts the line just past that "&". For
                        // example, "2&true&5&3&" sets instrumentText to 2 and leaves "true&5&3&".
                        mainActivity.dSetting.instrumentText = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                        // The boolean readDefault treats "9" as the opposite of its default and
                        // empty as the default, so "" here gives true and "9" gives false.
                        mainActivity.dSetting.isDynamicAtBottom = readDefault(true, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                        mainActivity.dSetting.symbolSize = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                        // The first four fields are read without any contains check, so every
                        // settings line that reaches this point must hold at least four
                        // "&"-terminated values.
                        mainActivity.dSetting.lyricChordSize = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());

                        // The second group of seven fields is guarded by a single check. A record
                        // must therefore carry all seven or none; a partial group throws and
                        // resets to defaults.
                        if (line.contains("&")) {
                            mainActivity.dSetting.extraStaffRowGap = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                            mainActivity.dSetting.titleFont = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                            mainActivity.dSetting.lyricFont = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                            mainActivity.dSetting.lyricPosition = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                            mainActivity.dSetting.rehearsalMark = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                            mainActivity.dSetting.rehearsalPosition = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                            mainActivity.dSetting.measureNumberType = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());

                            if (line.contains("&")) {
                                // From here each further field gets its own contains("&") check,
                                // so a record can end after any single one of them.
                                mainActivity.dSetting.spacing = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                if (line.contains("&")) {
                                    mainActivity.dSetting.lyricAlign = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                    if (line.contains("&")) {
                                        mainActivity.dSetting.lyricColor = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                        if (line.contains("&")) {
                                            mainActivity.dSetting.tempoMarking = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                            if (line.contains("&")) {
                                                mainActivity.dSetting.titleColor = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                                if (line.contains("&")) {
                                                    // Like isDynamicAtBottom, this field reads through
                                                    // the boolean overload with default true, so an
                                                    // empty field or a missing field (the else branch)
                                                    // both give true.
                                                    mainActivity.dSetting.isBarLineContinue = readDefault(true, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                                    if (line.contains("&")) {
                                                        mainActivity.dSetting.fingeringSize = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                                        if (line.contains("&")) {
                                                            // One contains check guards all four subtitle and
                                                            // author fields. A record that has the
                                                            // fifth-from-last field but not all four pieces
                                                            // throws on a missing "&", and the catch resets
                                                            // every setting to defaults.
                                                            mainActivity.dSetting.subtitleFont = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                                            mainActivity.dSetting.subtitleColor = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                                            mainActivity.dSetting.authorFont = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                                            mainActivity.dSetting.authorColor = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                                            if (line.contains("&")) {
                                                                // backgroundType is the innermost field and is read
                                                                // last, so it is the place where the next appended
                                                                // setting would nest.
                                                                mainActivity.dSetting.backgroundType = readDefault(0, line.substring(0, line.indexOf("&"))); line = line.substring(line.indexOf("&") + 1, line.length());
                                                            }
                                                            else mainActivity.dSetting.backgroundType = 0;
                                                        }
                                                        else {
                                                            mainActivity.dSetting.subtitleFont = 0; mainActivity.dSetting.subtitleColor = 0;
                                                            mainActivity.dSetting.authorFont = 0; mainActivity.dSetting.authorColor = 0;
                                                        }
                                                    }
                                                    else mainActivity.dSetting.fingeringSize = 0;
                                                }
                                                else mainActivity.dSetting.isBarLineContinue = true;
                                            }
                                            else mainActivity.dSetting.titleColor = 0;
                                        }
                                        else mainActivity.dSetting.tempoMarking = 0;
                                    }
                                    else mainActivity.dSetting.lyricColor = 0;
                                }
                                else mainActivity.dSetting.lyricAlign = 0;
                            }
                            else mainActivity.dSetting.spacing = 0;
                        }
                        else { //settings with only 4 values.
                            // A record with exactly four values clears every later field to its
                            // fallback: 0 for the numbers and true for isBarLineContinue. These
                            // match what the missing-field else branches above assign one by one.
                            mainActivity.dSetting.extraStaffRowGap = 0;
                            mainActivity.dSetting.titleFont = 0;
                            mainActivity.dSetting.lyricFont = 0;
                            mainActivity.dSetting.lyricPosition = 0;
                            mainActivity.dSetting.rehearsalMark = 0;
                            mainActivity.dSetting.rehearsalPosition = 0;
                            mainActivity.dSetting.measureNumberType = 0;
                            mainActivity.dSetting.spacing = 0; mainActivity.dSetting.lyricAlign = 0; mainActivity.dSetting.lyricColor = 0; mainActivity.dSetting.tempoMarking = 0; mainActivity.dSetting.titleColor = 0;
                            mainActivity.dSetting.isBarLineContinue = true; mainActivity.dSetting.fingeringSize = 0;
                            mainActivity.dSetting.subtitleFont = 0; mainActivity.dSetting.subtitleColor = 0; mainActivity.dSetting.authorFont = 0; mainActivity.dSetting.authorColor = 0;
                            mainActivity.dSetting.backgroundType = 0;
                        }
                    }
                    catch (Exception e) { mainActivity.dSetting.setMusicSettings(); }
                }

                // Applying settings happens before the cache override, so the override affects
                // only setBackground and later readers of backgroundType, not whatever
                // applySettingValues derived from it.
                mainActivity.dSetting.applySettingValues();
                if (isCache) mainActivity.dSetting.backgroundType = 0;
                mainActivity.setBackground();
            }

            //kept for converting lyrics of old versions
            String lyricLine = line;
            // lyricLine keeps the settings-or-lyrics line, and the next line holds the file
            // version. The literal "EXTRA INFO" is read as version 4, so such files take every
            // old-format branch below.
            line = reader.readLine();
            if (line.equals("EXTRA INFO")) line = "4";
            mainActivity.dMusic.fileVersion = Integer.parseInt(line);
            // The tempo note line exists only from version 350; earlier files assume 4 and do not
            // consume a line.
            if (mainActivity.dMusic.fileVersion < 350) mainActivity.dMusic.tempoNote = 4;
            else mainActivity.dMusic.tempoNote = Integer.parseInt(reader.readLine());
            // Each version threshold decides whether a line is consumed at all. Reading a field a
            // file version does not have would shift every following staff line.
            if (mainActivity.dMusic.fileVersion < 436) mainActivity.dMusic.tempoExtra = "";
            else mainActivity.dMusic.tempoExtra = reader.readLine();
            if (mainActivity.dMusic.fileVersion < 452) mainActivity.dMusic.chordPreset = "";
            else mainActivity.dMusic.chordPreset = reader.readLine();
            // Starts one below the first staff, so the first "NEW STAFF" marker moves it to 0.
            // Each staff marker advances it by exactly one.
            int staffIndex = -1;
            // type counts the non-marker lines inside the current staff block, and each index
            // selects the parameter expected at that position.
            int type = 0; //0=clef, 1=key, 2=inst1, 3=inst2, 4=volume, 5=octave, 6=transpose, 7=keyboard, 8=bracket top, 9=bracket bottom, 10=visible, 11=line color, 12=inst3, 13=inst4, 14=inst text, then notations

            //staff params
            while (true) {
                // End of file is the only normal exit from the loop, so the last staff block needs
                // no closing marker.
                line = reader.readLine();
                if (line == null) break;

                // A new staff object is created only when the file has more staffs than staffSize
                // already holds; otherwise the existing staff at that index is filled again.
                // Resetting type restarts the parameter sequence for each block.
                if (line.equals("NEW STAFF")) {staffIndex++; if (staffIndex > mainActivity.staffSize - 1) mainActivity.dStaff.addStaff(); type = 0;}
                else {
                    // Positions 0 to 3 carry no prefix, so a block must begin with clef, key, and
                    // the first two instruments in that order.
                    if (type == 0) mainActivity.staffs.get(staffIndex).clef = Integer.parseInt(line);
                    else if (type == 1) {
                        // Key lines hold one number or two joined by "&". For example, "3" gives
                        // keys 3 and 0, and "3&-2" gives keys 3 and -2.
                        if (!line.contains("&")) { //old version with only first key
                            mainActivity.staffs.get(staffIndex).keys[0] = Integer.parseInt(line);
                            mainActivity.staffs.get(staffIndex).keys[1] = 0;
                        }
                        else {                     //new version with first and second key
                            mainActivity.staffs.get(staffIndex).keys[0] = Integer.parseInt(line.substring(0, line.indexOf("&")));
                            mainActivity.staffs.get(staffIndex).keys[1] = Integer.parseInt(line.substring(line.indexOf("&") + 1, line.length()));
                        }
                    }
                    else if (type == 2) mainActivity.staffs.get(staffIndex).instrument1 = Integer.parseInt(line);
                    else if (type == 3) mainActivity.staffs.get(staffIndex).instrument2 = Integer.parseInt(line);
                    else if (type == 4 && line.startsWith("V:")) { mainActivity.staffs.get(staffIndex).volume = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length())); }
                    else if (type == 5 && line.startsWith("OCTAVE:")) { mainActivity.staffs.get(staffIndex).octave = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length())); }
                    else if (type == 6 && line.startsWith("TRANSPOSE:")) { mainActivity.staffs.get(staffIndex).transpose = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length())); }
                    else if (type == 7 && line.startsWith("KEYBOARD:")) { mainActivity.staffs.get(staffIndex).keyboardColor = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length())); }
                    else if (type == 8 && line.startsWith("BRACKET_TOP:")) { mainActivity.staffs.get(staffIndex).bracketTop = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length())); }
                    else if (type == 9 && line.startsWith("BRACKET_BOTTOM:")) { mainActivity.staffs.get(staffIndex).bracketBottom = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length())); }
                    else if (type == 10 && line.startsWith("VISIBLE:")) {
                        // From version 456 the visibility number is stored directly. Earlier files
                        // stored a boolean, where "true" maps to 0 and anything else parsed by
                        // Boolean.parseBoolean maps to 1.
                        if (mainActivity.dMusic.fileVersion >= 456) mainActivity.staffs.get(staffIndex).visibility = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length()));
                        else { if (Boolean.parseBoolean(line.substring(line.indexOf(":") + 1, line.length()))) mainActivity.staffs.get(staffIndex).visibility = 0;
                            else mainActivity.staffs.get(staffIndex).visibility = 1; }
                    }
                    else if (type == 11 && line.startsWith("LINE_COLOR:")) { mainActivity.staffs.get(staffIndex).lineColor = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length())); }
                    else if (type == 12 && line.startsWith("INSTRUMENT3:")) mainActivity.staffs.get(staffIndex).instrument3 = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length()));
                    else if (type == 13 && line.startsWith("INSTRUMENT4:")) mainActivity.staffs.get(staffIndex).instrument4 = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.length()));
                    else if (type == 14 && line.startsWith("INSTRUMENT_TEXT:")) mainActivity.staffs.get(staffIndex).instrumentText = line.substring(line.indexOf(":") + 1, line.length());
                    else {//notation and note extra params
                        // Prefixed parameter lines at positions 4 to 14 are optional. When the
                        // line at a position lacks its prefix it is parsed as a notation here, yet
                        // type still advances. Older files can therefore start notations at any
                        // position, and once the count passes 14 every line is a notation. Fields
                        // are walked with smallStart, the start of the current field, and
                        // smallEnd, the "&" that ends it.
                        int smallStart = 0;
                        // The first field is the notation type. smallStart moves past its "&", so
                        // the type text is line.substring(0, smallStart - 1).
                        int smallEnd = line.indexOf("&", smallStart); smallStart = smallEnd + 1;
                        //type

                        smallEnd = line.indexOf("&", smallStart);
                        //value
                        mainActivity.staffs.get(staffIndex).addNotationList(mainActivity.staffs.get(staffIndex).notationSize,
                                Integer.parseInt(line.substring(0, smallStart - 1)), Integer.parseInt(line.substring(smallStart, smallEnd)));
                        // Each field read ends with the same two steps: start after the previous
                        // "&" and find the next one. Skipping them would misalign every field that
                        // follows.
                        smallStart = smallEnd + 1;

                        smallEnd = line.indexOf("&", smallStart);
                        // When this test fails, the notation keeps whatever addNotationList gave
                        // it: no flags, no notes, and no dynamic.
                        if (mainActivity.dMusic.fileVersion < 294 || mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).type != -1) { //newer versions store no further fields for type -1
                            //isUp
                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isUp = readDefault(true, line.substring(smallStart, smallEnd));
                            smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);

                            //dotted
                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isDotted = readDefault(false, line.substring(smallStart, smallEnd));
                            smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);

                            //beam
                            if (mainActivity.dMusic.fileVersion >= 338) {
                                // Before version 338 the beam was a yes/no flag, mapped here to 1
                                // or 0. From 338 it is an integer.
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).beam = readDefault(0, line.substring(smallStart, smallEnd));
                            }
                            else {
                                if (readDefault(false, line.substring(smallStart, smallEnd)))
                                    mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).beam = 1;
                                else mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).beam = 0;
                            }
                            smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);

                            //tie
                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isTied = readDefault(false, line.substring(smallStart, smallEnd));
                            smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            // Tuplet and slur fields exist only from version 5. Below 408 they
                            // were booleans and are converted to 1 or 0.
                            if (mainActivity.dMusic.fileVersion >= 5) {
                                //tuplet
                                if (mainActivity.dMusic.fileVersion >= 408)
                                    mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).tuplet =
                                            readDefault(0, line.substring(smallStart, smallEnd));
                                else {
                                    if (readDefault(false, line.substring(smallStart, smallEnd)))
                                        mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).tuplet = 1;
                                    else mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).tuplet = 0;
                                }
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //slur
                                if (mainActivity.dMusic.fileVersion >= 408)
                                    mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).slur = readDefault(0, line.substring(smallStart, smallEnd));
                                else {
                                    if (readDefault(false, line.substring(smallStart, smallEnd)))
                                        mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).slur = 1;
                                    else mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).slur = 0;
                                }
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            // Each version gate below adds a group of fields in file order. A file
                            // skips a group entirely when its version is lower, without reserving
                            // empty slots.
                            if (mainActivity.dMusic.fileVersion >= 101) {
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).octave = readDefault(0, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //ending
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).ending = readDefault(0, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            // Files before version 272 used -1 for "no grace note", which is
                            // mapped to 0 here.
                            if (mainActivity.dMusic.fileVersion >= 118) {
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).graceNoteType = readDefault(0, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //grace pitch
                                if (mainActivity.dMusic.fileVersion < 272 && mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).graceNoteType == -1)
                                    mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).graceNoteType = 0;
                                // The grace pitch stays a string, and an empty field becomes "0".
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).graceNotePitch = readDefault("0", line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            if (mainActivity.dMusic.fileVersion >= 120) {
                                // Chord and lyric text are copied raw, with empty text kept as
                                // empty. They end at the next "&", so an "&" inside the text would
                                // split the field.
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).textChord = line.substring(smallStart, smallEnd);
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //lyric
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).textLyric = line.substring(smallStart, smallEnd);
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            if (mainActivity.dMusic.fileVersion >= 122) {
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).isDoubleDotted = readDefault(false, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //extra symbol 1
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).extraSymbol1 = line.substring(smallStart, smallEnd);
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            if (mainActivity.dMusic.fileVersion >= 124) {
                                // The grace accidental also stays a string, with "-1" for an empty
                                // field. layerMultiple is copied raw.
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).graceNoteAccidental = readDefault("-1", line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //layer multiple
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).layerMultiple = line.substring(smallStart, smallEnd);
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            if (mainActivity.dMusic.fileVersion >= 128) {
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).isPizzicato = readDefault(false, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //arco
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).isArco = readDefault(false, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            if (mainActivity.dMusic.fileVersion >= 130) {
                                // Empty arpeggio fields give type -1 and speed 2, not 0.
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).arpeggioType = readDefault(-1, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //arpeggio speed
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).arpeggioSpeed = readDefault(2, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            if (mainActivity.dMusic.fileVersion >= 152) {
                                if (mainActivity.dMusic.fileVersion >= 270) {
                                    // Glissando became an integer at version 270. Earlier yes/no
                                    // values map to 1 or 0.
                                    mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).glissando = readDefault(0, line.substring(smallStart, smallEnd));
                                }
                                else { //old version yes or no
                                    if (readDefault(false, line.substring(smallStart, smallEnd)))
                                        mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).glissando = 1;
                                    else mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).glissando = 0;
                                }
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //pedal
                                if (mainActivity.dMusic.fileVersion >= 406)
                                    mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).pedal =
                                            readDefault(0, line.substring(smallStart, smallEnd));
                                else {
                                    // Pedal became an integer at version 406. Earlier booleans map
                                    // to 1 or 0 before the adjustment below.
                                    if (readDefault(false, line.substring(smallStart, smallEnd)))
                                        mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).pedal = 1;
                                    else mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).pedal = 0;
                                }
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);

                                //when load old version, adjust pedal to new version
                                if (mainActivity.staffs.get(staffIndex).notationSize - 2 >= 0) {
                                    // Files before 430 marked every notation under a pedal with
                                    // the same value. Here a pedal 1 that follows 1 or 3 becomes
                                    // 3, and a pedal 2 that follows 2 or 4 becomes 4. Because the
                                    // previous notation was already converted when it was loaded,
                                    // a run 1,1,1 becomes 1,3,3.
                                    if (mainActivity.dMusic.fileVersion < 430) {
                                        if (((mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 2).pedal == 1) ||
                                                (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 2).pedal == 3)) &&
                                                (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).pedal == 1))
                                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).pedal = 3;
                                        if (((mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 2).pedal == 2) ||
                                                (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 2).pedal == 4)) &&
                                                (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).pedal == 2))
                                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).pedal = 4;
                                    }
                                    // A preceding notation of type -1 loses its pedal (set to 0)
                                    // whenever it differs from the current notation's pedal. That
                                    // check runs after the conversion above.
                                    if (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-2).type == -1 &&
                                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-2).pedal !=
                                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).pedal)
                                        mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 2).pedal = 0;
                                }
                            }
                            if (mainActivity.dMusic.fileVersion >= 202) {
                                // Ritardando and trill pitch exist from version 202 and default to
                                // 0 when empty.
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).ritardando = readDefault(0, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //trill pitch
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).trillPitch = readDefault(0, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            if (mainActivity.dMusic.fileVersion >= 212) {
                                //layer single
                                if (mainActivity.dMusic.fileVersion >= 280) {
                                    // Before 280 layerSingle was a yes/no flag, mapped to 1 or 0.
                                    mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).layerSingle = readDefault(0, line.substring(smallStart, smallEnd));
                                }
                                else { //old version yes or no
                                    if (readDefault(false, line.substring(smallStart, smallEnd)))
                                        mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).layerSingle = 1;
                                    else mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).layerSingle = 0;
                                }
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //ghost note
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).isGhostNote = readDefault(false, line.substring(smallStart, smallEnd));
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            if (mainActivity.dMusic.fileVersion >= 290) {
                                // extraSymbol2 and futureUse1 are copied raw, with no default for
                                // empty text.
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).extraSymbol2 = line.substring(smallStart, smallEnd);
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                //future use 1
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).futureUse1 = line.substring(smallStart, smallEnd);
                                smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                            }
                            // Articulation is read without advancing the cursor, so smallEnd still
                            // points at its terminating "&". For example, an empty field gives -1.
                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).articulation = readDefault(-1, line.substring(smallStart, smallEnd));
                            // From version 288 the line is cut right after the articulation and
                            // smallEnd becomes -1, so smallEnd + 1 is 0 below in both cases. After
                            // the cut, the comma and colon checks below look only at the dynamic
                            // and the notes, not at earlier text fields such as the chord or
                            // lyric.
                            if (mainActivity.dMusic.fileVersion >= 288) {
                                smallEnd++;
                                line = line.substring(smallEnd, line.length());
                                smallEnd = -1;
                            }

                            // A comma means note entries follow. The dynamic runs up to the first
                            // comma, and each entry after it contains a ":" before its pitch. For
                            // example, "5,n:40&4&1&0&false&" gives dynamic 5 and one note.
                            if (line.contains(",")) { //old version.
                                // The dynamic runs up to the first comma, and the line is then cut
                                // past it so the note loop starts at the first note entry.
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).dynamic = readDefault(-1, line.substring(smallEnd + 1, line.indexOf(",")));
                                line = line.substring(line.indexOf(",") + 1, line.length());
                                // Each pass reads the note at the front of the line. Text before
                                // ":" is never read, and an entry without ":" ends the loop.
                                while (line.contains(":")) { //old version with separated accidental for each note

                                    // Files below version 38 hold only "x:pitch&accidental" per
                                    // note. The note's value comes from the notation, and the dot
                                    // and tie come from the notation's flags.
                                    if (mainActivity.dMusic.fileVersion < 38) { //old version without chord
                                        smallEnd = line.indexOf("&");
                                        //pitch
                                        mainActivity.dNote.addNote(staffIndex, mainActivity.staffs.get(staffIndex).notationSize - 1,
                                                Integer.parseInt(line.substring(line.indexOf(":") + 1, smallEnd)), mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).value);
                                        // The accidental runs from just past the pitch's "&" to
                                        // the next comma, or to the end of the line for the last
                                        // note.
                                        int smallEndTemp = smallEnd + 1;

                                        if (line.contains(",")) smallEnd = line.indexOf(",");
                                        else smallEnd = line.length();

                                        //accidental
                                        mainActivity.dExtra.addAccidental(staffIndex, mainActivity.staffs.get(staffIndex).notationSize - 1, mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1,
                                                readDefault(-1, line.substring(smallEndTemp, smallEnd)));

                                        //apply dot
                                        if (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isDotted) mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).dot = 1;
                                        // This assignment runs after the single-dot one, so a
                                        // notation flagged as both dotted and double dotted gives
                                        // its note dot 2.
                                        if (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isDoubleDotted) mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).dot = 2;

                                        //apply tie
                                        if (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isTied) mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).isTied = true;

                                    } else if (mainActivity.dMusic.fileVersion < 334) { //old version with accidental and dot separately
                                        // Versions 38 to 333 store "x:pitch&value&accidental". The
                                        // dot and tie still come from the notation flags, as in
                                        // the oldest format.
                                        smallEnd = line.indexOf("&");
                                        smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                        //pitch and value
                                        mainActivity.dNote.addNote(staffIndex, mainActivity.staffs.get(staffIndex).notationSize - 1,
                                                Integer.parseInt(line.substring(line.indexOf(":") + 1, smallStart - 1)), Integer.parseInt(line.substring(smallStart, smallEnd)));
                                        smallStart = smallEnd + 1;
                                        if (line.contains(",")) smallEnd = line.indexOf(",");
                                        else smallEnd = line.length();

                                        //accidental
                                        mainActivity.dExtra.addAccidental(staffIndex, mainActivity.staffs.get(staffIndex).notationSize - 1, mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1,
                                                readDefault(-1, line.substring(smallStart, smallEnd)));

                                        //apply dot
                                        if (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isDotted) mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).dot = 1;
                                        if (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isDoubleDotted) mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).dot = 2;

                                        //apply tie
                                        if (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).isTied) mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).isTied = true;
                                    } else { //version 334 and later
                                        // From version 334 the note carries its own dot and tie,
                                        // so the notation-level flags are not copied to the note.
                                        smallEnd = line.indexOf("&");
                                        smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                        //pitch and value
                                        mainActivity.dNote.addNote(staffIndex, mainActivity.staffs.get(staffIndex).notationSize - 1,
                                                Integer.parseInt(line.substring(line.indexOf(":") + 1, smallStart - 1)), Integer.parseInt(line.substring(smallStart, smallEnd)));
                                        smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                        //accidental
                                        mainActivity.dExtra.addAccidental(staffIndex, mainActivity.staffs.get(staffIndex).notationSize - 1,
                                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1,
                                                readDefault(-1, line.substring(smallStart, smallEnd)));
                                        smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                        //dot
                                        (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).dot) =
                                                readDefault(0, line.substring(smallStart, smallEnd));
                                        // Versions 334 to 427 end the entry after the tie. From
                                        // 428 a fingering text follows the tie and runs up to the
                                        // comma or line end, so it cannot contain a comma.
                                        if (mainActivity.dMusic.fileVersion < 428) { //version 334 - 427
                                            smallStart = smallEnd + 1;
                                            if (line.contains(",")) smallEnd = line.indexOf(",");
                                            else smallEnd = line.length();
                                            (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).isTied) =
                                                    readDefault(false, line.substring(smallStart, smallEnd));
                                        } else { //version 428 and later
                                            smallStart = smallEnd + 1; smallEnd = line.indexOf("&", smallStart);
                                            //tie
                                            (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).isTied) =
                                                    readDefault(false, line.substring(smallStart, smallEnd));
                                            smallStart = smallEnd + 1;
                                            if (line.contains(",")) smallEnd = line.indexOf(",");
                                            else smallEnd = line.length();
                                            //fingering
                                            (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).fingering) =
                                                    line.substring(smallStart, smallEnd);
                                        }
                                    }
                                    //old version: shift accidental values 4 and 5 down by one
                                    if (mainActivity.dMusic.fileVersion < 244 && (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).accidental == 4 ||
                                            mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).accidental == 5))
                                        (mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).notes.get(mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).noteSize - 1).accidental)--;

                                    // Cutting the line past each comma is what lets every indexOf
                                    // above search from 0. The last note needs no trailing comma.
                                    if (!line.contains(",")) break;
                                    line = line.substring(line.indexOf(",") + 1, line.length());
                                }

                            } else { //new version.
                                // With no comma the notation has no notes, and the whole remainder
                                // is the dynamic. After the cut at version 288 and later, that
                                // remainder is the last field of the line.
                                mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize - 1).dynamic = readDefault(-1, line.substring(smallEnd + 1, line.length()));
                            }
                            //shift dynamic value in old version
                            if (mainActivity.dMusic.fileVersion <= 238 && mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).dynamic != -1) mainActivity.staffs.get(staffIndex).notations.get(mainActivity.staffs.get(staffIndex).notationSize-1).dynamic++;
                        }
                    }
                    // Only non-marker lines advance the position, and a parameter line or a
                    // notation line each counts once.
                    type++;
                }
            }

            //old version keeps the lyrics in a separate line, separated by `
            if (mainActivity.dMusic.fileVersion < 120 && lyricLine.length() > 7 && lyricLine.substring(0, 7).equals("LYRICS:")) {
                // Each piece is the text up to the next backtick, and the string is then cut past
                // it. For example, "la`la`" gives "la" to notations 0 and 1.
                String lyrics = lyricLine.substring(7, lyricLine.length());
                for (int i = 0; i < mainActivity.staffs.get(0).notationSize; i++) {
                    mainActivity.dExtra.addTextLyric(0, i, lyrics.substring(0, lyrics.indexOf("`")));
                    // Once one character or fewer remains the string stops shrinking, so any
                    // remaining notations all receive the same final piece.
                    if (lyrics.length() > 1) lyrics = lyrics.substring(lyrics.indexOf("`") + 1, lyrics.length());
                }
            }

            // The undo snapshot is taken only after every line has parsed. Both catches skip it,
            // so a failed load never enters the undo history.
            if (saveUndo) mainActivity.io.ioUndo.saveUndo();
            reader.close();
        } catch (StringIndexOutOfBoundsException se) {
            // Recovery keeps whatever was parsed before the failing substring. For the cache file
            // it only recomputes measures. For a real file it warns the user, copies a backup
            // named after the file's base name, then recomputes measures and saves the partly
            // loaded music. For example, "/dir/Song.ext" gives the backup name "Song".
            if (isCache) mainActivity.dMeasure.updateMeasure(-1);
            else {
                mainActivity.showToast(MText.MUSIC_FILE_HAS_SOME_DATA_LOSS_0_0_TRYING_AUTO_RECOVERY);
                mainActivity.io.ioBackup.backupCopy(filePath.substring(filePath.lastIndexOf("/")+1,filePath.lastIndexOf(".")));
                mainActivity.dMeasure.updateMeasure(-1);
                mainActivity.io.ioMusicSave.saveMusic(true);
            }
        } catch (Exception e) {
            // Any other failure, such as a bad number, a missing line or end of file inside the
            // header, is logged, and the score is replaced by new music.
            mainActivity.myLog("loadMusic():" + e);
            mainActivity.dMusic.newMusic();
        }

        // This runs after every path, including the error ones.
        if (scroll) mainActivity.score.scrollTo(0, 0);
        // For the cache file, every staff gets visibility 0 and an instrumentText of 4 is replaced
        // by 3, overriding what the file stored.
        if (isCache) { //concert play triggered
            for (int i = 0; i < mainActivity.staffSize; i++) mainActivity.staffs.get(i).visibility = 0;
            if (mainActivity.dSetting.instrumentText == 4) mainActivity.dSetting.instrumentText = 3;
        }
        // The layout is recomputed with updateCoordinate on both sides of updateMeasure(-1), then
        // the score is redrawn. This happens whether the load succeeded, recovered or reset to new
        // music.
        mainActivity.updateCoordinate();
        mainActivity.dMeasure.updateMeasure(-1);
        mainActivity.updateCoordinate();
        mainActivity.invalidateScore();
    }

    /**
     * Empty or null text gives the default. Any other text must be a plain integer, or
     * NumberFormatException reaches loadMusic's generic catch. For example, readDefault(-1, "")
     * gives -1 and readDefault(-1, "7") gives 7.
     */
    private int readDefault(int defaultValue, String checkValue) {
        if (checkValue == null || checkValue.equals("")) return defaultValue;
        else return Integer.parseInt(checkValue);
    }

    /**
     * Returns the text unchanged unless it is null or empty. For example, readDefault("0", "")
     * gives "0".
     */
    private String readDefault(String defaultValue, String checkValue) {
        if (checkValue == null || checkValue.equals("")) return defaultValue;
        else return checkValue;
    }

    /**
     * Empty, null or unrecognized text gives the default, and "9" gives its opposite. "true", "1"
     * and "2" give true, while "false" and "0" give false, with the words matched in any case. For
     * example, readDefault(true, "9") gives false. The result is boxed but is never null.
     */
    private Boolean readDefault(boolean defaultValue, String checkValue) {
        if (checkValue == null || checkValue.equals("")) return defaultValue;
        else if (checkValue.equals("9")) return !defaultValue;
        else if (checkValue.equalsIgnoreCase("true") || checkValue.equals("1") || checkValue.equals("2")) return true;
        else if (checkValue.equalsIgnoreCase("false") || checkValue.equals("0")) return false;
        else return defaultValue;
    }

}
