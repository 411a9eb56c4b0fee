package com.sybezo.ljxh.a_new2022.page.personal.msg.detail;

/**
 * Presenter for the message detail page; initWebView must run before loadDetail.
 */
public interface IMsgDetailAcPresenter {

    //webview 初始化
    void initWebView();

    //加载 内容
    void loadDetail();

    //重新加载页面
    void reload();
}
