/*
 * Builds the order-list query and returns it as a Flowable that subscribes on the I/O scheduler
 * and delivers on the main thread. Status, page and a page size of 20 are sent every time; the
 * platform and the time bounds are added only when they are set.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list.order_list_frag;

import android.content.Context;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的订单api：pageId 为订单状态（0 全部），platType "0" 为全部渠道
 */
public class OrderListRepositoryImpl implements OrderListFgContract.Repository {

    private static final int PAGE_SIZE = 20;

    @Override
    public Flowable<BaseResult<List<OrderList>>> fetchOrderList(Context context, int pageId, int pageNo, String platType, String startTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("orderStatus", String.valueOf(pageId));
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        // Null, "" and "0" all leave platType out of the query; any other value, such as "3", is
        // sent as it is.
        if (!TextUtils.isEmpty(platType) && !"0".equals(platType)) {
            params.put("platType", platType);
        }
        // Each time bound is checked on its own, so a start time with no end time sends only
        // startTime.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        return ExPhpApiHelper.INSTANCE.getOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
