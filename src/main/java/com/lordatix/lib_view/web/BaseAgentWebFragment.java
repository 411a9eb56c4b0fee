/*
 * Base fragment for a page that shows one web page. onViewCreated runs initView, then builds an
 * AgentWeb from the subclass's parent, layout, settings and middleware and loads getUrl(), then
 * calls initRefresh. The AgentWeb lives in mAgentWeb until onDestroyView tears its WebView down,
 * and the resume, pause and destroy hooks reach that WebView only while it exists. onResume and
 * onHiddenChanged call onVisible only when the page is resumed, not hidden and has the visible
 * hint.
 */
package com.lordatix.lib_view.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lordatix.lib_base.mvp.BaseFragment;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;

/**
 * 网页Fragment基类：布局 -> initView -> 创建AgentWeb并加载getUrl() -> initRefresh，
 * 用户可见时（恢复、显示或切换到本页）调用 onVisible。
 */
public abstract class BaseAgentWebFragment extends BaseFragment {

    /**
     * Null before onViewCreated and after onDestroyView, which is why every lifecycle hook checks
     * it before touching the WebView.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Fallback parent for the web view when getAgentWebParent returns null, so initView must
     * assign it before buildAgentWeb runs.
     */
    protected LinearLayout linearContainer;

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void bindPresenter() {
    }

    @Override
    protected void initEvents() {
    }

    /**
     * Left empty: the page is loaded once in onViewCreated rather than when it is first shown.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView finds the views that buildAgentWeb attaches to, and initRefresh
        // runs only after mAgentWeb has been set.
        initView(view);
        buildAgentWeb();
        initRefresh(view);
    }

    private void buildAgentWeb() {
        ViewGroup parent = getAgentWebParent();
        if (parent == null) {
            parent = linearContainer;
        }
        // The two web-client middlewares and the two chrome middlewares are added in the order
        // listed, alongside the plain WebChromeClient that reports titles.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebLayout(getWebLayout())
                .setAgentWebWebSettings(getAgentWebSettings())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // Each page title the WebView reports is passed to setTitle, which does
                        // nothing unless a subclass overrides it.
                        setTitle(view, title);
                    }
                })
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .useMiddlewareWebClient(getMiddleWareWebClientLoad())
                .useMiddlewareWebChrome(getMiddleWareWebChrome())
                .useMiddlewareWebChrome(getMiddleWareWebChromeClientLoad())
                .createAgentWeb();
        // Loading starts right after creation, so getUrl must already have its answer when
        // onViewCreated runs.
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    /** 页面标题，默认不处理 */
    protected void setTitle(WebView view, String title) {
    }

    /** 本页对用户可见 */
    @Override
    protected void onVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().onResume();
        }
        // A fragment that is resumed while hidden, or while off-screen in a pager, does not count
        // as visible.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    // 切换到本页时由 BaseFragment.setUserVisibleHint 调用 onVisible

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            webView.stopLoading();
            // The WebView is detached from its parent before destroy, so the layout no longer
            // holds a destroyed view.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            // Clearing the field makes the later lifecycle hooks skip the WebView, and makes
            // getAgentWeb return null.
            mAgentWeb = null;
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    /** 找到视图（含 linearContainer），在创建网页之前调用 */
    protected abstract void initView(View rootView);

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

    /**
     * May return null, in which case linearContainer is used as the parent.
     */
    protected abstract ViewGroup getAgentWebParent();
}
