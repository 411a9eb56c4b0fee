// Stand-in for the Getui push SDK (com.igexin.sdk), a service that cannot be had here: no push
// channel is ever registered, so there is no client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The push client id; null, as before the SDK has registered (it never does here). */
    public String getClientid(Context context) {
        return null;
    }
}
