/*
 * Declares the view side of the similar-goods list screen: the accessors a presenter uses to reach
 * the hosting activity, its launch intent, its disposable container and the list, refresh and
 * back-to-top widgets, on top of the loading callbacks inherited from IBaseLoadView.
 */
package com.sybezo.ljxh.a_new2022.page.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.a_new2022.base.IBaseLoadView;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 相似商品列表页面 - View
 */
public interface ISameGoodsListActivity extends IBaseLoadView {

    /**
     * @return 当前Ac
     */
    Activity getActivity();

    Intent getLaunchIntent();

    /**
     * @return 仓库容器
     */
    CompositeDisposable getDisposable();

    /**
     * @return 下拉刷新控件
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * @return 商品列表控件
     */
    RecyclerView getRecyclerView();

    /**
     * 回到顶部组件
     */
    FloatViewBackTop getFloatViewBackTop();
}
