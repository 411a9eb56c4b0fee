package com.sybezo.ljxh;

import com.facebook.soloader.SoLoader;

/**
 * The application under Robolectric, which takes a class named Test + the manifest's application
 * class in its place. Robolectric installs the app without a native library directory, which
 * SoLoader (started by Fresco.initialize) needs; SoLoader's test mode loads through the system
 * loader instead. Everything else is GuideApplication's own start.
 */
public class TestGuideApplication extends GuideApplication {

    @Override
    public void onCreate() {
        // Must come before super.onCreate(), which starts Fresco and, through it, SoLoader.
        SoLoader.setInTestMode();
        super.onCreate();
    }

    /**
     * Robolectric ends every test here, before it resets the main looper: the test's requests are
     * answered and handled now, so none lands in a later test or its set-up.
     */
    @Override
    public void onTerminate() {
        TestServer.awaitAnswers();
        super.onTerminate();
    }
}
