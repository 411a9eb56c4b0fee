/*
 * Opens the login page through PageNavigator, logs in with a phone number and the code StubCodes
 * gives for it, and checks which page opens next and which user ends up stored. logIn types the
 * phone, asks for a code, waits for the sent toast, types the code, clicks login and returns the
 * intent started once the page finishes. User info, the pending one included, is cleared before
 * and after each test, so each test starts logged out.
 */
package com.sybezo.ljxh.a_new2022.page.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lordatix.lib_view.edittext.VerificationCodeView;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.StubCodes;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.user.invite_code.InputInviteCodeActivity;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login page as PageNavigator opens it, with codes, users and invite codes kept by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Runs both before and after every test, so a user left by one test does not carry into the
     * next.
     */
    @Before
    @After
    public void loggedOut() {
        UserInfoManager.getInstance().clearUserInfo();
        // The pending user info is reset as well as the stored one.
        UserInfoManager.getInstance().setPendingUserInfo(null);
    }

    private static LoginActivity openLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.goLogin(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Phone, code from the server, login; returns the page it opens next (null: none). */
    private static Intent logIn(LoginActivity login, String phone) {
        type(login, R.id.ed_phone, phone);
        login.findViewById(R.id.tv_get_verify_code).performClick();
        // Waits for the sent toast before the code is read from StubCodes and typed in.
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.ed_verify_code, StubCodes.codeFor(phone, "login"));
        login.findViewById(R.id.btn_login).performClick();
        // Finishing the page marks the end of login; only then is the next started intent read,
        // which is null if none was started.
        TestServer.await(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void aNewUserEntersAnInviteCodeOnceAndLogsInLaterWithout() {
        String phone = "13917000021";
        Intent next = logIn(openLogin(), phone);
        // A first login with this phone must lead to the invite code page.
        assertEquals(InputInviteCodeActivity.class.getName(), next.getComponent().getClassName());
        // (another test's late user-info answer may log its own user in meanwhile)
        assertFalse(phone.equals(UserInfoManager.getInstance().getPhone()));

        InputInviteCodeActivity invite = Robolectric.buildActivity(InputInviteCodeActivity.class, next).setup().get();
        ((VerificationCodeView) invite.findViewById(R.id.ed_verify_code)).setContent("LJ0001"); // not the data's user's code: its fans stay as they are
        // The confirm button must be enabled once the code view has content.
        assertTrue(invite.findViewById(R.id.btn_verify_invite_code).isEnabled());
        invite.findViewById(R.id.btn_verify_invite_code).performClick();
        TestServer.await(invite::isFinishing);
        assertEquals("邀请码绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserInfoManager.getInstance().isLoggedIn(null));
        // Only after the invite step does the stored phone equal the new user's.
        assertEquals(phone, UserInfoManager.getInstance().getPhone());

        // Cleared so the second login starts logged out with the same phone.
        UserInfoManager.getInstance().clearUserInfo();
        Intent again = logIn(openLogin(), phone);
        // A second login may open no page or another page, but never the invite page.
        assertTrue(again == null || !InputInviteCodeActivity.class.getName().equals(again.getComponent().getClassName()));
        assertTrue(UserInfoManager.getInstance().isLoggedIn(null));
        assertNotNull(UserInfoManager.getInstance().getUserInfo().getInvite_code());
    }

    @Test
    public void aBadPhoneAnEmptyCodeAndAWrongCodeLogNobodyIn() {
        LoginActivity login = openLogin();
        // Ten digits, one short, and the code request is refused with a toast, checked with no
        // await.
        type(login, R.id.ed_phone, "1391700002");
        login.findViewById(R.id.tv_get_verify_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_phone, "13917000022");
        login.findViewById(R.id.btn_login).performClick();
        // A valid phone with no code typed is refused the same way.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The code returned here is ignored; the typed value 000000x is used instead.
        StubCodes.codeFor("13917000022", "login");
        type(login, R.id.ed_verify_code, "000000x");
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the page stays open and the login button stays enabled for another
        // try.
        assertFalse(login.isFinishing());
        // (the other test's late user answer may log its own user in meanwhile)
        assertFalse("13917000022".equals(UserInfoManager.getInstance().getPhone()));
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }
}
