/*
 * Turns staff positions and percussion choices into MIDI drum keys and playback velocities, and
 * keeps no state. getDrumPitch and getDrumVelocity take the same input, the MIDI pitch that
 * PBPitchConverter.getMidiPitch derives from a staff position. Both accept the same fifteen
 * pitches, so a position with no drum mapping yields key 0 and velocity 0 alike. getPercussionKey
 * instead maps a percussion instrument index, which PBPitchInstant uses for clefs 4 and 9.
 */
package com.talmebex.maestro.playback.sub;

public class PBPitchDrum {

    /**
     * A non-silent velocity is raised by 30 before scaling, and the compound *= truncates the
     * double product back to int, so velocity 70 becomes 100 and pitches 64 and 65 scale that to
     * 80. A velocity of 0 stays 0 before scaling, and any pitch outside the listed set returns 0
     * whatever the velocity.
     */
    public int getDrumVelocity(int key, int velocity) {
        // Increase drum velocity, if it's not silent
        if(velocity > 0) velocity+=30;

        // Adjust velocity for drum positions
        switch(key) {
            case 33: case 62: case 67: case 69:
            case 74: case 79: case 81: case 71:
            case 72: case 76: case 77: case 83:
            case 84:
                velocity*=0.7;
                return velocity;
            case 64: case 65:
                velocity*=0.8;
                return velocity;
            default: return 0;
        }
    }

    /**
     * The input is the MIDI pitch of the staff position, not a drum key; 33 is passed through
     * unchanged and any unlisted position returns 0.
     */
    public int getDrumPitch(int drumpitch) {
        switch(drumpitch) {
            case 33: return 33;
            case 62: return 44;				// Pedal HiHat
            case 67: return 41;				// Low Floor Tom
            case 69: return 43;				// High Floor Tom
            case 74: return 48;				// Hi-Mid Tom
            case 79: case 81: return 46;	// Open HiHat
            case 64: case 65: return 35;	// Acoustic Bass Drum
            case 71: return 45;				// Low Tom
            case 72: return 38;				// Acoustic Snare
            case 76: return 50;				// High Tom
            case 77: return 42;				// Closed HiHat
            case 83: return 51;				// Ride Cymbal
            case 84: return 49;				// Crash Cymbal
        }
        return 0;
    }

    /**
     * Indices 0 to 35 give keys 33, 34, 36, 37, 39, 40 and then 52 to 81 in order, so index 21
     * gives 67. Indices 36 to 47 supply 35, 38 and 41 to 51 except 47. A negative index or one
     * above 47 returns 0.
     */
    public int getPercussionKey(int pitch) {
        // Map a percussion instrument index to its MIDI drum key
        switch(pitch) {
            case 0:  return 33;
            case 1:  return 34;
            case 2:  return 36;
            case 3:  return 37;
            case 4:  return 39;
            case 5:  return 40;
            case 6:  return 52;
            case 7:  return 53;
            case 8:  return 54;
            case 9:  return 55;
            case 10: return 56;
            case 11: return 57;
            case 12: return 58;
            case 13: return 59;
            case 14: return 60;
            case 15: return 61;
            case 16: return 62;
            case 17: return 63;
            case 18: return 64;
            case 19: return 65;
            case 20: return 66;
            case 21: return 67;
            case 22: return 68;
            case 23: return 69;
            case 24: return 70;
            case 25: return 71;
            case 26: return 72;
            case 27: return 73;
            case 28: return 74;
            case 29: return 75;
            case 30: return 76;
            case 31: return 77;
            case 32: return 78;
            case 33: return 79;
            case 34: return 80;
            case 35: return 81;
            case 36: return 35;
            case 37: return 38;
            case 38: return 44;
            case 39: return 42;
            case 40: return 46;
            case 41: return 41;
            case 42: return 43;
            case 43: return 45;
            case 44: return 48;
            case 45: return 50;
            case 46: return 49;
            case 47: return 51;
        }
        return 0;
    }
}
