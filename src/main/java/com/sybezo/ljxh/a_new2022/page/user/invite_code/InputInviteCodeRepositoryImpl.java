/*
 * Sends the invite-code bind request through ExPhpApiHelper. The request is subscribed on the io
 * scheduler and its results are observed on the Android main thread for the presenter.
 */
package com.sybezo.ljxh.a_new2022.page.user.invite_code;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InputInviteCodeRepositoryImpl implements InputInviteCodeContract.Repository {

    @Override
    public Flowable<BaseResult<UserInfoBean>> addInviteCode(Context context, String inviteCode) {
        Map<String, String> paramMap = new HashMap<>();
        // The map has a single entry, keyed invite_code; a null inviteCode is stored as a null
        // value.
        paramMap.put("invite_code", inviteCode);
        return ExPhpApiHelper.INSTANCE.addInviteCode(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
