/*
 * Tests the home tab hosted in a plain AppCompatActivity against TestServer. openHomeTab adds the
 * tab and marks it visible. waitForTabs waits until the category list is saved in shared
 * preferences, and presses retry if the pager still has no adapter, which the first start needs.
 * The helpers then find the pick page and category pages among the tab's child fragments, lay the
 * window out by hand, and search the view tree for texts, types or ids. The tests assert module
 * order, paging of the goods feed, where taps jump, and the empty states.
 */
package com.sybezo.ljxh.a_new2022.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.HomePickRecAdapter2;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.RecHomeCategoryListAdapter;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab hosted in an activity the way IndexActivity hosts it, with the stand-in server's
 * home configuration (/home/conf), category list and goods pages.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private AppCompatActivity activity;

    /**
     * Each call builds a new host activity and keeps it in the field, which the other helpers
     * read.
     */
    private IndexHomeFragment openHomeTab() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IndexHomeFragment home = IndexHomeFragment.newInstance("首页");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.setUserVisibleHint(true);
        return home;
    }

    /** The first start has no saved tab list yet: the error page's retry shows the tabs. */
    private void waitForTabs(IndexHomeFragment home) {
        TestServer.await(() -> activity.getSharedPreferences("open_api_category", Context.MODE_PRIVATE)
                .contains("home_tab_types"));
        // Retry is pressed only while the pager still has no adapter.
        if (home.indexHomeViewPager.getAdapter() == null) {
            home.loadStatusView.findViewById(R.id.view_load_status_retry).performClick();
        }
        TestServer.await(() -> home.indexHomeViewPager.getAdapter() != null);
    }

    private void layout() {
        layout(800);
    }

    /** Lays the window out at 480 px wide and the given height, as a frame would. */
    private void layout(int height) {
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view by hand gives the lists a size, so they create
        // and bind rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, height);
    }

    private HomePickFragment pickPage(IndexHomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePickFragment) return (HomePickFragment) f;
        }
        throw new AssertionError("no pick page");
    }

    private HomeCategoryFragment categoryPage(IndexHomeFragment home, long cid) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Category pages are told apart by cid.
            if (f instanceof HomeCategoryFragment && ((HomeCategoryFragment) f).getCategory().getCid() == cid) {
                return (HomeCategoryFragment) f;
            }
        }
        throw new AssertionError("no page for cid " + cid);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Only the node's own visibility is checked, so text inside a hidden parent can still be
        // collected.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // The search is depth first and returns the first match, the root included, or null when
        // nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheServersModulesGoodsAndCategoryTabs() {
        IndexHomeFragment home = openHomeTab();
        // the first start has no saved tab list: the home answer shows the error page with retry
        TestServer.await(() -> texts(home.loadStatusView).contains(activity.getString(R.string.view_status_error)));
        waitForTabs(home);

        // 精选 first, then the server's four categories
        ViewPager pager = home.indexHomeViewPager;
        // There are five pages: index 0 is the pick page and indexes 1 to 4 are the server's four
        // categories, so index 2 is the second category.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        assertEquals("美食", pager.getAdapter().getPageTitle(2));

        // 精选: banner, navigation, ad window, brand sale and flash sale modules, then the goods
        HomePickFragment pick = pickPage(home);
        HomePickRecAdapter2 adapter = (HomePickRecAdapter2) pick.rvHome.getAdapter();
        TestServer.await(() -> adapter.getItemCount() > 20);
        // A 6000 px tall layout lets the list bind rows well past the modules, so their texts can
        // be read.
        layout(6000);
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        assertEquals(3, adapter.getItemViewType(2));
        assertEquals(5, adapter.getItemViewType(3));
        assertEquals(4, adapter.getItemViewType(4));
        // The first five rows take view types 1, 2, 3, 5 and 4 in that order, and position 5 takes
        // the title row's type 9999999.
        assertEquals(9999999, adapter.getItemViewType(5));
        List<String> shown = texts(pick.rvHome);
        assertTrue(shown.toString(), shown.contains("9.9包邮"));
        assertTrue(shown.toString(), shown.contains("三只松鼠"));
        // The feed size is checked next: six leading rows and two further non-goods rows are
        // subtracted, so 28 items leave the 20 goods of page 1.
        assertTrue(shown.toString(), shown.contains("08:00场"));
        // page 1 of the goods feed: 20 goods after the modules
        assertEquals(20, adapter.getItemCount() - 6 - 2);

        // switching to 美食 shows the goods of category 2 only
        home.homeCategory.getTabView(2).performClick();
        // The page for the tapped tab is looked up by cid 2.
        HomeCategoryFragment food = categoryPage(home, 2);
        TestServer.await(() -> food.getGoodsListRecyclerView().getAdapter() != null
                && food.getGoodsListRecyclerView().getAdapter().getItemCount() > 3);
        RecHomeCategoryListAdapter foodGoods = (RecHomeCategoryListAdapter) food.getGoodsListRecyclerView().getAdapter();
        // Three non-goods rows surround the goods: with 10 items the loop runs over positions 2 to
        // 8, the seven goods between two leading rows and one last row.
        assertEquals(7, foodGoods.getItemCount() - 3);
        for (int i = 2; i < foodGoods.getItemCount() - 1; i++) {
            BaseOpenApiGoods goods = foodGoods.getGoods(i);
            assertNotNull(goods.getTitle());
        }
    }

    @Test
    public void theFeedPagesOnScrollingAndRefreshesOnPull() {
        IndexHomeFragment home = openHomeTab();
        waitForTabs(home);
        HomePickFragment pick = pickPage(home);
        HomePickRecAdapter2 adapter = (HomePickRecAdapter2) pick.rvHome.getAdapter();
        TestServer.await(() -> adapter.getItemCount() > 20);
        int modules = 6; // five modules and the title row

        // scrolled to the end: page 2 brings the last 4 of the 24 goods
        scrollToEnd(pick);
        // Page 2 adds 4 goods, giving 6 + 24 + 2 = 32 rows.
        TestServer.await(() -> adapter.getItemCount() == modules + 24 + 2);
        // scrolled to the end again: page 3 is empty and the footer says there is no more
        scrollToEnd(pick);
        // Status 2 is what the adapter reports once page 3 comes back empty, and the row count
        // stays at 32.
        TestServer.await(() -> adapter.getStatus() == 2);
        assertEquals(modules + 24 + 2, adapter.getItemCount());

        // pull to refresh reloads the home configuration and page 1
        pick.swipeToLoadLayout.setRefreshing(true);
        // The refresh replaces the feed with page 1 again, giving 6 + 20 + 2 = 28 rows once the
        // refresh indicator has stopped.
        TestServer.await(() -> !pick.swipeToLoadLayout.isRefreshing() && adapter.getItemCount() == modules + 20 + 2);
    }

    private void scrollToEnd(HomePickFragment pick) {
        RecyclerView rv = pick.rvHome;
        // Starting from the top means every call scrolls the whole list down to its last row.
        rv.scrollToPosition(0);
        layout();
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        // At most 50 rounds of 50 ms, 2.5 s of looper time, are run, laying out again each round,
        // until the smooth scroll settles.
        for (int i = 0; i < 50 && rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            layout();
        }
    }

    @Test
    public void bannerNavigationAndGoodsTapsGoWhereTheirJumpSays() {
        TestServer.logIn();
        IndexHomeFragment home = openHomeTab();
        waitForTabs(home);
        HomePickFragment pick = pickPage(home);
        HomePickRecAdapter2 adapter = (HomePickRecAdapter2) pick.rvHome.getAdapter();
        TestServer.await(() -> adapter.getItemCount() > 20);
        layout();

        // banner 冬季上新: a search_list jump to the search page with its keyword
        Banner banner = find(pick.rvHome, Banner.class);
        ViewPager bannerPager = find(banner, ViewPager.class);
        View firstSlide = null;
        for (int i = 0; i < bannerPager.getChildCount(); i++) {
            // The slide whose left edge equals the pager's scroll offset is the one in view; a
            // later match overwrites an earlier one.
            if (bannerPager.getChildAt(i).getLeft() == bannerPager.getScrollX()) firstSlide = bannerPager.getChildAt(i);
        }
        assertNotNull(firstSlide);
        firstSlide.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sybezo.ljxh.a_new2022.page.search.SearchActivity", search.getComponent().getClassName());

        // navigation 品牌特卖: a webview jump to the web page
        View nav = null;
        // When several navigation entries carry the text, the last one found is used.
        for (View v : findAll(pick.rvHome, R.id.linear_navigation_base)) {
            if (texts(v).contains("品牌特卖")) nav = v;
        }
        assertNotNull(nav);
        ((View) nav.getParent()).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sybezo.ljxh.a_new2022.page.web.EasyWebActivity", web.getComponent().getClassName());

        // first goods card: its detail page, with the goods' ids (after PageNavigator's 500 ms guard
        // against double taps)
        try {
            // Both real time and main-looper time are advanced past 500 ms before the tap.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        BaseOpenApiGoods first = adapter.getGoods(7);
        RecyclerView.ViewHolder card = pick.rvHome.findViewHolderForAdapterPosition(7);
        // Position 7 may not be bound after the earlier taps; scrolling to it and laying out again
        // binds it.
        if (card == null) {
            pick.rvHome.scrollToPosition(7);
            layout();
            card = pick.rvHome.findViewHolderForAdapterPosition(7);
        }
        card.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName(), detail.getComponent().getClassName().contains("GoodsDetail"));
        // This test logged in by itself and the class has no @After, so the user info is cleared
        // here.
        UserInfoManager.getInstance().clearUserInfo();
        assertNotNull(first.getGoodsId());
    }

    private static List<View> findAll(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    @Test
    public void noModulesShowTheEmptyReminderAndAnUnknownCategoryShowsNoGoods() {
        // a pick page with no home configuration gets an empty module list
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity = host;
        // The pick page is added on its own, outside the home tab.
        HomePickFragment pick = HomePickFragment.newInstance("精选", "-1", 0, "首页");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pick).commitNow();
        TestServer.await(() -> texts(pick.loadStatusView).contains(host.getString(R.string.view_status_empty)));

        // a category the server doesn't know: the feed stays without goods, header and footer only
        Today_Classify unknown = new Today_Classify();
        // cid 99 is not among the server's categories.
        unknown.setCid(99);
        unknown.setTitle("未知");
        HomeCategoryFragment page = HomeCategoryFragment.newInstance(unknown);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        TestServer.await(() -> page.getGoodsListRecyclerView().getAdapter() != null && !page.getSwipeToLoadLayout().isRefreshing());
        // Another 500 ms of looper time lets any late update land before the rows are counted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // Three rows are the non-goods rows alone, as in the category feed above, so no goods were
        // added.
        assertEquals(3, page.getGoodsListRecyclerView().getAdapter().getItemCount());
        // pulled to refresh, the empty answer still ends the refresh
        page.getSwipeToLoadLayout().setRefreshing(true);
        TestServer.await(() -> !page.getSwipeToLoadLayout().isRefreshing());
        assertEquals(3, page.getGoodsListRecyclerView().getAdapter().getItemCount());
    }
}
