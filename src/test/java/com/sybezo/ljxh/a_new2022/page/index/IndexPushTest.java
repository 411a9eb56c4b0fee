/*
 * Tests push handling through the home screen. A client id planted in the PushManager singleton
 * must reach the server once the user logs in through the login page. A push's BaseJump passed to
 * PageNavigator.goHome must open the jump's page or select a tab. reset clears the login and the
 * planted id after each test, so neither carries over.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_push.getui.PushIdStore;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.StubCodes;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.user.LoginActivity;
import com.sybezo.ljxh.a_new2022.page.web.EasyWebActivity;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Push: the SDK's client id registered with the server on login; a push's jump opened by the home screen. */
@RunWith(RobolectricTestRunner.class)
public class IndexPushTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void reset() {
        UserInfoManager.getInstance().clearUserInfo();
        ReflectionHelpers.setField(PushManager.getInstance(), "clientId", null);
    }

    /** The home screen as a push opens it (PageNavigator.goHome with the push's jump). */
    private static IndexActivity openHome(BaseJump push) {
        PageNavigator.goHome(RuntimeEnvironment.getApplication(), push);
        // goHome only starts an activity. The started intent is read back from the application's
        // shadow and built into the real activity; setup runs create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
    }

    @Test
    public void theClientIdIsRegisteredWithTheServerWhenTheUserLogsIn() throws Exception {
        String cid = "cid-login";
        // what the SDK does once it has registered with its push server
        ReflectionHelpers.setField(PushManager.getInstance(), "clientId", cid);
        IndexActivity home = openHome(null);
        // goLogin starts LoginActivity from the home screen, and building it from that intent
        // gives the login page that the home screen opened.
        PageNavigator.goLogin(home);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000000");
        login.findViewById(R.id.tv_get_verify_code).performClick();
        // Waits until the page's own send-code call has been answered before a code is fetched for
        // typing.
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.ed_verify_code)).setText(StubCodes.codeFor("13800000000", "login"));
        login.findViewById(R.id.btn_login).performClick();

        // The wait ends once PushIdStore holds the client id, which is taken as the sign that the
        // login was handled. The server is then asked what it recorded under that cid.
        TestServer.await(() -> cid.equals(PushIdStore.getInstance().getCid(home)));
        Request ask = new Request.Builder().url(TestServer.start() + "pushservice/api/url/userAppInfo/add-user-app-info?cid=" + cid).build();
        try (Response response = new OkHttpClient().newCall(ask).execute()) {
            JsonObject registered = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            // The record must carry the user id expected for this phone and the very token that
            // the login stored in UserInfoManager.
            assertEquals("10001", registered.get("userId").getAsString());
            assertEquals(UserInfoManager.getInstance().getInvokeToken(), registered.get("authToken").getAsString());
        }
    }

    @Test
    public void aPushJumpOpensItsPage() {
        BaseJump.JumpValue page = new BaseJump.JumpValue();
        page.setUrl(TestServer.start() + "web/activity618");
        // A webview jump is handed on at once. The home screen starts EasyWebActivity with the
        // JumpValue under intent_data, and the URL must arrive unchanged.
        IndexActivity home = openHome(new BaseJump("webview", page));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EasyWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page.getUrl(), ((BaseJump.JumpValue) next.getSerializableExtra("intent_data")).getUrl());
    }

    @Test
    public void aPushToATabSelectsItOnTheFirstLaunchAndAnUnknownTypeStaysHome() {
        // CategoryPage selects pager index 1. An unrecognised type such as lottery leaves index 0
        // selected and starts no activity.
        IndexActivity category = openHome(new BaseJump("CategoryPage"));
        assertEquals(1, ((ViewPager) category.findViewById(R.id.index_view_pager)).getCurrentItem());

        IndexActivity unknown = openHome(new BaseJump("lottery"));
        assertEquals(0, ((ViewPager) unknown.findViewById(R.id.index_view_pager)).getCurrentItem());
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
