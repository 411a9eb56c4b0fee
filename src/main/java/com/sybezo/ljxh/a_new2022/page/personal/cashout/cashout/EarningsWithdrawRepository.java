/*
 * Builds form parameters for the three withdrawal requests and returns the ExPhpApiHelper streams.
 * Each stream is subscribed on the IO scheduler and observed on the Android main thread, so
 * subscribers can update views directly. The withdraw and verification-code requests pass their
 * parameters through ParamSigner.sign first, while the balance request sends them as built.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout;

import android.content.Context;

import com.google.gson.JsonElement;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalWithDrawVerificationBean;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 推客提现api
 */
public class EarningsWithdrawRepository {

    public Flowable<BaseResult<ProxyEarningsWithdrawInfo>> getWithdrawInfo(Context context, String tab) {
        Map<String, String> params = new HashMap<>();
        // The tab goes out as withdrawal_type: "1" for Taobao earnings and "2" for other earnings.
        params.put("withdrawal_type", tab);
        return ExPhpApiHelper.INSTANCE.getUserMoney(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResult<JsonElement>> withdraw(Context context, String withdrawAmount, String tab, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", withdrawAmount);
        params.put("withdrawal_type", tab);
        // The amount is sent exactly as the string it was given; no parsing or rounding happens
        // here. The code travels with the same amount and type keys used for the verification-code
        // request.
        params.put("code", code);
        return ExPhpApiHelper.INSTANCE.withdraw(ParamSigner.sign(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResult<PersonalWithDrawVerificationBean>> getVerificationCode(Context context, String withdrawAmount, String tab) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", withdrawAmount);
        params.put("withdrawal_type", tab);
        return ExPhpApiHelper.INSTANCE.getWithdrawalVerificationCode(ParamSigner.sign(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
