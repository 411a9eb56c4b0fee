/*
 * Chrome client that installs a JavaScript bridge on the page. Calls to the bridge registered
 * under the name "bridge" reach intentCommon, which hands the web view, the JSON arguments and the
 * callback to StatusBarBridge.handleJump together with the owning activity. All setup happens in
 * the constructor, so each instance carries its own bridge.
 */
package com.sybezo.ljxh.a_new2022.page.web.custom;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.sybezo.ljxh.a_new2022.util.jump.StatusBarBridge;
import com.lordatix.lib_view.web.jsbridge.Callback;
import com.lordatix.lib_view.web.jsbridge.JSBridge;
import com.lordatix.lib_view.web.jsbridge.JSBridgeWebChromeClient;
import com.lordatix.lib_view.web.jsbridge.impl.BridgeImpl;
import com.lordatix.lib_view.web.jsbridge.impl.JsObserverListener;

import org.json.JSONObject;

public class CusMiddlewareChromeClientJs extends JSBridgeWebChromeClient{

    private AppCompatActivity appCompatActivity;
    private final String baseUrl;
    private final Activity activity;


    public CusMiddlewareChromeClientJs(Activity activity, String url) {
        this.activity = activity;
        this.baseUrl = url;

        // For an activity that is not an AppCompatActivity the cast throws ClassCastException. The
        // exception is caught and printed, which leaves appCompatActivity null instead of failing
        // construction.
        try {
            appCompatActivity = (AppCompatActivity) this.activity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSBridge jsBridge = new JSBridge();
        jsBridge.register("bridge", BridgeImpl.class, new JsObserverListener() {
            @Override
            public void intentCommon(WebView webView, JSONObject jsonObject , Callback callback) {
                StatusBarBridge.handleJump(activity, webView, jsonObject, callback);
            }

        });
        // Hands the configured bridge to the JSBridgeWebChromeClient superclass.
        setJsBridge(jsBridge);
    }
}
