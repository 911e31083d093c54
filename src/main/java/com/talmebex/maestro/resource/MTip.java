package com.talmebex.maestro.resource;

/**
 * The tip shown in the bottom toolbar row while no top menu is open. getTip returns the current
 * tip without any work, so it stays the same between draws; resetTip moves on to the next one.
 */
public class MTip {
    private static final String[] TIPS = {
            "TIP: PICK A TOOL BELOW A MENU AND DRAG IT ONTO THE SCORE",
            "TIP: DROP A NOTE ON ANOTHER NOTE TO MAKE A CHORD",
            "TIP: TAP A NOTE TO OPEN THE EDIT PANEL",
            "TIP: DRAG SIDEWAYS ACROSS NOTES TO SELECT SEVERAL AT ONCE",
            "TIP: A SECOND FINGER CANCELS THE TOOL YOU ARE DRAGGING",
            "TIP: TAP THE TITLE OR THE TEMPO TO CHANGE THEM",
            "TIP: KEYBOARD KEYS 1 TO 8 OPEN THE MENUS, SPACE PLAYS"
    };
    private int index;

    public MTip() {
        index = 0;
    }

    public String getTip() {
        // index is always within 0..TIPS.length-1, because the constructor and resetTip are the
        // only writers.
        return TIPS[index];
    }

    public void resetTip() {
        // Wraps after the last tip: with 7 tips, index 6 goes back to 0.
        index = (index + 1) % TIPS.length;
    }
}
