/*
 * Draws the arpeggio button in the edit toolbar. When the button is tapped, it opens a popup with
 * two rows. The first row cycles the arpeggio direction and the second cycles the arpeggio speed.
 * Both act on the notation at the edit's start index in the selected staff. Each row takes its
 * first label from the value stored on that notation. Its click handler increments that value,
 * wraps it back to zero past the top of its range, and refreshes the label. Closing the popup
 * hides the edit overlay. All shared state is reached through mainActivity.
 */
package com.talmebex.maestro.edit.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class EditArpeggio
{
    private MainActivity mainActivity;

    public EditArpeggio(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    /**
     * Fills the slot 22 rectangle with a white rounded background, then draws the toolbar bitmap
     * at the rectangle's top. The bitmap is centred horizontally by subtracting half a toolbar
     * button width from the rectangle's centre x.
     */
    public void drawThis(Canvas g)
    {
        g.drawRoundRect(mainActivity.edit.button[ 22 ], MScale.s10, MScale.s10, mainActivity.mp.FILL_WHITE);
        g.drawBitmap(mainActivity.mImage.TOOLBAR_ARPEGGIO, mainActivity.edit.button[ 22 ].centerX() - MScale.TOOLBAR_BUTTON_HALF, mainActivity.edit.button[ 22 ].top, mainActivity.mp.NIGHT_PAINT);
    }

    /**
     * Hit-tests slot 22 and returns true only when the touch lands inside it, which tells the
     * caller the touch was handled.
     */
    public boolean action(int x, int y)
    {
        if ( mainActivity.edit.button[ 22 ].contains(x, y) ) {
            showArpeggioDialog();
            return true;
        }

        return false;
    }

    private void showArpeggioDialog()
    {
        mainActivity.touchEffect();

        // The dialog theme is looked up by name, so this popup shares its look with the other
        // dialogs that use the same style key.
        AlertDialog dialog = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP")).create();

        // The wrapper is inflated with a null parent, and the two rows are added to its
        // wrapper_layout child rather than to its root.
        View v = ((LayoutInflater)mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);

        LinearLayout layoutWrapper = (LinearLayout) v.findViewById(R.id.wrapper_layout);
        // Both rows share one params object: full width and wrap-content height, so they stack one
        // above the other.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );

        layoutWrapper.addView(addChangeDirection(), lParams);

        layoutWrapper.addView(addChangeSpeed(), lParams);

        // The dismiss listener runs however the popup is closed, so the edit overlay always ends
        // together with the popup.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mainActivity.edit.hideEdit();
            }
        });

        mainActivity.showDialog(dialog, v, true, 0, 0, 0, 0, "", "", false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, true);
    }

    /**
     * Builds the direction row, a bordered horizontal strip with a label and an arrow image. It
     * returns the strip inside an outer layout so the strip can carry margins.
     */
    private View addChangeDirection()
    {
        final TextView tv1 = new TextView(mainActivity);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tv1.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextColor( mainActivity.mp.COLOR_BLACK );

        final ImageView iv1 = new ImageView(mainActivity);
        iv1.setColorFilter(mainActivity.mp.COLOR_FILTER);
        iv1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // View scale only changes drawing, not measurement. The arrow is drawn at 70% inside its
        // 180-wide slot while the row keeps its size.
        iv1.setScaleX(0.7f);
        iv1.setScaleY(0.7f);

        LinearLayout.LayoutParams lParamsTV1 = new LinearLayout.LayoutParams(MScale.s200, MScale.s80 );
        LinearLayout.LayoutParams lParamsIV1 = new LinearLayout.LayoutParams(MScale.s180, MScale.s80 );
        // Only the image has a right margin, which keeps the arrow from touching the strip's
        // border.
        lParamsIV1.setMargins(0, 0, MScale.s30, 0);

        LinearLayout ll1 = new LinearLayout(mainActivity);
        ll1.setOrientation( LinearLayout.HORIZONTAL );
        ll1.setGravity( Gravity.CENTER );
        ll1.setBackgroundResource(R.drawable.xml_layout_border);
        ll1.addView(tv1, lParamsTV1);
        ll1.addView(iv1, lParamsIV1);

        // The handler writes straight into the model notation, so the new direction is stored as
        // soon as the row is tapped. No confirm step is involved.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mainActivity.touchEffect();

                // arpeggioType cycles over two values. For example, 0 becomes 1, and 1 becomes 2,
                // which is above 1, so it is reset to 0. A stored value of 5 also becomes 6 and
                // then 0.
                mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioType++;
                if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioType > 1) {
                    mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioType = 0;
                }

                // The label and arrow follow the value just stored: 0 shows UP with the up arrow,
                // and 1 shows DOWN with the down arrow.
                switch (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioType) {
                    case 0:
                        tv1.setText(MText.UP);
                        iv1.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.arpeggio_up, -1, -1));
                        break;
                    case 1:
                        tv1.setText(MText.DOWN);
                        iv1.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.arpeggio_down, -1, -1));
                        break;
                }
                // The score is redrawn so the changed arpeggio direction shows at once behind the
                // popup.
                mainActivity.invalidateScore();
            }
        });

        // This sets the row's first state from the stored direction. A value outside 0 and 1
        // matches no case and leaves the text and image empty until the first tap.
        switch ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioType ) {
            case 0:
                tv1.setText( MText.UP );
                iv1.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.arpeggio_up, -1, -1));
                break;
            case 1:
                tv1.setText( MText.DOWN );
                iv1.setImageBitmap(mainActivity.mImage.decodeResource(R.drawable.arpeggio_down, -1, -1));
                break;
        }

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        // The horizontal margins are 100 and the vertical ones 25. They sit on the bordered strip
        // inside the outer layout, which holds nothing else.
        lParams.setMargins(MScale.s100, MScale.s25, MScale.s100, MScale.s25);

        LinearLayout ll = new LinearLayout(mainActivity);
        ll.setOrientation( LinearLayout.HORIZONTAL );
        ll.addView(ll1, lParams);

        return ll;
    }

    /**
     * Builds the speed row with the same layout as the direction row, but with a second text label
     * in place of the image.
     */
    private View addChangeSpeed()
    {
        final TextView tv1 = new TextView(mainActivity);
        // The left label is fixed. Only the right label, tv2, changes with the stored speed.
        tv1.setText( MText.SPEED );
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tv1.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextColor( mainActivity.mp.COLOR_BLACK );

        final TextView tv2 = new TextView(mainActivity);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tv2.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTextColor( mainActivity.mp.COLOR_BLACK );

        LinearLayout.LayoutParams lParamsTV1 = new LinearLayout.LayoutParams(MScale.s200, MScale.s80 );
        LinearLayout.LayoutParams lParamsTV2 = new LinearLayout.LayoutParams(MScale.s180, MScale.s80 );
        // As in the direction row, only the value slot gets a right margin.
        lParamsTV2.setMargins(0, 0, MScale.s30, 0);

        LinearLayout ll1 = new LinearLayout(mainActivity);
        ll1.setOrientation( LinearLayout.HORIZONTAL );
        ll1.setGravity( Gravity.CENTER );
        ll1.setBackgroundResource(R.drawable.xml_layout_border);
        ll1.addView(tv1, lParamsTV1);
        ll1.addView(tv2, lParamsTV2);

        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mainActivity.touchEffect();

                // arpeggioSpeed cycles over four values. For example, 3 becomes 4, which is above
                // 3, so it is reset to 0. The full order is 0, 1, 2, 3, 0.
                mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioSpeed++;
                if (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioSpeed > 3) {
                    mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioSpeed = 0;
                }

                // 0 shows VERY_FAST, 1 FAST, 2 MODERATE and 3 SLOW, so each tap moves one step
                // slower until it wraps back to the fastest.
                switch (mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioSpeed) {
                    case 0:
                        tv2.setText(MText.VERY_FAST);
                        break;
                    case 1:
                        tv2.setText(MText.FAST);
                        break;
                    case 2:
                        tv2.setText(MText.MODERATE);
                        break;
                    case 3:
                        tv2.setText(MText.SLOW);
                        break;
                }
            }
        });

        // Default
        switch ( mainActivity.staffs.get(mainActivity.edit.getStaffIndex()).notations.get(mainActivity.edit.getNotationFrom()).arpeggioSpeed ) {
            // A stored speed outside 0 to 3 leaves tv2 blank until the first tap brings it back
            // into range.
            case 0:
                tv2.setText( MText.VERY_FAST );
                break;
            case 1:
                tv2.setText( MText.FAST );
                break;
            case 2:
                tv2.setText( MText.MODERATE );
                break;
            case 3:
                tv2.setText( MText.SLOW );
                break;
        }

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(MScale.s100, MScale.s25, MScale.s100, MScale.s25);

        // The outer horizontal layout exists only so the strip's margins take effect inside the
        // full-width wrapper.
        LinearLayout ll = new LinearLayout(mainActivity);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(ll1, lParams);

        return ll;
    }
}
