package com.alsavia.pragathi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.util.function.BooleanSupplier;

/** Starts the backend replacement in-process and points the app at it; waits for its answers. */
public class Server {

    public static Backend backend;

    public static Backend start() throws Exception {
        backend = new Backend();
        System.setProperty("pragathi.server", backend.start(0));
        return backend;
    }

    /** Points the app at a port where nothing listens. */
    public static void down() {
        System.setProperty("pragathi.server", "http://127.0.0.1:9/");
    }

    /** Runs the main looper until the condition holds (a server answer has been handled). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
