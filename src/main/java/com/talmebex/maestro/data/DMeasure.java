/*
 * Computes measure numbers and measure lengths from staff 0, and rebuilds the column layout of one
 * measure, or of every measure in turn, across all staffs of the score held by the MainActivity.
 * Every method works directly on the shared staffs lists, and updateMeasure edits them in place. A
 * column index is meant to be the same time slot in each staff, so most steps insert or remove
 * blanks in every staff at once, and padding evens out the rest. updateMeasure runs a measure
 * through alignment, blank merging, beat-based blank insertion, extra spacing and blank-column
 * removal, then calls updateLayer to rebuild the layerMultiple tail markers for that range.
 * getMeasureNumber and getMeasureSize only read, scanning staff 0 from index 0.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.datalist.DNoteList;
import com.talmebex.maestro.main.MainActivity;

/**
 * Keeps nothing between calls beyond the activity reference, so each call reflects the score as it
 * stands at that moment.
 */
public class DMeasure {

    /**
     * Gives access to the shared score state (staffs, staffSize, dMusic, dSetting) and to the
     * dNotation, dNote and dTuplet helpers; it is set only in the constructor.
     */
    private MainActivity mainActivity;

    public DMeasure(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Counts measures in staff 0 over indices 0..endIndex inclusive and returns the count as a
     * string; endIndex must be a valid index into staff 0.
     */
    public String getMeasureNumber(int endIndex)
    {
        // Counting starts at 1, and the decrement for a type 2 entry at index 0 keeps a leading
        // one from raising it to 2.
        int measureNum = 1;
        for (int i = 0; i <= endIndex; i++)
        {
            // Type 2 entries with values 1 and 6 never start a new count; any other type 2 value
            // adds one before the corrections below.
            if (mainActivity.staffs.get(0).notations.get(i).type == 2 &&
                mainActivity.staffs.get(0).notations.get(i).value != 1 &&
                mainActivity.staffs.get(0).notations.get(i).value != 6) {
                measureNum++;
                if (i != 0) {
                    // A type 2 entry that isFirstNotation reports as first and that directly
                    // follows another type 2 entry is not counted again, so two adjacent entries
                    // count as one step.
                    if (mainActivity.dNotation.isFirstNotation(0, i) && i - 1 >= 0 && mainActivity.staffs.get(0).notations.get(i - 1).type == 2) {
                        measureNum--;
                    }
                    else if (mainActivity.staffs.get(0).notations.get(i).value == 3) {
                        // A value 3 entry directly after a value 4 entry is taken back, so this
                        // pair also counts once. Example: entries (type 2, value 4) then (type 2,
                        // value 3) at i = 5, 6 add 1 + 1 - 1 = 1.
                        if (i - 1 >= 0 && mainActivity.staffs.get(0).notations.get(i - 1).type == 2 && mainActivity.staffs.get(0).notations.get(i - 1).value == 4) {
                            measureNum--;
                        }
                    }
                } else if (i == 0) { // init measureNumber = 1
                    // Example: a type 2 value 0 entry at index 0 gives 1 + 1 - 1 = 1, so the first
                    // measure is still numbered 1.
                    measureNum--;
                }
            }
            // A type 1 entry with a negative value adds its absolute value. Example: value -4
            // raises the count by 4, so the entries after it are numbered four measures later.
            if (mainActivity.staffs.get(0).notations.get(i).type == 1 &&
                mainActivity.staffs.get(0).notations.get(i).value < 0) {
                measureNum += -mainActivity.staffs.get(0).notations.get(i).value;
            }
        }
        return String.valueOf(measureNum);
    }

    /**
     * Returns the current measure length as a fraction of a whole note, starting from the score's
     * time signature; the last qualifying change before endIndex (exclusive here, unlike
     * getMeasureNumber) wins.
     */
    public double getMeasureSize(int endIndex) {
        // Example: timeTop 3 and timeBottom 4 give 0.75. Both are cast first, so there is no
        // integer division.
        double measureSize = (double)mainActivity.dMusic.timeTop / (double)mainActivity.dMusic.timeBottom;

        for (int i = 0; i < endIndex; i++) {
            // A type 2, value 6 entry with at least two notes stores a new ratio in the accidental
            // fields of its first two notes.
            if (mainActivity.staffs.get(0).notations.get(i).type == 2 &&
                mainActivity.staffs.get(0).notations.get(i).value == 6 &&
                mainActivity.staffs.get(0).notations.get(i).noteSize > 1) {
                try {
                    // Example: accidentals 6 and 8 give 6.0 / 8.0 = 0.75. A zero denominator gives
                    // an infinite or NaN double instead of an exception, because the division is
                    // in doubles.
                    measureSize = (double)mainActivity.staffs.get(0).notations.get(i).notes.get(0).accidental / (double)mainActivity.staffs.get(0).notations.get(i).notes.get(1).accidental;
                } catch (Exception e) {
                    // Any exception while reading the two notes drops back to the score's time
                    // signature and logs it, so one bad entry does not stop the scan.
                    measureSize = (double)mainActivity.dMusic.timeTop / (double)mainActivity.dMusic.timeBottom;
                    mainActivity.myLog("getMeasureSize():" + e);
                }
            }
        }
        return measureSize;
    }

    /**
     * Rebuilds the layout of the measure containing beginIndex_in, or of every measure when it is
     * -1, and then refreshes the layer markers. beginIndex and endIndex are staff 0 indices that
     * are applied unchanged to every staff.
     */
    public void updateMeasure(int beginIndex_in)
    {
        // -1 updates the whole score, otherwise only the measure around beginIndex_in
        int beginIndex = beginIndex_in == -1 ? 0 : mainActivity.dNotation.getPreviousBarIndex(0, beginIndex_in);
        // The measure spans [beginIndex, endIndex), with endIndex found by searching staff 0 from
        // beginIndex + 1.
        int endIndex = mainActivity.dNotation.getNextBarIndex(0, beginIndex + 1);

        // init data
        int[] dataCountMeasure = new int[mainActivity.staffSize];
        // dataCountMeasure[k] tracks where the measure ends in staff k as blanks are added or
        // removed; beat[k] is the shortest scaled length seen in staff k.
        double[] beat = new double[mainActivity.staffSize];

        // Each pass handles one measure; only the whole-score mode moves on to the next measure
        // with continue.
        while(true) {

            // align the other staffs with the first staff
            for (int i = 1; i < mainActivity.staffSize; i++) {
                // Other staffs are grown to staff 0's length by inserting blanks at notationSize -
                // 1, which keeps their existing last entry at the end.
                while (mainActivity.staffs.get(i).notationSize < mainActivity.staffs.get(0).notationSize) {
                    mainActivity.staffs.get(i).addNotationList(mainActivity.staffs.get(i).notationSize - 1, -1, -1);
                }

                if (endIndex < mainActivity.staffs.get(i).notationSize) {
                    // If staff 0 has a type 2 entry at endIndex, the other staffs take its type
                    // and value there, so every staff ends the measure at the same column.
                    if (mainActivity.staffs.get(0).notations.get(endIndex).type == 2 && mainActivity.staffs.get(i).notations.get(endIndex).type != 2) {
                        mainActivity.staffs.get(i).notations.get(endIndex).type = mainActivity.staffs.get(0).notations.get(endIndex).type;
                        mainActivity.staffs.get(i).notations.get(endIndex).value = mainActivity.staffs.get(0).notations.get(endIndex).value;
                    }
                }
            }

            // compact state
            if (mainActivity.dSetting.spacing != 2) {
                // Spacing setting 2 skips the whole compaction block, and the layout is left as it
                // is apart from layer markers.
                double smallestBeat = 1.0; // 1/1, 1/2, 1/4, 1/8, 1/16, 1/32
                for (int k = 0; k < mainActivity.staffSize; k++) {
                    // Each staff's measure end starts at endIndex, which is valid for every staff
                    // after the alignment above.
                    dataCountMeasure[k] = endIndex;
                    beat[k] = 1.0;
                    int j = beginIndex;
                    while (j < dataCountMeasure[k]) {
                        if (mainActivity.staffs.get(k).notations.get(j).type == 0 || mainActivity.staffs.get(k).notations.get(j).type == 1) {
                            double scaledNotationLength = mainActivity.dNotation.getNotationLength(k, j, false, false) * mainActivity.dTuplet.getTupletLengthScale(k, j);
                            // Only type 0 and type 1 entries count, with their length scaled by
                            // the tuplet factor. Example: quarters (0.25) and one eighth (0.125)
                            // give beat 0.125.
                            if (scaledNotationLength < beat[k]) { // get beat
                                beat[k] = scaledNotationLength;
                            }
                            // An entry with a lyric caps the beat at 0.5, so a measure of whole
                            // notes with lyrics still gets the half-note grid.
                            if (!mainActivity.staffs.get(k).notations.get(j).textLyric.equals("")) {
                                if (beat[k] > 0.5)
                                    beat[k] = 0.5;
                            }
                        }
                        j++;
                    }
                    // smallestBeat is the minimum over all staffs, so every staff is laid out on
                    // the same grid.
                    if (beat[k] < smallestBeat) {
                        smallestBeat = beat[k];
                    }
                }
                if (smallestBeat > 1)
                    smallestBeat = 1;

                // merge chords, lyrics and symbols of blank notations into the previous notation
                for (int k = 0; k < mainActivity.staffSize; k++) {
                    // Runs backward so that removing entry i does not shift indices still to be
                    // visited. A chain of blanks passes its text step by step down to the first
                    // non-blank entry.
                    for (int i = endIndex - 1; i >= beginIndex; i--) {
                        // can merge multiple chords
                        if (mainActivity.staffs.get(k).notations.get(i).type == -1) {
                            // Chord and lyric texts are joined with a space onto the previous
                            // entry, so nothing is lost when the blank is removed.
                            if (!mainActivity.staffs.get(k).notations.get(i).textChord.equals("")) {
                                if (i - 1 >= 0) {
                                    mainActivity.staffs.get(k).notations.get(i - 1).textChord = mainActivity.staffs.get(k).notations.get(i - 1).textChord + " " + mainActivity.staffs.get(k).notations.get(i).textChord;
                                }
                            }
                            if (!mainActivity.staffs.get(k).notations.get(i).textLyric.equals("")) {
                                if (i - 1 >= 0) {
                                    mainActivity.staffs.get(k).notations.get(i - 1).textLyric = mainActivity.staffs.get(k).notations.get(i - 1).textLyric + " " + mainActivity.staffs.get(k).notations.get(i).textLyric;
                                }
                            }
                            // extraSymbol1 moves only into an empty slot; an existing symbol on
                            // the previous entry is kept and the blank's symbol is dropped.
                            if (!mainActivity.staffs.get(k).notations.get(i).extraSymbol1.equals("")) {
                                if (i - 1 >= 0) {
                                    if (mainActivity.staffs.get(k).notations.get(i - 1).extraSymbol1.equals("")) {
                                        mainActivity.staffs.get(k).notations.get(i - 1).extraSymbol1 = mainActivity.staffs.get(k).notations.get(i).extraSymbol1;
                                    }
                                }
                            }
                            // The blank is removed in this staff only, so staffs can now differ in
                            // length until the padding step below.
                            mainActivity.staffs.get(k).removeNotationList(i);
                            dataCountMeasure[k]--;
                        }
                    }
                }

                // split or merge notes
                for (int k = 0; k < mainActivity.staffSize; k++) {
                    // splitedUnits collects the fractional grid units left over by earlier entries
                    // in this staff.
                    double splitedUnits = 0;
                    double units;
                    for (int j = beginIndex; j < dataCountMeasure[k]; j++) {
                        if (mainActivity.staffs.get(k).notations.get(j).type == 0 || mainActivity.staffs.get(k).notations.get(j).type == 1) {
                            // Uses the same length query as the beat search except for the last
                            // flag, scaled by the tuplet factor.
                            units = mainActivity.dNotation.getNotationLength(k, j, false, true) * mainActivity.dTuplet.getTupletLengthScale(k, j);
                            // A non-positive length is treated as 1.0, a whole note, so it still
                            // gets blanks after it.
                            if (units <= 0)
                                units = 1;
                            // The number of grid slots after the entry's own slot, rounded to two
                            // decimals to absorb floating error. Example: 0.25 / 0.125 - 1 = 1.
                            units = Math.round((units / smallestBeat - 1) * 100);
                            units = units / 100;
                            // Inserts the whole part as blanks directly after the entry; these are
                            // type -1, so the loop steps over them.
                            for (int m = 0; m < (int)units; m++) {
                                mainActivity.staffs.get(k).addNotationList(j + 1, -1, -1);
                                dataCountMeasure[k]++;
                            }
                            // Keeps only the fraction when units is above 1. Example: 2.5 inserts
                            // two blanks and leaves 0.5.
                            if (units > 1) {
                                units = units - (int)units;
                                units = Math.round(units * 100);
                                units = units / 100;
                            }
                            // An exact 1 (or an exact whole number above 1) adds no fraction.
                            // Example: two dotted eighths on a 0.125 grid each give 0.5, so the
                            // second one reaches 1.0 and gets one blank.
                            if (units > 0 && units < 1)
                                splitedUnits = splitedUnits + units;
                            // The carry can add at most two blanks after one entry, and each blank
                            // takes 1 off the carry.
                            if (splitedUnits >= 2) {
                                mainActivity.staffs.get(k).addNotationList(j + 1, -1, -1);
                                dataCountMeasure[k]++;
                                splitedUnits = splitedUnits - 1;
                            }
                            if (splitedUnits >= 1) {
                                mainActivity.staffs.get(k).addNotationList(j + 1, -1, -1);
                                dataCountMeasure[k]++;
                                splitedUnits = splitedUnits - 1;
                            }
                        }
                    }
                }

                // defaultNum becomes the largest measure end of any staff, which every staff is
                // padded to.
                int defaultNum = 0;
                for (int i = 0; i < mainActivity.staffSize; i++) { // longest staff in this measure
                    if (dataCountMeasure[i] > defaultNum)
                        defaultNum = dataCountMeasure[i];
                }

                // pad shorter staffs with blank notations
                for (int i = 0; i < mainActivity.staffSize; i++) {
                    while (dataCountMeasure[i] < defaultNum) {
                        // A staff whose measure end is 0 gets its blanks at beginIndex. Other
                        // staffs get them at the index getNextBarIndex reports for their own
                        // staff.
                        if (dataCountMeasure[i] == 0) {
                            mainActivity.staffs.get(i).addNotationList(beginIndex, -1, -1);
                        } else {
                            mainActivity.staffs.get(i).addNotationList(mainActivity.dNotation.getNextBarIndex(i, beginIndex + 1), -1, -1);
                        }
                        dataCountMeasure[i]++;
                    }
                }

                // add space around inner barlines, sections and tuplets
                for (int i = 0; i < mainActivity.staffSize; i++)
                {
                    // defaultNum grows as columns are added, so the loop covers the newly inserted
                    // range as well.
                    for (int j = beginIndex; j < defaultNum; j++)
                    {
                        if (mainActivity.staffs.get(i).notations.get(j).type == 3)
                        {
                            // Extra room is added only when the next entry in that staff is not
                            // blank; a type 3 entry already followed by a blank is left alone.
                            if (j + 1 < mainActivity.staffs.get(i).notationSize && mainActivity.staffs.get(i).notations.get(j + 1).type != -1) // if there are still notations after barline
                            {
                                // Every staff receives exactly two blanks, keeping columns
                                // aligned. A staff without type 3 at j gets blanks at j and j + 1;
                                // the staff holding it gets one at its next bar index and one
                                // directly after j.
                                for (int k = 0; k < mainActivity.staffSize; k++) {
                                    if (mainActivity.staffs.get(k).notations.get(j).type != 3) {
                                        mainActivity.staffs.get(k).addNotationList(j, -1, -1);
                                    } else {
                                        mainActivity.staffs.get(k).addNotationList(mainActivity.dNotation.getNextBarIndex(k, j), -1, -1);
                                    }
                                    mainActivity.staffs.get(k).addNotationList(j + 1, -1, -1);
                                }
                                // Keeps the loop bound at the measure end after the two inserted
                                // columns.
                                defaultNum += 2;
                            }
                        }

                        if (mainActivity.staffs.get(i).notations.get(j).type == 4) {
                            // Type 4 entries get one blank per staff under the same
                            // non-blank-follower rule, and defaultNum grows by one.
                            if (j + 1 < mainActivity.staffs.get(i).notationSize && mainActivity.staffs.get(i).notations.get(j + 1).type != -1) { // if there are still notations after section
                                for (int k = 0; k < mainActivity.staffSize; k++) {
                                    if (mainActivity.staffs.get(k).notations.get(j).type != 4) {
                                        mainActivity.staffs.get(k).addNotationList(j, -1, -1);
                                    } else {
                                        mainActivity.staffs.get(k).addNotationList(mainActivity.dNotation.getNextBarIndex(k, j), -1, -1);
                                    }
                                }
                                defaultNum += 1;
                            }
                        }

                        // Only a tuplet start entry whose unscaled length equals the grid beat
                        // qualifies.
                        if (mainActivity.staffs.get(i).notations.get(j).tuplet == 1 && mainActivity.dNotation.getNotationLength(i, j, false, false) == smallestBeat) {
                            int tup = mainActivity.dTuplet.getDrawableTuplet(i, j);

                            // BIG ROOM TO OPTIMIZE!
                            int nextIndex_2 = -1;
                            int nextIndex_3 = -1;
                            int nextIndex_4 = -1;
                            int nextIndex_5 = -1;
                            // Extra room is added only for drawable tuplets reported as 3 or 5.
                            if ((tup == 3) || (tup == 5)) {
                                if ((tup == 1) || (tup == 2))
                                {
                                    nextIndex_3 = j;
                                }
                                else if (tup == 3)
                                {
                                    nextIndex_3 = mainActivity.dNotation.getNextNoteRestIndex(i, j);
                                }
                                else if (tup == 4)
                                {
                                    nextIndex_3 = mainActivity.dNotation.getNextNoteRestIndex(i, j);

                                    nextIndex_4 = mainActivity.dNotation.getNextNoteRestIndex(i, nextIndex_3);
                                }
                                else if (tup == 5)
                                {
                                    nextIndex_2 = j;

                                    nextIndex_3 = mainActivity.dNotation.getNextNoteRestIndex(i, nextIndex_2);

                                    nextIndex_4 = mainActivity.dNotation.getNextNoteRestIndex(i, nextIndex_3);

                                    nextIndex_5 = mainActivity.dNotation.getNextNoteRestIndex(i, nextIndex_4);
                                }

                                // finalIndex is reached by calling getNextNoteRestIndex tup - 1
                                // times from j. Example: tup 3 takes two steps, tup 5 takes four.
                                int finalIndex = 0;
                                if (tup == 3)
                                {
                                    finalIndex = mainActivity.dNotation.getNextNoteRestIndex(i, nextIndex_3);
                                }
                                else if (tup == 4)
                                {
                                    finalIndex = mainActivity.dNotation.getNextNoteRestIndex(i, nextIndex_4);
                                }
                                else if (tup == 5)
                                {
                                    finalIndex = mainActivity.dNotation.getNextNoteRestIndex(i, nextIndex_5);
                                }
                                else {
                                    finalIndex = mainActivity.dNotation.getNextNoteRestIndex(i, nextIndex_3);
                                }

                                // A group that runs off the end of the staff gets no extra room,
                                // and the scan moves to the next j.
                                if (finalIndex < 0 || finalIndex >= mainActivity.staffs.get(i).notationSize)
                                    continue;

                                // Every staff receives one blank, so the columns stay aligned and
                                // defaultNum grows by exactly one.
                                for (int k = 0; k < mainActivity.staffSize; k++)
                                {
                                    if (k != i)
                                    {
                                        // Looks two note/rest steps back from finalIndex in staff
                                        // k to decide where its blank should go.
                                        int previousIndex = mainActivity.dNotation.getPreviousNoteRestIndex(k, finalIndex);

                                        int anotherPreviousIndex = mainActivity.dNotation.getPreviousNoteRestIndex(k, previousIndex);

                                        // If that earlier entry exists and is not a tuplet start,
                                        // the blank goes at finalIndex, after the group's span.
                                        // Otherwise, as in staff i itself, it goes at the staff's
                                        // next bar index.
                                        if ((anotherPreviousIndex >= 0) && !(mainActivity.staffs.get(k).notations.get(anotherPreviousIndex).tuplet == 1))
                                        {
                                            mainActivity.staffs.get(k).addNotationList(finalIndex, -1, -1);
                                        }
                                        else
                                            mainActivity.staffs.get(k).addNotationList(mainActivity.dNotation.getNextBarIndex(k, j), -1, -1);
                                    }
                                    else
                                        mainActivity.staffs.get(k).addNotationList(mainActivity.dNotation.getNextBarIndex(k, j), -1, -1);
                                }

                                defaultNum += 1;
                            }
                        }

                    }
                }

                // remove blank columns shared by all staffs
                if (mainActivity.dSetting.spacing == 0) {
                    // Runs backward so that removing a column does not shift the columns still to
                    // be checked. Each column is removed from every staff, which keeps the staffs
                    // aligned.
                    for (int i = defaultNum - 1; i >= beginIndex; i--) {
                        boolean allowToDelBarNote = true;
                        for (int k = 0; k < mainActivity.staffSize; k++) {
                            if (mainActivity.staffs.get(k).notations.get(i).type != -1) {
                                allowToDelBarNote = false;
                                break;
                            } else {
                                // In spacing 0 a blank column may go only if, in every staff, the
                                // entry before it is also blank or is exactly one grid beat long.
                                if (i - 1 < 0 || (!(mainActivity.staffs.get(k).notations.get(i - 1).type == -1) &&
                                        mainActivity.dNotation.getNotationLength(k, i - 1, false, false) != smallestBeat)) {
                                    allowToDelBarNote = false;
                                    break;
                                }
                                // A type 1 entry with value 0 or less two columns back keeps the
                                // column, which preserves room after such a rest.
                                if (i - 2 >= 0) {
                                    if (mainActivity.staffs.get(k).notations.get(i - 2).type == 1) {
                                        if (mainActivity.staffs.get(k).notations.get(i - 2).value <= 0) {
                                            allowToDelBarNote = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (allowToDelBarNote) {
                            for (int k = 0; k < mainActivity.staffSize; k++) {
                                mainActivity.staffs.get(k).removeNotationList(i);
                            }
                        }
                    }
                } else {
                    // Any other spacing value reaching this point applies only the blank test and
                    // the rest rule, not the previous-length test.
                    for (int i = defaultNum - 1; i >= beginIndex; i--) {
                        boolean allowToDelBarNote = true;
                        for (int k = 0; k < mainActivity.staffSize; k++) {
                            if (mainActivity.staffs.get(k).notations.get(i).type != -1) {
                                allowToDelBarNote = false;
                                break;
                            } else {
                                if (i - 2 >= 0) {
                                    if (mainActivity.staffs.get(k).notations.get(i - 2).type == 1) {
                                        if (mainActivity.staffs.get(k).notations.get(i - 2).value <= 0) {
                                            allowToDelBarNote = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (allowToDelBarNote)
                            for (int k = 0; k < mainActivity.staffSize; k++) {
                                mainActivity.staffs.get(k).removeNotationList(i);
                            }
                    }
                }
                // Insertions and removals moved the bar, so the measure end is looked up again
                // before the next step and before updateLayer.
                endIndex = mainActivity.dNotation.getNextBarIndex(0, beginIndex + 1);

                // move a blank after a multi-measure rest in front of it
                for (int i = 0; i < mainActivity.staffSize; i++)
                {
                    for (int j = beginIndex; j < endIndex; j++)
                    {
                        // A type 1 entry with value -1 or less followed by two blanks in the same
                        // staff is the pattern handled here.
                        if (mainActivity.staffs.get(i).notations.get(j).type == 1)
                        {
                            if (mainActivity.staffs.get(i).notations.get(j).value <= -1)
                            {
                                if (j + 1 < mainActivity.staffs.get(i).notationSize && mainActivity.staffs.get(i).notations.get(j + 1).type == -1)
                                {
                                    if (j + 2 < mainActivity.staffs.get(i).notationSize && mainActivity.staffs.get(i).notations.get(j + 2).type == -1)
                                    {
                                        // && binds tighter than ||, so at the start of the score
                                        // (beginIndex 0) the check for a type 2 entry directly
                                        // before the rest is skipped.
                                        if (j - 1 >= beginIndex && mainActivity.staffs.get(i).notations.get(j - 1).type == 2 || beginIndex == 0) {
                                            // Removing the blank after the rest and inserting one
                                            // at j moves the rest one column right without
                                            // changing the staff's length. The break ends the scan
                                            // for this staff after the first such rest.
                                            mainActivity.staffs.get(i).removeNotationList(j + 1);
                                            mainActivity.staffs.get(i).addNotationList(j, -1, -1);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs for every spacing setting, including spacing 2, where no compaction took place.
            updateLayer(beginIndex, endIndex);

            // if the whole score, not individual measure
            if (beginIndex_in == -1) {

                // if the measure is not at the end of the score
                if ((beginIndex < mainActivity.staffs.get(0).notationSize) && endIndex < mainActivity.staffs.get(0).notationSize) {

                    // The next measure is searched from endIndex + 1, so the bar at endIndex
                    // becomes its start.
                    int nextEndIndex = mainActivity.dNotation.getNextBarIndex(0, endIndex + 1);
                    if ((endIndex < mainActivity.staffs.get(0).notationSize) && (nextEndIndex <= mainActivity.staffs.get(0).notationSize)) {
                        // Advances to the following measure only while it lies within staff 0;
                        // otherwise the loop ends below.
                        beginIndex = endIndex;
                        endIndex = nextEndIndex;
                        continue;
                    }
                }
            }

            // Single-measure mode always stops here after one pass.
            break;
        }
    }

    /**
     * Marks each entry in [beginIndex, endIndex) of every staff with its layer state, left to
     * right, because each marker is computed from the one on the entry before. The entry before
     * beginIndex is read as it was left.
     */
    private void updateLayer(int beginIndex, int endIndex)
    {
        // notations with notes of different lengths get "LAYER:first_last";
        // the following notations get "TAIL_UP:" or "TAIL_DOWN:" with the remaining length
        for (int k = 0; k < mainActivity.staffSize; k++) {
            for (int i = beginIndex; i < endIndex; i++) {
                // Entries of type 2 and above never carry layer state.
                if (mainActivity.staffs.get(k).notations.get(i).type >= 2) {
                    mainActivity.staffs.get(k).notations.get(i).layerMultiple = "";
                    continue;
                }

                // A chord whose notes differ in length is marked with the lengths of its first and
                // last notes. Example: a half and a quarter give "LAYER:0.5_0.25".
                if (!mainActivity.dNote.isNotesSameLength(k, i) && mainActivity.staffs.get(k).notations.get(i).noteSize > 1) {
                    // starting point, ending point. (scale units)
                    mainActivity.staffs.get(k).notations.get(i).layerMultiple = "LAYER:" + mainActivity.dNote.getNoteLength(mainActivity.staffs.get(k).notations.get(i).notes.get(0).length, mainActivity.staffs.get(k).notations.get(i).notes.get(0).dot == 1, mainActivity.staffs.get(k).notations.get(i).notes.get(0).dot == 2)
                            + "_" + mainActivity.dNote.getNoteLength(mainActivity.staffs.get(k).notations.get(i).notes.get(mainActivity.staffs.get(k).notations.get(i).noteSize - 1).length, mainActivity.staffs.get(k).notations.get(i).notes.get(mainActivity.staffs.get(k).notations.get(i).noteSize - 1).dot == 1, mainActivity.staffs.get(k).notations.get(i).notes.get(mainActivity.staffs.get(k).notations.get(i).noteSize - 1).dot == 2);
                } else {
                    mainActivity.staffs.get(k).notations.get(i).layerMultiple = "";

                    if (i - 1 >= 0) {
                        if (mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.contains("LAYER")) {

                            // Both lengths are parsed back from the previous entry's text and
                            // scaled by that entry's tuplet factor, so the text must stay in the
                            // "LAYER:start_end" form written above.
                            double prevNoteStartPoint = Double.valueOf(mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.substring(mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.indexOf(":") + 1, mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.indexOf("_"))) * mainActivity.dTuplet.getTupletLengthScale(k, i - 1);

                            double prevNoteEndPoint = Double.valueOf(mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.substring(mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.indexOf("_") + 1, mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.length())) * mainActivity.dTuplet.getTupletLengthScale(k, i - 1);

                            // The difference between the two lengths, minus this entry's scaled
                            // length, is what the longer note still covers. Example: |0.5 - 0.25|
                            // - 0.125 = 0.125.
                            double remainNotationLength = Math.abs(prevNoteStartPoint - prevNoteEndPoint) - (mainActivity.dNotation.getNotationLength(k, i, true, true) * mainActivity.dTuplet.getTupletLengthScale(k, i));

                            // A negative remainder means this entry runs past the layered note, so
                            // no tail is marked. The direction comes from which of the two lengths
                            // was larger.
                            if (remainNotationLength >= 0) {
                                if (prevNoteStartPoint > prevNoteEndPoint) {
                                    // TAIL_UP: used for the notes to draw the tail
                                    mainActivity.staffs.get(k).notations.get(i).layerMultiple = "TAIL_UP:" + remainNotationLength;
                                } else {
                                    // TAIL_DOWN: used for the notes to draw the tail
                                    mainActivity.staffs.get(k).notations.get(i).layerMultiple = "TAIL_DOWN:" + remainNotationLength;
                                }
                            } else {
                                mainActivity.staffs.get(k).notations.get(i).layerMultiple = "";
                            }
                        }

                        // Tails are passed along: each entry takes off its own length. Example:
                        // "TAIL_UP:0.125" followed by an eighth gives "TAIL_UP:0.0", and the next
                        // eighth gives "".
                        if (mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.contains("TAIL")) {
                            double remainNotationLength = Double.valueOf(mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.substring(mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.indexOf(":") + 1, mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.length())) - (mainActivity.dNotation.getNotationLength(k, i, true, true) * mainActivity.dTuplet.getTupletLengthScale(k, i));
                            if (remainNotationLength >= 0) {
                                // The prefix up to and including ':' is copied, so UP or DOWN is
                                // kept along the chain.
                                mainActivity.staffs.get(k).notations.get(i).layerMultiple = mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.substring(0, mainActivity.staffs.get(k).notations.get(i - 1).layerMultiple.indexOf(":") + 1) + String.valueOf(remainNotationLength);
                            } else {
                                mainActivity.staffs.get(k).notations.get(i).layerMultiple = ""; // NO_TAIL: not marked for TAIL
                            }
                        }
                    }
                }
            }
        }
    }

}
