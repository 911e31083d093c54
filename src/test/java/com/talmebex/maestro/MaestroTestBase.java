package com.talmebex.maestro;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talmebex.maestro.db.DB;
import com.talmebex.maestro.main.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        // 600 ms passes runMaestro's 500 ms delay, so start-up has finished before any test step.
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
        // Recycled once dispatched; the event is not used after dispatchTouchEvent returns.
        event.recycle();
        // Lets handlers posted by the touch run before the next event.
        idle(10);
    }

    /** Files inserted into a MediaStore collection, by display name. */
    protected Map<String, ByteArrayOutputStream> captureMediaStore(Uri collection) {
        final Map<String, ByteArrayOutputStream> files = new HashMap<>();
        ShadowContentResolver resolver = shadowOf(m.getContentResolver());
        // Ids are handed out from 1 in insert order, matching the suppliers registered for ids
        // 1..49, so at most 49 files are captured.
        resolver.setNextDatabaseIdForInserts(1);
        for (int id = 1; id < 50; id++) {
            final int current = id;
            resolver.registerOutputStreamSupplier(Uri.withAppendedPath(collection, String.valueOf(id)), () -> {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
                // The supplier runs when the app opens the stream, after its insert is recorded.
                // Id 3 is therefore insert statement 2, which holds its display name.
                files.put(inserts.get(current - 1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME), out);
                return out;
            });
        }
        return files;
    }
}
