/*
 * Drives the three goods-detail activities end to end against TestServer. Each test first logs in
 * through UserInfoManager and waits for the user-info answer. It then builds the intent through
 * PageNavigator, starts the activity itself from that intent, and polls with TestServer.await
 * until the loaded views appear. Detail rows are read by scrolling the RecyclerView and laying it
 * out at a fixed size. Started activities are read from Robolectric's queue:
 * getNextStartedActivity removes each intent, while peekNextStartedActivity only looks.
 */
package com.sybezo.ljxh.a_new2022.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.lordatix.lib_common.database.biz.FootGoodsBiz;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.interfaces.FetchListener;
import com.sybezo.ljxh.a_new2022.page.detail.jd.GoodsDetailJdActivity;
import com.sybezo.ljxh.a_new2022.page.detail.pdd.GoodsDetailPddActivity;
import com.sybezo.ljxh.a_new2022.page.detail.tb.GoodsDetailTbActivity;
import com.sybezo.ljxh.a_new2022.page.share.share_goods.ShareGoodActivity;
import com.sybezo.ljxh.a_new2022.page.web.EasyWebActivity;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Goods detail of the three platforms, opened the way the home feed opens it (PageNavigator), with
 * the goods of the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as visible, so flippers run as on a device
public class GoodsDetailTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** the data's user, logged in through the app's own user-info call */
    @Before
    public void login() {
        TestServer.logIn();
        // The callback sets the flag and TestServer.await polls it, which is how the method waits
        // for the asynchronous user-info answer.
        AtomicBoolean done = new AtomicBoolean();
        UserInfoManager.getInstance().fetchUserInfo(new FetchListener() {
            @Override
            public void onSuccess(Object data) {
                done.set(true);
            }

            @Override
            public void onError(Throwable t) {
                // A failed user-info call becomes an assertion error.
                throw new AssertionError(t);
            }
        });
        TestServer.await(done::get);
    }

    @After
    public void logOut() {
        // UserInfoManager is a shared instance, so the login is cleared after each test rather
        // than carried into the next.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** what PageNavigator.goGoodsDetail starts, as the feed calls it */
    private static Intent openFromFeed(String goodsId, String dtkGoodsId, String platform) throws InterruptedException {
        Thread.sleep(550); // PageNavigator drops a second tap within 500 ms
        Application app = RuntimeEnvironment.getApplication();
        PageNavigator.goGoodsDetail(app, new IntentGoodsDetailBean(goodsId, dtkGoodsId, platform));
        // The intent is only recorded by Robolectric, not launched; the caller starts the activity
        // from it with start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views are
        // attached when the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** the bound row of the detail list at a position (scrolled to, as the user would) */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_goods_detail);
        list.scrollToPosition(position);
        // Without measure and layout at a fixed 1080 by 1920, the list binds no holders and
        // findViewHolderForAdapterPosition would return null for the scrolled-to position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** taps a goods row's upgrade-rebate entry: does the privileges page open? */
    private static boolean rightsPageOpens(Activity activity, int position) {
        row(activity, position).findViewById(R.id.linear_goods_detail_proxy_rebate_go_high).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns false when the tap started nothing or the jump URL lacks rightsAndPrivileges;
        // the extra is expected to be a BaseJump.JumpValue.
        return next != null && ((BaseJump.JumpValue) next.getSerializableExtra("intent_data")).getUrl().contains("rightsAndPrivileges");
    }

    private static boolean statusShown(Activity activity) {
        // isShown is true only while the status text and every ancestor are visible and it is
        // attached to a window.
        return activity.findViewById(R.id.view_load_status_text).isShown();
    }

    @Test
    public void tbGoodsShowsCollectsSharesBuysAndIsRemembered() throws Exception {
        // The tb goods are opened with both a goods id and a dtk goods id, and the intent must
        // name the tb detail activity.
        Intent intent = openFromFeed("600100007919", "30002", "taobao");
        assertEquals(GoodsDetailTbActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailTbActivity detail = start(GoodsDetailTbActivity.class, intent);
        // The bottom bar is shown once the detail has loaded, so it serves as the ready signal for
        // every later read.
        TestServer.await(() -> detail.findViewById(R.id.relative_detail_bottom_base).isShown());

        // On the tb detail the goods name sits in row 2; the jd and pdd details have it in row 1.
        assertTrue(((TextView) row(detail, 2).findViewById(R.id.tv_top_goods_name)).getText().toString().contains("纯棉短袖T恤"));
        assertTrue(text(detail, R.id.tv_detail_bottom_new_goods_price).startsWith("¥"));
        // the server's rebate, (59.9 - 10) x 11% x the user's 70%, as the goods row and the bottom bar show it
        assertEquals("预估返¥3.84", ((TextView) row(detail, 2).findViewById(R.id.tv_goods_detail_proxy_rebate_now)).getText().toString());
        // Both places show 59.9 - 10 = 49.9, times 0.11 is 5.489, times 0.7 is 3.842, rounded to
        // two decimals as 3.84.
        assertEquals("预估返¥3.84", text(detail, R.id.tv_detail_bottom_share_rebate));
        // others are buying: the flipper shows the nicknames of live.json (middle masked) and keeps flipping
        ViewFlipper flipper = row(detail, 0).findViewById(R.id.detail_other_buy_flipper);
        // The flipper gets its children only after the buyers list arrives, so the test waits for
        // more than one before timing a flip.
        TestServer.await(() -> flipper.getChildCount() > 1);
        View first = flipper.getCurrentView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds of main-looper time must bring a different child to the front, which shows
        // the flipper keeps running.
        assertNotSame(first, flipper.getCurrentView());
        String remind = ((TextView) flipper.getCurrentView().findViewById(R.id.tv_other_buy_remind)).getText().toString();
        // The pattern wants one character, three literal asterisks and one more character, then
        // the fixed text with a minutes count.
        assertTrue(remind, remind.matches(".\\*\\*\\*. 过去\\d+分钟刚领券购买了这个商品~"));
        // the browse history holds it
        assertEquals(1, new FootGoodsBiz().findFootGoods("goods_id = '600100007919'", "id").size());

        // collect (or un-collect), and the state stays after reopening
        TestServer.await(() -> !text(detail, R.id.tv_detail_bottom_collect).isEmpty());
        // The label is filled asynchronously, hence the wait just above before the starting state
        // is read.
        String before = text(detail, R.id.tv_detail_bottom_collect);
        detail.findViewById(R.id.linear_detail_bottom_collect).performClick();
        // The click toggles, so the test waits for any change from before rather than a fixed
        // text; this works whichever state the goods started in.
        TestServer.await(() -> !text(detail, R.id.tv_detail_bottom_collect).equals(before));
        String after = text(detail, R.id.tv_detail_bottom_collect);
        // A second activity built from the same intent must load the toggled state, which shows
        // the state was stored rather than only drawn.
        GoodsDetailTbActivity reopened = start(GoodsDetailTbActivity.class, intent);
        TestServer.await(() -> after.equals(text(reopened, R.id.tv_detail_bottom_collect)));

        // share opens the share page with the goods
        detail.findViewById(R.id.linear_detail_bottom_new_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareGoodActivity.class.getName(), share.getComponent().getClassName());
        ShareGoodsIntentData shareData = (ShareGoodsIntentData) share.getSerializableExtra("intentGoodsShareBean");
        assertEquals("600100007919", shareData.getGoodsId());
        assertEquals("taobao", shareData.getPlatType());

        // buy: the link converted by the server goes to Taobao (no Taobao app here: its web page)
        detail.findViewById(R.id.linear_detail_bottom_new_to_buy).performClick();
        // Buying waits for the server to convert the link, so the test polls the queue with peek
        // and only then takes the intent.
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(EasyWebActivity.class.getName(), buy.getComponent().getClassName());
        BaseJump.JumpValue web = (BaseJump.JumpValue) buy.getSerializableExtra("intent_data");
        assertTrue(web.getUrl(), web.getUrl().contains("/link/tb/item/600100007919"));

        // the upgrade-rebate entry opens the configured privileges page
        assertTrue(rightsPageOpens(detail, 2));
    }

    @Test
    public void jdAndPddGoodsShowAndBuyThroughTheirConvertedLinks() throws Exception {
        // jd and pdd goods have no dtk id, so an empty string is passed.
        Intent jdIntent = openFromFeed("100020311", "", "jd");
        GoodsDetailJdActivity jd = start(GoodsDetailJdActivity.class, jdIntent);
        TestServer.await(() -> jd.findViewById(R.id.relative_detail_bottom_base).isShown());
        // The rebate checked next is 239 - 20 = 219, times 0.06 is 13.14, times 0.7 is 9.198,
        // rounded to 9.20 and shown without the trailing zero as ¥9.2, with no prefix text unlike
        // tb.
        assertTrue(((TextView) row(jd, 1).findViewById(R.id.tv_top_goods_name)).getText().toString().contains("小米手环8"));
        // (239 - 20) x 6% x the user's 70%
        assertEquals("¥9.2", ((TextView) row(jd, 1).findViewById(R.id.tv_goods_detail_proxy_rebate_now)).getText().toString());
        jd.findViewById(R.id.linear_detail_bottom_new_to_buy).performClick();
        TestServer.await(() -> shadowOf(jd).peekNextStartedActivity() != null);
        BaseJump.JumpValue jdWeb = (BaseJump.JumpValue) shadowOf(jd).getNextStartedActivity().getSerializableExtra("intent_data");
        assertTrue(jdWeb.getUrl(), jdWeb.getUrl().contains("/link/jd/"));
        assertTrue(rightsPageOpens(jd, 1));

        Intent pddIntent = openFromFeed("E9_2GoodsSign017", "", "pdd");
        GoodsDetailPddActivity pdd = start(GoodsDetailPddActivity.class, pddIntent);
        TestServer.await(() -> pdd.findViewById(R.id.relative_detail_bottom_base).isShown());
        // The rebate checked next is 35.9 - 6 = 29.9, times 0.09 is 2.691, times 0.7 is 1.884,
        // shown as ¥1.88.
        assertTrue(((TextView) row(pdd, 1).findViewById(R.id.tv_top_goods_name)).getText().toString().contains("抽纸整箱24包"));
        // (35.9 - 6) x 9% x the user's 70%, beside the top tier's 78%
        assertEquals("¥1.88", ((TextView) row(pdd, 1).findViewById(R.id.tv_goods_detail_proxy_rebate_now)).getText().toString());
        // The same 2.691 times 0.78 is 2.099, rounded to 2.10 and shown as ¥2.1.
        assertEquals("¥2.1", ((TextView) row(pdd, 1).findViewById(R.id.tv_goods_detail_proxy_rebate_high)).getText().toString());
        // neither has an others-buy list: both stay open as time passes (the TB detail flips its own)
        row(jd, 0);
        // Binding row 0 of both details runs whatever that row starts; ten idle seconds must then
        // pass without a failure before pdd's buy button is used.
        row(pdd, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        pdd.findViewById(R.id.linear_detail_bottom_new_to_buy).performClick();
        TestServer.await(() -> shadowOf(pdd).peekNextStartedActivity() != null);
        BaseJump.JumpValue pddWeb = (BaseJump.JumpValue) shadowOf(pdd).getNextStartedActivity().getSerializableExtra("intent_data");
        assertTrue(pddWeb.getUrl(), pddWeb.getUrl().contains("/link/pdd/goods/"));
    }

    @Test
    public void anIdTheServerDoesNotKnowShowsTheFailureView() throws Exception {
        GoodsDetailTbActivity tb = start(GoodsDetailTbActivity.class, openFromFeed("999999999", "999999999", "taobao"));
        // The server does not know this id, so the status view must show the error string and the
        // bottom bar must stay gone.
        TestServer.await(() -> statusShown(tb) && text(tb, R.id.view_load_status_text).equals(tb.getString(R.string.view_status_error)));
        assertEquals(View.GONE, tb.findViewById(R.id.relative_detail_bottom_base).getVisibility());

        // jd and pdd must fall back to the same error text for ids the server does not have.
        GoodsDetailJdActivity jd = start(GoodsDetailJdActivity.class, openFromFeed("999999999", "", "jd"));
        TestServer.await(() -> statusShown(jd) && text(jd, R.id.view_load_status_text).equals(jd.getString(R.string.view_status_error)));

        GoodsDetailPddActivity pdd = start(GoodsDetailPddActivity.class, openFromFeed("NoSuchSign", "", "pdd"));
        TestServer.await(() -> statusShown(pdd) && text(pdd, R.id.view_load_status_text).equals(pdd.getString(R.string.view_status_error)));
    }
}
