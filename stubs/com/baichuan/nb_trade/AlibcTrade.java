// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: opening a Taobao page, which answers onFailure.
package com.baichuan.nb_trade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    private static final int NOT_AVAILABLE = -1;

    public static void openByUrl(Context context, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, final AlibcTradeCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NOT_AVAILABLE, "阿里百川交易服务不可用");
            }
        });
    }
}
