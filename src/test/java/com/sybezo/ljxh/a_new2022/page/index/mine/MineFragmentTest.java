/*
 * Tests the mine tab by hosting MineFragment in a bare AppCompatActivity, against the test server.
 * Logged out, the tab must offer login, open LoginActivity on a click, and build that view again
 * after a detach and attach. Logged in as the data's user, it must show the invite code, nick and
 * earnings, copy the code, and open each tool's and proxy entry's screen. Each test logs out
 * afterwards, so the shared UserInfoManager starts empty.
 */
package com.sybezo.ljxh.a_new2022.page.index.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logout() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * The tab as IndexActivity shows it (its "OwnPage" tab is MineFragment.newInstance()); hosted
     * alone, as the home screen's other tabs have tests of their own.
     */
    private static AppCompatActivity host() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists once host returns. Idling
        // the main looper then runs anything posted to the main thread while it started.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static View mineTab(AppCompatActivity host) {
        // The host adds only this one fragment, so index 0 is always the mine tab.
        return host.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void loggedOutTheTabOffersLogin() {
        AppCompatActivity index = host();
        View mine = mineTab(index);
        // the skeleton gives way once the server's answer for a guest is in
        TestServer.await(() -> mine.findViewById(R.id.tv_personal_login_register) != null);
        TextView login = mine.findViewById(R.id.tv_personal_login_register);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals("登录/注册", login.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.layout_user_info).getVisibility());

        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals("com.sybezo.ljxh.a_new2022.page.user.LoginActivity", next.getComponent().getClassName());

        // the tab's view is built again when the pager brings the tab back
        android.support.v4.app.Fragment tab = index.getSupportFragmentManager().getFragments().get(0);
        // Detach destroys the fragment's view and attach builds a new one. The new view must again
        // end in the login entry once the guest answer is handled.
        index.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        index.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        TestServer.await(() -> tab.getView().findViewById(R.id.tv_personal_login_register) != null);
    }

    @Test
    public void loggedInTheTabShowsTheUserAndEarningsAndItsTools() {
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setNick("小鲸用户");
        user.setInvoke_token("stub-token-13800000000");
        // The user is stored before the tab is hosted, so the tab's first requests already carry
        // this token.
        UserInfoManager.getInstance().setUserInfo(user);
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity index = host();
        View mine = mineTab(index);

        // while the user card loads, its skeleton stands in place of the views
        TestServer.await(() -> {
            TextView code = mine.findViewById(R.id.tv_invite_code);
            return code != null && "LJ8888".equals(code.getText().toString());
        });
        assertEquals("小鲸用户", ((TextView) mine.findViewById(R.id.tv_user_alias)).getText().toString());
        // the data's orders of 12-12 earned 16.24
        assertEquals(true, ((TextView) mine.findViewById(R.id.tv_today_predict)).getText().toString().contains("16.24"));

        // Tapping the invite block copies the code; the clipboard's first item shows what was
        // copied.
        mine.findViewById(R.id.layout_invite_copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LJ8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // tools: each opens its screen
        GridView tools = mine.findViewById(R.id.grid_personal_center_tools);
        String[][] expected = {
                {"订单找回", "OrderSearchActivity"},
                {"地推物料", "UserMarketingMaterialActivity"},
                {"我的收藏", "CollectGoodsListActivity"},
                {"浏览足迹", "BrowseGoodsActivity"},
                {"专属客服", "CustomServiceActivity"},
                {"意见反馈", "UserFeedbackActivity"},
        };
        // Each tool's position is looked up by name in the grid's adapter, so the grid's order
        // does not matter; with a repeated name the last match is used.
        for (String[] tool : expected) {
            int position = -1;
            for (int i = 0; i < tools.getAdapter().getCount(); i++) {
                if (tool[0].equals(((com.lordatix.lib_base.entity.PersonalToolsBean) tools.getAdapter().getItem(i)).getName())) {
                    position = i;
                }
            }
            // performItemClick fires the grid's item listener with the row view, position and id,
            // as a tap would. The started intent's class name, cut to the part after its last dot,
            // must equal the expected screen.
            tools.performItemClick(tools.getChildAt(position), position, position);
            Intent next = shadowOf(index).getNextStartedActivity();
            assertEquals(tool[0], tool[1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }

        // the proxy area: fans and invite
        RecyclerView proxy = mine.findViewById(R.id.rv_mine_hot_proxy_area);
        // Children 1 and 2 of the proxy list are taken as the fans and invite entries. Each click
        // starts its screen at once, read back from the host's shadow.
        proxy.getChildAt(1).performClick();
        assertEquals("FansTabActivity", shadowOf(index).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        proxy.getChildAt(2).performClick();
        assertEquals("InviteActivity", shadowOf(index).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
