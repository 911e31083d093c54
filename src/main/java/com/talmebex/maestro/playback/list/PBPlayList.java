/*
 * Holds a playback sequence of notations, each with its performance settings and the notes it
 * sounds. addNotation appends a NotationList tagged with a highlight index. addNote on a notation
 * appends a NoteList and re-sorts that notation's notes by timeTick. All fields are public and set
 * by callers after construction, and the size counters stay correct only when entries are added
 * through these methods.
 */
package com.talmebex.maestro.playback.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PBPlayList {
    public ArrayList<NotationList> notations = new ArrayList<>();
    /**
     * Equals notations.size(); only addNotation updates it.
     */
    public int notationSize = 0;


    public PBPlayList() {

    }


    public void addNotation(int highlightIndex) {
        notations.add(new NotationList(highlightIndex));
        notationSize = notations.size();
    }

    public class NotationList {
        public int highlightIndex;
        public boolean isBar;
        public int tempo;

        public int timeTop, timeBottom;
        public double ritardandoRatio;
        public double timeTickMax, timeTickMin;
        public double timeMilliSecond;
        public int velocity;
        public boolean isSlur;
        public int slurCounter;
        public boolean isStaccatoed;
        public boolean isStaccatissimo;
        public boolean isTrill;
        public boolean isMordent;
        public boolean isTremolo;
        public int graceNoteType;
        public String graceNotePitch;
        public boolean isPizzicato;
        public boolean isArco;
        public int arpeggioType;
        public int arpeggioSpeed;
        public int glissando;
        public boolean isSustainPedal;
        public boolean isGhostNote;
        public int quarterTone;
        public int[] instrumentChange;

        public ArrayList<NoteList> notes;
        public int noteSize;

        /**
         * Most settings start at zero or false, but ritardandoRatio starts at 1.0, graceNotePitch
         * at "0", arpeggioType at -1, arpeggioSpeed at 2 and both instrumentChange entries at -1.
         */
        public NotationList(int highlightIndex) {
            this.highlightIndex = highlightIndex;
            this.isBar = false;
            this.tempo = 0;

            this.timeTop = 0;
            this.timeBottom = 0;
            this.ritardandoRatio = 1.0f;
            this.timeTickMax = 0;
            this.timeTickMin = 0;
            this.timeMilliSecond = 0;
            this.velocity = 0;
            this.isSlur = false;
            this.slurCounter = 0;
            this.isStaccatoed = false;
            this.isStaccatissimo = false;
            this.isTrill = false;
            this.isMordent = false;
            this.isTremolo = false;
            this.graceNoteType = 0;
            this.graceNotePitch = "0";
            this.isPizzicato = false;
            this.isArco = false;
            this.arpeggioType = -1;
            this.arpeggioSpeed = 2;
            this.glissando = 0;
            this.isSustainPedal = false;
            this.isGhostNote = false;
            this.quarterTone = 0;
            this.instrumentChange = new int[2];
            this.instrumentChange[0] = -1;
            this.instrumentChange[1] = -1;

            notes = new ArrayList<>();
            noteSize = 0;
        }

        /**
         * Appends, then re-sorts the whole list on every call. The sort is stable, so notes with
         * equal timeTick stay in the order added; ticks 0 and 240 plus a new 120 give 0, 120, 240.
         */
        public void addNote(int pitchMidi, int trillPitchMidi, double timeTick, long timeMilliSecond, boolean isTied) {
            notes.add(new NoteList(pitchMidi, trillPitchMidi, timeTick, timeMilliSecond, isTied));
            noteSize = notes.size();
            //sort by timeTick ascending
            Collections.sort(notes, new Comparator<NoteList>() {
                @Override
                public int compare(NoteList o1, NoteList o2) {
                    return Double.valueOf(o1.timeTick).compareTo(o2.timeTick);
                }
            });
        }

        public class NoteList {
            public int pitchMidi, trillPitchMidi;
            public double timeTick;
            public long timeMilliSecond;
            public boolean isTied;

            /**
             * Starts false; nothing in this class changes it.
             */
            public boolean isNotePlayed;

            public NoteList(int pitchMidi, int trillPitchMidi, double timeTick, long timeMilliSecond, boolean isTied) {
                this.pitchMidi = pitchMidi;
                this.trillPitchMidi = trillPitchMidi;
                this.timeTick = timeTick;
                this.timeMilliSecond = timeMilliSecond;
                this.isTied = isTied;
                this.isNotePlayed = false;
            }
        }
    }
}
