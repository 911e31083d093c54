/*
 * Draws the beam button in the edit toolbar and, when tapped, adds beams to notations in the
 * selected staff. Each notation in the half-open range from-to can start a beam. It qualifies only
 * when it has type 0 and a minimum value of at least 3. From each such start, the code scans
 * forward past notations of type 1 and -1 and stops at the first notation of any other type. A
 * beam is added at the start when that stop notation also qualifies. On staffs with clef 3,
 * dExtra.getDrawableBeam decides whether a beam is drawn and of which kind. The score is redrawn
 * once at the end.
 */
package com.talmebex.maestro.edit.sub;

import android.graphics.Canvas;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditBeam
{
    private MainActivity mainActivity;

    public EditBeam(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    public void drawThis(Canvas g)
    {
        g.drawRoundRect(mainActivity.edit.button[ 15 ], MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);

        // save and restore keep the 0.6 scale, taken around the button centre, from affecting the
        // text drawn afterwards. The bitmap is raised by s15 to leave room for the label below.
        g.save();
        g.scale(0.6f, 0.6f, mainActivity.edit.button[ 15 ].centerX(), mainActivity.edit.button[ 15 ].centerY());
        g.drawBitmap(mainActivity.mImage.TOOLBAR_BEAM, mainActivity.edit.button[ 15 ].centerX() - MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[ 15 ].top - MScale.s15, mainActivity.mp.NIGHT_PAINT);
        g.restore();

        g.drawText(MText.BEAM, mainActivity.edit.button[ 15 ].centerX(), mainActivity.edit.button[15].centerY() + MScale.s25, mainActivity.mp.TEXT_BLACK_15_CENTER);
    }

    public boolean action(int x, int y)
    {
        if ( mainActivity.edit.button[ 15 ].contains(x, y) ) {
            addBeam();
            return true;
        }

        return false;
    }

    /**
     * Beams are added only through dExtra, keyed by the start notation index. Each start produces
     * at most one addBeam call.
     */
    private void addBeam()
    {
        mainActivity.touchEffect();

        // The upper bound is exclusive, so the last selected notation can only end a beam, never
        // start one. For example, from 2 and to 5 tries starts 2, 3 and 4.
        for (int i = mainActivity.edit.getNotationFrom(); i < mainActivity.edit.getNotationTo(); i++)
        {
            if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).type != 0 || mainActivity.dNotation.getNotationMinValue(mainActivity.edit.getStaffIndex(), i) < 3 )
                continue;

            // The scan may run past the selection, up to the staff's notationSize, so a beam can
            // reach a notation just after the range.
            for (int j = i + 1; j < mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notationSize; j++)
            {
                // isNot means no beam for this start. type stays -1 unless the clef-3 path sets
                // it.
                boolean isNot = false;
                int type = -1;

                if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(j).type == 0 )
                {
                    // The target must also have a minimum value of at least 3. In addition, either
                    // the start has an empty layerMultiple or the target's layerMultiple contains
                    // TAIL.
                    if ( mainActivity.dNotation.getNotationMinValue(mainActivity.edit.getStaffIndex(), j) >= 3 &&
                            (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(i).layerMultiple.equals("") || mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(j).layerMultiple.contains("TAIL")) )
                    {
                        // The clef-3 staff needs the nearest preceding head notation before it can
                        // ask for a beam kind.
                        if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef == 3 )
                        {
                            // Look back to find head note
                            int noteHeadIndex = -1;
                            // Walks back from i-1 and takes the first type-0 notation. Types 1 and
                            // -1 are passed over. Any other type stops the walk and uses i itself.
                            // For example, with i 4, type 1 at 3 and type 0 at 2, the head is 2.
                            for (int k = i - 1; k >= 0; k--) {
                                if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(k).type == 0) {
                                    noteHeadIndex = k;
                                    break;
                                }
                                else if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(k).type != 1 &&
                                        mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(k).type  != -1) {
                                    noteHeadIndex = i;
                                    break;
                                }
                            }
                            // If the walk reaches index 0 without a match, the head falls back to
                            // index 0.
                            if (noteHeadIndex < 0) noteHeadIndex = 0;

                            type = mainActivity.dExtra.getDrawableBeam(mainActivity.edit.getStaffIndex(), i, noteHeadIndex, j);
                            // A kind of 0 means no beam should be drawn for this pair.
                            if ( type == 0 ) isNot = true;
                        }
                    }
                    else isNot = true;
                }
                else if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(j).type == 1 || mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(j).type  == -1 )
                {
                    // Notations of type 1 and -1 are passed over, so a beam can span them.
                    continue;
                }
                else isNot = true;

                if ( !isNot )
                {
                    if ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).clef == 3 )
                    {
                        // On clef 3 only kinds 1 and 2 add a beam. Any other non-zero kind adds
                        // nothing. On every other clef the kind is always 1.
                        switch (type)
                        {
                            case 1:
                                mainActivity.dExtra.addBeam(mainActivity.edit.getStaffIndex(), i, 1);
                                break;
                            case 2:
                                mainActivity.dExtra.addBeam(mainActivity.edit.getStaffIndex(), i, 2);
                                break;
                        }
                    }
                    else mainActivity.dExtra.addBeam(mainActivity.edit.getStaffIndex(), i, 1);
                }

                // Stops after the first notation that is not passed over, whether or not a beam
                // was added.
                break;
            }
        }

        // The score is redrawn once after all starts are handled, not after each added beam.
        mainActivity.invalidateScore();
    }
}
