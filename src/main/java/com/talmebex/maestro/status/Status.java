/*
 * Draws a status strip that shows, in order of priority, a plain white fill while a concert dialog
 * is open, a watermark while video is recording, a short-lived message, or the battery gauge with
 * an ad-free notice. setMessage starts a five-second countdown, and when it finishes the message
 * is blanked and the view redrawn, so messages expire on their own. setSystemField resizes the
 * view from an anchor point and the orientation, and onMeasure keeps reporting that stored size.
 * initContent must run before drawing or setting a message, since it creates the message, the
 * timer and the frame.
 */
package com.talmebex.maestro.status;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.View;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class Status extends View {

    private MainActivity m;
    private int viewW;
    private int viewH;

    /* **************************************** status */
    private String message;
    /**
     * Restarted by every setMessage call; only onFinish acts, and it fires 5000 ms after the
     * latest message.
     */
    private CountDownTimer messageTimer;

    private Rect systemField;
    /* -------------------------------------------------- status */


    public Status(MainActivity m, Context context, int w, int h) {
        super(context);
        this.m = m;
        this.viewW = w;
        this.viewH = h;
    }

    public void initContent() {
        initMessage();
        initSystemField();
    }

    /* **************************************** status */
    private void initMessage() {
        message = "";

        messageTimer  = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if(!message.equals("")) {
                    message = "";
                    invalidate();
                }
            }
        };
    }

    public void setMessage(String message) {
        this.message = message;
        // Cancelling before starting gives a second message sent within five seconds its own full
        // five seconds, instead of letting it expire with the first.
        messageTimer.cancel();
        messageTimer.start();
        invalidate();
    }

    private void initSystemField() {
        systemField = new Rect();
        // The (0, 0) anchor selects the default landscape strip, which is full width and s45 tall.
        setSystemField(0, 0);
    }

    public void setSystemField(int topLeftX, int topLeftY) {
        if(m.isLandscape()) {
            if(topLeftX == 0 && topLeftY == 0) {
                viewW = MainActivity.DW;
                viewH = MScale.s45;
            } else {
                // With an anchor at (x, y), the strip fills the width to the right of x, less an
                // s5 margin, and is exactly y tall; for example, x = 300 on DW = 1000 gives a
                // width of 700 - s5.
                viewW = MainActivity.DW - topLeftX - MScale.s5;
                viewH = topLeftY;
            }
            setMeasuredDimension(viewW, viewH);

            // Keeps the outlined field one pixel inside the view bounds on every side.
            systemField.set(1, 1, viewW - 1, viewH - 1);

        } else {
            viewW = MainActivity.DW;
            // In portrait the view grows by topLeftY plus s5, but the framed field stays s45 tall
            // at the top, so the extra height below it is left undrawn.
            viewH = MScale.s45 + topLeftY + MScale.s5;
            setMeasuredDimension(viewW, viewH);

            systemField.set(1, 1, viewW - 1, MScale.s45 - 1);
        }

        // setMeasuredDimension alone doesn't reach the parent once the view is laid out.
        requestLayout();
        invalidate();
    }



    /* -------------------------------------------------- status */

    @Override
    protected void onDraw(Canvas canvas) {

        if(m.dConcert.isViewConcertDialog()) {
            canvas.drawColor(m.mp.COLOR_WHITE);
            return;
        }

        canvas.drawRect(systemField, m.mp.STROKE_GRAY_1);

        int TEXT_BASELINE = MScale.s7;

        if(!m.videoRecorder.isRecording()) {
            if (!message.equals("")) {
                // A pending message replaces the battery and ad-free readout until the timer
                // clears it.
                canvas.drawText(message, systemField.left + MScale.s20, systemField.centerY() + TEXT_BASELINE
                        , m.mp.TEXT_BLACK_20_LEFT);
            } else {

                m.mPath.drawBattery(canvas, systemField.left + MScale.s20, systemField.centerY() - MScale.s8, m.mBattery.batteryLevel);

                // The level is drawn as a percentage beside the icon, and below 25 it switches to
                // the orange paint.
                canvas.drawText(m.mBattery.batteryLevel + "%", systemField.left + MScale.s45, systemField.centerY() + TEXT_BASELINE
                        , m.mBattery.batteryLevel >= 25 ? m.mp.TEXT_GRAY_DARK_20_LEFT : m.mp.TEXT_ORANGE_20_LEFT);

                if (!m.adRemovedUntil.equals(""))
                    canvas.drawText(MText.AD_FREE_UNTIL + " " + m.adRemovedUntil, systemField.right - MScale.s20, systemField.centerY() + TEXT_BASELINE, m.mp.TEXT_BLACK_20_RIGHT);
            }
        } else {
            canvas.drawText(MText.MAESTRO + " - " + MText.Download_Free_From_Google_Play, systemField.left + MScale.s20, systemField.centerY() + TEXT_BASELINE, m.mp.RECORDING_VIDEO_WATERMARK);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces the size the parent spec produced with the one set by the constructor or
        // setSystemField.
        setMeasuredDimension(viewW, viewH);
    }
}
