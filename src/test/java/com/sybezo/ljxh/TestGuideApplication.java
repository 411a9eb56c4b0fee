package com.sybezo.ljxh;

import android.support.v4.content.FileProvider;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application under Robolectric, which takes a class named Test + the manifest's application
 * class in its place. Robolectric installs the app without a native library directory, which
 * SoLoader (started by Fresco.initialize) needs; SoLoader's test mode loads through the system
 * loader instead; FileProvider's cached folders are dropped for the test's own. Everything else
 * is GuideApplication's own start.
 */
public class TestGuideApplication extends GuideApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        forgetFileProviderRoots();
        super.onCreate();
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, while Robolectric gives every
     * test folders of its own: a later test would get uris for the first test's folders.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
