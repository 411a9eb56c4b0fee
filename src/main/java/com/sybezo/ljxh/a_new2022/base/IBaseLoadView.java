package com.sybezo.ljxh.a_new2022.base;

/**
 * 描述：加载View基类
 */

public interface IBaseLoadView {

    /**
     * 点击重试
     */
    void reTry();

    /**
     * 显示加载View
     * @param message 显示的消息
     */
    void showLoading(String message);

    /**
     * 隐藏加载View
     */
    void hideLoading();

    /**
     * 异常情况显示
     * @param throwable 异常
     */
    void onError(Throwable throwable);

    /**
     * 无数据情况显示
     */
    void onEmpty();
}
