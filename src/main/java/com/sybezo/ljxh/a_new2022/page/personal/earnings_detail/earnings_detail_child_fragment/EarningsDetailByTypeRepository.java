/*
 * Requests one category's commission figures by putting the type into a fresh parameter map under
 * the key "type", so type "1" sends {type=1}. The call runs on the io scheduler and results are
 * delivered on the Android main thread.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_detail_child_fragment;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：我的提成-按分类查询提成api
 */

public class EarningsDetailByTypeRepository implements EarningsDetailsByTypeContract.Repository {
    @Override
    public Flowable<BaseResult<ProxyEarningsHistory>> getEarningsDetailByType(Context context, String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        return ExPhpApiHelper.INSTANCE.getEarningsDetailByType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
