/*
 * Chrome middleware that answers prompts starting with JSBridge by running them through
 * JSBridge.callJava, and passes every other prompt, or every prompt when no bridge is set, down
 * the chain.
 */
package com.lordatix.lib_view.web.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * 拦截页面的 JSBridge:// prompt 交给 JSBridge，其余交给下一个 WebChromeClient
 */
public class JSBridgeWebChromeClient extends MiddlewareWebChromeBase {

    private JSBridge jsBridge;

    public JSBridgeWebChromeClient() {
    }

    public JSBridgeWebChromeClient(JSBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    public void setJsBridge(JSBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (jsBridge != null && message != null && message.startsWith(JSBridge.SCHEME)) {
            // The page's prompt() returns callJava's text, which is empty on success; returning
            // true stops the WebView from showing a prompt dialog.
            result.confirm(jsBridge.callJava(view, message));
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
