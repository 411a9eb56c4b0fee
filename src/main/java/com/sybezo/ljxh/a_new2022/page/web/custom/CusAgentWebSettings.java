/*
 * Applies this app's WebView settings on top of AgentWeb's defaults and routes downloads through
 * AgentWeb's default downloader. toSetting first lets the superclass configure the view, then
 * replaces the user agent with one derived from the current string. It also turns zoom off,
 * enables the wide viewport and uses the default cache mode. setDownloader needs the AgentWeb
 * instance that bindAgentWebSupport stores.
 */
package com.sybezo.ljxh.a_new2022.page.web.custom;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sybezo.ljxh.a_new2022.util.net.InternetUtil;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;

public class CusAgentWebSettings extends AbsAgentWebSettings {

    private Activity activity;
    private AgentWeb agentWeb;
    private String url;

    public CusAgentWebSettings(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }


    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        super.toSetting(webView);

        // The current user agent is passed to InternetUtil, and its result replaces the string.
        getWebSettings().setUserAgentString(InternetUtil.getUserAgent(activity.getApplicationContext(), getWebSettings().getUserAgentString()));
        //是否允许缩放
        getWebSettings().setSupportZoom(false);
        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        return this;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        // The listener argument is replaced by a DefaultDownloadImpl tied to AgentWeb's permission
        // interceptor. bindAgentWebSupport must therefore have stored agentWeb before this is
        // called.
        return super.setDownloader(webView,
                DefaultDownloadImpl.create(activity, webView, agentWeb
                        .getPermissionInterceptor()));
    }
}
