// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: the layout that holds the web view.
package com.just.agentweb;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A ready-made layout for AgentWeb: getLayout() is added to the parent, getWebView() is the web
 * view inside it that AgentWeb drives.
 */
public interface IWebLayout {

    @NonNull
    ViewGroup getLayout();

    @Nullable
    WebView getWebView();
}
