package com.sybezo.ljxh.a_new2022.page.user;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

/**
 * 登录相关Contract类
 */
public class LoginContract {

    /**
     * Driven by the login page; each call shows the loading state first and reports back through
     * the View.
     */
    public interface Presenter {

        /**
         * 获取登录验证码
         *
         * @param context      context
         * @param phone        手机号
         */
        void sendVerificationCode(Context context, String phone, BaseJump.JumpValue jumpValue);

        /**
         * 密码登录
         *
         * @param context      context
         * @param phone        手机号
         * @param password     密码
         */
        void loginByPassword(Context context, String phone, String password);

    }

    /**
     * Both methods return flows whose results the presenter handles on the main thread; a code of
     * 0 in the result means success.
     */
    public interface Repository {

        /**
         * 发送验证码
         *
         * @param context context
         * @param phone   手机号
         * @return flow
         */
        Flowable<BaseResult<JsonElement>> sendVerificationCode(Context context, String phone, BaseJump.JumpValue jumpValue);

        /**
         * 用户登录
         *
         * @param context  context
         * @param phone    手机号
         * @param password 密码
         * @return flow
         */
        Flowable<BaseResult<UserInfoBean>> loginByPassword(Context context, String phone, String password);
    }

    /**
     * Callbacks the presenter uses; enableSubmit lets the page accept another submit after a
     * failed attempt.
     */
    public interface View extends BaseView {

        /**
         * 验证码发送成功
         *
         * @param phone 手机号
         */
        void onVerificationCodeSent(String phone);

        /**
         * 用户登录成功
         *
         * @param userInfoBean 用户信息
         */
        void onLoginSuccess(UserInfoBean userInfoBean, String phone);

        /**
         * 设置加载框状态
         *
         * @param loading 加载
         * @param msg     文案
         */
        void setLoading(boolean loading, String msg);

        /**
         * 重设点击
         */
        void enableSubmit();
    }
}
