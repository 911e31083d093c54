package com.talmebex.maestro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.server.MaestroServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The launcher: Robolectric is the app's host here. It starts the server stand-in, starts
 * MainActivity, runs its start-up and saves a picture of the screen to target/maestro-screen.png.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class Start {

    @Test
    public void start() throws Exception {
        MaestroServer.start();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main looper is paused, so work posted during start-up runs only while idling here;
        // two seconds lets the replies land before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View screen = m.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The system property maestro.screen overrides the output path.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("maestro.screen", "target/maestro-screen.png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MaestroServer.stop();
    }
}
