/*
 * A full-screen prompt shown while storage permission is missing: it paints explanatory text over
 * a light grey background and, on each touch-down, plays the activity's touch feedback and asks
 * for external-storage write access with request code 1000.
 */
package com.talmebex.maestro.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

public class Permission extends View {
    private MainActivity m;

    public Permission(MainActivity m, Context context) {
        super(context);
        this.m = m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(240, 240, 240));

        // Lines are placed from the screen centre: title 150 scaled units above, two subtitle
        // lines at the centre and 30 below, and the tap prompt 150 below; x is half the display
        // width.
        canvas.drawText(m.getString(R.string.MAESTRO_SAVES_DATA_LOCALLY), MainActivity.DW / 2, MainActivity.DH / 2 - MScale.s150, m.mp.PERMISSION_BOLD);
        canvas.drawText(m.getString(R.string.PERMISSION_IS_REQUIRED_TO_SAVE_THE_MUSIC_DATA_ON_THE_DEVICE_1), MainActivity.DW / 2, MainActivity.DH / 2, m.mp.GREETING_SUBTITLE);
        canvas.drawText(m.getString(R.string.PERMISSION_IS_REQUIRED_TO_SAVE_THE_MUSIC_DATA_ON_THE_DEVICE_2), MainActivity.DW / 2, MainActivity.DH / 2 + MScale.s30, m.mp.GREETING_SUBTITLE);
        canvas.drawText(m.getString(R.string.TAP_TO_CONTINUE), MainActivity.DW / 2, MainActivity.DH / 2 + MScale.s150, m.mp.PERMISSION_BOLD);

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            m.touchEffect();

            // Runtime permission requests exist only from API 23, so on older devices a tap just
            // plays the touch effect.
            if (Build.VERSION.SDK_INT >= 23) {
                m.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            }
        }
        // Returning true consumes every event, so the view keeps receiving the rest of each
        // gesture.
        return true;
    }
}
