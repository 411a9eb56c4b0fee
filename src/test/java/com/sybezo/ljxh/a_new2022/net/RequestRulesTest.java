/*
 * Tests the app's request rules: ParamSigner's signed bodies and strings, HeaderInterceptor's
 * headers as the login state changes, and the ApiInterceptors pair that moves a request tagged
 * with urlname onto the core API host. Each interceptor runs in a real OkHttpClient chain whose
 * last link captures the outgoing request and answers it locally.
 */
package com.sybezo.ljxh.a_new2022.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordatix.lib_base.constant.api.ApiConfig;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_net.json.ApiInterceptors;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    /** Sends the request through the interceptors and returns the request that would go out. */
    private static Request sent(Request request, Interceptor... interceptors) throws Exception {
        // A one-element array lets the lambda below store the captured request, since a lambda can
        // capture only effectively final locals.
        final Request[] out = new Request[1];
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Added last, this link sees the request after every given interceptor has changed it. It
        // returns an empty 200 without calling proceed, so no connection is made.
        builder.addInterceptor(chain -> {
            out[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
        });
        // execute runs the chain synchronously, so out[0] is set once it returns; close frees the
        // response body.
        builder.build().newCall(request).execute().close();
        return out[0];
    }

    @Test
    public void signedParamsCarryTheMd5OfTheSortedPairs() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13912345678");
        params.put("scenario", "login");
        Buffer body = new Buffer();
        ParamSigner.sign(params).writeTo(body);
        // writeTo serialises the signed body into the buffer so its JSON can be checked as text.
        String json = body.readUtf8();
        // md5("phone=13912345678&scenario=login")
        assertTrue(json, json.contains("\"sign\":\"" + md5("phone=13912345678&scenario=login") + "\""));
        assertTrue(json, json.contains("\"phone\":\"13912345678\""));
        // For a plain string, sign appends a bar and the string's MD5, so A123 becomes A123
        // followed by a bar and md5("A123").
        assertEquals("A123|" + md5("A123"), ParamSigner.sign("A123"));
    }

    @Test
    public void commonHeadersFollowTheLoginState() throws Exception {
        // Cleared first so the anonymous case holds whatever an earlier test left logged in; an
        // anonymous request still carries authToken, as an empty value.
        UserInfoManager.getInstance().clearUserInfo();
        Request anonymous = sent(new Request.Builder().url("http://127.0.0.1/x").build(), new HeaderInterceptor());
        assertEquals("android", anonymous.header("platform"));
        assertEquals("", anonymous.header("authToken"));

        UserInfoBean user = new UserInfoBean();
        user.setInvoke_token("token-1");
        UserInfoManager.getInstance().setUserInfo(user);
        Request loggedIn = sent(new Request.Builder().url("http://127.0.0.1/x").build(), new HeaderInterceptor());
        assertEquals("token-1", loggedIn.header("authToken"));
        // Logged out again so the token does not carry into later tests that share the singleton.
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void theUrlnameHeaderSwitchesTheBaseUrl() throws Exception {
        ApiInterceptors interceptors = new ApiInterceptors();
        Interceptor[] both = {interceptors.createInterceptor(), interceptors.createSecondaryInterceptor()};
        Request cms = sent(new Request.Builder().url("http://other.host:81/a/b?c=1")
                .header("urlname", "cms_java").build(), both);
        // With urlname set to cms_java, the host becomes the core API host while path and query
        // stay, and the tag header is gone before sending.
        assertEquals(okhttp3.HttpUrl.get(ApiConfig.CORE_API_URL).host(), cms.url().host());
        assertEquals("/a/b", cms.url().encodedPath());
        assertEquals("1", cms.url().queryParameter("c"));
        assertNull(cms.header("urlname"));

        Request plain = sent(new Request.Builder().url("http://other.host:81/a")
                .post(RequestBody.create(MediaType.parse("text/plain"), "x")).build(), both);
        assertEquals("other.host", plain.url().host());
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            // b & 0xff maps the signed byte to 0..255, so %02x always gives two lowercase hex
            // digits; for example, -1 becomes ff.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
