// Stand-in for the Getui push SDK (com.igexin.sdk), a service that cannot be had here: no push
// channel is ever registered, so there is no client id (clientId stays null unless set from outside,
// as a test does in place of the SDK's registration).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private String clientId;

    /** The push client id; null, as before the SDK has registered (it never does here). */
    public String getClientid(Context context) {
        return clientId;
    }
}
