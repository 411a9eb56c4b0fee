/*
 * Robolectric test that starts each of five screen activities through its full setup and checks
 * that its content area holds exactly one child, a FrameLayout.
 */
package com.elrador.ljxh.placeholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    private static void assertShowsItsLayout(Class<? extends Activity> screen) {
        // setup drives the activity through create, start and resume, so its layout is in place
        // before the checks.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The class name is the assertion message, so a failure names the screen.
        assertEquals(screen.getSimpleName(), 1, content.getChildCount());
        assertTrue(screen.getSimpleName(), content.getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void eachStaticScreenShowsItsLayout() {
        assertShowsItsLayout(AlphaActivity.class);
        assertShowsItsLayout(BetaActivity.class);
        assertShowsItsLayout(GammaActivity.class);
        assertShowsItsLayout(DeltaActivity.class);
        assertShowsItsLayout(EpsilonActivity.class);
    }
}
