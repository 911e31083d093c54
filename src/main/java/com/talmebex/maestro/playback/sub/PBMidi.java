/*
 * Converts the notations in mainActivity.playback.playList into timed MIDI commands in
 * mainActivity.playback.midiList, with one command list per staff and an optional metronome list.
 * setMidiList drives the whole process. resetMidiList first rebuilds the lists and assigns
 * channels. Each staff is then walked notation by notation: the apply methods add controller,
 * program, pitch-bend and tempo events, and the play methods add note-on/note-off pairs through
 * keyCommand, all placed relative to the shared tickElapsed cursor. Every play method skips notes
 * already flagged isNotePlayed and sets that flag itself, so the first handler whose condition
 * holds renders a note and playNote takes the rest. The metronome is built afterwards from the
 * finished first list, and syncMeasureAndFinalize pads the lists and sets their lengths last.
 */
package com.talmebex.maestro.playback.sub;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.playback.list.PBMidiList;
import com.talmebex.maestro.playback.list.PBPlayList;

import java.util.ArrayList;

public class PBMidi {
	private MainActivity mainActivity;

	/**
	 * Per-staff state, reset when each staff starts in setMidiList: whether a sustain-pedal press
	 * is still open, and whether a pitch bend must be returned to center at the next notation.
	 */
	private boolean isPedalDown, isQuarterToneApplied;
	/**
	 * Last tempo ratio written by applyRitardando. Only staff 0 reads and updates it; 1.0 means no
	 * tempo event is pending.
	 */
	private double ritardandoRatio;
	/**
	 * Start tick of the notation being rendered. Every apply and play method places its commands
	 * relative to it, and setMidiList advances it after each notation.
	 */
	private int tickElapsed;

	// ===========================================================================================
	public PBMidi(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	// =========================================================================================== setMidiList
	public void setMidiList() {

		// Must run first: it creates one list per staff, so midiList.get(i0) exists for each
		// playList index and the tempo events of applyRitardando can reach every list.
		resetMidiList();

		// Set midiList (except metronome)
		for (int i0 = 0; i0 < mainActivity.playback.playList.size(); i0++) {
			// Each staff starts from tick 0 with no pedal, no bend and the neutral tempo ratio, so
			// state from the previous staff never carries over.
			tickElapsed = 0;
			isQuarterToneApplied = false;
			isPedalDown = false;
			ritardandoRatio = 1.0;

			// Sums the fractional parts of timeTickMin that the integer tick cursor drops.
			double timeTickDecimal = 0;

			for (int notationNo = 0; notationNo < mainActivity.playback.playList.get(i0).notationSize; notationNo++) {
				// Stop building the whole list as soon as preparation is cancelled
				if (!mainActivity.playback.isPreparingMusic) {
					return;
				}

				// The notation's bend, pedal, program and tempo changes are added at its start
				// tick before any of its notes are emitted.
				applyQuarterTone(i0, notationNo);
				applyPedal(i0, notationNo);
				applyPizzicato(i0, notationNo);
				applyInstrumentChange(i0, notationNo);
				applyRitardando(i0, notationNo);

				// Play note
				for (int noteNo = 0; noteNo < mainActivity.playback.playList.get(i0).notations.get(notationNo).noteSize; noteNo++) {
					// A note that continues a tie from an earlier notation is flagged as played
					// here, so every handler below skips it and no new attack is emitted. Its
					// length was already added to the note that started the tie.
					boolean isTiedNoteNotPlaying = isTiedNoteNotPlaying(i0, notationNo, noteNo);
					if (isTiedNoteNotPlaying) {
						mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
					}

					// For a note that starts a tie, this tick includes the lengths of all its tied
					// continuations.
					int tick = getNoteTick(i0, notationNo, noteNo, isTiedNoteNotPlaying);

					// Order matters: the first handler whose condition holds renders the note and
					// flags it. A note marked with both a trill and staccato, for example, plays
					// as a trill.
					playGhostNote(i0, notationNo, noteNo, tick);
					playGraceNote(i0, notationNo, noteNo, tick);
					playArpeggio(i0, notationNo, noteNo, tick);
					playGlissando(i0, notationNo, noteNo, tick);
					playTrill(i0, notationNo, noteNo, tick);
					playMordent(i0, notationNo, noteNo, tick);
					playTremolo(i0, notationNo, noteNo, tick);
					playStaccato(i0, notationNo, noteNo, tick);
					playStaccatissimo(i0, notationNo, noteNo, tick);
					playNote(i0, notationNo, noteNo, tick);
				}

				// Integer ticks drop the fractional part of timeTickMin, so the fractions are
				// summed. Once they reach a whole tick, a silent one-tick pair is inserted and the
				// cursor moves one extra tick. Example: two notations of 40.5 give 0.5 and then
				// 1.0, so the second adds a tick and together they span 81 ticks instead of 80. A
				// negative fractional part is ignored.
				double decimalTime = mainActivity.playback.playList.get(i0).notations.get(notationNo).timeTickMin - (int) mainActivity.playback.playList.get(i0).notations.get(notationNo).timeTickMin;
				if (decimalTime > 0) {
					timeTickDecimal += decimalTime;
				}
				if (timeTickDecimal >= 1) {
					keyCommand(i0, 0, 0, tickElapsed, tickElapsed + 1, false, false, false, 0);
					tickElapsed++;
					timeTickDecimal--;
				}

				applyPedal(i0, notationNo);

				// Advance by the integer part only; the fraction is carried above.
				tickElapsed += (int) mainActivity.playback.playList.get(i0).notations.get(notationNo).timeTickMin;
			}

			// Runs once the staff is complete. keyCommand adds each note-off right after its
			// note-on, so commands added later can carry earlier ticks.
			mainActivity.playback.midiList.get(i0).sortCommand();
		}

		// Add mainActivity.playback.midiList (Metronome)
		if (mainActivity.isMetronomeOn) {
			if (mainActivity.dConcert.isViewMyMusic()) {
				addMetronome();
			}
		}

		// Runs whether or not a metronome list was added, so the metronome list is padded and
		// measured as well.
		syncMeasureAndFinalize();
	}

	/**
	 * Adds a channel-9 list that clicks once per beat from tick 0 up to the last command of the
	 * first staff's list, and increments HEADER_INFO[3], which resetMidiList set to the staff
	 * count.
	 */
	private void addMetronome() {
		mainActivity.playback.midiList.add(new PBMidiList(9, 0, 0, true, false, 0, 0, 0, 0));
		mainActivity.playback.HEADER_INFO[3]++;

		// metronomeInstrument picks the percussion1 value that keyCommand passes to
		// getPercussionKey. Any other setting leaves percussion1 as the constructor set it.
		switch (mainActivity.dSetting.metronomeInstrument) {
			case 0:
				mainActivity.playback.midiList.get(mainActivity.playback.midiList.size() - 1).percussion1 = 1;
				break;
			case 1:
				mainActivity.playback.midiList.get(mainActivity.playback.midiList.size() - 1).percussion1 = 35;
				break;
			case 2:
				mainActivity.playback.midiList.get(mainActivity.playback.midiList.size() - 1).percussion1 = 11;
				break;
			case 3:
				mainActivity.playback.midiList.get(mainActivity.playback.midiList.size() - 1).percussion1 = 15;
				break;
			case 4:
				mainActivity.playback.midiList.get(mainActivity.playback.midiList.size() - 1).percussion1 = 22;
				break;
		}

		// Click velocity comes from metronomeVolume, with 70 for unlisted settings. Bar accents
		// add 20, which keyCommand clamps to 115.
		int velocity = 70;
		switch (mainActivity.dSetting.metronomeVolume) {
			case 0:
				velocity = 40;
				break;
			case 1:
				velocity = 70;
				break;
			case 2:
				velocity = 100;
				break;
		}

		// Length of the silent lead-in beat: 120 ticks scaled by HEADER_INFO[5] over the first
		// notation's tempo. Example: with HEADER_INFO[5] at 120, tempo 90 gives 120 * 120 / 90 =
		// 160 ticks, and tempo 120 gives 120.
		double beat = 120 * ((double) mainActivity.playback.HEADER_INFO[5] / (double) mainActivity.playback.playList.get(0).notations.get(0).tempo);
		double duration = (int) beat;
		// Silent lead-in from tick 0: pitch 100 at velocity 0.
		keyCommand(mainActivity.playback.midiList.size() - 1, 100, 0, 0, (int) duration, false, false, false, 0);

		// Metronome cursor, starting right after the lead-in beat.
		int tickElapsed1 = (int) duration;
		int beatVelocity = velocity;
		double decimal = 0;
		int tickMax = 0;
		int notationNoOld = 0;
		int beatCount = 0;
		int barTick = 0;
		int barNotationNo = 0;
		// Requires the first list to hold at least one command. tickMax and notationNoOld let each
		// pass resume the notation search where the previous click was found, instead of
		// restarting from notation 0.
		while (tickElapsed1 < mainActivity.playback.midiList.get(0).commandList.get(mainActivity.playback.midiList.get(0).commandList.size() - 1).tickAt) {
			int notationNo = 0;
			// Finds the notation sounding at tickElapsed1 and takes the beat length from its
			// time-signature bottom and tempo. tickMax is left at that notation's start so the
			// next pass can re-add it. Example: timeBottom 8 at tempo 120 gives 60 * 120 / 120 =
			// 60 ticks per click.
			for (notationNo = notationNoOld; notationNo < mainActivity.playback.playList.get(0).notationSize; notationNo++) {
				int denom = 0;
				switch (mainActivity.playback.playList.get(0).notations.get(notationNo).timeBottom) {
					case 2:
						denom = 240;
						break;
					case 4:
						denom = 120;
						break;
					case 8:
						denom = 60;
						break;
					case 16:
						denom = 30;
						break;
					default:
						denom = 120;
						break;
				}
				beat = denom * ((double) mainActivity.playback.HEADER_INFO[5] / mainActivity.playback.playList.get(0).notations.get(notationNo).tempo);
				duration = (int) beat;

				tickMax += (int) mainActivity.playback.playList.get(0).notations.get(notationNo).timeTickMin;
				if (tickMax > tickElapsed1) {
					tickMax -= (int) mainActivity.playback.playList.get(0).notations.get(notationNo).timeTickMin;

					break;
				}
			}
			// Keep the previous position when no notation reaches the current tick
			if (notationNo >= mainActivity.playback.playList.get(0).notationSize) {
				notationNo = notationNoOld;
			}

			// tempoNote 1, 2 or 3 gives the click velocity to one beat in four, two or three, and
			// velocity 0 to the other beats. Example for 1: beatCount runs 0, 1, 2, 3; it is set
			// to -1 at 3, so the increment brings it back to 0. Any other tempoNote keeps every
			// click at full velocity.
			switch (mainActivity.dMusic.tempoNote) {
				case 1:
					if (beatCount == 0) {
						beatVelocity = velocity;
					} else {
						beatVelocity = 0;
						if (beatCount == 3) {
							beatCount = -1;
						}
					}
					beatCount++;
					break;
				case 2:
					if (beatCount == 0) {
						beatVelocity = velocity;
					} else {
						beatVelocity = 0;
						if (beatCount == 1) {
							beatCount = -1;
						}
					}
					beatCount++;
					break;
				case 3:
					if (beatCount == 0) {
						beatVelocity = velocity;
					} else {
						beatVelocity = 0;
						if (beatCount == 2) {
							beatCount = -1;
						}
					}
					beatCount++;
					break;
			}

			// Accented click on the first beat and on bar lines
			for (; barNotationNo < mainActivity.playback.playList.get(0).notationSize && barTick <= tickElapsed1; barNotationNo++) {
				barTick += (int) mainActivity.playback.playList.get(0).notations.get(barNotationNo).timeTickMax;
				if (tickElapsed1 == ((int) duration) ||
						(mainActivity.playback.playList.get(0).notations.get(barNotationNo).isBar && barTick >= tickElapsed1)) {
					keyCommand(mainActivity.playback.midiList.size() - 1, 100, velocity + 20, tickElapsed1, tickElapsed1 + ((int) duration), false, false, false, 0);
					// break skips the loop update, so the index is advanced here instead.
					barNotationNo++;
					break;
				}
			}
			keyCommand(mainActivity.playback.midiList.size() - 1, 100, beatVelocity, tickElapsed1, tickElapsed1 + ((int) duration), false, false, false, 0);

			// Same fractional carry as in setMidiList. Example: tempo 128 with timeBottom 4 gives
			// a beat of 112.5, so durations are 112 and every second click inserts a silent tick;
			// two clicks then span 225 ticks.
			double decimalTime = beat - ((int) beat);
			if (decimalTime > 0) {
				decimal += decimalTime;
			}
			if (decimal >= 1) {
				keyCommand(mainActivity.playback.midiList.size() - 1, 0, 0, tickElapsed1, tickElapsed1 + 1, false, false, false, 0);
				tickElapsed1++;
				decimal--;
			}

			tickElapsed1 += ((int) duration);
			// The next pass resumes the notation search from here.
			notationNoOld = notationNo;
		}
		// Sorted on its own because it is built after setMidiList sorted the staff lists.
		mainActivity.playback.midiList.get(mainActivity.playback.midiList.size() - 1).sortCommand();
	}

	// =========================================================================================== Focused function(s)
	private void resetMidiList() {
		// HEADER_INFO[3] starts at the staff count, and addMetronome adds one to it.
		// HEADER_INFO[5] is the 120 that the metronome scales tempos against.
		mainActivity.playback.HEADER_INFO[3] = mainActivity.staffSize;
		mainActivity.playback.HEADER_INFO[5] = 120;

		for (int i = 0; i < mainActivity.playback.midiList.size(); i++) {
			mainActivity.playback.midiList.get(i).commandList.clear();
		}

		mainActivity.playback.midiList.clear();

		// Melodic channels are handed out in order and skip 9, which is kept for percussion; after
		// 15 they start again from 0, as a MIDI channel is 0..15.
		int lastChannel = -1;

		for (int i0 = 0; i0 < mainActivity.staffSize; i0++) {
			boolean isValidChannel = false;
			int channel = 0;
			int instrument = 0;

			// Staffs with clef 3, 4 or 9 go to channel 9 with program 0 and use no melodic
			// channel. Other staffs get program instrument1 * 8 + instrument2.
			if (mainActivity.staffs.get(i0).clef == 3 || mainActivity.staffs.get(i0).clef == 4 || mainActivity.staffs.get(i0).clef == 9) {
				channel = 9;
			} else {
				isValidChannel = true;
				instrument = (mainActivity.staffs.get(i0).instrument1 * 8) + mainActivity.staffs.get(i0).instrument2;

				// With 15 or more staffs, a melodic staff whose program matches an already built
				// melodic list shares that list's channel instead of taking a new one. Example:
				// among 16 staffs, two staffs with program 0 both play on the first one's channel.
				if (mainActivity.staffSize >= 15) {
					for (int i1 = 0; i1 < mainActivity.playback.midiList.size(); i1++) {
						if (i1 != i0) {
							if (mainActivity.playback.midiList.get(i1).channel != 9) {
								if (instrument == mainActivity.playback.midiList.get(i1).instrumentNumber) {
									channel = mainActivity.playback.midiList.get(i1).channel;
									isValidChannel = false;
									break;
								}
							}
						}
					}
				}
			}

			// Example: nine melodic staffs get channels 0 to 8, and the tenth gets 10.
			if (isValidChannel) {
				lastChannel++;
				if (lastChannel > 15) {
					lastChannel = 0;
				}
				if (lastChannel == 9) {
					lastChannel++;
				}
				channel = lastChannel;
			}

			mainActivity.playback.midiList.add(new PBMidiList(channel, instrument,
					mainActivity.staffs.get(i0).keyboardColor, (mainActivity.staffs.get(i0).clef == 4),
					(mainActivity.staffs.get(i0).clef == 9),
					mainActivity.staffs.get(i0).instrument1,
					mainActivity.staffs.get(i0).instrument2,
					mainActivity.staffs.get(i0).instrument3,
					mainActivity.staffs.get(i0).instrument4
			));
		}
	}

	/**
	 * Pitch-bend messages (status 0xE0 plus the channel, low byte 0) shift the whole notation. A
	 * high byte of 64 is the center. With the General MIDI default bend range of two semitones, 16
	 * steps of the high byte make a quarter tone: 48 and 80 bend a quarter tone down and up, and
	 * 16 and 112 bend three quarter tones down and up. A bend set by one notation is returned to
	 * center at the start of the next.
	 */
	private void applyQuarterTone(int i0, int notationNo) {
		if (isQuarterToneApplied) {
			mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 224, 0, 64, tickElapsed, false, false, 0);
			keyCommand(i0, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
			isQuarterToneApplied = false;
		}
		// Values other than -1, 1, -11 and 11 leave the pitch at center.
		switch (mainActivity.playback.playList.get(i0).notations.get(notationNo).quarterTone) {
			case -1:
				isQuarterToneApplied = true;
				mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 224, 0, 48, tickElapsed, false, false, 0);
				keyCommand(i0, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
				break;
			case 1:
				isQuarterToneApplied = true;
				mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 224, 0, 80, tickElapsed, false, false, 0);
				keyCommand(i0, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
				break;
			case -11:
				isQuarterToneApplied = true;
				mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 224, 0, 16, tickElapsed, false, false, 0);
				keyCommand(i0, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
				break;
			case 11:
				isQuarterToneApplied = true;
				mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 224, 0, 112, tickElapsed, false, false, 0);
				keyCommand(i0, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
				break;
		}
	}

	/**
	 * Sends sustain-pedal controller 64 (status 0xB0 plus the channel). Value 0x78 presses it when
	 * a pedalled notation starts while the pedal is up; value 0 releases it at the first
	 * unpedalled notation after a pedalled one. isPedalDown stops a run of pedalled notations from
	 * sending repeated presses.
	 */
	private void applyPedal(int i0, int notationNo) {
		if (mainActivity.playback.playList.get(i0).notations.get(notationNo).isSustainPedal) {
			if (!isPedalDown) {
				isPedalDown = true;
				mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 176, 64, 0x78, tickElapsed, false, false, 0);
				keyCommand(i0, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
			}
		}
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).isSustainPedal) {
			if (notationNo > 0) {
				if (mainActivity.playback.playList.get(i0).notations.get(notationNo - 1).isSustainPedal) {
					if (isPedalDown) {
						isPedalDown = false;
						mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 176, 64, 0, tickElapsed, false, false, 0);
						keyCommand(i0, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
					}
				}
			}
		}
	}

	/**
	 * Applies only to non-percussion staffs whose current instrument, as the family and index pair
	 * from getUpdatedInstrument, is family 5 or 6 with index 0 to 3. A pizzicato mark switches to
	 * program 45 (Pizzicato Strings in General MIDI numbering), and an arco mark switches back to
	 * family * 8 + index. If a notation carries both marks, arco is added second.
	 */
	private void applyPizzicato(int i, int notationNo) {
		if (!(mainActivity.staffs.get(i).clef == 3 || mainActivity.staffs.get(i).clef == 4 || mainActivity.staffs.get(i).clef == 9)) {
			int[] info = mainActivity.dInstrument.getUpdatedInstrument(i, notationNo);
			if (info[0] == 5 || info[0] == 6) {
				if (info[1] <= 3) {
					if (mainActivity.playback.playList.get(i).notations.get(notationNo).isPizzicato) {
						changeInstrument(i, 45);
					}
					if (mainActivity.playback.playList.get(i).notations.get(notationNo).isArco) {
						changeInstrument(i, (info[0] * 8) + info[1]);
					}
				}
			}
		}
	}

	/**
	 * instrumentChange[0] of -1 means no change. On clef 4 or 9 staffs the new value replaces
	 * percussion1, which keyCommand later maps through getPercussionKey; it takes effect at once
	 * for all later key events of that list, and no MIDI command is sent. Other staffs get a
	 * program change to instrumentChange[0] * 8 + instrumentChange[1].
	 */
	private void applyInstrumentChange(int i, int notationNo) {
		if (mainActivity.playback.playList.get(i).notations.get(notationNo).instrumentChange[0] != -1) {
			if (mainActivity.staffs.get(i).clef == 4 || mainActivity.staffs.get(i).clef == 9) {
				mainActivity.playback.midiList.get(i).percussion1 = mainActivity.playback.playList.get(i).notations.get(notationNo).instrumentChange[0];
			} else {
				changeInstrument(i, (mainActivity.playback.playList.get(i).notations.get(notationNo).instrumentChange[0] * 8) + mainActivity.playback.playList.get(i).notations.get(notationNo).instrumentChange[1]);
			}
		}
	}

	/**
	 * Program change (status 0xC0 plus the channel) at the current notation's start tick, followed
	 * by a silent key pair at the same tick.
	 */
	private void changeInstrument(int i0, int instrument) {
		mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 192, instrument, -100, tickElapsed, false, false, 0);
		keyCommand(i0, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
	}

	/**
	 * Only staff 0 drives tempo changes. They are written into every list created by
	 * resetMidiList, so all staffs share one tempo map; the metronome list does not exist yet and
	 * gets none. The set-tempo meta event (0xFF 0x51, length 3) carries microseconds per quarter
	 * note as three big-endian bytes: 500000 divided by the ratio. Example: ratio 0.8 gives
	 * 625000, bytes 0x09 0x89 0x68, which is 96 beats per minute instead of 120.
	 */
	private void applyRitardando(int i0, int notationNo) {
		if (i0 == 0) {
			if (notationNo < mainActivity.playback.playList.get(0).notationSize) {
				if (mainActivity.playback.playList.get(0).notations.get(notationNo).timeTickMax > 0) {
					// An event is written for every notation whose ratio differs from 1, and once
					// more when the ratio returns to 1; after that ritardandoRatio is 1 again and
					// nothing more is written. Notations with timeTickMax 0 never change the
					// tempo.
					if (ritardandoRatio != 1 || mainActivity.playback.playList.get(0).notations.get(notationNo).ritardandoRatio != 1) {
						ritardandoRatio = mainActivity.playback.playList.get(0).notations.get(notationNo).ritardandoRatio;
						int num = (int) (500000 / ritardandoRatio);
						byte byte1 = (byte) (num >> 16);
						byte byte2 = (byte) (num >> 8);
						byte byte3 = (byte) num;

						for (int i = 0; i < mainActivity.playback.midiList.size(); i++) {
							keyCommand(i, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
							mainActivity.playback.midiList.get(i).addCommand(0, 255, 81, 3, tickElapsed, false, false, 0);
							mainActivity.playback.midiList.get(i).addCommand(byte1, byte2, byte3, -100, tickElapsed, false, false, 0);
							keyCommand(i, 0, 0, tickElapsed, tickElapsed, false, false, false, 0);
						}
					}
				}
			}
		}
	}

	// =========================================================================================== General function(s)
	private void keyCommand(int i, int pitch, int velocity, int tickStart, int tickEnd, boolean isMeasureStart, boolean isStaccatissimo, boolean isSlur, int slurDegree) {

		// Percussion
		if (pitch != 0) {
			// Pitch is remapped only on channel 9. isPercussion lists always play the percussion1
			// sound, whatever pitch was given. isCustomPercussion lists map pitches 77, 74, 67 and
			// 64 to percussion1 through percussion4 and leave other pitches unchanged. Other
			// channel-9 lists use getDrumPitch, and getDrumVelocity adjusts the velocity unless
			// the call is marked staccatissimo, which ghost notes use to keep their fixed velocity
			// of 30.
			if (mainActivity.playback.midiList.get(i).channel == 9) {
				if (mainActivity.playback.midiList.get(i).isPercussion) {
					pitch = mainActivity.playback.thisPitchDrum.getPercussionKey(mainActivity.playback.midiList.get(i).percussion1);
				} else if (mainActivity.playback.midiList.get(i).isCustomPercussion) {
					switch (pitch) {
						case 64:
							pitch = mainActivity.playback.thisPitchDrum.getPercussionKey(mainActivity.playback.midiList.get(i).percussion4);
							break;
						case 67:
							pitch = mainActivity.playback.thisPitchDrum.getPercussionKey(mainActivity.playback.midiList.get(i).percussion3);
							break;
						case 74:
							pitch = mainActivity.playback.thisPitchDrum.getPercussionKey(mainActivity.playback.midiList.get(i).percussion2);
							break;
						case 77:
							pitch = mainActivity.playback.thisPitchDrum.getPercussionKey(mainActivity.playback.midiList.get(i).percussion1);
							break;
					}
				} else {
					if (!isStaccatissimo) {
						velocity = mainActivity.playback.thisPitchDrum.getDrumVelocity(pitch, velocity);
					}
					pitch = mainActivity.playback.thisPitchDrum.getDrumPitch(pitch);
				}
			}
		}

		// Keeps velocity within 0 to 115, so velocity - 20 on quiet notes cannot go negative, and
		// a bar accent of 100 + 20 becomes 115.
		if (velocity > 115) {
			velocity = 115;
		}

		if (velocity < 0) {
			velocity = 0;
		}
		mainActivity.playback.midiList.get(i).addCommand(0, mainActivity.playback.midiList.get(i).channel + 144, pitch, velocity, tickStart, isMeasureStart, isSlur, slurDegree);
		mainActivity.playback.midiList.get(i).addCommand(0, mainActivity.playback.midiList.get(i).channel + 128, pitch, 0, tickEnd, isMeasureStart, isSlur, slurDegree);
	}

	/**
	 * True when the nearest earlier pitched notation has a tied note of the same pitch, meaning
	 * this note continues a tie. The backward scan skips notations with no notes, and zero-length
	 * notations whose first note has pitch 0. It stops at the first notation whose first pitch is
	 * positive, or at any other notation. If that notation lacks the pitch, or the scan stops
	 * first, the result is false; an exception from the lookups is logged and also gives false.
	 */
	private boolean isTiedNoteNotPlaying(int i0, int notationNo, int noteNo) {
		try {
			boolean isTiedNoteNotPlaying = false;
			for (int notationNo2 = notationNo - 1; notationNo2 >= 0; notationNo2--) {
				if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).noteSize > 0) {
					if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(0).pitchMidi > 0) {
						for (int noteNo2 = 0; noteNo2 < mainActivity.playback.playList.get(i0).notations.get(notationNo2).noteSize; noteNo2++) {
							if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(noteNo2).pitchMidi == mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi) {
								if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(noteNo2).isTied) {
									isTiedNoteNotPlaying = true;
								} else {
									isTiedNoteNotPlaying = false;
								}
								break;
							}
						}
						break;
					} else if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(0).pitchMidi == 0) {
						if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).timeTickMax == 0) {
							continue;
						} else {
							break;
						}
					} else {
						break;
					}
				}
			}

			return isTiedNoteNotPlaying;
		} catch (Exception e) {
			mainActivity.myLog("isTiedNoteNotPlaying():" + e);
		}

		return false;
	}

	/**
	 * Starts from the note's own timeTick. For a note that starts a tie, each following pitched
	 * notation holding the same pitch adds its timeTickMax, and the walk continues while that
	 * matched note is tied too. Empty notations and zero-length notations with first pitch 0 are
	 * skipped; any other unpitched notation, or a pitched one without the pitch, ends the walk.
	 * Example: timeTick 120 tied into a notation of timeTickMax 120, whose note is tied into one
	 * of 60, gives 300.
	 */
	private int getNoteTick(int i0, int notationNo, int noteNo, boolean isTiedNoteNotPlaying) {
		double tick = mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).timeTick;
		if (mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isTied) {
			if (!isTiedNoteNotPlaying) {
				for (int notationNo2 = notationNo + 1; notationNo2 < mainActivity.playback.playList.get(i0).notationSize; notationNo2++) {
					if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).noteSize > 0) {
						if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(0).pitchMidi > 0) {
							boolean isTiedNext = false;
							for (int noteNo2 = 0; noteNo2 < mainActivity.playback.playList.get(i0).notations.get(notationNo2).noteSize; noteNo2++) {
								if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(noteNo2).pitchMidi == mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi) {
									tick += mainActivity.playback.playList.get(i0).notations.get(notationNo2).timeTickMax;
									if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(noteNo2).isTied) {
										isTiedNext = true;
									} else {
										isTiedNext = false;
									}
									break;
								}
							}
							if (!isTiedNext) {
								break;
							}
						} else if (!(mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(0).pitchMidi == 0 && mainActivity.playback.playList.get(i0).notations.get(notationNo2).timeTickMax == 0)) {
							break;
						}
					}
				}
			}
		}

		return (int) tick;
	}

	// =========================================================================================== Music elements
	private void playGraceNote(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType != 0) {

				int graceNoteTick = (int) mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).timeTick;

				int graceCount = mainActivity.dExtra.getGraceNoteCounter(mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType);
				int[] pitch = mainActivity.dExtra.getGraceNotePitch(graceCount, mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNotePitch);

				if (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType > 0) {
					if (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType == 1) {

						// Type 1: one grace note over the first half. Example: timeTick 120 gives
						// the grace note 0..60 and the main note 60..noteTick.
						int graceTick = graceNoteTick / 2;

						if (noteNo == 0) {
							keyCommand(i0, pitch[0], mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20, tickElapsed, tickElapsed + graceTick, false, false, false, 0);
						}

						keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed + graceTick, tickElapsed + noteTick, false, false, false, 0);
					} else if (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType == 2) {
						// Type 2: the grace note takes the first quarter.
						int graceTick = graceNoteTick / 4;

						if (noteNo == 0) {
							keyCommand(i0, pitch[0], mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20, tickElapsed, tickElapsed + graceTick, false, false, false, 0);
						}

						keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed + graceTick, tickElapsed + noteTick, false, false, false, 0);
					} else {
						// Other positive types: graceCount notes of timeTick / (2 * graceCount)
						// each, divided again by graceNoteType / 10 when that is above 1; the main
						// note starts right after the last grace note. Example: timeTick 120,
						// three grace notes, graceNoteType / 10 of 2: 120 / 6 = 20, halved to 10,
						// grace notes at 0, 10 and 20, main note from 30.
						int graceTick = graceNoteTick / (graceCount * 2);
						if (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType / 10 > 1) {
							graceTick /= (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType / 10);
						}

						if (noteNo == 0) {
							for (int i = 0; i < graceCount; i++) {
								keyCommand(i0, pitch[i], mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20, tickElapsed + graceTick * i, tickElapsed + graceTick * i + graceTick, false, false, false, 0);
							}
						}

						keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed + (graceTick * (graceCount - 1)) + graceTick, tickElapsed + noteTick, false, false, false, 0);
					}
				} else if (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType < 0) {
					if (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType == -1) {
						// Type -1: main note over the first half, then the grace note up to
						// noteTick.
						int graceTick = graceNoteTick / 2;

						keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed, tickElapsed + graceTick, false, false, false, 0);
						if (noteNo == 0) {
							keyCommand(i0, pitch[0], mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20, tickElapsed + graceTick, tickElapsed + noteTick, false, false, false, 0);
						}
					} else if (mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType == -2) {
						// Type -2: main note for three quarters of timeTick, then the grace note
						// up to noteTick.
						int graceTick = graceNoteTick / 4;

						keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed, tickElapsed + graceNoteTick - graceTick, false, false, false, 0);
						if (noteNo == 0) {
							keyCommand(i0, pitch[0], mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20, tickElapsed + graceNoteTick - graceTick, tickElapsed + noteTick, false, false, false, 0);
						}
					} else {
						// Other negative types: the grace notes sit at the end of timeTick,
						// graceTick2 each, and the last one is held to noteTick. Example: timeTick
						// 120, two grace notes, |type| / 10 of 3: 120 / 4 = 30, divided by 3 = 10;
						// the main note runs 0..100 and the grace notes start at 100 and 110.
						int graceTick = graceNoteTick / (graceCount * 2);
						int graceTick2 = graceTick;
						if (Math.abs(mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType) / 10 > 1) {
							graceTick2 = graceTick2 / (Math.abs(mainActivity.playback.playList.get(i0).notations.get(notationNo).graceNoteType) / 10);
						}

						keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed, tickElapsed + graceNoteTick - (graceTick2 * graceCount), false, false, false, 0);
						if (noteNo == 0) {
							for (int i = 0; i < graceCount; i++) {
								if (i == graceCount - 1) {
									keyCommand(i0, pitch[i], mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20, tickElapsed + graceNoteTick - (graceTick2 * graceCount) + graceTick2 * i, tickElapsed + noteTick, false, false, false, 0);
								} else {
									keyCommand(i0, pitch[i], mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20, tickElapsed + graceNoteTick - (graceTick2 * graceCount) + graceTick2 * i, tickElapsed + graceNoteTick - (graceTick2 * graceCount) + graceTick2 * i + graceTick2, false, false, false, 0);
								}
							}
						}
					}
				}
				mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
			}
		}
	}

	/**
	 * Handles only arpeggioType 0 and 1; other values leave the note to later handlers. Each chord
	 * note starts one step after the previous one, and all are held to noteTick. The step is
	 * noteTick divided by noteSize times 5, 4, 3 or 2 for arpeggioSpeed 0 to 3, or noteTick itself
	 * for other speeds. Example: noteTick 120, three notes, speed 1: step 120 / 12 = 10, so starts
	 * fall at 0, 10 and 20.
	 */
	private void playArpeggio(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).arpeggioType != 0) {
				if (mainActivity.playback.playList.get(i0).notations.get(notationNo).arpeggioType != 1) {
					return;
				}
			}

			double timeTick = noteTick;
			switch (mainActivity.playback.playList.get(i0).notations.get(notationNo).arpeggioSpeed) {
				case 0:
					timeTick = timeTick / (mainActivity.playback.playList.get(i0).notations.get(notationNo).noteSize * 5);
					break;
				case 1:
					timeTick = timeTick / (mainActivity.playback.playList.get(i0).notations.get(notationNo).noteSize * 4);
					break;
				case 2:
					timeTick = timeTick / (mainActivity.playback.playList.get(i0).notations.get(notationNo).noteSize * 3);
					break;
				case 3:
					timeTick = timeTick / (mainActivity.playback.playList.get(i0).notations.get(notationNo).noteSize * 2);
					break;
			}

			int arpeggioTick = (int) timeTick;
			// Downward arpeggio plays the notes in reverse order
			int arpeggioNoteNo = noteNo;
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).arpeggioType == 1) {
				arpeggioNoteNo = mainActivity.playback.playList.get(i0).notations.get(notationNo).noteSize - 1 - noteNo;
			}
			// The start follows noteNo while the pitch follows arpeggioNoteNo, so under type 1 the
			// last-listed note sounds first. A silent pair also spans this note's step.
			keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(arpeggioNoteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed + arpeggioTick * noteNo, tickElapsed + noteTick, false, false, false, 0);
			keyCommand(i0, 0, 0, tickElapsed + arpeggioTick * noteNo, tickElapsed + arpeggioTick * (noteNo + 1), false, false, false, 0);
			mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
		}
	}

	/**
	 * Slides from this note to the last note of the next notation whose last note has a positive
	 * pitch. If there is none, the target is the note itself.
	 */
	private void playGlissando(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).glissando != 0) {
				int pitchStart = mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi;
				int pitchEnd = mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi;

				int notationNo2;
				for (notationNo2 = notationNo + 1; notationNo2 < mainActivity.playback.playList.get(i0).notationSize; notationNo2++) {
					if (mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(mainActivity.playback.playList.get(i0).notations.get(notationNo2).noteSize - 1).pitchMidi > 0) {
						pitchEnd = mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(mainActivity.playback.playList.get(i0).notations.get(notationNo2).noteSize - 1).pitchMidi;
						break;
					}
				}

				// getPitchDifference gives the step count, computed differently when glissando is
				// 1. Zero or less becomes one step.
				int pitchDifference = mainActivity.playback.thisPitchGlissando.getPitchDifference(pitchStart, pitchEnd, (mainActivity.playback.playList.get(i0).notations.get(notationNo).glissando == 1));

				if (pitchDifference <= 0) {
					pitchDifference = 1;
				}

				// Play portamento
				if (mainActivity.soundfont.isPlayingWithSoundFont() && notationNo2 < mainActivity.playback.playList.get(i0).notationSize && (mainActivity.playback.playList.get(i0).notations.get(notationNo).glissando == 3 || mainActivity.playback.playList.get(i0).notations.get(notationNo).glissando == 4)) {
					mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 176, 65, 0x78, tickElapsed, false, false, 0);

					if (mainActivity.playback.playList.get(i0).notations.get(notationNo).glissando == 3) {
						if (pitchDifference > 5) {
							mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 176, 5, 60, tickElapsed + 1, false, false, 0);
						} else {
							mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 176, 5, 60, tickElapsed + 1, false, false, 0);
						}
					} else {
						if (pitchDifference > 5) {
							mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 176, 5, 30, tickElapsed + 1, false, false, 0);
						} else {
							mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 176, 5, 60, tickElapsed + 1, false, false, 0);
						}
					}

					int noteSize = mainActivity.playback.playList.get(i0).notations.get(notationNo2).noteSize - 1;
					int noteTickNext = getNoteTick(i0, notationNo2, noteSize, isTiedNoteNotPlaying(i0, notationNo2, noteSize));
					keyCommand(i0, pitchStart, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed + 2, tickElapsed + 2, false, false, false, 0);
					keyCommand(i0, pitchEnd, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed + 3, tickElapsed + noteTick + noteTickNext, false, false, false, 0);
					mainActivity.playback.playList.get(i0).notations.get(notationNo2).notes.get(noteSize).isNotePlayed = true;

					mainActivity.playback.midiList.get(i0).addCommand(0, mainActivity.playback.midiList.get(i0).channel + 176, 65, 0, tickElapsed + noteTick + noteTickNext, false, false, 0);
					keyCommand(i0, 0, 0, tickElapsed + noteTick + noteTickNext, tickElapsed + noteTick + noteTickNext, false, false, false, 0);
				} else {
					// Otherwise the note is cut into pitchDifference equal steps, each moving one
					// pitch toward pitchEnd through getNextPitch. A silent pair fills the
					// integer-division remainder up to noteTick. Example: noteTick 120 over 7
					// steps gives 17 ticks each; the steps end at 119 and the filler covers
					// 119..120. The local tickElapsed tracks the end of the last step, while
					// this.tickElapsed stays at the notation start.
					int tick = (int) ((double) (noteTick / pitchDifference));
					int tickElapsed = this.tickElapsed;
					int pitch = pitchStart;
					for (int thisTickElapsed = 0; thisTickElapsed < pitchDifference; thisTickElapsed++) {
						keyCommand(i0, pitch, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, this.tickElapsed + tick * thisTickElapsed, this.tickElapsed + tick * (thisTickElapsed + 1), false, false, false, 0);
						pitch = mainActivity.playback.thisPitchGlissando.getNextPitch(pitch, pitchEnd, (mainActivity.playback.playList.get(i0).notations.get(notationNo).glissando == 1));
						tickElapsed = this.tickElapsed + tick * (thisTickElapsed + 1);
					}

					keyCommand(i0, 0, 0, tickElapsed, this.tickElapsed + noteTick, false, false, false, 0);
				}

				mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
			}
		}
	}

	/**
	 * Alternates the main pitch and trillPitchMidi in 15-tick steps, or one step of noteTick when
	 * that is shorter; a silent pair fills what is left after the last full step. Velocity rises
	 * from velocity - 20 by compensation per step, so the last step reaches the notation velocity.
	 * Example: noteTick 100 gives 6 steps ending at 90, with compensation 20 / 5 = 4. With a
	 * single step, compensation is infinite in double arithmetic, 0 times it is NaN, and the int
	 * cast gives 0.
	 */
	private void playTrill(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).isTrill) {
				int tickEach = 15;
				if (tickEach > noteTick) {
					tickEach = noteTick;
				}
				int trillCount = (int) ((double) (noteTick / tickEach));
				double compensation = (double) 20 / (double) (trillCount - 1);
				int tickElapsed = this.tickElapsed;
				for (int i = 0; i < trillCount; i++) {

					if (i % 2 == 0) {
						keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, (mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20) + ((int) ((double) i * compensation)), this.tickElapsed + tickEach * i, this.tickElapsed + tickEach * (i + 1), false, false, false, 0);
					} else {
						keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).trillPitchMidi, (mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity - 20) + ((int) ((double) i * compensation)), this.tickElapsed + tickEach * i, this.tickElapsed + tickEach * (i + 1), false, false, false, 0);
					}

					tickElapsed = this.tickElapsed + tickEach * (i + 1);
				}

				keyCommand(i0, 0, 0, tickElapsed, this.tickElapsed + noteTick, false, false, false, 0);

				mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
			}
		}
	}

	private void playMordent(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).isMordent) {
				// Main pitch for the first quarter of noteTick, trillPitchMidi for the second,
				// then the main pitch again to the end. Example: noteTick 120 gives 0..30, 30..60
				// and 60..120.
				int threeQuarter = noteTick / 4;
				keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed, tickElapsed + threeQuarter, false, false, false, 0);
				keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).trillPitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed + threeQuarter, tickElapsed + threeQuarter * 2, false, false, false, 0);
				keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed + threeQuarter * 2, tickElapsed + noteTick, false, false, false, 0);

				mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
			}
		}
	}

	/**
	 * Repeats the main pitch in 15-tick strokes, or one stroke of noteTick when that is shorter,
	 * and fills the remainder silently. Example: noteTick 50 gives three strokes ending at 45 and
	 * a filler over 45..50.
	 */
	private void playTremolo(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).isTremolo) {
				int tickEach = 15;
				if (tickEach > noteTick) {
					tickEach = noteTick;
				}
				int tremoloCount = (int) (noteTick / tickEach);
				int tickElapsed = this.tickElapsed;
				for (int i = 0; i < tremoloCount; i++) {
					keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, this.tickElapsed + tickEach * i, this.tickElapsed + tickEach * (i + 1), false, false, false, 0);
					tickElapsed = this.tickElapsed + tickEach * (i + 1);
				}

				keyCommand(i0, 0, 0, tickElapsed, this.tickElapsed + noteTick, false, false, false, 0);

				mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
			}
		}
	}

	/**
	 * Sounds for half of noteTick, using integer division, and fills the rest with a silent pair
	 * so the notation still spans noteTick.
	 */
	private void playStaccato(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).isStaccatoed) {
				keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed, tickElapsed + noteTick / 2, false, false, false, 0);
				keyCommand(i0, 0, 0, tickElapsed + noteTick / 2, tickElapsed + noteTick, false, false, false, 0);

				mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
			}
		}
	}

	/**
	 * Same as staccato, but sounding for a quarter of noteTick.
	 */
	private void playStaccatissimo(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).isStaccatissimo) {
				keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed, tickElapsed + noteTick / 4, false, false, false, 0);
				keyCommand(i0, 0, 0, tickElapsed + noteTick / 4, tickElapsed + noteTick, false, false, false, 0);

				mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
			}
		}
	}

	/**
	 * Fixed velocity 30 for at most 5 ticks, then silence to noteTick. Passing isStaccatissimo as
	 * true stops keyCommand from replacing that velocity on drum channels.
	 */
	private void playGhostNote(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {
			if (mainActivity.playback.playList.get(i0).notations.get(notationNo).isGhostNote) {
				int tickDuration = 5;
				if (tickDuration > noteTick) {
					tickDuration = noteTick;
				}

				keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, 30, tickElapsed, tickElapsed + tickDuration, false, true, false, 0);
				keyCommand(i0, 0, 0, tickElapsed + tickDuration, tickElapsed + noteTick, false, true, false, 0);

				mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
			}
		}
	}

	/**
	 * Fallback for notes no other handler took: the note lasts the full noteTick. It is the only
	 * call here that passes the notation's bar flag, slur flag and slurCounter into the command
	 * list.
	 */
	private void playNote(int i0, int notationNo, int noteNo, int noteTick) {
		if (!mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed) {

			keyCommand(i0, mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).pitchMidi, mainActivity.playback.playList.get(i0).notations.get(notationNo).velocity, tickElapsed, tickElapsed + noteTick, mainActivity.playback.playList.get(i0).notations.get(notationNo).isBar, false, mainActivity.playback.playList.get(i0).notations.get(notationNo).isSlur, mainActivity.playback.playList.get(i0).notations.get(notationNo).slurCounter);

			mainActivity.playback.playList.get(i0).notations.get(notationNo).notes.get(noteNo).isNotePlayed = true;
		}
	}

	/**
	 * With soundfont playback, each list gets two silent 120-tick pairs, each starting from
	 * whatever command is last at the time, and after each the first field of the last command is
	 * set to 0x78. This branch needs every list to hold at least one command. setLength then runs
	 * for every list, the metronome list included.
	 */
	private void syncMeasureAndFinalize() {
		if (mainActivity.soundfont.isPlayingWithSoundFont()) {
			for (int i = 0; i < 2; i++) {
				for (int i0 = 0; i0 < mainActivity.playback.midiList.size(); i0++) {
					keyCommand(i0, 0, 0, mainActivity.playback.midiList.get(i0).commandList.get(mainActivity.playback.midiList.get(i0).commandList.size() - 1).tickAt, mainActivity.playback.midiList.get(i0).commandList.get(mainActivity.playback.midiList.get(i0).commandList.size() - 1).tickAt + 120, false, false, false, 0);
					mainActivity.playback.midiList.get(i0).commandList.get(mainActivity.playback.midiList.get(i0).commandList.size() - 1).command[0] = 0x78;
				}
			}
		}

		for (int i = 0; i < mainActivity.playback.midiList.size(); i++) {
			mainActivity.playback.midiList.get(i).setLength();
		}
	}
}
