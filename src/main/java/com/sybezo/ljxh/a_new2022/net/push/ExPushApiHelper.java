/*
 * Exposes one push call, which POSTs a JSON body to the ADD path and emits a BaseResult wrapping a
 * String. The service is built once, when INSTANCE is first used, from PushRetrofitProvider's
 * Retrofit.
 */
package com.sybezo.ljxh.a_new2022.net.push;

import com.lordatix.lib_base.constant.api.ApiConfig;
import com.lordatix.lib_base.entity.BaseResult;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <p>
 * 扩展push
 * <p>
 */

public enum  ExPushApiHelper {

    INSTANCE;

    private final ExBiApi exApi;

    /**
     * Starts with a slash, so Retrofit resolves it from the root of the base URL and drops any
     * path the base URL has.
     */
    private static final String ADD = "/pushservice/api/url/userAppInfo/add-user-app-info";

    ExPushApiHelper() {
        // The provider caches its first Retrofit, so this base URL applies only if this is that
        // provider's first caller.
        exApi = PushRetrofitProvider.getInstance().getRetrofit(ApiConfig.CMSJ_API_URL)
                .create(ExBiApi.class);
    }

    public Flowable<BaseResult<String>> requestPushPostWithBody(RequestBody body) {
            return exApi.requestPushPostWithBody(body);
    }
    public interface ExBiApi {
        @Headers({"Content-Type: application/json;charset=utf-8"})
        @POST(ADD)
        Flowable<BaseResult<String>> requestPushPostWithBody(@Body RequestBody reportBuild);
    }
}
