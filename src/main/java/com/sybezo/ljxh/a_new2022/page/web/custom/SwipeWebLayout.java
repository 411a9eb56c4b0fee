/*
 * Supplies AgentWeb with a web view wrapped in a SwipeToLoadLayout, both taken from one inflated
 * layout, so the activity can attach pull-to-refresh to the page.
 */
package com.sybezo.ljxh.a_new2022.page.web.custom;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.just.agentweb.ExtendedAgentWebView;
import com.just.agentweb.IWebLayout;

public class SwipeWebLayout implements IWebLayout {
    private SwipeToLoadLayout swipeLayout;
    private ExtendedAgentWebView webView;

    public SwipeWebLayout(Activity activity) {

        // Inflated with a null parent, so neither view is attached anywhere until a caller adds
        // the layout. Both views are looked up once here, and every getter returns these same
        // instances.
        View layout = activity.getLayoutInflater()
                .inflate(R.layout.web_swipe_refresh, null);
        swipeLayout = layout.findViewById(R.id.swipe_load_Layout);
        webView = layout.findViewById(R.id.swipe_target);

    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return swipeLayout;
    }

    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return webView;
    }
}
