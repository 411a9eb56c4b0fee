// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: the answer of the SDK start.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
