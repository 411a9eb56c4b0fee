/*
 * Drives the search screen as PageNavigator.goSearch opens it. It covers two searches on the first
 * platform tab, sorting by sales, a word on the second result tab, history kept and cleared,
 * completion while typing, and the dialog that offers a search for a copied goods title when the
 * app comes back to the front. Helpers find the result fragment nested in SearchResultFragment,
 * read its adapter once the skeleton is gone, and wait until the first goods title contains the
 * searched word. The clipboard test starts from the launcher, closes each home dialog by its tag
 * before copying, and clears its own login at the end.
 */
package com.sybezo.ljxh.a_new2022.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.DialogManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.index.IndexActivity;
import com.sybezo.ljxh.a_new2022.page.launcher.LauncherAdActivity;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.CollectGoodsListActivity;
import com.sybezo.ljxh.a_new2022.page.search.adapter.OpenApiGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.search_jd.SearchResultJdFragment;
import com.sybezo.ljxh.a_new2022.page.search.search_tb.SearchResultTbFragment;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.view.search.SearchDialogFragment;
import com.lordatix.lib_view.flowview.TagFlowLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen as the home search bar opens it (PageNavigator.goSearch), with data from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static SearchActivity open(String platform) throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Sleeping 550 ms, 50 ms past that window, keeps the jump from being dropped as a repeat
        // of the previous test's jump.
        Thread.sleep(550); // PageNavigator drops a second jump within 500 ms
        PageNavigator.goSearch(home, null, platform);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the window so views are laid out and can be clicked.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
    }

    /**
     * Sets the text and taps go; it does not wait for results, so callers follow it with
     * awaitResults.
     */
    private static void type(SearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.edit_search_input)).setText(word);
        activity.findViewById(R.id.tv_search_go).performClick();
    }

    /**
     * Searches only the child fragments of each SearchResultFragment and returns the first of the
     * given type, or null while the result page is not there yet.
     */
    private static <T extends Fragment> T child(SearchActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return type.cast(c);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null while the fragment, its view or the list is missing, so callers can poll it.
     */
    private static OpenApiGoodsListAdapter results(Fragment fragment) {
        if (fragment == null || fragment.getView() == null) {
            return null;
        }
        RecyclerView list = fragment.getView().findViewById(R.id.swipe_target);
        // while loading, the skeleton stands in place of the list
        return list == null ? null : (OpenApiGoodsListAdapter) list.getAdapter();
    }

    private static List<String> titles(OpenApiGoodsListAdapter adapter) {
        List<String> out = new ArrayList<>();
        // The last adapter position is left out because it is not a goods row; with a count of 0
        // or 1 the list is empty.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            out.add(adapter.getGoodsItem(i).getGoods().getTitle());
        }
        return out;
    }

    private static void awaitResults(SearchActivity activity, Class<? extends Fragment> type, String word) {
        TestServer.await(() -> {
            OpenApiGoodsListAdapter a = results(child(activity, type));
            // More than one position means at least one goods row. Requiring the word in the first
            // title tells the new search from the previous one's results.
            return a != null && a.getItemCount() > 1 && a.getGoodsItem(0).getGoods().getTitle().contains(word);
        });
    }

    /**
     * Collects TextView texts depth-first through nested groups, in child order.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            } else if (v instanceof ViewGroup) {
                out.addAll(texts((ViewGroup) v));
            }
        }
        return out;
    }

    @Test
    public void searchTwoWordsOnTaobaoThenOtherPlatformsSortHistoryAndClear() throws Exception {
        SearchActivity activity = open("taobao");

        type(activity, "坚果");
        awaitResults(activity, SearchResultTbFragment.class, "坚果");
        type(activity, "男");
        awaitResults(activity, SearchResultTbFragment.class, "男");
        // Every title from the second search must contain its word, not just the first title.
        for (String title : titles(results(child(activity, SearchResultTbFragment.class)))) {
            assertTrue(title, title.contains("男"));
        }

        // sort by sales: the best seller first
        View tb = child(activity, SearchResultTbFragment.class).getView();
        tb.findViewById(R.id.linear_search_new_order_by_sell).performClick();
        // Waits until the first two goods are in non-increasing monthly sales. A count above two
        // guarantees both are goods rows.
        TestServer.await(() -> {
            OpenApiGoodsListAdapter a = results(child(activity, SearchResultTbFragment.class));
            return a != null && a.getItemCount() > 2 && a.getGoodsItem(0).getGoods().getMonthSales() >= a.getGoodsItem(1).getGoods().getMonthSales();
        });

        // the same word on JD (second tab)
        ViewPager pager = activity.findViewById(R.id.search_result_view_pager);
        // The word is typed before switching to tab 1, so that tab's fragment loads this word.
        type(activity, "牛奶");
        pager.setCurrentItem(1);
        awaitResults(activity, SearchResultJdFragment.class, "牛奶");

        // back to the pre-search page: both words in the history, then cleared
        activity.onBackPressed();
        pager = activity.findViewById(R.id.search_pre_view_pager);
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        View pre = activity.findViewById(R.id.search_pre_view_pager);
        TagFlowLayout history = pre.findViewById(R.id.flowlayout_search_history);
        // Both earlier words must be in the history flow before clearing; clearing must then hide
        // the whole history block.
        TestServer.await(() -> texts(history).contains("坚果") && texts(history).contains("男"));
        pre.findViewById(R.id.linear_search_clear_history).performClick();
        View historyBase = pre.findViewById(R.id.linear_search_history_base);
        TestServer.await(() -> historyBase.getVisibility() == View.GONE);
    }

    @Test
    public void completionWhileTypingAndTheEmptyBoxPrompt() throws Exception {
        SearchActivity activity = open("taobao");
        ((EditText) activity.findViewById(R.id.edit_search_input)).setText("坚果");
        View list = activity.findViewById(R.id.list_search_complete);
        // Typing without tapping go must bring up the completion list.
        TestServer.await(() -> list.getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.edit_search_input)).setText("");
        activity.findViewById(R.id.tv_search_go).performClick();
        // An empty box is refused at once with a toast, so no wait is needed.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    /** The goods name the clipboard search dialog on this screen shows, or null while none is shown. */
    private static String offered(FragmentActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Only a dialog whose view exists counts, so a dialog still being created reads as
            // none.
            if (f instanceof SearchDialogFragment && f.getView() != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_search_pro_dialog_goods_name)).getText().toString();
            }
        }
        return null;
    }

    private static void close(FragmentActivity page, String tag, int button) {
        // Waits until the tagged dialog has a view, taps the given button, then idles the looper
        // so the dismissal runs before the next dialog is looked for.
        TestServer.await(() -> {
            Fragment f = page.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        page.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A title copied in another app while this screen is in the background, then the app comes back. */
    private static void copyAndReturn(ActivityController<? extends FragmentActivity> page, String title) {
        // The page is stopped so that the clip is set while the app is in the background. After
        // restart, the looper runs 600 ms of delayed work, then the wait requires the dialog to
        // show exactly this title.
        page.pause().stop();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", title));
        page.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestServer.await(() -> title.equals(offered(page.get())));
    }

    @Test
    public void copiedGoodsTitleOffersASearchWhenReturningToTheApp() {
        // the home dialogs are a singleton's queue: what other tests left pending goes
        DialogManager.getInstance().clearDialogs();
        TestServer.logIn();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher's skip button starts IndexActivity, which is taken from the application's
        // shadow as the next started activity.
        LauncherAdActivity launcher = Robolectric.buildActivity(LauncherAdActivity.class).setup().get();
        launcher.getLinearLauncherGuideSkip().performClick();
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // 首页：新手介绍、更新提醒、首页广告各用自己的按钮关掉，之后复制的标题在回到前台时弹出搜索
        close(home.get(), "newIntroTipDialogFragment", com.lordatix.lib_view.R.id.img_close);
        close(home.get(), "appUpdateRemindDialogFragment", com.lordatix.lib_view.R.id.img_close);
        close(home.get(), "homeAdDialog", R.id.linear_index_ad_close);
        copyAndReturn(home, "三只松鼠坚果大礼包1500g");

        // 我的收藏（BaseActivity 的检测）：同样弹出
        home.pause().stop();
        ActivityController<CollectGoodsListActivity> collect = Robolectric.buildActivity(CollectGoodsListActivity.class,
                new Intent(app, CollectGoodsListActivity.class)).setup();
        copyAndReturn(collect, "云南高山红茶250g罐装");
        // The login made above is cleared here because this class has no After method.
        UserInfoManager.getInstance().clearUserInfo();
    }
}
