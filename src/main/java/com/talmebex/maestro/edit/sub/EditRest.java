/*
 * Edits the length of a rest through a rounded panel spanning edit buttons 9 to 11. The middle
 * shows the LENGTH label, and the outer buttons show icons for neighbouring lengths and step the
 * notation's value down or up. The value read and written is the one at getNotationFrom on the
 * staff at getStaffIndex. Each step changes the value, clears any tuplet on that notation, updates
 * the measure, and finally calls hideEdit instead of redrawing the panel.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditRest {
    // Variable
    private MainActivity activity;
    private RectF background;

    // Constructor
    public EditRest(MainActivity activity) {
        this.activity = activity;
        // Set background
        background = new RectF(this.activity.edit.button[9].left, this.activity.edit.button[9].top, this.activity.edit.button[11].right, this.activity.edit.button[11].bottom);
    }

    // Draw this
    public void drawThis(Canvas canvas) {
        // The white panel runs from button 9's left edge to button 11's right edge, so it covers
        // all three slots.
        canvas.drawRoundRect(background, MScale.s10, MScale.s10, activity.mp.FILL_WHITE);
        // Text
        canvas.drawText(MText.LENGTH, activity.edit.button[10].centerX(), activity.edit.button[10].centerY() + MScale.s7, activity.mp.TEXT_BLACK_20_CENTER);
        // Length
        switch (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).value) {
            case -1:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST_MULTI_PLUS, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST1, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                break;
            case 0:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST_MULTI_2, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST2, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                break;
            case 1:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST1, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST4, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                break;
            case 2:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST2, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST8, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                break;
            case 3:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST4, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST16, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                break;
            case 4:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST8, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST32, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                break;
            case 5:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST16, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST64, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                break;
            case 6:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST32, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST128, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                break;
            // At 7, the highest value right allows, only the left icon is drawn and button 11
            // stays blank.
            case 7:
                canvas.drawBitmap(activity.mImage.TOOLBAR_REST64, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                break;
            default:
                // Values below -1 get the multi plus and minus pair. A value above 7 also falls
                // through to here and draws neither icon.
                if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).value < -1) {
                    canvas.drawBitmap(activity.mImage.TOOLBAR_REST_MULTI_PLUS, activity.edit.button[9].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[9].top, activity.mp.NIGHT_PAINT);
                    canvas.drawBitmap(activity.mImage.TOOLBAR_REST_MULTI_MINUS, activity.edit.button[11].centerX() - MScale.TOOLBAR_BUTTON_HALF, activity.edit.button[11].top, activity.mp.NIGHT_PAINT);
                }
                break;
        }
    }

    // Action
    public boolean action(int x, int y) {
        // Button 10 lies inside the panel but is not tested here, so a tap on the middle label
        // returns false and is left to other handlers.
        if (activity.edit.button[9].contains(x, y)) {
            left();
        } else if (activity.edit.button[11].contains(x, y)) {
            right();
        } else {
            return false;
        }
        return true;
    }

    // Left
    private void left() {
        activity.touchEffect();
        // left has no lower bound: from -1 it goes to -2, then -3 and so on, which the drawing
        // code renders through its default branch.
        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).value--;
        // Remove tuplet
        activity.dTuplet.removeTuplet(activity.edit.getStaffIndex(), activity.edit.getNotationFrom());
        // Update measure
        activity.dMeasure.updateMeasure(activity.edit.getNotationFrom());
        // Runs last, after the value, tuplet and measure are updated. The score is not invalidated
        // here, unlike in the other panels.
        activity.edit.hideEdit();
    }

    // Right
    private void right() {
        // The check runs before touchEffect, so a tap at the maximum gives no feedback and changes
        // nothing.
        if (activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).value == 7) {
            // Return if reach max
            return;
        }
        activity.touchEffect();
        // Mirrors left: the value rises by one, for example from 3 to 4. The same tuplet removal,
        // measure update and hideEdit call follow.
        activity.staffs.get(activity.edit.getStaffIndex()).notations.get(activity.edit.getNotationFrom()).value++;
        // Remove tuplet
        activity.dTuplet.removeTuplet(activity.edit.getStaffIndex(), activity.edit.getNotationFrom());
        // Update measure
        activity.dMeasure.updateMeasure(activity.edit.getNotationFrom());
        activity.edit.hideEdit();
    }

}
