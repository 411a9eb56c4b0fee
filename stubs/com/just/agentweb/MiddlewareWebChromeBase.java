// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: one link of the WebChromeClient chain.
package com.just.agentweb;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that is one link of a chain: a subclass does its work and calls super, which
 * hands the call on to the next link (another middleware or the final client). Without a next
 * link it behaves like a plain WebChromeClient.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {

    /**
     * Only the calls overridden here reach next; AgentWeb's base forwards nearly every
     * WebChromeClient call, onJsAlert included.
     */
    private WebChromeClient next;

    /** The client the calls are handed on to. */
    void setNext(WebChromeClient next) {
        this.next = next;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (next != null) {
            next.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (next != null) {
            next.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (next != null) {
            return next.onJsPrompt(view, url, message, defaultValue, result);
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (next != null) {
            next.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (next != null) {
            next.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (next != null) {
            return next.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }
}
