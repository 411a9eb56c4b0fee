package com.sybezo.ljxh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubserver.StubServer;

/**
 * Test helper: starts the stand-in server once for the whole test run and points the app at it
 * (system property "ljxh.server", read by ApiConfig when it is first loaded). Surefire runs it as a
 * listener, so the server is up before the first test; start() may be called again, it is idempotent.
 */
public final class TestServer extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    private static String url;

    public static synchronized String start() {
        if (url == null) {
            String running = System.getProperty("ljxh.server");
            if (running != null && !running.isEmpty()) {
                url = running;
            } else {
                try {
                    url = StubServer.start(0).getBaseUrl();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                System.setProperty("ljxh.server", url);
            }
        }
        return url;
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on background
     * threads and are posted to the main thread); fails after 10 seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

}
