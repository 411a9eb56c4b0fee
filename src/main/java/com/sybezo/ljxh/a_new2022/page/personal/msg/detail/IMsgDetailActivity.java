/*
 * Screen contract the message-detail presenter drives: it exposes the host Activity, its launch
 * Intent and the web view, on top of the inherited loading-state callbacks.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg.detail;

import android.app.Activity;
import android.content.Intent;

import com.sybezo.ljxh.a_new2022.base.IBaseLoadView;

import im.delight.android.webview.AdvancedWebView;

public interface IMsgDetailActivity extends IBaseLoadView {

    //Activity 获取
    Activity getActivity();

    //获取上一页面 intent
    Intent getLaunchIntent();

    //显示内容控件
    AdvancedWebView getWebView();

}
