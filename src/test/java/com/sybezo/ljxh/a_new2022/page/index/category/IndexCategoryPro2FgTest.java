/*
 * Tests the category tab, which pairs a vertical tab strip with a DummyViewPager of level-2 pages.
 * Before each test the home-tab categories are fetched from TestServer and saved where the tab
 * reads them. The tab is then added to a plain FragmentActivity and told it is visible. Tabs are
 * reached as the children of the strip's first child, and level-2 lists through the child
 * fragments that have a view and a matching page_index. Every interaction is followed by idle, so
 * posted page changes finish before the asserts.
 */
package com.sybezo.ljxh.a_new2022.page.index.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout.TabView;
import com.sybezo.ljxh.a_new2022.page.list.OpenApiGoodsListActivity;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.entity.new_2022.bean.category.OpenApiCategoryData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro2FgTest {

    private FragmentActivity activity;
    private IndexCategoryPro2Fg page;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void openTab() {
        // the home page saves the server's categories; the category tab reads them back
        BaseResult<List<CategoryProBean>> categories = ExOpenApiHelper.INSTANCE.getHomeTabTypeList().blockingFirst();
        // blockingFirst waits for the call's first answer, so the categories are saved before the
        // tab is created.
        OpenApiCategoryData.saveHomeTabTypeList(RuntimeEnvironment.getApplication(), categories.getData());

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = IndexCategoryPro2Fg.newInstance();
        // commitNow attaches the fragment synchronously, so its views exist when the test
        // continues.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the home pager tells the tab it is shown
        page.setUserVisibleHint(true);
        idle();
    }

    @Test
    public void tapsLevel1CategoriesScrollsThePagerAndOpensTheGoodsOfALevel2Item() {
        assertEquals(View.VISIBLE, page.linearCategoryBase.getVisibility());
        assertEquals(4, tabs().getChildCount());
        assertEquals("服饰", tabText(0));
        assertEquals("美妆个护", tabText(3));
        assertEquals(names(0), listOf("女装", "男装"));

        // three level-1 taps, each shows its own level-2 items
        int[] taps = {1, 2, 3};
        String[][] level2 = {{"零食", "茶饮"}, {"耳机", "配件"}, {"面膜", "洁面"}};
        for (int i = 0; i < taps.length; i++) {
            tabs().getChildAt(taps[i]).performClick();
            idle();
            assertEquals(taps[i], page.verticalViewpager.getCurrentItem());
            assertTrue(((TabView) tabs().getChildAt(taps[i])).isChecked());
            // Each tap must move the pager to the tapped index, check that tab and show that
            // page's level-2 names; tab 2, for example, shows its two items.
            assertEquals(listOf(level2[i]), names(taps[i]));
        }

        // dragging the list of page 3 further down moves the pager back a page, and the tab follows
        drag(list(3), 400, 900);
        assertEquals(2, page.verticalViewpager.getCurrentItem());
        assertTrue(((TabView) tabs().getChildAt(2)).isChecked());
        assertFalse(((TabView) tabs().getChildAt(3)).isChecked());
        // and dragging it up moves on to the next page
        drag(list(2), 900, 400);
        assertEquals(3, page.verticalViewpager.getCurrentItem());
        assertTrue(((TabView) tabs().getChildAt(3)).isChecked());

        // a level-2 item opens the goods list of its sub-category
        list(3).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tapped row, position 1 of page 3, is the second level-2 item; its intent carries its
        // title and the subcid from the server's data.
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenApiGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("洁面", goods.getStringExtra("intent_title"));
        assertEquals("402", ((HashMap<?, ?>) goods.getSerializableExtra("intent_param_map")).get("subcid"));
    }

    @Test
    public void shortDragsAndDragsPastTheEndsKeepThePage() {
        // a drag shorter than the paging slop is a tap, not a page turn
        drag(list(0), 500, 495);
        // 500 to 495 is a 5 px move.
        assertEquals(0, page.verticalViewpager.getCurrentItem());
        // nothing above the first page
        drag(list(0), 400, 900);
        assertEquals(0, page.verticalViewpager.getCurrentItem());
        // nothing below the last page
        tabs().getChildAt(3).performClick();
        idle();
        // On the last page an upward drag has no next page to go to, so the index stays 3.
        drag(list(3), 900, 400);
        assertEquals(3, page.verticalViewpager.getCurrentItem());
        // tapping the selected tab again keeps everything as it is
        tabs().getChildAt(3).performClick();
        idle();
        assertEquals(3, page.verticalViewpager.getCurrentItem());
        assertTrue(((TabView) tabs().getChildAt(3)).isChecked());
    }

    private ViewGroup tabs() {
        return (ViewGroup) page.verticalTab.getChildAt(0);
    }

    private String tabText(int i) {
        return ((TextView) ((ViewGroup) tabs().getChildAt(i)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aLevel2PagesArgumentsComeBackFromTheSavedState() {
        // the arguments, with the pager in them, are parcelled with the saved state and read back
        // when the process is made again
        Bundle args = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // If several level-2 pages exist, the last one in the fragment list supplies the
            // arguments.
            if (f instanceof CategoryLevel2Fragment) args = f.getArguments();
        }
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The Bundle is read with the fragment's class loader so that serializable entries in it
        // can be restored.
        Bundle restored = parcel.readBundle(CategoryLevel2Fragment.class.getClassLoader());
        parcel.recycle();
        // DummyViewPager's writeReplace writes the pager under viewpager as null, so only that
        // entry is lost while plain entries like page_name come back unchanged.
        assertNull(restored.getSerializable("viewpager"));
        assertEquals(args.getString("page_name"), restored.getString("page_name"));
    }

    private RecyclerView list(int pageIndex) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only level-2 fragments with a created view count, since pages the pager has not
            // built or has dropped have no list.
            if (f instanceof CategoryLevel2Fragment && f.getView() != null
                    && f.getArguments().getInt("page_index") == pageIndex) {
                return ((CategoryLevel2Fragment) f).recyclerCategoryLevel2;
            }
        }
        throw new AssertionError("no level-2 page " + pageIndex);
    }

    private List<String> names(int pageIndex) {
        RecyclerView list = list(pageIndex);
        List<String> names = new ArrayList<>();
        // Only the laid-out child rows are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static List<String> listOf(String... names) {
        List<String> list = new ArrayList<>();
        for (String n : names) list.add(n);
        return list;
    }

    private void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // The three events go straight to the list at 50 ms steps with one move at the midpoint,
        // so any page turn depends on what the list does with them.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    private static void idle() {
        // idle runs the tasks that are due, and runToEndOfTasks then runs every task still queued,
        // delayed ones included, so posted page changes and binds finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        SystemClock.sleep(0);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }
}
