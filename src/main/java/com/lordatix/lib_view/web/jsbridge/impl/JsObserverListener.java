package com.lordatix.lib_view.web.jsbridge.impl;

import android.webkit.WebView;

import com.lordatix.lib_view.web.jsbridge.Callback;

import org.json.JSONObject;

/**
 * 页面调用的原生方法，由持有页面的一方实现
 */
public interface JsObserverListener {

    /** 通用跳转：参数为一个跳转对象 */
    void intentCommon(WebView webView, JSONObject jsonObject, Callback callback);
}
