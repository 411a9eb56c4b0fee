/*
 * Declares the three roles of the invite-code screen: the presenter takes the typed code, the
 * repository returns a Flowable of BaseResult<UserInfoBean> for the bind request, and the view
 * receives the bound user info or a signal to re-enable submit.
 */
package com.sybezo.ljxh.a_new2022.page.user.invite_code;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

public class InputInviteCodeContract {

    public interface Presenter {

        /**
         * 提交邀请码
         *
         * @param context
         * @param inviteCode
         */
        void submitInviteCode(Context context, String inviteCode);

        /**
         * 释放资源
         *
         */
        void release();

    }

    public interface Repository {

        /**
         * 绑定邀请码
         *
         * @param context
         * @param inviteCode
         * @return
         */
        Flowable<BaseResult<UserInfoBean>> addInviteCode(Context context, String inviteCode);

    }

    /**
     * The presenter also relies on BaseView's showLoading, hideLoading, showToast, onError and
     * bindAutoDispose.
     */
    public interface View extends BaseView{

        /**
         * 开启提交
         */
        void enableSubmit();

        /**
         * 邀请码绑定成功
         * @param userInfoBean
         */
        void onInviteCodeBound(UserInfoBean userInfoBean);
    }
}
