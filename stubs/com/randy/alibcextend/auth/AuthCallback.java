// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: the answer of the second (TOP) authorization.
package com.randy.alibcextend.auth;

public interface AuthCallback {

    void onSuccess(String accessToken, String expireTime);

    void onError(String code, String msg);
}
