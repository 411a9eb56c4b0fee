/*
 * Robolectric test that opens the tutorial and clicks the picture on each of its three pager pages
 * in turn. Before each click it checks that the pager is on that page and the activity is still
 * open. After each click it idles the main looper, so tasks posted by the click run. The third
 * click must leave the activity finishing.
 */
package com.sybezo.ljxh.a_new2022.page.personal.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.sybezo.ljxh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The beginner's tutorial the mine tab opens: tapping a page goes on, the last page closes it. */
@RunWith(RobolectricTestRunner.class)
public class NewUserIntroActivityTest {

    @Test
    public void tappingThroughThePagesClosesTheTutorial() {
        NewUserIntroActivity activity = Robolectric.buildActivity(NewUserIntroActivity.class,
                NewUserIntroActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager_intro);
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertFalse(activity.isFinishing());
            // the page's picture as the adapter binds it
            android.view.View shown = (android.view.View) pager.getAdapter().instantiateItem(pager, page);
            shown.findViewById(R.id.iv_pager_guide_pic).performClick();
            // Runs what the click posted to the main looper, so the next iteration sees the page
            // change or the finish.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
