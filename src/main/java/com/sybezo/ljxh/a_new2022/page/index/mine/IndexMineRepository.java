/*
 * Wraps the API helper's calls for the personal-center screen into Flowables that run on the
 * RxJava io scheduler and deliver on the Android main thread, so subscribers may update views. The
 * two write operations share one endpoint, setSelfWeChatInfo, and differ only in the single field
 * they put into the signed parameter map.
 */
package com.sybezo.ljxh.a_new2022.page.index.mine;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * @Description 个人中心-数据层
 */
public class IndexMineRepository implements IndexMineContract.Repository  {
    @Override
    public Flowable<BaseResult<PersonalWeChatRemindBean>> getWeChatRemindInfo(Context context) {
        // subscribeOn places the request on the io pool and observeOn moves results and errors to
        // the main thread; every method here uses this same pair.
        return ExPhpApiHelper.INSTANCE
                .getTutorWeChatInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<JsonElement>> setWeChatCopyFlag(Context context,int copied) {
        HashMap<String, String> bizParam = new HashMap<>();
        // ""+copied turns the int into its decimal text, so 0 becomes "0", because the map carries
        // only strings.
        bizParam.put("isCopy", ""+copied);
        // The map goes through ParamSigner.sign before sending; bindWeChat below calls the same
        // endpoint with tutor_wechat in place of isCopy.
        return ExPhpApiHelper.INSTANCE
                .setSelfWeChatInfo(ParamSigner.sign(bizParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<JsonElement>> bindWeChat(Context context, String weChat) {
        HashMap<String, String> bizParam = new HashMap<>();
        bizParam.put("tutor_wechat", weChat);
        return ExPhpApiHelper.INSTANCE
                .setSelfWeChatInfo(ParamSigner.sign(bizParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<MineInfoBean>> getMineInfo() {
        return ExPhpApiHelper.INSTANCE
                .getMineInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Flowable<BaseResult<SignInfoBean>> getSignInfo(Context context) {
        return ExPhpApiHelper.INSTANCE
                .getSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
