// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: the SDK start, which answers onFailure.
package com.baichuan.nb_trade.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public class AlibcTradeSDK {

    private static final int NOT_AVAILABLE = -1;

    public static void asyncInit(Application application, Map<String, Object> params, final AlibcTradeInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NOT_AVAILABLE, "阿里百川SDK不可用");
            }
        });
    }
}
