/*
 * Builds and caches one Retrofit instance for the reporting calls, so requests reuse one OkHttp
 * client instead of creating a new one each time. getInstance lazily creates the single provider.
 * getRetrofit builds the Retrofit on its first call and returns that same object afterwards.
 * createRetrofit assembles the timeouts, the interceptor chain, the Gson converter and the RxJava2
 * call adapter.
 */
package com.sybezo.ljxh.a_new2022.net.bi;

import com.sybezo.ljxh.a_new2022.net.HeaderInterceptor;
import com.lordatix.lib_base.constant.api.ApiConfig;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_net.json.ApiInterceptors;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提供retrofit，防止每次请求都重新创建
 */
public class BiRetrofitProvider {


    /**
     * Applied separately to connect, read and write, so each phase may take up to 60 seconds.
     */
    private static final long TIMEOUT_SECONDS = 60;
    private Retrofit retrofit;
    private static BiRetrofitProvider instance;


    /**
     * Double-checked locking: the outer test skips the lock once the provider exists, and the
     * inner test stops two threads that both saw null from creating two providers.
     */
    public static BiRetrofitProvider getInstance() {
        if (instance == null) {
            synchronized (BiRetrofitProvider.class) {
                if (instance == null) {
                    instance = new BiRetrofitProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Only the host from the first call is used; later calls return the cached instance whatever
     * host they pass.
     */
    public Retrofit getRetrofit(String host) {
        if (retrofit == null) {
            retrofit = createRetrofit(host);

        }
        return retrofit;
    }

    private Retrofit createRetrofit(String host) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new ApiInterceptors().createInterceptor())
                .addInterceptor(new ApiInterceptors().createSecondaryInterceptor());

        // OkHttp application interceptors run in the order they are added, so logging sees a
        // request before HeaderInterceptor, which is added last, has changed it.
        if (ApiConfig.IS_DEBUG) builder.addInterceptor(new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(builder.addInterceptor(new HeaderInterceptor()).build())
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return retrofitBuilder.build();
    }
}
