/*
 * Base activity that hosts an AgentWeb page and leaves the layout, URL, settings and middleware to
 * subclasses. onCreate runs in a fixed order: inflate and set the layout, call initView, build the
 * AgentWeb and load getUrl(), then call initRefresh. Subclass views therefore exist before the web
 * view is attached, and refresh setup can use mAgentWeb. The lifecycle overrides forward resume
 * and pause to the WebView and tear it down on destroy.
 */
package com.lordatix.lib_view.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;

/**
 * 网页Activity基类：布局 -> initView -> 创建AgentWeb并加载getUrl() -> initRefresh
 * 网页放入 getAgentWebParent()，为空时放入 linearContainer（由子类在initView里找到）。
 * 客户端顺序：getMiddleWareWebClient -> getMiddleWareWebClientLoad -> 默认；
 * getMiddleWareWebChrome -> getMiddleWareWebChromeClientLoad -> 标题回调 setTitle。
 */
public abstract class BaseAgentWebActivity extends AppCompatActivity {

    /**
     * Null until buildAgentWeb runs; every lifecycle override checks for null before use.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Fallback parent for the web view; a subclass assigns it in initView when getAgentWebParent()
     * returns null.
     */
    protected LinearLayout linearContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so layout_ attributes on the root element are not applied.
        View rootView = getLayoutInflater().inflate(buildLayoutId(), null);
        setContentView(rootView);
        initView();
        buildAgentWeb(rootView);
        initRefresh(rootView);
    }

    protected void buildAgentWeb(View rootView) {
        ViewGroup parent = getAgentWebParent();
        if (parent == null) {
            parent = linearContainer;
        }
        // The two web client middlewares and the two chrome middlewares are registered in the
        // order their getters are listed.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebLayout(getWebLayout())
                .setAgentWebWebSettings(getAgentWebSettings())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // Forwards each received page title to the overridable setTitle(WebView,
                        // String) hook.
                        setTitle(view, title);
                    }
                })
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .useMiddlewareWebClient(getMiddleWareWebClientLoad())
                .useMiddlewareWebChrome(getMiddleWareWebChrome())
                .useMiddlewareWebChrome(getMiddleWareWebChromeClientLoad())
                .createAgentWeb();
        // Loads whatever getUrl() returns right after creation.
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    /** 页面标题，默认不处理 */
    protected void setTitle(WebView view, String title) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // The WebView is paused before super.onPause, the reverse of onResume, which resumes
            // it after super.
            mAgentWeb.getWebCreator().getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            webView.stopLoading();
            // The WebView is detached from its parent before destroy(), as the WebView
            // documentation asks.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    protected abstract int buildLayoutId();

    /** 找到视图（含 linearContainer），在创建网页之前调用 */
    protected abstract void initView();

    /** 网页创建之后调用 */
    protected abstract void initRefresh(View rootView);

    @Nullable
    protected abstract String getUrl();

    @Nullable
    protected abstract IWebLayout getWebLayout();

    protected abstract IAgentWebSettings getAgentWebSettings();

    @NonNull
    protected abstract MiddlewareWebClientBase getMiddleWareWebClient();

    @NonNull
    protected abstract MiddlewareWebClientBase getMiddleWareWebClientLoad();

    @NonNull
    protected abstract MiddlewareWebChromeBase getMiddleWareWebChrome();

    @NonNull
    protected abstract MiddlewareWebChromeBase getMiddleWareWebChromeClientLoad();

    protected abstract ViewGroup getAgentWebParent();
}
