/*
 * Models one notation slot on a staff, chosen by type and value, with its drawing rect, many
 * per-symbol options set to defaults, and a list of notes. addNoteList keeps the notes ordered
 * highest pitch first and then recomputes the stem direction in isUp. noteSize mirrors
 * notes.size() and must be refreshed after every change, because setTailDirection loops over
 * noteSize rather than the list itself.
 */
package com.talmebex.maestro.datalist;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DNotationList {

    public Rect notationR = new Rect(0, 0, 0, 0);

    /**
     * noteSize is a cached copy of notes.size(); code that changes notes directly must also update
     * it, or setTailDirection reads the wrong count.
     */
    public int type, value, noteSize;
    public boolean isUp, isDotted, isDoubleDotted;
    public int beam;
    public boolean isTied;
    public int tuplet;
    public int slur;
    public int octave;
    public int ending;
    public int graceNoteType;
    public String graceNotePitch, graceNoteAccidental;
    public String textChord, textLyric, extraSymbol1, extraSymbol2, futureUse1;
    public boolean isPizzicato, isArco;
    public int arpeggioType, arpeggioSpeed, glissando, pedal, ritardando, trillPitch;

    public boolean isRepeatUsed, isEndingUsed, isSegnoUsed, isDaCapoUsed;
    public int repeatCounter;

    public String layerMultiple;
    public int layerSingle;

    public boolean isGhostNote;
    public int articulation;
    public int dynamic;

    public ArrayList<DNoteList> notes;

    /**
     * type and value are stored as given; several options start at -1 (arpeggioType, articulation,
     * dynamic) or "-1" (graceNoteAccidental) rather than 0.
     */
    public DNotationList(int type, int value) {
        this.type = type;
        this.value = value;

        isUp = true;
        isDotted = false;
        isDoubleDotted = false;
        beam = 0;
        isTied = false;
        tuplet = 0;
        slur = 0;
        octave = 0;
        ending = 0;
        graceNoteType = 0;
        graceNotePitch = "0";
        graceNoteAccidental = "-1";
        textChord = "";
        textLyric = "";
        extraSymbol1 = "";
        extraSymbol2 = "";
        futureUse1 = "";
        isPizzicato = false;
        isArco = false;
        arpeggioType = -1;
        arpeggioSpeed = 2;
        glissando = 0;
        pedal = 0;
        ritardando = 0;
        trillPitch = 0;

        layerMultiple = "";
        layerSingle = 0;

        isGhostNote = false;
        articulation = -1;
        dynamic = -1;

        notes = new ArrayList<>();
        noteSize = 0;
    }

    public void addNoteList(int pitch, int length) {

        notes.add(new DNoteList(pitch, length));
        noteSize = notes.size();

        // The comparator compares rhs to lhs, so pitches sort in descending order; adding 3, 7 and
        // -2 leaves 7, 3, -2. Any note index held elsewhere can point to a different note after an
        // add.
        Collections.sort(notes, new Comparator<DNoteList>() {
            @Override
            public int compare(DNoteList lhs, DNoteList rhs) {
                return Integer.valueOf(rhs.pitch).compareTo(lhs.pitch);
            }
        });

        // update tail direction
        setTailDirection();

    }

    /**
     * Removal keeps the current order and does not recompute isUp. An index outside the list
     * throws IndexOutOfBoundsException.
     */
    public void removeNoteList(int noteIndex) {
        notes.remove(noteIndex);
        noteSize = notes.size();
    }

    /**
     * The average uses integer division, which truncates toward zero. Pitches 3 and -2 sum to 1,
     * which averages to 0, so isUp becomes false. isUp is true only for a positive average, and an
     * empty list gives 0 and false.
     */
    public void setTailDirection() {
        int pitchSum = 0, averagePitch = 0;
        for (int n = 0; n < noteSize; n++) {
            pitchSum = pitchSum + notes.get(n).pitch;
        }
        if (noteSize > 0) {
            averagePitch = pitchSum / noteSize;
        } else {
            averagePitch = pitchSum;
        }
        if (averagePitch > 0) {
            isUp = true;
        } else {
            isUp = false;
        }
    }

}
