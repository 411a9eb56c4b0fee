/*
 * Opens the takeaway list and a shop's goods list through PageNavigator from a bare host activity,
 * takes the intent it started and builds the target page from it. visible() attaches each page to
 * a window so that its RecyclerView lays out real child views, which the tap and the header lookup
 * need. No test here logs in, so the tap on a takeaway item lands on the login page.
 */
package com.sybezo.ljxh.a_new2022.page.mt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.page.list.StoreGoodsListActivity;
import com.sybezo.ljxh.a_new2022.page.user.LoginActivity;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The takeaway list and a shop's goods list as PageNavigator opens them, with data from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WmListActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theTakeawayListShowsTheServersItemsAndATapAsksALoggedOutUserToLogIn() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // goWmList only starts an activity, so the test takes the intent it recorded and builds
        // WmListActivity from that.
        PageNavigator.goWmList(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        WmListActivity activity = Robolectric.buildActivity(WmListActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The items come from the server. The second await waits for laid-out children, since the
        // adapter count can rise before any child view exists.
        TestServer.await(() -> list.getAdapter().getItemCount() >= 2);

        TestServer.await(() -> list.getChildCount() > 0);
        // With no logged-in user, tapping the first item starts LoginActivity instead of the
        // takeaway page.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aShopListShowsItsGoods() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The seller id and store name go into the intent. The header checked below must show the
        // store belonging to that seller.
        PageNavigator.goStoreList(home, "t1002", "好店");
        StoreGoodsListActivity shop = Robolectric.buildActivity(StoreGoodsListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = shop.findViewById(R.id.swipe_target);
        // More than two rows are required before the header is read.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // the header is the store of the seller sent, not the first of the data's shops
        assertEquals("三只松鼠旗舰店", ((TextView) list.findViewById(R.id.tv_goods_detail_store_name)).getText().toString());
    }
}
