// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: settings applied to the web view.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    /** Applies the settings to the web view. */
    IAgentWebSettings toSetting(WebView webView);

    /** The settings of the web view they were applied to. */
    WebSettings getWebSettings();
}
