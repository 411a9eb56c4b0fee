package com.sybezo.ljxh;

import stubserver.StubServer;

/**
 * Test helper: starts the stand-in server once for the whole test run and points the app at it
 * (system property "ljxh.server", read by ApiConfig when it is first loaded). Call start() in a
 * test class's @BeforeClass, before any app class that reads ApiConfig is touched.
 */
public final class TestServer {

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

    private TestServer() {
    }
}
