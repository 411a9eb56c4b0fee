/*
 * Bridge method that forwards a page's intentCommon call to the listener registered with it, and
 * does nothing when that listener is null.
 */
package com.lordatix.lib_view.web.jsbridge.impl;

import android.webkit.WebView;

import com.lordatix.lib_view.web.jsbridge.Callback;

import org.json.JSONObject;

/**
 * 注册为 "bridge" 的方法集：页面调用 JSBridge://bridge:port/intentCommon?{...}
 */
public class BridgeImpl {

    public static void intentCommon(JsObserverListener listener, WebView webView, JSONObject param, Callback callback) {
        if (listener != null) {
            listener.intentCommon(webView, param, callback);
        }
    }
}
