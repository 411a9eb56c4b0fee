/*
 * Fetches the commission summary from the shared API helper, running the request on the io
 * scheduler and delivering the result on the Android main thread so presenter callbacks can touch
 * views directly.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：我的提成-提成总览api
 */

public class EarningsDetailRepository implements EarningsDetailsContract.Repository{
    @Override
    public Flowable<BaseResult<ProxyEarningsDetail>> getEarningsDetailTotal(Context context) {
        return ExPhpApiHelper.INSTANCE.getEarningsDetailTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
