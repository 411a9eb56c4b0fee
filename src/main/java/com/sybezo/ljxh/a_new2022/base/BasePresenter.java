package com.sybezo.ljxh.a_new2022.base;

/**
 * 描述：MVP Presenter基类
 */

public interface BasePresenter {

    /**
     * Presenter初始化方法
     */
    void start();

    /**
     * Presenter销毁方法
     */
    void destroy();
}
