/*
 * Fetches one withdrawal order's detail by id from ExPhpApiHelper, with network work on the io
 * scheduler and results delivered on the Android main thread.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.cashout_record_detail;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.WithDrawOrderDetailsBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 收益提现订单详情
 */
public class WithDrawOrderDetailsRepository implements WithDrawOrderDetailsContract.Repository {

    @Override
    public Flowable<BaseResult<WithDrawOrderDetailsBean>> fetchDetail(Context context, String orderId) {
        Map<String, String> params = new HashMap<>();
        // The order id is sent under the key "id"; the Context argument is not used in building
        // the request.
        params.put("id", orderId);
        return ExPhpApiHelper.INSTANCE.getWithdrawalDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
