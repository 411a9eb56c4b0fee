/*
 * Turns AuthUtil's callback-based authorisation calls into blocking checks: what the callback
 * receives goes into a reference, and the test waits for it. Logged out, the status check fails.
 * After storing a user that carries only a token, cancelling succeeds and the status then reads 0.
 * The last test checks the toast shown when the SDK is not initialised. The stored user is cleared
 * after each test.
 */
package com.sybezo.ljxh.a_new2022.util;

import static org.junit.Assert.assertEquals;

import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.interfaces.OperateCallBack;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Taobao authorisation as the app records it on its server, and the app's web pages served by the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthUtilTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Returns the bean's tb_is_auth value on success or the string "failure" on failure, so one
     * assertEquals covers both outcomes.
     */
    private static Object status() {
        AtomicReference<Object> out = new AtomicReference<>();
        AuthUtil.checkTbAuthStatus(new OperateCallBack<TbAuthStatusBean>() {
            @Override
            public void onSuccess(TbAuthStatusBean bean) {
                out.set(bean.getTb_is_auth());
            }

            @Override
            public void onFailure() {
                out.set("failure");
            }
        });
        TestServer.await(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void cancellingTheAuthorisationIsRecordedByTheServer() {
        // not logged in: the server refuses, the callback hears a failure
        assertEquals("failure", status());

        UserInfoBean user = new UserInfoBean();
        // Only the token is filled in, which is all the authorised requests below send.
        user.setInvoke_token("stub-token-13800000000");
        UserInfoManager.getInstance().setUserInfo(user);
        AtomicReference<String> cancelled = new AtomicReference<>();
        // The raw OperateCallBack makes onSuccess take Object; the first argument is passed as
        // null.
        AuthUtil.cancelTbAuth(null, new OperateCallBack() {
            @Override
            public void onSuccess(Object o) {
                cancelled.set("ok");
            }

            @Override
            public void onFailure() {
                cancelled.set("failure");
            }
        });
        TestServer.await(() -> cancelled.get() != null);
        assertEquals("ok", cancelled.get());
        // The literal 0 is boxed to Integer, so this holds only if tb_is_auth comes back as an
        // Integer equal to 0.
        assertEquals(0, status());
    }

    @Test
    public void taobaoLoginNeedsTheSdk() {
        // the Taobao SDK stand-in never initialises: the app says so instead of opening its login
        AuthUtil.checkAlibcLogin(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        // The app shows a toast instead of opening its login, and this asserts that toast's text.
        assertEquals("阿里百川未初始化", ShadowToast.getTextOfLatestToast());
    }
}
