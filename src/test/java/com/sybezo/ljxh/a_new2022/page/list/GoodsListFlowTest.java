/*
 * Drives the sub-category goods list first through OpenApiGoodsListPresenter with a recording
 * view, and then as real screens built from the intents the app sends. The presenter and the
 * screens both answer asynchronously, so every check first waits with TestServer.await for a field
 * or a view that only the answer sets. Tests that log in leave the user in UserInfoManager, and
 * the @After method clears it so that the next test starts logged out. The screen tests share
 * list(), which flushes the main looper before each lookup, and tapThroughToDetail, which turns a
 * tap on a card into an opened GoodsDetailTbActivity and returns the goods bean it was given.
 */
package com.sybezo.ljxh.a_new2022.page.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.mvp.BaseView;
import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.detail.tb.GoodsDetailTbActivity;
import com.sybezo.ljxh.a_new2022.page.list.adapter.RecOpenApiGoodsListLinearAdapter;
import com.sybezo.ljxh.a_new2022.page.list.adapter.RecSameGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.list.contract.OpenApiGoodsListContract;
import com.sybezo.ljxh.a_new2022.page.list.presenter.OpenApiGoodsListPresenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The open-API goods list (a sub-category opened from the category page) through its presenter and
 * repository against the stand-in server: the category's goods, the sort, the next page, an empty
 * list; then it and the same-goods list as screens, opened with the intents the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListFlowTest {

    @BeforeClass
    public static void server() {
        // The server is started once for the whole class, before any test, because every presenter
        // call and screen below reads its answers.
        TestServer.start();
    }

    /**
     * Stores each presenter callback in a field that the tests poll. A total of -1 means the first
     * page has not answered yet. nextDone separates a next page that came back null from one that
     * has not come back at all.
     */
    static class Recorder implements OpenApiGoodsListContract.IView {
        List<BaseOpenApiGoods> first;
        int total = -1;
        boolean nextDone;
        List<BaseOpenApiGoods> next;
        boolean error;

        @Override public void showLoading(String msg) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String msg) { }
        @Override public void onError(Throwable throwable) { error = true; }
        /**
         * Hands every stream back unchanged, so the presenter's requests run without being tied to
         * a lifecycle, since this view has none.
         */
        @Override public <T> FlowableConverter<T, Flowable<T>> bindAutoDispose() { return upstream -> upstream; }
        @Override public void showGoodsList(List<BaseOpenApiGoods> list) { next = list; nextDone = true; }
        @Override public void showGoodsListWithTotal(List<BaseOpenApiGoods> list, int totalNum) { first = list; total = totalNum; }
        @Override public void showLoadError() { error = true; }
    }

    @Test
    public void aSubCategoryListsItsGoodsSortedAndPaged() {
        Recorder view = new Recorder();
        OpenApiGoodsListPresenter presenter = new OpenApiGoodsListPresenter();
        presenter.attachView(view);
        // as CategoryLevel2Fragment opens the list: the sub-category id in the param map
        HashMap<String, String> params = new HashMap<>();
        params.put("subcid", "102");

        // The first page arrives through showGoodsListWithTotal, so the wait below watches total,
        // not first.
        presenter.loadGoodsList(GuideApplication.getAppContext(), params, "sell", 70002);
        TestServer.await(() -> view.total >= 0);
        assertFalse(view.first.isEmpty());
        // sub-category 102 lies in category 1 (服饰): its clothes, not the snacks of category 2
        StringBuilder titles = new StringBuilder();
        for (BaseOpenApiGoods goods : view.first) {
            titles.append(goods.getTitle()).append('|');
        }
        assertTrue(titles.toString(), titles.indexOf("纯棉短袖T恤男宽松圆领") >= 0);
        assertTrue(titles.toString(), titles.indexOf("坚果") < 0);
        // Each adjacent pair must have monthly sales that do not rise, which is what the "sell"
        // sort is expected to produce. A list of one or zero goods passes without a single
        // comparison.
        for (int i = 1; i < view.first.size(); i++) {
            assertTrue(view.first.get(i - 1).getMonthSales() >= view.first.get(i).getMonthSales());
        }

        // everything fitted on page 1: the next page is empty
        presenter.loadMoreGoodsList(GuideApplication.getAppContext(), params, "sell");
        // The wait also ends on error so that a failed request cannot hang the test. assertNull
        // then requires that the answer was the empty page and not a failure.
        TestServer.await(() -> view.nextDone || view.error);
        assertNull(view.next);

        // nothing matches: an empty list with a total of 0, which the screen shows as its empty view
        HashMap<String, String> none = new HashMap<>(params);
        // The copy keeps subcid 102 and adds a keyword that nothing matches, so only the keyword
        // decides the empty result.
        none.put("keyWords", "没有这种商品");
        // Resetting to -1 matters: without it the await below would pass at once on the total left
        // over from the first load.
        view.total = -1;
        presenter.loadGoodsList(GuideApplication.getAppContext(), none, "0", 70002);
        TestServer.await(() -> view.total >= 0);
        assertEquals(0, view.total);
        // Both a null list and an empty list are accepted, because only the zero total drives the
        // empty view.
        assertTrue(view.first == null || view.first.isEmpty());
    }

    @After
    public void logOut() {
        // Runs after every test, in whatever order JUnit picks, so that a login from one screen
        // test never carries into another.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** the list as CategoryLevel2Fragment and the home's TodayCategoryListHeader1VH open a sub-category */
    private static OpenApiGoodsListActivity openSubCategory(String name, String subcid) {
        // The extra keys "intent_title" and "intent_param_map" are the ones
        // OpenApiGoodsListActivity reads. setup() takes the activity through create, start and
        // resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenApiGoodsListActivity.class);
        intent.putExtra("intent_title", name);
        HashMap<String, String> param = new HashMap<>();
        param.put("subcid", subcid);
        intent.putExtra("intent_param_map", param);
        return Robolectric.buildActivity(OpenApiGoodsListActivity.class, intent).setup().get();
    }

    /** the list as the collect list and the browse history open it for an expired goods: its goods id */
    private static SameGoodsListActivity openSameGoods(String goodsId) {
        // The goods id travels under "intent_param". This is a plain string, unlike the param map
        // that the sub-category list takes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SameGoodsListActivity.class);
        intent.putExtra("intent_param", goodsId);
        return Robolectric.buildActivity(SameGoodsListActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity page) {
        // Flushing the main looper on every call lets any posted layout or adapter update run
        // before the RecyclerView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return page.findViewById(R.id.swipe_target);
    }

    /** taps the card at a position and opens the detail it starts, which shows the goods */
    private static IntentGoodsDetailBean tapThroughToDetail(Activity page, int position) throws InterruptedException {
        Thread.sleep(600); // PageNavigator drops a second tap within 500 ms
        // Only positions that have been laid out have view holders, so the scroll comes first.
        // Without it the lookup below could return null and throw.
        list(page).scrollToPosition(position);
        list(page).findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap has to be read exactly
        // once here.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailTbActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailTbActivity detail = Robolectric.buildActivity(GoodsDetailTbActivity.class, intent).setup().get();
        // The detail page counts as loaded once its bottom bar is shown, which happens only after
        // its own answer arrives.
        TestServer.await(() -> detail.findViewById(R.id.relative_detail_bottom_base).isShown());
        // Callers compare the goods id in this bean against the card that was tapped.
        return (IntentGoodsDetailBean) intent.getSerializableExtra("intentBean");
    }

    @Test
    public void aSubCategoryScreenSortsPagesAndOpensTheDetail() throws Exception {
        TestServer.logIn();
        // The card's rebate uses the user's own commission rate, so the rate must be loaded before
        // the page opens. The await makes sure it has actually arrived.
        UserInfoManager.getInstance().fetchUserInfo(null); // the user's own rate, as the app loads it
        TestServer.await(() -> UserInfoManager.getInstance().getCommissionRate() > 0);
        OpenApiGoodsListActivity page = openSubCategory("男装", "102");
        RecOpenApiGoodsListLinearAdapter adapter = (RecOpenApiGoodsListLinearAdapter) list(page).getAdapter();
        // The goods must be more than one row, because the checks below stop one short of the last
        // position.
        TestServer.await(() -> adapter.getItemCount() > 1);
        assertEquals("男装", ((TextView) page.findViewById(R.id.tv_goods_list_title)).getText().toString());

        // price, low to high
        page.findViewById(R.id.linear_order_by_price).performClick();
        // Polls until every adjacent pair before the last position is in rising actual price. Any
        // pair out of order returns false, and the wait goes on.
        TestServer.await(() -> {
            for (int i = 1; i < adapter.getItemCount() - 1; i++) {
                if (adapter.getItem(i - 1).getActualPrice() > adapter.getItem(i).getActualPrice()) return false;
            }
            return adapter.getItemCount() > 1;
        });

        // dragged to its end, the list asks for page 2, which is empty: no more
        list(page).smoothScrollToPosition(adapter.getItemCount() - 1);
        // Idling two seconds of looper time lets the smooth scroll finish and the list reach its
        // end, which triggers the page-2 request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> adapter.getFooterState() == 2);

        BaseOpenApiGoods cheapest = adapter.getItem(0);
        // its card's rebate: (29.9 - 5) x 8% x the user's 70%
        list(page).scrollToPosition(0);
        // After the scroll, position 0 only gets a holder once layout runs, so the test waits for
        // it.
        TestServer.await(() -> list(page).findViewHolderForAdapterPosition(0) != null);
        TextView rebate = list(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_proxy_rebate_sum);
        // From the formula above: 29.9 − 5 = 24.9, then 24.9 × 0.08 = 1.992, then 1.992 × 0.7 =
        // 1.3944. Shown with two decimals, that is 返1.39元.
        assertEquals("返1.39元", rebate.getText().toString());
        // Position 0 holds the cheapest goods after the price sort, so the detail it opens must
        // carry that goods id.
        assertEquals(cheapest.getGoodsId(), tapThroughToDetail(page, 0).getGoodsId());
    }

    @Test
    public void goodsLikeAnExpiredOneListItsCategoryFirstAndOpenTheDetail() throws Exception {
        TestServer.logIn();
        SameGoodsListActivity page = openSameGoods("600100000000"); // 连衣裙, in 服饰
        // The same-goods screen sets its adapter only once the answer is in, so the cast waits
        // until the adapter exists.
        TestServer.await(() -> list(page).getAdapter() != null);
        RecSameGoodsListAdapter adapter = (RecSameGoodsListAdapter) list(page).getAdapter();
        assertEquals("更多相似商品", ((TextView) page.findViewById(R.id.tv_goods_list_title)).getText().toString());
        // The first card is a goods from the expired item's own category, and the loop below
        // checks that the expired item itself is never listed. The loop stops before the last
        // position.
        assertEquals("纯棉短袖T恤男宽松圆领", adapter.getItem(0).getTitle());
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            assertFalse(adapter.getItem(i).getTitle().contains("连衣裙"));
        }
        // Tapping card 0 opens the detail with that card's goods id.
        assertEquals("600100007919", tapThroughToDetail(page, 0).getGoodsId());
    }

    @Test
    public void aSubCategoryWithoutGoodsAndAGoodsTheServerLacksShowTheirEmptyViews() {
        // Sub-category 999 has no goods. The status image is shown and the retry button hidden,
        // which marks an empty result rather than a load error. The adapter then holds a single
        // row.
        OpenApiGoodsListActivity category = openSubCategory("旧分类", "999");
        TestServer.await(() -> category.findViewById(R.id.view_load_status_img).isShown());
        assertFalse(category.findViewById(R.id.view_load_status_retry).isShown());
        assertEquals(1, list(category).getAdapter().getItemCount());

        // For a goods id the server lacks, position 0 is the empty row carrying the reminder text.
        SameGoodsListActivity same = openSameGoods("600199999999");
        TestServer.await(() -> list(same).getAdapter() != null);
        RecyclerView.ViewHolder empty = list(same).findViewHolderForAdapterPosition(0);
        assertEquals("未找到相似商品~(｡･∀･)ﾉ", ((TextView) empty.itemView.findViewById(R.id.tv_empty_reminder)).getText().toString());
    }
}
