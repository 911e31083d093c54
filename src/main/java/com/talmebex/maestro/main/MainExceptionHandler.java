package com.talmebex.maestro.main;

import android.content.Context;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The default handler for uncaught exceptions on every thread. It keeps the stack trace in the
 * private file cacheError, which IOError sends at the next greeting, then hands the exception on
 * to the handler that was the default before it.
 */
public class MainExceptionHandler implements Thread.UncaughtExceptionHandler {

    private MainActivity m;
    private Thread.UncaughtExceptionHandler previousHandler;

    public MainExceptionHandler(MainActivity m) {
        this.m = m;
        // Captured when this handler is made, before MainActivity installs it as the default.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // A recreated activity installs a new handler; it takes over the one before the old
        // handler instead of chaining to it, so the log is written once and the old activity is
        // not kept.
        if (previousHandler instanceof MainExceptionHandler) {
            previousHandler = ((MainExceptionHandler) previousHandler).previousHandler;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter $trace = new StringWriter();
            // IOError drops a log marked this way.
            if (!m.isLoadingComplete) $trace.write("error before loading classes\n");
            throwable.printStackTrace(new PrintWriter($trace));

            // MODE_PRIVATE replaces the file, so only the latest crash is kept for sending.
            OutputStreamWriter $ow = new OutputStreamWriter(m.openFileOutput(m.cacheError, Context.MODE_PRIVATE));
            $ow.write($trace.toString());
            $ow.close();
        } catch (Exception e) {
        }

        // When there was no handler before, nothing happens after the log is written.
        if (previousHandler != null) previousHandler.uncaughtException(thread, throwable);
    }
}
