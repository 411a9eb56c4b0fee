/*
 * Builds and caches the Retrofit used for push calls. It has its own static instance and its own
 * Retrofit field, so push requests get a client separate from the reporting one. getInstance
 * lazily creates the provider. getRetrofit builds the Retrofit once and then reuses it.
 * createRetrofit sets up the timeouts, the interceptors, the Gson converter and the RxJava2
 * adapter.
 */
package com.sybezo.ljxh.a_new2022.net.push;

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
public class PushRetrofitProvider {
    /**
     * Used for the connect, read and write timeouts alike.
     */
    private static final long TIMEOUT_SECONDS = 60;
    private Retrofit retrofit;
    private static PushRetrofitProvider instance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second test inside it stops two providers being created.
     */
    public static PushRetrofitProvider getInstance() {
        if (instance == null) {
            synchronized (PushRetrofitProvider.class) {
                if (instance == null) {
                    instance = new PushRetrofitProvider();
                }
            }
        }
        return instance;
    }

    /**
     * The host is read only on the first call; after that the cached Retrofit is returned
     * unchanged.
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

        // Interceptors run in the order they are added: the two ApiInterceptors first, then the
        // body logger in debug builds, then HeaderInterceptor. What HeaderInterceptor changes is
        // therefore missing from the log.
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
