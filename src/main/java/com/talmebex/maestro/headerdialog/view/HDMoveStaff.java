/*
 * Builds an up arrow, a label and a down arrow that move one staff a place up or down in
 * activity.staffs and then close the dialog. When a move involves position 0, some per-notation
 * data is handed over before the swap: the ending, the ritardando and any articulation of 300 or
 * more. That data ends up on whichever staff becomes staff 0. Arrows that cannot act are made
 * invisible, and each listener also re-checks its own bound.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import java.util.Collections;

public class HDMoveStaff {
    private MainActivity activity;

    /** Constructor */
    public HDMoveStaff(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * staffNum is the staff's index at build time; both listeners keep that value, and the dialog
     * passed in is the one they dismiss.
     */
    public View addMoveStaff(final AlertDialog dialog, final int staffNum)
    {
        // Move staff text
        final TextView moveStaffText = new TextView(activity);
        moveStaffText.setText(MText.MOVE);
        moveStaffText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        moveStaffText.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        moveStaffText.setGravity(Gravity.CENTER);
        moveStaffText.setTextColor(activity.mp.COLOR_BLACK);

        if(activity.isSmallText == true)
            moveStaffText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);

        if(activity.staffSize == 1) // Hide the move label if only 1 staff
            moveStaffText.setVisibility(View.INVISIBLE);

        // Set up an up button
        ImageView upBtn = new ImageView(activity);
        upBtn.setColorFilter(activity.mp.COLOR_FILTER);
        upBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Both arrows use the same bitmap; only the rotation differs, 270 degrees for up and 90
        // degrees for down.
        upBtn.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar1_play_section, -1, -1));
        upBtn.setRotation(270);
        // Shifts the up arrow down and, below, the down arrow up, pulling both toward the label.
        upBtn.setY(MScale.s10);
        upBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                activity.touchEffect();

                if(staffNum > 0) // If not first, up
                {
                    // Only a swap with staff 0 moves data. For example, with staffs [A, B], a tap
                    // on B's up arrow gives B A's ending, ritardando and any articulation of 300
                    // or more, and clears A's copies. The swap then gives [B, A], so those marks
                    // stay on staff 0.
                    if((staffNum-1) == 0) // If moving into the first staff (Staff zero)
                    {
                        // The bound is staff 0's notationSize, but notations of both staffs are
                        // indexed by l. Both staffs therefore need at least that many entries, or
                        // get() throws IndexOutOfBoundsException.
                        for(int l=0; l < activity.staffs.get(0).notationSize; l++) // Loop for notation size
                        {
                            // Only articulation values of 300 or more change hands; lower values
                            // stay with their own staff.
                            if(activity.staffs.get(staffNum-1).notations.get(l).articulation >= 300)
                            {
                                // The source copy is cleared through dExtra.removeArticulation,
                                // whereas the down button writes -1 directly.
                                activity.staffs.get(staffNum).notations.get(l).articulation =
                                        activity.staffs.get(staffNum-1).notations.get(l).articulation;

                                // Remove previous articulation
                                activity.dExtra.removeArticulation(staffNum - 1, l);
                            }
                            activity.staffs.get(staffNum).notations.get(l).ending = activity.staffs.get(staffNum-1).notations.get(l).ending;

                            // Clear previous state
                            activity.staffs.get(staffNum-1).notations.get(l).ending = 0;

                            // Move ritardando
                            activity.staffs.get(staffNum).notations.get(l).ritardando =
                                    activity.staffs.get(staffNum-1).notations.get(l).ritardando;

                            // Clear previous state
                            activity.staffs.get(staffNum-1).notations.get(l).ritardando = 0;


                        } // End for(int l=0 ... )
                    } // End if

                    // The swap must come after the copying, because the copying addresses staffs
                    // by their old positions. Dismissing the dialog means no later tap runs with a
                    // staffNum that no longer names this staff.
                    Collections.swap(activity.staffs, staffNum, staffNum-1);
                    dialog.dismiss();
                } // End if
            }
        });
        // INVISIBLE keeps the arrow's space, so the label stays centered between the two slots.
        if(staffNum == 0)
            upBtn.setVisibility(View.INVISIBLE);

        // Set up a down button
        ImageView downBtn = new ImageView(activity);
        downBtn.setColorFilter(activity.mp.COLOR_FILTER);
        downBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        downBtn.setImageBitmap(activity.mImage.decodeResource(R.drawable.toolbar1_play_section, -1, -1));
        downBtn.setRotation(90);
        downBtn.setY(-MScale.s10);
        downBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                activity.touchEffect();

                // staffSize serves as the staff count here; a move down needs a staff below this
                // one.
                if((staffNum+1) < activity.staffSize) // If not last, down
                {
                    // This mirrors the up case: staff 0 hands its marks to staff 1, which becomes
                    // staff 0 after the swap.
                    if(staffNum == 0)
                    {
                        for(int l=0; l < activity.staffs.get(0).notationSize; l++) // Loop for notation size
                        {
                            if(activity.staffs.get(staffNum).notations.get(l).articulation >= 300)
                            {
                                // Here the cleared value -1 is written straight onto staff 0's
                                // notation.
                                activity.staffs.get(staffNum+1).notations.get(l).articulation =
                                        activity.staffs.get(staffNum).notations.get(l).articulation;

                                // Clear current position
                                activity.staffs.get(staffNum).notations.get(l).articulation = -1;
                            }
                            activity.staffs.get(staffNum+1).notations.get(l).ending = activity.staffs.get(staffNum).notations.get(l).ending;

                            // Clear current state
                            activity.staffs.get(staffNum).notations.get(l).ending = 0;

                            // Move ritardando
                            activity.staffs.get(staffNum+1).notations.get(l).ritardando =
                                    activity.staffs.get(staffNum).notations.get(l).ritardando;

                            // Clear current state
                            activity.staffs.get(staffNum).notations.get(l).ritardando = 0;

                        } // End for(int l=0 ... )
                    } // End if

                    Collections.swap(activity.staffs, staffNum, staffNum+1);
                    dialog.dismiss();
                } // End if
            }
        });
        // Hides the down arrow on the last staff, matching the bound checked in the listener.
        if(staffNum == activity.staffSize - 1)
            downBtn.setVisibility(View.INVISIBLE);

        // Arrow button
        LinearLayout.LayoutParams arrowBtnParam = new LinearLayout.LayoutParams(MScale.s50, MScale.s50);
        arrowBtnParam.setMargins(MScale.s50,0,MScale.s50,0); // left top right bottom
        // Arrow label
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(MScale.s100, MScale.s50);
        labelParam.setMargins(MScale.s50,0,MScale.s50,0); // left top right bottom


        // Move button root layout
        LinearLayout moveStaffRoot = new LinearLayout(activity);
        moveStaffRoot.setOrientation(LinearLayout.VERTICAL);
        moveStaffRoot.setGravity(Gravity.CENTER);
        moveStaffRoot.addView(upBtn, arrowBtnParam);
        moveStaffRoot.addView(moveStaffText, labelParam);
        moveStaffRoot.addView(downBtn, arrowBtnParam);

        // Root
        return moveStaffRoot;
    }
}
