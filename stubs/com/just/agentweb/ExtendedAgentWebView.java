// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: the WebView class used inside layouts.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Plain WebView to be placed in a layout given to AgentWeb through an IWebLayout.
 */
public class ExtendedAgentWebView extends WebView {

    public ExtendedAgentWebView(Context context) {
        super(context);
    }

    public ExtendedAgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedAgentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
