// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: the answer of a login or logout.
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {

    void onSuccess(String userId, String userNick);

    void onFailure(int code, String msg);
}
