// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: loads urls into the web view.
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);
}
