/*
 * Builds the request for one type and date and returns the API Flowable. It runs the call on
 * RxJava's io scheduler and delivers results on the Android main thread, so the presenter's
 * callbacks can touch views directly.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningSubDetailsBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class EarningsSubDetailsByTypeRepository implements EarningsSubDetailsByTypeContract.Repository {
    @Override
    public Flowable<BaseResult<ProxyEarningSubDetailsBean>> fetchDetails(Context context, String type, String date) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("date", date);
        // The map holds exactly two keys, "type" and "date"; HashMap accepts null values, so a
        // null date is put in as it is.
        return ExPhpApiHelper.INSTANCE.getEarningsOrderDetailByType(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
