/*
 * Models one staff: its layout (top, bottom, a five-entry line array, infoR), clef and two-entry
 * keys, instrument and display settings, and the ordered list of its DNotationList slots.
 * addNotationList and removeNotationList keep notationSize equal to notations.size(). Both also
 * patch neighbouring slots' pedal, slur, octave, ritardando and dynamic values. This lets spanning
 * marks carry across an inserted type -1 slot and stay consistent when a slot is removed.
 */
package com.talmebex.maestro.datalist;

import android.graphics.Rect;

import java.util.ArrayList;

public class DStaffList {

    /**
     * infoR starts as an empty Rect; the constructor sets volume to 100 and the other numeric
     * settings to 0.
     */
    public Rect infoR = new Rect();

    public int top, bottom;
    public int[] line;
    public int clef;
    public int[] keys;

    public int instrument1, instrument2, instrument3, instrument4;
    public String instrumentText;
    public int volume, octave, transpose, keyboardColor;
    public int bracketTop, bracketBottom, visibility, lineColor;

    public ArrayList<DNotationList> notations;
    public int notationSize;

    public DStaffList() {
        line = new int[5];
        clef = 0;
        keys = new int[2];
        keys[0] = 0;
        keys[1] = 0;

        instrument1 = 0;
        instrument2 = 0;
        instrument3 = 0;
        instrument4 = 0;
        instrumentText = "";
        volume = 100;
        octave = 0;
        transpose = 0;
        keyboardColor = 0;
        bracketTop = 0;
        bracketBottom = 0;
        visibility = 0;
        lineColor = 0;

        notations = new ArrayList<>();
        notationSize = 0;
    }

    /**
     * A negative index is clamped to 0. An index above the current size still throws from
     * ArrayList.add. noteType becomes the new slot's value.
     */
    public void addNotationList(int notationIndex, int notationType, int noteType) {

        if (notationIndex < 0) {
            notationIndex = 0;
        }

        notations.add(notationIndex, new DNotationList(notationType, noteType));
        notationSize = notations.size();

        // Only an inserted type -1 slot inherits from its neighbours, and only when it has a
        // previous slot; inserted at index 0, it keeps all defaults.
        if (notationType == -1) {
            // update slur, octave, pedal
            if (notationIndex - 1 >= 0) {
                notations.get(notationIndex).slur = notations.get(notationIndex - 1).slur;
                notations.get(notationIndex).octave = notations.get(notationIndex - 1).octave;
                // A previous pedal of 1 or 2 is shifted by 2, so 2 becomes 4; a previous 3 or 4,
                // or any other value, is copied unchanged.
                if (notations.get(notationIndex - 1).pedal == 1 || notations.get(notationIndex - 1).pedal == 2) {
                    // hold last draw start pedal to be able to draw continuous line
                    notations.get(notationIndex).pedal = notations.get(notationIndex - 1).pedal + 2;
                } else {
                    // copy last pedal
                    notations.get(notationIndex).pedal = notations.get(notationIndex - 1).pedal;
                }
                // fix pedal change
                if (notationIndex + 1 < notationSize) {
                    // If the following slot is type 0 or 1 and its pedal differs from the
                    // inherited one, the new slot's pedal drops to 0. For example, previous 1
                    // gives 3, and a following pedal of 0 then resets it to 0.
                    if (notations.get(notationIndex + 1).type == 0 || notations.get(notationIndex + 1).type == 1) {
                        if (notations.get(notationIndex).pedal != notations.get(notationIndex + 1).pedal) {
                            notations.get(notationIndex).pedal = 0;
                        }
                    }
                }

                // Ritardando is always copied from the previous slot, whatever its value.
                notations.get(notationIndex).ritardando = notations.get(notationIndex - 1).ritardando;
                // A dynamic of 100 or 200 is taken from the previous slot first and from the
                // following slot second; otherwise the new slot keeps its default of -1.
                if (notations.get(notationIndex - 1).dynamic == 100
                        || notations.get(notationIndex - 1).dynamic == 200) {
                    // hold last draw start dynamic to be able to draw continuous line
                    notations.get(notationIndex).dynamic = notations.get(notationIndex - 1).dynamic;
                } else {
                    if (notationIndex + 1 < notationSize) {
                        if (notations.get(notationIndex + 1).dynamic == 100
                                || notations.get(notationIndex + 1).dynamic == 200) {
                            notations.get(notationIndex).dynamic = notations.get(notationIndex + 1).dynamic;
                        }
                    }
                }
            }
        }

    }

    /**
     * The neighbours are patched before the remove, while the indexes still match and notationSize
     * is still the old size. A bad index throws on the first get.
     */
    public void removeNotationList(int notationIndex) {
        if (notations.get(notationIndex).type != -1) {
            // For a non-space slot, pedal 0 clears the previous slot's pedal, and 1 or 2 is handed
            // to the next slot. Any other pedal value leaves the neighbours unchanged.
            switch (notations.get(notationIndex).pedal) {
                case 0:
                    if (notationIndex - 1 >= 0) {
                        notations.get(notationIndex - 1).pedal = 0;
                    }
                    break;
                case 1:
                    if (notationIndex + 1 < notationSize) {
                        notations.get(notationIndex + 1).pedal = 1;
                    }
                    break;
                case 2:
                    if (notationIndex + 1 < notationSize) {
                        notations.get(notationIndex + 1).pedal = 2;
                    }
                    break;
            }
        } else {
            if (notations.get(notationIndex).pedal == 1 || notations.get(notationIndex).pedal == 2) {
                // remove changed line pedal
                if (notationIndex + 1 < notationSize) {
                    // A following held pedal of 3 or 4 goes back to 1 or 2, so 4 becomes 2. This
                    // is the inverse of the shift applied on insert.
                    if (notations.get(notationIndex + 1).pedal == 3 || notations.get(notationIndex + 1).pedal == 4) {
                        notations.get(notationIndex + 1).pedal -= 2;
                    }
                }
            }
        }
        notations.remove(notationIndex);
        notationSize = notations.size();
    }

}
