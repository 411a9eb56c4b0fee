package com.sybezo.ljxh;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test helper: asks the stand-in server for a fresh SMS code for a phone (its send-code call gives
 * the code back in data, as there is no SMS), the way a user reads it from the message.
 */
public final class StubCodes {

    /**
     * The scenario is sent with the phone, and callers pass the one the code is checked for, such
     * as "login" for the login call. Every call asks for a new code, so callers use the code this
     * call returns.
     */
    public static String codeFor(String phone, String scenario) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("scenario", scenario);
        // Signed like the app's own calls. The base URL from start() is joined with no separator,
        // so it must end in "/".
        Request request = new Request.Builder().url(TestServer.start() + "home/send-message")
                .post(ParamSigner.sign(params)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.getAsJsonObject("data").get("code").getAsString();
        } catch (java.io.IOException e) {
            // Unchecked, so tests need not declare IOException.
            throw new IllegalStateException(e);
        }
    }
}
