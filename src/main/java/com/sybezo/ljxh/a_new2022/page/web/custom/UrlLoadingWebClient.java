/*
 * Decides for each WebView navigation whether the page loads it or another app opens it. Both
 * overloads follow the same path. openOutside takes any url whose scheme is not http or https. For
 * other urls, cookies are synced for that url and the final decision passes to the next middleware
 * through super.
 */
package com.sybezo.ljxh.a_new2022.page.web.custom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.sybezo.ljxh.a_new2022.util.net.InternetUtil;
import com.lordatix.lib_base.log.Logger;
import com.just.agentweb.MiddlewareWebClientBase;

/**
 * @desc : 网页跳转处理：http(s)同步cookie后继续在网页中加载，其他协议（tel:、淘宝、京东等）交给对应的应用打开
 */
public class UrlLoadingWebClient extends MiddlewareWebClientBase {

    /**
     * Used to start external intents and to supply the application context for cookie sync.
     */
    private Activity activity;

    public UrlLoadingWebClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * This is the request-based overload. It uses the same logic as the String overload below.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Returning true stops the WebView from loading the url itself.
        if (openOutside(url)) {
            return true;
        }
        // Cookies are synced before the load continues, so the page request carries the current
        // cookies.
        InternetUtil.syncCookies(activity.getApplicationContext(), url);
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (openOutside(url)) {
            return true;
        }
        InternetUtil.syncCookies(activity.getApplicationContext(), url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * @return true when the url is not a web page and was handed to another app (or dropped when
     * no app takes it)
     */
    private boolean openOutside(String url) {
        // A null url and web urls stay in the WebView. A "tel:" or app-scheme url goes on to be
        // handed out.
        if (url == null || url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        Logger.logDebug("UrlLoadingWebClient-shouldOverrideUrlLoading--scheme-url->" + url);
        try {
            // An "intent:" url is parsed into the intent it describes. Any other scheme becomes an
            // ACTION_VIEW of the parsed uri.
            Intent intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The browsable category is added and the component and selector are cleared. This
            // limits the target to activities that accept browsable links, rather than a component
            // named inside the url.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (Throwable throwable) {
            Logger.logDebug("UrlLoadingWebClient-shouldOverrideUrlLoading--throwable->" + throwable.toString());
        }
        return true;
    }
}
