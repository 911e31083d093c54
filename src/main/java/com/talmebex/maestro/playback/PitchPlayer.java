/*
 * Plays short preview sounds (a note's pitch, a device test sound, an instrument sample), each on
 * a new background thread so the caller never blocks on audio. Playback goes either to the
 * soundfont engine or to one shared MediaPlayer that loads a bundled raw resource named from the
 * instrument and pitch. The MediaPlayer is built in the constructor; after releasePitchPlayer
 * nulls it, playPitch skips bundled playback until initPitchPlayer runs again. Exceptions in the
 * worker threads are swallowed, so a failed preview is silent.
 */
package com.talmebex.maestro.playback;

import android.media.MediaPlayer;
import android.net.Uri;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

public class PitchPlayer {
    private MainActivity m;

    private MediaPlayer pitchPlayer;

    public PitchPlayer(MainActivity m) {
        this.m = m;

        initPitchPlayer();
    }

    /**
     * Volume is halved for both channels, and completion stops the player so the next request can
     * reset it from a stopped state.
     */
    public void initPitchPlayer() {
        pitchPlayer = new MediaPlayer();
        pitchPlayer.setVolume(0.5f, 0.5f);
        pitchPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (pitchPlayer != null) pitchPlayer.stop();
            }
        });
    }

    /**
     * Stops, releases and nulls the player; the null is what other methods check, and any
     * exception during teardown is ignored.
     */
    public void releasePitchPlayer() {
        try {
            if (pitchPlayer != null) {
                pitchPlayer.stop();
                pitchPlayer.release();
                pitchPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when pitch preview is switched off in settings.
     */
    public void playPitch(final int staffIndex, final int notationIndex, final int pitchGap) {
        if (!m.dSetting.isPlayingPitchOn) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] updatedInstrument = m.dInstrument.getUpdatedInstrument(staffIndex, notationIndex);

                    int instantPitch = m.playback.thisPitchInstant.getInstantPitch(staffIndex, notationIndex, pitchGap, updatedInstrument[0]);

                    // The soundfont path accepts pitches 0 to 125; clefs 3, 4 and 9 are drum
                    // staves and use the percussion channel with program 0, while others pass
                    // index 0 times 8 plus index 1, so {2, 3} gives 19.
                    if (m.soundfont.isPlayingWithSoundFont()) {
                        if ((instantPitch >= 0 && instantPitch <= 125)) {
                            if (m.staffs.get(staffIndex).clef == 3 || m.staffs.get(staffIndex).clef == 4 || m.staffs.get(staffIndex).clef == 9) {
                                m.soundfont.playPitch(true, 0, instantPitch);
                            } else {
                                m.soundfont.playPitch(false, updatedInstrument[0] * 8 + updatedInstrument[1], instantPitch);
                            }
                        }
                    } else {
                        if (pitchPlayer != null) {
                            // Bundled samples exist only for pitches 24 to 96; anything outside is
                            // dropped silently.
                            if ((instantPitch >= 24 && instantPitch <= 96)) {
                                // Non-drum instruments with index 0 of 16 or more have no bundled
                                // sample, so a toast on the UI thread explains that a soundfont is
                                // needed instead of playing.
                                if (m.staffs.get(staffIndex).clef != 3 // not drum
                                        && m.staffs.get(staffIndex).clef != 4 // not drum
                                        && m.staffs.get(staffIndex).clef != 9 // not drum
                                        && updatedInstrument[0] >= 16) { // instrument needs a soundfont
                                    m.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skipping when the activity is destroyed avoids
                                            // showing a toast on a dead window.
                                            if (!m.isDestroyed())
                                                if (m.dSetting.soundSource == 0 || m.dSetting.soundSource == 1) {
                                                    m.showToast(MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_MUSIC + "\n\n" + MText.ERROR_LOADING_SOUNDFONT);
                                                } else {
                                                    m.showToast(MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_INSTRUMENT);
                                                }
                                        }
                                    });
                                } else {
                                    // stop and reset return the player to its idle state, which
                                    // setDataSource needs even if a previous note is still
                                    // sounding.
                                    pitchPlayer.stop();
                                    pitchPlayer.reset();

                                    if (m.staffs.get(staffIndex).clef == 3 || m.staffs.get(staffIndex).clef == 4 || m.staffs.get(staffIndex).clef == 9) {
                                        // Resource names follow the code: drum pitch 38 loads
                                        // pitch_drum_38, and instrument {2, 3} at pitch 60 loads
                                        // pitch_2_3_60.
                                        pitchPlayer.setDataSource(m.getApplicationContext(), Uri.parse("android.resource://com.talmebex.maestro/raw/pitch_drum_" + instantPitch));
                                    } else {
                                        pitchPlayer.setDataSource(m.getApplicationContext(), Uri.parse("android.resource://com.talmebex.maestro/raw/pitch_" + updatedInstrument[0] + "_" + updatedInstrument[1] + "_" + instantPitch));
                                    }

                                    // prepare is synchronous, which is acceptable only because
                                    // this runs off the UI thread.
                                    pitchPlayer.prepare();
                                    pitchPlayer.start();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Both sources are stopped first so the test never overlaps an earlier sound; sound source -1
     * plays the bundled test clip, 0 and 1 use the soundfont, and any other value only stops
     * playback.
     */
    public void playTestSound() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    m.soundfont.stop();
                    pitchPlayer.stop();

                    switch (m.dSetting.soundSource) {
                        case -1:
                            pitchPlayer.reset();

                            pitchPlayer.setDataSource(m.getApplicationContext(), Uri.parse("android.resource://com.talmebex.maestro/raw/soundtest"));

                            pitchPlayer.prepare();

                            pitchPlayer.start();
                            break;
                        case 0:
                            m.soundfont.playTestSound();
                            break;
                        case 1:
                            m.soundfont.playTestSound();
                            break;
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Previews an instrument only when the precheck setting is on and a soundfont source (0 or 1)
     * is selected; for drums the instrument number is first mapped to a percussion key.
     */
    public void playInstrumentSound(final boolean isDrum, final int instrument) {
        if (m.dSetting.instrumentSoundPrecheck && (m.dSetting.soundSource == 0 || m.dSetting.soundSource == 1)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        m.soundfont.stop();

                        if (isDrum) {
                            m.soundfont.playPercussionSound(m.playback.thisPitchDrum.getPercussionKey(instrument));
                        } else {
                            m.soundfont.playInstrumentSound(instrument);
                        }
                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }
}
