/*
 * Builds the request parameters for the cancel-account code flow and returns the network Flowables
 * from ExPhpApiHelper. Each Flowable is switched to the io and main-thread schedulers, so the
 * presenter can update views directly.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.cancel_account.cancel_account_verify;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class CancelAccountVerifyRepository implements CancleAccountVerifyContract.Repository {

  @Override
  public Flowable<BaseResult<JsonElement>> checkVerifyCode(Context context, String phone,
      String verifyCode) {
    Map<String, String> params = new HashMap<>();
    // The request carries one parameter, the verification code, signed as a single value.
    params.put("code", ParamSigner.sign(verifyCode));

    // The network call subscribes on Schedulers.io() and delivers on the Android main thread, so
    // presenter callbacks can touch views.
    return ExPhpApiHelper.INSTANCE.logoff(params)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Flowable<BaseResult<JsonElement>> requestVerifyCode(Context context,
      String phone, BaseJump.JumpValue jumpValue) {
    Map<String, String> params = new HashMap<>();
    params.put("phone", phone);
    params.put("scenario", "logoff");
    // Without a jumpValue, only phone and scenario are sent. With one, its four fields are added,
    // and a getter that returns null is stored as a null map value.
    if (jumpValue != null) {
      params.put("sessionId", jumpValue.getSessionId());
      params.put("sig", jumpValue.getSig());
      params.put("token", jumpValue.getToken());
      params.put("scene", jumpValue.getScene());
    }

    // Here the whole parameter map is signed at once, and the signed result is what goes to the
    // API.
    return ExPhpApiHelper.INSTANCE.getVerificationCode(ParamSigner.sign(params))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }
}
