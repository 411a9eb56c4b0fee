/*
 * Returns the order-category request from the shared API helper. It subscribes on the I/O
 * scheduler and delivers on the main thread, so the presenter can update the view directly in its
 * callbacks. The context argument is not used.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderCategoryBean;

import java.util.ArrayList;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的订单：平台分类api
 */
public class OrderListAcRepository implements OrderListAcContract.Repository {

    @Override
    public Flowable<BaseResult<ArrayList<OrderCategoryBean>>> loadCategories(Context context) {
        return ExPhpApiHelper.INSTANCE.getOrderChanelInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
