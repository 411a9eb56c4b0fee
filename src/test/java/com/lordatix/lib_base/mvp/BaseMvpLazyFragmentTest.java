/*
 * Robolectric test of the lazy-loading pattern. Page counts a load only when it is both visible
 * and prepared. The test checks that a hidden page loads nothing when added, loads once when
 * shown, and that a page added without a hint loads once on its own.
 */
package com.lordatix.lib_base.mvp;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpLazyFragmentTest {

    /** A page as the app writes them: data is loaded in lazyLoad once prepared and visible. */
    public static class Page extends BaseMvpLazyFragment<BasePresenter2> {
        int loads;

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected BasePresenter2 buildPresenter() {
            // The checks need no presenter, so none is built.
            return null;
        }

        @Override
        protected void initView(View rootView) {
            // Marks the view ready and tries again, since visibility may have been set before the
            // view existed.
            isPrepared = true;
            lazyLoad();
        }

        @Override
        protected void lazyLoad() {
            if (isVisible && isPrepared) {
                loads++;
            }
        }

    }

    @Test
    public void loadsOnlyWhenFirstVisible() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(0, page.loads);

        // The count rises here only if setUserVisibleHint updates isVisible and calls lazyLoad,
        // which is what this step checks.
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);

        // A page whose hint was never set has to count as visible and load once during initView.
        Page shown = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        assertEquals(1, shown.loads);
    }
}
