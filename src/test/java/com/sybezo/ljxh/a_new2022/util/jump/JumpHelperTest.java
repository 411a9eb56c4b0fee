/*
 * Checks which screen JumpHelper.openJump starts for each jump type, by reading the next Intent
 * recorded on the test's activity. screenFor sleeps before each jump because a second navigation
 * within 500 ms is dropped. An unknown type starts nothing and yields null. One test stores a user
 * with a token; the other stays logged out, so a jump marked must-login opens the login screen.
 * The user is cleared after each test.
 */
package com.sybezo.ljxh.a_new2022.util.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.detail.jd.GoodsDetailJdActivity;
import com.sybezo.ljxh.a_new2022.page.search.SearchActivity;
import com.sybezo.ljxh.a_new2022.page.user.LoginActivity;
import com.sybezo.ljxh.a_new2022.page.web.EasyWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpHelperTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity
     * and recorded Intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String screenFor(String type, BaseJump.JumpValue value) {
        try {
            // 600 ms exceeds the 500 ms window, so every jump here is handled, including the
            // first.
            Thread.sleep(600); // PageNavigator drops a second navigation within 500 ms
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        JumpHelper.openJump(activity, new BaseJump(type, value));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the jump started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @After
    public void logout() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void eachJumpTypeOpensItsScreen() {
        UserInfoBean user = new UserInfoBean();
        user.setInvoke_token("stub-token-13800000000");
        UserInfoManager.getInstance().setUserInfo(user);

        BaseJump.JumpValue web = new BaseJump.JumpValue();
        web.setUrl("http://127.0.0.1/web/");
        assertEquals(EasyWebActivity.class.getName(), screenFor("webview", web));
        assertEquals(GoodsDetailJdActivity.class.getName(),
                screenFor("details", new BaseJump.JumpValue("10001", "20001", "jd")));
        BaseJump.JumpValue search = new BaseJump.JumpValue();
        search.setKeyword("耳机");
        assertEquals(SearchActivity.class.getName(), screenFor("search_list", search));
        // The same web value with an unknown type starts nothing, so the type, not the value,
        // picks the screen.
        assertNull(screenFor("no_such_type", web));
    }

    @Test
    public void aJumpThatNeedsLoginOpensLoginWhenLoggedOut() {
        BaseJump.JumpValue web = new BaseJump.JumpValue();
        web.setUrl("http://127.0.0.1/web/");
        web.setMustlogin(1);
        // No user is stored in this test; the must-login flag sends the jump to LoginActivity
        // instead of the web page.
        assertEquals(LoginActivity.class.getName(), screenFor("webview", web));
    }
}
