/*
 * Turns the notation of every staff held by the main activity into play lists of timed entries,
 * one list per staff, covering source indices from a start index up to an exclusive end index. For
 * each staff, setPlayList first replays the notation before the start to recover tempo, time
 * signature, key, accidentals, velocity and instrument. It then walks the range, following
 * repeats, endings and the jump markers on bars, and hands each note, rest and bar to addNote.
 * addNote converts the length to time using the tempo and the ritardando ratio and fills the
 * newest play-list entry. Staff lists are always rebuilt from scratch, and the pass stops early
 * once the playback's isPreparingMusic flag turns false.
 */
package com.talmebex.maestro.playback.sub;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.playback.list.PBPlayList;

public class PBPlay {
    /**
     * All state read and written here lives on the activity: the staffs, the play lists, the key
     * and accidental list, and the helpers for pitch, tuplets, extras and instruments. This class
     * keeps no other state.
     */
    private MainActivity activity;

    public PBPlay(MainActivity activity) {
        super();

        this.activity = activity;
    }

    /**
     * Fills activity.playback.playList with one PBPlayList per staff, at the same index as the
     * staff. barInfoEndIndex is exclusive and is also where the da capo flag is stored, on the
     * notation at barInfoEndIndex - 1, so it must be at least 1 and within every staff's
     * notations. Jumps rewrite the loop index, so a section that is played twice is appended
     * twice, and each list comes out as the unrolled playing order.
     */
    public void setPlayList(int playStartIndex, int barInfoEndIndex) {
        // Clearing first matters because addPlayList appends, and play-list index i must match
        // staff index i.
        resetPlayList();

        for (int i = 0; i < activity.staffSize; i++) {
            addPlayList();
            // initialize key signature settings.
            activity.playback.thisKey.setKeySignature(activity.staffs.get(i).keys[0], activity.staffs.get(i).keys[1] == 1);
            // These start at the piece's values and are overwritten by any tempo or time signature
            // change that the replay below meets before the start index.
            int playbackTempo = activity.dMusic.tempo;
            int playbackTimeSignatureTop = activity.dMusic.timeTop;
            int playbackTimeSignatureBottom = activity.dMusic.timeBottom;
            // An empty string means no instrument change comes before the start. The initial entry
            // then carries no change.
            String current_instrument = "";
            // Starting velocity for each staff. It holds until a dynamic on a notation replaces
            // it.
            int defaultVelocity = 70;
            // The replay runs only when playback starts after index 0 and the start lies inside
            // this staff's notation. Otherwise every value keeps its default from the lines above.
            if ((playStartIndex != 0) && (playStartIndex < activity.staffs.get(i).notationSize)) {
                // Accidentals and bar resets are replayed only from this index on. The earlier
                // entries still update tempo, time signature, key, velocity and instrument.
                int previousBarIndex = activity.dNotation.getPreviousBarIndex(i, playStartIndex - 1);
                for (int j = 0; j < playStartIndex; j++) {
                    // The type comes from staff i, but tempo and time signature are read from
                    // staff 0 at the same index. Every staff therefore follows staff 0's bar data,
                    // and the staffs are expected to line up index by index.
                    switch (activity.staffs.get(i).notations.get(j).type) {
                        case 2:
                            // tempo change.
                            if (activity.staffs.get(0).notations.get(j).articulation >= 1000) {
                                // An articulation of 1000 or more carries a tempo offset by 1000.
                                // For example, 1096 sets a tempo of 96.
                                playbackTempo = activity.staffs.get(0).notations.get(j).articulation - 1000;
                            }
                            // time signature change.
                            if ((activity.staffs.get(0).notations.get(j).value == 6) && (activity.staffs.get(0).notations.get(j).noteSize >= 2)) {
                                // A bar with value 6 and at least two notes stores the new
                                // signature in its notes' accidental fields: top in note 0 and
                                // bottom in note 1.
                                playbackTimeSignatureTop = activity.staffs.get(0).notations.get(j).notes.get(0).accidental;
                                playbackTimeSignatureBottom = activity.staffs.get(0).notations.get(j).notes.get(1).accidental;
                            }
                            break;

                        case 3:
                            // A key change resets the key from the notation's value, still using
                            // the staff's keys[1] flag.
                            activity.playback.thisKey.setKeySignature(activity.staffs.get(i).notations.get(j).value, activity.staffs.get(i).keys[1] == 1);
                            break;

                    }

                    if (j >= previousBarIndex) {
                        switch (activity.staffs.get(i).notations.get(j).type) {
                            case 0:
                                for (int k = 0; k < activity.staffs.get(i).notations.get(j).noteSize; k++) {
                                    // prepare pitches of accidental notes.
                                    if ((activity.staffs.get(i).notations.get(j).notes.get(k).accidental != -1) && (activity.staffs.get(i).notations.get(j).notes.get(k).accidental != 5) && (activity.staffs.get(i).notations.get(j).notes.get(k).accidental != 6) && (activity.staffs.get(i).notations.get(j).notes.get(k).accidental != 55) && (activity.staffs.get(i).notations.get(j).notes.get(k).accidental != 66)) {
                                        // Accidentals other than -1, 5, 6, 55 and 66 are
                                        // registered with the key at the MIDI pitch found through
                                        // the clef in force at j. The last four are the codes that
                                        // addNote turns into quarter-tone offsets.
                                        activity.playback.thisKey.addAccidental(activity.staffs.get(i).notations.get(j).notes.get(k).accidental,
                                                activity.playback.thisPitchConverter.getMidiPitch(activity.dStaff.getUpdatedClef(0, i, j), activity.staffs.get(i).notations.get(j).notes.get(k).pitch));
                                    }
                                }
                                break;

                            case 2:
                                // reset accidentals for each bar.
                                if (activity.staffs.get(0).notations.get(j).value != 1) {
                                    // Runs backwards so that removing an item does not shift the
                                    // items still to be checked. Only entries flagged as
                                    // accidental are dropped; the key signature entries stay.
                                    for (int k = activity.playback.keyList.size() - 1; k >= 0; k--) {
                                        if (activity.playback.keyList.get(k).isAccidental) {
                                            activity.playback.keyList.remove(k);
                                        }
                                    }
                                }
                                break;
                        }
                    }

                    // set velocity of moving notations.
                    defaultVelocity = setVelocity(i, j, defaultVelocity);

                    // The last instrument marker before the start wins. It is handed to the
                    // initial entry so that playback from the middle uses that instrument.
                    if (activity.staffs.get(i).notations.get(j).extraSymbol2.contains("INSTRUMENT")) {
                        current_instrument = activity.staffs.get(i).notations.get(j).extraSymbol2;
                    }
                }
            }

            // Every notation of the staff gets fresh repeat state on each build. A counter comes
            // from staff 0's REPEAT_COUNTER text if present, otherwise 1. The used flags for
            // repeat, ending, da capo and segno are all cleared.
            for (int j = 0; j < activity.staffs.get(i).notationSize; j++) {
                // set repetition count.
                if (!activity.staffs.get(0).notations.get(j).extraSymbol2.contains("REPEAT_COUNTER")) {
                    activity.staffs.get(i).notations.get(j).repeatCounter = 1;
                } else {
                    activity.staffs.get(i).notations.get(j).repeatCounter = activity.dExtra.getRepeatNumber(activity.staffs.get(0).notations.get(j).extraSymbol2);
                }

                activity.staffs.get(i).notations.get(j).isRepeatUsed = false;
                activity.staffs.get(i).notations.get(j).isEndingUsed = false;
                activity.staffs.get(i).notations.get(j).isDaCapoUsed = false;
                activity.staffs.get(i).notations.get(j).isSegnoUsed = false;
            }

            // The first entry of each list sits at the start index. It has pitch 0, velocity 0 and
            // a length of 120, which is one quarter in setLength's scale. It carries the tempo,
            // time signature and instrument found by the replay. addNote always writes to
            // notationSize - 1, the entry that addNotation just appended.
            addNotation(i, playStartIndex);
            addNote(i, activity.playback.playList.get(i).notationSize - 1, playStartIndex, false, playbackTimeSignatureTop, playbackTimeSignatureBottom, 0, 0, (double) 120,
                    playbackTempo, false, false, 0, false, false, false, 0, false,
                    false, -1, "0", false, false, -1,
                    0, 0, false, false, 0, current_instrument);

            // Counts successive slurred note notations. It goes up on each note with a slur and
            // drops to 0 after any notation without one.
            int note_slur_counter = 0;
            int segnoIndex = 0;
            // a segno before the start index is the jump target when playback starts after it.
            for (int j = 0; (j < playStartIndex) && (j < activity.staffs.get(0).notationSize); j++) {
                // Articulation 302 on a staff 0 bar marks the segno position. The target is the
                // index after it, and the last such bar before the start wins.
                if ((activity.staffs.get(0).notations.get(j).type == 2) && (activity.staffs.get(0).notations.get(j).articulation == 302)) {
                    segnoIndex = j + 1;
                }
            }
            // repeatHead is the index after the most recent repeat-start bar (value 3). 0 sends a
            // repeat back to index 0. repeat_condition is an offset added to note, trill and grace
            // pitches while a repeated section plays.
            int repeatHead = 0;
            int repeat_condition = 0;
            // Every jump sets j to the target minus one and then uses continue, so the loop's j++
            // lands exactly on the target.
            for (int j = playStartIndex; j < barInfoEndIndex; j++) {
                // If preparation is cancelled, the method returns at once and the lists stay half
                // built.
                if (!activity.playback.isPreparingMusic) return;

                // Each visit appends an entry, including key changes (type 3), which get no
                // addNote call and keep the entry's own initial values.
                addNotation(i, j);
                defaultVelocity = setVelocity(i, j, defaultVelocity);
                // Extra velocity for this notation only. It is added to the running
                // defaultVelocity but does not carry over to the next notation.
                int velocityAdd = setVelocityTemp(i, j);

                switch (activity.staffs.get(i).notations.get(j).type) {
                    case 0:
                        if (activity.staffs.get(i).notations.get(j).slur != 0) {
                            note_slur_counter++;
                        }

                        // All notes of a chord are added to the same play-list entry. Each one
                        // raises or lowers that entry's tick range in addNote.
                        for (int k = 0; k < activity.staffs.get(i).notations.get(j).noteSize; k++) {
                            double note_length = setLength(activity.staffs.get(i).notations.get(j).notes.get(k).length);

                            int note_pitch = activity.playback.thisPitchMidi.getMidiPitch(i, j, activity.staffs.get(i).notations.get(j).notes.get(k).pitch, activity.staffs.get(i).notations.get(j).notes.get(k).accidental);

                            // a note tied over the previous bar keeps the pitch of the tied note.
                            if ((j - 1 >= 0) && (activity.staffs.get(i).notations.get(j - 1).type == 2)) {
                                int previousNoteNotationIndex = activity.dNotation.getPreviousNoteRestIndex(i, j - 1);
                                if ((previousNoteNotationIndex >= 0) && (activity.staffs.get(i).notations.get(previousNoteNotationIndex).isTied) && (activity.staffs.get(i).notations.get(previousNoteNotationIndex).noteSize > 0)) {
                                    for (int l = 0; l < activity.staffs.get(i).notations.get(previousNoteNotationIndex).noteSize; l++) {
                                        if (activity.staffs.get(i).notations.get(previousNoteNotationIndex).notes.get(l).pitch == activity.staffs.get(i).notations.get(j).notes.get(k).pitch) {
                                            note_pitch = activity.playback.thisPitchMidi.getMidiPitch(i, previousNoteNotationIndex, activity.staffs.get(i).notations.get(previousNoteNotationIndex).notes.get(l).pitch, activity.staffs.get(i).notations.get(previousNoteNotationIndex).notes.get(l).accidental);
                                            break;
                                        }
                                    }
                                }
                            }
                            int note_pitch_trill;
                            // A trillPitch of 0 lets the key decide the trill pitch. Otherwise it
                            // is a semitone offset; for example, note 60 with trillPitch 2 gives
                            // 62.
                            if (activity.staffs.get(i).notations.get(j).trillPitch == 0) {
                                note_pitch_trill = activity.playback.thisPitchTrill.getMidiPitchTrill(i, j, k, true);
                            } else {
                                note_pitch_trill = note_pitch + activity.staffs.get(i).notations.get(j).trillPitch;
                            }

                            // trill and mordent pitches.
                            if ((activity.staffs.get(i).notations.get(j).articulation == 12) || (activity.staffs.get(i).notations.get(j).articulation == 13))
                                note_pitch_trill = activity.playback.thisPitchTrill.getMidiPitchTrill(i, j, k, (activity.staffs.get(i).notations.get(j).articulation == 12));

                            // grace note pitches joined with "`".
                            int grace_note_counter = activity.dExtra.getGraceNoteCounter(activity.staffs.get(i).notations.get(j).graceNoteType);
                            int[] grace_note_pitch = activity.dExtra.getGraceNotePitch(grace_note_counter, activity.staffs.get(i).notations.get(j).graceNotePitch);
                            int[] grace_note_accidental = activity.dExtra.getGraceNoteAccidental(grace_note_counter, activity.staffs.get(i).notations.get(j).graceNoteAccidental);
                            String grace_note_pitch_result = "";
                            int grace_note_pitch_temp;
                            // Each grace pitch is converted with the key and clef at j and shifted
                            // by the repeat offset. The results are joined, so two grace notes
                            // give text such as 62`64.
                            for (int l = 0; l < grace_note_counter; l++) {
                                grace_note_pitch_temp = activity.playback.thisPitchMidi.getMidiPitch(i, j, grace_note_pitch[l], grace_note_accidental[l]);
                                if (repeat_condition != 0) {
                                    grace_note_pitch_temp = activity.playback.thisPitchConverter.applyPitchLimit(grace_note_pitch_temp + repeat_condition);
                                }
                                grace_note_pitch_result += grace_note_pitch_temp;
                                if (l < grace_note_counter - 1) {
                                    grace_note_pitch_result += "`";
                                }
                            }

                            // The shift is applied after the tie lookup and the trill choice, so
                            // note and trill pitch move together. applyPitchLimit keeps the
                            // shifted value within the converter's range.
                            if (repeat_condition != 0) {
                                note_pitch_trill = activity.playback.thisPitchConverter.applyPitchLimit(note_pitch_trill + repeat_condition);
                                note_pitch = activity.playback.thisPitchConverter.applyPitchLimit(note_pitch + repeat_condition);
                            }

                            // The key's quarter-tone value is the default. A note's own code 5, 6,
                            // 55 or 66 replaces it. addNote keeps only those four codes and turns
                            // any other value into 0.
                            int quarterTone = activity.playback.thisKey.getQuarterKey(note_pitch);
                            if ((activity.staffs.get(i).notations.get(j).notes.get(k).accidental == 5) ||
                                    (activity.staffs.get(i).notations.get(j).notes.get(k).accidental == 6) ||
                                    (activity.staffs.get(i).notations.get(j).notes.get(k).accidental == 55) ||
                                    (activity.staffs.get(i).notations.get(j).notes.get(k).accidental == 66)) {
                                quarterTone = activity.staffs.get(i).notations.get(j).notes.get(k).accidental;
                            }
                            // The velocity is the sum scaled by the staff volume as a percentage.
                            // For example, 70 + 30 at volume 80 gives (int)(100 * 80 / 100.0) =
                            // 80. The length is setLength's value times the dot, tuplet and
                            // articulation scale. The articulation codes 0, 11, 4, 12 or 13, and 5
                            // fill addNote's boolean flags in that order, and pedal 1 or 3 sets
                            // sustain.
                            addNote(i, activity.playback.playList.get(i).notationSize - 1, j, false, playbackTimeSignatureTop, playbackTimeSignatureBottom, note_pitch, (int) ((defaultVelocity + velocityAdd) * activity.staffs.get(i).volume / 100.0), setLengthScale(i, j, activity.staffs.get(i).notations.get(j).notes.get(k).dot == 1, activity.staffs.get(i).notations.get(j).notes.get(k).dot == 2) * note_length,
                                    playbackTempo, activity.staffs.get(i).notations.get(j).notes.get(k).isTied, activity.staffs.get(i).notations.get(j).slur != 0, note_slur_counter, activity.staffs.get(i).notations.get(j).articulation == 0, activity.staffs.get(i).notations.get(j).articulation == 11, activity.staffs.get(i).notations.get(j).articulation == 4, note_pitch_trill, (activity.staffs.get(i).notations.get(j).articulation == 12) || (activity.staffs.get(i).notations.get(j).articulation == 13), activity.staffs.get(i).notations.get(j).articulation == 5, activity.staffs.get(i).notations.get(j).graceNoteType, grace_note_pitch_result, activity.staffs.get(i).notations.get(j).isPizzicato, activity.staffs.get(i).notations.get(j).isArco, activity.staffs.get(i).notations.get(j).arpeggioType, activity.staffs.get(i).notations.get(j).arpeggioSpeed, activity.staffs.get(i).notations.get(j).glissando, (activity.staffs.get(i).notations.get(j).pedal == 1) || (activity.staffs.get(i).notations.get(j).pedal == 3), activity.staffs.get(i).notations.get(j).isGhostNote, quarterTone, activity.staffs.get(i).notations.get(j).extraSymbol2);
                        }
                        break;

                    case 1:
                        // The value holds the length code. A value of 0 or less is replaced by a
                        // length taken from the time signature, in bars.
                        double rest_length = setLength(activity.staffs.get(i).notations.get(j).value);

                        if (activity.staffs.get(i).notations.get(j).value <= 0) {
                            rest_length = setWholeRestLength(j, activity.staffs.get(i).notations.get(j).value);
                        }
                        // A rest is stored as pitch 0 at velocity 0, but it still carries the slur
                        // state, pedal and extra symbol.
                        addNote(i, activity.playback.playList.get(i).notationSize - 1, j, false, playbackTimeSignatureTop, playbackTimeSignatureBottom, 0, 0, setLengthScale(i, j, activity.staffs.get(i).notations.get(j).isDotted, activity.staffs.get(i).notations.get(j).isDoubleDotted) * rest_length,
                                playbackTempo, false, activity.staffs.get(i).notations.get(j).slur != 0, note_slur_counter, false, false, false, 0, false,
                                false, -1, "0", false, false, -1,
                                0, 0, (activity.staffs.get(i).notations.get(j).pedal == 1) || (activity.staffs.get(i).notations.get(j).pedal == 3), false, 0, activity.staffs.get(i).notations.get(j).extraSymbol2);
                        break;

                    case 2:
                        // A bar entry has no length. It is marked as a bar only when staff 0's bar
                        // value is 4 or less.
                        addNote(i, activity.playback.playList.get(i).notationSize - 1, j, activity.staffs.get(0).notations.get(j).value <= 4, playbackTimeSignatureTop, playbackTimeSignatureBottom, 0, 0, (double) 0,
                                playbackTempo, false, activity.staffs.get(i).notations.get(j).slur != 0, note_slur_counter, false, false, false, 0, false,
                                false, -1, "0", false, false, -1,
                                0, 0, (activity.staffs.get(i).notations.get(j).pedal == 1) || (activity.staffs.get(i).notations.get(j).pedal == 3), false, 0, activity.staffs.get(i).notations.get(j).extraSymbol2);

                        // reset accidentals for each bar.
                        if (activity.staffs.get(0).notations.get(j).value != 1) {
                            for (int k = activity.playback.keyList.size() - 1; k >= 0; k--) {
                                if (activity.playback.keyList.get(k).isAccidental) {
                                    activity.playback.keyList.remove(k);
                                }
                            }
                        }

                        // tempo change.
                        if (activity.staffs.get(0).notations.get(j).articulation >= 1000) {
                            playbackTempo = activity.staffs.get(0).notations.get(j).articulation - 1000;
                        }

                        // time signature change.
                        if ((activity.staffs.get(0).notations.get(j).value == 6) && (activity.staffs.get(0).notations.get(j).noteSize >= 2)) {
                            playbackTimeSignatureTop = activity.staffs.get(0).notations.get(j).notes.get(0).accidental;
                            playbackTimeSignatureBottom = activity.staffs.get(0).notations.get(j).notes.get(1).accidental;
                        }

                        // Each of the three jumps below is guarded by one flag, isDaCapoUsed on
                        // notation barInfoEndIndex - 1 of this staff, so at most one of them
                        // happens per build. They apply at articulation 300 or at the last index
                        // of the range.
                        if ((activity.staffs.get(0).notations.get(j).articulation == 300) || (j == barInfoEndIndex - 1)) {
                            // If a segno exists, playback goes back to segnoIndex. segnoIndex is
                            // then cleared to 0, and any segno met again on the second pass is
                            // already marked used.
                            if ((activity.dExtra.isSegnoExist()) && (!activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed)) {
                                activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed = true;
                                // jump back to the segno.
                                j = segnoIndex - 1;
                                segnoIndex = 0;
                                continue;
                            } else if ((j == barInfoEndIndex - 1) && ((activity.dExtra.isFineExist()) || (activity.dExtra.codaCounter(j) > 0)) && (!activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed)) {
                                activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed = true;

                                // Going back this way returns to playStartIndex, not to index 0.
                                // For example, with a start of 10 and an end of 50, reaching index
                                // 49 sets j to 9, and the loop carries on at 10.
                                j = playStartIndex - 1;
                                continue;
                            } else if ((activity.staffs.get(0).notations.get(j).articulation == 300) && (!activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed)) {
                                activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed = true;

                                j = playStartIndex - 1;
                                continue;
                            }
                        }

                        // stop playing after the da capo has been used.
                        if ((activity.staffs.get(0).notations.get(j).articulation == 301) && (activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed)) {
                            // Setting j to the end minus one makes the loop's increment end it.
                            // This only happens on the pass after the da capo jump.
                            j = barInfoEndIndex - 1;
                            continue;
                        }

                        // The segno target is recorded once. On later passes the flag stops it
                        // being moved.
                        if ((activity.staffs.get(0).notations.get(j).articulation == 302) && (!activity.staffs.get(i).notations.get(j).isSegnoUsed)) {
                            activity.staffs.get(i).notations.get(j).isSegnoUsed = true;
                            segnoIndex = j + 1;
                        }

                        // After the da capo jump, an articulation 303 bar skips forward to the
                        // next 303 bar on staff 0. The search may go past barInfoEndIndex. The
                        // value switch and ending check below then run for the new j.
                        if (activity.staffs.get(0).notations.get(j).articulation == 303) {
                            if (activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed) {
                                for (int k = j + 1; k < activity.staffs.get(0).notationSize; k++) {
                                    if ((activity.staffs.get(0).notations.get(k).articulation == 303)) {
                                        j = k;
                                        break;
                                    }
                                }
                            }
                        }

                        switch (activity.staffs.get(0).notations.get(j).value) {
                            case 3:
                                // The first visit records the repeat start. The head bar's flag is
                                // cleared again by the reset loop in case 4, so every pass records
                                // the same head.
                                if (!activity.staffs.get(i).notations.get(j).isRepeatUsed) {
                                    activity.staffs.get(i).notations.get(j).isRepeatUsed = true;
                                    repeatHead = j + 1;
                                }
                                break;

                            case 4:
                                // A counter of 0 means this repeat is finished. The head and the
                                // pitch offset are cleared, and playback goes on past the bar.
                                if (activity.staffs.get(i).notations.get(j).repeatCounter == 0) {
                                    repeatHead = 0;
                                    repeat_condition = 0;
                                }
                                // With the default counter of 1, the first arrival drops it to 0
                                // and jumps back, and the second goes on. A REPEAT_COUNTER of 2
                                // plays the section three times.
                                if (activity.staffs.get(i).notations.get(j).repeatCounter > 0) {
                                    activity.staffs.get(i).notations.get(j).repeatCounter--;
                                    // Every notation before this bar gets its repeat counter and
                                    // repeat flag restored, so repeats nested inside the section
                                    // play fully again. Reaching an earlier repeat-end bar also
                                    // clears the ending flags up to it.
                                    for (int k = 0; k < j; k++) {
                                        if (!activity.staffs.get(0).notations.get(k).extraSymbol2.contains("REPEAT_COUNTER")) {
                                            activity.staffs.get(i).notations.get(k).repeatCounter = 1;
                                        } else {
                                            activity.staffs.get(i).notations.get(k).repeatCounter = activity.dExtra.getRepeatNumber(activity.staffs.get(0).notations.get(k).extraSymbol2);
                                        }
                                        activity.staffs.get(i).notations.get(k).isRepeatUsed = false;
                                        if ((activity.staffs.get(0).notations.get(k).type == 2) && (activity.staffs.get(0).notations.get(k).value == 4)) {
                                            for (int l = 0; l <= k; l++) {
                                                activity.staffs.get(i).notations.get(l).isEndingUsed = false;
                                            }
                                        }
                                    }
                                    // jump back to the repeat head.
                                    j = repeatHead - 1;
                                    // When the index before the head is a repeat-start bar, its
                                    // REPEAT_CONDITION text sets the pitch offset for this pass;
                                    // otherwise the offset is 0. With a head of 0, j is -1 and the
                                    // offset is left unchanged.
                                    if ((j >= 0) && (activity.staffs.get(0).notations.get(j).type == 2) && (activity.staffs.get(0).notations.get(j).value == 3)) {
                                        if (activity.staffs.get(0).notations.get(j).extraSymbol2.contains("REPEAT_CONDITION")) {
                                            repeat_condition = activity.dExtra.getRepeatCondition(activity.staffs.get(0).notations.get(j).extraSymbol2);
                                        } else {
                                            repeat_condition = 0;
                                        }
                                    }
                                    continue;
                                }
                                break;
                        }

                        // The first arrival at a bar with ending 1 only marks it. A later arrival
                        // skips to the first later repeat-end bar (value 4) with ending 0, marks
                        // that bar, and clears the repeat head and offset. The loop then continues
                        // after it, so that bar's own repeat handling does not run.
                        if (activity.staffs.get(0).notations.get(j).ending == 1) {
                            if (activity.staffs.get(i).notations.get(j).isEndingUsed) {
                                for (int k = j; k < activity.staffs.get(0).notationSize; k++) {
                                    if ((activity.staffs.get(0).notations.get(k).ending == 0) && (activity.staffs.get(0).notations.get(k).type == 2) && (activity.staffs.get(0).notations.get(k).value == 4)) {
                                        if (activity.staffs.get(i).notations.get(k).isEndingUsed) {
                                            // If that target was already used and the da capo is
                                            // still unused, the loop breaks with j at the end
                                            // minus one, so playback stops. If the da capo was
                                            // used, j is overwritten with the target and playback
                                            // continues after it.
                                            j = barInfoEndIndex - 1;
                                            if (!activity.staffs.get(i).notations.get(barInfoEndIndex - 1).isDaCapoUsed) {
                                                break;
                                            }
                                        }
                                        activity.staffs.get(i).notations.get(k).isEndingUsed = true;
                                        j = k;
                                        repeatHead = 0;
                                        repeat_condition = 0;
                                        break;
                                    }
                                }
                            } else {
                                activity.staffs.get(i).notations.get(j).isEndingUsed = true;
                            }
                        }
                        break;

                    case 3:
                        // Key changes inside the range update the key used by later pitch lookups.
                        // No note is added for them.
                        activity.playback.thisKey.setKeySignature(activity.staffs.get(i).notations.get(j).value, activity.staffs.get(i).keys[1] == 1);
                        break;

                    case -1:
                        // Type -1 entries get a zero-length, silent entry that keeps their pedal,
                        // slur state and extra symbol.
                        addNote(i, activity.playback.playList.get(i).notationSize - 1, j, false, playbackTimeSignatureTop, playbackTimeSignatureBottom, 0, 0, (double) 0,
                                playbackTempo, false, activity.staffs.get(i).notations.get(j).slur != 0, note_slur_counter, false, false, false, 0, false,
                                false, -1, "0", false, false, -1,
                                0, 0, (activity.staffs.get(i).notations.get(j).pedal == 1) || (activity.staffs.get(i).notations.get(j).pedal == 3), false, 0, activity.staffs.get(i).notations.get(j).extraSymbol2);
                        break;
                }

                // Any notation without a slur ends the current run, so the next slurred note
                // counts from 1 again.
                if (activity.staffs.get(i).notations.get(j).slur == 0) {
                    note_slur_counter = 0;
                }
            }
        }
    }

    private void resetPlayList() {
        // Each notation's notes are cleared, then each staff's notations, then the list itself.
        // Entries from a previous build are emptied even where another object still holds a staff
        // list.
        for (int i = activity.playback.playList.size() - 1; i >= 0; i--) {
            for (int j = activity.playback.playList.get(i).notationSize - 1; j >= 0; j--) {
                activity.playback.playList.get(i).notations.get(j).notes.clear();
            }
            activity.playback.playList.get(i).notations.clear();
        }
        activity.playback.playList.clear();
    }

    private void addPlayList() {
        activity.playback.playList.add(new PBPlayList());
    }

    private void addNotation(int staffIndex, int notationIndex) {
        // notationIndex is the index in the source notation. The new entry is appended to the end
        // of that staff's play list.
        activity.playback.playList.get(staffIndex).addNotation(notationIndex);
    }

    private double setWholeRestLength(int notation_index, int rest_type) {
        int whole_length;
        // Without a time signature a whole rest counts as 480, one whole note in setLength's
        // scale. A negative type stretches it; for example, -1 gives -(-1 - 1) * 480 = 960.
        if ((activity.dMusic.timeTop == 0) || (activity.dMusic.timeBottom == 0)) {
            // for a whole rest.
            if (rest_type < 0) {
                return -(rest_type - 1) * 480;
            }
            return 480.0;
        } else {
            // This is one bar's length: a beat of 4 / bottom quarters times 120, truncated, times
            // top. For example, 3/4 gives 120 * 3 = 360, and 6/8 gives 60 * 6 = 360.
            whole_length = (int) (((double) 4 / (double) activity.dMusic.timeBottom) * (double) 120) * activity.dMusic.timeTop;
            // Time signature changes on staff 0 before the rest override the piece's value, and
            // the last one wins. Whether the branch is taken still depends only on the piece's own
            // signature.
            for (int i = 0; i < notation_index; i++) {
                if ((activity.staffs.get(0).notations.get(i).type == 2) && (activity.staffs.get(0).notations.get(i).value == 6) && (activity.staffs.get(0).notations.get(i).noteSize > 1)) {
                    whole_length = (int) (((double) 4 / (double) activity.staffs.get(0).notations.get(i).notes.get(1).accidental) * (double) 120) * activity.staffs.get(0).notations.get(i).notes.get(0).accidental;
                }
            }
            if (rest_type < 0) {
                // A negative rest type multiplies the bar length. For example, -2 in 4/4 gives 480
                // * 3 = 1440.
                whole_length *= -(rest_type - 1);
            }
        }
        return whole_length;
    }

    private double setLengthScale(int staffIndex, int notationIndex, boolean dotted, boolean double_dotted) {
        double length_scale = 1;

        // A double dot adds three quarters of the length and a single dot adds half. A double dot
        // takes priority if both are set.
        if (double_dotted)
            length_scale = 1.75;
        else if (dotted)
            length_scale = 1.5;
        // The tuplet factor multiplies the dot factor. For example, a dotted note with a factor of
        // 2/3 ends up at 1.5 * 2/3 = 1.0.
        length_scale *= activity.dTuplet.getTupletLengthScale(staffIndex, notationIndex);
        // applies only when every staff has the same articulation and length here.
        switch (activity.staffs.get(staffIndex).notations.get(notationIndex).articulation) {
            // Staffs too short to reach this index are skipped. The length is compared against
            // staff 0's notation length, and one mismatch cancels the doubling.
            case 3:
                boolean chord_flag = true;
                double notation_length = 0;
                for (int i = 0; i < activity.staffSize; i++) {
                    if (notationIndex < activity.staffs.get(i).notationSize) {
                        if (i == 0) {
                            notation_length = activity.dNotation.getNotationLength(i, notationIndex, false, true);
                        }
                        if ((activity.staffs.get(i).notations.get(notationIndex).articulation == 3) && (activity.dNotation.getNotationLength(i, notationIndex, false, true) == notation_length)) {
                        } else {
                            chord_flag = false;
                            break;
                        }
                    }
                }
                if (chord_flag) {
                    length_scale *= 2.0;
                }
                break;
            case 2:
                boolean chord_flag2 = true;
                double notation_length2 = 0;
                for (int i = 0; i < activity.staffSize; i++) {
                    if (notationIndex < activity.staffs.get(i).notationSize) {
                        if (i == 0) {
                            notation_length2 = activity.dNotation.getNotationLength(i, notationIndex, false, true);
                        }
                        if ((activity.staffs.get(i).notations.get(notationIndex).articulation == 2) && (activity.dNotation.getNotationLength(i, notationIndex, false, true) == notation_length2)) {
                        } else {
                            chord_flag2 = false;
                            break;
                        }
                    }
                }
                // Articulation 2 lengthens by a fifth under the same agreement test as
                // articulation 3, but only while the metronome is off.
                if (chord_flag2 && (!activity.isMetronomeOn)) {
                    length_scale *= 1.2;
                }
                break;
        }
        return length_scale;
    }

    // velocity setting logic.
    private int setVelocity(int staff_index, int notation_index, int velocity) {
        // Returns the running velocity after this notation. Codes 0 to 7 and 311 to 314 set fixed
        // levels, while 100 and 200 move gradually toward the level of the dynamic that ends the
        // run. The caller passes the result back in for the next notation, so the value carries
        // along the staff.
        int velocity_result = velocity;
        int dynamic;

        dynamic = activity.staffs.get(staff_index).notations.get(notation_index).dynamic;

        switch (dynamic) {
            case 100:    // crescendo
                // Only notes move the velocity during a crescendo. Rests and bars inside it keep
                // the current value.
                if (activity.staffs.get(staff_index).notations.get(notation_index).type != 0) {
                    return velocity_result;
                }
                // Scans forward from the current notation, counting note notations, up to the last
                // notation of the crescendo run. The count is the number of notes left, this one
                // included. If the run reaches the end of the staff, the velocity is unchanged.
                for (int i = notation_index, notation_counter = 0; i < activity.staffs.get(staff_index).notationSize; i++) {
                    if (activity.staffs.get(staff_index).notations.get(i).type == 0) {
                        notation_counter++;
                    }
                    if ((notation_counter > 0) && (i + 1 < activity.staffs.get(staff_index).notationSize) && (activity.staffs.get(staff_index).notations.get(i).dynamic == 100) && (activity.staffs.get(staff_index).notations.get(i + 1).dynamic != 100)) {
                        switch (activity.staffs.get(staff_index).notations.get(i + 1).dynamic) {
                            case 0:
                                if (velocity_result < 30) {
                                    // Each note closes the fraction 1/count of the remaining gap,
                                    // with integer division. From 60 toward 90 (code 5) over 4
                                    // notes: 60 + 30/4 = 67, 67 + 23/3 = 74, 74 + 16/2 = 82, 82 +
                                    // 8/1 = 90.
                                    velocity_result += (30 - velocity_result) / notation_counter;
                                }
                                break;
                            case 1:
                                if (velocity_result < 40) {
                                    velocity_result += (40 - velocity_result) / notation_counter;
                                }
                                break;
                            case 2:
                                if (velocity_result < 50) {
                                    velocity_result += (50 - velocity_result) / notation_counter;
                                }
                                break;
                            case 3:
                                if (velocity_result < 60) {
                                    velocity_result += (60 - velocity_result) / notation_counter;
                                }
                                break;
                            case 4:
                                if (velocity_result < 80) {
                                    velocity_result += (80 - velocity_result) / notation_counter;
                                }
                                break;
                            case 5:
                                if (velocity_result < 90) {
                                    velocity_result += (90 - velocity_result) / notation_counter;
                                }
                                break;
                            case 6:
                                if (velocity_result < 100) {
                                    velocity_result += (100 - velocity_result) / notation_counter;
                                }
                                break;
                            case 7:
                                if (velocity_result < 110) {
                                    velocity_result += (110 - velocity_result) / notation_counter;
                                }
                                break;
                            // When the run ends at any other dynamic, each note adds a fixed 5,
                            // and the cap below keeps the result at 120 or less.
                            default:
                                velocity_result += 5;
                                break;
                        }

                        break;
                    }
                }
                if (velocity_result > 120) {
                    velocity_result = 120;
                }
                break;

            case 200:    // decrescendo
                if (activity.staffs.get(staff_index).notations.get(notation_index).type != 0) {
                    return velocity_result;
                }
                for (int i = notation_index, notation_counter = 0; i < activity.staffs.get(staff_index).notationSize; i++) {
                    if (activity.staffs.get(staff_index).notations.get(i).type == 0) {
                        notation_counter++;
                    }
                    if ((notation_counter > 0) && (i + 1 < activity.staffs.get(staff_index).notationSize) && (activity.staffs.get(staff_index).notations.get(i).dynamic == 200) && (activity.staffs.get(staff_index).notations.get(i + 1).dynamic != 200)) {
                        switch (activity.staffs.get(staff_index).notations.get(i + 1).dynamic) {
                            case 0:
                                if (velocity_result > 30) {
                                    // This mirrors the crescendo downward. From 100 toward 50
                                    // (code 2) over 2 notes: 100 - 50/2 = 75, then 75 - 25/1 = 50.
                                    // The value never drops below 0.
                                    velocity_result -= (velocity_result - 30) / notation_counter;
                                }
                                break;
                            case 1:
                                if (velocity_result > 40) {
                                    velocity_result -= (velocity_result - 40) / notation_counter;
                                }
                                break;
                            case 2:
                                if (velocity_result > 50) {
                                    velocity_result -= (velocity_result - 50) / notation_counter;
                                }
                                break;
                            case 3:
                                if (velocity_result > 60) {
                                    velocity_result -= (velocity_result - 60) / notation_counter;
                                }
                                break;
                            case 4:
                                if (velocity_result > 80) {
                                    velocity_result -= (velocity_result - 80) / notation_counter;
                                }
                                break;
                            case 5:
                                if (velocity_result > 90) {
                                    velocity_result -= (velocity_result - 90) / notation_counter;
                                }
                                break;
                            case 6:
                                if (velocity_result > 100) {
                                    velocity_result -= (velocity_result - 100) / notation_counter;
                                }
                                break;
                            case 7:
                                if (velocity_result > 110) {
                                    velocity_result -= (velocity_result - 110) / notation_counter;
                                }
                                break;
                            default:
                                velocity_result -= 5;
                                break;
                        }
                        break;
                    }
                }
                if (velocity_result < 0) {
                    velocity_result = 0;
                }
                break;

            // Fixed levels step from 30 for code 0 up to 110 for code 7. Codes 3 and 4 are 20
            // apart (60 and 80); the other steps are 10.
            case 0:
                velocity_result = 30;
                break;
            case 1:
                velocity_result = 40;
                break;
            case 2:
                velocity_result = 50;
                break;
            case 3:
                velocity_result = 60;
                break;
            case 4:
                velocity_result = 80;
                break;
            case 5:
                velocity_result = 90;
                break;
            case 6:
                velocity_result = 100;
                break;
            case 7:
                velocity_result = 110;
                break;
            // Codes 311 to 314 set 90, 50, 0 and 70. 311 and 312 are also checked on the next
            // notation below.
            case 311:
                velocity_result = 90;
                break;
            case 312:
                velocity_result = 50;
                break;
            case 313:
                velocity_result = 0;
                break;
            case 314:
                velocity_result = 70;
                break;
        }

        // the dynamic of the previous notation can override the result.
        if ((notation_index - 1 >= 0) && (notation_index - 1 < activity.staffs.get(staff_index).notationSize)) {
            // A 311 entry plays at 90 and the notation after it at 50, while 312 does the reverse.
            // The override applies whatever dynamic the current notation has.
            if (activity.staffs.get(staff_index).notations.get(notation_index - 1).dynamic == 311) {
                velocity_result = 50;
            }

            if (activity.staffs.get(staff_index).notations.get(notation_index - 1).dynamic == 312) {
                velocity_result = 90;
            }
        }

        return velocity_result;
    }

    // extra velocity from articulation, dynamic and pedal.
    private int setVelocityTemp(int staff_index, int notation_index) {
        // The extra velocity applies to this notation only. It can be negative, and the sum with
        // the running velocity is not clamped before scaling.
        int velocity_result = 0;

        if ((activity.staffs.get(staff_index).notations.get(notation_index).articulation == 1) || (activity.staffs.get(staff_index).notations.get(notation_index).articulation == 11)) {
            // Articulation 1 or 11 adds 30. Dynamic 301 or 302 replaces that with 100 rather than
            // adding to it.
            velocity_result = 30;
        }

        if ((activity.staffs.get(staff_index).notations.get(notation_index).dynamic == 301) || (activity.staffs.get(staff_index).notations.get(notation_index).dynamic == 302)) {
            velocity_result = 100;
        }

        if ((activity.staffs.get(staff_index).notations.get(notation_index).pedal == 2) || (activity.staffs.get(staff_index).notations.get(notation_index).pedal == 4)) {
            velocity_result -= 25;
        } else if ((activity.staffs.get(staff_index).notations.get(notation_index).pedal == 0) && (notation_index > 0)) {
            if ((activity.staffs.get(staff_index).notations.get(notation_index - 1).pedal == 2) || (activity.staffs.get(staff_index).notations.get(notation_index - 1).pedal == 4)) {
                velocity_result -= 25;
            }
        }

        return velocity_result;
    }

    /**
     * Writes one note, rest, bar or marker into entry notationIndex of staff play_listIndex.
     * notation_index is the source index, used for the ritardando lookup. Every call repeats the
     * entry-wide fields, so on a chord the last note's velocity, flags and tempo overwrite earlier
     * ones.
     */
    private void addNote(int play_listIndex, int notationIndex, int notation_index, boolean is_bar, int timeSignatureTop, int timeSignatureBottom, int pitch, int velocity, double note_length, int playbackTempo, boolean tie, boolean slur, int slur_index, boolean staccato, boolean staccatissimo, boolean trill, int trill_pitch, boolean mordent, boolean tremolo, int grace_note_type, String grace_note_pitch, boolean pizzicato, boolean arco, int arpeggioType, int arpeggioSpeed, int glissando, boolean pedal, boolean ghost_note, int quarterTone, String extra_symbol) {
        int note_tempo = playbackTempo;

        // convert the tempo to the beat unit.
        switch (activity.dMusic.tempoNote) {
            // The tempo is converted with the piece's tempoNote, not with anything from tempo
            // marks. For example, tempoNote 2 at 60 gives 120, and 6 at 60 gives 90. 8 halves with
            // integer division, and other codes keep the tempo.
            case 1:
                note_tempo = playbackTempo * 4;
                break;

            case 2:
                note_tempo = playbackTempo * 2;
                break;

            case 3:
                note_tempo = playbackTempo * 3;
                break;

            case 6:
                note_tempo = (int) (playbackTempo * 1.5);
                break;

            case 8:
                note_tempo = playbackTempo / 2;
                break;
        }

        // This scales the length by header value 5 over the tempo, so the time below does not
        // depend on that header value. A quarter (120) at tempo 120 gives (60000 / H) * (120 * H /
        // 120) / 120 = 500 ms.
        note_length *= activity.playback.HEADER_INFO[5] / (double) note_tempo;

        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).addNote(pitch, trill_pitch, note_length, (long) (((60000.0 / activity.playback.HEADER_INFO[5]) * note_length) / 120.0), tie);

        // The entry's minimum and maximum ticks cover every note added to it so far. The maximum
        // is only raised and starts from the entry's own initial value.
        for (int i = 0; i < activity.playback.playList.get(play_listIndex).notations.get(notationIndex).noteSize; i++) {
            if (activity.playback.playList.get(play_listIndex).notations.get(notationIndex).notes.get(i).timeTick > activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeTickMax) {
                activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeTickMax = activity.playback.playList.get(play_listIndex).notations.get(notationIndex).notes.get(i).timeTick;
            }
            if (i == 0) {
                activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeTickMin = activity.playback.playList.get(play_listIndex).notations.get(notationIndex).notes.get(i).timeTick;
            } else {
                if (activity.playback.playList.get(play_listIndex).notations.get(notationIndex).notes.get(i).timeTick < activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeTickMin) {
                    activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeTickMin = activity.playback.playList.get(play_listIndex).notations.get(notationIndex).notes.get(i).timeTick;
                }
            }
        }
        // The start time in milliseconds comes from the smallest tick, using the same conversion
        // as the note time above.
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeMilliSecond = ((60000.0 / activity.playback.HEADER_INFO[5]) * activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeTickMin) / 120.0;

        double ritardando_ratio = activity.dExtra.getRitardandoRatio(notation_index, note_tempo);

        if (ritardando_ratio != 1) {
            // round to two decimal places.
            ritardando_ratio = (double) (Math.round(ritardando_ratio * 100)) / 100;
            activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeMilliSecond /= ritardando_ratio;
        }

        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isBar = is_bar;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).tempo = note_tempo;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeTop = timeSignatureTop;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).timeBottom = timeSignatureBottom;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).ritardandoRatio = ritardando_ratio;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).velocity = velocity;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isSlur = slur;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).slurCounter = slur_index;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isStaccatoed = staccato;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isStaccatissimo = staccatissimo;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isTrill = trill;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isMordent = mordent;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isTremolo = tremolo;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).graceNoteType = grace_note_type;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).graceNotePitch = grace_note_pitch;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isPizzicato = pizzicato;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isArco = arco;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).arpeggioType = arpeggioType;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).arpeggioSpeed = arpeggioSpeed;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).glissando = glissando;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isSustainPedal = pedal;
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).isGhostNote = ghost_note;
        // convert the quarter tone accidental to its playback offset.
        switch (quarterTone) {
            // Quarter-tone codes 5, 6, 55 and 66 become -1, 1, -11 and 11.
            case 5:
                quarterTone = -1;
                break;

            case 6:
                quarterTone = 1;
                break;

            case 55:
                quarterTone = -11;
                break;

            case 66:
                quarterTone = 11;
                break;

            default:
                quarterTone = 0;
                break;
        }
        activity.playback.playList.get(play_listIndex).notations.get(notationIndex).quarterTone = quarterTone;

        if (extra_symbol.contains("INSTRUMENT")) {
            // The instrument number is split into two parts, the quotient and the remainder by 8.
            // For example, 19 is stored as 2 and 3.
            activity.playback.playList.get(play_listIndex).notations.get(notationIndex).instrumentChange[0] = activity.dInstrument.getChangedInstrumentNumber(extra_symbol) / 8;
            activity.playback.playList.get(play_listIndex).notations.get(notationIndex).instrumentChange[1] = activity.dInstrument.getChangedInstrumentNumber(extra_symbol) % 8;
        }
    }

    /**
     * Length codes 0 to 7 halve from 480 down to 3.75, so code 2 gives 120 and code 3 gives 60.
     * Any other code gives 0, which makes the note zero length.
     */
    private double setLength(int note_length) {
        double new_note_length = 0;

        switch (note_length) {
            case 0:
                new_note_length = 480.0;
                break;
            case 1:
                new_note_length = 240.0;
                break;
            case 2:
                new_note_length = 120.0;
                break;
            case 3:
                new_note_length = 60.0;
                break;
            case 4:
                new_note_length = 30.0;
                break;
            case 5:
                new_note_length = 15.0;
                break;
            case 6:
                new_note_length = 7.5;
                break;
            case 7:
                new_note_length = 3.75;
                break;
        }

        return new_note_length;
    }
}
