// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: the answer of opening a trade page.
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {

    void onFailure(int code, String msg);

    void onSuccess(int tradeResult, Object trade);
}
