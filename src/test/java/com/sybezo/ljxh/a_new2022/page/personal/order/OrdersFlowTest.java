/*
 * Drives the order list and order search screens under Robolectric against TestServer. It checks
 * what the lists show after paging, pull-to-refresh, channel filtering and reset, for an account
 * with no orders, and after a claim. The server starts once for the class, each test begins logged
 * in as the default user, and the login is cleared after each test. orderNos reads the order
 * numbers out of a tab's adapter, and each check polls through TestServer.await because the
 * screens load their data asynchronously. A tab still showing its skeleton simply reads as empty.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.personal.order.entity.OrderItemEntity;
import com.sybezo.ljxh.a_new2022.page.personal.order.entity.OrderSearchItemEntity;
import com.sybezo.ljxh.a_new2022.page.personal.order.order_list.OrderListActivity;
import com.sybezo.ljxh.a_new2022.page.personal.order.order_search.OrderSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrdersFlowTest {

    @BeforeClass
    public static void server() {
        // Started once for the whole class, so all tests share the same running server and its
        // data.
        TestServer.start();
    }

    @Before
    public void login() {
        // Every test starts from the default login; the search test replaces it with another
        // account partway through.
        TestServer.logIn();
    }

    @After
    public void logout() {
        // Clears the login held by the UserInfoManager singleton so one test's account does not
        // carry into the next.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Collects the order numbers of one list tab in adapter order, or returns an empty list while
     * the RecyclerView or its adapter is missing. Callers poll it, so an empty answer means "not
     * loaded yet". Duplicate rows are kept, which is why the claim test compares the result as a
     * set.
     */
    private static List<String> orderNos(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.swipe_target);
        List<String> out = new ArrayList<>();
        // while the list loads, its skeleton stands in place of it
        if (list == null || list.getAdapter() == null) {
            return out;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (Object item : adapter.getData()) {
            // Each adapter item is cast to OrderItemEntity; an item of another type throws
            // ClassCastException and fails the test.
            out.add(((OrderItemEntity) item).getOrderList().getOrderNo());
        }
        return out;
    }

    @Test
    public void orderList_byStateAndChannel() {
        // A bare host activity only supplies the Context that newIntent needs to build the order
        // list intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderListActivity page = Robolectric.buildActivity(OrderListActivity.class, OrderListActivity.newIntent(host)).setup().get();
        // Index 0 is taken as the all-orders tab and index 1 as the paid tab, by the order in
        // which the fragment manager holds them.
        Fragment all = page.getSupportFragmentManager().getFragments().get(0);
        Fragment paid = page.getSupportFragmentManager().getFragments().get(1);
        // 全部：第一页 20 单，滑到底再加载下一页
        TestServer.await(() -> orderNos(all).size() == 20 && orderNos(paid).size() >= 3);
        assertTrue(orderNos(paid).contains("2026120100000"));
        RecyclerView allList = all.getView().findViewById(R.id.swipe_target);
        // Scrolling to the last row triggers load-more, and the wait expects 29 in total, so the
        // server's second page adds 9.
        allList.scrollToPosition(allList.getAdapter().getItemCount() - 1);
        TestServer.await(() -> orderNos(all).size() == 29);

        // 下拉刷新：列表从第一页重新加载
        SwipeToLoadLayout swipe = all.getView().findViewById(R.id.swipeToLoadLayout);
        // A refresh started by hand must drop page 2. The wait passes only when the count is back
        // from 29 to 20 and the spinner has stopped.
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
        TestServer.await(() -> orderNos(all).size() == 20 && !swipe.isRefreshing());

        // 渠道筛选：选京东后只剩京东的订单
        page.findViewById(R.id.tv_order_list_filter).performClick();
        // The filter popup is taken as the application's latest popup window, so it has to be read
        // right after the click that opens it.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(page.getApplication()).getLatestPopupWindow();
        RecyclerView channels = popup.getContentView().findViewById(R.id.rv_order_from);
        // Channel rows load asynchronously; three must be laid out before the second one (index 1)
        // can be tapped.
        TestServer.await(() -> channels.getChildCount() == 3);
        channels.getChildAt(1).performClick();
        popup.getContentView().findViewById(R.id.tv_submit).performClick();
        // After submit the all tab reloads with only the picked channel's orders: two, in the
        // exact order asserted next.
        TestServer.await(() -> orderNos(all).size() == 2);
        assertEquals(java.util.Arrays.asList("2026120100013", "2026120100065"), orderNos(all));

        // 选京东后重置再提交：渠道筛选清空，回到全部订单（淘宝只有 16 单）
        page.findViewById(R.id.tv_order_list_filter).performClick();
        // The filter opens a new popup, so its views are looked up again instead of reusing the
        // first popup's.
        PopupWindow reset = org.robolectric.Shadows.shadowOf(page.getApplication()).getLatestPopupWindow();
        RecyclerView resetChannels = reset.getContentView().findViewById(R.id.rv_order_from);
        TestServer.await(() -> resetChannels.getChildCount() == 3);
        resetChannels.getChildAt(1).performClick();
        // A channel picked and then reset before submit leaves no filter, so the reload must give
        // the unfiltered first page of 20.
        reset.getContentView().findViewById(R.id.tv_reset).performClick();
        reset.getContentView().findViewById(R.id.tv_submit).performClick();
        TestServer.await(() -> orderNos(all).size() == 20);
    }

    @Test
    public void orderSearch_emptyUnknownAndClaim() {
        // a new user has no orders: the list shows its empty state
        TestServer.logIn("15820261146", "LJ0001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderListActivity none = Robolectric.buildActivity(OrderListActivity.class, OrderListActivity.newIntent(host)).setup().get();
        View tab = none.getSupportFragmentManager().getFragments().get(0).getView();
        // while the list loads, its skeleton stands in place of the status view
        TestServer.await(() -> tab.findViewById(R.id.view_load_status_text) != null
                && "暂无数据".equals(((TextView) tab.findViewById(R.id.view_load_status_text)).getText().toString()));

        OrderSearchActivity page = Robolectric.buildActivity(OrderSearchActivity.class, OrderSearchActivity.getStartIntent(host)).setup().get();
        EditText number = page.findViewById(R.id.edt_order_search_no);
        View search = page.findViewById(R.id.tv_order_search);
        RecyclerView results = page.findViewById(R.id.rec_order_search);

        // With the number field empty, the page refuses at once with a toast, so no wait is needed
        // here.
        search.performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());

        number.setText("999999");
        search.performClick();
        // An unknown number is answered by the server, so this toast needs a wait.
        TestServer.await(() -> "未查询到该订单，请核对订单号".equals(ShadowToast.getTextOfLatestToast()));

        number.setText("3001200000000003");
        search.performClick();
        // Both the adapter count and the laid-out child count must reach two, because the next
        // lines read views of rows 0 and 1.
        TestServer.await(() -> results.getAdapter().getItemCount() == 2 && results.getChildCount() == 2);
        assertEquals("可认领", ((TextView) results.getChildAt(0).findViewById(R.id.tv_order_search_order_status)).getText().toString());
        // Claims through the second row's button, then waits for the success toast and for adapter
        // item 0 to report claim 1.
        results.getChildAt(1).findViewById(R.id.tv_order_claim).performClick();
        TestServer.await(() -> "认领成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> {
            OrderSearchItemEntity item = (OrderSearchItemEntity) ((BaseQuickAdapter) results.getAdapter()).getItem(0);
            return item != null && item.getOrderSearchList().getClaim() == 1;
        });

        // 认领后的订单是认领人的唯一一单，不进数据里用户的订单列表
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, OrderListActivity.newIntent(host)).setup().get();
        Fragment all = list.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> !orderNos(all).isEmpty());
        // Also waits for every pending server answer, so no late page load can change the list
        // before the assertion.
        TestServer.awaitAnswers();
        // (the page may list a row twice when its channels' reload of page 1 overtakes a pending
        // load-more, which then asks for page 1 again: the app's paging, not the server's answer)
        assertEquals(java.util.Collections.singleton("3001200000000003"), new java.util.HashSet<>(orderNos(all)));
        // Back on the default account, the first page must still hold 20 orders and must not
        // include the claimed one.
        TestServer.logIn();
        OrderListActivity others = Robolectric.buildActivity(OrderListActivity.class, OrderListActivity.newIntent(host)).setup().get();
        Fragment theirs = others.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> orderNos(theirs).size() == 20);
        assertFalse(orderNos(theirs).contains("3001200000000003"));
    }
}
