// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: a WebView host that applies
// the settings, puts the web layout into its parent and chains the middleware clients.
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Built with {@link #with(Activity)} or {@link #with(Fragment)}. The middleware clients run in the
 * order they were added; each hands on to the next, and the last one to the client given with
 * setWebViewClient / setWebChromeClient (or the default one).
 */
public class AgentWeb {

    private final Activity activity;
    private final WebView webView;
    private IAgentWebSettings agentWebSettings;
    private final IUrlLoader urlLoader;
    private final WebCreator webCreator;

    private AgentWeb(AgentBuilder builder) {
        this.activity = builder.activity;
        final ViewGroup layout;
        if (builder.webLayout != null) {
            layout = builder.webLayout.getLayout();
            WebView inLayout = builder.webLayout.getWebView();
            if (inLayout == null) {
                inLayout = new WebView(activity);
                layout.addView(inLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            webView = inLayout;
        } else {
            layout = null;
            webView = new WebView(activity);
        }
        View root = layout != null ? layout : webView;
        if (builder.parent != null) {
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            ViewGroup.LayoutParams lp = builder.layoutParams != null ? builder.layoutParams
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.parent.addView(root, lp);
        }
        webCreator = new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
        urlLoader = new IUrlLoader() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void loadUrl(final String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    webView.loadUrl(url);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(url);
                        }
                    });
                }
            }
        };

        // settings, then the download listener
        agentWebSettings = builder.agentWebSettings;
        if (agentWebSettings == null) {
            agentWebSettings = new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
        }
        if (agentWebSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) agentWebSettings).bindAgentWebSupport(this);
        }
        agentWebSettings.toSetting(webView);
        if (agentWebSettings instanceof WebListenerManager) {
            ((WebListenerManager) agentWebSettings).setDownloader(webView,
                    DefaultDownloadImpl.create(activity, webView, getPermissionInterceptor()));
        }

        // client chains
        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new DefaultWebClient(activity);
        for (int i = builder.webClients.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = builder.webClients.get(i);
            middleware.setNext(client);
            client = middleware;
        }
        webView.setWebViewClient(client);
        WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        for (int i = builder.chromeClients.size() - 1; i >= 0; i--) {
            MiddlewareWebChromeBase middleware = builder.chromeClients.get(i);
            middleware.setNext(chrome);
            chrome = middleware;
        }
        webView.setWebChromeClient(chrome);
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null");
        }
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new NullPointerException("activity can not be null");
        }
        return new AgentBuilder(activity);
    }

    /**
     * Back key: goes back in the page history while there is one.
     *
     * @return true when the key was used
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    /** @return true when the web view went back a page, false when it has no history left */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        webView.clearFormData();
        return this;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    /** No interceptor is given to this stand-in's builder, so downloads are never vetoed. */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private IWebLayout webLayout;
        private IAgentWebSettings agentWebSettings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private final List<MiddlewareWebClientBase> webClients = new ArrayList<>();
        private final List<MiddlewareWebChromeBase> chromeClients = new ArrayList<>();

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.agentWebSettings = agentWebSettings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            if (middleware != null) {
                webClients.add(middleware);
            }
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            if (middleware != null) {
                chromeClients.add(middleware);
            }
            return this;
        }

        /**
         * Returns the finished AgentWeb with no page loaded, and callers load one through
         * getUrlLoader. The library's createAgentWeb returns a PreAgentWeb instead, whose ready()
         * and go(url) finish the setup and load the first url.
         */
        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /**
     * Last client of the chain when none is given: http(s) pages load in the web view, any other
     * scheme (tel:, app links) is handed to the app that handles it.
     */
    private static class DefaultWebClient extends WebViewClient {
        private final Activity activity;

        DefaultWebClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null || url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            try {
                Intent intent = url.startsWith("intent:")
                        ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception ignore) {
                // no app for this scheme: the page stays where it is
            }
            return true;
        }
    }
}
