/*
 * Plain JUnit tests of the Retrofit converter factory. Responses are read into BaseResult: codes 0
 * and 1 parse into the typed data, and code -1 raises ApiException carrying the code and the
 * server's message. Request bodies are written as JSON.
 */
package com.lordatix.lib_net.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.exception.ApiError;
import com.lordatix.lib_net.exception.ApiException;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory2Test {

    private final GsonConverterFactory2 factory = GsonConverterFactory2.create(new Gson());
    /**
     * Needed only as an argument to the factory methods; no request is ever made.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();
    /**
     * The anonymous TypeToken subclass keeps the full generic type, so the converter builds a map
     * inside BaseResult rather than raw objects.
     */
    private final Type resultType = new TypeToken<BaseResult<Map<String, String>>>() { }.getType();

    @SuppressWarnings("unchecked")
    private BaseResult<Map<String, String>> convert(String json) throws Exception {
        // Asks the factory for a converter in the same way Retrofit does for a service method that
        // returns this type.
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(resultType, new Annotation[0], retrofit);
        return (BaseResult<Map<String, String>>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    @Test
    public void successCodesAreParsedIntoTheTargetType() throws Exception {
        BaseResult<Map<String, String>> ok = convert("{\"code\":0,\"msg\":\"成功\",\"data\":{\"title\":\"连衣裙\"}}");
        assertEquals("成功", ok.getMsg());
        assertEquals("连衣裙", ok.getData().get("title"));
        // Code 1 with an empty message still counts as success and yields its data.
        assertEquals("x", convert("{\"code\":1,\"msg\":\"\",\"data\":{\"title\":\"x\"}}").getData().get("title"));
    }

    @Test
    public void otherCodesThrowApiExceptionWithTheServerMessage() throws Exception {
        try {
            convert("{\"code\":-1,\"msg\":\"登录已过期\",\"data\":null}");
            // Reached only if convert returns normally, which fails the test.
            fail("expected ApiException");
        } catch (ApiException e) {
            assertEquals(-1, e.getErrorCode());
            assertEquals("登录已过期", e.getMessage());
            assertEquals(ApiError.ERROR_OTHER, e.getApiError());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestBodiesAreWrittenAsJson() throws Exception {
        // Passing Map.class asks for a converter that writes a map with Gson.
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) factory.requestBodyConverter(
                Map.class, new Annotation[0], new Annotation[0], retrofit);
        RequestBody body = converter.convert(Collections.singletonMap("keyword", "手机"));
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // The expected text holds the Chinese value as plain characters, not as escapes.
        assertEquals("{\"keyword\":\"手机\"}", buffer.readUtf8());
    }
}
