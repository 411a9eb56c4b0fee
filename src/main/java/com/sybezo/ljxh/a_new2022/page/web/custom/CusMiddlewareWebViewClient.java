/*
 * Web client that copies cookies through InternetUtil.syncCookies for each URL the page navigates
 * to, logs that URL and then lets the middleware chain decide the navigation. Both
 * shouldOverrideUrlLoading variants do the same work: the request-based one runs from Lollipop on,
 * and the string one covers older platforms.
 */
package com.sybezo.ljxh.a_new2022.page.web.custom;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.sybezo.ljxh.a_new2022.util.net.InternetUtil;
import com.lordatix.lib_base.log.Logger;
import com.just.agentweb.MiddlewareWebClientBase;

/**
 * @desc : 执行在重定向时，同步cookie
 */
public class CusMiddlewareWebViewClient extends MiddlewareWebClientBase {

    private Activity activity;

    public CusMiddlewareWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Cookies are synced before delegating, so they are in place if the navigation proceeds.
        // The super result decides whether the URL is overridden.
        InternetUtil.syncCookies(activity.getApplicationContext(), request.getUrl().toString());
        Logger.logDebug("CusMiddlewareWebViewClient-shouldOverrideUrlLoading--url->" + request.getUrl().toString());
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        InternetUtil.syncCookies(activity.getApplicationContext(), url);
        Logger.logDebug("CusMiddlewareWebViewClient-shouldOverrideUrlLoading--url->" + url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
