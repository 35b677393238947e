/*
 * Polls a condition from the test thread while draining the main looper. This lets a test wait for
 * work that ends by delivering its result on the main thread.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Waiting in tests for work that ends on the main thread. */
public final class MainThreadWait {
    private MainThreadWait() {
    }

    /** Runs the main thread's posted work until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time, because the loop really sleeps while other threads
        // work.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            // On timeout the assertion fails and its message carries the latest toast text, or
            // null if no toast was shown.
            assertTrue("timed out; last message: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
