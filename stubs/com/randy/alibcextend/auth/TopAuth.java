// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: the TOP authorization dialog, which answers onError.
package com.randy.alibcextend.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TopAuth {

    /**
     * Always fails here without a dialog; TopAuth shows one.
     */
    public static void showAuthDialog(Activity activity, int iconRes, String appName, String appKey, final AuthCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError("-1", "淘宝授权服务不可用");
            }
        });
    }
}
