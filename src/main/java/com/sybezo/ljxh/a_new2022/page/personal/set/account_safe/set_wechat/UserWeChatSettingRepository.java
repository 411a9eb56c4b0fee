/*
 * Supplies the WeChat-ID Flowables for the settings presenter: one fetches the current profile
 * value and the other posts a new one. Both are subscribed on io and observed on the Android main
 * thread.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.set_wechat;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class UserWeChatSettingRepository implements UserWeChatSettingAcContract.Repository {

  @Override
  public Flowable<BaseResult<PersonalWeChatRemindBean>> getSelfWeChatInfo(Context context) {
    return ExPhpApiHelper.INSTANCE.getSelfWeChatInfo()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Flowable<BaseResult<JsonElement>> setSelfWeChatInfo(Context context, String wechat) {
    Map<String, String> params = new HashMap<>();
    // The ID is sent under tutor_wechat, the same name the bean exposes through getTutorWechat
    // when loading.
    params.put("tutor_wechat", wechat);

    // The parameter map is signed as a whole before the call.
    return ExPhpApiHelper.INSTANCE.setSelfWeChatInfo(ParamSigner.sign(params))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }
}
