/*
 * Builds the claim request for one trade id and returns it as a Flowable from ExPhpApiHelper. The
 * tradeId parameter is passed through ParamSigner before it is sent.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_search.order_search_fg;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderClaimRepository implements OrderClaimContract.Repository {

    @Override
    public Flowable<BaseResult<JsonElement>> claimOrder(Context context,String tradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("tradeId", ParamSigner.sign(tradeId));
        // The request runs on the IO scheduler and emits on the main thread, so the presenter's
        // callbacks can update views directly.
        return ExPhpApiHelper.INSTANCE.orderClaim(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
