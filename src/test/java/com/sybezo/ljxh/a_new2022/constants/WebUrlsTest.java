package com.sybezo.ljxh.a_new2022.constants;

import static org.junit.Assert.assertTrue;

import com.sybezo.ljxh.TestServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's web pages (agreements, the check page) point at the stand-in server, which serves them. */
@RunWith(RobolectricTestRunner.class)
public class WebUrlsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static String fetch(String url) throws Exception {
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return page.body().string();
        }
    }

    @Test
    public void agreementPagesComeFromTheServerWithTheirTitles() throws Exception {
        System.out.println("DIAG prop=" + System.getProperty("ljxh.server") + " url=" + WebUrls.userAgreementUrl);
        assertTrue(WebUrls.userAgreementUrl.startsWith(TestServer.start()));
        assertTrue(fetch(WebUrls.userAgreementUrl).contains("<title>用户协议</title>"));
        assertTrue(fetch(WebUrls.privacyAgreementUrl).contains("<title>隐私政策</title>"));
    }
}
