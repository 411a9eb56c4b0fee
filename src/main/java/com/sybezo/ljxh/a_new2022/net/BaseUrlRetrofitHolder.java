/*
 * Builds one Retrofit client lazily and caches it, taking the base URL from the first caller,
 * behind a double-checked singleton. getInstance creates the holder once. getRetrofit builds the
 * client on its first call and returns the same object on every later call. The client uses Gson
 * conversion and RxJava2 call adapters. Its OkHttp stack has 60-second timeouts, two shared
 * ApiInterceptors interceptors, a body logger in debug builds, and HeaderInterceptor added last.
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

public class BaseUrlRetrofitHolder {
    private static BaseUrlRetrofitHolder instance;
    private Retrofit retrofit;
    /* 超时时间，过期时间 */
    private static final long TIMEOUT_SECONDS = 60;

    public static BaseUrlRetrofitHolder getInstance() {
        if (instance == null) {
            synchronized (BaseUrlRetrofitHolder.class) {
                if (instance == null) {
                    instance = new BaseUrlRetrofitHolder();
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
    public Retrofit getRetrofit(String baseUrl) {
        // Only the first call's baseUrl is used: a later call with a different URL still gets the
        // cached client built for the first one.
        if (retrofit == null) {
            retrofit = createRetrofit(baseUrl);
        }
        return retrofit;
    }

    private Retrofit createRetrofit(String baseUrl) {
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
            // Application interceptors run in the order they are added, so this logger sees each
            // request before HeaderInterceptor below adds the common headers.
            okHttpClient.addInterceptor(new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        // 创建自定义请求头参数拦截器
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        okHttpClient.addInterceptor(headerInterceptor);
        // 创建Retrofit
        return new Retrofit.Builder()
            .client(okHttpClient.build())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory2.create(GsonHolder.getGson()))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create())
            .build();
    }
}
