/*
 * Builds and caches one Retrofit client for the main API, whose base URL is fixed to
 * ApiConfig.DTK_API_URL, behind a double-checked singleton. getRetrofit creates the client lazily
 * on the first call and returns the same object afterwards, so every service created from it
 * shares one OkHttp client. That client has 60-second connect, read and write timeouts, two
 * ApiInterceptors interceptors, a BODY-level logger in debug builds only, and HeaderInterceptor.
 * It also uses Gson conversion and RxJava2 call adapters.
 */
package com.sybezo.ljxh.a_new2022.net;

import java.util.concurrent.TimeUnit;

import com.lordatix.lib_base.constant.api.ApiConfig;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_net.converter.GsonConverterFactory2;
import com.lordatix.lib_net.json.ApiInterceptors;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Describe:主Api Retrofit管理者，只需创建一次
 */

public class DefaultRetrofitHolder {
    private static DefaultRetrofitHolder instance;
    private Retrofit retrofit;
    /* 超时时间，过期时间 */
    private static final long TIMEOUT_SECONDS = 60;

    public static DefaultRetrofitHolder getInstance() {
        if (instance == null) {
            synchronized (DefaultRetrofitHolder.class) {
                if (instance == null) {
                    instance = new DefaultRetrofitHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 获取Retrofit
     *
     * @return Retrofit
     */
    public Retrofit getRetrofit() {
        // Because creation is lazy, ApiConfig.DTK_API_URL is read on the first call, not when the
        // holder is created.
        if (retrofit == null) {
            retrofit = createRetrofit();
        }
        return retrofit;
    }

    private Retrofit createRetrofit() {
        /*创建OkHttpClient*/
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // 设置超时
        okHttpClient.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new ApiInterceptors().createInterceptor())
                    .addInterceptor(new ApiInterceptors().createSecondaryInterceptor());
        // Debug输出请求和返回参数
        if (ApiConfig.IS_DEBUG) {
            // Interceptors run in the order they are added. The logger therefore prints each
            // request before HeaderInterceptor adds the common headers, and prints each response
            // after HeaderInterceptor has returned it.
            okHttpClient.addInterceptor(new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        // 创建自定义请求头参数拦截器
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        okHttpClient.addInterceptor(headerInterceptor);
        /*创建Retrofit*/
        return new Retrofit.Builder()
            .client(okHttpClient.build())
            .baseUrl(ApiConfig.DTK_API_URL)
            .addConverterFactory(GsonConverterFactory2.create(GsonHolder.getGson()))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create())
            .build();
    }
}
