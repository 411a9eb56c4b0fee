// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: sets the listeners of the web view.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {

    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
