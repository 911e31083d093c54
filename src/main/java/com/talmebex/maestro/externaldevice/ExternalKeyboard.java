/*
 * Maps keys from an attached hardware keyboard onto toolbar state held in MainActivity: the
 * selected top menu and bottom item, the bottom menu page, zoom, undo and playback. Every method
 * first checks that the music view is showing, and all but zoom and play also ignore keys while
 * music is playing. After changing the selection fields, each method calls invalidateToolbar so
 * the toolbar redraws from the new values. The id each method receives is compared against key
 * codes and then reused as the menu index.
 */
package com.talmebex.maestro.externaldevice;

import android.view.KeyEvent;

import com.talmebex.maestro.main.MainActivity;

public class ExternalKeyboard {

    private MainActivity m;

    public ExternalKeyboard(MainActivity m) {
        this.m = m;
    }

    /**
     * The empty branch makes the method do nothing during playback or outside the music view.
     */
    public void toolbarTop(int id) {
        if (m.isPlaying || !m.dConcert.isViewMyMusic()) {

        } else {
            // ` and the number keys 1-8 select the top menu 0-8
            switch (id) {
                case KeyEvent.KEYCODE_GRAVE:
                    id = 0;
                    break;
                case KeyEvent.KEYCODE_1:
                    id = 1;
                    break;
                case KeyEvent.KEYCODE_2:
                    id = 2;
                    break;
                case KeyEvent.KEYCODE_3:
                    id = 3;
                    break;
                case KeyEvent.KEYCODE_4:
                    id = 4;
                    break;
                case KeyEvent.KEYCODE_5:
                    id = 5;
                    break;
                case KeyEvent.KEYCODE_6:
                    id = 6;
                    break;
                case KeyEvent.KEYCODE_7:
                    id = 7;
                    break;
                case KeyEvent.KEYCODE_8:
                    id = 8;
                    break;
                default:
                    break;
            }

            m.touchEffect();
            // Pressing the key of the top menu already open closes it: with selectedTop at 3, key
            // 3 sets it to -1, while key 5 switches to menu 5.
            if (m.selectedTop == id) {
                m.selectedTop = -1;
            } else {
                m.selectedTop = id;
            }
            // Either way, the bottom selection is cleared and the bottom menu returns to its first
            // page.
            m.selectedBottom = -1;
            m.isBottomMenuFirstPage = true;
            m.invalidateToolbar();
        }
    }

    /**
     * Opens top menu 2 and selects the note item for the key, so W selects item 1; unlike
     * toolbarTop this never toggles, and repeating a key keeps the same selection.
     */
    public void toolbarNote(int id) {
        if (m.isPlaying || !m.dConcert.isViewMyMusic()) {
        } else {
            // keys Q to I select the note items 0-7
            switch (id) {
                case KeyEvent.KEYCODE_Q:
                    id = 0;
                    break;
                case KeyEvent.KEYCODE_W:
                    id = 1;
                    break;
                case KeyEvent.KEYCODE_E:
                    id = 2;
                    break;
                case KeyEvent.KEYCODE_R:
                    id = 3;
                    break;
                case KeyEvent.KEYCODE_T:
                    id = 4;
                    break;
                case KeyEvent.KEYCODE_Y:
                    id = 5;
                    break;
                case KeyEvent.KEYCODE_U:
                    id = 6;
                    break;
                case KeyEvent.KEYCODE_I:
                    id = 7;
                    break;
                default:
                    break;
            }
            m.touchEffect();
            m.selectedTop = 2;
            m.selectedBottom = id;
            m.isBottomMenuFirstPage = true;
            m.invalidateToolbar();
        }
    }

    /**
     * Same pattern as toolbarNote but on top menu 3, so D selects rest item 2.
     */
    public void toolbarRest(int id) {
        if (m.isPlaying || !m.dConcert.isViewMyMusic()) {
        } else {
            // keys A to K select the rest items 0-7
            switch (id) {
                case KeyEvent.KEYCODE_A:
                    id = 0;
                    break;
                case KeyEvent.KEYCODE_S:
                    id = 1;
                    break;
                case KeyEvent.KEYCODE_D:
                    id = 2;
                    break;
                case KeyEvent.KEYCODE_F:
                    id = 3;
                    break;
                case KeyEvent.KEYCODE_G:
                    id = 4;
                    break;
                case KeyEvent.KEYCODE_H:
                    id = 5;
                    break;
                case KeyEvent.KEYCODE_J:
                    id = 6;
                    break;
                case KeyEvent.KEYCODE_K:
                    id = 7;
                    break;
                default:
                    break;
            }
            m.touchEffect();
            m.selectedTop = 3;
            m.selectedBottom = id;
            m.isBottomMenuFirstPage = true;
            m.invalidateToolbar();
        }
    }

    /**
     * Opens top menu 4, where Z becomes bottom item 0.
     */
    public void toolbarBar(int id) {
        if (m.isPlaying || !m.dConcert.isViewMyMusic()) {
        } else {
            if (id == KeyEvent.KEYCODE_Z) {
                id = 0;
            }
            m.touchEffect();
            m.selectedTop = 4;
            m.selectedBottom = id;
            m.isBottomMenuFirstPage = true;
            m.invalidateToolbar();
        }
    }

    /**
     * Unlike the other keys, this one also runs during playback: top menu 1 opens, and the bottom
     * selection becomes 0 while all music is playing, 2 during other playback, and -1 when
     * stopped.
     */
    public void toolbarZoom(int id) {
        if (!m.dConcert.isViewMyMusic()) {
        } else {
            m.touchEffect();
            m.selectedTop = 1;
            m.selectedBottom = -1;
            m.isBottomMenuFirstPage = true;
            if (m.isPlaying) {
                if (m.toolbar.isPlayingAll) {
                    m.selectedBottom = 0;
                } else {
                    m.selectedBottom = 2;
                }
            }
            // Minus zooms out and equals zooms in; any other key still saves and redraws without
            // changing the zoom.
            switch (id) {
                case KeyEvent.KEYCODE_MINUS:
                    m.score.scoreZoom.zoomOut();
                    break;
                case KeyEvent.KEYCODE_EQUALS:
                    m.score.scoreZoom.zoomIn();
                    break;
            }
            // The zoom level is saved first, then coordinates are recomputed before both redraws
            // are requested, so the score is drawn at the new zoom.
            m.io.ioMusicSave.saveMusic(false);
            m.updateCoordinate();
            m.invalidateToolbar();
            m.invalidateScore();
        }

    }

    public void toolbarUndo() {
        if (m.isPlaying || !m.dConcert.isViewMyMusic()) {
        } else {
            m.touchEffect();
            // Undo restores the saved state; only the bottom selection and page are reset, and the
            // top menu stays as it was.
            m.io.ioUndo.loadUndo();
            m.selectedBottom = -1;
            m.isBottomMenuFirstPage = true;
            m.invalidateToolbar();
        }
    }

    public void toolbarPlay() {
        if (!m.dConcert.isViewMyMusic()) {
        } else {
            m.touchEffect();
            m.selectedTop = 1;
            // The play key toggles: during playback it stops, otherwise it selects bottom item 0,
            // sets isPlayingAll and starts playback with that flag and -1.
            if (m.isPlaying) {
                m.playback.stop();
            } else {
                m.selectedBottom = 0;
                m.isBottomMenuFirstPage = true;
                m.toolbar.isPlayingAll = true;
                m.playback.playMusic(m.toolbar.isPlayingAll, -1);
            }
            m.invalidateToolbar();
        }
    }

}
