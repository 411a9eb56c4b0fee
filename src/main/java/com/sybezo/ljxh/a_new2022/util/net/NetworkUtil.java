/*
 * A single connectivity check that reads the application-wide ConnectivityManager.
 */
package com.sybezo.ljxh.a_new2022.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sybezo.ljxh.GuideApplication;

/**
 * 网络状态
 */
public class NetworkUtil {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) GuideApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True means the active network is connected. It does not mean a server is reachable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
