/*
 * Drives the login flow through LoginRepositoryImpl and InputInviteCodeRepositoryImpl against the
 * test server, and blocks on each Flowable with await or awaitError. Every test starts and ends
 * with no logged-in user and no pending user in the UserInfoManager singleton. In the first test,
 * a new phone gets a code and logs in with it. That user is held as pending until an invite code
 * is bound, then becomes the logged-in user, and a later login returns the same invite code. The
 * second test checks phone formats, plus the server's refusals of a wrong code and an unknown
 * invite code, which arrive as ApiExceptions with messages.
 */
package com.sybezo.ljxh.a_new2022.page.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_net.exception.ApiException;
import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.StubCodes;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.user.invite_code.InputInviteCodeRepositoryImpl;
import com.sybezo.ljxh.a_new2022.util.base.LoginValidator;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login by phone and code and the invite-code step, through the repositories the login and invite
 * pages use, with the user kept by UserInfoManager as those pages keep it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Started once before any test of the class; the repositories in both tests send their
     * requests to it.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Runs both before and after each test, so whatever an earlier test or a failed assertion left
     * in the singleton is gone.
     */
    @Before
    @After
    public void loggedOut() {
        UserInfoManager.getInstance().clearUserInfo();
        // The pending slot is cleared on its own as well, because the invite step sends the
        // pending user's token.
        UserInfoManager.getInstance().setPendingUserInfo(null);
    }

    /**
     * Subscribes once and stores whichever arrives first into one reference: the result or the
     * error. It then waits until the reference is set. An error becomes an AssertionError with
     * that cause, so the test fails at the call. The cast holds because the only non-Throwable
     * value stored comes from the onNext of a Flowable<BaseResult<T>>.
     */
    private static <T> BaseResult<T> await(Flowable<BaseResult<T>> flow) {
        AtomicReference<Object> out = new AtomicReference<>();
        flow.subscribe(out::set, out::set);
        TestServer.await(() -> out.get() != null);
        if (out.get() instanceof Throwable) {
            throw new AssertionError((Throwable) out.get());
        }
        @SuppressWarnings("unchecked") BaseResult<T> result = (BaseResult<T>) out.get();
        return result;
    }

    /**
     * Items are dropped and only the error is kept, for calls the test expects the server to
     * refuse.
     */
    private static Throwable awaitError(Flowable<?> flow) {
        AtomicReference<Throwable> out = new AtomicReference<>();
        flow.subscribe(o -> { }, out::set);
        TestServer.await(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void aNewPhoneLogsInThroughTheInviteStepAndLaterWithoutIt() {
        String phone = "13917000001";
        LoginRepositoryImpl login = new LoginRepositoryImpl();
        // A code of 0 is the success answer the test requires before it may log in with that
        // phone.
        assertEquals(0, await(login.sendVerificationCode(GuideApplication.getAppContext(), phone, null)).getCode());

        // StubCodes supplies the code the server holds for this phone and the "login" purpose, so
        // the same value passes the login check.
        UserInfoBean user = await(login.loginByPassword(GuideApplication.getAppContext(), phone,
                StubCodes.codeFor(phone, "login"))).getData();
        // a new user has no invite code yet: the login page keeps the user pending and opens the invite step
        assertTrue(user.getInvite_code().isEmpty());
        // The user goes into the pending slot rather than setUserInfo, so isLoggedIn stays false
        // until the invite code is bound.
        UserInfoManager.getInstance().setPendingUserInfo(user);
        assertFalse(UserInfoManager.getInstance().isLoggedIn(GuideApplication.getAppContext()));

        // an inviter's code the server knows (LJ0001, the data's user's own inviter, so the data's
        // user's fans stay as they are), sent with the pending user's token
        UserInfoBean bound = await(new InputInviteCodeRepositoryImpl()
                .addInviteCode(GuideApplication.getAppContext(), "LJ0001")).getData();
        // A non-empty invite code shows the binding took. Only then is the user stored as logged
        // in, and the phone read back must equal the one used.
        assertFalse(bound.getInvite_code().isEmpty());
        UserInfoManager.getInstance().setUserInfo(bound);
        assertTrue(UserInfoManager.getInstance().isLoggedIn(GuideApplication.getAppContext()));
        assertEquals(phone, UserInfoManager.getInstance().getPhone());

        // log out, log in again: the invite code is there, so no invite step
        UserInfoManager.getInstance().clearUserInfo();
        // A fresh code for the same phone is fetched and used to log in again. The server returns
        // the invite code bound above, so the invite step would not be shown.
        UserInfoBean again = await(login.loginByPassword(GuideApplication.getAppContext(), phone,
                StubCodes.codeFor(phone, "login"))).getData();
        assertEquals(bound.getInvite_code(), again.getInvite_code());
    }

    @Test
    public void badPhoneWrongCodeAndUnknownInviteCodeAreRefused() {
        // Ten digits ("1391700000") and twelve digits ("139170000022") are refused; the
        // eleven-digit form is accepted.
        assertFalse(LoginValidator.isPhoneNumber("1391700000"));
        assertFalse(LoginValidator.isPhoneNumber("139170000022"));
        assertTrue(LoginValidator.isPhoneNumber("13917000002"));

        String phone = "13917000002";
        LoginRepositoryImpl login = new LoginRepositoryImpl();
        // Asking for a code first means a code exists for this phone, so the login with "000000x"
        // fails on a code mismatch.
        StubCodes.codeFor(phone, "login");
        Throwable wrong = awaitError(login.loginByPassword(GuideApplication.getAppContext(), phone, "000000x"));
        // The error is an ApiException whose result carries the server's message, here "验证码错误"
        // (wrong verification code).
        assertEquals("验证码错误", ((ApiException) wrong).getResult().getMsg());

        UserInfoBean user = await(login.loginByPassword(GuideApplication.getAppContext(), phone,
                StubCodes.codeFor(phone, "login"))).getData();
        // The pending user provides the token for addInviteCode; "ZZZZZZ" is a code the server
        // does not know, answered with "邀请码不存在".
        UserInfoManager.getInstance().setPendingUserInfo(user);
        Throwable unknown = awaitError(new InputInviteCodeRepositoryImpl()
                .addInviteCode(GuideApplication.getAppContext(), "ZZZZZZ"));
        assertEquals("邀请码不存在", ((ApiException) unknown).getResult().getMsg());
    }
}
