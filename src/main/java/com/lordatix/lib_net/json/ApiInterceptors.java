/*
 * Creates OkHttp interceptors that send requests tagged with the "urlname" header to a different
 * server. Each interceptor matches one header value and copies scheme, host and port from its base
 * url, keeping the request's path and query. It then removes the header. Requests with any other
 * value, or none, pass through unchanged.
 */
package com.lordatix.lib_net.json;

import com.lordatix.lib_base.constant.api.ApiConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * OkHttp 拦截器：按请求头 "urlname" 切换请求的 BaseUrl。
 * "urlname:base" 切到 ApiConfig.INTERNAL_API_URL，"urlname:cms_java" 切到 ApiConfig.CORE_API_URL；
 * 处理后去掉该请求头，没有该请求头的请求原样发出。
 */
public class ApiInterceptors {

    private static final String URL_NAME_KEY = "urlname";

    public Interceptor createInterceptor() {
        return switchBaseUrl("base", ApiConfig.INTERNAL_API_URL);
    }

    public Interceptor createSecondaryInterceptor() {
        return switchBaseUrl("cms_java", ApiConfig.CORE_API_URL);
    }

    private static Interceptor switchBaseUrl(final String urlName, final String baseUrl) {
        return chain -> {
            Request request = chain.request();
            // Exact, case-sensitive match. A missing header returns null, which never matches.
            if (!urlName.equals(request.header(URL_NAME_KEY))) {
                return chain.proceed(request);
            }
            // Parsed on every matching request. Only scheme, host and port are copied, so any path
            // in the base url is ignored.
            HttpUrl base = HttpUrl.get(baseUrl);
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            return chain.proceed(request.newBuilder().removeHeader(URL_NAME_KEY).url(url).build());
        };
    }
}
