/*
 * Opens EasyWebActivity the way PageNavigator does: each navigation records an Intent on a plain
 * host activity, and open builds the page from it. One test checks the URL the WebView loaded and
 * whether the title is on screen, with and without the navigation bar. The other hands a bridge
 * call to the WebChromeClient's onJsPrompt and checks the page this starts. The server is started
 * once for the class.
 */
package com.sybezo.ljxh.a_new2022.page.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.constants.WebUrls;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's web screen as PageNavigator opens it, on pages of the stand-in server, and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class EasyWebActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Takes the next started Intent, so each navigation must be followed by exactly one open, in
     * the same order. It fails early if the Intent targets another screen.
     */
    private static EasyWebActivity open(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(EasyWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EasyWebActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text. A match returns
     * isShown(), which is false if the view or any ancestor is not visible. A hidden match yields
     * false and the search continues among the remaining children.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theUserAgreementLoadsFromTheServerUnderItsTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openWeb(host, "用户协议", WebUrls.userAgreementUrl);
        EasyWebActivity web = open(host);
        WebView webView = web.getAgentWeb().getWebCreator().getWebView();
        // WebUrls.userAgreementUrl must resolve to the server's base address plus
        // "web/?r=/userAgreement", as the shadow's last loaded URL shows.
        assertEquals(TestServer.start() + "web/?r=/userAgreement", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shows(web.getWindow().getDecorView(), "用户协议"));

        // a page hiding the navigation bar shows no title
        PageNavigator.openWebHideNav(host, "活动", TestServer.start() + "web/activity/winter");
        EasyWebActivity hidden = open(host);
        // Same host, second navigation: open picks up this later Intent, so hidden is the page
        // without the navigation bar.
        assertTrue(!shows(hidden.getWindow().getDecorView(), "活动"));
    }

    @Test
    public void thePageOpensAnotherPageThroughTheBridge() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openWeb(host, "活动", TestServer.start() + "web/activity/winter");
        EasyWebActivity web = open(host);
        WebView webView = web.getAgentWeb().getWebCreator().getWebView();

        String url = TestServer.start() + "web/activity/pop";
        AtomicReference<String> answer = new AtomicReference<>();
        // Overriding confirm records the value the page would receive back from its prompt; the
        // listener passed to the constructor does nothing.
        JsPromptResult result = new JsPromptResult(r -> { }) {
            @Override
            public void confirm(String value) {
                answer.set(value);
            }
        };
        // what the page's prompt("JSBridge://bridge:1/intentCommon?{jump}") hands to the app
        String call = "JSBridge://bridge:1/intentCommon?{\"jump_type\":\"webview\",\"jump_value\":{\"url\":\"" + url
                + "\",\"title\":\"弹窗活动\"}}";
        // A true return means the client took the prompt as a bridge call; the empty confirmed
        // value is the bridge's answer.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsPrompt(webView, webView.getUrl(), call, "", result));
        assertEquals("", answer.get());

        // The new page is started by the web activity itself, not the host. Its "intent_data"
        // extra is the jump value read from the JSON in the call, so url and title match it.
        Intent opened = shadowOf(web).getNextStartedActivity();
        BaseJump.JumpValue value = (BaseJump.JumpValue) opened.getSerializableExtra("intent_data");
        assertEquals(url, value.getUrl());
        assertEquals("弹窗活动", value.getTitle());
    }
}
