package com.talmebex.maestro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talmebex.maestro.db.DB;
import com.talmebex.maestro.main.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its host does: builds MainActivity and runs the main looper past runMaestro's
 * 500 ms delay, so that the whole start-up has run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MaestroTestBase {

    protected MainActivity m;

    @Before
    public void startApp() {
        // No test reaches the given server: unless a test starts the stand-in, the app's server
        // setting points at a closed loopback port.
        if (System.getProperty(DB.SERVER_PROPERTY) == null) System.setProperty(DB.SERVER_PROPERTY, "http://127.0.0.1:9");
        m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600);
    }

    /** Runs the main looper for the given time, so that delayed work and posted tasks run. */
    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** One touch of a view at (x, y) in its own coordinates, as a finger: down, then up. */
    protected void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    protected void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle(10);
    }
}
