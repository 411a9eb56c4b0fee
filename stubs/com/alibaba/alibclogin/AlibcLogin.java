// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: the Taobao login. Nobody is ever logged in; login and logout answer with onFailure.
package com.alibaba.alibclogin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private static final int NOT_AVAILABLE = -1;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(AlibcLoginCallback callback) {
        fail(callback, "淘宝登录服务不可用");
    }

    public void logout(AlibcLoginCallback callback) {
        fail(callback, "未登录淘宝");
    }

    private void fail(final AlibcLoginCallback callback, final String msg) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NOT_AVAILABLE, msg);
            }
        });
    }
}
