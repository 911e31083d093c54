/*
 * Builds the event list for one MIDI track on a channel and instrument, along with its tempo,
 * program-change and end-of-track events and a four-byte length. Callers add commands through
 * addCommand, which keeps them ordered by tick. sortCommand then pads long gaps with silent pairs,
 * adjusts velocities and note lengths for slurred and detached notes, re-sorts the list and
 * recomputes delta times. setLength drops silent zero-length pairs and writes the byte count into
 * TRACK_LENGTH, so it should run after sortCommand, because it counts only what is in the list
 * when called.
 */
package com.talmebex.maestro.playback.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PBMidiList {

    public int[] TRACK_NEW = {0x4D, 0x54, 0x72, 0x6B};
    public int[] TRACK_LENGTH = {0x00, 0x00, 0x00, 0x00};
    /**
     * Set-tempo meta event; the constructor fills its last three bytes.
     */
    public int[] TRACK_TEMPO = {0x00, 0xFF, 0x51, 0x03, 0x00, 0x00, 0x00};
    /**
     * Program-change event; the constructor adds the channel to the status byte and puts the
     * instrument number after it.
     */
    public int[] TRACK_INSTRUMENT = {0x00, 0xC0, 0x00};
    public int[] TRACK_END = {0x00, 0xFF, 0x2F, 0x00};

    public int channel;
    public int instrumentNumber;
    public int keyboardColor;
    public boolean isPercussion;
    public boolean isCustomPercussion;
    public int percussion1, percussion2, percussion3, percussion4;

    /**
     * Commands in tick order; each one holds four ints, which setLength counts as four bytes.
     */
    public ArrayList<MidiCommandList> commandList;

    public PBMidiList(int channel, int instrumentNumber, int keyboardColor, boolean isPercussion, boolean isCustomPercussion,
                      int percussion1, int percussion2, int percussion3, int percussion4) {
        this.channel = channel;
        this.instrumentNumber = instrumentNumber;
        this.keyboardColor = keyboardColor;
        this.isPercussion = isPercussion;
        this.isCustomPercussion = isCustomPercussion;

        this.percussion1 = percussion1;
        this.percussion2 = percussion2;
        this.percussion3 = percussion3;
        this.percussion4 = percussion4;

        // 500000 microseconds per quarter note, split into three bytes in the tempo event, highest
        // first.
        final int tempo = 500000;
        TRACK_TEMPO[4] = (byte) ((tempo & 0xFFFF0000) >> 16);
        TRACK_TEMPO[5] = (byte) (tempo >> 8);
        TRACK_TEMPO[6] = (byte) tempo;

        // For example, channel 2 gives status 0xC2.
        TRACK_INSTRUMENT[1] = 0xC0 + channel;
        TRACK_INSTRUMENT[2] = instrumentNumber;

        commandList = new ArrayList<>();
    }

    /**
     * Inserts before the first command whose tickAt is strictly greater, so commands at equal
     * ticks keep the order they were added. For example, ticks 0, 120, 120, 240 plus a new 120
     * puts the new command at index 3.
     */
    public void addCommand(int rest, int command0, int noteOnNo, int velocity, int tickAt, boolean isBar, boolean isSlur, int slurCounter) {
        int position = commandList.size();
        for (int i = 0; i < commandList.size(); i++) {
            if (tickAt < commandList.get(i).tickAt) {
                position = i;
                break;
            }
        }
        commandList.add(position, new MidiCommandList(rest, command0, noteOnNo, velocity, tickAt, isBar, isSlur, slurCounter));
    }

    public void sortCommand() {
        // Tick of the last note-off seen, used to turn absolute ticks into deltas between
        // note-offs.
        int endTimeLast = 0;

        for (int i = 0; i < commandList.size(); i++) {
            if (i + 1 < commandList.size()) {
                // A gap over 120 ticks gets a silent pair (note 0, velocity 0) at tickAt and
                // tickAt+120. The loop then reaches the inserted note-off, so the gap is filled in
                // 120-tick steps: 0 to 480 gets pairs at 0, 120 and 240.
                if (commandList.get(i + 1).tickAt - commandList.get(i).tickAt > 120) {
                    commandList.add(i + 1, new MidiCommandList(0, 0x90 + channel, 0, 0, commandList.get(i).tickAt, false, commandList.get(i).isSlur, 0));
                    commandList.add(i + 2, new MidiCommandList(0, 0x80 + channel, 0, 0, commandList.get(i).tickAt + 120, false, commandList.get(i).isSlur, 0));
                }
            }

            // Only note-off statuses (0x80 to 0x8F) get a delta here, equal to the ticks since the
            // previous note-off. Other commands keep the delta they were added with until the
            // recompute after sorting.
            if (commandList.get(i).tickAt > endTimeLast && commandList.get(i).command[1] >= 0x80 && commandList.get(i).command[1] < 0x90) {
                commandList.get(i).command[0] = commandList.get(i).tickAt - endTimeLast;
                endTimeLast = commandList.get(i).tickAt;
            }
        }

        for (int i = 0; i < commandList.size(); i++) {
            // Slurred note-ons after the first of a slur, and unslurred note-ons with slurCounter
            // 1, are softened to 95 percent, so velocity 100 becomes 95.
            if (commandList.get(i).isSlur && commandList.get(i).slurCounter > 1 && commandList.get(i).command[1] >= 0x90 && commandList.get(i).command[1] < 0xA0) {
                commandList.get(i).command[3] = (int) (commandList.get(i).command[3] * 0.95);
            }
            if (!commandList.get(i).isSlur && commandList.get(i).slurCounter == 1 && commandList.get(i).command[1] >= 0x90 && commandList.get(i).command[1] < 0xA0) {
                commandList.get(i).command[3] = (int) (commandList.get(i).command[3] * 0.95);
            }

            if (commandList.get(i).isSlur && commandList.get(i).command[1] >= 0x80 && commandList.get(i).command[1] < 0x90 &&
                    commandList.get(i).command[0] > 0 && commandList.get(i).command[2] > 0) {
                // skip when the next note-on is also slurred
                boolean toDo = true;
                for (int k = i + 1; k < commandList.size(); k++) {
                    if (commandList.get(k).command[1] >= 0x90 && commandList.get(k).command[1] < 0xA0) {
                        if (commandList.get(k).isSlur) {
                            toDo = false;
                        }
                        break;
                    }
                }
                // Lengthens the note by 30 percent of its delta and fills the original span with a
                // silent pair. A note-off at 480 with delta 240 moves to 552 with delta 72, and a
                // silent note-on at 240 and a note-off at 480 are inserted before it.
                if (toDo) {
                    int command0 = commandList.get(i).command[0];
                    int tickAt = commandList.get(i).tickAt;
                    int command0Sub = (int) (command0 * 0.3);

                    commandList.get(i).tickAt += command0Sub;
                    commandList.get(i).command[0] = command0Sub;
                    commandList.add(i, new MidiCommandList(0, 0x90 + channel, 0, 0, tickAt - command0, false, false, 0));
                    commandList.add(i + 1, new MidiCommandList(command0, 0x80 + channel, 0, 0, tickAt, false, false, 0));
                    // Lands on the moved note-off, so the loop's increment steps past it.
                    i += 2;
                }
            }
        }

        // Collections.sort is stable, so commands sharing a tick keep their relative order after
        // the moves above.
        Collections.sort(commandList, new Comparator<MidiCommandList>() {
            @Override
            public int compare(MidiCommandList o1, MidiCommandList o2) {
                return Integer.valueOf(o1.tickAt).compareTo(o2.tickAt);
            }
        });

        // Any command whose delta no longer reaches back to the previous command's tick gets delta
        // = tickAt minus the previous tickAt. The first command and commands with velocity -100
        // are left alone.
        for (int i = 0; i < commandList.size(); i++) {
            if (commandList.get(i).command[3] != -100 && i - 1 >= 0 && commandList.get(i).tickAt
                    - commandList.get(i).command[0] != commandList.get(i - 1).tickAt) {
                commandList.get(i).command[0] = commandList.get(i).tickAt - commandList.get(i - 1).tickAt;
            }
        }

        for (int i = 0; i < commandList.size(); i++) {
            // Unslurred note-offs with slurCounter 1 and a real pitch end early by 40 percent of
            // their delta, and a silent pair fills the rest. Delta 240 at tick 480 becomes tick
            // 384 with delta 144, followed by a silent note-on at 384 and a silent note-off at 480
            // with delta 96.
            if (!commandList.get(i).isSlur && commandList.get(i).slurCounter == 1 && commandList.get(i).command[1] >= 0x80 && commandList.get(i).command[1] < 0x90) {
                if (commandList.get(i).command[2] > 0) {
                    int command0 = commandList.get(i).command[0];
                    int tickAt = commandList.get(i).tickAt;
                    int command0Sub = (int) (command0 * 0.4);

                    commandList.get(i).tickAt -= command0Sub;
                    commandList.get(i).command[0] -= command0Sub;

                    commandList.add(i + 1, new MidiCommandList(0, 0x90 + channel, 0, 0, commandList.get(i).tickAt, false, false, 0));
                    commandList.add(i + 2, new MidiCommandList(command0Sub, 0x80 + channel, 0, 0, tickAt, false, false, 0));
                    // Skips the two inserted commands so they are not shortened again.
                    i += 2;
                }
            }
        }
    }

    public void setLength() {
        // drop empty note-on / note-off pairs at the same tick
        for (int i = commandList.size() - 1; i >= 0; i--) {
            if (i - 1 < 0) {
                continue;
            }
            if (commandList.get(i).tickAt == commandList.get(i - 1).tickAt &&
                    commandList.get(i).command[0] == 0 && commandList.get(i - 1).command[0] == 0 &&
                    commandList.get(i).command[1] >= 0x80 && commandList.get(i).command[1] < 0x90 &&
                    commandList.get(i - 1).command[1] >= 0x90 && commandList.get(i - 1).command[1] < 0xA0 &&
                    commandList.get(i).command[2] == 0 && commandList.get(i - 1).command[2] == 0 &&
                    commandList.get(i).command[3] == 0 && commandList.get(i - 1).command[3] == 0) {
                commandList.remove(i);
                commandList.remove(i - 1);
                // With the loop's own decrement, scanning resumes at the entry just before the
                // removed pair.
                i--;
            }
        }

        // The fixed events add 7 + 3 + 4 = 14 bytes, each command adds four, and each command with
        // velocity -100 adds one less. Ten ordinary commands give 54.
        int lengthTotal = TRACK_TEMPO.length + TRACK_INSTRUMENT.length + TRACK_END.length;

        for (int i = 0; i < commandList.size(); i++) {
            lengthTotal += commandList.get(i).command.length;
            if (commandList.get(i).command[3] == -100) {
                lengthTotal--;
            }
        }

        // Stores the total highest byte first, one byte per element.
        TRACK_LENGTH[0] = (byte) (lengthTotal >> 24);
        TRACK_LENGTH[1] = (byte) (lengthTotal >> 16);
        TRACK_LENGTH[2] = (byte) (lengthTotal >> 8);
        TRACK_LENGTH[3] = (byte) (lengthTotal);
    }

    /**
     * One track event: command holds delta ticks, status byte, note number and velocity, in that
     * order. tickAt is the absolute position used for ordering and for recomputing deltas. The
     * constructor overwrites all four initial array values.
     */
    public class MidiCommandList {
        public int[] command = {0x00, 0x90, 0x3C, 0x3A};
        public int tickAt;
        public boolean isBar;   // if command is for bar line
        public boolean isSlur;
        /**
         * Compared with 1 in sortCommand to choose which notes are softened or shortened.
         */
        public int slurCounter;

        public MidiCommandList(int rest, int command0, int noteOnNo, int velocity, int tickAt, boolean isBar, boolean isSlur, int slurCounter) {
            this.command[0] = rest;
            this.command[1] = command0;
            this.command[2] = noteOnNo;
            this.command[3] = velocity;

            this.tickAt = tickAt;
            this.isBar = isBar;
            this.isSlur = isSlur;
            this.slurCounter = slurCounter;
        }
    }
}
