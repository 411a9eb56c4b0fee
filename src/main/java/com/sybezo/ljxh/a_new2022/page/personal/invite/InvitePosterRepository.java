/*
 * Fetches the invite poster through the shared ExPhpApiHelper instance, running the request on an
 * io thread and delivering results on the main thread so the presenter can update views directly.
 */
package com.sybezo.ljxh.a_new2022.page.personal.invite;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.InvitePosterEntity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvitePosterRepository implements InvitePosterContract.Repository {
  @Override
  public Flowable<BaseResult<InvitePosterEntity>> requestPoster(Context context) {
    return ExPhpApiHelper.INSTANCE
            .requestGetInvitePoster()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }
}
