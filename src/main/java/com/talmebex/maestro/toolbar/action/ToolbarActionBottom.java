/*
 * Turns a tap on the bottom toolbar into an action that depends on which top-toolbar group is
 * selected. selectBottom hit-tests the tap and decides whether it deselects the current choice.
 * Otherwise it stores the new index in mainActivity.selectedBottom and dispatches on
 * mainActivity.selectedTop to one handler per group. Tool groups keep the index set and show a
 * status message, while the none and system handlers, and several playback handlers, act and then
 * clear or rewrite selectedBottom so the highlight matches playback. All state is read from and
 * written to the shared MainActivity, and the toolbar and overlay are redrawn after every handled
 * tap.
 */
package com.talmebex.maestro.toolbar.action;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Holds only the MainActivity reference; selection, playback, concert and paging flags all live
 * there and are both read and written by these handlers.
 */
public class ToolbarActionBottom {

    /**
     * Shared owner of the toolbar, score, playback, status and db objects; it is assigned once in
     * the constructor and never replaced.
     */
    private MainActivity mainActivity;

    /**
     * The constructor dereferences nothing, but selectBottom reads toolbar, score and the other
     * members on the first tap, so they must be built by then.
     */
    public ToolbarActionBottom(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * x and y are passed to each button's contains; if no active button holds the point,
     * selectedButton stays -1 and the method returns without changing any state or redrawing.
     */
    public void selectBottom(int x, int y) {

        // countedButton becomes a 1-based index: it goes up once per button checked, so a hit on
        // array index 2 makes it 3 and selectedButton 3, which is later turned back into 0-based
        // selectedBottom 2.
        int countedButton = 0;
        int selectedButton = -1;

        // 9 bottom buttons
        for (int i = 0; i < mainActivity.toolbar.BUTTONS_BOTTOM_QTY; i++) {
            // A button must both contain the point and be flagged in isButtonBottomActive; an
            // inactive button under the finger is skipped while counting continues, and the break
            // stops at the first match, so overlapping buttons resolve to the lowest index.
            if (mainActivity.toolbar.toolbarMenuBottom.buttonBottom[i].contains(x, y) && mainActivity.toolbar.toolbarMenuBottom.isButtonBottomActive[i]) {
                countedButton++;
                selectedButton = countedButton;
                break;
            } else {
                countedButton++;
            }
        }

        // A hit always yields at least 1 and a miss leaves -1, so this test only filters out the
        // miss case.
        if (selectedButton > 0) {
            mainActivity.touchEffect();

            // Tapping the already selected button normally deselects it. The exception is the
            // playback group (selectedTop 1) with button 0 or 2 selected: those taps go back
            // through selectPlayback, where button 0, and button 2 in my-music view, stop a
            // running playback or resume a paused one, so the second tap acts as stop or resume
            // rather than clearing the highlight.
            if (mainActivity.selectedBottom == selectedButton - 1 && !(mainActivity.selectedTop == 1 && (mainActivity.selectedBottom == 0 || mainActivity.selectedBottom == 2))) {
                // In the playback group, button 1 stays selected after it pauses playback, so
                // tapping it again while paused resumes instead of deselecting; for example play,
                // tap 1 (pause, highlight on 1), tap 1 again (resume).
                if (mainActivity.isPlaying && mainActivity.isPaused && mainActivity.selectedTop == 1 && mainActivity.selectedBottom == 1) {
                    mainActivity.playback.resume();
                } else {
                    // Select Toggle..
                    mainActivity.selectedBottom = -1;
                    // Clearing the message keeps the status line from describing a tool that is no
                    // longer selected.
                    mainActivity.status.setMessage("");
                }
            } else {
                // Select Bottom..
                mainActivity.selectedBottom = selectedButton - 1;

                // Show Status Text..
                switch (mainActivity.selectedTop) {
                    // The index is stored before dispatch because every handler reads
                    // mainActivity.selectedBottom instead of taking a parameter; -1 means no top
                    // group and routes to the row-scrolling handler, while a selectedTop outside
                    // -1 to 8 falls to default and leaves the new index set with no other effect.
                    case -1:
                        selectNone();
                        break;
                    case 0:
                        selectSystem();
                        break;
                    case 1:
                        selectPlayback();
                        break;
                    case 2:
                        selectNote();
                        break;
                    case 3:
                        selectRest();
                        break;
                    case 4:
                        selectBar();
                        break;
                    case 5:
                        selectRelationship();
                        break;
                    case 6:
                        selectArticulation();
                        break;
                    case 7:
                        selectAccidental();
                        break;
                    case 8:
                        selectDynamic();
                        break;
                    default:
                        break;
                }
            }

            // Both redraws run for every handled tap, toggles included, so the highlight and
            // overlay reflect whatever selectedBottom the handler finally wrote.
            mainActivity.invalidateToolbar();
            mainActivity.invalidateOverlay();
        }
    }


    // ------------------------------------------------------------
    // None
    // ------------------------------------------------------------

    private void selectNone() {
        // Finds the first row still at least partly visible, then buttons 7 and 8 scroll one row
        // up or down from it; every path ends in the reset below, so these buttons never stay
        // highlighted.
        int selectedRow = 0;

        for (int i = 0; i < mainActivity.rows.size(); i++) {
            // Row bounds are in unzoomed score units, so padding and scroll offset are divided by
            // zoomScale before comparing. Example: zoomScale 2, paddingTop 40 and scrollY 600 give
            // 20 + 300 = 320; with row bottoms 150, 310 and 470 the loop counts two rows and
            // stops, so selectedRow is 2, the row crossing the top edge. The early break assumes
            // rows are ordered top to bottom.
            if (mainActivity.rows.get(i).bottom <= (float) mainActivity.score.getPaddingTop() / mainActivity.score.zoomScale + (float) mainActivity.score.getScrollY() / mainActivity.score.zoomScale) {
                selectedRow++;
            } else {
                break;
            }
        }

        // No row below the visible top: fall back to the first row
        if (selectedRow >= mainActivity.rows.size()) {
            selectedRow = 0;
        }

        // With an empty rows list selectedRow is 0, so button 7 scrolls to offset 0 and button 8
        // finds no row 1 and does nothing.
        switch (mainActivity.selectedBottom) {
            case 7:
                // Moving up targets the row before the first visible one; when that row is already
                // row 0 there is no row above, so the else branch scrolls to offset 0 instead.
                int upRow = selectedRow - 1;

                // Up Row
                if (upRow >= 0 && upRow < mainActivity.rows.size()) {
                    // scrollTo takes zoomed pixels, so the row's unzoomed top is multiplied back
                    // by zoomScale; a top of 300 at zoomScale 2 scrolls to 600.
                    mainActivity.score.scrollTo(0, (int) (mainActivity.rows.get(upRow).top * mainActivity.score.zoomScale));
                    mainActivity.invalidateScore();
                } else if (selectedRow == 0) {
                    // Scroll to the top
                    mainActivity.score.scrollTo(0, 0);
                    mainActivity.invalidateScore();
                }

                break;

            case 8:
                // Moving down skips past the visible row to the next one; when selectedRow is the
                // last row, downRow equals the size and nothing scrolls.
                int downRow = selectedRow + 1;

                // Down Row
                if (downRow >= 0 && downRow < mainActivity.rows.size()) {
                    mainActivity.score.scrollTo(0, (int) (mainActivity.rows.get(downRow).top * mainActivity.score.zoomScale));
                    mainActivity.invalidateScore();
                }

                break;

            default:
                break;
        }

        // Reset
        mainActivity.selectedBottom = -1;
    }


    // ------------------------------------------------------------
    // 0. System
    // ------------------------------------------------------------

    private void selectSystem() {
        // Each system button opens a dialog or starts an action, and selectedBottom is reset
        // afterwards, so system buttons act as one-shot presses and never stay selected.
        switch (mainActivity.selectedBottom) {
            case 0:
                // Buttons 0 and 5 call mAd.showInterstitial before their dialog; the file dialog
                // is opened with 0 and the export dialog here with false, whereas the concert
                // export in playbackButton8 passes true.
                mainActivity.mAd.showInterstitial();
                mainActivity.fileDialog.showDialog(0);
                break;

            case 1:
            // Buttons 1 and 2 share one action, so both call db.login.
            case 2:
                mainActivity.db.login();
                break;

            case 3:
                mainActivity.getTicketDialog.showDialog();
                break;

            case 4:
                mainActivity.removeAdDialog.showDialog();
                break;

            case 5:
                mainActivity.mAd.showInterstitial();
                mainActivity.exportDialog.showDialog(false);
                break;

            case 6:
                mainActivity.helpDialog.showDialog();
                break;

            case 7:
                // Prevent usage when is saving music
                if (mainActivity.io.isSaveTaskRunning) {
                    // Settings are refused while io.isSaveTaskRunning is set; only the toast is
                    // shown, and since the reset below still runs, nothing stays selected.
                    mainActivity.showToast(MText.SAVING_IN_PROGRESS + "\n\n" + MText.PLEASE_TRY_AGAIN);
                } else {
                    mainActivity.settingDialog.showDialog();
                }

                break;

            case 8:
                mainActivity.feedbackMainDialog.showDialog();
                break;

            default:
                break;
        }

        // Reset
        mainActivity.selectedBottom = -1;
    }


    // ------------------------------------------------------------
    // 2 - Note
    // ------------------------------------------------------------

    private void selectNote() {
        // Unlike the system group, note buttons 0 to 7 leave selectedBottom set, so the chosen
        // value stays selected and only the status line changes; a repeat tap on the same button
        // is treated by selectBottom as a deselect.
        switch (mainActivity.selectedBottom) {
            case 0:
                mainActivity.status.setMessage(MText.TOOLBAR_WHOLE_NOTE);
                break;

            case 1:
                mainActivity.status.setMessage(MText.TOOLBAR_HALF_NOTE);
                break;

            case 2:
                mainActivity.status.setMessage(MText.TOOLBAR_QUARTER_NOTE);
                break;

            case 3:
                mainActivity.status.setMessage(MText.TOOLBAR_EIGHTH_NOTE);
                break;

            case 4:
                mainActivity.status.setMessage(MText.TOOLBAR_SIXTEENTH_NOTE);
                break;

            case 5:
                mainActivity.status.setMessage(MText.TOOLBAR_THIRTY_SECOND_NOTE);
                break;

            case 6:
                mainActivity.status.setMessage(MText.TOOLBAR_SIXTY_FOURTH_NOTE);
                break;

            case 7:
                // Space
                if (mainActivity.dSetting.spacing == 2) {
                    // Button 7 is shared: it shows TOOLBAR_SPACE when dSetting.spacing is 2 and
                    // the TOOLBAR_HUNDRED_TWENTY_EIGHTH_NOTE text otherwise, so its meaning
                    // follows the spacing value at the time of the tap; playbackButton7 sets
                    // spacing to 1 in concert overview.
                    mainActivity.status.setMessage(MText.TOOLBAR_SPACE);
                } else {
                    mainActivity.status.setMessage(MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_NOTE);
                }

                break;

            case 8:
                // Button 8 is an undo press rather than a tool: it calls io.ioUndo.loadUndo, then
                // clears both the selection and the status line so no tool remains selected.
                mainActivity.io.ioUndo.loadUndo();
                mainActivity.selectedBottom = -1;    // Reset
                mainActivity.status.setMessage("");
                break;

            default:
                break;
        }
    }


    // ------------------------------------------------------------
    // 3. Rest
    // ------------------------------------------------------------

    private void selectRest() {
        // Mirrors selectNote with rest messages: buttons 0 to 7 stay selected and show a message,
        // button 7 depends on dSetting.spacing in the same way, and button 8 is the undo press.
        switch (mainActivity.selectedBottom) {
            case 0:
                mainActivity.status.setMessage(MText.TOOLBAR_WHOLE_REST);
                break;

            case 1:
                mainActivity.status.setMessage(MText.TOOLBAR_HALF_REST);
                break;

            case 2:
                mainActivity.status.setMessage(MText.TOOLBAR_QUARTER_REST);
                break;

            case 3:
                mainActivity.status.setMessage(MText.TOOLBAR_EIGHTH_REST);
                break;

            case 4:
                mainActivity.status.setMessage(MText.TOOLBAR_SIXTEENTH_REST);
                break;

            case 5:
                mainActivity.status.setMessage(MText.TOOLBAR_THIRTY_SECOND_REST);
                break;

            case 6:
                mainActivity.status.setMessage(MText.TOOLBAR_SIXTY_FOURTH_REST);
                break;

            case 7:
                // Space
                if (mainActivity.dSetting.spacing == 2) {
                    mainActivity.status.setMessage(MText.TOOLBAR_SPACE);
                } else {
                    mainActivity.status.setMessage(MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_REST);
                }

                break;

            case 8:
                // Undo here matches the note group; the selection and message are cleared so the
                // next tap starts with nothing selected.
                mainActivity.io.ioUndo.loadUndo();
                mainActivity.selectedBottom = -1;    // Reset
                mainActivity.status.setMessage("");
                break;

            default:
                break;
        }
    }


    // ------------------------------------------------------------
    // 4. Bar
    // ------------------------------------------------------------

    private void selectBar() {
        // Bar buttons 0 to 6 keep the selection and set a status message, and button 8 is the same
        // undo press as in the note and rest groups.
        switch (mainActivity.selectedBottom) {
            case 0:
                mainActivity.status.setMessage(MText.TOOLBAR_BAR_LINE);
                break;

            case 1:
                mainActivity.status.setMessage(MText.TOOLBAR_DOTTED_BAR_LINE);
                break;

            case 2:
                mainActivity.status.setMessage(MText.TOOLBAR_DOUBLE_BAR_LINE);
                break;

            case 3:
                mainActivity.status.setMessage(MText.TOOLBAR_REPEAT);
                break;

            case 4:
                mainActivity.status.setMessage(MText.TOOLBAR_REPEAT);
                break;

            case 5:
                mainActivity.status.setMessage(MText.TOOLBAR_CLEF_CHANGE);
                break;

            case 6:
                mainActivity.status.setMessage(MText.TOOLBAR_TIME_SIGNATURE_CHANGE);
                break;

            case 8:
                mainActivity.io.ioUndo.loadUndo();
                mainActivity.selectedBottom = -1;    // Reset
                mainActivity.status.setMessage("");
                break;

            default:
                break;
        }
    }


    // ------------------------------------------------------------
    // 5. Relationship
    // ------------------------------------------------------------

    private void selectRelationship() {
        // Buttons 0 to 7 select a relationship tool and describe it on the status line; button 8
        // calls loadUndo and clears the selection.
        switch (mainActivity.selectedBottom) {
            case 0:
                mainActivity.status.setMessage(MText.TOOLBAR_DOT);
                break;

            case 1:
                mainActivity.status.setMessage(MText.TOOLBAR_BEAMED_NOTE);
                break;

            case 2:
                mainActivity.status.setMessage(MText.TOOLBAR_SLUR);
                break;

            case 3:
                mainActivity.status.setMessage(MText.TOOLBAR_TIE);
                break;

            case 4:
                mainActivity.status.setMessage(MText.TOOLBAR_GLISSANDO);
                break;

            case 5:
                mainActivity.status.setMessage(MText.TOOLBAR_DUPLET);
                break;

            case 6:
                mainActivity.status.setMessage(MText.TOOLBAR_TRIPLET);
                break;

            case 7:
                mainActivity.status.setMessage(MText.TOOLBAR_GHOST_NOTE);
                break;

            case 8:
                mainActivity.io.ioUndo.loadUndo();
                mainActivity.selectedBottom = -1;    // Reset
                mainActivity.status.setMessage("");
                break;

            default:
                break;
        }
    }


    // ------------------------------------------------------------
    // 6. Articulation
    // ------------------------------------------------------------

    private void selectArticulation() {
        // Articulation has two pages of eight tools, chosen by mainActivity.isBottomMenuFirstPage,
        // and button 8 on either page flips the page; the same index therefore selects a different
        // tool per page, e.g. button 0 shows TOOLBAR_STACCATO on the first page and
        // TOOLBAR_STACCATISSIMO on the second.
        if (mainActivity.isBottomMenuFirstPage) {
            switch (mainActivity.selectedBottom) {
                case 0:
                    mainActivity.status.setMessage(MText.TOOLBAR_STACCATO);
                    break;

                case 1:
                    mainActivity.status.setMessage(MText.TOOLBAR_ACCENT);
                    break;

                case 2:
                    mainActivity.status.setMessage(MText.TOOLBAR_TENUTO);
                    break;

                case 3:
                    mainActivity.status.setMessage(MText.TOOLBAR_FERMATA);
                    break;

                case 4:
                    mainActivity.status.setMessage(MText.TOOLBAR_TRILL);
                    break;

                case 5:
                    mainActivity.status.setMessage(MText.TOOLBAR_TREMOLO);
                    break;

                case 6:
                    mainActivity.status.setMessage(MText.TOOLBAR_ARPEGGIO);
                    break;

                case 7:
                    mainActivity.status.setMessage(MText.TOOLBAR_GRACE_NOTE);
                    break;

                case 8:
                    // Flipping the page clears the selection because the old index would name a
                    // different tool on the new page. The flag lives on MainActivity and is also
                    // read by selectDynamic, so a page chosen here is the page that group uses
                    // next.
                    mainActivity.isBottomMenuFirstPage = !mainActivity.isBottomMenuFirstPage;
                    mainActivity.selectedBottom = -1;    // Reset
                    mainActivity.status.setMessage("");
                    break;

                default:
                    break;
            }

        } else {
            // Second page; button 8 here flips back to the first page.
            switch (mainActivity.selectedBottom) {
                case 0:
                    mainActivity.status.setMessage(MText.TOOLBAR_STACCATISSIMO);
                    break;

                case 1:
                    mainActivity.status.setMessage(MText.TOOLBAR_MORDENT);
                    break;

                case 2:
                    mainActivity.status.setMessage(MText.TOOLBAR_DOWN_BOW);
                    break;

                case 3:
                    mainActivity.status.setMessage(MText.TOOLBAR_UP_BOW);
                    break;

                case 4:
                    mainActivity.status.setMessage(MText.TOOLBAR_REHEARSAL_MARK);
                    break;

                case 5:
                    mainActivity.status.setMessage(MText.TOOLBAR_BREATH_MARK);
                    break;

                case 6:
                    mainActivity.status.setMessage(MText.TOOLBAR_OCTAVE_UP);
                    break;

                case 7:
                    mainActivity.status.setMessage(MText.TOOLBAR_OCTAVE_DOWN);
                    break;

                case 8:
                    mainActivity.isBottomMenuFirstPage = !mainActivity.isBottomMenuFirstPage;
                    mainActivity.selectedBottom = -1;    // Reset
                    mainActivity.status.setMessage("");
                    break;

                default:
                    break;
            }
        }
    }


    // ------------------------------------------------------------
    // 7. Accidental
    // ------------------------------------------------------------

    private void selectAccidental() {
        // Buttons 0 to 7 select an accidental or a key signature change and keep the selection;
        // button 8 is the undo press.
        switch (mainActivity.selectedBottom) {
            case 0:
                mainActivity.status.setMessage(MText.TOOLBAR_FLAT);
                break;

            case 1:
                mainActivity.status.setMessage(MText.TOOLBAR_SHARP);
                break;

            case 2:
                mainActivity.status.setMessage(MText.TOOLBAR_NATURAL);
                break;

            case 3:
                mainActivity.status.setMessage(MText.TOOLBAR_DOUBLE_FLAT);
                break;

            case 4:
                mainActivity.status.setMessage(MText.TOOLBAR_DOUBLE_SHARP);
                break;

            case 5:
                mainActivity.status.setMessage(MText.TOOLBAR_DEMI_FLAT);
                break;

            case 6:
                mainActivity.status.setMessage(MText.TOOLBAR_DEMI_SHARP);
                break;

            case 7:
                mainActivity.status.setMessage(MText.TOOLBAR_KEY_SIGNATURE_CHANGE);
                break;

            case 8:
                mainActivity.io.ioUndo.loadUndo();
                mainActivity.selectedBottom = -1;    // Reset
                mainActivity.status.setMessage("");
                break;

            default:
                break;
        }
    }


    // ------------------------------------------------------------
    // 8. Dynamic
    // ------------------------------------------------------------

    private void selectDynamic() {
        // Same two-page layout as selectArticulation, driven by the same isBottomMenuFirstPage
        // flag: the first page shows the eight levels from pianississimo to fortississimo, the
        // second the crescendo, decrescendo, sforzando, rinforzando, forte-piano, piano-forte,
        // mute and unmute messages.
        if (mainActivity.isBottomMenuFirstPage) {
            switch (mainActivity.selectedBottom) {
                case 0:
                    mainActivity.status.setMessage(MText.TOOLBAR_PIANISSISSIMO);
                    break;

                case 1:
                    mainActivity.status.setMessage(MText.TOOLBAR_PIANISSIMO);
                    break;

                case 2:
                    mainActivity.status.setMessage(MText.TOOLBAR_PIANO);
                    break;

                case 3:
                    mainActivity.status.setMessage(MText.TOOLBAR_MEZZO_PIANO);
                    break;

                case 4:
                    mainActivity.status.setMessage(MText.TOOLBAR_MEZZO_FORTE);
                    break;

                case 5:
                    mainActivity.status.setMessage(MText.TOOLBAR_FORTE);
                    break;

                case 6:
                    mainActivity.status.setMessage(MText.TOOLBAR_FORTISSIMO);
                    break;

                case 7:
                    mainActivity.status.setMessage(MText.TOOLBAR_FORTISSISSIMO);
                    break;

                case 8:
                    // The page flip resets selection and status, so no dynamic stays selected
                    // across pages.
                    mainActivity.isBottomMenuFirstPage = !mainActivity.isBottomMenuFirstPage;
                    mainActivity.selectedBottom = -1;    // Reset
                    mainActivity.status.setMessage("");
                    break;

                default:
                    break;
            }

        } else {
            // Second dynamic page; buttons 6 and 7 use the MUTE and UNMUTE texts and, like the
            // rest of the page, stay selected.
            switch (mainActivity.selectedBottom) {
                case 0:
                    mainActivity.status.setMessage(MText.TOOLBAR_CRESCENDO);
                    break;

                case 1:
                    mainActivity.status.setMessage(MText.TOOLBAR_DECRESCENDO);
                    break;

                case 2:
                    mainActivity.status.setMessage(MText.TOOLBAR_SFORZANDO);
                    break;

                case 3:
                    mainActivity.status.setMessage(MText.TOOLBAR_RINFORZANDO);
                    break;

                case 4:
                    mainActivity.status.setMessage(MText.TOOLBAR_FORTE_PIANO);
                    break;

                case 5:
                    mainActivity.status.setMessage(MText.TOOLBAR_PIANO_FORTE);
                    break;

                case 6:
                    mainActivity.status.setMessage(MText.MUTE);
                    break;

                case 7:
                    mainActivity.status.setMessage(MText.UNMUTE);
                    break;

                case 8:
                    mainActivity.isBottomMenuFirstPage = !mainActivity.isBottomMenuFirstPage;
                    mainActivity.selectedBottom = -1;    // Reset
                    mainActivity.status.setMessage("");
                    break;

                default:
                    break;
            }
        }
    }


    // ------------------------------------------------------------
    // 1 - Playback
    // ------------------------------------------------------------

    private void selectPlayback() {
        // Forwards each index to its own playbackButton method; an index outside 0 to 8 does
        // nothing and keeps the stored selection.
        switch (mainActivity.selectedBottom) {
            case 0:
                playbackButton0();
                break;

            case 1:
                playbackButton1();
                break;

            case 2:
                playbackButton2();
                break;

            case 3:
                playbackButton3();
                break;

            case 4:
                playbackButton4();
                break;

            case 5:
                playbackButton5();
                break;

            case 6:
                playbackButton6();
                break;

            case 7:
                playbackButton7();
                break;

            case 8:
                playbackButton8();
                break;

            default:
                break;
        }
    }


    // ------------------------------------------------------------
    // Playback Button 0
    // ------------------------------------------------------------

    private void playbackButton0() {
        // Button 0 is play-all: while playing it stops, or resumes if paused, and otherwise it
        // starts playing. selectedBottom is left at 0 here, which is why selectBottom sends a
        // second tap on button 0 back to this method instead of deselecting.
        if (mainActivity.isPlaying) {
            if (mainActivity.isPaused) {
                mainActivity.playback.resume();
            } else {
                mainActivity.playback.stop();
            }
        } else {
            // Play from 1st System
            mainActivity.toolbar.isPlayingAll = true;
            // isPlayingAll is stored on the toolbar before starting, so playbackButton5 to 8 can
            // later restore highlight 0 for play-all instead of 2 for play from position.
            mainActivity.playback.playMusic(mainActivity.toolbar.isPlayingAll, -1);
        }
    }


    // ------------------------------------------------------------
    // Playback Button 1 - Metronome / Buy Sheet / Pause
    // ------------------------------------------------------------

    private void playbackButton1() {
        // In concert view button 1 either buys the sheet or pauses; in my-music view it toggles
        // the metronome when stopped or pauses when playing. The two checks are separate ifs, so
        // if neither view test holds nothing happens and selectedBottom stays 1.
        if (mainActivity.dConcert.isViewConcertMusic()) {
            // Until the sheet is bought the button is a purchase press, so the selection is reset;
            // if playback is running the highlight moves to 0 so the toolbar still shows the play
            // state.
            if (!mainActivity.dConcert.isConcertSheetPurchased()) {
                // Use 2 tickets for viewing/hearing this concert
                mainActivity.selectedBottom = -1;    // Reset

                // If concert is playing then set up Toolbar to be compatible with playing
                if (mainActivity.isPlaying) {
                    mainActivity.selectedBottom = 0;
                }

                // The purchase costs 2 tickets; with fewer only a toast is shown and nothing is
                // recorded. A ticketTotal of 1 shows the toast, while 2 goes ahead.
                if (mainActivity.dConcert.ticketTotal < 2) {
                    mainActivity.showToast(MText.NOT_ENOUGH_TICKET);

                } else {    // Buy the concert
                    // The in-memory concert at concertEntered is flagged purchased, then
                    // db.concertPurchase is called with the same cost of 2.
                    mainActivity.concerts.get(mainActivity.dConcert.concertEntered).isSheetPurchased = true;
                    mainActivity.db.concertPurchase(2);
                }

            } else {
                // Once the sheet is bought, button 1 is pause; selectedBottom stays 1, so
                // selectBottom's paused-playback check resumes on the next tap of the same button.
                if (mainActivity.isPlaying && !mainActivity.isPaused) {
                    mainActivity.playback.pause();
                }
            }
        }

        if (mainActivity.dConcert.isViewMyMusic()) {
            // When stopped, the metronome flag flips and the selection clears, so button 1 is a
            // toggle whose state is kept in isMetronomeOn rather than in the highlight.
            if (!mainActivity.isPlaying) {
                mainActivity.selectedBottom = -1;    // Reset
                mainActivity.isMetronomeOn = !mainActivity.isMetronomeOn;

            } else {
                // While playing, the highlight stays on 1 after pausing; if playback was already
                // paused, only the highlight moves to 1.
                if (!mainActivity.isPaused) {
                    mainActivity.playback.pause();
                }
            }
        }
    }


    // ------------------------------------------------------------
    // Playback Button 2
    // ------------------------------------------------------------

    private void playbackButton2() {
        // Play View Mode
        if (mainActivity.dConcert.isViewMyMusic()) {
            // In my-music view button 2 plays from the current position, mirroring playbackButton0
            // except that isPlayingAll is false; selectedBottom stays 2, so a repeat tap stops or
            // resumes.
            if (mainActivity.isPlaying) {
                if (mainActivity.isPaused) {
                    mainActivity.playback.resume();
                } else {
                    mainActivity.playback.stop();
                }
            } else {
                // Play from current position
                mainActivity.toolbar.isPlayingAll = false;
                mainActivity.playback.playMusic(mainActivity.toolbar.isPlayingAll, -1);
            }

        } else {
            // In concert view button 2 is a like press: the selection is reset, then set to 1 when
            // paused or 0 when playing, so the highlight tracks playback while the like is
            // handled.
            mainActivity.selectedBottom = -1;    // Reset

            // If concert is playing then set up Toolbar to be compatible with playing
            if (mainActivity.isPlaying) {
                if (mainActivity.isPaused) {
                    mainActivity.selectedBottom = 1;
                } else {
                    mainActivity.selectedBottom = 0;
                }
            }

            // Like the concert

            // Concert Not Liked Yet
            if (!mainActivity.concerts.get(mainActivity.dConcert.concertEntered).isLikedByUser) {
                // Likes step through three stages, each gated by the concert's flags. A first like
                // is sent directly, and a like on an already liked concert asks for one ticket. A
                // like on a loved concert asks again only while it is not bested and
                // dConcert.isFirstDay is false. All three send the same concertLike call with
                // filename and timeOpen, and when none of the conditions hold nothing happens.
                mainActivity.db.concertLike(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                        mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen);
            }

            // Already liked: show Extra Like dialog
            else if (mainActivity.concerts.get(mainActivity.dConcert.concertEntered).isLikedByUser
                    && !mainActivity.concerts.get(mainActivity.dConcert.concertEntered).isLovedByUser) {

                // When LIKE again, the concert is in Love mode and extra ticket is needed for 2nd like
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));

                // Button SURE
                builder.setPositiveButton(MText.EXTRA_LIKE + "\n(" + MText.ONE_TICKET + ")", new DialogInterface.OnClickListener() {
                    // Runs only when the positive button is pressed, and the ticket balance is
                    // checked then, so the balance at press time is what counts; the dialog has no
                    // other listener, so closing it any other way sends no like.
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.touchEffect();
                        dialog.dismiss();

                        // Check if the user has enough ticket
                        if (mainActivity.dConcert.ticketTotal < 1) {
                            mainActivity.showToast(MText.NOT_ENOUGH_TICKET);

                        } else {
                            // Like the concert
                            mainActivity.db.concertLike(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                                    mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen);
                        }
                    }
                });

                // Setup dialog
                AlertDialog alert = builder.create();

                // The built dialog is handed to mainActivity.showDialog with sizes from MScale and
                // title and message from MText; only the positive button was set on the builder.
                mainActivity.showDialog(alert, null,
                        true,
                        MScale.s800, MScale.s400, // width, height
                        MScale.s1200, MScale.s800, // Image Width + Height
                        MText.LIKE_PLUS_1, MText.I_LIKE_THIS_CONCERT_VERY_MUCH, true,    // Title + Message
                        mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // yes button
                        mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // no button
                        mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);    // neutral button

            }

            // Loved already: show Extra Like dialog for Best Concert
            else if (mainActivity.concerts.get(mainActivity.dConcert.concertEntered).isLikedByUser
                    && mainActivity.concerts.get(mainActivity.dConcert.concertEntered).isLovedByUser
                    && !mainActivity.concerts.get(mainActivity.dConcert.concertEntered).isBestedByUser
                    && !mainActivity.dConcert.isFirstDay) {
                // Same one-ticket confirmation as the loved stage, reached only when the concert
                // is liked and loved, isBestedByUser is false and dConcert.isFirstDay is false.
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));

                // Button SURE
                builder.setPositiveButton(MText.EXTRA_LIKE + "\n(" + MText.ONE_TICKET + ")", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.touchEffect();
                        dialog.dismiss();

                        // Check if the user has enough ticket
                        if (mainActivity.dConcert.ticketTotal < 1) {
                            mainActivity.showToast(MText.NOT_ENOUGH_TICKET);

                        } else {
                            // Like the concert
                            mainActivity.db.concertLike(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                                    mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen);
                        }
                    }
                });

                // Setup dialog
                AlertDialog alert = builder.create();

                // Uses the BEST_CONCERT_EVER message; otherwise the dialog matches the earlier
                // one.
                mainActivity.showDialog(alert, null,
                        true,
                        MScale.s800, MScale.s400, // width, height
                        MScale.s1200, MScale.s800, // Image Width + Height
                        MText.LIKE_PLUS_1, MText.BEST_CONCERT_EVER, true,    // Title + Message
                        mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // yes button
                        mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // no button
                        mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);    // neutral button

            }
        }
    }


    // ------------------------------------------------------------
    // Playback Button 3 - Play from Time / Recommend
    // ------------------------------------------------------------

    private void playbackButton3() {
        // In my-music view button 3 stops any playback and leaves 3 selected with the
        // CHOOSE_WHERE_TO_PLAY_FROM prompt, so the choice stays pending after playback has
        // stopped.
        if (mainActivity.dConcert.isViewMyMusic()) {
            if (mainActivity.isPlaying) {
                mainActivity.playback.stop();
            }

            mainActivity.selectedBottom = 3;
            mainActivity.status.setMessage(MText.CHOOSE_WHERE_TO_PLAY_FROM);

        } else {
            // In concert view button 3 is a recommend press; restoring 1 when paused and 0
            // otherwise matches what buttons 1 and 0 show in those states.
            mainActivity.selectedBottom = -1;    // Reset

            // If concert is playing, set up Toolbar to be compatible with playing
            // Reason: Though it's showing Recommend dialog, technically the concert is playing - so Toolbar status should be set for that
            if (mainActivity.isPlaying) {
                if (mainActivity.isPaused) {
                    mainActivity.selectedBottom = 1;
                } else {
                    mainActivity.selectedBottom = 0;
                }
            }

            // Recommend the concert
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));

            // Button IF
            builder.setPositiveButton(MText.RECOMMEND + "\n(" + MText.FIVE_TICKETS + ")", new DialogInterface.OnClickListener() {
                // Recommending costs 5 tickets: the balance is checked at press time and the same
                // count 5 is passed to db.concertRecommend, so both numbers must change together.
                public void onClick(DialogInterface dialog, int id) {
                    mainActivity.touchEffect();
                    dialog.dismiss();

                    // Check if the user has enough ticket
                    if (mainActivity.dConcert.ticketTotal < 5) {
                        mainActivity.showToast(MText.NOT_ENOUGH_TICKET);

                    } else {
                        // Recommend the concert
                        mainActivity.db.concertRecommend(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                                mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen,
                                5);
                    }
                }
            });

            // Setup dialog
            AlertDialog alert = builder.create();

            // The dialog offers only the positive recommend button, with title and message taken
            // from MText.
            mainActivity.showDialog(alert, null,
                    true,
                    MScale.s800, MScale.s400, // width, height
                    MScale.s1200, MScale.s800, // Image Width + Height
                    MText.I_RECOMMEND_THIS_CONCERT, MText.Recommended_concert_will_be_brought_up_to_the_top, true,    // Title + Message
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // yes button
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // no button
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);    // neutral button
        }
    }


    // ------------------------------------------------------------
    // Playback Button 4 - Play Till Time / Down Vote
    // ------------------------------------------------------------

    private void playbackButton4() {
        // In my-music view button 4 is the end-point counterpart of button 3: it stops playback
        // and keeps 4 selected with the CHOOSE_WHERE_TO_PLAY_END prompt.
        if (mainActivity.dConcert.isViewMyMusic()) {
            if (mainActivity.isPlaying) {
                mainActivity.playback.stop();
            }

            mainActivity.selectedBottom = 4;
            mainActivity.status.setMessage(MText.CHOOSE_WHERE_TO_PLAY_END);
        }


        // A separate if rather than an else, so this branch depends only on isViewConcertMusic; it
        // resets and restores the selection the same way button 3 does.
        if (mainActivity.dConcert.isViewConcertMusic()) {
            mainActivity.selectedBottom = -1;    // Reset

            // If concert is playing, set up Toolbar to be compatible with playing
            // Reason: Though it's showing Down Vote dialog, technically the concert is playing - so Toolbar status should be set for that
            if (mainActivity.isPlaying) {
                if (mainActivity.isPaused) {
                    mainActivity.selectedBottom = 1;
                } else {
                    mainActivity.selectedBottom = 0;
                }
            }

            // Down Vote the concert
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));

            // Button IF
            builder.setPositiveButton(MText.DOWN_VOTE + "\n(" + MText.THREE_TICKETS + ")", new DialogInterface.OnClickListener() {
                // A down vote costs 3 tickets, checked at press time and passed as 3 to
                // db.concertDownVote; a balance of 2 shows NOT_ENOUGH_TICKET and sends nothing.
                public void onClick(DialogInterface dialog, int id) {
                    mainActivity.touchEffect();
                    dialog.dismiss();

                    // Check if the user has enough ticket
                    if (mainActivity.dConcert.ticketTotal < 3) {
                        mainActivity.showToast(MText.NOT_ENOUGH_TICKET);

                    } else {
                        // Down vote the concert
                        mainActivity.db.concertDownVote(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                                mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen,
                                3);
                    }
                }
            });

            // Setup dialog
            AlertDialog alert = builder.create();

            // The message is the title text plus a space and one appended character, so title and
            // message differ only by that suffix.
            mainActivity.showDialog(alert, null,
                    true,
                    MScale.s800, MScale.s400, // width, height
                    MScale.s1200, MScale.s800, // Image Width + Height
                    MText.I_DONT_RECOMMEND_THIS_CONCERT, MText.I_DONT_RECOMMEND_THIS_CONCERT + " \uD83D\uDC4E", true,    // Title + Message
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // yes button
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // no button
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);    // neutral button
        }
    }


    // ------------------------------------------------------------
    // Playback Button 5 - Auto Scroll / Favourite
    // ------------------------------------------------------------

    private void playbackButton5() {
        // Button 5 resets, then restores the highlight from playback state: 1 when paused, 0 when
        // playing all, 2 when playing from position, using toolbar.isPlayingAll as stored by
        // playbackButton0 or playbackButton2.
        mainActivity.selectedBottom = -1;    // Reset

        // If concert is playing, set up Toolbar to be compatible with playing
        if (mainActivity.isPlaying) {
            if (mainActivity.isPaused) {
                mainActivity.selectedBottom = 1;
            } else {
                if (mainActivity.toolbar.isPlayingAll) {
                    mainActivity.selectedBottom = 0;
                } else {
                    mainActivity.selectedBottom = 2;
                }
            }
        }

        // View Mode
        if (mainActivity.dConcert.isViewMyMusic()) {
            // Auto Scroll
            mainActivity.isScrollingAuto = !mainActivity.isScrollingAuto;
        }

        // Concert Mode
        if (mainActivity.dConcert.isViewConcertMusic()) {
            // Favourite
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));

            // Not Favourite yet
            if (!mainActivity.dConcert.isConcertFavourited()) {
                // Button IF
                builder.setPositiveButton(MText.ADD_TO_MY_FAVORITE_LIST, new DialogInterface.OnClickListener() {
                    // In concert view the dialog's buttons are chosen from current state: the
                    // positive one adds or removes the favourite according to isConcertFavourited,
                    // the negative one follows or unfollows the author according to
                    // isFollowingComposerExist, and a neutral one is added only under isDev. Each
                    // listener reads concertEntered again when pressed.
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.touchEffect();
                        dialog.dismiss();

                        mainActivity.db.concertFavourite(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                                mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen);
                    }
                });

            } else {
                // Removal mirrors adding, calling concertFavouriteCancel with the same filename
                // and timeOpen pair.
                builder.setPositiveButton(MText.REMOVE_FROM_THE_FAVORITE_LIST, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.touchEffect();
                        dialog.dismiss();

                        mainActivity.db.concertFavouriteCancel(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                                mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen);
                    }
                });
            }

            // Composer
            if (!mainActivity.dConcert.isFollowingComposerExist(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).author)) {
                // Follow state is checked against the concert's author string, and that same
                // author is passed to composerFollow or composerFollowCancel.
                builder.setNegativeButton(MText.FOLLOW_COMPOSER, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.touchEffect();
                        dialog.dismiss();
                        mainActivity.db.composerFollow(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).author);
                    }
                });

            } else {
                builder.setNegativeButton(MText.UNFOLLOW_COMPOSER, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.touchEffect();
                        dialog.dismiss();
                        mainActivity.db.composerFollowCancel(mainActivity.concerts.get(mainActivity.dConcert.concertEntered).author);
                    }
                });
            }


            // -----------------------------------------------------------
            // Button to call YouTube request permission dialog
            // -----------------------------------------------------------

            // Only shown to devs
            if (mainActivity.dConcert.isDev() && mainActivity.concerts.get(mainActivity.dConcert.concertEntered).uploadApproval.equals("")) {
                // Offered only when isDev() holds and uploadApproval equals the empty string; both
                // answers below set it to a non-empty value on the in-memory concert, so the
                // button is not offered again for that entry.
                builder.setNeutralButton("     YOUTUBE     ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.touchEffect();
                        dialog.dismiss();


                        // -----------------------------------------------------------
                        // Are you sure you want to request YouTube upload permission?
                        // ------------------------------------------------------------

                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));

                        // Button YES
                        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            // The in-memory uploadApproval is set before
                            // db.concertSendUploadApproval is called, and the same value is passed
                            // to it, so memory and request carry matching values.
                            public void onClick(DialogInterface dialog, int id) {
                                mainActivity.touchEffect();
                                dialog.dismiss();

                                // Update the user's acknowledgement
                                mainActivity.concerts.get(mainActivity.dConcert.concertEntered).uploadApproval = "requested";

                                // Send the request
                                mainActivity.db.concertSendUploadApproval(
                                        mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                                        mainActivity.concerts.get(mainActivity.dConcert.concertEntered).title,
                                        mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen,
                                        "requested");

                                mainActivity.showToast("REQUEST SENT");
                            }
                        });

                        // NO
                        builder.setNegativeButton("NOT INTERESTED", new DialogInterface.OnClickListener() {
                            // The second answer writes "ni" in the same two places, and both
                            // answers show the same toast.
                            public void onClick(DialogInterface dialog, int id) {
                                mainActivity.touchEffect();
                                dialog.dismiss();

                                // Update the user's acknowledgement
                                mainActivity.concerts.get(mainActivity.dConcert.concertEntered).uploadApproval = "ni";

                                // Send the request
                                mainActivity.db.concertSendUploadApproval(
                                        mainActivity.concerts.get(mainActivity.dConcert.concertEntered).filename,
                                        mainActivity.concerts.get(mainActivity.dConcert.concertEntered).title,
                                        mainActivity.concerts.get(mainActivity.dConcert.concertEntered).timeOpen,
                                        "ni");

                                mainActivity.showToast("REQUEST SENT");
                            }
                        });

                        // Setup dialog
                        AlertDialog alert = builder.create();

                        // This nested dialog is built inside the neutral button's listener, so it
                        // opens only after the outer dialog has been dismissed; its local builder
                        // and alert shadow the outer ones.
                        mainActivity.showDialog(alert, null,
                                true,
                                MScale.s800, MScale.s400, // width, height
                                MScale.s1200, MScale.s800, // Image Width + Height
                                "REQUEST YOUTUBE UPLOAD PERMISSION", "", true,    // Title + Message
                                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, true,    // yes button
                                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false,    // no button
                                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);    // neutral button
                    }
                });

            }
            // -----------------------------------------------------------
            // End of YouTube request permission dialog
            // -----------------------------------------------------------


            // Setup dialog
            AlertDialog alert = builder.create();

            // The title joins the concert title and author with " - "; here the flags after the
            // yes and no fonts are both true, where the single-button dialogs pass false for no.
            mainActivity.showDialog(alert, null,
                    true,
                    MScale.s800, MScale.s400, // width, height
                    MScale.s1200, MScale.s800, // Image Width + Height
                    mainActivity.dConcert.getConcertTitle(mainActivity.dConcert.concertEntered) + " - " + mainActivity.dConcert.getConcertAuthor(mainActivity.dConcert.concertEntered), "", true,    // Title + Message
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, true,    // yes button
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, true,    // no button
                    mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);    // neutral button

        }


    }


    // ------------------------------------------------------------
    // Playback Button 6 - Auto Scroll
    // ------------------------------------------------------------

    private void playbackButton6() {
        // Like button 5, this restores the highlight from playback state, but it toggles
        // isScrollingAuto in every view, with no isViewMyMusic check.
        mainActivity.selectedBottom = -1;    // Reset

        // If concert is playing then set up Toolbar to be compatible with playing
        if (mainActivity.isPlaying) {
            if (mainActivity.isPaused) {
                mainActivity.selectedBottom = 1;
            } else {
                if (mainActivity.toolbar.isPlayingAll) {
                    mainActivity.selectedBottom = 0;
                } else {
                    mainActivity.selectedBottom = 2;
                }
            }
        }

        // Auto Scroll
        mainActivity.isScrollingAuto = !mainActivity.isScrollingAuto;
    }


    // ------------------------------------------------------------
    // Playback Button 7
    // ------------------------------------------------------------
    private void playbackButton7() {
        // Button 7 restores the highlight, then zooms out in my-music view or toggles overview in
        // concert view.
        mainActivity.selectedBottom = -1;    // Reset

        // If concert is playing then set up Toolbar to be compatible with playing
        if (mainActivity.isPlaying) {
            if (mainActivity.isPaused) {
                mainActivity.selectedBottom = 1;
            } else {
                if (mainActivity.toolbar.isPlayingAll) {
                    mainActivity.selectedBottom = 0;
                } else {
                    mainActivity.selectedBottom = 2;
                }
            }
        }

        // View Mode - Zoom Out
        if (mainActivity.dConcert.isViewMyMusic()) {
            // The zoom changes first, then the score is saved with saveMusic(true), and
            // updateCoordinate runs before invalidateScore, so the redraw follows the recomputed
            // positions.
            mainActivity.score.scoreZoom.zoomOut();    // Zoom Out
            mainActivity.io.ioMusicSave.saveMusic(true);
            mainActivity.updateCoordinate();
            mainActivity.invalidateScore();
        }

        // Concert Mode - Overview Mode
        else {
            // Overview sets notationsPerLine to 80 and dSetting.spacing to 1; leaving it restores
            // them from dConcert.savedNotationsPerLine and savedSpacing, which this method reads
            // but never writes, so they must already hold the values from before overview was
            // entered.
            mainActivity.isOverviewOn = !mainActivity.isOverviewOn;

            // Overview Mode
            if (mainActivity.isOverviewOn) {
                // Setting spacing to 1 also changes button 7 of the note and rest groups, which
                // show the space message only when spacing is 2.
                mainActivity.score.notationsPerLine = 80;
                mainActivity.dSetting.spacing = 1;
            }

            // Enter Mode
            else {
                // Reset Notations Per Line from previous input
                mainActivity.score.notationsPerLine = mainActivity.dConcert.savedNotationsPerLine;

                // Reset Spacing from previous input
                mainActivity.dSetting.spacing = mainActivity.dConcert.savedSpacing;
            }

            // Coordinates are recomputed after either change and before the redraw.
            mainActivity.updateCoordinate();

            mainActivity.invalidateScore();
        }
    }


    // ------------------------------------------------------------
    // Playback Button 8
    // ------------------------------------------------------------
    private void playbackButton8() {
        // Button 8 zooms in for my-music view and exports in concert view; only the zoom path
        // restores the highlight, since the export path stops any playback before opening its
        // dialog.
        mainActivity.selectedBottom = -1;    // Reset

        // View Mode - Zoom In
        if (mainActivity.dConcert.isViewMyMusic()) {
            // Set up Toolbar to be compatible with playing
            if (mainActivity.isPlaying) {
                // Same restore rule as buttons 5 to 7: 1 when paused, 0 for play-all, 2 for play
                // from position.
                if (mainActivity.isPaused) {
                    mainActivity.selectedBottom = 1;
                } else {
                    if (mainActivity.toolbar.isPlayingAll) {
                        mainActivity.selectedBottom = 0;
                    } else {
                        mainActivity.selectedBottom = 2;
                    }
                }
            }

            // Follows the zoom-out order of playbackButton7: zoom, save with true, recompute
            // coordinates, redraw.
            mainActivity.score.scoreZoom.zoomIn();    // Zoom In
            mainActivity.io.ioMusicSave.saveMusic(true);
            mainActivity.updateCoordinate();
            mainActivity.invalidateScore();

        }

        // Concert Mode - Export Concert
        else {

            // If concert is playing then stop the concert playing and export the concert
            if (mainActivity.isPlaying) {
                // Stop first before exporting concert music
                mainActivity.playback.stop();
            }

            // Playback is stopped first, so the export dialog opens with nothing playing; this
            // call passes true, whereas the system group's export button passes false.
            mainActivity.exportDialog.showDialog(true);
        }
    }


}
