/*
 * Exposes one reporting call, a POST of a JSON body to /sendPoint that emits a Boolean. The
 * Retrofit service is created once, when INSTANCE is first used.
 */
package com.sybezo.ljxh.a_new2022.net.bi;

import com.lordatix.lib_stat.config.StatConfig;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <p>
 * 扩展bi
 * <p>
 */

public enum ExBiApiHelper {

    INSTANCE;

    private final ExBiApi exApi;

    ExBiApiHelper() {
        // Removes every "sendPoint" from the configured URL, so a URL ending in "/sendPoint"
        // becomes the same URL ending in "/".
        String host = StatConfig.API_URL.replace("sendPoint", "");//域名
        // The shared provider keeps whichever host it saw first, so this host is used only if this
        // is the first caller.
        exApi = BiRetrofitProvider.getInstance().getRetrofit(host)
                .create(ExBiApi.class);
    }

    public Flowable<Boolean> report(RequestBody body) {
        return exApi.report(body);
    }

    public interface ExBiApi {
        @Headers({"Content-Type: application/json;charset=utf-8"})
        @POST("/sendPoint")
        Flowable<Boolean> report(@Body RequestBody reportBuild);
    }
}
