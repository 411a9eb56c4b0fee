/*
 * Checks the set-password flow of InputVerifyPhoneActivity against the TestServer. A user is
 * logged in, the page sends a code to that phone, the page's own checks on code and password are
 * hit, a wrong code is refused, and the right code sets a password that then logs in. A second
 * test builds ExPhpApi on a client whose interceptor records the request and answers it itself, to
 * see how modifyPassword sends the password. The stored user is cleared after each test.
 */
package com.sybezo.ljxh.a_new2022.page.user.verify_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.StubCodes;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApi;
import com.sybezo.ljxh.a_new2022.page.user.LoginRepositoryImpl;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account safety's "set password": the code goes to the logged-in phone, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class InputVerifyPhoneActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static UserInfoBean logIn(String phone, String secret) {
        // The response data and any error go into one reference, so the wait ends on either; the
        // method returns the user, or null when the login failed.
        AtomicReference<Object> out = new AtomicReference<>();
        new LoginRepositoryImpl().loginByPassword(RuntimeEnvironment.getApplication(), phone, secret)
                .subscribe(r -> out.set(r.getData()), out::set);
        TestServer.await(() -> out.get() != null);
        return out.get() instanceof UserInfoBean ? (UserInfoBean) out.get() : null;
    }

    @Test
    public void theCodeSentToThePhoneSetsThePassword() {
        String phone = "13917000011";
        // The secret is the code StubCodes gives for this phone under the "login" purpose.
        UserInfoManager.getInstance().setUserInfo(logIn(phone, StubCodes.codeFor(phone, "login")));

        // The "set_password" argument selects the mode that the later success toast confirms;
        // setup() brings the page to resumed so its buttons can be clicked.
        InputVerifyPhoneActivity activity = Robolectric.buildActivity(InputVerifyPhoneActivity.class,
                InputVerifyPhoneActivity.createIntent(RuntimeEnvironment.getApplication(), "set_password")).setup().get();
        activity.findViewById(R.id.tv_get_verify_code).performClick();
        // The toast is the only sign the code was sent, so the wait polls for it.
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // empty code, short password: the page's own messages, nothing sent
        ((EditText) activity.findViewById(R.id.ed_password)).setText("abc123");
        activity.findViewById(R.id.btn_submit).performClick();
        // These checks happen on the page with no request, so the toasts are asserted without
        // waiting; each case has just one bad field.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_verify_code)).setText("123456");
        ((EditText) activity.findViewById(R.id.ed_password)).setText("abc");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入至少6位密码", ShadowToast.getTextOfLatestToast());

        // a wrong code is refused by the server
        ((EditText) activity.findViewById(R.id.ed_verify_code)).setText("000000x");
        ((EditText) activity.findViewById(R.id.ed_password)).setText("abc123");
        activity.findViewById(R.id.btn_submit).performClick();
        // The server's refusal arrives asynchronously, hence the wait; the page must stay open
        // afterwards.
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.ed_verify_code)).setText(StubCodes.codeFor(phone, "set_password"));
        activity.findViewById(R.id.btn_submit).performClick();
        // The page finishes only on success; the toast is read after that.
        TestServer.await(activity::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // the new password logs in
        assertTrue(logIn(phone, "abc123") != null);
    }

    @Test
    public void theNewPasswordGoesInTheBodyNotTheUrl() throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        // The interceptor never calls proceed: it records the request and returns a fixed code-0
        // JSON reply, so TestServer.start() only supplies the base URL.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":0}")).build();
        }).build();
        ExPhpApi api = new Retrofit.Builder().baseUrl(TestServer.start()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(ExPhpApi.class);
        // blockingFirst waits for the reply, so the recorded request is in place before it is
        // read.
        api.modifyPassword(Collections.singletonMap("password", "abc123")).blockingFirst();
        // URLs end up in server and proxy logs
        assertNull(sent.get().url().queryParameter("password"));
        // The body is written into an okio Buffer to read it as text; the expected body is the
        // single form field.
        Buffer body = new Buffer();
        sent.get().body().writeTo(body);
        assertEquals("password=abc123", body.readUtf8());
    }
}
