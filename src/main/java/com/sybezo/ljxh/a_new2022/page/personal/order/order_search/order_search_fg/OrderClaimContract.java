/*
 * Declares the claim-order MVP pieces. The presenter claims an order by trade id, the repository
 * returns the raw JSON result, and the view is told only about success.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_search.order_search_fg;

import android.content.Context;

import com.google.gson.JsonElement;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

/**
 * 订单认领模块接口
 */
public class OrderClaimContract {

    public interface View extends BaseView {
        void onOrderClaimSuccess();
    }

    public interface Presenter {
        /**
         * 认领订单（订单号签名后发送）
         */
        void claimOrder(Context context, String tradeId);
    }

    public interface Repository {
        Flowable<BaseResult<JsonElement>> claimOrder(Context context, String tradeId);
    }
}
