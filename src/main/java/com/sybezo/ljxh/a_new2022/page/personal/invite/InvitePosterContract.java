/*
 * Declares the three roles of the invite poster screen: Repository returns the poster request as a
 * Flowable, Presenter starts a load, and View receives the poster. InvitePosterRepository,
 * InvitePosterPresenter and InviteActivity implement them in that chain.
 */
package com.sybezo.ljxh.a_new2022.page.personal.invite;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.InvitePosterEntity;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

public interface InvitePosterContract {
  interface Repository {
    /**
     * 请求邀请海报
     *
     * @param context 上下文
     * @return BaseResult<InvitePosterEntity>
     */
    Flowable<BaseResult<InvitePosterEntity>> requestPoster(Context context);
  }

  interface Presenter {
    /**
     * 加载数据
     *
     * @param context 上下文
     */
    void loadPoster(Context context);
  }

  interface View extends BaseView {
    /**
     * 显示海报内容
     *
     * @param entity InvitePosterEntity
     */
    void showPoster(InvitePosterEntity entity);
  }
}
