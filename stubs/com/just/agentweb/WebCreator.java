// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: gives the web view AgentWeb created.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {

    WebView getWebView();
}
