// Stand-in for the JD Kepler SDK (com.kepler.jd), a service that cannot be had here: opening a page in the JD app, which answers with a failure status.
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private static final int NOT_AVAILABLE = -1;

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    /**
     * Always answers status -1 here; the Kepler SDK tries to open the page.
     */
    public void openAppWebViewPage(Context context, final String url, KeplerAttachParameter parameter, final OpenAppAction action) {
        if (action == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                action.onStatus(NOT_AVAILABLE, url);
            }
        });
    }
}
