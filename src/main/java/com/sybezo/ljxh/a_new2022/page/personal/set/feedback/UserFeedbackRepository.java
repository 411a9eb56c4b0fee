/*
 * Builds the parameter maps for the two feedback requests and returns ExPhpApiHelper's Flowables,
 * set to run on the IO scheduler and deliver on the Android main thread, so the presenter's
 * subscribers can touch views directly. The token request sends its map as built, while the
 * feedback map goes through ParamSigner.sign first.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserQiNiuTokenEntity;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class UserFeedbackRepository implements UserFeedbackContract.IRepository {
    @Override
    public Flowable<BaseResult<UserQiNiuTokenEntity>> getQiNiuToken(Context context, String fileName) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("from", "app");
        // dir_name carries the fileName argument, which the presenter fills with each picture's
        // generated file name.
        paramsMap.put("dir_name",fileName);
        return
                ExPhpApiHelper.INSTANCE.userGetQiNiuToken(paramsMap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<JsonElement>> submitFeedback(Context context, String content, String contract, String pics) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("content", content);
        paramsMap.put("contract", contract);
        // imgs holds the comma-joined picture URLs, or an empty string when there are none.
        paramsMap.put("imgs", pics);
        return
                ExPhpApiHelper.INSTANCE.userFeedBack(ParamSigner.sign(paramsMap)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
