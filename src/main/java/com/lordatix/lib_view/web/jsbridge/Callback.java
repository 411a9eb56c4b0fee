/*
 * Hands a native result back to the page call that is waiting under a given port, by running
 * JSBridge.onFinish in the page's WebView on the main thread.
 */
package com.lordatix.lib_view.web.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 回调JS：把结果交回页面里等待的那次调用（以port区分）
 */
public class Callback {

    private static final String CALLBACK_JS_FORMAT = "javascript:JSBridge.onFinish('%s', %s);";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String port;
    /**
     * Held weakly so that a pending callback does not keep a closed page's WebView alive.
     */
    private final WeakReference<WebView> webViewRef;

    public Callback(WebView webView, String port) {
        this.webViewRef = new WeakReference<>(webView);
        this.port = port;
    }

    /**
     * Runs JSBridge.onFinish(port, result) in the page, on the main thread; a page that is gone
     * gets nothing.
     */
    public void apply(JSONObject result) {
        // Example: port 7 and result {"ok":1} give javascript:JSBridge.onFinish('7', {"ok":1});
        // and a null result becomes the JS literal null.
        final String js = String.format(CALLBACK_JS_FORMAT, port, String.valueOf(result));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                WebView webView = webViewRef.get();
                if (webView != null) {
                    webView.loadUrl(js);
                }
            }
        });
    }
}
