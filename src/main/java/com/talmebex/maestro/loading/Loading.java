/*
 * Draws a static splash screen: a light grey fill with a title and a subtitle placed around half
 * the screen width and just below mid-height, using paints held by the activity's m.mp. Every
 * touch on the view is consumed.
 */
package com.talmebex.maestro.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class Loading extends View{
	private MainActivity m;

    public Loading(MainActivity argM, Context context){
    	super(context);
        m = argM;
    }

    @Override
    protected void onDraw(Canvas c)
    {
        c.drawColor(Color.rgb(240, 240, 240));
        // The title sits MScale.s20 below the vertical centre. The subtitle goes MScale.s50 below
        // it and is shifted left by MScale.s3.
        c.drawText("MAESTRO", MainActivity.DW / 2, MainActivity.DH / 2 + MScale.s20, m.mp.GREETING_TITLE);
        c.drawText("THE NEXT GENERATION OF MUSIC COMPOSER", MainActivity.DW / 2 - MScale.s3, MainActivity.DH / 2 + MScale.s50, m.mp.GREETING_SUBTITLE);

        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        event.getAction();

        // Returning true marks every touch event as handled, so the view swallows all input while
        // it is shown.
        return true;
    }
}
