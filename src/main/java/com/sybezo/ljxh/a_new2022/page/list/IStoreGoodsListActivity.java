/*
 * Declares the accessors a store goods list presenter uses to reach the activity, its launch
 * intent, the disposable container, the refresh layout, the goods list and the back-to-top view,
 * plus the IBaseLoadView loading callbacks.
 */
package com.sybezo.ljxh.a_new2022.page.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.a_new2022.base.IBaseLoadView;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;

import io.reactivex.disposables.CompositeDisposable;

public interface IStoreGoodsListActivity extends IBaseLoadView {

    Activity getActivity();

    Intent getLaunchIntent();

    /**
     * @return 仓库容器
     */
    CompositeDisposable getDisposable();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerView();

    FloatViewBackTop getFloatViewBackTop();
}
