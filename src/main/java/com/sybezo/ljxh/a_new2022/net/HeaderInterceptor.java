/*
 * OkHttp interceptor that stamps every outgoing request with common headers: app id, platform, app
 * version, auth token and device id. When a user agent string is set, it also replaces the
 * User-Agent header. The header values are rebuilt from a fresh map for each request, so token
 * changes in UserInfoManager take effect on the next call. In debug builds it also logs the
 * request together with a copy of the response body.
 */
package com.sybezo.ljxh.a_new2022.net;

import android.text.TextUtils;
import android.util.Log;

import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.constant.api.ApiConfig;
import com.lordatix.lib_base.log.LogHelper;
import com.lordatix.lib_base.utinity.DeviceIdUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * describe: Api请求头拦截器
 */

public class HeaderInterceptor implements Interceptor {

    /**
     * Defaults to the build flavor; an empty value leaves the request's own User-Agent untouched.
     */
    private String userAgent = ApiConfig.FLAVOR;

    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";

    public HeaderInterceptor() {
        super();
    }

    public HeaderInterceptor(String userAgent) {
        super();
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        /*获取请求方式*/
        String method = request.method();

        Request.Builder builder = request.newBuilder();
        // header() replaces any existing header with the same name, so these common values
        // override headers set by the API declaration.
        for (Map.Entry<String, String> entry : buildCommonParams().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (!TextUtils.isEmpty(userAgent)) {
            builder.removeHeader("User-Agent").header("User-Agent", userAgent);
        }
        request = builder.build();
        // 请求方式目前不做额外处理
        if (METHOD_POST.equalsIgnoreCase(method)) {
        } else if (METHOD_GET.equalsIgnoreCase(method)) {
        }
        Response response = chain.proceed(request);
        if (ApiConfig.IS_DEBUG) {
            // peekBody copies up to the given number of bytes without consuming the response, so
            // the caller can still read the body. Long.MAX_VALUE buffers the whole body in memory,
            // and this happens only in debug builds.
            String body = response.peekBody(Long.MAX_VALUE).string();
            LogHelper.logInfo("服务器返回数据--->", request.toString() + "  " + body);
        }
        return response;
    }

    /**
     * 传入公共参数
     *
     * @param paramsMap Map
     */
    private void addCommonParams(Map<String, String> paramsMap) {
        // TextUtils.isEmpty treats null as empty, so a null device id becomes an empty string
        // here.
        String deviceId = TextUtils.isEmpty(DeviceIdUtil.getDeviceId(GuideApplication.getAppContext()))
            ? "" : DeviceIdUtil.getDeviceId(GuideApplication.getAppContext());
        // 公共请求参数
        paramsMap.put("appId", "1");
        paramsMap.put("platform", "android");
        paramsMap.put("appVersion", AppInfoUtil.getVersionName(GuideApplication.getAppContext()));
        String authToken = "";
        // A non-empty pending token takes precedence. For example, with no pending token and an
        // invoke token set, the invoke token is sent; once a pending token is set, it wins.
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getPendingInvokeToken())) {
            authToken = UserInfoManager.getInstance().getInvokeToken();
        } else {
            authToken = UserInfoManager.getInstance().getPendingInvokeToken();
        }

        // Only whether a token exists is logged; the token itself is masked as three asterisks.
        Log.e("okhttp","===authToken==:"+(TextUtils.isEmpty(authToken) ? "" : "***"));

        // Null tokens and device ids are mapped to empty strings because OkHttp's header() rejects
        // a null value, which would throw inside intercept.
        paramsMap.put("authToken", TextUtils.isEmpty(authToken)
            ? "" : authToken);
        paramsMap.put("deviceId", TextUtils.isEmpty(deviceId)
            ? "" : deviceId);
    }

    /**
     * 构建公共参数
     *
     * @return Map
     */
    private Map<String, String> buildCommonParams() {
        // A new map for each request keeps no state between calls, so every request reads the
        // current token and device id.
        Map<String, String> paramsMap = new HashMap<>();
        addCommonParams(paramsMap);
        return paramsMap;
    }


    private void putIfAbsentParam(Map<String, String> paramsMap, String key, String value) {
        if (!paramsMap.containsKey(key)) {
            paramsMap.put(key, value);
        }
    }

    /**
     * Post方式参数处理
     *
     * @param request 请求
     * @return Request
     */
    private Request addParamsToFormBody(Request request) {
        Map<String, String> paramsMap = new HashMap<>();
        // 原请求参数
        FormBody formBody = (FormBody) request.body();
        for (int i = 0; i < formBody.size(); i++) {
            paramsMap.put(
                formBody.name(i),
                formBody.value(i));
        }
        // 公共参数 + 请求参数
        addCommonParams(paramsMap);
        // 传入FormBody
        final FormBody.Builder
            formBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            formBuilder.add(entry.getKey(), entry.getValue());
        }
        request = request.newBuilder().post(formBuilder.build()).build();
        return request;
    }

    /**
     * Get方式参数处理
     *
     * @param request 请求
     * @return Request
     */
    private Request addParamsToUrl(Request request) {
        Map<String, String> paramsMap = new HashMap<>();
        // 请求参数
        HttpUrl.Builder queryBuilder = request.url().newBuilder();
        // 公共参数 + 请求参数
        addCommonParams(paramsMap);
        // 传Url
        if (!paramsMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                queryBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        request = request.newBuilder()
                         .url(queryBuilder.build()
                                        .url()
                                        .toString())
                         .build();
        return request;
    }
}
