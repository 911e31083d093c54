/*
 * Handles a tap at (x, y) on the top toolbar. It first clears the overlay highlight, resets the
 * tip and refreshes the battery level, so these happen even when the tap hits no button. It then
 * hit-tests the top buttons in index order. Tapping the already selected button deselects it.
 * Tapping any other button selects it and shows that category's text in the status line. After any
 * hit, the bottom menu selection is cleared, the bottom menu returns to its first page and the
 * toolbar is redrawn.
 */
package com.talmebex.maestro.toolbar.action;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

public class ToolbarActionTop {

    private MainActivity mainActivity;

    public ToolbarActionTop(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * x and y are in the same coordinate space as the buttonTop rectangles, because each one is
     * tested with Rect.contains.
     */
    public void selectTop(int x, int y) {

        // Clear selection
        mainActivity.overlay.clearHighlight();
        // The overlay is invalidated right after the highlight is cleared so that the cleared
        // state is actually repainted.
        mainActivity.invalidateOverlay();

        // Reset tip
        mainActivity.mTip.resetTip();

        // Update battery level
        mainActivity.mBattery.updateBatteryLevel();

        int index;
        // The bound must match the number of top buttons and the status cases 0 to 8; a tap
        // outside every button changes no selection.
        for (index = 0; index < mainActivity.toolbar.TOOLBAR_SIZE; index++) {

            // Find valid selected button index
            if (mainActivity.toolbar.toolbarMenuTop.buttonTop[index].contains(x, y)) {

                mainActivity.touchEffect();

                // Handle menu index selection
                if (mainActivity.selectedTop == index) {
                    // -1 means "no top selection". ToolbarBackground draws that state with a green
                    // top bar and a gray bottom bar.
                    mainActivity.selectedTop = -1;
                    mainActivity.status.setMessage("");
                } else {
                    // Example: if selectedTop is 1 and button 3 is tapped, selectedTop becomes 3
                    // and the status shows the rests text.
                    mainActivity.selectedTop = index;

                    // Display status
                    switch (mainActivity.selectedTop) {
                        case 0:
                            mainActivity.status.setMessage(MText.SYSTEM);
                            break;
                        case 1:
                            mainActivity.status.setMessage(MText.PLAYBACK);
                            break;
                        case 2:
                            mainActivity.status.setMessage(MText.NOTES);
                            break;
                        case 3:
                            mainActivity.status.setMessage(MText.RESTS);
                            break;
                        case 4:
                            mainActivity.status.setMessage(MText.BAR_LINES_AND_REPEATS);
                            break;
                        case 5:
                            mainActivity.status.setMessage(MText.NOTE_RELATIONSHIPS);
                            break;
                        case 6:
                            mainActivity.status.setMessage(MText.ARTICULATIONS_AND_MORE);
                            break;
                        case 7:
                            mainActivity.status.setMessage(MText.ACCIDENTALS_AND_QUARTER_TONES);
                            break;
                        case 8:
                            mainActivity.status.setMessage(MText.DYNAMICS);
                            break;
                    }
                }

                // Reset bottom menu index
                mainActivity.selectedBottom = -1;

                // Always start bottom menu page from 1
                mainActivity.isBottomMenuFirstPage = true;

                // Update toolbar
                mainActivity.invalidateToolbar();

                // Stopping at the first match means that where rectangles overlap, the lowest
                // index wins and the side effects run only once.
                break;
            }
        }
    }
}
