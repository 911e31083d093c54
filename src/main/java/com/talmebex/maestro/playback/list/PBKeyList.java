/*
 * Turns a step name into a pitch offset within the octave and stores it with the given type value.
 */
package com.talmebex.maestro.playback.list;

public class PBKeyList {
    public int type;
    public int pitch;
    public boolean isAccidental = false;

    public PBKeyList(int type, String step) {
        this.type = type;

        // Only the first character is matched: letters C to B give semitone offsets such as C 0, D
        // 2 and B 11. "X" followed by digits takes that number as the pitch and sets isAccidental,
        // so "X3" gives 3. Any other first character leaves pitch at 0, and an empty step throws.
        switch (step.substring(0, 1)) {
            case "C":
                pitch = 0;
                break;
            case "D":
                pitch = 2;
                break;
            case "E":
                pitch = 4;
                break;
            case "F":
                pitch = 5;
                break;
            case "G":
                pitch = 7;
                break;
            case "A":
                pitch = 9;
                break;
            case "B":
                pitch = 11;
                break;
            case "X":
                pitch = Integer.parseInt(step.substring(1, step.length()));
                isAccidental = true;
                break;
        }
    }
}
