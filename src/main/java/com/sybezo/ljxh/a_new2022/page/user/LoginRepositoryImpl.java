/*
 * Builds the form parameters for the send-code and password-login requests, signs them with
 * ParamSigner and calls ExPhpApiHelper. The network call is subscribed on the io scheduler and
 * delivered on the Android main thread, so the presenter's handlers can update views directly.
 */
package com.sybezo.ljxh.a_new2022.page.user;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginRepositoryImpl implements LoginContract.Repository {

    @Override
    public Flowable<BaseResult<JsonElement>> sendVerificationCode(Context context, String phone, BaseJump.JumpValue jumpValue) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("scenario", "login");
        // With a null jumpValue, only phone and scenario are sent. Otherwise its four values are
        // added under their own keys. A HashMap accepts a null value from any of the getters.
        if (jumpValue != null){
            paramMap.put("sessionId", jumpValue.getSessionId());
            paramMap.put("sig", jumpValue.getSig());
            paramMap.put("token", jumpValue.getToken());
            paramMap.put("scene", jumpValue.getScene());
        }
        // Signing comes after every entry is in the map, so the optional jumpValue fields are
        // signed too.
        return ExPhpApiHelper.INSTANCE.getVerificationCode(ParamSigner.sign(paramMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<UserInfoBean>> loginByPassword(Context context, String phone, String password) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("password", password);
        // The literal "2" is sent unchanged with every password login.
        paramMap.put("type", "2");
        return ExPhpApiHelper.INSTANCE.userLogin(ParamSigner.sign(paramMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
