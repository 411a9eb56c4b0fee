/*
 * Requests the order platform categories and passes them to the attached view. The result reaches
 * showCategories only when its code is 0 and its data is not null; any other result is dropped
 * silently, and errors are only logged.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list;

import android.content.Context;
import android.util.Log;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;

/**
 * 我的订单：请求平台分类
 */
public class OrderListAcPresenter extends BasePresenter2<OrderListAcContract.View> implements OrderListAcContract.Presenter {

    private final OrderListAcContract.Repository repository = new OrderListAcRepository();

    @Override
    public void requestCategories(Context context) {
        // With no view attached there is nothing to bind the subscription to, so the request is
        // skipped.
        if (!isViewAttached()) {
            return;
        }
        repository.loadCategories(context)
                .as(getView().bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 0 && result.getData() != null) {
                        getView().showCategories(result.getData());
                    }
                }, e -> Logger.logDebug("OrderListAcPresenter--requestCategories->" + Log.getStackTraceString(e)));
    }
}
