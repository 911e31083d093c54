/*
 * Interprets touch events on the score. A tap opens the header dialog, a staff's header, or the
 * edit panel for a notation, or for one note of a chord. A horizontal drag selects a range of
 * notations on one staff, and other moves switch to scrolling. Gesture state persists across
 * events: the down point (tx1, ty1) and the selecting fields are set by DOWN and MOVE, consumed on
 * UP, and reset on a second pointer or whenever playback or a concert view blocks editing. Results
 * reach the screen through Overlay's setHighlight and clearHighlight, the edit panel's showEdit,
 * and the score's temporary drawing, each followed by the activity's invalidate calls.
 */
package com.talmebex.maestro.score.action;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class ScoreAction {
    private MainActivity m;
    /**
     * Down point in score units (divided by zoom); 0 when no gesture is active.
     */
    private int tx1 = 0, ty1 = 0;
    /**
     * True from the first qualifying horizontal move until UP. Once set, later moves stay in
     * selection mode even if they drift vertically.
     */
    private boolean isSelecting = false;
    /**
     * The selection anchor and current end, with -1 meaning unset. From may be greater than To
     * during a drag; UP swaps them into order.
     */
    private int selectingStaff = -1, selectingFrom = -1, selectingTo = -1;

    public ScoreAction(MainActivity m) {
        this.m = m;
    }

    //---------------------------------------------------------------------------------------------
    //ACTION
    //---------------------------------------------------------------------------------------------
    public void action(MotionEvent event) {
        //LOCKED: concert sheet not purchased or made by a newer version
        if (m.dConcert.isViewConcertMusic() && (!m.dConcert.isConcertSheetPurchased() || m.dMusic.fileVersion > m.VERSION_CODE)) {
            // A locked sheet can be neither scrolled nor tapped; the event is dropped before any
            // gesture state is touched.
            m.score.disableScroll();
            return;
        }
        //---------------------------------------------------------------------------------------------
        //PLAYING: stop all action
        //---------------------------------------------------------------------------------------------
        if (m.isPlaying || m.dConcert.isViewConcertMusic()) {
            // While playing or viewing concert music, only scrolling works. Scroll is re-enabled
            // only if not already scrolling, and all gesture state is reset so an earlier drag
            // cannot resume later.
            if (!m.score.isScrolling) {
                m.score.enableScroll();
            }
            tx1 = 0;
            ty1 = 0;
            isSelecting = false;
            selectingStaff = -1;
            selectingFrom = -1;
            selectingTo = -1;
            return;
        }
        //---------------------------------------------------------------------------------------------
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Dividing by zoom puts the touch in the same units as the notation rectangles.
                // For example, x 300 at zoom 1.5 becomes 200.
                tx1 = (int) (event.getX() / m.score.zoomScale);
                ty1 = (int) (event.getY() / m.score.zoomScale);
                // Each new touch starts with scrolling off; MOVE later decides whether to enable
                // it.
                m.score.disableScroll();
                m.score.isMultiTouch = false;
                m.score.scoreTemp.clearTemp();
                m.overlay.clearHighlight();
                m.toolbar.toolbarHint.setHint("", "");
                m.invalidateOverlay();
                //-------------------------------------------------------------------------------------
                //EDIT hide
                //-------------------------------------------------------------------------------------
                if (m.edit.isOpen()) {
                    // A tap while the edit panel is open only closes it. Setting the multi-touch
                    // flag makes the following MOVE and UP return early, so the same tap does not
                    // also select.
                    m.touchEffect();
                    m.edit.hideEdit();
                    m.score.isMultiTouch = true;
                }
                break;
            //---------------------------------------------------------------------------------------------
            //MULTI TOUCH: stop temp
            //---------------------------------------------------------------------------------------------
            case MotionEvent.ACTION_POINTER_1_DOWN:
                // A second finger cancels everything, including the top and bottom menu
                // selections, and returns before the shared MOVE logic runs.
                m.score.isMultiTouch = true;
                m.selectedTop = -1;
                m.selectedBottom = -1;
                m.isBottomMenuFirstPage = true;
                m.score.scoreTemp.clearTemp();
                m.overlay.clearHighlight();
                m.toolbar.toolbarHint.setHint("", "");
                tx1 = 0;
                ty1 = 0;
                isSelecting = false;
                selectingStaff = -1;
                selectingFrom = -1;
                selectingTo = -1;
                m.invalidateToolbar();
                m.invalidateScore();
                m.invalidateOverlay();
                return;
            //---------------------------------------------------------------------------------------------
            case MotionEvent.ACTION_MOVE:
                // MOVE has no case-specific work and is handled after the switch.
                break;
            //---------------------------------------------------------------------------------------------
            //SELECTING: select notation
            //---------------------------------------------------------------------------------------------
            case MotionEvent.ACTION_UP:
                //---------------------------------------------------------------------------------------------
                //MULTI TOUCH: ignore
                //---------------------------------------------------------------------------------------------
                if (m.score.isMultiTouch) {
                    // The flag stays set until the next DOWN clears it, so the rest of a
                    // multi-finger gesture is ignored.
                    return;
                }
                //---------------------------------------------------------------------------------------------
                //STOP previous select content
                //---------------------------------------------------------------------------------------------
                if (isSelecting) {
                    // A drag that never left its start notation is treated as a tap: the state is
                    // reset and execution falls through to the tap handling below.
                    if (selectingStaff != -1 && selectingFrom != -1 && selectingTo != -1 && selectingFrom == selectingTo) {
                        //a single notation: handled as a tap below
                        m.overlay.clearHighlight();
                        tx1 = 0;
                        ty1 = 0;
                        isSelecting = false;
                        selectingStaff = -1;
                        selectingFrom = -1;
                        selectingTo = -1;
                    } else {
                        // A multi-notation range opens the editor only if both ends are valid
                        // indices on the selecting staff. They are put in ascending order first,
                        // so a drag from 7 back to 3 edits 3..7.
                        if (selectingStaff != -1 && selectingFrom != -1 && selectingTo != -1
                                && selectingFrom >= 0 && selectingFrom < m.staffs.get(selectingStaff).notationSize
                                && selectingTo >= 0 && selectingTo < m.staffs.get(selectingStaff).notationSize) {
                            if (selectingFrom > selectingTo) {
                                int temp = selectingFrom;
                                selectingFrom = selectingTo;
                                selectingTo = temp;
                            }
                            // The editor is not opened while a save is running; a toast asks the
                            // user to retry.
                            if (m.io.isSaveTaskRunning) {
                                m.showToast(MText.SAVING_IN_PROGRESS + "\n\n" + MText.PLEASE_TRY_AGAIN);
                            } else {
                                m.edit.showEdit(selectingStaff, selectingFrom, selectingTo, 0);
                            }
                        } else {
                            // An invalid range only drops the highlight.
                            m.overlay.clearHighlight();
                        }
                        tx1 = 0;
                        ty1 = 0;
                        isSelecting = false;
                        selectingStaff = -1;
                        selectingFrom = -1;
                        selectingTo = -1;
                        m.invalidateToolbar();
                        m.invalidateScore();
                        m.invalidateOverlay();
                        return;
                    }
                }
                //---------------------------------------------------------------------------------------------
                int tx2 = (int) (event.getX() / m.score.zoomScale);
                // The release point in score units, used for every hit test below.
                int ty2 = (int) (event.getY() / m.score.zoomScale);
                //---------------------------------------------------------------------------------------------
                //PITCH INDICATOR draw & TEMP end
                //---------------------------------------------------------------------------------------------
                if (m.selectedBottom == -1) {
                    if (m.score.titleR.contains((int) ((float) tx2 * m.score.zoomScale), (int) ((float) ty2 * m.score.zoomScale)) ||
                            m.score.tempoR.contains((int) ((float) tx2 * m.score.zoomScale), (int) ((float) ty2 * m.score.zoomScale))) {
                        m.touchEffect();
                        if (m.io.isSaveTaskRunning) {
                            m.showToast(MText.SAVING_IN_PROGRESS + "\n\n" + MText.PLEASE_TRY_AGAIN);
                        } else {
                            m.headerDialog.showDialog(0, false);
                        }
                        return;
                    }
                    // Finds the row whose vertical span contains the tap; only the first such row
                    // is handled, because of the break after the staff loop.
                    for (int i = 0; i < m.rows.size(); i++) {
                        if (ty2 >= m.rows.get(i).top && ty2 <= m.rows.get(i).bottom) {
                            for (int j = 0; j < m.staffSize; j++) {
                                // A staff's info rectangle is tested with y shifted by the row's
                                // shiftY, which places it in a different space from the notation
                                // rectangles. A hit opens that staff's header and ends the staff
                                // loop.
                                if (m.staffs.get(j).infoR.contains(tx2, ty2 + m.score.shiftY(i))) {
                                    m.touchEffect();
                                    if (m.io.isSaveTaskRunning) {
                                        m.showToast(MText.SAVING_IN_PROGRESS + "\n\n" + MText.PLEASE_TRY_AGAIN);
                                    } else {
                                        m.headerDialog.showDialog(j, true);
                                    }
                                    break;
                                }
                                // Hidden staffs cannot be tapped.
                                if (m.staffs.get(j).visibility == ViewGroup.VISIBLE) {
                                    // The scan stops at the first notation whose top is below the
                                    // tap, so it relies on later notations never sitting higher
                                    // than earlier ones.
                                    for (int k = 0; k < m.staffs.get(j).notationSize; k++) {
                                        if (m.staffs.get(j).notations.get(k).notationR.contains(tx2, ty2)) {
                                            // A type 0 notation with several notes opens the first
                                            // note whose pitch y, in the row-shifted space, lies
                                            // within STAFF_GAP of the tap. Any other notation
                                            // opens as a whole, with note index 0.
                                            if (m.staffs.get(j).notations.get(k).type == 0 && m.staffs.get(j).notations.get(k).noteSize > 1) {
                                                for (int l = 0; l < m.staffs.get(j).notations.get(k).noteSize; l++) {
                                                    if (Math.abs((ty2 + m.score.shiftY(i)) - m.dNote.getPitchY(j, k, l)) <= MScale.STAFF_GAP) {
                                                        m.touchEffect();
                                                        if (m.io.isSaveTaskRunning) {
                                                            m.showToast(MText.SAVING_IN_PROGRESS + "\n\n" + MText.PLEASE_TRY_AGAIN);
                                                        } else {
                                                            m.edit.showEdit(j, k, k, l);
                                                            // The pitch y is shifted back by the row offset so
                                                            // the horizontal line is drawn in notation
                                                            // coordinates.
                                                            m.overlay.setHighlight(j, k, k, m.dNote.getPitchY(j, k, l) - m.score.shiftY(i));
                                                            m.invalidateOverlay();
                                                        }
                                                        break;
                                                    }
                                                }
                                                // Leaves the notation loop even when no note of the
                                                // chord was close enough, so such a tap opens
                                                // nothing.
                                                break;
                                            } else {
                                                m.touchEffect();
                                                if (m.io.isSaveTaskRunning) {
                                                    m.showToast(MText.SAVING_IN_PROGRESS + "\n\n" + MText.PLEASE_TRY_AGAIN);
                                                } else {
                                                    m.edit.showEdit(j, k, k, 0);
                                                    m.overlay.setHighlight(j, k, k, -1);
                                                    m.invalidateOverlay();
                                                }
                                                break;
                                            }
                                        } else if (ty2 < m.staffs.get(j).notations.get(k).notationR.top) {
                                            break;
                                        }
                                    }
                                }
                            }
                            // Only the first row containing the tap is processed.
                            break;
                        }
                    }
                } else {
                    // With a bottom menu selected, the release ends the temporary drawing; it is
                    // discarded instead if a save is running.
                    if (m.io.isSaveTaskRunning) {
                        m.showToast(MText.SAVING_IN_PROGRESS + "\n\n" + MText.PLEASE_TRY_AGAIN);
                        m.score.scoreTemp.clearTemp();
                    } else {
                        m.score.scoreTemp.endTemp();
                    }
                    m.overlay.clearHighlight();
                    m.toolbar.toolbarHint.setHint("", "");
                    tx1 = 0;
                    ty1 = 0;
                    isSelecting = false;
                    selectingStaff = -1;
                    selectingFrom = -1;
                    selectingTo = -1;
                }
                //---------------------------------------------------------------------------------------------
                //PLAYBACK SECTION
                //---------------------------------------------------------------------------------------------
                if (m.selectedTop == 1 && (m.selectedBottom == 3 || m.selectedBottom == 4)) {
                    for (int i = 0; i < m.staffSize; i++) {
                        if (m.staffs.get(i).visibility == ViewGroup.VISIBLE) {
                            for (int j = 0; j < m.staffs.get(i).notationSize; j++) {
                                if (m.staffs.get(i).notations.get(j).notationR.contains(tx2, ty2)) {
                                    m.touchEffect();
                                    switch (m.selectedBottom) {
                                        case 3:
                                            m.playback.setPlaybackSection("FROM", j);
                                            break;
                                        case 4:
                                            m.playback.setPlaybackSection("TO", j);
                                            break;
                                    }
                                    break;
                                } else if (ty2 < m.staffs.get(i).notations.get(j).notationR.top) {
                                    break;
                                }
                            }
                        }
                    }
                }
                //---------------------------------------------------------------------------------------------
                //END
                //---------------------------------------------------------------------------------------------
                m.updateCoordinate();
                // Redraws the toolbar, score and overlay after every handled release.
                m.invalidateToolbar();
                m.invalidateScore();
                m.invalidateOverlay();
                return;
            // Any other action, such as a cancel, returns without resetting the gesture state.
            default:
                return;
        }
        // Only DOWN and MOVE reach this point. A DOWN that closed the edit panel, or any move
        // after it, stops here.
        if (m.score.isMultiTouch) {
            return;
        }
        int tx2 = (int) (event.getX() / m.score.zoomScale);
        int ty2 = (int) (event.getY() / m.score.zoomScale);
        //---------------------------------------------------------------------------------------------
        if ((m.selectedBottom != -1 && m.selectedTop >= 2) || (m.selectedTop == 1 && (m.selectedBottom == 3 || m.selectedBottom == 4))) {
            m.score.disableScroll();
            if (m.selectedBottom != -1) {
                m.score.scoreTemp.initTemp(tx2, ty2);
                m.invalidateOverlay();
            }
        }
        //---------------------------------------------------------------------------------------------
        // HORIZONTAL DRAG: select notation & enable dragging(multi select)
        //---------------------------------------------------------------------------------------------
        else if (Math.abs(ty1 - ty2) < 30 || isSelecting) {
            // A move is treated as a horizontal drag if it has moved less than 30 units
            // vertically, or if a selection has already started. For example, from y 500 to 520
            // selects, while 540 scrolls unless a selection is active.
            m.score.disableScroll();
            // Hit testing starts only once the finger has moved more than 15 units horizontally,
            // and only if the down point and the current point lie in the same row.
            if (Math.abs(tx1 - tx2) > 15) {
                for (int i = 0; i < m.rows.size(); i++) {
                    if (ty1 >= m.rows.get(i).top && ty1 <= m.rows.get(i).bottom && ty2 >= m.rows.get(i).top && ty2 <= m.rows.get(i).bottom) {
                        staffLoop:
                        for (int j = 0; j < m.staffSize; j++) {
                            if (m.staffs.get(j).visibility == ViewGroup.VISIBLE) {
                                for (int k = 0; k < m.staffs.get(j).notationSize; k++) {
                                    // The first qualifying move only anchors the selection at the
                                    // notation under the down point. Because it breaks out at
                                    // once, the highlight first appears on the next move.
                                    if (m.staffs.get(j).notations.get(k).notationR.contains(tx1, ty1) && selectingStaff == -1 && selectingFrom == -1) {
                                        isSelecting = true;
                                        selectingStaff = j;
                                        selectingFrom = k;
                                        selectingTo = k;
                                        break staffLoop;
                                    }
                                    // Later moves set To to the notation under the finger. The
                                    // staff is reassigned only when that notation's index equals
                                    // the anchor index.
                                    if (m.staffs.get(j).notations.get(k).notationR.contains(tx2, ty2) && selectingStaff != -1 && selectingFrom != -1) {
                                        selectingTo = k; //current
                                        if (selectingFrom == k) {
                                            selectingStaff = j;
                                        }
                                        // Overlay reads To < From as caret mode, so the range is
                                        // passed in ascending order here.
                                        if (selectingFrom <= selectingTo) {
                                            m.overlay.setHighlight(selectingStaff, selectingFrom, selectingTo, -1);
                                        } else {
                                            m.overlay.setHighlight(selectingStaff, selectingTo, selectingFrom, -1);
                                        }
                                        break staffLoop;
                                    }
                                }
                            }
                        }
                        // Only the first row containing both points is used.
                        break;
                    }
                }
            }
            // Redraws even when the 15-unit threshold was not met, so the cleared highlight from
            // DOWN is shown.
            m.invalidateOverlay();
        }
        //---------------------------------------------------------------------------------------------
        // SCROLL
        //---------------------------------------------------------------------------------------------
        else {
            // A mainly vertical move hands control to scrolling and drops any highlight; no
            // selection is active in this case.
            m.score.enableScroll();
            m.overlay.clearHighlight();
            m.invalidateOverlay();
        }
        //---------------------------------------------------------------------------------------------
        // TOOLBAR refresh while a menu is selected
        //---------------------------------------------------------------------------------------------
        if (m.selectedTop != -1 && m.selectedBottom != -1) {
            // The toolbar is redrawn on every DOWN and MOVE while both a top and a bottom menu are
            // selected.
            m.invalidateToolbar();
        }
    }
}
