/*
 * Drives the search presenters directly with one Recorder view in place of real screens, then
 * checks what each presenter hands back. Each test attaches a Recorder, calls a presenter method,
 * and passes TestServer.await a condition on the Recorder's fields before asserting on them.
 * TestServer is started once for the whole class in server(). The history test shares one Recorder
 * between two presenters, so words recorded through SearchResultFgPresenter are read back through
 * SearchPreFgTbPresenter.
 */
package com.sybezo.ljxh.a_new2022.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchWordRelativeBean;
import com.lordatix.lib_common.database.table.Goods_Search_History;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;
import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchTab;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchAcContract;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchPreFgContract;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.presenter.SearchAcPresenter;
import com.sybezo.ljxh.a_new2022.page.search.presenter.SearchPreFgTbPresenter;
import com.sybezo.ljxh.a_new2022.page.search.presenter.SearchResultFgPresenter;
import com.sybezo.ljxh.a_new2022.page.search.search_jd.SearchJdPresenter;
import com.sybezo.ljxh.a_new2022.page.search.search_pdd.SearchPddPresenter;
import com.sybezo.ljxh.a_new2022.page.search.search_tb.SearchResultTbPresenter;
import com.sybezo.ljxh.a_new2022.page.search.view.SearchOrderFilterBarView;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search jobs through the app's presenters and repositories against the stand-in server:
 * completion, the platform tabs, results per platform with sort, paging, history and its clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowTest {

    /**
     * Runs once before any test in the class, so every test reaches the same running TestServer.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Every presenter call in these tests receives this same application context from
     * GuideApplication.
     */
    private static Context context() {
        return GuideApplication.getAppContext();
    }

    /** A view that records what the presenters hand it. */
    static class Recorder implements BaseView, SearchAcContract.IView, SearchResultFgContract.ITbView,
            SearchResultFgContract.IJdView, SearchResultFgContract.IPddView, SearchResultFgContract.IView,
            SearchPreFgContract.ITbView {
        /**
         * Each field is filled only by its matching callback below, so null or false means that
         * callback has not run yet; tests set a field back to null before a new call they wait on.
         */
        List<SearchTab> tabs;
        String relativeKeyword;
        List<SearchWordRelativeBean> relative;
        /**
         * Set together with the list, so a wait can end even when the list handed over is empty.
         */
        boolean relativeDone;
        List<SearchGoodsItem> results;
        /**
         * Starts at -1 rather than 0, so a search reported with total 0 can be told apart from no
         * answer at all.
         */
        int total = -1;
        List<SearchGoodsItem> more;
        /**
         * Set by both onError and onLoadMoreError, so one flag covers a failed search and a failed
         * page load.
         */
        boolean error;
        List<Goods_Search_History> history;
        List<Goods_Search_Hot_New> hot;
        /**
         * Like relativeDone, a flag beside the list lets the wait end whatever list arrives.
         */
        boolean hotDone;
        String toast;

        @Override public void showLoading(String msg) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String msg) { toast = msg; }
        @Override public void onError(Throwable throwable) { error = true; }
        /**
         * Returns the upstream unchanged, so the presenters' streams run without being tied to any
         * lifecycle.
         */
        @Override public <T> FlowableConverter<T, Flowable<T>> bindAutoDispose() { return upstream -> upstream; }
        @Override public void showCategories(List<SearchTab> list) { tabs = list; }
        @Override public void showRelativeWords(String keyword, List<SearchWordRelativeBean> list) {
            relativeKeyword = keyword; relative = list; relativeDone = true;
        }
        /**
         * Keeps only the last results and total; each new search overwrites both.
         */
        @Override public void onDoSearch(List<SearchGoodsItem> list, int total) { results = list; this.total = total; }
        @Override public void onSearchLoadMore(List<SearchGoodsItem> list) { more = list; }
        @Override public void onLoadMoreError() { error = true; }
        @Override public void loadMoreComplete() { }
        @Override public void loadMoreEnd() { }
        @Override public void onHistorySearchList(List<Goods_Search_History> list) { history = list; }
        @Override public void onHotSearchList(List<Goods_Search_Hot_New> list) { hot = list; hotDone = true; }
        @Override public void onSearchBannerList(BasePhpAdBean adBeanList) { }
        @Override public void onSearchRankList(List<SearchRankBean> rankList) { }
    }

    /**
     * Maps items to their goods' titles in order, so keyword checks can use the failing title as
     * the assertion message.
     */
    private static List<String> titles(List<SearchGoodsItem> items) {
        List<String> out = new ArrayList<>();
        for (SearchGoodsItem item : items) {
            out.add(item.getGoods().getTitle());
        }
        return out;
    }

    @Test
    public void completionAndTabsComeFromTheTypedWord() {
        Recorder view = new Recorder();
        SearchAcPresenter presenter = new SearchAcPresenter();
        presenter.attachView(view);

        // No await follows, so the test expects the tabs to be set before loadInitialData returns:
        // the first tab by name, then type 2, then type 1.
        presenter.loadInitialData(context());
        assertEquals("淘宝", view.tabs.get(0).getName());
        assertEquals(2, view.tabs.get(1).getType());
        assertEquals(1, view.tabs.get(2).getType());

        presenter.loadRelativeWords(context(), "坚果");
        // Only relativeDone is awaited; the keyword handed back must then be the typed word, and
        // every suggestion must contain it.
        TestServer.await(() -> view.relativeDone);
        assertEquals("坚果", view.relativeKeyword);
        assertFalse(view.relative.isEmpty());
        for (SearchWordRelativeBean bean : view.relative) {
            assertTrue(bean.getKw(), bean.getKw().contains("坚果"));
        }
    }

    @Test
    public void taobaoResultsMatchTheKeywordAndFollowTheSort() {
        Recorder view = new Recorder();
        SearchResultTbPresenter presenter = new SearchResultTbPresenter();
        presenter.attachView(view);

        // Page 0, keyword and display word both the same, type 2, an empty filter map; with
        // TAG_AVERAGE only the titles are checked, not the order.
        presenter.doTbSearch(context(), 0, new SearchBean("男", "男", 2), new HashMap<>(), SearchOrderFilterBarView.TAG_AVERAGE);
        TestServer.await(() -> view.results != null);
        assertTrue(view.results.size() >= 2);
        for (String title : titles(view.results)) {
            assertTrue(title, title.contains("男"));
        }

        // Cleared first so the await below ends on the new search and not on the earlier result.
        view.results = null;
        presenter.doTbSearch(context(), 0, new SearchBean("男", "男", 2), new HashMap<>(), SearchOrderFilterBarView.TAG_SELL);
        TestServer.await(() -> view.results != null);
        // Compares each item with the one before it: with TAG_SELL month sales must never rise,
        // e.g. 50, 50, 12 passes and 12, 50 fails.
        for (int i = 1; i < view.results.size(); i++) {
            assertTrue(view.results.get(i - 1).getGoods().getMonthSales() >= view.results.get(i).getGoods().getMonthSales());
        }

        // the next page of a search that fitted in one page is empty
        presenter.loadTbMore(context());
        // The wait ends on either a page or an error, and the check accepts both null (no page
        // handed over) and an empty page.
        TestServer.await(() -> view.more != null || view.error);
        assertTrue(view.more == null || view.more.isEmpty());

        // a word nothing matches: an empty result, no error
        view.results = null;
        presenter.doTbSearch(context(), 0, new SearchBean("没有这种商品", "没有这种商品", 2), new HashMap<>(), SearchOrderFilterBarView.TAG_AVERAGE);
        // Also ends on total == 0, since a search with no match is checked by its total rather
        // than by a list.
        TestServer.await(() -> view.results != null || view.total == 0);
        assertEquals(0, view.total);
        // The error flag must stay false, so an empty answer is not counted as a failure.
        assertFalse(view.error);
    }

    @Test
    public void jdAndPddSearchTheSameWordOnTheirOwnGoods() {
        Recorder jdView = new Recorder();
        SearchJdPresenter jd = new SearchJdPresenter();
        jd.attachView(jdView);
        // Same argument shape as the Tb search: page 0, type 2, empty filter map, TAG_AVERAGE.
        jd.doJdSearch(context(), 0, new SearchBean("牛奶", "牛奶", 2), new HashMap<>(), SearchOrderFilterBarView.TAG_AVERAGE);
        TestServer.await(() -> jdView.results != null);
        assertFalse(jdView.results.isEmpty());
        for (String title : titles(jdView.results)) {
            assertTrue(title, title.contains("牛奶"));
        }

        // A separate Recorder per presenter keeps the Jd results from satisfying the Pdd wait.
        Recorder pddView = new Recorder();
        SearchPddPresenter pdd = new SearchPddPresenter();
        pdd.attachView(pddView);
        pdd.doPddSearch(context(), 0, new SearchBean("男", "男", 2), new HashMap<>(), SearchOrderFilterBarView.TAG_AVERAGE);
        TestServer.await(() -> pddView.results != null);
        assertFalse(pddView.results.isEmpty());
        for (String title : titles(pddView.results)) {
            assertTrue(title, title.contains("男"));
        }
    }

    @Test
    public void searchedWordsGoToTheHistoryAndClearingEmptiesIt() {
        Recorder view = new Recorder();
        SearchResultFgPresenter record = new SearchResultFgPresenter();
        record.attachView(view);
        // recordSearch is not awaited, so the history read below expects both words to be stored
        // once these calls return.
        record.recordSearch(context(), new SearchBean("坚果", "坚果", 2));
        record.recordSearch(context(), new SearchBean("红茶", "红茶", 2));

        // Attached to the same Recorder, so history, hot list and toast all land in one place.
        SearchPreFgTbPresenter pre = new SearchPreFgTbPresenter();
        pre.attachView(view);
        pre.loadHistory(context());
        List<String> words = new ArrayList<>();
        for (Goods_Search_History history : view.history) {
            words.add(history.getKeyword());
        }
        // Only containment is checked, so order and any other stored words do not matter.
        assertTrue(words.toString(), words.contains("坚果") && words.contains("红茶"));

        pre.loadHotSearch(context());
        TestServer.await(() -> view.hotDone);
        assertNotNull(view.hot);
        assertEquals("坚果", view.hot.get(0).getDescribe());

        // Clearing is checked twice: by the toast it shows, then by reloading the history, which
        // must come back empty.
        pre.clearHistory(context());
        assertEquals("删除成功", view.toast);
        pre.loadHistory(context());
        assertTrue(view.history.isEmpty());
    }
}
