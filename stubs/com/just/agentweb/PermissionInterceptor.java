// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: lets the host veto an action needing permissions.
package com.just.agentweb;

public interface PermissionInterceptor {

    /**
     * @return true to stop the action (for example a download of url) that needs the permissions
     */
    boolean intercept(String url, String[] permissions, String action);
}
