/*
 * Checks that the intro's counter in AppConfigPrefs starts at 0 in a fresh test. Pressing the know
 * button must then finish the activity and set the counter to 1.
 */
package com.sybezo.ljxh.a_new2022.page.index.shogakuin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.prefs.AppConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The business-school intro over the web tab is shown until the user has seen it once. */
@RunWith(RobolectricTestRunner.class)
public class ShogakuinIntroActivityTest {

    @Test
    public void seeingTheIntroOnceKeepsItAway() {
        assertEquals(0, AppConfigPrefs.getIntroShogakuin());
        ShogakuinIntroActivity activity = Robolectric.buildActivity(ShogakuinIntroActivity.class,
                ShogakuinIntroActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // One click both closes the page and records it as seen. The page itself is opened through
        // its newIntent factory.
        activity.findViewById(R.id.tv_know).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, AppConfigPrefs.getIntroShogakuin());
    }
}
